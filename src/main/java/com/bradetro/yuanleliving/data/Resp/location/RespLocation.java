/*
 * Holds a longitude/latitude pair that Gson fills from JSON and that Android can pass between
 * components as a Parcel. writeToParcel, readFromParcel and the Parcel constructor all use the
 * same order, longitude then latitude, and must stay in step because a Parcel carries no field
 * names.
 */
package com.bradetro.yuanleliving.data.Resp.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RespLocation implements Parcelable {
    /**
     * Gson reads this from "lon", "lng" or "longitude"; when it writes JSON it uses "lon".
     */
    @SerializedName(value = "lon", alternate = {"lng", "longitude"})
    public double lon;
    /**
     * Gson accepts "lat" or "latitude"; a missing key leaves the default 0.0.
     */
    @SerializedName(value = "lat", alternate = {"latitude"})
    public double lat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
    }

    public void readFromParcel(Parcel source) {
        this.lon = source.readDouble();
        this.lat = source.readDouble();
    }

    public RespLocation() {
    }

    protected RespLocation(Parcel in) {
        this.lon = in.readDouble();
        this.lat = in.readDouble();
    }

    public static final Parcelable.Creator<RespLocation> CREATOR = new Parcelable.Creator<RespLocation>() {
        @Override
        public RespLocation createFromParcel(Parcel source) {
            return new RespLocation(source);
        }

        @Override
        public RespLocation[] newArray(int size) {
            return new RespLocation[size];
        }
    };
}
