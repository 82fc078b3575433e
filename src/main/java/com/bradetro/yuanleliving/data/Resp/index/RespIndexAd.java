/*
 * Read-only record of an ad code, a details id string and an int type; type is 0 when not filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespIndexAd implements Serializable {

    private String ad_code;
    private String details_id;
    private int type;

    public String getAd_code() {
        return ad_code;
    }

    public String getDetails_id() {
        return details_id;
    }

    public int getType() {
        return type;
    }
}
