// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// how video fits a view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FILL
}
