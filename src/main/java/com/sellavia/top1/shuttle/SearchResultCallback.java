/*
 * Handles search messages on the handler's thread: what 1 shows the suggestions, and any other
 * value, such as 0, is consumed without any action.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

final class SearchResultCallback implements Handler.Callback {
	
	final ShuttleSearchAddressActivity activity;
	
	SearchResultCallback(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showSuggestions();
			break;
		}

		return true;
	}

}
