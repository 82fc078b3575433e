/*
 * Serializable holder for two money totals, kept as strings, and a nested RespAssetsLog. The
 * getters hand back the stored values as they are, and each is null when never set.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespAssets implements Serializable {

    private String allmoney;
    private String money;

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private RespAssetsLog assetsLog;

    public RespAssetsLog getAssetsLog() {
        return assetsLog;
    }

    public void setAssetsLog(RespAssetsLog assetsLog) {
        this.assetsLog = assetsLog;
    }


}
