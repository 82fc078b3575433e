/*
 * Stores one user's car record as a serializable bean that holds identifiers, owner, model,
 * mileage, dates and status values. Most fields are plain strings, with user_id, is_default and
 * is_new held as ints that default to 0. Three getters, for bx_dq, nj_dq and wz_count, replace a
 * null or empty value with "0", while their setters store the value unchanged, so the stored field
 * and the returned value can differ. Every other getter returns exactly what was set, including
 * null.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import android.text.TextUtils;

import java.io.Serializable;

public class RespUserCar implements Serializable {
    /**
     * id is a String, unlike the integer user_id.
     */
    private String id;
    private int user_id;
    private String license_plate;
    private String car_owner;
    private String car_image;
    private String car_models;
    private String car_mileage;
    private String buy_time;
    private String address;
    private String engine_no;
    private String car_vin;
    private String registered_date;
    private String insurance_expire;
    private String seating;
    private String bx_dq;
    private String nj_dq;
    private int is_default;
    private int is_new;
    private String wz_count;

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getCar_mileage() {
        return car_mileage;
    }

    public void setCar_mileage(String car_mileage) {
        this.car_mileage = car_mileage;
    }

    public String getCar_models() {
        return car_models;
    }

    public void setCar_models(String car_models) {
        this.car_models = car_models;
    }

    public String getCar_image() {
        return car_image;
    }

    public void setCar_image(String car_image) {
        this.car_image = car_image;
    }

    public String getBx_dq() {
        // TextUtils.isEmpty is true for both null and "", so either one returns "0". A
        // whitespace-only value such as " " is not empty and is returned unchanged.
        return TextUtils.isEmpty(bx_dq) ? "0" : bx_dq;
    }

    /**
     * Stores the value unchanged; after setBx_dq("") the field holds "" but getBx_dq returns "0".
     */
    public void setBx_dq(String bx_dq) {
        this.bx_dq = bx_dq;
    }

    public String getNj_dq() {
        // Same fallback as getBx_dq: null or "" gives "0", and any other string, such as "15", is
        // returned as it is.
        return TextUtils.isEmpty(nj_dq) ? "0" : nj_dq;
    }


    public void setNj_dq(String nj_dq) {
        this.nj_dq = nj_dq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getCar_owner() {
        return car_owner;
    }

    public void setCar_owner(String car_owner) {
        this.car_owner = car_owner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInsurance_expire() {
        return insurance_expire;
    }

    public void setInsurance_expire(String insurance_expire) {
        this.insurance_expire = insurance_expire;
    }

    public String getCar_vin() {
        return car_vin;
    }

    public void setCar_vin(String car_vin) {
        this.car_vin = car_vin;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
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

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getWz_count() {
        // Returns "0" for a null or empty count, so callers get a string without a null check; it
        // is not parsed or checked to be numeric, so "abc" comes back unchanged.
        return TextUtils.isEmpty(wz_count) ? "0" : wz_count;
    }

    public void setWz_count(String wz_count) {
        this.wz_count = wz_count;
    }
}
