/*
 * Loads exercise books page by page for a pull-to-refresh list and lays them out as a three-column
 * grid grouped by the day of each book's updatedTime. request() fetches the page held in mPage.
 * Its success callback clears the lists on a first page, advances mPage, passes the books to
 * parseEbook and then tells the view to update and stop refreshing. parseEbook pads each day's
 * section with null-book placeholder cells so every section fills whole rows of three, and it
 * reopens the last row of earlier data so a day split across pages joins up. mHomeWorkDatas and
 * mListViewDatas receive the same cells, and the view reads the latter.
 */
package com.caltenor.kaoji.module.homework;

import android.content.Context;
import android.os.Handler;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExericseBookApiManager;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.proto.Exercisebook;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeWorkPresenter extends SuperPtrPresenter<HomeWorkView> {
    private static final int DEFAULT_START_PAGE = 1;
    private ApiRequestHandler<Exercisebook.fetchExerciseBookListResp> mApiRequestHandler;
    private int mPage = DEFAULT_START_PAGE;
    private Handler mTestHandler = new Handler();
    /**
     * Holds every laid-out cell so far, kept a multiple of three long because each section is
     * padded to full rows.
     */
    private List<HomeWorkData> mHomeWorkDatas = new ArrayList<>();
    private List<HomeWorkData> mListViewDatas = new ArrayList<>();

    public HomeWorkPresenter(Context context, HomeWorkView baseView) {
        super(context, baseView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message on this handler so none runs after the
        // presenter is gone.
        mTestHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPullDownRefresh(int type) {
        // Going back to the first page makes the next response count as a refresh, which clears
        // both lists.
        mPage = DEFAULT_START_PAGE;
        request();
    }

    @Override
    public void onPullUpLoadMore(int type) {
        // Load more reuses mPage, which the previous response already advanced.
        request();
    }

    public List<HomeWorkData> getListViewDatas() {
        return mListViewDatas;
    }

    private void request() {
        //  mPage从1开始
        unregisterApiHandler(mApiRequestHandler);
        // The earlier handler is unregistered just before, so only the latest request stays
        // registered.
        mApiRequestHandler = ExericseBookApiManager.getInstance().fetchExericseBookList(mPage)
                .setApiRequestCallback(new ApiRequestCallback<Exercisebook.fetchExerciseBookListResp>() {
                    @Override
                    public void onSuccess(Exercisebook.fetchExerciseBookListResp data) {
                        // This is decided from mPage when the reply arrives, so any response that
                        // comes while mPage is 1 clears the old cells.
                        final boolean isLoadMore = !(mPage == DEFAULT_START_PAGE);
                        Logger.i("isLoadMore " + isLoadMore);
                        if (!isLoadMore) {
                            //  刷新拉下
                            mHomeWorkDatas.clear();
                            mListViewDatas.clear();
                        }
                        // Copied into an ArrayList because parseEbook inserts the reopened last
                        // row at its front, and the fixed-size Arrays.asList list would reject
                        // that.
                        List<Exercisebook.ExerciseBook> ebook = new ArrayList<>(Arrays.asList(data.exerciseBook));
                        // The next page is the one the server reports, plus one when hasMore is
                        // set; without more pages mPage stays on the returned page.
                        mPage = data.page;
                        if (data.hasMore) {
                            mPage += 1;
                        }
                        parseEbook(ebook);
                        getView().updateHomeWork(data.hasMore);
                        getView().onRefreshFinish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showErrormessage(message);
                        getView().onRefreshFinish();
                        // On failure the view is told there is nothing more to load.
                        getView().updateHomeWork(false);
                    }
                });
        registerApiHandler(mApiRequestHandler);
        mApiRequestHandler.go();
    }

    private List<HomeWorkData> parseEbook(List<Exercisebook.ExerciseBook> exerciseBooks) {
        HomeWorkData lastHomeWorkData = null;
        int lastTimeStamp = -1;
        List<HomeWorkData> lastRow = new ArrayList<>();
        if (mHomeWorkDatas.size() > 0) {
            //  存在上一页数据
            int size = mHomeWorkDatas.size();
            // The last three cells are one full row. Their real books go back in front of the new
            // page's books so that row is rebuilt with them; for example, a day ending in one book
            // plus two placeholders can then take two books from the new page.
            lastRow.addAll(mHomeWorkDatas.subList(size - 3, size));
            Logger.i("移除前 " + mHomeWorkDatas.size());
            mHomeWorkDatas.removeAll(lastRow);
            Logger.i("移除后 " + mHomeWorkDatas.size());
            // The cell before that row supplies the day that the first book is compared against.
            lastHomeWorkData = mHomeWorkDatas.isEmpty() ? null : mHomeWorkDatas.get(mHomeWorkDatas.size() - 1);
            int orginCoverIndex = -1;
            int insertIndex = 0;
            for (HomeWorkData data : lastRow) {
                if (data.mExerciseBook != null) {
                    if (orginCoverIndex == -1) {
                        orginCoverIndex = data.mDispatchIndex;
                    }
                    exerciseBooks.add(insertIndex++, data.mExerciseBook);
                }
            }
        }

        if (lastHomeWorkData != null) {
            lastTimeStamp = lastHomeWorkData.mTimeStamp;
        }

        List<HomeWorkData> tmpBook = new ArrayList<>();
        List<HomeWorkData> sectionList = new ArrayList<>();
        String targetTime = "";
        int targetTimeStamp = 0;
        for (Exercisebook.ExerciseBook book : exerciseBooks) {
            String lastTime;
            if (lastTimeStamp != -1) {
                targetTimeStamp = book.updatedTime;
                targetTime = CommonTimeFormater.formatYmd(book.updatedTime);
                lastTime = CommonTimeFormater.formatYmd(lastTimeStamp);
                // A new day closes the current section. The padding is (3 - n % 3) % 3, so 4 books
                // get 2 placeholders and 6 get none, and the placeholders carry the previous day's
                // timestamp and label.
                if (!lastTime.equals(targetTime)) {
                    int size = sectionList.size() % 3;
                    if (size != 0) {
                        size = 3 - size;
                    }
                    for (int j = 0; j < size; j++) {
                        HomeWorkData fakeExerciseBook = new HomeWorkData(null);
                        fakeExerciseBook.mTimeStamp = lastTimeStamp;
                        fakeExerciseBook.formatTime = lastTime;
                        sectionList.add(fakeExerciseBook);
                    }
                    tmpBook.addAll(sectionList);
                    sectionList.clear();
                    sectionList.add(createHomeWork(book));
                } else {
                    sectionList.add(createHomeWork(book));
                }
            } else {
                // No earlier day is known, so the first book simply opens the section.
                targetTimeStamp = book.updatedTime;
                targetTime = CommonTimeFormater.formatYmd(book.updatedTime);
                sectionList.add(createHomeWork(book));
            }
            lastTimeStamp = book.updatedTime;
        }

        // The final section is padded the same way, using the last book's day.
        int size = sectionList.size() % 3;
        if (size != 0) {
            size = 3 - size;
        }
        for (int j = 0; j < size; j++) {
            HomeWorkData fakeExerciseBook = new HomeWorkData(null);
            fakeExerciseBook.mTimeStamp = targetTimeStamp;
            fakeExerciseBook.formatTime = targetTime;
            sectionList.add(fakeExerciseBook);
        }
        tmpBook.addAll(sectionList);
        if(lastRow.size()!=0){
            // The reopened row's cells are taken off the view list before the rebuilt cells are
            // appended, so they are not shown twice.
            mListViewDatas.removeAll(lastRow);
        }
        mListViewDatas.addAll(tmpBook);
        mHomeWorkDatas.addAll(tmpBook);
        return tmpBook;
    }

    int sectionIndex = 1;
    int rowIndex = 1;
    int columnIndex = 1;

    /**
     * Fills a cell's timestamp and its day, month and year labels from updatedTime.
     */
    private HomeWorkData createHomeWork(Exercisebook.ExerciseBook book) {
        HomeWorkData homeWorkData = new HomeWorkData(book);
        homeWorkData.mTimeStamp = book.updatedTime;
        homeWorkData.mExerciseBook = book;
        homeWorkData.formatTime = CommonTimeFormater.formatYmd(book.updatedTime);
        homeWorkData.mMonth = CommonTimeFormater.formatMonth(book.updatedTime);
        homeWorkData.mYear = CommonTimeFormater.formatYear(book.updatedTime);
        return homeWorkData;
    }
}
