/*
 * Holds the parts of an address (nation, province, city and county with their codes, road, nearby
 * point of interest) and three distances, filled by field name and passable as a Parcel. The
 * twelve strings and then the three doubles are written and read in one fixed order.
 * writeToParcel, readFromParcel and the Parcel constructor must list them the same way, because a
 * Parcel has no field names and one mismatch shifts every value after it.
 */
package com.bradetro.yuanleliving.data.Resp.location;

import android.os.Parcel;
import android.os.Parcelable;

public class RespLocationExtra implements Parcelable {
    public String address;
    public String nation;
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String poi;
    public String poi_position;
    public String address_position;
    public String road;
    /**
     * These three are doubles; a missing JSON key leaves 0.0, so a zero distance cannot be told
     * apart from an absent one.
     */
    public double road_distance;
    public double poi_distance;
    public double address_distance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.nation);
        dest.writeString(this.province);
        dest.writeString(this.province_code);
        dest.writeString(this.city);
        dest.writeString(this.city_code);
        dest.writeString(this.county);
        dest.writeString(this.county_code);
        dest.writeString(this.poi);
        dest.writeString(this.poi_position);
        dest.writeString(this.address_position);
        dest.writeString(this.road);
        // The doubles go last, after all twelve strings, and both readers consume them in that
        // same place.
        dest.writeDouble(this.road_distance);
        dest.writeDouble(this.poi_distance);
        dest.writeDouble(this.address_distance);
    }

    /**
     * Overwrites every field of this existing instance from the Parcel, in writeToParcel's order,
     * instead of making a new object as CREATOR does.
     */
    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        this.nation = source.readString();
        this.province = source.readString();
        this.province_code = source.readString();
        this.city = source.readString();
        this.city_code = source.readString();
        this.county = source.readString();
        this.county_code = source.readString();
        this.poi = source.readString();
        this.poi_position = source.readString();
        this.address_position = source.readString();
        this.road = source.readString();
        this.road_distance = source.readDouble();
        this.poi_distance = source.readDouble();
        this.address_distance = source.readDouble();
    }

    public RespLocationExtra() {
    }

    protected RespLocationExtra(Parcel in) {
        this.address = in.readString();
        this.nation = in.readString();
        this.province = in.readString();
        this.province_code = in.readString();
        this.city = in.readString();
        this.city_code = in.readString();
        this.county = in.readString();
        this.county_code = in.readString();
        this.poi = in.readString();
        this.poi_position = in.readString();
        this.address_position = in.readString();
        this.road = in.readString();
        this.road_distance = in.readDouble();
        this.poi_distance = in.readDouble();
        this.address_distance = in.readDouble();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<RespLocationExtra> CREATOR = new Parcelable.Creator<RespLocationExtra>() {
        @Override
        public RespLocationExtra createFromParcel(Parcel source) {
            return new RespLocationExtra(source);
        }

        @Override
        public RespLocationExtra[] newArray(int size) {
            return new RespLocationExtra[size];
        }
    };
}
