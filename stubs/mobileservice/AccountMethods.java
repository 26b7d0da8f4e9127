// Part of the back end's replacement (see MobileService): login (password or Weibo), Weibo binding,
// registration, password reset and change, the customer's details and coupons.
package mobileservice;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * register maps each request name to a handler that reads its string parameters, finds the
 * customer in Data by EnCustID or by phone or e-mail, and answers through Json.list, Json.object
 * or Json.refusal with code 1. Changes are made in place on Data's customer objects and Weibo map,
 * so later calls see them. bindNewToponeUser reuses registerCustomer and binds the uid only when
 * that answer's Code is 0. Coupon counts add up Qty, so coupons with Qty 2 and 3 count 5, and a
 * coupon with UseTypeID 0 fits every use type.
 */
final class AccountMethods {
	private AccountMethods() {
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("LogIn", AccountMethods::logIn);
		methods.put("ThirdAccountLogIn", AccountMethods::thirdAccountLogIn);
		methods.put("BindExistsToponeUser", AccountMethods::bindExistsToponeUser);
		methods.put("Register", AccountMethods::registerCustomer);
		methods.put("BindNewToponeUser", AccountMethods::bindNewToponeUser);
		methods.put("ResetPassword", AccountMethods::resetPassword);
		methods.put("ModifyPassword", AccountMethods::modifyPassword);
		methods.put("GetCustomerDetail", AccountMethods::getCustomerDetail);
		methods.put("GetElecCouponList", AccountMethods::getElecCouponList);
		methods.put("GetActivityCouponList", AccountMethods::getActivityCouponList);
	}

	/** Phone or e-mail with password → the customer's name, gender and encrypted id; else Code 1 and why. */
	static String logIn(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customerByLogin(params.get("mobileOrEmail"));
		if (customer == null) {
			return loginRefusal("该帐号不存在");
		}
		if (!customer.getString("Password").equals(params.get("password"))) {
			return loginRefusal("密码错误");
		}
		return Json.list(new JSONArray().put(identity(customer)));
	}

	/** A refused login: Code 1 and why, without Data, as every refusal. */
	static String loginRefusal(String message) throws Exception {
		return Json.refusal(1, message);
	}

	/** A Weibo uid → the customer it is bound to; an unbound uid is told to register. */
	static String thirdAccountLogIn(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(Data.weiboBindings.get(params.get("thirdAccountNo")));
		if (customer == null) {
			return loginRefusal("该帐号未绑定至尊会员！");
		}
		return Json.list(new JSONArray().put(identity(customer)));
	}

	/** Binds a Weibo uid to a logged-in customer, unless it is bound to another one. */
	static String bindExistsToponeUser(Map<String, String> params) throws Exception {
		String uid = params.get("thirdAccountNo");
		String enc = params.get("encryptCustID");
		if (Data.customer(enc) == null) {
			return Json.refusal(1, "用户不存在，请重新登录");
		}
		String bound = Data.weiboBindings.get(uid);
		if (bound != null && !bound.equals(enc)) {
			return Json.refusal(1, "该微博账号已绑定其他会员");
		}
		Data.weiboBindings.put(uid, enc);
		return Json.list(new JSONArray());
	}

	/** A new customer for a phone not yet known; answers the customer's identity. */
	static String registerCustomer(Map<String, String> params) throws Exception {
		String mobile = params.get("mobileNo");
		if (!Data.isMobile(mobile)) {
			return Json.refusal(1, "手机号格式不正确");
		}
		if (Data.customerByLogin(mobile) != null) {
			return Json.refusal(1, "该手机号已注册，请直接登录");
		}
		JSONObject customer = Data.newCustomer(params.get("name"), params.get("gender"), mobile, params.get("email"),
				params.get("password"));
		return Json.list(new JSONArray().put(identity(customer).put("IsCanRegister", true).put("ReturnMsg", "")
				.put("CustID", customer.getInt("CustID"))));
	}

	/** Registers as Register does and binds the Weibo uid to the new customer. */
	static String bindNewToponeUser(Map<String, String> params) throws Exception {
		String uid = params.get("thirdAccountNo");
		if (uid == null || uid.isEmpty() || Data.weiboBindings.containsKey(uid)) {
			return Json.refusal(1, "该微博账号已绑定其他会员");
		}
		String answer = registerCustomer(params);
		JSONObject customer = Data.customerByLogin(params.get("mobileNo"));
		if (new JSONObject(answer).getInt("Code") == 0) {
			Data.weiboBindings.put(uid, customer.getString("EnCustID"));
		}
		return answer;
	}

	/** Sets a new password for the customer with this phone. */
	static String resetPassword(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customerByLogin(params.get("mobile"));
		if (customer == null) {
			return Json.refusal(1, "该手机号尚未注册");
		}
		customer.put("Password", params.get("newPassword"));
		return Json.list(new JSONArray());
	}

	/** Changes a customer's password once the old one is confirmed. */
	static String modifyPassword(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		if (customer == null) {
			return Json.refusal(1, "用户不存在，请重新登录");
		}
		if (!customer.getString("Password").equals(params.get("oldPassword"))) {
			return Json.refusal(1, "原密码错误");
		}
		customer.put("Password", params.get("newPassword"));
		return Json.object(new JSONObject());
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
				.put("CustPaperID", customer.optString("CustPaperID")).put("CustStatus", customer.getString("CustStatus"))
				.put("CustPaperName", customer.optString("CustPaperName")).put("Birthday", customer.optString("Birthday"))
				.put("SafetyDriveParameter", customer.getInt("SafetyDriveParameter"))
				.put("KeepWordParameter", customer.getInt("KeepWordParameter"))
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
