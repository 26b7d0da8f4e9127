/*
 * Sends the loaded shuttle order, the customer detail and the order number in a Bundle to the
 * CopyOfExternalPartner screen, which opens with a push-up animation.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.R;

final class ShuttleBillPayClickListener implements OnClickListener {
	
	final MyTop1ShuttleBillActivity activity;

    ShuttleBillPayClickListener(MyTop1ShuttleBillActivity activity) {
    	
        super();

        this.activity = activity;
    }

    /**
     * 点击支付，打开第三方支付
     */
    @Override
    public final void onClick(View view) {

    	// This needs order and detail from a successful load. If either is null, this
    	// throws before the payment screen opens.
    	activity.intent = new Intent(activity, CopyOfExternalPartner.class);

		Bundle bundle = new Bundle();
		
		bundle.putSerializable("CustomerDetail", activity.detail);
	
		bundle.putString("GetOnCity", activity.order.getTimezone());
	
		bundle.putString("GetOnArea", activity.order.getVersion());
	
		bundle.putString("ProductClass", activity.order.getSeller());
	
		bundle.putString("PreTime", activity.order.getFormat());
	
		bundle.putString("orderSN", activity.orderSn);
		
		// The order type is fixed at 02 here, matching the shuttle case, while the self-drive
		// listener sends 01.
		bundle.putString("orderType", "02");
		
		// needPay comes from getHighPrice; no separate Amountpay key is sent on this path.
		bundle.putDouble("needPay", activity.order.getHighPrice());
		
		bundle.putInt("CardCount", activity.detail.getAge());
		
		activity.intent.putExtras(bundle);
		
		activity.startActivity(activity.intent);
			
		// Called right after startActivity so the push-up animation applies to this change.
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.hold);

	}  

}
