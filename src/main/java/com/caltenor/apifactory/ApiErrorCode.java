/*
 * Names two API failure cases: a required app update and no established network.
 */
package com.caltenor.apifactory;

public enum ApiErrorCode {
    API_ERROR_CODE_UPDATE_APP_REQUIRED,
    API_ERROR_CODE_NO_ESTABLISHED_NETWORK
}
