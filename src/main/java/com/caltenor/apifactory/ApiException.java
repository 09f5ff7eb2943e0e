/*
 * Unchecked exception that carries a message and an integer error code. The one-argument
 * constructor leaves the code at 0, which toString then prints as error code 0.
 */
package com.caltenor.apifactory;

/**
 * @name api异常
 */
public class ApiException extends RuntimeException {

    private int mErrorCode;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, int errorCode) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "error code " + mErrorCode + " message " + getMessage();
    }

}
