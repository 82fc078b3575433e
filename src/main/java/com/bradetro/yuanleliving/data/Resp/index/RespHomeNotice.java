/*
 * Holds a notice string and a list of inform strings; each is null until filled and has no setter.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespHomeNotice implements Serializable {

    private String notice;
    private List<String> inform;

    public String getNotice() {
        return notice;
    }

    public List<String> getInform() {
        return inform;
    }
}
