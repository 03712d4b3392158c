// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// a user in a room.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
