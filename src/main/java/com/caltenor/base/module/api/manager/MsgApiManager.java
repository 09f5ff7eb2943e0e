/*
 * Fetches the message list with page and limit values kept in one map that lasts as long as the
 * instance.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.MsgApiService;
import com.caltenor.kaoji.bean.MessageResp;

import java.util.HashMap;
import java.util.Map;

public class MsgApiManager extends BaseApiManager<MsgApiService> {

    private static MsgApiManager ourInstance = new MsgApiManager();
    /**
     * This one map is shared by every getMsgList call. It starts empty, so calling getMsgList
     * before setParams sends no paging values.
     */
    private Map<String, Integer> req;

    public static MsgApiManager getInstance() {
        return ourInstance;
    }

    private MsgApiManager() {
        this.req = new HashMap();
    }

    @Override
    protected void initApi() {
        mService = createApi(MsgApiService.class);
    }

    /**
     * Overwrites both keys each time, so setParams(2, 20) followed by getMsgList sends page=2 and
     * limit=20.
     */
    public void setParams(int page, int limit) {
        this.req.put("page", page);
        this.req.put("limit", limit);
    }

    public ApiRequestHandler<MessageResp> getMsgList() {
        return new ApiRequestHandler<>(mService.getMsgList(this.req));
    }
}
