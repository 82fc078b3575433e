/*
 * Read-only detail of one shop: name, address, phone, description, type name and icon,
 * coordinates, distance and a list of image strings. Every scalar is a string, so coordinates and
 * distance need parsing before numeric use.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespPartnerShopDetails implements Serializable {

    private String content;
    private String distance;
    /**
     * May be null until filled; check it before iterating to show images.
     */
    private List<String> images;
    private String lat;
    private String lon;
    private String shop_address;
    private String shop_name;
    private String tel;
    private String type_icon;
    private String type_name;

    public String getContent() {
        return content;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTel() {
        return tel;
    }

    public String getType_icon() {
        return type_icon;
    }

    public String getType_name() {
        return type_name;
    }
}
