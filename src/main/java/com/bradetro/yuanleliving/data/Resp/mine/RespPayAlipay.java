/*
 * Serializable holder for six payment fields, all private strings with no accessors in this class.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespPayAlipay implements Serializable {

    private String appid;
    private String nonce_str;
    private String mch_id;
    private String prepayid;
    private String sign;
    private String timestamp;

}
