/*
 * Wraps the exercise book list and detail endpoints of ExericseBookApiService in ApiRequestHandler
 * objects, reached through one eagerly created instance. The list call has two forms: one builds
 * its request from a page number, the other forwards a request the caller has already filled.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ExericseBookApiService;
import com.caltenor.proto.Exercisebook;

public class ExericseBookApiManager extends BaseApiManager<ExericseBookApiService> {

    private static ExericseBookApiManager ourInstance = new ExericseBookApiManager();

    public static ExericseBookApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        // createApi is inherited and produces the service that every method here reads.
        mService = createApi(ExericseBookApiService.class);
    }

    /**
     * 获取练习册列表
     * @param page 页码
     * @return
     */
    public ApiRequestHandler<Exercisebook.fetchExerciseBookListResp> fetchExericseBookList(int page) {
        Exercisebook.fetchExerciseBookListReq listReq = new Exercisebook.fetchExerciseBookListReq();
        // Only page is set; its value is not checked here, so zero or negative pages are sent as
        // given.
        listReq.page = page;
        return new ApiRequestHandler<>(mService.fetchExericseBookList(listReq));
    }
    /**获取练习册列表
     * @param req 请求内容
     * @return
     */
    public ApiRequestHandler<Exercisebook.fetchExerciseBookListResp> fetchExericseBookList(Exercisebook.fetchExerciseBookListReq req){
        // Forwards the caller's request unchanged, so paging and any other fields are the caller's
        // to fill.
        return new ApiRequestHandler<>(mService.fetchExericseBookList(req));
    }


    /**获取练习册
     * @param eId 练习册ID
     * @return
     */
    public ApiRequestHandler<Exercisebook.fetchExerciseBookResp>fetchExericseBook(int eId){
        Exercisebook.fetchExerciseBookReq req=new Exercisebook.fetchExerciseBookReq();
        // The id is copied into eId as given.
        req.eId=eId;
        return new ApiRequestHandler<>(mService.fetchExericseBook(req));
    }
}
