/*
 * Test-drive record with car, member, times, image, contact and int flags, plus a select flag for
 * list state. Only is_store_test_drive and select have setters; all other fields stay as filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespTestDrive implements Serializable {

    private String add_time;
    private int car_id;
    private String car_name;
    /**
     * drive_member is an int kept alongside the drive_member_name string.
     */
    private int drive_member;
    private String drive_member_name;
    private String end_time;
    private int id;
    private String img;
    /**
     * is_door and is_store_test_drive are ints that read 0 when not filled; the latter can be
     * rewritten through its setter.
     */
    private int is_door;
    private int is_store_test_drive;
    private String mobile;
    private String nickname;
    /**
     * False on a new instance; setSelect is the only way to change it.
     */
    private boolean select;

    public String getAdd_time() {
        return add_time;
    }

    public int getCar_id() {
        return car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public int getDrive_member() {
        return drive_member;
    }

    public String getDrive_member_name() {
        return drive_member_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_door() {
        return is_door;
    }

    public int getIs_store_test_drive() {
        return is_store_test_drive;
    }

    public void setIs_store_test_drive(int is_store_test_drive) {
        this.is_store_test_drive = is_store_test_drive;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
