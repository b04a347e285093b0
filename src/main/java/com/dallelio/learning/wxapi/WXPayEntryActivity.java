/*
 * Receives WeChat SDK callbacks, logs each payment result and rebroadcasts its error code within
 * this app before closing. The API handle built in onCreate is reused when a later intent arrives
 * through onNewIntent.
 */
package com.dallelio.learning.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI mWxApi;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWxApi = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
		mWxApi.handleIntent(getIntent(), this);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this delivery rather than the
		// launching one.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
	}


	/**
	 * Incoming requests are ignored; only responses are handled.
	 */
	public void onReq(BaseReq req) {
	}

	public void onResp(BaseResp resp) {
		Log.e("wxPay", String.valueOf(resp.errCode));
		Log.e("wxPay", String.valueOf(resp.errStr));

		// Forward the payment result to the app as a broadcast
		Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		// Receivers must register this exact action, e.g. "com.dallelio.learning.weixinpay".
		intent.setAction(getPackageName() + ".weixinpay");
		// Limits delivery to receivers in this app's own package.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		// Closes the activity once the result has been forwarded.
		finish();
	}
}
