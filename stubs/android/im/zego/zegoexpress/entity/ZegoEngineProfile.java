// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// what the engine is created with.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public ZegoScenario scenario;
    public Application application;
}
