// Stand-in for the Baidu map SDK (not served by any registry here; a renderer, so nothing is drawn):
// a change of the map's status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
