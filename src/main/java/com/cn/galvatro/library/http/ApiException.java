/*
 * Runtime exception whose message is either passed in directly or looked up from a numeric result
 * code, with a generic fallback text for codes it does not know.
 */
package com.cn.galvatro.library.http;

/**
 * error description
 */
public class ApiException extends RuntimeException {

    /** user does not exist */
    public static final int USER_NOT_EXIST = 100;
    /** wrong password */
    public static final int WRONG_PASSWORD = 101;

    /**
     * Resolves the code to text before delegating, so the stored message is always one of the
     * three texts, never the number itself.
     */
    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * translate
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            // Any code other than 100 or 101 lands here.
            default:
                message = "未知错误";
        }
        return message;
    }
}
