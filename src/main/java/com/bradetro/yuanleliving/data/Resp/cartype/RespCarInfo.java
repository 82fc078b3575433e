/*
 * Carries summary data for one car: an integer id plus name, price, purchasing and inventory
 * strings and a list of image strings. Prices and stock are kept as text, so this class does no
 * numeric parsing or formatting. Fields left unset stay null, or 0 for the id.
 */
package com.bradetro.yuanleliving.data.Resp.cartype;

import java.io.Serializable;
import java.util.List;

public class RespCarInfo implements Serializable {

    private int car_id;
    private String car_name;
    private String car_price;
    private String purchasing;
    /**
     * A plain list of image strings, unlike the image classes in this package that pair each image
     * with an id.
     */
    private List<String> img;

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getImg() {
        return img;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getCar_price() {
        return car_price;
    }

    public String getPurchasing() {
        return purchasing;
    }

    public void setPurchasing(String purchasing) {
        this.purchasing = purchasing;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    /**
     * Declared after its accessors; field order in the class body has no effect on how the getter
     * and setter work.
     */
    private String inventory;
}
