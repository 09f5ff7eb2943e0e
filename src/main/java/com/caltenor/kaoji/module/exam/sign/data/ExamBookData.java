/*
 * Adapts an exam book for a picker list and shows its book name; the wrapped book is public, so
 * the chosen item can be read back.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;
import com.contrarywind.interfaces.IPickerViewData;

public class ExamBookData implements IPickerViewData {
    public Data.ExamBook mExamBook;

    public ExamBookData(Data.ExamBook examBook) {
        mExamBook = examBook;
    }

    @Override
    public String getPickerViewText() {
        return mExamBook.bookName;
    }
}
