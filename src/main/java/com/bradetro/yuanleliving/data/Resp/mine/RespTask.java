/*
 * Read-only task entry: name, desp, a scoreStatus string and an int status; the two status fields
 * differ in type and are read separately.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespTask implements Serializable {

    private String desp;
    private String name;
    private String scoreStatus;
    private int status;

    public String getDesp() {
        return desp;
    }

    public String getName() {
        return name;
    }

    public String getScoreStatus() {
        return scoreStatus;
    }

    public int getStatus() {
        return status;
    }
}
