/*
 * Serializable, read-only record for a user's card: names, picture, codes and number as strings,
 * plus is_activate and type as ints. No setters exist.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespVisitingCard implements Serializable {

    private String activate_code;
    private String erweima;
    private String head_pic;
    /**
     * An int, not a boolean, and 0 when never filled. Nothing here says which values mean what.
     */
    private int is_activate;
    private String nickname;
    private int type;
    private String username;
    private String vip_num;

    public String getActivate_code() {
        return activate_code;
    }

    public String getErweima() {
        return erweima;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getIs_activate() {
        return is_activate;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getVip_num() {
        return vip_num;
    }
}
