package com.bradetro.yuanleliving.data.network.error;

/**
 * A failed request: the backend's error code and message, or a local failure (no connection, a
 * reply that can't be read) wrapped with its message.
 */
public class HttpException extends Exception {
    private final String errCode;
    private final String errMsg;

    public HttpException(String errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
