// Part of the back end's replacement (see MobileService): self-drive hire. Its fixed data is
// selfdrive.json: stores (business hours, the stock of each car model, store discount, whether
// pay-now is offered), car models (day rates, insurance, pictures in files/), fees and discount
// activities. Prices come from those rates and the rental's days, availability from the stock less
// the orders that overlap the rental. An order goes to Data.orders and uses up the coupons, points
// and balance it spends.
package mobileservice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SelfDriveMethods {
	static final JSONObject DATA = Data.load("selfdrive.json");
	private static final String[] WEEKDAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
	static final String[] STORE_KEYS = { "CityID", "StoreID", "StoreName", "BusinessTimeBegin",
			"BusinessTimeEnd", "StoreAddress", "Telephone", "IsDiffStore", "IsOtherReturnCar", "PointX", "PointY",
			"TrafficGuide", "StorePropertyID", "IsJoin" };
	private static final String[] DAY_KEYS = { "RealDayHire", "WeekDayText", "RealDayHireDiscount", "RentDateBegin" };

	private SelfDriveMethods() {
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("GetCityListWithCurrent", SelfDriveMethods::getCityListWithCurrent);
		methods.put("GetStoreListByCityID", SelfDriveMethods::getStoreListByCityID);
		methods.put("IsCanPre", SelfDriveMethods::isCanPre);
		methods.put("GetSelfCanRentCarModelList", SelfDriveMethods::getSelfCanRentCarModelList);
		methods.put("AfterSelectedCarModel", SelfDriveMethods::afterSelectedCarModel);
		methods.put("SaveSelfDrivePreBill", SelfDriveMethods::saveSelfDrivePreBill);
	}

	/** The cities that have stores (CityPY: their index letter), and the one nearest the point within the radius, else the default. */
	static String getCityListWithCurrent(Map<String, String> params) throws Exception {
		double x = Double.parseDouble(params.get("currentX")), y = Double.parseDouble(params.get("currentY"));
		int current = DATA.getInt("DefaultCityID");
		double nearest = DATA.getDouble("CurrentCityRadiusKm");
		JSONArray cities = Data.FIXED.getJSONArray("cities"), result = new JSONArray();
		for (int i = 0; i < cities.length(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (!stores(city.getInt("CityID")).isEmpty()) {
				result.put(new JSONObject().put("CityID", city.getInt("CityID")).put("CityName", city.getString("CityName"))
						.put("CityPY", city.getString("CityPY").substring(0, 1).toUpperCase()));
				double km = Data.km(new double[] { y, x }, new double[] { city.getDouble("Latitude"), city.getDouble("Longitude") });
				if ((x != 0 || y != 0) && km < nearest) {
					nearest = km;
					current = city.getInt("CityID");
				}
			}
		}
		return Json.object(new JSONObject().put("CurrentCityID", current).put("ListSelfCity", result));
	}

	static String getStoreListByCityID(Map<String, String> params) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject store : stores(num(params, "cityID"))) {
			result.put(new JSONObject(store, STORE_KEYS).put("Msg", "")
					.put("StorePhoto", MobileService.fileUrl(store.getString("Photo"))));
		}
		return Json.list(result);
	}

	/** Whether the times may be booked in the city (see timesRefusal); else Code 1 and why. */
	static String isCanPre(Map<String, String> params) throws Exception {
		String customerID = params.get("encryptCustID");
		List<JSONObject> stores = stores(num(params, "rentCityID"));
		String refusal = customerID != null && !customerID.isEmpty() && Data.customer(customerID) == null ? "用户不存在，请重新登录"
				: stores.isEmpty() ? "该城市暂无自驾门店"
				: timesRefusal(time(params.get("rentDate")), time(params.get("returnDate")), stores, stores);
		return refusal == null ? Json.list(new JSONArray()) : Json.refusal(1, refusal);
	}

	/** The store's car models, cheapest first, with their rent for the rental's days and whether one is free. */
	static String getSelfCanRentCarModelList(Map<String, String> params) throws Exception {
		JSONObject store = store(num(params, "rentStoreID")), back = store(num(params, "returnStoreID"));
		Date rent = time(params.get("rentTime")), ret = time(params.get("returnTime"));
		if (store == null || back == null || rent == null || ret == null || !ret.after(rent)) {
			return Json.refusal(1, "取还车门店或时间不正确");
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray models = DATA.getJSONArray("models");
		for (int i = 0; i < models.length(); i++) {
			JSONObject model = models.getJSONObject(i);
			int id = model.getInt("CarModelID");
			if (store.getJSONObject("Stock").has(String.valueOf(id))) {
				boolean free = available(store, id, rent, ret) > 0;
				rows.add(new JSONObject().put("Msg", "").put("CarModelID", id)
						.put("CarModelName", model.getString("CarModelName")).put("SeatCount", model.getInt("SeatCount"))
						.put("ImagePath", MobileService.fileUrl(model.getString("Image")))
						.put("CoachCount", model.getInt("CoachCount"))
						.put("RentAuthCharge", model.getDouble("RentAuthCharge"))
						.put("PeccancyAuthCharge", model.getDouble("PeccancyAuthCharge"))
						.put("FixRentCharge", charge(store, back, model, rent, ret, false, false).getDouble("RentCharge"))
						.put("PreRentCharge", charge(store, back, model, rent, ret, true, false).getDouble("RentCharge"))
						.put("canPreRentStatus", free ? "可预订" : "已租满")
						.put("ComprehensiveInsurance", model.getDouble("Insurance")).put("Gearbox", model.getString("Gearbox"))
						.put("DeliveryCapacity", model.getString("DeliveryCapacity")).put("CanPreRentStatusID", free ? 1 : 2)
						.put("FixDayRentCharge", model.getDouble("FixDayRent"))
						.put("PreDayRentCharge", model.getDouble("PreDayRent"))
						.put("IsStoreDiscount", store.getDouble("Discount") < 1 && model.getBoolean("StoreDiscount")));
			}
		}
		Collections.sort(rows, (a, b) -> Double.compare(a.optDouble("FixRentCharge"), b.optDouble("FixRentCharge")));
		return Json.list(new JSONArray(rows));
	}

	/** The chosen model's charges both ways of paying, the customer's balance and points, the activities and coupons that fit; a refusal is Msg with an empty Data. */
	static String afterSelectedCarModel(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		JSONObject store = store(num(params, "rentStoreID")), back = store(num(params, "returnStoreID"));
		JSONObject model = model(num(params, "carModelID"));
		Date rent = time(params.get("rentTime")), ret = time(params.get("returnTime"));
		String refusal = customer == null ? "请先登录" : store == null || back == null || model == null ? "门店或车型不存在"
				: timesRefusal(rent, ret, Collections.singletonList(store), Collections.singletonList(back));
		if (refusal == null && available(store, model.getInt("CarModelID"), rent, ret) <= 0) {
			refusal = "该车型已租满，请重新选择";
		}
		if (refusal != null) {
			return new JSONObject(Json.object(new JSONObject())).put("Msg", refusal).toString();
		}
		boolean discount = "true".equals(params.get("isUseStoreDiscount"));
		JSONObject fix = charge(store, back, model, rent, ret, false, discount);
		JSONObject pre = charge(store, back, model, rent, ret, true, discount);
		JSONObject data = new JSONObject().put("FixCharge", fix).put("PreCharge", pre)
				.put("AccountUseCharge", customer.getDouble("UseCharge")).put("Point", customer.getInt("Point"))
				.put("IsAllowPre", store.getBoolean("AllowPre"));
		JSONArray activities = activities(fix, pre), coupons = coupons(customer, rent, fix, pre);
		if (activities.length() > 0) {
			data.put("ListDiscountActivity", activities);
		}
		if (coupons.length() > 0) {
			data.put("ListDiscountCoupon", coupons);
		}
		return Json.object(data);
	}

	/**
	 * Takes the order. Paying at the store (1), the total less the coupon, the e-coupons (each at
	 * most a day's rent, no more of them than days) and the points (100 a yuan); the activity's cash
	 * is given back at the store. Paying now (2), the whole pay-now charge, nothing off. The balance
	 * then covers what it can; the rest is NeedPayCharge. A refusal is Data.Msg with an empty PreSN.
	 */
	static String saveSelfDrivePreBill(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		JSONObject store = store(num(params, "rentStoreID")), back = store(num(params, "returnStoreID"));
		JSONObject model = model(num(params, "modelID"));
		Date rent = time(params.get("rentTime")), ret = time(params.get("returnTime"));
		int mode = num(params, "reservationTypeID");
		String refusal = customer == null ? "请先登录" : store == null || back == null || model == null ? "门店或车型不存在"
				: timesRefusal(rent, ret, Collections.singletonList(store), Collections.singletonList(back));
		if (refusal == null && mode != 1 && (mode != 2 || !store.getBoolean("AllowPre"))) {
			refusal = "请选择本门店提供的支付方式";
		}
		if (refusal == null && available(store, model.getInt("CarModelID"), rent, ret) <= 0) {
			refusal = "该车型已租满，请重新选择";
		}
		if (refusal != null) {
			return refused(refusal);
		}
		boolean discount = "true".equals(params.get("isUseStoreDiscount"));
		JSONObject fix = charge(store, back, model, rent, ret, false, discount);
		JSONObject pre = charge(store, back, model, rent, ret, true, discount);
		JSONObject charge = mode == 1 ? fix : pre;
		JSONObject info = new JSONObject().put("DiscountCashText", "").put("DiscountCashMemo", "")
				.put("DiscountImageUrl", "").put("DiscountActivityAmount", 0).put("ActivityCouponName", "")
				.put("ActivityCouponRemark", "");
		JSONObject coupon = null;
		List<Object[]> elecCoupons = new ArrayList<Object[]>();
		double couponAmount = 0, elecAmount = 0;
		int points = 0;
		if (mode == 1) {
			JSONObject activity = find(activities(fix, pre), "DiscountActivityID", num(params, "discountID"));
			coupon = find(coupons(customer, rent, fix, pre), "CouponStoreInID", num(params, "activityCouponStoreInID"));
			if ((activity == null && num(params, "discountID") != 0)
					|| (coupon == null && num(params, "activityCouponStoreInID") != 0)) {
				return refused("所选优惠活动或优惠券不可用");
			}
			if (activity != null) {
				info.put("DiscountCashText", activity.getString("DiscountCashText"))
						.put("DiscountCashMemo", activity.getString("DiscountCashRemark"))
						.put("DiscountImageUrl", activity.getString("DiscountImageUrl"))
						.put("DiscountActivityAmount", activity.getDouble("DiscountAmountFix"));
			}
			if (coupon != null) {
				couponAmount = coupon.getDouble("DiscountAmountFix");
				info.put("ActivityCouponName", coupon.getString("CouponName")).put("ActivityCouponRemark", coupon.getString("Remark"));
			}
			int count = 0;
			String entries = params.get("strECoupon");
			for (String entry : entries == null || entries.isEmpty() ? new String[0] : entries.split(";")) {
				String[] parts = entry.split(",");
				JSONObject elec = find(customer.getJSONArray("ElecCoupons"), "StoreInID", Integer.parseInt(parts[0]));
				int qty = Integer.parseInt(parts[1]);
				if (elec == null || !AccountMethods.fits(elec, 1) || qty <= 0 || qty > elec.getInt("Qty")) {
					return refused("电子券不足");
				}
				count += qty;
				elecAmount += qty * Math.min(elec.getDouble("Prize"), fix.getDouble("RealDayHire"));
				elecCoupons.add(new Object[] { elec, qty });
			}
			if (count > fix.getInt("RealHireDays")) {
				return refused("电子券张数不能多于租车天数");
			}
			points = num(params, "usePoint");
			if (points < 0 || points % 100 != 0 || points > customer.getInt("Point")) {
				return refused("积分不足或不是100的倍数");
			}
		}
		double due = charge.getDouble(mode == 1 ? "AmountCharge" : "PreCharge") - couponAmount - elecAmount - points / 100;
		if (due < 0) {
			return refused("抵扣金额超过订单金额，请减少电子券或积分");
		}
		double balance = Math.min(customer.getDouble("UseCharge"), due), needPay = due - balance;

		JSONObject used = new JSONObject().put("Point", points).put("UseCharge", balance).put("ElecCoupons", new JSONArray());
		customer.put("Point", customer.getInt("Point") - points).put("UseCharge", customer.getDouble("UseCharge") - balance);
		if (coupon != null) {
			JSONObject own = find(customer.getJSONArray("ActivityCoupons"), "CouponStoreInID", coupon.getInt("CouponStoreInID"));
			own.put("Qty", own.getInt("Qty") - 1);
			used.put("CouponStoreInID", coupon.getInt("CouponStoreInID"));
		}
		for (Object[] elec : elecCoupons) {
			JSONObject own = (JSONObject) elec[0];
			own.put("Qty", own.getInt("Qty") - (Integer) elec[1]);
			used.getJSONArray("ElecCoupons").put(new JSONObject().put("StoreInID", own.getInt("StoreInID")).put("Qty", elec[1]));
		}
		String orderSN = Data.nextOrderSN(1);
		JSONArray daily = charge.getJSONArray("ListDailyChargeDetail"), days = new JSONArray();
		double storeDiscount = 0;
		for (int i = 0; i < daily.length(); i++) {
			days.put(new JSONObject(daily.getJSONObject(i), DAY_KEYS));
			storeDiscount += daily.getJSONObject(i).getDouble("RealDayHireDiscount");
		}
		info.put("Msg", "").put("PreSN", orderSN).put("PrecontractTypeText", mode == 2 ? "预定" : "预约")
				.put("CarModelName", model.getString("CarModelName")).put("RentStoreName", store.getString("StoreName"))
				.put("ReturnStoreName", back.getString("StoreName")).put("RentTime", params.get("rentTime"))
				.put("ReturnTime", params.get("returnTime")).put("RentCharge", charge.getDouble("RentCharge"))
				.put("ComprehensiveInsuranceCharge", charge.getDouble("ComprehensiveInsuranceCharge"))
				.put("ServiceFee", charge.getDouble("ServiceFee")).put("OvertimeCharge", charge.getDouble("OverTimeCharge"))
				.put("OtherReturnCharge", charge.getDouble("OtherReturnCharge"))
				.put("ActivityCouponDiscountCharge", couponAmount).put("CouponCharge", elecAmount)
				.put("PointToAccount", points / 100).put("AccountPayCharge", balance)
				.put("AmountCharge", charge.getDouble("AmountCharge")).put("DiscountAmount", storeDiscount)
				.put("DiscountReason", storeDiscount > 0 ? "门店折扣" : "")
				.put("RealCharge", charge.getDouble("AmountCharge") - couponAmount - elecAmount - points / 100)
				.put("NeedPayCharge", needPay).put("DebtCharge", 0).put("OtherCharge", 0)
				.put("CustomerMessage", params.get("remark") == null ? "" : params.get("remark"))
				.put("SeatCount", model.getInt("SeatCount")).put("CoachCount", model.getInt("CoachCount"))
				.put("ShopSign", "").put("RentStoreID", store.getInt("StoreID")).put("ReturnStoreID", back.getInt("StoreID"));
		Data.orders.add(new JSONObject().put("OrderSN", orderSN).put("OrderType", 1)
				.put("EnCustID", customer.getString("EnCustID"))
				.put("OrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
				.put("Status", needPay > 0 ? "待支付" : "已确认").put("NeedPay", needPay).put("OrderInfo", info)
				.put("Days", days).put("ModelID", model.getInt("CarModelID")).put("RentStoreID", store.getInt("StoreID"))
				.put("RentTime", params.get("rentTime")).put("ReturnTime", params.get("returnTime")).put("Used", used));
		return Json.object(new JSONObject().put("Msg", "").put("PreSN", orderSN).put("NeedPayCharge", needPay));
	}

	private static String refused(String reason) throws Exception {
		return Json.object(new JSONObject().put("Msg", reason).put("PreSN", "").put("NeedPayCharge", 0));
	}

	/**
	 * A charge as the app reads it (FixCharge for paying at the store, PreCharge for paying now):
	 * one row a day from the pickup time, Saturday and Sunday dearer, less the store discount; a
	 * rest of up to OvertimeHours is charged by the hour, a longer one as a day; then insurance a
	 * day, the service fee and the fee for returning at another store.
	 */
	static JSONObject charge(JSONObject store, JSONObject back, JSONObject model, Date rent, Date ret, boolean pre,
			boolean storeDiscount) throws Exception {
		double rate = model.getDouble(pre ? "PreDayRent" : "FixDayRent");
		double off = storeDiscount && model.getBoolean("StoreDiscount") ? 1 - store.getDouble("Discount") : 0;
		long minutes = (ret.getTime() - rent.getTime()) / 60000, rest = minutes % 1440;
		int days = (int) (minutes / 1440), overtimeHours = 0;
		if (rest > 0 && (days == 0 || rest > DATA.getInt("OvertimeHours") * 60)) {
			days++;
		} else if (rest > 0) {
			overtimeHours = (int) ((rest + 59) / 60);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar day = Calendar.getInstance();
		day.setTime(rent);
		JSONArray daily = new JSONArray();
		double rentCharge = 0;
		for (int i = 0; i < days; i++) {
			int weekday = day.get(Calendar.DAY_OF_WEEK);
			double full = Math.round(weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY
					? rate * DATA.getDouble("WeekendRise") : rate);
			double discount = Math.round(full * off);
			JSONObject row = new JSONObject().put("RealDayHire", full - discount).put("RealDayHireDiscount", discount)
					.put("WeekDayText", WEEKDAYS[weekday - 1]).put("RentDateBegin", format.format(day.getTime()));
			day.add(Calendar.DATE, 1);
			daily.put(row.put("RentDateEnd", format.format(day.getTime())));
			rentCharge += full - discount;
		}
		double dayHire = rate - Math.round(rate * off);
		double overtime = overtimeHours * Math.round(dayHire * DATA.getDouble("OvertimeHourRate"));
		double otherReturn = back.getInt("StoreID") == store.getInt("StoreID") ? 0
				: DATA.getDouble(back.getInt("CityID") == store.getInt("CityID") ? "OtherStoreReturnCharge" : "OtherCityReturnCharge");
		double insurance = model.getDouble("Insurance") * days, amount = rentCharge + insurance
				+ DATA.getDouble("ServiceFee") + overtime + otherReturn;
		return new JSONObject().put("RealDayHire", dayHire).put("RentCharge", rentCharge).put("RealHireDays", days)
				.put("ComprehensiveInsuranceCharge", insurance).put("ServiceFee", DATA.getDouble("ServiceFee"))
				.put("AmountCharge", amount).put("PreCharge", pre ? amount : 0)
				.put("PreChargeText", pre ? DATA.getString("PreChargeText") : "").put("OverTimeCharge", overtime)
				.put("OtherReturnCharge", otherReturn).put("ListDailyChargeDetail", daily);
	}

	/** The activities the rental's days qualify for, with their cash from the rent either way of paying. */
	static JSONArray activities(JSONObject fix, JSONObject pre) throws Exception {
		JSONArray activities = DATA.getJSONArray("activities"), result = new JSONArray();
		for (int i = 0; i < activities.length(); i++) {
			JSONObject activity = activities.getJSONObject(i);
			if (fix.getInt("RealHireDays") >= activity.getInt("MinDays")) {
				result.put(new JSONObject().put("DiscountActivityID", activity.getInt("DiscountActivityID"))
						.put("DiscountCashText", activity.getString("DiscountCashText"))
						.put("DiscountAmount", Math.round(pre.getDouble("RentCharge") * activity.getDouble("Rate")))
						.put("DiscountAmountFix", Math.round(fix.getDouble("RentCharge") * activity.getDouble("Rate")))
						.put("DiscountImageUrl", MobileService.fileUrl(activity.getString("Image")))
						.put("DiscountCashRemark", activity.getString("DiscountCashRemark")));
			}
		}
		return result;
	}

	/** The customer's self-drive discount coupons left and valid on the pickup day, each at most the rent. */
	static JSONArray coupons(JSONObject customer, Date rent, JSONObject fix, JSONObject pre) throws Exception {
		JSONArray coupons = customer.getJSONArray("ActivityCoupons"), result = new JSONArray();
		String day = new SimpleDateFormat("yyyy-MM-dd").format(rent);
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (AccountMethods.fits(coupon, 1) && coupon.getInt("Qty") > 0 && coupon.getString("ExpiryDate").compareTo(day) >= 0) {
				double amount = coupon.getDouble("DiscountAmount");
				result.put(new JSONObject().put("CouponID", coupon.getInt("CouponID"))
						.put("CouponStoreInID", coupon.getInt("CouponStoreInID")).put("CouponName", coupon.getString("CouponName"))
						.put("Qty", coupon.getInt("Qty")).put("ExpiryDate", coupon.getString("ExpiryDate"))
						.put("DiscountAmount", Math.min(amount, pre.getDouble("RentCharge")))
						.put("DiscountAmountFix", Math.min(amount, fix.getDouble("RentCharge")))
						.put("Remark", coupon.getString("Remark")));
			}
		}
		return result;
	}

	/**
	 * Why the times can't be booked, or null: both readable, pickup not past and at most
	 * MaxAdvanceDays ahead, return after pickup and at most MaxRentDays later, each within the
	 * business hours of one of its stores.
	 */
	static String timesRefusal(Date rent, Date ret, List<JSONObject> rentStores, List<JSONObject> returnStores)
			throws Exception {
		if (rent == null || ret == null) {
			return "取还车时间不正确";
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		if (rent.before(new Date())) {
			return "取车时间已过，请重新选择";
		}
		if (day.format(rent).compareTo(day.format(daysLater(new Date(), DATA.getInt("MaxAdvanceDays")))) > 0) {
			return "取车日期不能晚于今天之后" + DATA.getInt("MaxAdvanceDays") + "天";
		}
		if (!ret.after(rent)) {
			return "还车时间必须晚于取车时间";
		}
		if (day.format(ret).compareTo(day.format(daysLater(rent, DATA.getInt("MaxRentDays")))) > 0) {
			return "还车日期不能晚于取车日期之后" + DATA.getInt("MaxRentDays") + "天";
		}
		String refusal = hoursRefusal("取车", rent, rentStores);
		return refusal != null ? refusal : hoursRefusal("还车", ret, returnStores);
	}

	private static String hoursRefusal(String what, Date time, List<JSONObject> stores) throws Exception {
		String at = new SimpleDateFormat("HH:mm").format(time), begin = "24:00", end = "00:00";
		for (JSONObject store : stores) {
			String from = store.getString("BusinessTimeBegin"), to = store.getString("BusinessTimeEnd");
			to = to.equals("00:00") ? "24:00" : to; // closing at 00:00 is midnight, the end of the day
			if (at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
				return null;
			}
			begin = from.compareTo(begin) < 0 ? from : begin;
			end = to.compareTo(end) > 0 ? to : end;
		}
		return what + "时间" + at + "不在门店营业时间" + begin + "-" + end + "内";
	}

	/** How many of the model the store has free for the whole rental: its stock less the orders that overlap it. */
	static int available(JSONObject store, int modelID, Date rent, Date ret) throws Exception {
		int free = store.getJSONObject("Stock").optInt(String.valueOf(modelID));
		for (JSONObject order : Data.orders) {
			if (order.optInt("OrderType") == 1 && !order.getString("Status").equals("已取消")
					&& order.getInt("RentStoreID") == store.getInt("StoreID") && order.getInt("ModelID") == modelID
					&& time(order.getString("RentTime")).before(ret) && rent.before(time(order.getString("ReturnTime")))) {
				free--;
			}
		}
		return free;
	}

	static List<JSONObject> stores(int cityID) throws Exception {
		List<JSONObject> result = new ArrayList<JSONObject>();
		JSONArray stores = DATA.getJSONArray("stores");
		for (int i = 0; i < stores.length(); i++) {
			if (stores.getJSONObject(i).getInt("CityID") == cityID) {
				result.add(stores.getJSONObject(i));
			}
		}
		return result;
	}

	static JSONObject store(int storeID) throws Exception {
		return find(DATA.getJSONArray("stores"), "StoreID", storeID);
	}

	static JSONObject model(int modelID) throws Exception {
		return find(DATA.getJSONArray("models"), "CarModelID", modelID);
	}

	/** The entry whose key holds this id, or null. */
	static JSONObject find(JSONArray list, String key, int id) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getInt(key) == id) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static int num(Map<String, String> params, String key) {
		try {
			return Integer.parseInt(params.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A "yyyy-MM-dd HH:mm" time, or null. */
	static Date time(String text) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setLenient(false);
		try {
			return text == null ? null : format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static Date daysLater(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}
}
