/*
 * Keeps one process-wide copy of the most recently set column and its playable terms.
 * PlayerManager saves into it whenever it sets a non-empty play list and reads it back in its own
 * constructor; clearColumn and reset empty both.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.base.util.Resettable;
import com.caltenor.proto.StuColumn.StuColumnInfo;
import com.caltenor.proto.StuColumn.StuColumnTermList;

import java.util.ArrayList;
import java.util.List;

public class ColumnCache implements Resettable {

    private static ColumnCache instance = new ColumnCache();

    private StuColumnInfo info;
    private List<StuColumnTermList> terms = new ArrayList<>();

    private ColumnCache(){}

    public static ColumnCache getInstance() {
        return instance;
    }

    public StuColumnInfo getInfo() {
        return info;
    }

    public List<StuColumnTermList> getTerms() {
        return terms;
    }

    /**
     * Copies the caller's list into the owned one, so later changes to that list do not show here;
     * getTerms still returns this live list, not a copy.
     */
    public void saveColumn(List<StuColumnTermList> terms,StuColumnInfo info){
        this.info = info;
        this.terms.clear();
        this.terms.addAll(terms);
    }

    public void clearColumn(){
        info = null;
        terms.clear();
    }

    @Override
    public void reset() {
        clearColumn();
    }
}
