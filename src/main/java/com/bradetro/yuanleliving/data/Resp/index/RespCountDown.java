/*
 * Wraps a single int countdown, which is 0 when not filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespCountDown implements Serializable {

    private int countdown;

    public int getCountdown() {
        return countdown;
    }
}
