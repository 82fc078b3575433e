/*
 * Serializable holder for three score values (score, change_than, month_max_score), all kept as
 * strings. Any comparison or arithmetic needs parsing first, and a null means the value was never
 * set.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespRechargeShow implements Serializable {

    private String score;
    private String change_than;
    private String month_max_score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getChange_than() {
        return change_than;
    }

    public void setChange_than(String change_than) {
        this.change_than = change_than;
    }

    public String getMonth_max_score() {
        return month_max_score;
    }

    public void setMonth_max_score(String month_max_score) {
        this.month_max_score = month_max_score;
    }
}
