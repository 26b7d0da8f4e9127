// Part of the back end's replacement (see MobileService): the bills and their payment. It lists,
// details and cancels the orders the booking areas put in Data.orders (a cancel gives back the
// points, balance and coupons the order used), gives the store page, the banks and paper types for
// a card, and binds and unbinds a customer's card. Card payment stands in for the bank's billing
// service: it answers unpaid unless a test's own call has set it to accept (acceptCardPayments);
// then the order is paid, and a card is bound only with a payment the bank accepted.
package mobileservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each refusal check returns a message or null, and the first message becomes Json.refusal code 1.
 * Orders come from Data.orders by number and must have the requested OrderType. Lists insert each
 * match at the front, so the last one made comes first. paySubmit checks the bound card's last
 * four digits, then that the order is the customer's and still 待支付, and that payCharge is within
 * 0.005 of NeedPay (99.996 against 100 passes), then calls bill. Only an accepted bill marks the
 * order 已确认 and Paid, with nothing left to pay.
 */
public final class BillMethods {
	private static boolean acceptCardPayments;

	private BillMethods() {
	}

	/** For tests only: whether the billing service accepts the card payments that follow. */
	public static void acceptCardPayments(boolean accept) {
		acceptCardPayments = accept;
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("GetSelfDriveBillList", BillMethods::getSelfDriveBillList);
		methods.put("GetChauffeurDriveBillList", BillMethods::getChauffeurDriveBillList);
		methods.put("GetSelfDriveBillDetail", BillMethods::getSelfDriveBillDetail);
		methods.put("GetChauffeurDriveBillDetail", BillMethods::getChauffeurDriveBillDetail);
		methods.put("GetStoreInfo", BillMethods::getStoreInfo);
		methods.put("SelfPreBillCancel", params -> cancel(params.get("orderSN"), 1));
		methods.put("ChauffeurPreBillCancel", params -> cancel(params.get("preSN"), 2));
		methods.put("GetBankList", params -> Json.list(Data.FIXED.getJSONArray("banks")));
		methods.put("GetPaperType", params -> Json.list(Data.FIXED.getJSONArray("paperTypes")));
		methods.put("CancelBindCreditCard", BillMethods::cancelBindCreditCard);
		methods.put("PaySubmitWithBindCreditCard", BillMethods::paySubmitWithBindCreditCard);
		methods.put("PaySubmit", BillMethods::paySubmit);
	}

	/** The customer's self-drive orders, newest first. */
	static String getSelfDriveBillList(Map<String, String> params) throws Exception {
		if (Data.customer(params.get("encryptCustID")) == null) {
			return Json.refusal(1, "用户不存在");
		}
		JSONArray result = new JSONArray();
		for (JSONObject order : orders(params.get("encryptCustID"), 1)) {
			JSONObject info = order.getJSONObject("OrderInfo");
			result.put(new JSONObject().put("Msg", "").put("PreFetchTime", order.getString("RentTime"))
					.put("PreSN", order.getString("OrderSN")).put("ModelName", info.getString("CarModelName"))
					.put("ShopSign", info.getString("ShopSign")).put("RealCharge", info.getDouble("RealCharge"))
					.put("PreStatusName", order.getString("Status")).put("OrderType", 1));
		}
		return Json.list(result);
	}

	/** The customer's shuttle orders, newest first. */
	static String getChauffeurDriveBillList(Map<String, String> params) throws Exception {
		if (Data.customer(params.get("encryptCustID")) == null) {
			return Json.refusal(1, "用户不存在");
		}
		JSONArray result = new JSONArray();
		for (JSONObject order : orders(params.get("encryptCustID"), 2)) {
			JSONObject info = order.getJSONObject("OrderInfo");
			result.put(new JSONObject().put("DebugInfo", "").put("OrderSN", order.getString("OrderSN"))
					.put("OrderTime", order.getString("OrderTime")).put("OrderAmount", info.getDouble("TotalAmount"))
					.put("OrderStatus", order.getString("Status")).put("ProductName", info.getString("ProductClass"))
					.put("OrderType", 2).put("GroupName", info.getString("CarGroupName"))
					.put("ProductClass", info.getString("ProductClass")));
		}
		return Json.list(result);
	}

