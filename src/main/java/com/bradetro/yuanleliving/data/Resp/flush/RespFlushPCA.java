/*
 * Holds a province, city and district selection in one of two forms, chosen by the constructor
 * used. Each constructor fills only its own fields and leaves the other set null.
 */
package com.bradetro.yuanleliving.data.Resp.flush;

import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;

public class RespFlushPCA {
    public RespAddressCode province,city,area;
    public String provinceName,cityName,districtName,area_code;


    /**
     * Fills only the three RespAddressCode fields, so the name fields and area_code stay null.
     */
    public RespFlushPCA(RespAddressCode province, RespAddressCode city, RespAddressCode area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    /**
     * Fills only the name strings and area_code, so province, city and area stay null.
     */
    public RespFlushPCA(String provinceName, String cityName, String districtName,String area_code) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.area_code = area_code;
    }
}
