// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written from the app's calls:
// the screen the WeChat app would return to; with no WeChat app here it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
