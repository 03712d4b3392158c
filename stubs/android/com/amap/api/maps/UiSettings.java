// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native map renderer), written from the app's calls:
// the map's controls; this map draws none of them.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
