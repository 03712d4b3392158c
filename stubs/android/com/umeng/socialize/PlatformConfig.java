// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written from the app's calls:
// platform keys, accepted and unused since no platform app is here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
