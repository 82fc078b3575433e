/*
 * Serializable, read-only record of one order. Time, address, goods name, image, order number and
 * total price stay as the strings received, while the id and status are ints. No field has a
 * setter.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespUserScoreOrder implements Serializable {

    private String add_time;
    private String address;
    private String goods_name;
    private String img;
    private int order_id;
    private String order_sn;
    /**
     * An int that is 0 if never filled; nothing here gives any status value a meaning.
     */
    private int order_status;
    /**
     * Held as a String, so it has to be parsed before any arithmetic.
     */
    private String total_shop_price;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImg() {
        return img;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getTotal_shop_price() {
        return total_shop_price;
    }
}
