/*
 * Loads the user's subscribed columns page by page and adds play-history tips to them. fetchColumn
 * builds a request handler for the current page or reuses it. On success it clears the list for
 * page 1, appends the new columns, sends the whole list to the view, refreshes the tips and then
 * advances the page if the server has more. loadHistoryFromDb also runs on every resume. For each
 * column it looks up the last played term and sets or clears item.tips, then pushes the list again
 * through onForceUpdate.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.player.PlayHistoryManager;
import com.caltenor.proto.StuColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyLessionPresenter extends SuperPresenter<MyLessionView> {
    /**
     * Static, so every instance shares it; the constructor resets it to 1. It is advanced only
     * when the server reports more pages.
     */
    private static int mPage = 1;
    private ApiRequestHandler mColumnApiHandler = null;
    /**
     * The page mColumnApiHandler was built for; a mismatch with mPage forces a new handler.
     */
    private int mHandlerPage = 0;
    /**
     * Accumulates every fetched page; the same list object goes to the view on each update.
     */
    private List<StuColumn.StuColumnList> mColumnLists = new ArrayList<>();

    public MyLessionPresenter(Context context, MyLessionView baseView) {
        super(context, baseView);
        mPage = 1;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Re-reads play history on every resume, so tips reflect playback done elsewhere.
        loadHistoryFromDb();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    protected void fetchColumn(boolean resetPage) {
        if (resetPage) {
            mPage = 1;
        }
        // The request handler is built and registered for each page. Calls for the same page reuse it through go().
        if (mColumnApiHandler == null || mHandlerPage != mPage) {
            mHandlerPage = mPage;
            mColumnApiHandler = StudentColumnApiManager.getInstance().fetchMyLession(mPage).setApiRequestCallback(new ApiRequestCallback<StuColumn.fetchMyStuColumnListResp>() {
                @Override
                public void onSuccess(StuColumn.fetchMyStuColumnListResp serverData) {

                    List<StuColumn.StuColumnList> list = Arrays.asList(serverData.column);
                    // mPage is read before it is advanced, so only the page-1 response clears the
                    // list; page 2 appends to it.
                    if (mPage == 1) {
                        mColumnLists.clear();
                    }
                    mColumnLists.addAll(list);
                    // For example, the first response has mPage 1 and sends false; after it
                    // advances, the next response has mPage 2 and sends true.
                    getView().onUpdateClassList(mColumnLists, serverData.more, mPage <= 1 ? false : true);
                    loadHistoryFromDb();
                    // When more is false, mPage stays put, so the next fetchColumn(false) reuses
                    // the handler for that same page.
                    if (serverData.more) {
                        mPage++;
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On failure the list and the page counter stay unchanged.
                    showMessage(msg);
                    getView().onRefreshFailure();
                }
            });
            registerApiHandler(mColumnApiHandler);
        }
        mColumnApiHandler.go();
    }

    private void loadHistoryFromDb() {
        // Each column gets its own lookup, so with three columns onForceUpdate can run up to three
        // times.
        for (StuColumn.StuColumnList item : mColumnLists) {
            PlayHistoryManager.getInstance().loadSongByColumnId(item.id).subscribe(
                    (StuColumn.StuColumnTermList termListItem) -> {
                        if (termListItem != null) {
                            if (item.tips == null) {
                                item.tips = new StuColumn.StuColumnTips();
                            }
                            // The tips object is created only when missing, then given the last
                            // played term's title.
                            item.tips.title = "" + termListItem.title;
                        } else {
                            // A column with no play history has its tips removed.
                            item.tips = null;
                        }

                    },
                    (Throwable t) -> {
                    },
                    () -> {
                        getView().onForceUpdate(mColumnLists);
                    });
        }
    }
}
