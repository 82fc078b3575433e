/*
 * Serializable holder for one appointment record: ids of the car, store and linked order, status
 * codes, display strings and a deposit amount, each with a plain getter and setter. Int fields
 * read as 0 when never set, so 0 cannot be told apart from a missing id or status; string fields
 * read as null.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespAppoint implements Serializable {

    /**
     * These int ids, and order_id below, default to 0 rather than null.
     */
    private int id;
    private int car_id;
    private int type;
    private int stores_id;
    private int status;
    /**
     * Codes, names and image values are strings and stay null until set.
     */
    private String yy_code;
    private String car_name;
    private String img;
    private String store;
    private int order_id;
    //需付定金
    private String car_deposit;
    //支付时间
    private String paytwo_time;
    //订单状态
    private int order_status;
    /**
     * is_door is an int like status and order_status; no value range is checked here.
     */
    private int is_door;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStores_id(int stores_id) {
        this.stores_id = stores_id;
    }

    public int getStores_id() {
        return stores_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setYy_code(String yy_code) {
        this.yy_code = yy_code;
    }

    public String getYy_code() {
        return yy_code;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStore() {
        return store;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * The deposit is a String, so any arithmetic on it needs parsing first.
     */
    public String getCar_deposit() {
        return car_deposit;
    }

    public void setCar_deposit(String car_deposit) {
        this.car_deposit = car_deposit;
    }

    public String getPaytwo_time() {
        return paytwo_time;
    }

    public void setPaytwo_time(String paytwo_time) {
        this.paytwo_time = paytwo_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getIs_door() {
        return is_door;
    }

    public void setIs_door(int is_door) {
        this.is_door = is_door;
    }
}
