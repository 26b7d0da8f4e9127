/*
 * Opens MyTop1MemberInfoActivity when its view is clicked, passing the activity's profile object
 * as a Serializable extra and setting the slide-left animation pair through Coordinates before the
 * screen starts.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class MemberInfoClickListener implements View.OnClickListener {
	
	final MyTop1Activity activity;

    MemberInfoClickListener(MyTop1Activity activity) {
    	
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	
        // The new Intent is kept in the activity's shared intent field, replacing whatever a
        // previous click stored there.
        activity.intent = new Intent(activity, MyTop1MemberInfoActivity.class);
        
        Bundle bundle = new Bundle();
        
        // The member screen receives whatever profile holds at click time, whether loaded
        // or not.
        bundle.putSerializable("CustomerDetail", 
        		activity.profile);
        
        activity.intent.putExtras(bundle);
        
        Coordinates.setOffset(
        		R.anim.slide_left_in, 
        		R.anim.slide_left_out);
        
        activity.startActivity(activity.intent);
        
    }

}
