package com.bradetro.yuanleliving.data.Resp.flush;

import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;

/**
 * The two constructors fill disjoint fields. The first sets only the three RespAddressCode
 * objects, and the second sets only the four strings. Whichever set was not filled stays null, so
 * readers must check which form they got.
 */
public class RespFlushPCA {
    public RespAddressCode province,city,area;
    public String p,c,a,area_code;


    public RespFlushPCA(RespAddressCode province, RespAddressCode city, RespAddressCode area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public RespFlushPCA(String p, String c, String a,String area_code) {
        this.p = p;
        this.c = c;
        this.a = a;
        this.area_code = area_code;
    }
}
