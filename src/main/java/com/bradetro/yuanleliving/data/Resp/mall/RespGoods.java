/*
 * Describes a goods entry that can also carry car data: ids, names, prices, image, a buy flag and
 * a value list of RespCarCanshu parameter nodes. goods_name and shop_price have setters;
 * everything else stays as filled.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;

import java.io.Serializable;
import java.util.List;

public class RespGoods implements Serializable {

    private int car_id;
    private int car_label;
    private String car_list_show;
    private String car_name;
    /**
     * car_price and shop_price are strings, so totals or comparisons need parsing.
     */
    private String car_price;
    private int goods_id;
    private String goods_name;
    private String img;
    /**
     * An int flag that reads 0 when not filled.
     */
    private int is_buy;
    private String shop_price;
    /**
     * Reuses the nested RespCarCanshu type, so each entry may hold child lists of its own; null
     * until filled.
     */
    private List<RespCarCanshu> value;

    public int getCar_id() {
        return car_id;
    }

    public int getCar_label() {
        return car_label;
    }

    public String getCar_list_show() {
        return car_list_show;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_price() {
        return car_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public List<RespCarCanshu> getValue() {
        return value;
    }
}
