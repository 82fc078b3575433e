/*
 * Pairs an integer is_set_car value with an optional RespUserCar.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespIndexUserCar implements Serializable {
    /**
     * An int the class never interprets; it defaults to 0, and carinfo may still be null whatever
     * this holds.
     */
    private int is_set_car;

    private RespUserCar carinfo;

    public int getIs_set_car() {
        return is_set_car;
    }

    public void setIs_set_car(int is_set_car) {
        this.is_set_car = is_set_car;
    }

    public RespUserCar getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(RespUserCar carinfo) {
        this.carinfo = carinfo;
    }
}
