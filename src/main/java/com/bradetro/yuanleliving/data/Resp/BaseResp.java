package com.bradetro.yuanleliving.data.Resp;

/**
 * Envelope of every backend answer: code 200 (or 0) is success, 203 means the login expired, any
 * other code is an error whose msg the screens show.
 */
public class BaseResp<T> {
    public int code;
    public String msg;
    public T data;
}
