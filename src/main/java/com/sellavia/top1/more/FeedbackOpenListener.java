package com.sellavia.top1.more;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.cache.Coordinates;

final class FeedbackOpenListener implements View.OnClickListener {
		final MoreActivity activity;
	
		FeedbackOpenListener(MoreActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public final void onClick(View view) {
			this.activity.intent = new Intent(this.activity, MoreFeedbackActivity.class); 
			
			Coordinates.setOffset(2130968585, 2130968586);
			this.activity.startActivity(this.activity.intent);
		}
	}
