/*
 * Pairs a RespScoreRankLog under ranking with a RespScoreRankInfo under oneself. Both are null
 * until set, and the getters return the stored objects as they are.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespScoreRankRoot implements Serializable {

    private RespScoreRankLog ranking;
    private RespScoreRankInfo oneself;

    public RespScoreRankLog getRanking() {
        return ranking;
    }

    public void setRanking(RespScoreRankLog ranking) {
        this.ranking = ranking;
    }

    public RespScoreRankInfo getOneself() {
        return oneself;
    }

    public void setOneself(RespScoreRankInfo oneself) {
        this.oneself = oneself;
    }


}
