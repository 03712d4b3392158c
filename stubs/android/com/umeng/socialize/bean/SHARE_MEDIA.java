// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written from the app's calls:
// the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
