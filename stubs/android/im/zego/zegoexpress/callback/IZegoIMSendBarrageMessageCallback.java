// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// result of one engine call.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBarrageMessageCallback {
    void onIMSendBarrageMessageResult(int errorCode, String messageID);
}
