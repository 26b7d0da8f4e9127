/*
 * Runs on a background thread after a car model is chosen: it reads the rental choices from the
 * activity's bill, sends them as a signed AfterSelectedCarModel SOAP request, parses the returned
 * fee details into a Cart and copies its amounts back onto the bill. It then signals the
 * activity's dataHandler with message 1 on success, or with message 0 if any step throws. The
 * activity's bill and promotionInfo fields are shared with the handler that receives the message.
 */
package com.sellavia.top1.selfDrive;

import android.util.Log;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.Cart;

import org.ksoap2.serialization.SoapObject;

/**
 * 加载数据线程
 */
final class AfterSelectedCarModelThread extends Thread {

    /** 句柄 */
    final SelfDriveStep3Activity activity;

    /**
     * 构造方法
     *
     * @param activity
     *            Activity
     */
    AfterSelectedCarModelThread(SelfDriveStep3Activity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {

            Log.i("111111","111111");
            // 加载
            String custId = activity.bill.getEncryptCustId();
            // The request values come from these bill getters as they stand: getMaxPassengers
            // gives the rent city id, getPricingType the rent store, getBags the return store,
            // getDoors the model, and the two string getters the rent and return times.
            int cityId = activity.bill.getMaxPassengers();
            int rentStoreId = activity.bill.getPricingType();
            int returnStoreId = activity.bill.getBags();
            int modelId = activity.bill.getDoors();
            String rentDate = activity.bill.getCategoryAndSize();
            String backDate = activity.bill.getSeriesAndModel();
            Boolean useStoreDiscount = activity.bill.getAvailable();


            // 构造数据请求
            SignedRequest requestData = new SignedRequest();
            // Every value is sent as text; a null useStoreDiscount becomes the string "null"
            // through String.valueOf.
            requestData.addParam("encryptCustID", custId);
            requestData.addParam("rentCityID", String.valueOf(cityId));
            requestData.addParam("rentStoreID", String.valueOf(rentStoreId));
            requestData.addParam("returnStoreID", String.valueOf(returnStoreId));
            requestData.addParam("carModelID", String.valueOf(modelId));
            requestData.addParam("rentTime", rentDate);
            requestData.addParam("returnTime", backDate);
            requestData.addParam("isUseStoreDiscount",String.valueOf(useStoreDiscount));
            System.out.println("qsh"+requestData.toString());
            SoapObject request = requestData.fillRequest(new SoapObject(
                    "http://www.carhire.example/", "AfterSelectedCarModel"));

            Log.i("选择车型后请求数据1", request.toString());

            // 获取数据
            SoapObject soapGetData = TopOneApi.callSoap(
                    "AfterSelectedCarModel", request);

            Log.i("选择车型后数据", soapGetData.toString());

            // If the parser returns null, cart.toString() below throws and the catch sends message
            // 0.
            Cart cart = SoapResponseParser.parseFeeDetail(soapGetData,
                    "AfterSelectedCarModel");

            Log.i("返回数据",cart.toString());


            // promotionInfo has to be set before message 1 goes out, because the handler reads its
            // title as soon as the message arrives.
            activity.promotionInfo = cart;

            System.out.println("是否使用门店折扣" + activity.bill.getAvailable());

            // The cart's amounts are written into the bill so the bill carries the quoted prices
            // for the next steps.
            activity.bill.setDailyPrice(activity.promotionInfo.getPrimary());
            activity.bill.setLongTermPrice(activity.promotionInfo.getSecondary());
            activity.bill.setSales(activity.promotionInfo.getCount());
            activity.bill.setRating(activity.promotionInfo.getTotal());
            activity.bill.setInstantBook(activity.promotionInfo.getPaid());
            Log.d("AccountUseCharge", String.valueOf(activity.promotionInfo.getTotal()));

            // Message 1 goes out only after every field is copied; any exception above, whether
            // from the network call or from parsing, skips to message 0 instead.
            activity.dataHandler.sendEmptyMessage(1);
        } catch (Exception ex) {
            activity.dataHandler.sendEmptyMessage(0);
        }
    }
}
