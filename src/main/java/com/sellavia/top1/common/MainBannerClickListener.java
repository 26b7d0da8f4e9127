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
        // The link is chosen by currentBanner, not by the clicked view, so it follows the page last
        // selected or scrolled to. Only values 0 to 3 open AdViewActivity, and others do nothing.
        switch (adapter.activity.currentBanner){
            case 0:
            adapter.activity.currentLinkUrl = adapter.activity.firstLinkUrl;
            adapter.activity.intent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.extras = new Bundle();
            // Each case copies its slot into currentLinkUrl and extras and passes it under
            // "URL". A slot ShowActivityLoader has not filled yet is sent as it stands.
            adapter.activity.extras.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.intent.putExtras(adapter.activity.extras);
            adapter.activity.startActivity(adapter.activity.intent);
            break;
            case 1:
            adapter.activity.currentLinkUrl = adapter.activity.secondLinkUrl;
            adapter.activity.intent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.extras = new Bundle();
            adapter.activity.extras.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.intent.putExtras(adapter.activity.extras);
            adapter.activity.startActivity(adapter.activity.intent);
            break;
            case 2:
            adapter.activity.currentLinkUrl = adapter.activity.thirdLinkUrl;
            adapter.activity.intent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.extras = new Bundle();
            adapter.activity.extras.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.intent.putExtras(adapter.activity.extras);
            adapter.activity.startActivity(adapter.activity.intent);
            break;
            case 3:
            adapter.activity.currentLinkUrl = adapter.activity.fourthLinkUrl;
            adapter.activity.intent = new Intent(adapter.activity, AdViewActivity.class);
            adapter.activity.extras = new Bundle();
            adapter.activity.extras.putString("URL", adapter.activity.currentLinkUrl);
            adapter.activity.intent.putExtras(adapter.activity.extras);
            adapter.activity.startActivity(adapter.activity.intent);
            break;
        }
    }
}
