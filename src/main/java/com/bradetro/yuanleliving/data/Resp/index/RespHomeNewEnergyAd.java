/*
 * Wraps a single img string, read-only and null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespHomeNewEnergyAd implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
