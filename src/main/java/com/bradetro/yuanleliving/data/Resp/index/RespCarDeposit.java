/*
 * Wraps a single deposit value that is kept as a string, so this class applies no numeric parsing.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespCarDeposit implements Serializable {
    private String car_deposit;

    public String getCar_deposit() {
        return car_deposit;
    }

    public void setCar_deposit(String car_deposit) {
        this.car_deposit = car_deposit;
    }
}
