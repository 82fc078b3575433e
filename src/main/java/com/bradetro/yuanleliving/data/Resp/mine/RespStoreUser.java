/*
 * Read-only user row with image, level, nickname, username, an int user_id and vip_level.
 * vip_level is a String here but an int in RespUser, so the two cannot be compared without
 * conversion.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespStoreUser implements Serializable {

    private String img;
    private String level;
    private String nickname;
    private int user_id;
    private String username;
    private String vip_level;

    public String getImg() {
        return img;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getVip_level() {
        return vip_level;
    }
}
