// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// state of a played stream.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
