/*
 * Carries a single type string, set by the constructor and exposed as a public field.
 */
package com.bradetro.yuanleliving.data.Resp.flush;

public class RespFlushData {

    public String type;

    public RespFlushData(String type){
        this.type = type;
    }
}
