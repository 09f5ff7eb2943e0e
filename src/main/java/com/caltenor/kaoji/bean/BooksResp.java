/*
 * Holds a list of book entries, one Btn, a raw JsonObject and a pair of selection icon strings,
 * with a plain getter and setter for each field and no logic of its own. Every getter returns the
 * stored reference as it is, so a caller that edits the returned list or JsonObject also changes
 * this object's state. Until a setter runs, each reference field is null, and BooksBean.actived is
 * false.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class BooksResp extends BaseData {
    private List<BooksBean> books;
    private Btn btn;
    /**
     * Kept as an untyped Gson JsonObject, so callers must read its members by key and handle
     * absent ones themselves.
     */
    private JsonObject postman;
    private SelectionIconsBean selectionIcons;

    public List<BooksBean> getBooks() {
        return books;
    }

    public Btn getBtn() {
        return btn;
    }

    public JsonObject getPostman() {
        return postman;
    }

    public SelectionIconsBean getSelectionIcons() {
        return selectionIcons;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    public void setPostman(JsonObject postman) {
        this.postman = postman;
    }

    public void setSelectionIcons(SelectionIconsBean selectionIcons) {
        this.selectionIcons = selectionIcons;
    }

    /**
     * Two strings kept side by side, one for the actived state and one for the unactive state; no
     * code here chooses between them.
     */
    public static class SelectionIconsBean {
        private String actived;
        private String unactive;

        public String getActived() {
            return actived;
        }

        public String getUnactive() {
            return unactive;
        }

        public void setActived(String actived) {
            this.actived = actived;
        }

        public void setUnactive(String unactive) {
            this.unactive = unactive;
        }
    }

    /**
     * actived is a primitive boolean, so an entry whose flag was never set reads as false rather
     * than null.
     */
    public static class BooksBean {
        private boolean actived;
        private String bgColor;
        private String bookId;
        private String bookImg;
        private String bookName;
        private String textColor;

        public String getBgColor() {
            return bgColor;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookImg() {
            return bookImg;
        }

        public String getBookName() {
            return bookName;
        }

        public String getTextColor() {
            return textColor;
        }

        public boolean isActived() {
            return actived;
        }

        public void setActived(boolean actived) {
            this.actived = actived;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookImg(String bookImg) {
            this.bookImg = bookImg;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
