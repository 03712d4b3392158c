// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// state of the published stream.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
