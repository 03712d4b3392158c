// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native map renderer), written from the app's calls:
// a circle on the map; the app only names the type.
package com.amap.api.maps.model;

public class Circle {
}
