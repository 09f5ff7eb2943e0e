/*
 * Formats second counts as minute, duration and clock strings, builds a sortable year-and-week key
 * from a millisecond timestamp, and pulls the year, month or day out of "yyyy-MM-dd" text. Date
 * parsing goes through parseTime, which turns a bad string into 0 instead of throwing. The shared
 * static formatters fix the patterns that each method reads and writes.
 */
package com.caltenor.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yy/MM/dd");
    private static SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy.MM.dd");
    private static SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat dateFormat5 = new SimpleDateFormat("yyyy-MM");

    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");












    /**
     * 传入秒数，返回分钟数
     * @param time
     * @return
     */
    public static String formatMinutes(long time){
        if(time <= 0){
            return "0分钟";
        }
        // Integer division drops leftover seconds: 125 gives "2分钟" and 59 gives "0分钟".
        long min = time / 60;
        StringBuffer sb = new StringBuffer();
        sb.append(min);
        sb.append("分钟");
        return sb.toString();
    }


    /**
     * 传入秒数
     * @param time
     * @return
     */
    public static String formatDuration(long time){
        if(time <= 0){
            return "01\"";
        }
        // Only a minutes part sets hasPre, so seconds are zero-padded after minutes but not after
        // hours alone: 3725 gives 1h2'05" while 3605 gives 1h5".
        boolean hasPre = false;
        long hour = time / 3600;
        long min = (time % 3600) / 60;
        long sec = time % 60;

        StringBuffer sb = new StringBuffer();
        if(hour >= 1){
            sb.append(hour);
            sb.append("h");
        }
        if(min >= 1){
            sb.append(min);
            sb.append("'");
            hasPre = true;
        }

        // Zero seconds add nothing, so 60 gives just 1'.
        if(sec > 0){
            if(hasPre && sec < 10){
                sb.append("0"+sec);
            }
            else{
                sb.append(sec);
            }
            sb.append("\"");
        }
        return sb.toString();
    }

    public static int getWeekKey(long createTime)
    {
        Calendar cd = Calendar.getInstance();
        cd.setFirstDayOfWeek(Calendar.MONDAY);
        cd.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //设置周一为一周开始的第一天
        cd.setMinimalDaysInFirstWeek(7); //因为从周一开始算，所以设置最小1月有7天才算1周，这样能保证跨年的周正确
        // Shifting back seven days first makes the key name the week before the timestamp's own
        // week.
        long dateLast = createTime - 7 * 24 * 60 * 60 * 1000L;//往前推一周
        Date date = new Date(dateLast);
        cd.setTime(date);
        int week = cd.get(Calendar.WEEK_OF_YEAR);
        int year = cd.get(Calendar.YEAR);
        if (cd.get(Calendar.MONTH) == Calendar.JANUARY && week >= 52) {
            year -= 1; //1月初属于上一年最后一周
        }
        // The year times 100 leaves two digits for the week (at most 53), so keys sort in time
        // order; week 5 of year Y becomes Y*100+5.
        return year * 100 + week;
    }

    public static String getDay(String dateText) {
        // Text not matching yyyy-MM-dd makes parseTime return 0, so the result is the day of epoch
        // zero in the default time zone rather than an error.
        long time = parseTime(dateFormat, dateText);
        return dayFormat.format(time);
    }
    public static String getMonth(String dateText) {
        long time = parseTime(dateFormat, dateText);
        return monthFormat.format(time);
    }

    public static String getYear(String dateText) {
        long time = parseTime(dateFormat, dateText);
        return yearFormat.format(time);
    }
    /**
     * Returns the parsed text as epoch milliseconds, or 0 on a ParseException, which the callers
     * here do not check.
     */
    public static long parseTime(SimpleDateFormat dateFormat, String dateText) {
        try {
            Date date = dateFormat.parse(dateText);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 格式化时钟 传入秒的单位
     * @param duration
     * @return 00:00 或 00:00:00
     */
    public static String formatClock(int duration) {
        // 3725 seconds gives "01:02:05"; 125 gives "02:05" because the hour field appears only
        // when nonzero.
        int second = duration % 60;
        int minute = (duration / 60) % 60;
        int hour = duration / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
    }

    /**
     * Always three fields, even with zero hours: 125 gives "00:02:05".
     */
    public static String formatClockLong(final long duration){
        final long s = duration % 60;
        final long min = (duration / 60) % 60;
        final long h = duration / 3600;
        return String.format("%02d:%02d:%02d",h,min,s);
    }

    public static String formatEpochSeconds(final int unixEpochTime){
        // Widening to long before multiplying keeps seconds past about 2.1 million from
        // overflowing int when scaled to milliseconds.
        return dateFormat.format(new Date( (long)unixEpochTime * 1000L) );
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

}
