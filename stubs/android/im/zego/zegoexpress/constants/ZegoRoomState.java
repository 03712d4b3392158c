// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// connection state of a room.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTED
}
