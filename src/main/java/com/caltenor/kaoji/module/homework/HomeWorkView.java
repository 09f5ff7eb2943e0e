/*
 * Contract the presenter drives: list refresh plus whether more pages exist.
 */
package com.caltenor.kaoji.module.homework;

import com.caltenor.afdl.mvp.ptr.BasePtrView;

public interface HomeWorkView extends BasePtrView{
    void updateHomeWork(boolean hasMore);
}