	static String getSelfDriveBillDetail(Map<String, String> params) throws Exception {
		JSONObject order = order(params.get("orderSN"), 1);
		if (order == null) {
			return Json.refusal(1, "订单不存在");
		}
		return Json.object(new JSONObject().put("OrderInfo", new JSONArray().put(order.getJSONObject("OrderInfo")))
				.put("DayRentCharge", order.getJSONArray("Days")));
	}

	static String getChauffeurDriveBillDetail(Map<String, String> params) throws Exception {
		JSONObject order = order(params.get("orderSN"), 2);
		if (order == null) {
			return Json.refusal(1, "订单不存在");
		}
		return Json.object(new JSONObject().put("DebugInfo", "")
				.put("OrderInfo", new JSONArray().put(order.getJSONObject("OrderInfo"))).put("DayDetail", order.getJSONArray("Days")));
	}

	static String getStoreInfo(Map<String, String> params) throws Exception {
		JSONObject store = SelfDriveMethods.store(number(params.get("storeID")));
		if (store == null) {
			return Json.refusal(1, "门店不存在");
		}
		return Json.object(new JSONObject(store, SelfDriveMethods.STORE_KEYS).put("Msg", "")
				.put("StorePhoto", MobileService.fileUrl(store.getString("Photo"))));
	}

	/**
	 * Cancels an order still to be paid (a self-drive order paid at the store also once confirmed,
	 * unless paid by card) before its pickup time, and gives back the points, balance and coupons it
	 * used.
	 */
	static String cancel(String orderSN, int orderType) throws Exception {
		JSONObject order = order(orderSN, orderType);
		if (order == null) {
			return Json.refusal(1, "订单不存在");
		}
		JSONObject info = order.getJSONObject("OrderInfo");
		String status = order.getString("Status");
		Date start = SelfDriveMethods.time(orderType == 1 ? order.getString("RentTime") : info.optString("GetOnTime"));
		if (!status.equals("待支付") && !(status.equals("已确认") && "预约".equals(info.optString("PrecontractTypeText")))) {
			return Json.refusal(1, status.equals("已取消") ? "该订单已取消" : "该订单" + status + "，不能取消");
		}
		if (order.optBoolean("Paid")) {
			return Json.refusal(1, "该订单已支付，不能取消");
		}
		if (start != null && start.before(new Date())) {
			return Json.refusal(1, "已过用车时间，不能取消");
		}
		order.put("Status", "已取消");
		JSONObject used = order.optJSONObject("Used"), customer = Data.customer(order.getString("EnCustID"));
		if (used != null && customer != null) {
			customer.put("Point", customer.getInt("Point") + used.getInt("Point"))
					.put("UseCharge", customer.getDouble("UseCharge") + used.getDouble("UseCharge"));
			JSONObject coupon = SelfDriveMethods.find(customer.getJSONArray("ActivityCoupons"), "CouponStoreInID",
					used.optInt("CouponStoreInID"));
			if (coupon != null) {
				coupon.put("Qty", coupon.getInt("Qty") + 1);
			}
			JSONArray elecCoupons = used.getJSONArray("ElecCoupons");
			for (int i = 0; i < elecCoupons.length(); i++) {
				JSONObject elec = SelfDriveMethods.find(customer.getJSONArray("ElecCoupons"), "StoreInID",
						elecCoupons.getJSONObject(i).getInt("StoreInID"));
				elec.put("Qty", elec.getInt("Qty") + elecCoupons.getJSONObject(i).getInt("Qty"));
			}
		}
		return Json.list(new JSONArray());
	}

	/** Unbinds the customer's card once the last four digits of its number are given. */
	static String cancelBindCreditCard(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		String refusal = cardRefusal(customer, params.get("end4Number"));
		if (refusal != null) {
			return Json.refusal(1, refusal);
		}
		customer.remove("Card");
		return Json.list(new JSONArray());
	}

