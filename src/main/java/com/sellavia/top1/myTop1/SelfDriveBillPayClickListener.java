/*
 * Packs the loaded self-drive bill, the customer detail and the order number into a Bundle and
 * starts the CopyOfExternalPartner screen with a push-up animation.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.R;

/**
 * Opens the payment screen for a self-drive bill. bill and customerDetail must already be
 * loaded; if either is null, this throws before the screen starts.
 */
final class SelfDriveBillPayClickListener implements OnClickListener {
	
	final MyTop1SelfDriveBillActivity activity;

    SelfDriveBillPayClickListener(MyTop1SelfDriveBillActivity activity) {
    	
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The Intent is stored in the activity's shared intent field.
        activity.intent = new Intent(activity, CopyOfExternalPartner.class);
        
        Bundle bundle = new Bundle();
        
        bundle.putSerializable("CustomerDetail", 
        		activity.customerDetail);
        
        bundle.putString("StoreName", activity.bill.getFuelType());
        
        // Two amounts travel separately: Amountpay from getOriginalPrice and needPay from
        // getMarketPrice.
        bundle.putDouble("Amountpay", 
        		activity.bill.getOriginalPrice());
        
        bundle.putString("PreTime", activity.bill.getEngine());
        
        bundle.putString("ReturnTime", activity.bill.getDrive());
        
        bundle.putString("orderSN", activity.orderSn);
        
        // The order type is fixed at 01 for this self-drive path; the shuttle listener sends 02.
        bundle.putString("orderType", "01");
        
        bundle.putDouble("needPay", 
        		activity.bill.getMarketPrice());
        
        bundle.putInt("CardCount", activity.customerDetail.getAge());
        
        activity.intent.putExtras(bundle);
        
        activity.startActivity(activity.intent);
        
        // Called straight after startActivity so the push-up animation applies to this screen
        // change.
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.hold);
    }


}
