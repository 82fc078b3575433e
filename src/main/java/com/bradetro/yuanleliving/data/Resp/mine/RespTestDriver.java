/*
 * Serializable holder of one test-drive record's fields, stored under the reply's own names. Only
 * mobile_code, nickname, username and select have setters; the rest can't be changed through this
 * class once filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespTestDriver implements Serializable {

    private String car_name;
    /**
     * The getter returns this same list object, not a copy, so a caller that edits it changes the
     * record.
     */
    private List<String> carlist;
    private String img;
    private String level;
    private String mobile_code;
    private String nickname;
    /**
     * An int, so it reads as 0 if the reply never filled it.
     */
    private int user_id;
    private String username;
    /**
     * False until setSelect is called; it is read through isSelect, not a get-prefixed getter.
     */
    private boolean select;

    public String getCar_name() {
        return car_name;
    }

    public List<String> getCarlist() {
        return carlist;
    }

    public String getImg() {
        return img;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