	/**
	 * Binds a card and pays the order with it (without an order, the verifying charge of its
	 * payCharge); the card is bound only when the bank accepts the payment.
	 */
	static String paySubmitWithBindCreditCard(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		JSONObject bank = SelfDriveMethods.find(Data.FIXED.getJSONArray("banks"), "BankID", number(params.get("bankID")));
		String cardNo = params.get("creditCardNo") == null ? "" : params.get("creditCardNo");
		String month = params.get("validMonth"), year = params.get("validYear");
		String refusal = customer == null ? "用户不存在，请重新登录" : bank == null ? "请选择开户银行"
				: !cardNo.matches("[0-9]{12,20}") ? "信用卡号不正确"
				: month != null && !month.isEmpty() && String.format("%02d%02d", number(year), number(month))
						.compareTo(new SimpleDateFormat("yyMM").format(new Date())) < 0 ? "信用卡已过期"
				: params.get("orderSN") == null || params.get("orderSN").isEmpty() ? null
				: orderRefusal(customer, params);
		if (refusal == null) {
			refusal = bill(params);
		}
		if (refusal != null) {
			return Json.refusal(1, refusal);
		}
		customer.put("Card", new JSONObject().put("BankID", bank.getInt("BankID")).put("BankName", bank.getString("BankName"))
				.put("CardNo", cardNo));
		return Json.list(new JSONArray());
	}

	/** Pays the order with the customer's bound card, named by the last four digits of its number. */
	static String paySubmit(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		String refusal = cardRefusal(customer, params.get("end4Number"));
		if (refusal == null) {
			refusal = orderRefusal(customer, params);
		}
		if (refusal == null) {
			refusal = bill(params);
		}
		return refusal == null ? Json.list(new JSONArray()) : Json.refusal(1, refusal);
	}

	private static String cardRefusal(JSONObject customer, String end4Number) throws Exception {
		if (customer == null) {
			return "用户不存在，请重新登录";
		}
		JSONObject card = customer.optJSONObject("Card");
		if (card == null) {
			return "您尚未绑定信用卡";
		}
		return card.getString("CardNo").endsWith(end4Number == null ? "-" : end4Number) ? null : "信用卡后四位不正确";
	}

	/** Why the customer can't pay payCharge for the order, or null. */
	private static String orderRefusal(JSONObject customer, Map<String, String> params) throws Exception {
		JSONObject order = order(params.get("orderSN"), number(params.get("orderType")));
		if (order == null || !order.getString("EnCustID").equals(customer.getString("EnCustID"))) {
			return "订单不存在";
		}
		if (!order.getString("Status").equals("待支付")) {
			return "该订单" + order.getString("Status") + "，无需支付";
		}
		double charge = params.get("payCharge") == null ? -1 : Double.parseDouble(params.get("payCharge"));
		return Math.abs(charge - order.getDouble("NeedPay")) < 0.005 ? null : "支付金额与订单应付金额不符";
	}

	/** The billing service's answer: unpaid, unless a test accepts; a paid order is confirmed. */
	private static String bill(Map<String, String> params) throws Exception {
		if (!acceptCardPayments) {
			return "银行未确认扣款，支付未成功";
		}
		JSONObject order = order(params.get("orderSN"), number(params.get("orderType")));
		if (order != null) {
			order.put("Status", "已确认").put("NeedPay", 0).put("Paid", true);
			order.getJSONObject("OrderInfo").put(order.getInt("OrderType") == 1 ? "NeedPayCharge" : "NeedPayAmount", 0);
		}
		return null;
	}

	/** The order of this number and type, or null. */
	private static JSONObject order(String orderSN, int orderType) {
		JSONObject order = Data.order(orderSN);
		return order != null && order.optInt("OrderType") == orderType ? order : null;
	}

	private static List<JSONObject> orders(String encryptCustID, int orderType) {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (JSONObject order : Data.orders) {
			if (order.optInt("OrderType") == orderType && order.optString("EnCustID").equals(encryptCustID)) {
				result.add(0, order);
			}
		}
		return result;
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
