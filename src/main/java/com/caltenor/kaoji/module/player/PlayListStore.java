/*
 * Singleton holding two term lists that reset empties; within this class nothing else fills or
 * reads them. loadTerms only forwards to PlayHistoryManager and returns its Observable, so callers
 * must subscribe to get the history entry for the column id.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.base.util.Resettable;
import com.caltenor.proto.StuColumn.StuColumnTermList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PlayListStore implements Resettable {

    private static PlayListStore INSTANCE = new PlayListStore();

    private List<StuColumnTermList> terms = new ArrayList<>();

    private List<StuColumnTermList> pendingTerms = new ArrayList<>();

    private PlayListStore(){}

    public static PlayListStore getInstance() {
        return INSTANCE;
    }

    /**
     * The term of column id played last, from the play history; null when none was played.
     */
    public Observable<StuColumnTermList> loadTerms(int id){
        return PlayHistoryManager.getInstance().loadSongByColumnId(id);
    }

    @Override
    public void reset() {
        pendingTerms.clear();
        terms.clear();
    }
}
