/*
 * Wraps one exercise book together with the formatTime, year and month that HomeWorkAdapter2 rows
 * read.
 */
package com.caltenor.kaoji.module.homework;

import com.caltenor.proto.Exercisebook;

public class HomeWorkData {
    public String formatTime;
    public int mTimeStamp;
    public String mYear;
    public String mMonth;
    public int mDispatchIndex = 0;

    public Exercisebook.ExerciseBook mExerciseBook;

    public HomeWorkData(Exercisebook.ExerciseBook exerciseBook) {
        mExerciseBook = exerciseBook;
    }
}
