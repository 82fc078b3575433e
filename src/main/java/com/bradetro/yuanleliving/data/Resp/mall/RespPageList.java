/*
 * Generic page wrapper: a list of T, the int page number and a kefu string, all read-only.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import java.io.Serializable;
import java.util.List;

public class RespPageList<T> implements Serializable {

    private List<T> list;
    private int page;
    private String kefu;

    public List<T> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getKefu() {
        return kefu;
    }
}
