// Stand-in for the Baidu map SDK (not served by any registry here; a renderer, so nothing is drawn):
// a marker icon, kept as the drawable resource it came from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
