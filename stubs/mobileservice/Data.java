// Part of the back end's replacement (see MobileService): its fixed data, read from data.json
// (update, banners, banks, paper types, seed customers) and from one file per booking area
// (selfdrive.json, shuttle.json), and what it keeps as calls come in: SMS codes, customers,
// orders, third-party bindings and feedback.
package mobileservice;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixed data loads once, when the class initializes, and a failure to read or parse it is rethrown
 * as IllegalStateException. Seed customers are copied through their JSON text, so later changes
 * leave FIXED as it was. lastCustomerId starts at the seeds' highest CustID, so new customers
 * continue after it. The maps and lists are static collections shared by every handler. Lookups
 * are linear scans; customerByLogin matches the phone exactly, or a non-empty e-mail ignoring
 * case. Order numbers join S or C, the day and a running count padded to four digits.
 */
final class Data {
	static final JSONObject FIXED = load("data.json");

	/** The last SMS code sent to each phone. */
	static final Map<String, String> smsCodes = new HashMap<String, String>();

	/**
	 * Customers by their encrypted id (EnCustID). Each holds CustID, CustSN, CustName, Gender
	 * ("1" man, "0" woman), MobilePhoneNo, EMail, Password, CustTypeName, CustTypeVaildDay,
	 * CustStatus, SafetyDriveParameter, KeepWordParameter, Point,
	 * UseCharge, ElecCoupons [{StoreInID, CouponName, ExpiryDate, Prize, Qty, UseTypeID (0 any,
	 * 1 self-drive, 2 shuttle)}], ActivityCoupons [{CouponID, CouponStoreInID, CouponName, Qty,
	 * ExpiryDate, DiscountAmount, Remark, UseTypeID}], and Card ({BankID, BankName, CardNo}) once
	 * a card is bound.
	 */
	static final Map<String, JSONObject> customers = new LinkedHashMap<String, JSONObject>();

	/** Weibo uid → EnCustID. */
	static final Map<String, String> weiboBindings = new HashMap<String, String>();

	/**
	 * Orders in the order they were made. Each holds OrderSN, OrderType (1 self-drive, 2 shuttle),
	 * EnCustID, OrderTime, Status (the status text: 待支付, 已确认, 已取消, 已完成), NeedPay, and for
	 * the bill screens "OrderInfo" (the detail keys the app reads) and "Days" (the daily rows).
	 */
	static final List<JSONObject> orders = new ArrayList<JSONObject>();

	static final List<JSONObject> feedback = new ArrayList<JSONObject>();

	private static int lastCustomerId;
	private static int lastOrder;

	static {
		try {
			JSONArray seed = FIXED.getJSONArray("customers");
			for (int i = 0; i < seed.length(); i++) {
				JSONObject customer = new JSONObject(seed.getJSONObject(i).toString());
				customers.put(customer.getString("EnCustID"), customer);
				lastCustomerId = Math.max(lastCustomerId, customer.getInt("CustID"));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private Data() {
	}

	static JSONObject load(String name) {
		try {
			return new JSONObject(new String(MobileService.readAll(Data.class.getResourceAsStream(name)),
					StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("mobileservice/" + name + " unreadable", e);
		}
	}

	/** The city (from data.json "cities") with this id, or null. */
	static JSONObject city(int cityID) throws JSONException {
		JSONArray cities = FIXED.getJSONArray("cities");
		for (int i = 0; i < cities.length(); i++) {
			if (cities.getJSONObject(i).getInt("CityID") == cityID) {
				return cities.getJSONObject(i);
			}
		}
		return null;
	}

	/** The great-circle distance in km between two {latitude, longitude} points. */
	static double km(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	/** The customer of an encrypted id, or null. */
	static JSONObject customer(String encryptCustID) {
		return encryptCustID == null ? null : customers.get(encryptCustID);
	}

	/** The phone rule for SMS codes and registration: a mobile number, 1 and ten digits. */
	static boolean isMobile(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	/** The customer with this phone number or e-mail address, or null. */
	static JSONObject customerByLogin(String mobileOrEmail) {
		for (JSONObject customer : customers.values()) {
			if (customer.optString("MobilePhoneNo").equals(mobileOrEmail)
					|| !customer.optString("EMail").isEmpty() && customer.optString("EMail").equalsIgnoreCase(mobileOrEmail)) {
				return customer;
			}
		}
		return null;
	}

	/** A new customer with the next id, an opaque encrypted id, no points and no coupons. */
	static JSONObject newCustomer(String name, String gender, String mobile, String email, String password)
			throws JSONException {
		int id = ++lastCustomerId;
		JSONObject customer = new JSONObject().put("CustID", id).put("CustSN", String.format("M%07d", id))
				.put("EnCustID", UUID.randomUUID().toString().replace("-", "").toUpperCase())
				.put("CustName", name).put("Gender", gender).put("MobilePhoneNo", mobile).put("EMail", email)
				.put("Password", password).put("CustTypeName", "普通会员").put("CustTypeVaildDay", "")
				.put("CustStatus", "正常").put("SafetyDriveParameter", 0).put("KeepWordParameter", 0)
				.put("Point", 0).put("UseCharge", 0.0)
				.put("ElecCoupons", new JSONArray()).put("ActivityCoupons", new JSONArray());
		customers.put(customer.getString("EnCustID"), customer);
		return customer;
	}

	/** A new order number: the type's letter, the day and a running number. */
	static String nextOrderSN(int orderType) {
		return (orderType == 1 ? "S" : "C") + new SimpleDateFormat("yyMMdd").format(new Date())
				+ String.format("%04d", ++lastOrder);
	}

	/** The order with this number, or null. */
	static JSONObject order(String orderSN) {
		for (JSONObject order : orders) {
			if (order.optString("OrderSN").equals(orderSN)) {
				return order;
			}
		}
		return null;
	}
}
