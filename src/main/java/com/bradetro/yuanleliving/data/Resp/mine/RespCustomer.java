/*
 * Customer record with name, mobile, mobile code, image, level, int status and two time strings.
 * Name, mobile and mobile code have setters, so those three can be overwritten after loading while
 * the rest stay read-only.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespCustomer implements Serializable {

    private String customer_mobile;
    private String customer_mobile_code;
    private String customer_name;
    private String img;
    private String level;
    /**
     * Reads 0 when not filled; the class defines no constants for its values.
     */
    private int status;
    /**
     * time and visit_time are both plain strings, so ordering by them depends on their text
     * format.
     */
    private String time;
    private String visit_time;

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getCustomer_mobile_code() {
        return customer_mobile_code;
    }

    public void setCustomer_mobile_code(String customer_mobile_code) {
        this.customer_mobile_code = customer_mobile_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getImg() {
        return img;
    }

    public String getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getVisit_time() {
        return visit_time;
    }
}
