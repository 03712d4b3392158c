// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// a broadcast message; the app only names the type, it sends none.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
}
