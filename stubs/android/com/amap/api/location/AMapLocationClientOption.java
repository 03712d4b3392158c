// Stand-in for the AMap location SDK (com.amap.api.location, a location device service), written from the app's calls:
// the client's settings; this client reports one fix per start whatever they say.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public long interval = 2000;
    public long httpTimeOut = 30000;
    public boolean isOnceLocation;

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
