/*
 * Pairs an area code and name with an int id and a checked flag; only checked can be changed
 * through the class.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespAddressCode implements Serializable {

    private String area_code;
    private int id;
    private String name;
    /**
     * Defaults to false on a fresh instance.
     */
    private boolean checked;

    public String getArea_code() {
        return area_code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
