// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// one chat (barrage) message and its sender.
package im.zego.zegoexpress.entity;

public class ZegoBarrageMessageInfo {
    public String message;
    public ZegoUser fromUser;
}
