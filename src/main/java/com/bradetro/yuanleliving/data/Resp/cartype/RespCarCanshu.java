/*
 * Holds one node of a nested key/value list. Each entry can carry child entries of the same type,
 * plus a mutable expand flag for display state.
 */
package com.bradetro.yuanleliving.data.Resp.cartype;

import java.io.Serializable;
import java.util.List;

public class RespCarCanshu implements Serializable {

    private int id;
    private String key_id;
    private List<RespCarCanshu> list;
    private String value;
    /**
     * This is the only field with a setter, and it starts false on a new instance.
     */
    private boolean expand;

    public int getId() {
        return id;
    }

    public String getKey_id() {
        return key_id;
    }

    public List<RespCarCanshu> getList() {
        return list;
    }

    public String getValue() {
        return value;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
