// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// the view a stream would be drawn on (no video here).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
