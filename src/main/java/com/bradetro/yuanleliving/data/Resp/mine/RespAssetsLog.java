/*
 * Wraps a list of RespAssetsInfo lines; the list is null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespAssetsLog implements Serializable {

    private List<RespAssetsInfo> list;

    public List<RespAssetsInfo> getList() {
        return list;
    }
}
