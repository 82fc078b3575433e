package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

/**
 * Read-only ranking row: user id, username, nickname, image, score total and ranking, all strings.
 * Because ranking is text, sorting rows needs parsing, since string order puts "10" before "9".
 */
public class RespScoreRankInfo implements Serializable {

    private String allscore;
    private String img;
    private String nickname;
    private String ranking;
    private String user_id;
    private String username;

    public String getAllscore() {
        return allscore;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRanking() {
        return ranking;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }
}
