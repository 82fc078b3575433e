/*
 * Pairs two int counts with a RespPageList page of results. The counts read 0 when never set, and
 * the page stays null, so callers must check res before use.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;

import java.io.Serializable;

public class RespRes implements Serializable {

    private int yesterdayCount;
    private int afterCount;
    private RespPageList res;

    public int getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(int yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    public int getAfterCount() {
        return afterCount;
    }

    public void setAfterCount(int afterCount) {
        this.afterCount = afterCount;
    }

    public RespPageList getRes() {
        return res;
    }

    public void setRes(RespPageList res) {
        this.res = res;
    }
}
