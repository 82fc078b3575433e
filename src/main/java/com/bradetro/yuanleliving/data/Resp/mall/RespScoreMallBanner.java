/*
 * Holds a banner list and a list of inform strings for one response. Both stay null until set or
 * filled, so callers need to check them before iterating.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import java.io.Serializable;
import java.util.List;

public class RespScoreMallBanner implements Serializable {
    private List<RespBanner> banner;
    private List<String> inform;

    public List<RespBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<RespBanner> banner) {
        this.banner = banner;
    }

    public List<String> getInform() {
        return inform;
    }

    public void setInform(List<String> inform) {
        this.inform = inform;
    }
}
