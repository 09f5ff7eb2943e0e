/*
 * Singleton that fetches books for an exam, sending the query values held in a map shared across
 * calls.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.BookApiService;
import com.caltenor.kaoji.bean.BooksResp;

import java.util.HashMap;
import java.util.Map;

public class BookApiManager extends BaseApiManager<BookApiService> {

    /**
     * The map lives as long as the singleton. getBooks sends whatever it holds, which is an empty
     * map if setParams never ran.
     */
    private Map<String, Integer> req = new HashMap<>();
    private static BookApiManager ourInstance = new BookApiManager();

    public static BookApiManager getInstance() {
        return ourInstance;
    }

    private BookApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(BookApiService.class);
    }

    public void setParams(int examId) {
        // Replaces any earlier examId rather than adding a second one.
        req.put("examId", examId);
    }

    public ApiRequestHandler<BooksResp> getBooks() {
        return new ApiRequestHandler<>(mService.getBooks(req));
    }
}
