/*
 * Holds the daily practice reward rules and turns a practiced duration into four reward amounts.
 * Rules reach the static state in one of two ways. loadRules reads a cached protobuf file off the
 * main thread or builds defaults. updateRules accepts a new response and writes it to that cache.
 * Both paths end in parseRules, which splits the response into a free-practice map and a task map
 * keyed by rule type and refreshes the minimum record durations. calcReward reads only those maps,
 * so one of the loaders must have filled them first.
 */
package com.caltenor.kaoji.utils.task;

import android.util.SparseArray;

import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.proto.Task.FetchTodayTaskRuleResp;
import com.caltenor.proto.Task.TodayTaskReward;
import com.caltenor.proto.Task.TodayTaskRule;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardRuleUtils {

    /**
     * Last accepted rules response. loadRules only fills it while it is still null, so a response
     * already set by updateRules is not replaced by the cached or default copy.
     */
    private static FetchTodayTaskRuleResp mRules;

    /**
     * Rules of the reward group with type 4, keyed by each rule's type (1 star, 2 energy, 3 coin,
     * 4 happiness, as calcReward reads them).
     */
    private static SparseArray<TodayTaskRule> mFreeRuleSparseArray = new SparseArray<>();
    /**
     * Rules of the reward group with type 1, keyed the same way; calcReward uses this map for
     * every type other than 4.
     */
    private static SparseArray<TodayTaskRule> mTaskRuleSparseArray = new SparseArray<>();

    /**
     * Values are in seconds. Both fields are public and mutable, and parseRules overwrites each
     * with the iTime of the type-1 rule in the matching group.
     */
    public static int DEFAULT_FREE_PRACTICE_MIN_RECORD_DURTION = 15 * 60;
    public static int DEFAULT_TASK_PRACTICE_MIN_RECORD_DURTION = 15 * 60;

    private static final int DEFAULT_MINI_STAR_REQUEST_SECOND = 15 * 60;//15分钟

    private static int SECOND = 1;
    /**
     * Seconds per minute, used to turn validTimeLen into whole minutes and to build the 15, 30 and
     * 45 minute tier boundaries in calcReward.
     */
    private static int MINUTE = SECOND * 60;


    public static void loadRules() {
        // Runs on the IO scheduler. A missing or unreadable cache file yields null, and the
        // built-in defaults are used instead.
        Observable.<FetchTodayTaskRuleResp>create(subscriber -> {
            FetchTodayTaskRuleResp ruleResp = loadFromFile();
            if (ruleResp == null) {
                ruleResp = createDefaultRules();
            }
            subscriber.onNext(ruleResp);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(fetchTodayTaskRuleResp -> {
            // Delivered on the main thread; the null check keeps any response that updateRules set
            // in the meantime.
            if (mRules == null) {
                mRules = fetchTodayTaskRuleResp;
                parseRules();
            }
        });
    }

    /**
     * Ignores null responses and responses without reward groups, keeping the current rules. An
     * accepted response rebuilds the maps before it is persisted.
     */
    public static void updateRules(FetchTodayTaskRuleResp rules) {
        if (rules != null && rules.reward != null && rules.reward.length > 0) {
            mRules = rules;
            parseRules();
            saveToFile(rules);
        }
    }

    /**
     * validTimeLen is in seconds; the result is {star, energy, coin, happiness}. Each amount is
     * the number of whole iTime periods times minAmount, so partial periods are dropped. With the
     * defaults, 1200 s gives star 1200/900*1 = 1, and energy and coin 1200/60*1 = 20 each.
     */
    public static int[] calcReward(int validTimeLen, int type) {
        int[] rewards = new int[4];
        SparseArray<TodayTaskRule> refSparseArray;
        // Type 4 selects the free-practice rules; any other value uses the task rules.
        if (type == 4) {
            refSparseArray = mFreeRuleSparseArray;
        } else {
            refSparseArray = mTaskRuleSparseArray;
        }
        //Star
        TodayTaskRule starRule = refSparseArray.get(1);
        TodayTaskRule energyRule = refSparseArray.get(2);
        TodayTaskRule coinRule = refSparseArray.get(3);
        TodayTaskRule happinessRule = refSparseArray.get(4);
        int starReward = (validTimeLen / starRule.iTime) * starRule.minAmount;
        int energeReward = (validTimeLen / energyRule.iTime) * energyRule.minAmount;
        int coinReward = (validTimeLen / coinRule.iTime) * coinRule.minAmount;
        int happinessReward = 0;
        int validMinites = validTimeLen / MINUTE;

        // Happiness grows in 15-minute tiers: the first at the base rate, the second at 1.2 times,
        // the third at 1.4 times, and time past 45 minutes at the base rate again. Under 15
        // minutes only the plain rate applies; with the defaults, 600 s gives 10*5 = 50.
        if (validMinites < 15) {
            happinessReward = (validTimeLen / happinessRule.iTime) * happinessRule.minAmount ;
        } else if (validMinites <= 30) {
            // Adds the full first tier to the time beyond 15 minutes at 1.2 times, then truncates
            // to int at the end. With the defaults, 1200 s gives 15*5 + 5*5*1.2 = 75 + 30 = 105.
            happinessReward = (int) ((15 * MINUTE / happinessRule.iTime) * happinessRule.minAmount+ ((validTimeLen - 15 * MINUTE) / happinessRule.iTime) * happinessRule.minAmount * 1.2f);
        } else if (validMinites <= 45) {
            happinessReward = (15 * MINUTE / happinessRule.iTime) * happinessRule.minAmount;
            // A compound assignment with a float casts back to int at each step. With the
            // defaults, 2400 s gives 75, then 75 + 90 = 165, then 165 + 10*5*1.4 = 235.
            happinessReward += happinessReward * 1.2f;
            happinessReward += ((validTimeLen - 30 * MINUTE) / happinessRule.iTime) * happinessRule.minAmount * 1.4f;
        } else {
            happinessReward = (15 * MINUTE / happinessRule.iTime) * happinessRule.minAmount;
            // Adds the full second and third tiers. With the defaults, 3600 s gives 75 + 90 + 105
            // = 270, then 15*5 more for a total of 345.
            happinessReward += happinessReward * 1.2f + happinessReward * 1.4f;
            happinessReward += ((validTimeLen - 45 * MINUTE) / happinessRule.iTime) * happinessRule.minAmount;
        }

        rewards[0] = starReward;
        rewards[1] = energeReward;
        rewards[2] = coinReward;
        rewards[3] = happinessReward;


        return rewards;
    }


    /**
     * Writes into the myfile directory, made here when absent. Errors are only printed.
     */
    private static void saveToFile(FetchTodayTaskRuleResp resp) {
        FilePathUtils.getInstance().createDir(FilePathUtils.getInstance().getBaseCachePath() + "myfile");
        File file = new File(FilePathUtils.getInstance().getBaseCachePath() + "myfile" + "/rule");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Serialises the whole response with the nano protobuf encoder and overwrites any
            // earlier file, so the file holds the last response that was written successfully.
            byte[] respBytes = MessageNano.toByteArray(resp);
            out.write(respBytes);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing runs even when writing failed, so the stream is not left open.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the file is absent or cannot be read or parsed; errors are only printed.
     */
    private static FetchTodayTaskRuleResp loadFromFile() {
        FilePathUtils.getInstance().createDir(FilePathUtils.getInstance().getBaseCachePath() + "myfile");
        File file = new File(FilePathUtils.getInstance().getBaseCachePath() + "myfile" + "/rule");
        FetchTodayTaskRuleResp resp = null;
        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // Sizes the buffer from available() and fills it with one read call before
                // parsing.
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                resp = FetchTodayTaskRuleResp.parseFrom(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return resp;
    }

    /**
     * Built-in rules used when no cache can be read. They hold group type 4 (free) and group type
     * 1 (task), and each group has a star rule of 1 per 900 s, energy and coin rules of 1 per 60
     * s, and a happiness rule of 5 per 60 s.
     */
    private static FetchTodayTaskRuleResp createDefaultRules() {
        FetchTodayTaskRuleResp resp = new FetchTodayTaskRuleResp();
        TodayTaskReward[] rewards = new TodayTaskReward[2];
        //Free
        TodayTaskReward freeRewardRule = new TodayTaskReward();
        freeRewardRule.type = 4;
        freeRewardRule.rule = new TodayTaskRule[4];
        TodayTaskRule freeStarRule = new TodayTaskRule();
        freeStarRule.iTime = 15 * 60;
        freeStarRule.minAmount = 1;
        freeStarRule.type = 1;
        freeRewardRule.rule[0] = freeStarRule;

        TodayTaskRule freeEnergyRule = new TodayTaskRule();
        freeEnergyRule.iTime = 60;
        freeEnergyRule.minAmount = 1;
        freeEnergyRule.type = 2;
        freeRewardRule.rule[1] = freeEnergyRule;

        TodayTaskRule freeCoinRule = new TodayTaskRule();
        freeCoinRule.iTime = 60;
        freeCoinRule.minAmount = 1;
        freeCoinRule.type = 3;
        freeRewardRule.rule[2] = freeCoinRule;

        rewards[0] = freeRewardRule;


        TodayTaskRule freeHappinessRule = new TodayTaskRule();
        freeHappinessRule.iTime = 60;
        freeHappinessRule.minAmount = 5;
        freeHappinessRule.type = 4;
        freeRewardRule.rule[3] = freeHappinessRule;

        rewards[0] = freeRewardRule;

        //Task
        TodayTaskReward taskRewardRule = new TodayTaskReward();
        taskRewardRule.type = 1;
        taskRewardRule.rule = new TodayTaskRule[4];
        TodayTaskRule taskStarRule = new TodayTaskRule();
        taskStarRule.iTime = 15 * 60;
        taskStarRule.minAmount = 1;
        taskStarRule.type = 1;
        taskRewardRule.rule[0] = taskStarRule;

        TodayTaskRule taskEnergyRule = new TodayTaskRule();
        taskEnergyRule.iTime = 60;
        taskEnergyRule.minAmount = 1;
        taskEnergyRule.type = 2;
        taskRewardRule.rule[1] = taskEnergyRule;

        TodayTaskRule taskCoinRule = new TodayTaskRule();
        taskCoinRule.iTime = 60;
        taskCoinRule.minAmount = 1;
        taskCoinRule.type = 3;
        taskRewardRule.rule[2] = taskCoinRule;

        rewards[1] = taskRewardRule;


        TodayTaskRule taskHappinessRule = new TodayTaskRule();
        taskHappinessRule.iTime = 60;
        taskHappinessRule.minAmount = 5;
        taskHappinessRule.type = 4;
        taskRewardRule.rule[3] = taskHappinessRule;

        rewards[1] = taskRewardRule;

        resp.reward = rewards;
        return resp;
    }

    /**
     * Only groups of type 4 and type 1 are read, and other types are ignored. Each matching group
     * clears its map before refilling it, so rules from an older response do not linger. Within a
     * group, a later rule with the same type overwrites an earlier one.
     */
    private static void parseRules() {
        if (mRules != null) {
            TodayTaskReward[] rewards = mRules.reward;
            for(TodayTaskReward reward : rewards) {
                if (reward.type == 4) {
                    Logger.i("每日自由练习奖励 "+reward.toString());
                    mFreeRuleSparseArray.clear();
                    TodayTaskRule[] rule = reward.rule;
                    for (TodayTaskRule r : rule) {
                        mFreeRuleSparseArray.put(r.type, r);
                        // The star rule's period also serves as the minimum recording duration for
                        // free practice; the task branch does the same for task practice.
                        if (r.type == 1) {
                            DEFAULT_FREE_PRACTICE_MIN_RECORD_DURTION = r.iTime;
                        }
                    }
                } else if(reward.type == 1) {
                    mTaskRuleSparseArray.clear();
                    TodayTaskRule[] rule = reward.rule;
                    for (TodayTaskRule r : rule) {
                        mTaskRuleSparseArray.put(r.type, r);
                        if (r.type == 1) {
                            DEFAULT_TASK_PRACTICE_MIN_RECORD_DURTION = r.iTime;
                        }
                    }
                }
            }
        }
    }
}
