/*
 * Business codes carried in BaseResp.getCode and compared by ApiRequestHandler and
 * ApiRetCodeExceptionHandler.
 */
package com.caltenor.base.module.api;

/**
 * 服务器返回错误码
 */
public class RetCodeConstants {
    /**
     * Compared with the code in the response body, not with the HTTP status, although it has the
     * same value as HTTP OK.
     */
    public static final int RET_OK = 200;

    public static final int RET_MAINTAINAMCE_MODE = 5003;//维护模式
    /**
     * Also a body code; ApiRetCodeExceptionHandler answers it with a forced login.
     */
    public static final int RET_UNAUTHORIZED = 401;//权限认证过期
    public static final int RET_RELOAD_CURRENT_PAGE = 10020;//重新加载当前界面
    public static final int RET_CLOSE_CURRENT_PAGE_AND_REDIRECT_TO = 10021;//关闭当前界面后跳转
    public static final int RET_SHOW_TOAST_MESSAGE_AND_CLOSE_CURRENT_PAGE = 10022;//显示Toast信息并关闭当前界面
    public static final int RET_SHOW_DIALOG_MESSAGE_AND_CLOSE_CURRENT_PAGE = 10023;//显示Dialog信息并关闭当前界面
    public static final int RET_REDIRECT_TO = 10024;//直接跳转
    public static final int RET_SHOW_TOAST_AND_NAVIGATE_TO = 10025;//显示Toast信息并跳转到指定页面
    public static final int RET_SHOW_DIALOG_AND_NAVIGATE_TO = 10026;//显示Dialog信息并跳转页面
    public static final int RET_SHOW_DIALOG_AND_REDIRECT_TO = 10027;//显示Ｄｉａｌｏｇ并跳转
}
