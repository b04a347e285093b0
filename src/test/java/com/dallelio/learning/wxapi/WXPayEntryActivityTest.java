/*
 * Robolectric test checking that the payment entry activity turns a pay response into a broadcast
 * intent that carries its error code.
 */
package com.dallelio.learning.wxapi;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@Test
	public void broadcastsPayResult() {
		WXPayEntryActivity activity = Robolectric.setupActivity(WXPayEntryActivity.class);
		PayResp resp = new PayResp();
		// -2 differs from the getIntExtra default of 0, so the final assertion proves the extra
		// was actually set.
		resp.errCode = -2;
		activity.onResp(resp);
		// Index 0 assumes the activity sends no broadcast before onResp's.
		var result = Shadows.shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(activity.getPackageName() + ".weixinpay", result.getAction());
		assertEquals(-2, result.getIntExtra("errCode", 0));
	}
}
