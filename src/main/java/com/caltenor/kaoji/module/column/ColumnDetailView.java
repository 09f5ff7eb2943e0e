/*
 * The contract the presenter drives: column info is shown first, then the term list together with
 * its full response.
 */
package com.caltenor.kaoji.module.column;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.StuColumn;

import java.util.List;

public interface ColumnDetailView extends BaseView {

    void showColumnInfo(StuColumn.StuColumnInfo columnInfo);

    void showTermList(List<StuColumn.StuColumnTermList> termList, StuColumn.fetchStuColumnTermListResp data);

}
