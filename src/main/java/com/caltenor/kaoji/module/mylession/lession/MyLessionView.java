/*
 * Callbacks MyLessionPresenter uses to hand MyLessionFragment its accumulated column list, and to
 * push it again after history lookups.
 */
package com.caltenor.kaoji.module.mylession.lession;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.StuColumn;

import java.util.List;

public interface MyLessionView extends BaseView {
    void onUpdateClassList(List<StuColumn.StuColumnList> dataList, boolean more, boolean isLoadMore);

    void onForceUpdate(List<StuColumn.StuColumnList> mColumnLists);
}
