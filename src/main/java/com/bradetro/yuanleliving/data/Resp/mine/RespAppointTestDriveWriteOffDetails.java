/*
 * Read-only detail of a test-drive record for write-off. It holds car name, time, image, the drive
 * member's name, the nickname and mobile, and int is_door and status codes that read 0 when not
 * filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespAppointTestDriveWriteOffDetails implements Serializable {

    private String add_time;
    private String car_name;
    private String drive_member_name;
    private String img;
    private int is_door;
    private String mobile;
    private String nickname;
    private int status;

    public String getAdd_time() {
        return add_time;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getDrive_member_name() {
        return drive_member_name;
    }

    public String getImg() {
        return img;
    }

    public int getIs_door() {
        return is_door;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }
}
