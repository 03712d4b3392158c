/*
 * Adds no members; the inherited Umeng WXCallbackActivity handles every callback.
 */
package com.dorrivik.cityhome.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity   {
}
