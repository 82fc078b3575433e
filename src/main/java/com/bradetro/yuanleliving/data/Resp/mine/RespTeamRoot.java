/*
 * Holds an int user count and a RespTeamUserList. The count is stored separately and not taken
 * from the list, so the two can differ, and the list stays null until set.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespTeamRoot implements Serializable {

    private int userCount;
    private RespTeamUserList userList;

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserList(RespTeamUserList userList) {
        this.userList = userList;
    }

    public RespTeamUserList getUserList() {
        return userList;
    }


}
