/*
 * Exposes the car-hire SOAP operations as static calls that share one path. Each builds a
 * SignedRequest, adds parameters in a fixed order, and lets fillRequest append the device fields
 * and sign. It then sends through callSoap and hands the response body to SoapResponseParser.
 * Every call blocks on the network on the calling thread and surfaces transport, parse and SOAP
 * faults as RuntimeException. Numbers go out as decimal strings, coordinates with six decimals and
 * stay hours with one, always in Locale.US so the separator is a dot.
 */
package com.sellavia.top1.api;

import android.util.Log;

import com.sellavia.top1.model.ChauffeurCharge;
import com.sellavia.top1.model.MobileVCodeResult;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.Stock;
import com.sellavia.top1.model.Transfer;
import com.sellavia.top1.model.UpdateInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public final class TopOneApi {

	/**
	 * 获取用户登录的验证码
	 * 
	 * @param mobileNo
	 *            必须，登录手机号
	 * @return MobileVCodeResult {Success:1,"SMS send ok."} 或 {Success:0,"SMS
	 *         send failed."}
	 */
	public final static MobileVCodeResult sendMobileVCode(String mobileNo) {
		// mobileNo is added before fillRequest appends deviceNumber and entranceType, so the
		// signed string is the hour key, then the mobile number, then those two values and the
		// salt.
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("mobileNo", mobileNo);
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"SendMobileVCode");
		// fillRequest adds the signed properties to the given SoapObject and returns that same
		// object.
		request = signedRequest.fillRequest(request);
		SoapObject responseObject = callSoap("SendMobileVCode", request);
		MobileVCodeResult vcodeResult = SoapResponseParser.parseVerifyCode(
				responseObject, "SendMobileVCode");
		Log.i("验证码", responseObject.toString());
		return vcodeResult;
	}

	/**
	 * 检查 Android 客户端是否存在更新
	 * 
	 * @param clientVersion
	 *            必须，客户端版本号
	 */
	public final static UpdateInfo isExistsUpdateForAndroid(String clientVersion) {
		SignedRequest signedRequest = new SignedRequest();
		// clientTypeID is always sent as 2 and comes before clientVersion, which fixes their order
		// in the signed string.
		signedRequest.addParam("clientTypeID", String.valueOf(2));
		signedRequest.addParam("clientVersion", clientVersion);
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"IsExistsUpdateForAndroid");
		request = signedRequest.fillRequest(request);
		SoapObject responseObject = callSoap("IsExistsUpdateForAndroid",
				request);

		UpdateInfo checkUpdateResult = SoapResponseParser.parseUpdateInfo(
				responseObject, "IsExistsUpdateForAndroid");
		return checkUpdateResult;
	}

	/**
	 * Returns a six-decimal string for a coordinate, or "0.000000" when the value is null or zero.
	 * The null check runs first, so a null Double is never unboxed; -0.0 equals 0.0 and also gives
	 * "0.000000".
	 */
	private static String formatCoordinate(Double input) {
		String output = "0.000000";
		if (input != null && input != 0.0) {
			// Locale.US keeps a dot as separator whatever the device locale. For example 31.2304
			// becomes "31.230400" and -0.5 becomes "-0.500000".
			output = String.format(Locale.US, "%1$.6f", input);
		}
		return output;
	}

	/**
	 * 普通下单发送信息
	 * 
	 * @param productClassID
	 *            必须，大产品门类，固定：1
	 * @param productID
	 *            必须，大产品 ID 1 接机（从机场到市区） 2 送机（从市区到机场） 3 市内接送机（非机场）
	 * @param productLineID
	 *            必须，产品线 ID。1-线上，2-线下。
	 * @param encryptCustID
	 *            必须，加密客户 ID
	 * @param getOnCityID
	 *            必须，上车城市 ID
	 * @param getOnAreaID
	 *            必须，上车区域 ID
	 * @param getOffCityID
	 *            必须，下车城市 ID
	 * @param getOffAreaID
	 *            必须，下车区域 ID
	 * @param getOnTime
	 *            必须，上车时间。格式：yyyy-MM-dd HH:mm:ss。
	 * @param getOffTime
	 *            非必须，下车时间。格式：yyyy-MM-dd HH:mm:ss。
	 * @param getOnAddress
	 *            必须，上车地址
	 * @param getOffAddress
	 *            必须，下车地址
	 * @param getOnAddressRemark
	 *            非必须，上车地址备注
	 * @param getOffAddressRemark
	 *            非必须，下车地址备注
	 * @param startPoint_x
	 *            必须，起始点纬度坐标
	 * @param startPoint_y
	 *            必须，起始点经度坐标
	 * @param endPoint_x
	 *            必须，结束点纬度坐标
	 * @param endPoint_y
	 *            必须，结束点经度坐标
	 * @param airportTypeID
	 *            当乘客选择到的机场为“其他”时，必须，目标航站楼 ID
	 * @param flightCode
	 *            当乘客选择到的机场为“其他”时，必须，航班号
	 * @param passenerCount
	 *            必须，订单乘车人员个数
	 * @param passenerName
	 *            必须，用车乘客姓名。可带乘客职位。
	 * @param passenerMobileNo
	 *            必须，用车乘客手机号码
	 * @param passenerGender
	 *            必须，性别：1-男，0-女
	 * @param isNeedPickupCard
	 *            必须，是否需要接机牌
	 * @param pickupCardContent
	 *            当需要接机牌时，必须，接机牌内容
	 * @param isNeedPostInvoice
	 *            是否需要邮寄发票
	 * @param invoiceHead
	 *            当需要邮寄发票时，必须，发票抬头
	 * @param invoicePostAddress
	 *            当需要邮寄发票时，必须，邮寄地址
	 * @param customerLeaveMsg
	 *            非必须，乘客留言
	 * @param carGroupID
	 *            必须，所选车型 ID
	 * @param stayHours
	 *            当 productLineID 为 2 时，会有数值出现。
	 * @param recSendTypeID
	 *            必须，0-上车和送机；1-仅仅上车；2-仅仅送机；
	 * @param discountCashID
	 *            非必须，所使用的优惠券ID。
	 * @param activityCouponStoreInID
	 *            非必须，所使用的活动券 ID。
	 */
	public final static Transfer saveChauffeurPreBill(int productClassID,
			int productID, int productLineID, String encryptCustID,
			int getOnCityID, int getOnAreaID, int getOffCityID,
			int getOffAreaID, String getOnTime, String getOffTime,
			String getOnAddress, String getOffAddress,
			String getOnAddressRemark, String getOffAddressRemark,
			Double startPoint_x, Double startPoint_y, Double endPoint_x,
			Double endPoint_y, int airportTypeID, String flightCode,
			int passenerCount, String passenerName, String passenerMobileNo,
			int passenerGender, Boolean isNeedPickupCard,
			String pickupCardContent, Boolean isNeedPostInvoice,
			String invoiceHead, String invoicePostAddress,
			String customerLeaveMsg, int carGroupID, Double stayHours,
			int recSendTypeID, int discountCashID,
			int activityCouponStoreInID, String strUseElecCoupons,
			int usePoint) {
		// The addParam order sets both the order of values in the signature input and the order of
		// properties on the request, so moving a line changes the sign sent.
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("productClassID", String.valueOf(productClassID));
		signedRequest.addParam("productID", String.valueOf(productID));
		signedRequest.addParam("productLineID", String.valueOf(productLineID));
		signedRequest.addParam("encryptCustID", encryptCustID);
		signedRequest.addParam("getOnCityID", String.valueOf(getOnCityID));
		signedRequest.addParam("getOnAreaID", String.valueOf(getOnAreaID));
		signedRequest.addParam("getOffCityID", String.valueOf(getOffCityID));
		signedRequest.addParam("getOffAreaID", String.valueOf(getOffAreaID));
		signedRequest.addParam("getOnTime", getOnTime);
		// getOffTime is passed on unchanged, null included. afterSelectCarGroup and
		// getChauffeurCanRentCarGroupList map a null drop-off time to an empty string instead.
		signedRequest.addParam("getOffTime", getOffTime);
		signedRequest.addParam("getOnAddress", getOnAddress);
		signedRequest.addParam("getOffAddress", getOffAddress);
		signedRequest.addParam("getOnAddressRemark", getOnAddressRemark);
		signedRequest.addParam("getOffAddressRemark", getOffAddressRemark);
		// Coordinates go out under startPoint_x/_y and endPoint_x/_y, whereas afterSelectCarGroup
		// uses getOnAddressPointX-style keys.
		signedRequest.addParam("startPoint_x", formatCoordinate(startPoint_x));
		signedRequest.addParam("startPoint_y", formatCoordinate(startPoint_y));
		signedRequest.addParam("endPoint_x", formatCoordinate(endPoint_x));
		signedRequest.addParam("endPoint_y", formatCoordinate(endPoint_y));
		signedRequest.addParam("airportTypeID", String.valueOf(airportTypeID));
		signedRequest.addParam("flightCode", flightCode);
		signedRequest.addParam("passenerCount", String.valueOf(passenerCount));
		signedRequest.addParam("passenerName", passenerName);
		signedRequest.addParam("passenerMobileNo", passenerMobileNo);
		signedRequest.addParam("passenerGender", String.valueOf(passenerGender));
		// String.valueOf on a Boolean gives "true" or "false", and "null" when the argument is
		// null.
		signedRequest.addParam("isNeedPickupCard",
				String.valueOf(isNeedPickupCard));
		signedRequest.addParam("pickupCardContent", pickupCardContent);
		signedRequest.addParam("isNeedPostInvoice",
				String.valueOf(isNeedPostInvoice));
		signedRequest.addParam("invoiceHead", invoiceHead);
		signedRequest.addParam("invoicePostAddress", invoicePostAddress);
		signedRequest.addParam("customerLeaveMsg", customerLeaveMsg);
		signedRequest.addParam("carGroupID", String.valueOf(carGroupID));
		// stayHours is sent with one decimal, so 4.0 becomes "4.0" and 2.5 stays "2.5".
		signedRequest.addParam("stayHours", String.format(Locale.US, "%1$.1f", stayHours));
		signedRequest.addParam("recSendTypeID", String.valueOf(recSendTypeID));
		signedRequest.addParam("discountCashID", String.valueOf(discountCashID));
		signedRequest.addParam("activityCouponStoreInID",
				String.valueOf(activityCouponStoreInID));
		signedRequest.addParam("strUseElecCoupons", strUseElecCoupons);
		signedRequest.addParam("usePoint", String.valueOf(usePoint));
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"SaveChauffeurPreBill");
		request = signedRequest.fillRequest(request);
		// Logged after fillRequest, so the output already holds deviceNumber, entranceType and
		// sign.
		Log.i("代驾订单发送请求", request.toString());
		SoapObject requestObject = callSoap("SaveChauffeurPreBill", request);
		Log.i("保存代驾订单", requestObject.toString());
		Transfer submitInfoResult = SoapResponseParser.parseSubmitInfo(
				requestObject, "SaveChauffeurPreBill");
		return submitInfoResult;
	}

	/**
	 * Sends the current position as two formatted coordinates and reads the reply with
	 * parseCityScope. A null or zero coordinate goes out as "0.000000".
	 */
	public final static Stock getCityListWithCurrent(Double currentX,
			Double currentY) {
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("currentX", formatCoordinate(currentX));
		signedRequest.addParam("currentY", formatCoordinate(currentY));
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"GetCityListWithCurrent");
		request = signedRequest.fillRequest(request);
		SoapObject requestObject = callSoap("GetCityListWithCurrent", request);
		Stock currentCityResult = SoapResponseParser.parseCityScope(
				requestObject, "GetCityListWithCurrent");
		return currentCityResult;

	}

	/**
	 * Same request shape as getCityListWithCurrent, but with pointX/pointY keys, the
	 * GetCurrentCity operation and parseCity for the reply.
	 */
	public final static Notice getCurrentCity(Double pointX, Double pointY) {
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("pointX", formatCoordinate(pointX));
		signedRequest.addParam("pointY", formatCoordinate(pointY));
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"GetCurrentCity");
		request = signedRequest.fillRequest(request);
		SoapObject requestObject = callSoap("GetCurrentCity", request);
		Notice currentCityResult = SoapResponseParser.parseCity(requestObject,
				"GetCurrentCity");
		return currentCityResult;

	}

	/**
	 * Calls the AfterSelectedCarGroup operation, whose name differs from this method's. That same
	 * string must be used for the SoapObject, callSoap and the parser.
	 */
	public final static ChauffeurCharge afterSelectCarGroup(String encryptCustID,
			int getOnCityID, int getOnAreaID, int getOffCityID, int getOffAreaID,
			String getOnTime, String getOffTime, int productClassID,
			int productID, int productLineID, Double getOnAddressPoint_x,
			Double getOnAddressPoint_y, Double getOffAddressPoint_x,
			Double getOffAddressPoint_y, int carGroupID, int recSendTypeID,
			Double stayHours) {
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("encryptCustID", encryptCustID);
		signedRequest.addParam("getOnCityID", String.valueOf(getOnCityID));
		signedRequest.addParam("getOnAreaID", String.valueOf(getOnAreaID));
		signedRequest.addParam("getOffCityID", String.valueOf(getOffCityID));
		signedRequest.addParam("getOffAreaID", String.valueOf(getOffAreaID));
		signedRequest.addParam("getOnTime", getOnTime);
		// A null drop-off time is sent as an empty string, so it adds nothing to the signed
		// string.
		signedRequest.addParam("getOffTime", getOffTime == null ? "" : getOffTime);
		signedRequest.addParam("productClassID", String.valueOf(productClassID));
		signedRequest.addParam("productID", String.valueOf(productID));
		signedRequest.addParam("productLineID", String.valueOf(productLineID));
		signedRequest.addParam("getOnAddressPointX", formatCoordinate(getOnAddressPoint_x));
		signedRequest.addParam("getOnAddressPointY", formatCoordinate(getOnAddressPoint_y));
		signedRequest.addParam("getOffAddressPointX", formatCoordinate(getOffAddressPoint_x));
		signedRequest.addParam("getOffAddressPointY", formatCoordinate(getOffAddressPoint_y));
		signedRequest.addParam("carGroupID", String.valueOf(carGroupID));
		signedRequest.addParam("recSendTypeID", String.valueOf(recSendTypeID));
		// stayHours goes last, after carGroupID and recSendTypeID, with one decimal.
		signedRequest.addParam("stayHours", String.format(Locale.US, "%1$.1f", stayHours));

		SoapObject request = new SoapObject("http://www.carhire.example/",
				"AfterSelectedCarGroup");
		request = signedRequest.fillRequest(request);
		SoapObject requestObject = callSoap("AfterSelectedCarGroup", request);
		ChauffeurCharge afterSelectCarGroup = SoapResponseParser.parseAccountCharge(
				requestObject, "AfterSelectedCarGroup");
		return afterSelectCarGroup;

	}

	/**
	 * @param encryptCustID
	 *            必须，加密客户 ID
	 * @param getOnCityID
	 *            必须，上车城市 ID
	 * @param getOnAreaID
	 *            必须，上车区域 ID
	 * @param getOffCityID
	 *            必须，下车城市 ID
	 * @param getOffAreaID
	 *            必须，下车区域 ID
	 * @param getOnTime
	 *            必须，上车时间
	 * @param getOffTime
	 *            下车时间，为 null 时传空字符串
	 * @param getOnAddressPointX
	 *            必须，上车地址坐标点纬度
	 * @param getOnAddressPointY
	 *            必须，上车地址坐标点经度
	 * @param getOffAddressPointX
	 *            必须，下车地址坐标点纬度(可以为 0)
	 * @param getOffAddressPointY
	 *            必须，下车地址坐标点经度(可以为 0)
	 * @param selectedTabID
	 *            必须，0-公务；1-商务；2-旅游；3-朋友；
	 * @param recSendTypeID
	 *            当 productLineID 为 1 时，必须，0-上车和送机；1-仅仅上车；2-仅仅送机；
	 * @param stayHours
	 *            当 productLineID 为 2 时，必须，包车小时数；
	 */
	public final static List getChauffeurCanRentCarGroupList(
			String encryptCustID, int getOnCityID, int getOnAreaID,
			int getOffCityID, int getOffAreaID, String getOnTime,
			String getOffTime, Double getOnAddressPointX,
			Double getOnAddressPointY, Double getOffAddressPointX,
			Double getOffAddressPointY, int selectedTabID,
			int recSendTypeID, Double stayHours) {
		// Sends the same location and time fields as afterSelectCarGroup plus selectedTabID,
		// without the product fields. recSendTypeID and stayHours are always sent, whatever they
		// are set to.
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("encryptCustID", encryptCustID);
		signedRequest.addParam("getOnCityID", String.valueOf(getOnCityID));
		signedRequest.addParam("getOnAreaID", String.valueOf(getOnAreaID));
		signedRequest.addParam("getOffCityID", String.valueOf(getOffCityID));
		signedRequest.addParam("getOffAreaID", String.valueOf(getOffAreaID));
		signedRequest.addParam("getOnTime", getOnTime);
		signedRequest.addParam("getOffTime", getOffTime == null ? "" : getOffTime);
		signedRequest.addParam("getOnAddressPointX",
				formatCoordinate(getOnAddressPointX));
		signedRequest.addParam("getOnAddressPointY",
				formatCoordinate(getOnAddressPointY));
		signedRequest.addParam("getOffAddressPointX",
				formatCoordinate(getOffAddressPointX));
		signedRequest.addParam("getOffAddressPointY",
				formatCoordinate(getOffAddressPointY));
		signedRequest.addParam("selectedTabID", String.valueOf(selectedTabID));
		signedRequest.addParam("recSendTypeID", String.valueOf(recSendTypeID));
		signedRequest.addParam("stayHours", String.format(Locale.US, "%1$.1f", stayHours));
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"GetChauffeurCanRentCarGroupList");
		request = signedRequest.fillRequest(request);
		SoapObject resObject = callSoap("GetChauffeurCanRentCarGroupList",
				request);
		// parseCarGroups turns the response into a raw List whose element type is decided by that
		// parser.
		List carGroupListResult = SoapResponseParser.parseCarGroups(resObject,
				"GetChauffeurCanRentCarGroupList");
		return carGroupListResult;

	}

	/**
	 * @param encryptCustID
	 *            加密客户 ID
	 * @param useTypeID
	 *            使用类型 ID
	 */
	public final static List getElecCouponList(String encryptCustID,
			int useTypeID) {
		// Sends only the customer ID and use type besides the fields fillRequest adds. The raw
		// List comes from parseStoreCoupons.
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("encryptCustID", encryptCustID);
		signedRequest.addParam("useTypeID", String.valueOf(useTypeID));
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"GetElecCouponList");
		request = signedRequest.fillRequest(request);
		SoapObject resObject = callSoap("GetElecCouponList", request);
		List listResult = SoapResponseParser.parseStoreCoupons(resObject,
				"GetElecCouponList");
		return listResult;

	}

	/**
	 * 获取客户信息的服务
	 * 
	 * @param encryptCustID
	 *            必须，加密客户 ID
	 */
	public final static Profile getCustomerDetail(String encryptCustID) {
		// Sends only the customer ID plus the device fields and sign, and maps the reply with
		// parseCustomerDetail.
		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("encryptCustID", encryptCustID);
		SoapObject request = new SoapObject("http://www.carhire.example/",
				"GetCustomerDetail");
		request = signedRequest.fillRequest(request);
		SoapObject resObject = callSoap("GetCustomerDetail", request);
		Profile resultObject = SoapResponseParser.parseCustomerDetail(
				resObject, "GetCustomerDetail");
		return resultObject;

	}

	/**
	 * Sends one SOAP 1.1 call and returns the response body, or null when the envelope holds no
	 * response. methodname is appended to the fixed namespace to form the SOAP action, so it has
	 * to match the operation name given to the SoapObject. Failures are rethrown unchecked, so
	 * callers see RuntimeException rather than IOException, XmlPullParserException or SoapFault.
	 */
	public static SoapObject callSoap(String methodname, SoapObject request) {
		Log.d("request", request.toString());
		SoapObject sendSoapResult = null;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = request;
		MarshalBase64 marshalBase64 = new MarshalBase64();
		// Registering MarshalBase64 lets byte[] property values be written as base64 in the
		// envelope.
		marshalBase64.register(envelope);
		// dotNet mode makes ksoap2 write and read the body in the form ASP.NET web services use,
		// matching the .asmx endpoint.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// The endpoint comes from the top1.service.url system property when it is set, and from
		// the built-in default otherwise. The second argument is a 30 000 ms timeout.
		HttpTransportSE ht = new HttpTransportSE(
				System.getProperty("top1.service.url", "https://mws.carhire.example/2.1.0/MobileService.asmx"), 30 * 1000);

		try {

			Log.v("method", methodname);

			// Blocks the calling thread until the reply arrives or the timeout passes.
			ht.call("http://www.carhire.example/" + methodname, envelope);
		} catch (IOException e) {
			throw new RuntimeException(e);

		} catch (XmlPullParserException e) {
			throw new RuntimeException(e);
		}

		try {
			// getResponse throws SoapFault when the body is a fault. Otherwise the whole bodyIn is
			// returned as a SoapObject, not only its first property.
			if (envelope.getResponse() != null) {
				sendSoapResult = (SoapObject) (envelope.bodyIn);
				Log.d("sendSoapResult", sendSoapResult.toString());

			}
		} catch (SoapFault e) {
			throw new RuntimeException(e);
		}
		return sendSoapResult;
	}

}
