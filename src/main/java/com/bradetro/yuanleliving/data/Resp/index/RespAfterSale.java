/*
 * Describes one service location with address, phone, hours, coordinates and distance, plus a
 * selected flag for list state. Name, address, tel and selected have setters, so those can be
 * changed after loading while the rest stay as received.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespAfterSale implements Serializable {

    private String address;
    private String car_name;
    /**
     * Kept as text, so sorting or comparing by distance needs parsing first.
     */
    private String distance;
    private int id;
    private String img;
    /**
     * Latitude and longitude are strings; parse them before using them as numbers.
     */
    private String lat;
    private String lon;
    private String name;
    private String tel;
    private String work_time;
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWork_time() {
        return work_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
