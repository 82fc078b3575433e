/*
 * Describes one shop as a serializable bean: integer id, type and rebate values alongside name,
 * logo, address, type label, icon and discount strings. Getters and setters only store and return
 * values, so the class does no rebate or discount arithmetic. Unset strings stay null and unset
 * ints stay 0.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespHomePartner implements Serializable {

    private int shop_id;
    private String shop_name;
    private String shop_logo;
    /**
     * An integer code that the class itself does not interpret; type_name and type_icon are stored
     * separately and are not derived from it.
     */
    private int shop_type;
    /**
     * Held as an int, while discount is held as a string, so the two values need different
     * handling wherever they are used.
     */
    private int rebate;
    private String shop_address;
    private String type_name;
    private String type_icon;
    private String discount;

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public int getRebate() {
        return rebate;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getType_icon() {
        return type_icon;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
