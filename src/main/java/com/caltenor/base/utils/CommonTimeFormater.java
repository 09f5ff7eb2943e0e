/*
 * Turns timestamps and durations into display strings. Timestamps are seconds since the epoch,
 * multiplied by 1000 before a Date is built, and the relative formats compare them with the
 * current clock. Durations in seconds become compact audio labels, minute counts or clock-style
 * strings. The week and day helpers step one week back before reading a Calendar set to
 * Monday-first weeks that need seven days in the first week.
 */
package com.caltenor.base.utils;

import com.caltenor.base.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonTimeFormater {

    private static SimpleDateFormat mUploadTimeFormater = new SimpleDateFormat("yyyy-MM-dd");


    private static SimpleDateFormat mMessageTimeFormater = new SimpleDateFormat("yy/MM/dd");


    private static SimpleDateFormat mAnnounceTimeFormater = new SimpleDateFormat("yyyy.MM.dd");

    private static SimpleDateFormat mNormalHourMinuet = new SimpleDateFormat("HH:mm");

    public static String getMessageTime(long baseTime) {//基准时间(秒)

        long curTime = System.currentTimeMillis();//当期时间(毫秒)
        // Difference in whole seconds; a baseTime in the future gives a negative value and so
        // falls to the time-of-day branch.
        long timeDif = (curTime / 1000) - baseTime;//当期时间 - 传进来的时间 ，得出当期时间还差多少
        long min = timeDif / 60;//除 60 得出还差多少分钟
        long hour = min / 60;//除 60 得出还差多少小时
        // Example: a message from 30 hours ago gives hour 30 and is shown as a date, while one
        // from 3 hours ago shows only its hour and minute.
        if (hour >= 24) {//如果已经差了一天(24小时)
            return mMessageTimeFormater.format(new Date(baseTime * 1000));//返回yy/MM/dd格式的时间
        } else {
            return mNormalHourMinuet.format(new Date(baseTime * 1000));//返回HH:mm格式的时间
        }

    }

    public static String formatSliceYmd(long baseTime) {
        return mMessageTimeFormater.format(new Date(baseTime * 1000));
    }

    public static String formatHm(long baseTime) {
        return mNormalHourMinuet.format(new Date(baseTime * 1000));
    }

    /**
     * 格式化普通的时间字符串
     */
    public static String formatCommonTime(long baseTime) {
        String time = "";
        long curTime = System.currentTimeMillis();
        long timeDif = (curTime / 1000) - baseTime;
        long min = timeDif / 60;
        // Elapsed time is cut to whole minutes: 300 seconds gives 5 and reads as 刚刚, and 900
        // seconds gives 15分钟前.
        if(min<=5){//5分钟内
            time="刚刚";
        }else if(min<60){//1小时内
            time=min+"分钟前";
        }else{
            // Example: 150 minutes gives hour 2 and reads as 2小时前; 30 hours gives the 昨天 label
            // with the time, which means 24 to 48 hours elapsed rather than the previous calendar
            // day.
            long hour = min / 60;
            if (hour < 24) {//1天内
                time=hour+"小时前";
            }else if(hour<48){//昨天
                time = "昨天"+new SimpleDateFormat("HH:mm").format(new Date(baseTime*1000));
            }else{//其他
                int ymd = (int) (hour / 24);
                // Shows only month and day, with no year.
                time = new SimpleDateFormat("MM月dd日").format(new Date(baseTime*1000));
            }
        }
        return time;
    }

    //年月日
    public static String ymd(int timeStamp) {
        // Multiplying by 1000L makes the product a long, so second counts above about 2.1 million
        // do not overflow int.
        return mUploadTimeFormater.format(new Date(timeStamp * 1000L));
    }

    //公告年月日
    public static String announceTime(int timeStamp) {
        return mAnnounceTimeFormater.format(new Date(timeStamp * 1000L));
    }

    /**
     * 格式化时间
     *
     * @param timeOfSeconds 音频时间（秒）
     */
    public static String formartPlayTime(long timeOfSeconds) {
        // Zero and negative durations still show one second.
        if (timeOfSeconds <= 0) {
            return "01\"";
        }
        // Example: 3725 seconds gives 1, 2 and 5 and prints 1h2'05"; 45 prints 45"; 120 prints 2'
        // with no seconds part.
        long hours = timeOfSeconds / 3600;
        long minutes = (timeOfSeconds % 3600) / 60;
        long seconds = timeOfSeconds % 60;

        StringBuffer text = new StringBuffer();

        boolean isMinutesSeted = false;
        if (hours >= 1) {
            text.append(hours);
            text.append("h");
        }

        if (minutes >= 1) {
            text.append(minutes);
            text.append("\'");
            isMinutesSeted = true;
        }

        if (seconds > 0) {
            if (isMinutesSeted) {
                // Seconds are padded to two digits only after a minutes part, so 65 reads 1'05"
                // but 5 reads 5".
                if (seconds < 10) {
                    text.append("0" + seconds);
                } else {
                    text.append(seconds);
                }
            } else {
                text.append(seconds);
            }
            text.append("\"");
        }

        return text.toString();
    }

    /**
     * 格式化时间
     *
     * @param timeOfSeconds 音频时间（秒）
     */
    public static String formartAdvanceTime(long timeOfSeconds) {
        if (timeOfSeconds <= 0) {
            return "0分钟";
        }

        // Whole minutes, rounded down: 125 seconds gives 2分钟 and 59 gives 0分钟.
        long minutes = timeOfSeconds / 60;

        StringBuffer text = new StringBuffer();

        text.append(minutes);
        text.append("分钟");

        return text.toString();
    }

    /**
     * 练琴时间
     */
    public static long formatPracticeTime(long timeOfSeconds) {
        long minutes = timeOfSeconds / 60;
        // Under a minute counts as one: 30 seconds gives 1 and 150 gives 2.
        if (minutes == 0)
            minutes = 1;
        return minutes;
    }

    /**
     * 格式化两个时间的时间差
     *
     * @param timeOfSeconds 时间（秒）
     */
    public static int formatDayDiffrent(long timeOfSeconds) {
        //相差天数
        long curTime = System.currentTimeMillis() / 1000;
        // Whole days still ahead, truncated: a time 36 hours away gives 1, and past times are
        // clamped to 0.
        int dif = (int) (timeOfSeconds - curTime) / (24 * 3600);
        if (dif<0){
            dif = 0;
        }
        return dif;
    }

    /**
     * 录音时间，最少一秒
     *
     * @param timeOfSeconds 音频时间（秒）
     */
    public static String formatRecordedTime(long timeOfSeconds) {
        // Same steps as formartPlayTime, so both give the same string for every input.
        if (timeOfSeconds <= 0) {
            return "01\"";
        }
        long hours = timeOfSeconds / 3600;
        long minutes = (timeOfSeconds % 3600) / 60;
        long seconds = timeOfSeconds % 60;

        StringBuffer text = new StringBuffer();

        boolean isMinutesSeted = false;
        if (hours >= 1) {
            text.append(hours);
            text.append("h");
        }

        if (minutes >= 1) {
            text.append(minutes);
            text.append("\'");
            isMinutesSeted = true;
        }

        if (seconds > 0) {
            if (isMinutesSeted) {
                if (seconds < 10) {
                    text.append("0" + seconds);
                } else {
                    text.append(seconds);
                }
            } else {
                text.append(seconds);
            }
            text.append("\"");
        }

        return text.toString();
    }

    /**
     * 格式化为"X分钟X秒"，秒数总会显示
     */
    public static String formartMinRecordTime(int second) {
        // Minutes are not wrapped at the hour: 3725 gives 62分钟5秒, and 45 gives 45秒.
        int seconds = second % 60;
        int minutes = second / 60;
        int hour = second / 3600;
        StringBuffer buffer = new StringBuffer();
        if (minutes > 0) {
            buffer.append(minutes).append("分钟");
        }

        // For non-negative input the seconds always print, including zero: 120 gives 2分钟0秒.
        if (seconds >= 0) {
            buffer.append(seconds).append("秒");
        }
        return buffer.toString();
    }

    public static String playingTime(int time) {
        // Example: 3725 gives 01:02:05, while 125 drops the hour field and gives 02:05.
        int s = time % 60;
        int m = time / 60 % 60;
        int h = time / 3600;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }

    }

    public static String playingTimeWithHour(int time) {
        int s = time % 60;
        int m = time / 60 % 60;
        int h = time / 3600;
        // The hour field is always present: 125 gives 00:02:05.
        return String.format("%02d:%02d:%02d", h, m, s);
    }


    private static SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat monthFormatter = new SimpleDateFormat("MM");
    private static SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MM-dd");


    //年月
    public static String formatYmd(int dataTime) {
        // Prints year and month only.
        return timeFormatter.format(new Date(dataTime * 1000L));
    }

    //格式化年
    public static String formatYear(int dataTime) {
        return yearFormatter.format(new Date(dataTime * 1000L));
    }

    //格式化月
    public static String formatMonth(int dataTime) {
        return monthFormatter.format(new Date(dataTime * 1000L));
    }

    //格式化月-日
    public static String formatMonthDay(int dataTime) {
        return monthDayFormatter.format(new Date(dataTime * 1000L));
    }

    private static SimpleDateFormat sDayFormatter = new SimpleDateFormat("dd");

    //格式化日
    public static String formatDay(int dataTime) {
        return sDayFormatter.format(new Date(dataTime * 1000L));
    }

    /**
     * @return year*100+weekNo
     */
    public static int getRankWeekNo(long timeInMillis) {
        // The same week key as DateUtil.getWeekKey: Monday starts the week, week 1 needs all seven
        // days, and the key is that of the week before timeInMillis.
        return DateUtil.getWeekKey(timeInMillis);
    }

    /**
     * Description	: 通过long 型值获得改日期是一年中的第几周
     *
     * @return the week of the Year
     */
    public static int getkWeekNo(long timeInMillis) {

        Calendar cal = Calendar.getInstance();

        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置星期一为一周开始的第一天

        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // With seven minimal days, the days of early January before the first Monday belong to the
        // last week of the previous year.
        cal.setMinimalDaysInFirstWeek(7);

        // The argument is treated as seconds: 604800 seconds, one week, is subtracted before the
        // value is converted to milliseconds, so the result is the week of the date seven days
        // earlier.
        cal.setTime(new Date(1000L * (timeInMillis - 604800L)));

        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);

        return weekOfYear;
    }


    /**
     * Description	: 通过long 型值获得改日期是一年中的第几天
     *
     * @return the day of the Year
     */
    public static int getkDayNo(long timeInMillis) {

        Calendar cal = Calendar.getInstance();

        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置星期一为一周开始的第一天

        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        cal.setMinimalDaysInFirstWeek(7);

        cal.setTime(new Date(1000L * (timeInMillis - 604800L)));

        // Day of year of the date one week before the given time; for example, a time on 10
        // January gives 3.
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        return dayOfYear;
    }
}
