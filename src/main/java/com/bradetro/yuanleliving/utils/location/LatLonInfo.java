/*
 * Holds one coordinate pair and makes it Parcelable so it can travel in Intents and Bundles;
 * writeToParcel, the Parcel constructor and readFromParcel all use the same order, longitude then
 * latitude, and must stay in step.
 */
package com.bradetro.yuanleliving.utils.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLonInfo implements Parcelable {
    public double longitude;
    public double latitude;

    /**
     * Takes longitude first, the reverse of the lat, lng order used by the location helpers in
     * this package.
     */
    public LatLonInfo(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    public void readFromParcel(Parcel source) {
        longitude = source.readDouble();
        latitude = source.readDouble();
    }

    protected LatLonInfo(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    public static final Creator<LatLonInfo> CREATOR = new Creator<LatLonInfo>() {
        @Override
        public LatLonInfo createFromParcel(Parcel in) {
            return new LatLonInfo(in);
        }

        @Override
        public LatLonInfo[] newArray(int size) {
            return new LatLonInfo[size];
        }
    };
}
