/*
 * Plain holder for one point of interest: names, type, address, region names and codes, with its
 * coordinates kept as one lonlat string rather than numbers.
 */
package com.bradetro.yuanleliving.data.Resp.location;

public class RespPoiDetail {
    public String hotPointID;
    public String name;
    public String typeCode;
    public String typeName;
    public String address;
    public String lonlat;
    public String poiType;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String county;
    public String countyCode;
    public String source;

}
