// Stand-in for the Baidu map SDK (not served by any registry here; a renderer, so nothing is drawn):
// makes status changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
