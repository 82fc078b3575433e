/*
 * Holds two int totals, total_hx and today_total_hx, with a RespPageList page of rows. The totals
 * read 0 when unset and the page stays null, so a caller has to check list before reading it.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;

import java.io.Serializable;

public class RespScoreOrderWriteOffRoot implements Serializable {

    private int total_hx;
    private int today_total_hx;
    private RespPageList list;

    public int getTotal_hx() {
        return total_hx;
    }

    public void setTotal_hx(int total_hx) {
        this.total_hx = total_hx;
    }

    public int getToday_total_hx() {
        return today_total_hx;
    }

    public void setToday_total_hx(int today_total_hx) {
        this.today_total_hx = today_total_hx;
    }

    public RespPageList getList() {
        return list;
    }

    public void setList(RespPageList list) {
        this.list = list;
    }
}
