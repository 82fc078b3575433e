/*
 * Read-only event entry with id, title, image, start and end time, a status string and a separate
 * int now_status. The two status fields have different types, so they are read through different
 * getters and cannot be compared directly.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespGame implements Serializable {

    private String end_time;
    private String id;
    private String img;
    private int now_status;
    private String start_time;
    private String status;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getNow_status() {
        return now_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
