/*
 * Wraps a list of RespTeam rows; the list is null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespTeamUserList implements Serializable {

    private List<RespTeam> list;

    public List<RespTeam> getList() {
        return list;
    }
}
