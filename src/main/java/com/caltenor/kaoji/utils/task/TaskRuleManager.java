/*
 * Holds the daily task reward rules in static maps keyed by rule type. loadRules reads a saved
 * FetchTodayTaskRuleResp from the cache directory on an IO thread. When the file is absent or
 * cannot be read, it falls back to a built-in rule set. On the main thread it then stores the
 * response in cachedRuleResp and splits its rewards into freePracticeRules for reward type 4 and
 * rewardRules for reward type 1. The maps are written only from that main-thread callback and stay
 * empty until the first load finishes.
 */
package com.caltenor.kaoji.utils.task;

import android.util.SparseArray;

import com.caltenor.afdl.util.PathManager;
import com.caltenor.proto.Task;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TaskRuleManager {
    /**
     * Keyed by TodayTaskRule.type; a later rule with the same type in one reward replaces the
     * earlier one.
     */
    private static SparseArray<Task.TodayTaskRule> freePracticeRules = new SparseArray<>();
    private static SparseArray<Task.TodayTaskRule> rewardRules = new SparseArray<>();

    /**
     * Null until loadRules delivers its first result; each later load replaces it.
     */
    private static Task.FetchTodayTaskRuleResp cachedRuleResp;

    private static int defaultVersion = 1;

    // Fallback rules used when no rule file is cached
    private static Task.FetchTodayTaskRuleResp createDefaultRuleResp() {
        // Builds two rewards, of type 4 and type 1, each with the same four rules: rule type 1
        // with iTime 900 and minAmount 1, types 2 and 3 with iTime 60 and minAmount 1, and type 4
        // with iTime 60 and minAmount 5.
        Task.FetchTodayTaskRuleResp ruleResp = new Task.FetchTodayTaskRuleResp();
        Task.TodayTaskReward[] rewards = new Task.TodayTaskReward[2];

        Task.TodayTaskReward reward = new Task.TodayTaskReward();
        {
            reward.type = 4;
            Task.TodayTaskRule[] rules = new Task.TodayTaskRule[4];
            reward.rule = rules;

            Task.TodayTaskRule starRule = new Task.TodayTaskRule();
            starRule.iTime = 15 * 60;
            starRule.minAmount = 1;
            starRule.type = 1;
            rules[0] = starRule;

            Task.TodayTaskRule energyRule = new Task.TodayTaskRule();
            energyRule.iTime = 60;
            energyRule.minAmount = 1;
            energyRule.type = 2;
            rules[1] = energyRule;

            Task.TodayTaskRule coinRule = new Task.TodayTaskRule();
            coinRule.iTime = 60;
            coinRule.minAmount = 1;
            coinRule.type = 3;
            rules[2] = coinRule;
            rewards[0] = reward;

            Task.TodayTaskRule happinessRule = new Task.TodayTaskRule();
            happinessRule.iTime = 60;
            happinessRule.minAmount = 5;
            happinessRule.type = 4;
            rules[3] = happinessRule;

            rewards[0] = reward;
        }
        reward = new Task.TodayTaskReward();
        {
            reward.type = 1;
            Task.TodayTaskRule[] rules = new Task.TodayTaskRule[4];
            reward.rule = rules;

            Task.TodayTaskRule starRule = new Task.TodayTaskRule();
            starRule.iTime = 15 * 60;
            starRule.minAmount = 1;
            starRule.type = 1;
            rules[0] = starRule;

            Task.TodayTaskRule energyRule = new Task.TodayTaskRule();
            energyRule.iTime = 60;
            energyRule.minAmount = 1;
            energyRule.type = 2;
            rules[1] = energyRule;

            Task.TodayTaskRule coinRule = new Task.TodayTaskRule();
            coinRule.iTime = 60;
            coinRule.minAmount = 1;
            coinRule.type = 3;
            rules[2] = coinRule;
            rewards[1] = reward;

            Task.TodayTaskRule happinessRule = new Task.TodayTaskRule();
            happinessRule.iTime = 60;
            happinessRule.minAmount = 5;
            happinessRule.type = 4;
            rules[3] = happinessRule;

            rewards[1] = reward;
        }
        ruleResp.reward = rewards;
        return ruleResp;
    }

    private static Task.FetchTodayTaskRuleResp loadRuleFromFile() {
        // The subdirectory is ensured on every load, even when no rule file exists yet.
        PathManager.getInstance().ensureDir(PathManager.getInstance().getCacheDir() + "myfile");
        File ruleFile = new File(PathManager.getInstance().getCacheDir() + "myfile/rule");
        Task.FetchTodayTaskRuleResp ruleResp = null;
        if (ruleFile.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(ruleFile);
                // The buffer is sized from available() and the bytes are handed in one piece to
                // parseFrom.
                byte[] buffers = new byte[fis.available()];
                fis.read(buffers);
                ruleResp = Task.FetchTodayTaskRuleResp.parseFrom(buffers);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return ruleResp;
    }

    public static void loadRules() {
        // The file is read on Schedulers.io() and the result is handled on the Android main
        // thread; each call starts a fresh load whose result replaces the cached response.
        Observable.create(new Observable.OnSubscribe<Task.FetchTodayTaskRuleResp>() {
            @Override
            public void call(Subscriber<? super Task.FetchTodayTaskRuleResp> subscriber) {
                Task.FetchTodayTaskRuleResp ruleResp = loadRuleFromFile();
                if(ruleResp == null){
                    ruleResp = createDefaultRuleResp();
                }
                subscriber.onNext(ruleResp);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Task.FetchTodayTaskRuleResp>() {
                    @Override
                    public void call(Task.FetchTodayTaskRuleResp ruleResp) {
                        // The field is set first because distributeRules reads only
                        // cachedRuleResp, not the callback argument.
                        cachedRuleResp = ruleResp;
                        distributeRules();
                    }
                });
    }

    /**
     * Each reward of type 4 or 1 clears its map and refills it from its rule array; other reward
     * types are skipped, and a map whose reward type is absent keeps its earlier content. Example:
     * the default response leaves both maps holding keys 1 to 4.
     */
    private static void distributeRules() {
        if (cachedRuleResp != null) {
            for (Task.TodayTaskReward reward : cachedRuleResp.reward) {
                switch (reward.type) {
                    case 4:
                        Logger.d("每日自由练习奖励 " + reward.toString());
                        freePracticeRules.clear();
                        for (Task.TodayTaskRule rule : reward.rule) {
                            freePracticeRules.put(rule.type, rule);

                            if (rule.type == 1) {
                                int needTime = rule.iTime;
                            }
                        }
                        break;
                    case 1:
                        rewardRules.clear();
                        for (Task.TodayTaskRule rule : reward.rule) {
                            rewardRules.put(rule.type, rule);

                            if (rule.type == 1) {
                                int needTime = rule.iTime;
                            }
                        }
                        break;

                }
            }
        }
    }
}
