// Part of the back end's replacement (see MobileService): login, the customer's details and coupons.
package mobileservice;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountMethods {
	private AccountMethods() {
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("LogIn", AccountMethods::logIn);
		methods.put("GetCustomerDetail", AccountMethods::getCustomerDetail);
		methods.put("GetElecCouponList", AccountMethods::getElecCouponList);
		methods.put("GetActivityCouponList", AccountMethods::getActivityCouponList);
	}

	/** Phone or e-mail with password → the customer's name, gender and encrypted id; else Code 1 and why. */
	static String logIn(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customerByLogin(params.get("mobileOrEmail"));
		if (customer == null) {
			return Json.refusal(1, "该帐号不存在");
		}
		if (!customer.getString("Password").equals(params.get("password"))) {
			return Json.refusal(1, "密码错误");
		}
		return Json.list(new JSONArray().put(identity(customer)));
	}

	static JSONObject identity(JSONObject customer) throws Exception {
		return new JSONObject().put("CustName", customer.getString("CustName"))
				.put("Gender", customer.getString("Gender")).put("EnCustID", customer.getString("EnCustID"));
	}

	static String getCustomerDetail(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		if (customer == null) {
			return Json.refusal(1, "用户不存在");
		}
		JSONObject card = customer.optJSONObject("Card");
		return Json.list(new JSONArray().put(new JSONObject()
				.put("CustSN", customer.getString("CustSN")).put("CustName", customer.getString("CustName"))
				.put("CustTypeName", customer.getString("CustTypeName"))
				.put("CustTypeVaildDay", customer.getString("CustTypeVaildDay"))
				.put("EMail", customer.optString("EMail")).put("MobilePhoneNo", customer.getString("MobilePhoneNo"))
				.put("CustPaperID", customer.optString("CustPaperID")).put("CustStatus", "正常")
				.put("CustPaperName", customer.optString("CustPaperName")).put("Birthday", customer.optString("Birthday"))
				.put("SafetyDriveParameter", 0).put("KeepWordParameter", 0)
				.put("UseCharge", customer.getDouble("UseCharge")).put("Point", customer.getInt("Point"))
				.put("ActivityCouponCount", count(customer.getJSONArray("ActivityCoupons"), 0))
				.put("ElecCouponCount", count(customer.getJSONArray("ElecCoupons"), 0))
				.put("GenderText", "1".equals(customer.getString("Gender")) ? "先生" : "女士")
				.put("CardCount", card == null ? 0 : 1)));
	}

	/** How many coupons (by their Qty) fit the use type (0: any). */
	static int count(JSONArray coupons, int useTypeID) throws Exception {
		int count = 0;
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (fits(coupon, useTypeID)) {
				count += coupon.getInt("Qty");
			}
		}
		return count;
	}

	static boolean fits(JSONObject coupon, int useTypeID) {
		return useTypeID == 0 || coupon.optInt("UseTypeID") == 0 || coupon.optInt("UseTypeID") == useTypeID;
	}

	/** The customer's e-coupons that still have a count, for a use type (0 all, 1 self-drive, 2 shuttle). */
	static String getElecCouponList(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		if (customer == null) {
			return Json.refusal(1, "用户不存在");
		}
		int useType = Integer.parseInt(params.get("useTypeID"));
		JSONArray coupons = customer.getJSONArray("ElecCoupons");
		JSONArray result = new JSONArray();
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (fits(coupon, useType) && coupon.getInt("Qty") > 0) {
				result.put(new JSONObject().put("CouponName", coupon.getString("CouponName"))
						.put("ExpiryDate", coupon.getString("ExpiryDate")).put("Prize", coupon.getDouble("Prize"))
						.put("Qty", coupon.getInt("Qty")).put("StoreInID", coupon.getInt("StoreInID")));
			}
		}
		return Json.list(result);
	}

	/** The customer's discount (activity) coupons that still have a count. */
	static String getActivityCouponList(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		if (customer == null) {
			return Json.refusal(1, "用户不存在");
		}
		JSONArray coupons = customer.getJSONArray("ActivityCoupons");
		JSONArray result = new JSONArray();
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (coupon.getInt("Qty") > 0) {
				result.put(new JSONObject().put("CouponName", coupon.getString("CouponName"))
						.put("Qty", coupon.getInt("Qty")).put("ExpiryDate", coupon.getString("ExpiryDate"))
						.put("Remark", coupon.getString("Remark")));
			}
		}
		return Json.list(result);
	}
}
