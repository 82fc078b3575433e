/*
 * Wraps one RespBank reference in a public field that the constructor sets.
 */
package com.bradetro.yuanleliving.data.Resp.flush;

import com.bradetro.yuanleliving.data.Resp.mine.RespBank;

public class RespFlushBank {

    public RespBank respBank;

    public RespFlushBank(RespBank respBank){
        this.respBank = respBank;
    }
}
