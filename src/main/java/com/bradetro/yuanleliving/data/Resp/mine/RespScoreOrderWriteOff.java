/*
 * Serializable holder for one order row: order id and number, goods, user and store ids, nickname,
 * total price, status, add time, image and goods name, each with a plain setter and getter. Ids
 * and status are ints that read 0 when unset; the rest are strings that read null.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespScoreOrderWriteOff implements Serializable {


    private int order_id;
    private String order_sn;
    private int goods_id;
    private int user_id;
    private String nickname;
    /**
     * The total price is a String, so sums or comparisons need parsing first.
     */
    private String total_shop_price;
    /**
     * order_status is a bare int code; this class checks no range.
     */
    private int order_status;
    private int store_id;
    /**
     * add_time is a plain String; no date format is parsed or checked here.
     */
    private String add_time;
    private String img;
    private String goods_name;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setTotal_shop_price(String total_shop_price) {
        this.total_shop_price = total_shop_price;
    }

    public String getTotal_shop_price() {
        return total_shop_price;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
