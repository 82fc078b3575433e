/*
 * One score history line with action, money and w_time strings; it has the same fields as
 * RespAssetsInfo but is a separate type.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespScoreDetails implements Serializable {

    private String action;
    private String money;
    private String w_time;

    public String getAction() {
        return action;
    }

    public String getMoney() {
        return money;
    }

    public String getW_time() {
        return w_time;
    }
}
