/*
 * Read-only member row of head_pic, nickname, username and add_time, all strings. It has no
 * setters, so nothing in the class changes them after filling.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespSvip implements Serializable {

    private String add_time;
    private String head_pic;
    private String nickname;
    private String username;

    public String getAdd_time() {
        return add_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }
}
