/*
 * Supplies the banner ViewPager with one inflated ad_pager page per entry in the activity's
 * bannerItems. Each page's ImageView gets the entry's image URL as its tag, and later lookups
 * match on that tag. The image comes from BitmapCache first. When the network is up and the cache
 * misses, drawableLoader either returns a drawable at once or later reports one through
 * MainBannerImageCallback. Until an image arrives the page shows the activity's defaultBanner.
 * Clicks on any page go to MainBannerClickListener.
 */
package com.sellavia.top1.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.BitmapCache;
import com.sellavia.top1.model.ImageAndUrl;

final class MainBannerAdapter extends PagerAdapter {

    final MainActivity activity;

    MainBannerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The page view itself is the key object returned by instantiateItem, so removing it undoes
     * the addView there.
     */
    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final int getCount() {
        // The page count follows bannerItems directly, so the list must not change without a
        // notifyDataSetChanged on the pager.
        return activity.bannerItems.size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ImageAndUrl image = activity.bannerItems.get(position);

        View page = activity.inflater.inflate(R.layout.ad_pager, null);

        final ImageView imageView = (ImageView) page.findViewById(R.id.ad_picture);
        page.findViewById(R.id.ad_loading);
        String bannerTag = image.getImageUrl();

        // The tag is how MainBannerImageCallback and the offline branch find this ImageView again
        // through findViewWithTag.
        imageView.setTag(bannerTag);
        imageView.setOnClickListener(new MainBannerClickListener(this));

        final ProgressBar loading = (ProgressBar) page.findViewById(R.id.ad_loading);
        if(activity.isNetworkAvailable()) {
            // Online, the memory cache is tried first and then drawableLoader.loadDrawable. A null
            // drawable shows the default banner, and the callback handles a later result.
            Bitmap localBitmap = BitmapCache.getInstance().get(bannerTag);
            // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so a loaded banner fills
            // the page.
            if(localBitmap != null) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                imageView.setImageBitmap(localBitmap);
                loading.setVisibility(View.INVISIBLE);
            }
            else {
                // The callback gets the tag, view and spinner so that a late load can fill this
                // page and hide its spinner.
                Drawable localDrawable = activity.drawableLoader.loadDrawable(bannerTag, new MainBannerImageCallback(this, bannerTag, imageView, loading));
                if(localDrawable == null) {
                    // 在沒有圖片的情況下，則加載本地默認圖像
                    imageView.setImageBitmap(activity.defaultBanner);
                }
                else {
                    // Both branches convert the drawable with MainActivity.toBitmap and show it
                    // full size.
                    if (activity.isWifiConnected) {
                        Bitmap bitmap = MainActivity.toBitmap(localDrawable);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                        imageView.setImageBitmap(bitmap);
                    }
                    // Image of 2G/3G will be displayed here
                    else {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                        imageView.setImageBitmap(MainActivity.toBitmap(localDrawable));
                    }
                    loading.setVisibility(View.INVISIBLE);
                }
            }
        }
        else {
            Bitmap localBitmap = BitmapCache.getInstance().get(bannerTag);
            if (localBitmap != null) {
                // findViewWithTag also checks the view itself, so this returns imageView when its
                // tag is bannerTag.
                ImageView localImageView = (ImageView)imageView.findViewWithTag(bannerTag);
                localImageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                localImageView.setImageBitmap(localBitmap);
                loading.setVisibility(View.INVISIBLE);
            }
            else {
                // 在沒有圖片的情況下，則加載本地默認封面
                imageView.setImageBitmap(activity.defaultBanner);
                // With no network and no cached bitmap the spinner is removed from layout (GONE),
                // since no load will follow.
                loading.setVisibility(View.GONE);
            }
        }
        ((ViewPager) container).addView(page, 0);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject) {
        // Pages are matched by identity with the view returned from instantiateItem.
        return paramView.equals(paramObject);
    }
}
