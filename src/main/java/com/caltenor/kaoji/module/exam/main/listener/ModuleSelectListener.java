package com.caltenor.kaoji.module.exam.main.listener;

/**
 * PreparationPresenter implements this by storing i under k and reloading.
 */
public interface ModuleSelectListener {
    void select(String k, int i);
}
