/*
 * Holds two score totals as strings and a nested RespScoreList. The getters return the stored
 * references unchanged, so a null list means none was set.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespScore implements Serializable {


    private String allscore;
    private String score;
    private RespScoreList list;

    public String getAllscore() {
        return allscore;
    }

    public void setAllscore(String allscore) {
        this.allscore = allscore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public RespScoreList getList() {
        return list;
    }

    public void setList(RespScoreList list) {
        this.list = list;
    }


}
