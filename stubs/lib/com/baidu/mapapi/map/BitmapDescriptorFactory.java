// Stand-in for the Baidu map SDK (not served by any registry here; a renderer, so nothing is drawn):
// makes marker icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
