/*
 * Read-only location entry with name, address, distance and coordinates. Every field is a string,
 * so any numeric use, such as sorting by distance, needs parsing first.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespChargingPile implements Serializable {

    private String address;
    private String distance;
    private String lat;
    private String lon;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }
}
