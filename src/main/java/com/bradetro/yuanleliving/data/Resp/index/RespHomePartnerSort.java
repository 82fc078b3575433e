/*
 * Read-only entry with string id, image and name, plus a checked flag that is the only writable
 * field and defaults to false.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespHomePartnerSort implements Serializable {

    private String id;
    private String img;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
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
