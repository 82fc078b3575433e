/*
 * Read-only detail of an order for write-off. It holds the order number, goods name and image,
 * prices, a code, store id, address and coordinates, nickname, add_time and destroy_time.
 * order_status is the only int; every other field is a string.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespScoreOrderWriteOffDetails implements Serializable {

    private String add_time;
    private String address;
    private String code;
    private String destroy_time;
    private String goods_name;
    private String img;
    private String lat;
    /**
     * lat and lon are strings and need parsing before map use.
     */
    private String lon;
    private String nickname;
    private String order_sn;
    private int order_status;
    private String shop_price;
    private String store_id;
    /**
     * shop_price and total_shop_price are both strings, so checks on totals need parsing.
     */
    private String total_shop_price;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getDestroy_time() {
        return destroy_time;
    }

    public String getGoods_name() {
        return goods_name;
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

    public String getNickname() {
        return nickname;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getTotal_shop_price() {
        return total_shop_price;
    }
}
