/*
 * Callback through which MyLessionPresenter2 gives MyLessionFragment2 each fetched page along with
 * its more and load-more flags.
 */
package com.caltenor.kaoji.module.mylession.lession;

import com.caltenor.afdl.mvp.ptr.BasePtrView;
import com.caltenor.proto.StuColumn;

import java.util.List;

/**
 * 我的专栏
 */
public interface MyLessionView2 extends BasePtrView {
    void onUpdateClassList(List<StuColumn.StuColumnList> data, boolean more, boolean isLoadMore);
}
