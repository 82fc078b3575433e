/*
 * Serializable holder of a single money amount, kept as the String received.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespWallet implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }
}
