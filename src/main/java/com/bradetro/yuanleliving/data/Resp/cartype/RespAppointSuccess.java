package com.bradetro.yuanleliving.data.Resp.cartype;

import java.io.Serializable;

public class RespAppointSuccess implements Serializable {
    /** Booking id, the "id" sent to Car/testDriveDetails. */
    private int id;
    private String car_name;
    /** Car picture url. */
    private String img;
    /** Name of the store or service point. */
    private String store;
    /** Address of that store. */
    private String address;
    /** 1 at the store (到店), otherwise at a service point (网点). */
    private int type;
    /** 1 when the car is brought to the user's door. */
    private int is_door;
    /** 1 waiting for the test drive, otherwise done. */
    private int status;
    /** When the booking was made. */
    private String add_time;
    /** Booking QR code image url, scanned by the store to confirm the drive. */
    private String yy_code;

    public int getId() {
        return id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getImg() {
        return img;
    }

    public String getStore() {
        return store;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getIs_door() {
        return is_door;
    }

    public int getStatus() {
        return status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getYy_code() {
        return yy_code;
    }
}
