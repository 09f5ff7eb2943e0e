package com.caltenor.kaoji.module.exam.main.listener;

/**
 * PreparationPresenter implements this by storing value under key and reloading.
 */
public interface ModuleSelectListener {
    void select(String key, int value);
}
