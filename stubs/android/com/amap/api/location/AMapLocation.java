// Stand-in for the AMap location SDK (com.amap.api.location, a location device service), written from the app's calls:
// one fix; there is no geocoder here, so the address parts are empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0: a good fix. */
    public int getErrorCode() {
        return 0;
    }

    public String getAddress() {
        return "";
    }

    public String getStreet() {
        return "";
    }
}
