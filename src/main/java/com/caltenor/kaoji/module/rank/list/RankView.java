/*
 * View contract for rank screens that adds nothing to ContentView.
 */
package com.caltenor.kaoji.module.rank.list;

import com.caltenor.afdl.view.ext.ContentView;

public interface RankView extends ContentView {
}
