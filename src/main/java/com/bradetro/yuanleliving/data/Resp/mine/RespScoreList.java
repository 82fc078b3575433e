/*
 * Wraps a list of RespGoods, reusing the goods type for score entries; the list is null until
 * filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;

import java.io.Serializable;
import java.util.List;

public class RespScoreList implements Serializable {

    private List<RespGoods> list;

    public List<RespGoods> getList() {
        return list;
    }
}
