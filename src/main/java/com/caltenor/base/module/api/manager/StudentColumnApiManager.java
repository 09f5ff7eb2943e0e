/*
 * Singleton manager for column content. It covers redeeming a code, listing the user's own columns
 * and all columns page by page, loading one column and its terms, and each term's message board
 * with posting, liking and an audio-played report. initApi creates the service through createApi.
 * Each method builds one StuColumn request from its arguments and wraps the service call in an
 * ApiRequestHandler. columnId parameters select a column, and term id parameters select one of its
 * terms.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.StuColumnApiService;
import com.caltenor.proto.StuColumn;

public class StudentColumnApiManager extends BaseApiManager<StuColumnApiService> {
    private static StudentColumnApiManager ourInstance = new StudentColumnApiManager();

    public static StudentColumnApiManager getInstance() {
        return ourInstance;
    }

    private StudentColumnApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(StuColumnApiService.class);
    }

    /**
     * Redeems a code for a column, sending the code string unchanged.
     */
    public ApiRequestHandler<StuColumn.exchangeStuColumnResp> exchange(String code) {
        StuColumn.exchangeStuColumnReq exchangeResp = new StuColumn.exchangeStuColumnReq();
        exchangeResp.code = code;
        return new ApiRequestHandler<StuColumn.exchangeStuColumnResp>(mService.exchange(exchangeResp));
    }

    /**
     * Lists the columns the user already has, one page per call. The page number is copied
     * straight into the request.
     */
    public ApiRequestHandler<StuColumn.fetchMyStuColumnListResp> fetchMyLession(int page) {
        StuColumn.fetchMyStuColumnListReq fetchMyStuColumnListReq = new StuColumn.fetchMyStuColumnListReq();
        fetchMyStuColumnListReq.page = page;
        return new ApiRequestHandler<StuColumn.fetchMyStuColumnListResp>(mService.fetchMyLession(fetchMyStuColumnListReq));
    }

    /**
     * Uses the same paging as fetchMyLession, but over the full column list.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnListResp> fetchColumnList(int page) {
        StuColumn.fetchStuColumnListReq fetchVIPExpListReq = new StuColumn.fetchStuColumnListReq();
        fetchVIPExpListReq.page = page;
        return new ApiRequestHandler<StuColumn.fetchStuColumnListResp>(mService.fetchColumnList(fetchVIPExpListReq));
    }

    /**
     * Loads the details of one column by its id.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnInfoResp> fetchColumnInfo(int columnId) {
        StuColumn.fetchStuColumnInfoReq fetchVIPExpInfoReq = new StuColumn.fetchStuColumnInfoReq();
        fetchVIPExpInfoReq.columnId = columnId;
        return new ApiRequestHandler<StuColumn.fetchStuColumnInfoResp>(mService.fetchColumnInfo(fetchVIPExpInfoReq));
    }

    /**
     * Lists the terms of one column, chosen by the column's id.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnTermListResp> fetchColumnTermList(int columnId) {
        StuColumn.fetchStuColumnTermListReq fetchVIPExpClassListReq = new StuColumn.fetchStuColumnTermListReq();
        fetchVIPExpClassListReq.columnId = columnId;
        return new ApiRequestHandler<StuColumn.fetchStuColumnTermListResp>(mService.fetchColumnTermList(fetchVIPExpClassListReq));
    }

    /**
     * Same request type and columnTermId field as fetchTermInfo, on the same endpoint, and the
     * same term info response type.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnTermInfoResp> fetchColumnTermInfo(int columnTermId) {
        StuColumn.fetchStuColumnTermInfoReq fetchVIPExpClassInfoReq = new StuColumn.fetchStuColumnTermInfoReq();
        fetchVIPExpClassInfoReq.columnTermId = columnTermId;
        return new ApiRequestHandler<StuColumn.fetchStuColumnTermInfoResp>(mService.fetchColumnTermInfo(fetchVIPExpClassInfoReq));
    }

    /**
     * Builds the same request as fetchColumnTermInfo but sends it through the service's
     * fetchTermInfo method.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnTermInfoResp> fetchTermInfo(int columnTermId) {
        StuColumn.fetchStuColumnTermInfoReq fetchVIPExpClassInfoReq = new StuColumn.fetchStuColumnTermInfoReq();
        fetchVIPExpClassInfoReq.columnTermId = columnTermId;
        return new ApiRequestHandler<StuColumn.fetchStuColumnTermInfoResp>(mService.fetchTermInfo(fetchVIPExpClassInfoReq));
    }

    /**
     * The term id is sent in the request's columnTermId field.
     */
    public ApiRequestHandler<StuColumn.fetchStuColumnTermMsgLIstResp> fetchTermMsgs(int termId, int msgId) {
        StuColumn.fetchStuColumnTermMsgLIstReq fetchVIPExpClassMsgListReq = new StuColumn.fetchStuColumnTermMsgLIstReq();
        fetchVIPExpClassMsgListReq.columnTermId = termId;
        return new ApiRequestHandler<StuColumn.fetchStuColumnTermMsgLIstResp>(mService.fetchTermMsgs(fetchVIPExpClassMsgListReq));
    }

    /**
     * Posts a message to a term. Unlike the other term calls, this one puts the id in a field
     * named termId rather than columnTermId.
     */
    public ApiRequestHandler<StuColumn.addStuColumnTermMsgResp> sendTermMsg(int termId, String content) {
        StuColumn.addStuColumnTermMsgReq saveMsgReq = new StuColumn.addStuColumnTermMsgReq();
        saveMsgReq.termId = termId;
        saveMsgReq.content = content;
        return new ApiRequestHandler<StuColumn.addStuColumnTermMsgResp>(mService.sendTermMsg(saveMsgReq));
    }

    /**
     * Likes one message, identified by its msgId alone; no term id is sent.
     */
    public ApiRequestHandler<StuColumn.likeStuColumnTermMsgResp> likeTermMsg(int msgId) {
        StuColumn.likeStuColumnTermMsgReq likeStuColumnTermMsgReq = new StuColumn.likeStuColumnTermMsgReq();
        likeStuColumnTermMsgReq.msgId = msgId;
        return new ApiRequestHandler<StuColumn.likeStuColumnTermMsgResp>(mService.likeTermMsg(likeStuColumnTermMsgReq));
    }

    /**
     * Reports that a term's audio was played, with the term id in columnTermId.
     */
    public ApiRequestHandler<StuColumn.playedStuColumnTermAudioResp> playedAudio(int termId) {
        StuColumn.playedStuColumnTermAudioReq playedStuColumnTermAudioReq = new StuColumn.playedStuColumnTermAudioReq();
        playedStuColumnTermAudioReq.columnTermId = termId;
        return new ApiRequestHandler<StuColumn.playedStuColumnTermAudioResp>(mService.playedAudio(playedStuColumnTermAudioReq));
    }
}
