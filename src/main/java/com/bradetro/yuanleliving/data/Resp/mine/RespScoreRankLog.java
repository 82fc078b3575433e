/*
 * Wraps a list of RespScoreRankInfo rows; the list is null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespScoreRankLog implements Serializable {

    private List<RespScoreRankInfo> list;

    public List<RespScoreRankInfo> getList() {
        return list;
    }
}
