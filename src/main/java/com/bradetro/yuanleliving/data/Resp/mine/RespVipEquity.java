/*
 * Serializable, read-only pair of strings for a VIP level, with getters only; both stay null until
 * filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespVipEquity implements Serializable {

    private String vip_level_con;
    private String vip_level_quanyi;

    public String getVip_level_con() {
        return vip_level_con;
    }

    public String getVip_level_quanyi() {
        return vip_level_quanyi;
    }
}
