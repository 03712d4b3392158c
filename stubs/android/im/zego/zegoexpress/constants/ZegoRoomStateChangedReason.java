// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// why a room state changed.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    KICK_OUT
}
