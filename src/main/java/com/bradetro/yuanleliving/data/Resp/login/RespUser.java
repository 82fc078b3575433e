/*
 * Read-only snapshot of a user account: identity, nickname, avatar, balances, score, levels and a
 * token string. It has no setters, so the class offers no way to update a field in place.
 */
package com.bradetro.yuanleliving.data.Resp.login;

import java.io.Serializable;

public class RespUser implements Serializable {

    /**
     * allmoney, allscore and score are strings, so arithmetic on them needs parsing first.
     */
    private String allmoney;
    private String allscore;
    /**
     * Level fields are mixed: else_level and vip_level are ints, while level is a string.
     */
    private int else_level;
    private String head_pic;
    /**
     * Flags such as is_score_code, is_sign and mycard_is_show are ints that read 0 when not
     * filled.
     */
    private int is_score_code;
    private int is_sign;
    private String level;
    private int mycard_is_show;
    private String nickname;
    private String score;
    private String token;
    private String user_id;
    private String username;
    private int vip_level;

    public String getAllmoney() {
        return allmoney;
    }

    public String getAllscore() {
        return allscore;
    }

    public int getElse_level() {
        return else_level;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getIs_score_code() {
        return is_score_code;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getLevel() {
        return level;
    }

    public int getMycard_is_show() {
        return mycard_is_show;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScore() {
        return score;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getVip_level() {
        return vip_level;
    }
}
