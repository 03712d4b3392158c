// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// the engine's use case.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
