// Stand-in for the AMap location SDK (com.amap.api.location, a location device service), written from the app's calls:
// on start it reports, on the main thread, the position set in the system properties
// cityhome.location.lat / cityhome.location.lng (a city centre when they are not set).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                AMapLocation fix = new AMapLocation("lbs");
                fix.setLatitude(Double.parseDouble(System.getProperty("cityhome.location.lat", "30.67")));
                fix.setLongitude(Double.parseDouble(System.getProperty("cityhome.location.lng", "104.06")));
                fix.setTime(System.currentTimeMillis());
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
