/*
 * Fetches the banner list from a SOAP service on a background thread and stores it in MainActivity
 * fields. The request is built for GetShowActivityList and signed by SignedRequest. It is sent
 * through TopOneApi.callSoap, and SoapResponseParser turns the reply into Tag entries whose label
 * is an image URL and whose value is a link URL. The list goes into bannerTags, and the first four
 * entries are also copied into the numbered image and link fields that the banner click handler
 * reads.
 */
package com.sellavia.top1.common;

import android.util.Log;

import java.util.List;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.Tag;

import org.ksoap2.serialization.SoapObject;

/**
 * 加载网络图片
 */
final class ShowActivityLoader extends Thread {

    final MainActivity activity;

    ShowActivityLoader(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception ends run() with a log line, and fields assigned before it keep their
        // values.
        try {
            Log.i("获取网络图片", "222");
            Log.i("获取网络图片", "333");
            SoapObject sRequest = new SoapObject("http://www.rental.example/",
                    "GetShowActivityList");
            Log.i("获取网络图片", sRequest.toString());
            Log.i("获取网络图片", "444");
            SignedRequest signedRequest = new SignedRequest();
            Log.i("获取网络图片", "555");
            // fillRequest returns the request to send, and its result replaces sRequest so that
            // the signed form is what callSoap receives.
            sRequest = signedRequest.fillRequest(sRequest);
            Log.i("获取网络图片", sRequest.toString());
            SoapObject sResult = TopOneApi.callSoap(
                    "GetShowActivityList", sRequest);
            Log.i("获取网络图片", "666");
            String info = sResult.toString();
            System.out.println("获取结果--》" + info);

            // 解析结果
            List<Tag> tags = SoapResponseParser.parseBanners(sResult,
                    "GetShowActivityList");
            Log.i("获取网络图片", "777");

            // These fields are written from this worker thread, so readers on the UI thread may
            // see them before or after this point.
            activity.bannerTags = tags;
            // An empty list skips the loop and leaves the numbered fields as they were.
            for (int i = 0; i < activity.bannerTags.size(); i++) {
                // currentImageUrl and currentLinkUrl are overwritten on each pass, so after the
                // loop they hold the last entry; with three tags they end as index 2's label and
                // value.
                activity.currentImageUrl = activity.bannerTags.get(i).getLabel();
                System.out.println("图片URL---->>" + activity.currentImageUrl);
                activity.currentLinkUrl = activity.bannerTags.get(i).getValue();

                // Indexes 0 to 3 fill the first to fourth fields, which MainBannerClickListener
                // reads by currentBanner. Entries from index 4 on get no field of their own.
                switch (i) {
                    case 0:
                        activity.firstImageUrl = activity.bannerTags.get(i).getLabel();
                        activity.firstLinkUrl = activity.bannerTags.get(i).getValue();
                        System.out.println("图片URL0---->>" + activity.firstImageUrl);
                        break;
                    case 1:
                        activity.secondImageUrl = activity.bannerTags.get(i).getLabel();
                        activity.secondLinkUrl = activity.bannerTags.get(i).getValue();
                        System.out.println("图片URL1---->>" + activity.secondImageUrl);
                        break;
                    case 2:
                        activity.thirdImageUrl = activity.bannerTags.get(i).getLabel();
                        activity.thirdLinkUrl = activity.bannerTags.get(i).getValue();
                        System.out.println("图片URL2---->>" + activity.thirdImageUrl);
                        break;
                    case 3:
                        activity.fourthImageUrl = activity.bannerTags.get(i).getLabel();
                        activity.fourthLinkUrl = activity.bannerTags.get(i).getValue();
                        System.out.println("图片URL3---->>" + activity.fourthImageUrl);
                        break;
                }

            }
        } catch (Exception e) {
            Log.e("获取网络图片", "GetShowActivityList failed", e);
        }
    }
}
