/*
 * Read-only pair of a name string and an int picRes, which is 0 when not filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespMine implements Serializable {

    private String name;
    private int picRes;

    public String getName() {
        return name;
    }

    public int getPicRes() {
        return picRes;
    }
}
