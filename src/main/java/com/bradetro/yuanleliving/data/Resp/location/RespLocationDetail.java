/*
 * Holds one address result: the formatted text, its coordinates as a RespLocation and the
 * breakdown as a RespLocationExtra, filled by Gson and passable as a Parcel. The two nested
 * objects are written with writeParcelable and read back with each class's own loader, in the
 * fixed order address, location, extra. A null nested object is written as null and read back as
 * null.
 */
package com.bradetro.yuanleliving.data.Resp.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RespLocationDetail implements Parcelable {
    @SerializedName("formatted_address")
    public String address;
    public RespLocation location;
    /**
     * Gson takes the breakdown from the addressComponent key and the address text from
     * formatted_address, not from the field names.
     */
    @SerializedName("addressComponent")
    public RespLocationExtra extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.extra, flags);
    }

    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        // The class loader lets the Parcel find RespLocation's CREATOR. This order must match
        // writeToParcel, or location and extra would be read from each other's bytes.
        this.location = source.readParcelable(RespLocation.class.getClassLoader());
        this.extra = source.readParcelable(RespLocationExtra.class.getClassLoader());
    }

    public RespLocationDetail() {
    }

    protected RespLocationDetail(Parcel in) {
        this.address = in.readString();
        this.location = in.readParcelable(RespLocation.class.getClassLoader());
        this.extra = in.readParcelable(RespLocationExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<RespLocationDetail> CREATOR = new Parcelable.Creator<RespLocationDetail>() {
        @Override
        public RespLocationDetail createFromParcel(Parcel source) {
            return new RespLocationDetail(source);
        }

        @Override
        public RespLocationDetail[] newArray(int size) {
            return new RespLocationDetail[size];
        }
    };
}
