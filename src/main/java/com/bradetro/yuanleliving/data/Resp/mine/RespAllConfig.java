/*
 * Serializable holder for four config values, all kept as strings. A null means the value was
 * never set.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespAllConfig implements Serializable {


    /**
     * Kept as a String, so any amount comparison needs parsing first.
     */
    private String min_tx_money;
    private String tx_accept_time;
    private String activit_img;
    private String tx_show;

    public String getMin_tx_money() {
        return min_tx_money;
    }

    public void setMin_tx_money(String min_tx_money) {
        this.min_tx_money = min_tx_money;
    }

    public String getTx_accept_time() {
        return tx_accept_time;
    }

    public void setTx_accept_time(String tx_accept_time) {
        this.tx_accept_time = tx_accept_time;
    }

    public String getActivit_img() {
        return activit_img;
    }

    public void setActivit_img(String activit_img) {
        this.activit_img = activit_img;
    }

    public String getTx_show() {
        return tx_show;
    }

    public void setTx_show(String tx_show) {
        this.tx_show = tx_show;
    }


}
