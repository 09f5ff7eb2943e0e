/*
 * View contract for the Mine page, which receives the loaded data through showMine.
 */
package com.caltenor.kaoji.module.exam.main;

import com.caltenor.afdl.view.ext.ContentView;
import com.caltenor.kaoji.bean.MineBean;

public interface MineView extends ContentView {
    void showMine(MineBean mineBean);
}
