/*
 * Pairs one RespHomeNewEnergyAd with a list of RespNewEnergy entries. Both start null and are
 * stored and returned by reference.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespHomeNewEnergy implements Serializable {
    private RespHomeNewEnergyAd advertising;
    private List<RespNewEnergy> list;

    public RespHomeNewEnergyAd getAdvertising() {
        return advertising;
    }

    public void setAdvertising(RespHomeNewEnergyAd advertising) {
        this.advertising = advertising;
    }

    public List<RespNewEnergy> getList() {
        return list;
    }

    public void setList(List<RespNewEnergy> list) {
        this.list = list;
    }
}
