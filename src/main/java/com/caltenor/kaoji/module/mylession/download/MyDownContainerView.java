/*
 * Callback through which the download presenter hands the loaded download categories to its view.
 */
package com.caltenor.kaoji.module.mylession.download;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.db.bean.DownloadCategory;

import java.util.List;

public interface MyDownContainerView extends BaseView {
    void onDownloadColumnList(List<DownloadCategory> downloadCategories);
}
