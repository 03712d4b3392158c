// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// whether users or streams joined or left.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
