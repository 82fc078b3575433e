/*
 * Serializable holder pairing a goods record with a list of after-sale entries. The getters return
 * the stored objects themselves, so a caller that changes the returned list changes this object's
 * state.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import com.bradetro.yuanleliving.data.Resp.index.RespAfterSale;

import java.io.Serializable;
import java.util.List;

public class RespConfirmOrder implements Serializable {

    private RespGoods goodInfo;
    private List<RespAfterSale> afterSalesList;

    public RespGoods getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(RespGoods goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<RespAfterSale> getAfterSalesList() {
        return afterSalesList;
    }

    public void setAfterSalesList(List<RespAfterSale> afterSalesList) {
        this.afterSalesList = afterSalesList;
    }


}
