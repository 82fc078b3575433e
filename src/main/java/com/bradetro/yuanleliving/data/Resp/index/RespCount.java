/*
 * Carries three unread counters as ints that default to 0 until they are set. Each counter is set
 * on its own.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespCount implements Serializable {

    private int messageListCount;

    private int notice;

    /**
     * Stored on its own; it is not computed from messageListCount or notice, so it can disagree
     * with their sum.
     */
    private int allNoRead;

    public int getMessageListCount() {
        return messageListCount;
    }

    public void setMessageListCount(int messageListCount) {
        this.messageListCount = messageListCount;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getAllNoRead() {
        return allNoRead;
    }

    public void setAllNoRead(int allNoRead) {
        this.allNoRead = allNoRead;
    }
}
