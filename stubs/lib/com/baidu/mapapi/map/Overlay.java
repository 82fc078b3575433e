// Stand-in for the Baidu map SDK (not served by any registry here; a renderer, so nothing is drawn):
// something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
