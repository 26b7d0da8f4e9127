package com.sellavia.top1.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MainBannerClickListener implements View.OnClickListener {

    final MainBannerAdapter adapter;

    MainBannerClickListener(MainBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View paramView) {
        // The link is chosen by spareCounter, not by the clicked view, so it follows the page last
        // selected or scrolled to. Only values 0 to 3 open AdViewActivity, and others do nothing.
        switch (adapter.activity.spareCounter){
            case 0:
            adapter.activity.currentLinkUrl = adapter.activity.firstLinkUrl;
            adapter.activity.pendingIntent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.savedState = new Bundle();
            // Each case copies its slot into currentLinkUrl and savedState and passes it under
            // "URL". A slot ShowActivityLoader has not filled yet is sent as it stands.
            adapter.activity.savedState.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.pendingIntent.putExtras(adapter.activity.savedState);
            adapter.activity.startActivity(adapter.activity.pendingIntent);
            break;
            case 1:
            adapter.activity.currentLinkUrl = adapter.activity.secondLinkUrl;
            adapter.activity.pendingIntent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.savedState = new Bundle();
            adapter.activity.savedState.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.pendingIntent.putExtras(adapter.activity.savedState);
            adapter.activity.startActivity(adapter.activity.pendingIntent);
            break;
            case 2:
            adapter.activity.currentLinkUrl = adapter.activity.thirdLinkUrl;
            adapter.activity.pendingIntent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.savedState = new Bundle();
            adapter.activity.savedState.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.pendingIntent.putExtras(adapter.activity.savedState);
            adapter.activity.startActivity(adapter.activity.pendingIntent);
            break;
            case 3:
            adapter.activity.currentLinkUrl = adapter.activity.fourthLinkUrl;
            adapter.activity.pendingIntent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.savedState = new Bundle();
            adapter.activity.savedState.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.pendingIntent.putExtras(adapter.activity.savedState);
            adapter.activity.startActivity(adapter.activity.pendingIntent);
            break;
        }
    }
}
