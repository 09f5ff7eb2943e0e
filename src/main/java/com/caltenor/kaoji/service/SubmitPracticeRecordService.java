package com.caltenor.kaoji.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Intents are handled one at a time on a worker thread.
 */
public class SubmitPracticeRecordService extends IntentService {

    public SubmitPracticeRecordService() {
        super(SubmitPracticeRecordService.class.getSimpleName());
    }

    /**
     * Reads the task id, exercise time and timestamp extras, each -1 when absent.
     */
    private void logTaskExtras(Intent intent) {
        intent.getIntExtra("DEFAULT_TASK_ID_KEY", -1);
        intent.getIntExtra("DEFAULT_EXERCISE_TIME_KEY", -1);
        intent.getIntExtra("DEFAULT_TIMESTAMP_KEY", -1);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logTaskExtras(intent);
    }
}
