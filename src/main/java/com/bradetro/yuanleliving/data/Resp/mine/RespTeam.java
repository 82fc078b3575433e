/*
 * Read-only team member row with an int user_id and string image, level, nickname, username,
 * tjnum, volume and team_volume. volume and team_volume are strings, so adding them up requires
 * parsing each first.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespTeam implements Serializable {

    private String img;
    private String level;
    private String nickname;
    private String team_volume;
    private String tjnum;
    private int user_id;
    private String username;
    private String volume;

    public String getImg() {
        return img;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTeam_volume() {
        return team_volume;
    }

    public String getTjnum() {
        return tjnum;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getVolume() {
        return volume;
    }
}
