// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// result of one engine call.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
