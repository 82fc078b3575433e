/*
 * Stores one vehicle's annual-inspection record as nine string fields with plain getters and
 * setters. Every value, including ids, dates and seat count, is kept as raw text, so no parsing,
 * validation or conversion happens here. Unset fields come back as null.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespCarAnnualInfo implements Serializable {
    private String id;
    /**
     * Here user_id is a String, while RespUserCar stores user_id as an int.
     */
    private String user_id;
    private String license_plate;
    /**
     * Kept as the text received; nothing here checks or parses its date format.
     */
    private String registered_date;
    private String seating;
    private String dueto;
    private String nj_dq;
    private String type;
    private String nj_kbl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getRegistered_date() {
        return registered_date;
    }

    public void setRegistered_date(String registered_date) {
        this.registered_date = registered_date;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getDueto() {
        return dueto;
    }

    public void setDueto(String dueto) {
        this.dueto = dueto;
    }

    /**
     * Returns null when unset, unlike RespUserCar.getNj_dq, which substitutes "0" for a null or
     * empty value.
     */
    public String getNj_dq() {
        return nj_dq;
    }

    public void setNj_dq(String nj_dq) {
        this.nj_dq = nj_dq;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNj_kbl() {
        return nj_kbl;
    }

    public void setNj_kbl(String nj_kbl) {
        this.nj_kbl = nj_kbl;
    }
}
