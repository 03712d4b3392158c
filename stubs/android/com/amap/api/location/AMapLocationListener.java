// Stand-in for the AMap location SDK (com.amap.api.location, a location device service), written from the app's calls:
// hears the client's fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
