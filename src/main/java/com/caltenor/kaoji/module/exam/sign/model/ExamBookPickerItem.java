/*
 * Adapts an exam book to the picker interface, so each picker row shows the book's bookName field
 * as its text.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;
import com.bigkoo.pickerview.model.IPickerViewData;

public class ExamBookPickerItem implements IPickerViewData {

    public Data.ExamBook examBook;

    public ExamBookPickerItem(Data.ExamBook examBook) {
        this.examBook = examBook;
    }

    @Override
    public String getPickerViewText() {
        return examBook.bookName;
    }
}
