/*
 * Receives intents from the WeChat SDK, hands them to an IWXAPI with this activity as event
 * handler, and turns pay results into events. onCreate builds the api and processes the launch
 * intent, and onNewIntent reuses that api for intents that arrive while the activity is alive.
 * onResp publishes EventPayStatus on RxBus, true for success and false for error or cancel, then
 * closes the screen.
 */
package com.dorrivik.cityhome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belrovio.LogUtils;
import com.dorrivik.cityhome.event.EventPayStatus;
import com.dorrivik.cityhome.utils.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Kept in a field because onNewIntent calls handleIntent on this same instance.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent (Intent intent ) {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls return this one, not the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only pay responses are handled; codes other than 0, -1 and -2 send no event and only
        // close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // finish() only requests closing, so the toast and event below still run.
                    finish();
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    RxBus.getDefault().send(new EventPayStatus(true));
                    break;
                case -1:
                    LogUtils.e("TAG", "WXPayEntryActivity: 配置信息错误：appId和应用签名");
                    RxBus.getDefault().send(new EventPayStatus(false));
                    finish();
                    break;
                case -2:
                    finish();
                    LogUtils.e("TAG", "WXPayEntryActivity: 支付取消");
                    RxBus.getDefault().send(new EventPayStatus(false));
                    break;
                default:
                    finish();
                    break;
            }
        }
    }
}
