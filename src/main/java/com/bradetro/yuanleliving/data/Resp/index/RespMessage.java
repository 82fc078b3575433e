/*
 * Minimal read-only record of a title and its add_time, both kept as strings.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespMessage implements Serializable {

    private String add_time;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public String getTitle() {
        return title;
    }
}
