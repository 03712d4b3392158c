// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
    public String token;
}
