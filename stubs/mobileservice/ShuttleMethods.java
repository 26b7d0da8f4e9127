// Part of the back end's replacement (see MobileService): the chauffeured shuttle (airport transfer,
// point-to-point, day rent). Its fixed data is shuttle.json: the service cities per chauffeur type
// and airport type, airports and districts with their points, addresses (the common ones flagged),
// car groups with their rates, and cash-back activities. Prices come from the trip's distance
// (between its points, on the road) and hours; orders go to Data.orders.
package mobileservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShuttleMethods {
	static final JSONObject DATA = Data.load("shuttle.json");
	private static final JSONObject RULES = DATA.optJSONObject("rules");

	private ShuttleMethods() {
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("GetCurrentCity", ShuttleMethods::getCurrentCity);
		methods.put("GetOnCityList", ShuttleMethods::getOnCityList);
		methods.put("GetOffCityList", ShuttleMethods::getOffCityList);
		methods.put("GetOnAreaList", ShuttleMethods::getOnAreaList);
		methods.put("GetOffAreaList", ShuttleMethods::getOffAreaList);
		methods.put("GetCityCommonUseAddressList", ShuttleMethods::getCityCommonUseAddressList);
		methods.put("GetCustomerHistoryAddressListByCityID", ShuttleMethods::getCustomerHistoryAddressList);
		methods.put("GetAddressListByKeywords", ShuttleMethods::getAddressListByKeywords);
		methods.put("GetChauffeurCanRentCarGroupList", ShuttleMethods::getCarGroupList);
		methods.put("AfterSelectedCarGroup", ShuttleMethods::afterSelectedCarGroup);
		methods.put("SaveChauffeurPreBill", ShuttleMethods::saveChauffeurPreBill);
	}

	/** The city nearest to the point (pointX longitude, pointY latitude), if one is near enough. */
	static String getCurrentCity(Map<String, String> params) throws Exception {
		double[] here = { number(params.get("pointY")), number(params.get("pointX")) };
		JSONObject nearest = null;
		for (JSONObject city : cities()) {
			if (Data.km(here, center(city)) <= RULES.getDouble("CurrentCityKm")
					&& (nearest == null || Data.km(here, center(city)) < Data.km(here, center(nearest)))) {
				nearest = city;
			}
		}
		JSONArray result = new JSONArray();
		if (nearest != null) {
			result.put(new JSONObject().put("CityID", nearest.getInt("CityID")).put("CityName", nearest.getString("CityName")));
		}
		return Json.list(result);
	}

	/** The cities where the service starts (airport transfer: the cities with its airports). */
	static String getOnCityList(Map<String, String> params) throws Exception {
		JSONObject service = service(integer(params.get("chauffeurTypeID")), integer(params.get("airPortTypeID")));
		if (service == null) {
			return Json.refusal(1, "暂不提供该服务");
		}
		JSONArray result = new JSONArray();
		for (JSONObject city : cities()) {
			if (serves(service, city.getInt("CityID"))) {
				result.put(cityItem(city));
			}
		}
		return Json.list(result);
	}

	/** The cities of the service within reach of the first city chosen. */
	static String getOffCityList(Map<String, String> params) throws Exception {
		JSONObject service = service(integer(params.get("chauffeurTypeID")), integer(params.get("airPortTypeID")));
		JSONObject from = Data.city(integer(params.get("getOnCityID")));
		if (service == null || from == null || !serves(service, from.getInt("CityID"))) {
			return Json.refusal(1, "出发城市暂未开通该服务");
		}
		JSONArray result = new JSONArray();
		for (JSONObject city : cities()) {
			if (serves(service, city.getInt("CityID")) && Data.km(center(from), center(city)) <= RULES.getDouble("ReachKm")) {
				result.put(cityItem(city).put("DebugInfo", ""));
			}
		}
		return Json.list(result);
	}

	/** The areas of the first city: its airports for an airport transfer, else its districts. */
	static String getOnAreaList(Map<String, String> params) throws Exception {
		return Json.list(areas(integer(params.get("getOnCityID")), integer(params.get("chauffeurTypeID")) == 1));
	}

	/** The districts of the second city. */
	static String getOffAreaList(Map<String, String> params) throws Exception {
		return Json.list(areas(integer(params.get("getOffCityID")), false));
	}

	static String getCityCommonUseAddressList(Map<String, String> params) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject address : list(DATA.getJSONArray("addresses"))) {
			if (address.getInt("CityID") == integer(params.get("cityID")) && address.getBoolean("Common")) {
				result.put(new JSONObject().put("KeyWords", address.getString("Name")).put("Address", address.getString("Address"))
						.put("PointX", address.getDouble("PointX")).put("PointY", address.getDouble("PointY")));
			}
		}
		return Json.list(result);
	}

	/** The addresses of the customer's earlier shuttle orders in the city, the latest first, each once. */
	static String getCustomerHistoryAddressList(Map<String, String> params) throws Exception {
		JSONArray result = new JSONArray();
		List<String> seen = new ArrayList<String>();
		for (int i = Data.orders.size() - 1; i >= 0; i--) {
			JSONObject order = Data.orders.get(i);
			if (order.getInt("OrderType") == 2 && order.getString("EnCustID").equals(params.get("encryptCustID"))) {
				for (JSONObject address : list(order.getJSONArray("Addresses"))) {
					if (address.getInt("CityID") == integer(params.get("cityID")) && !seen.contains(address.getString("Address"))) {
						seen.add(address.getString("Address"));
						result.put(new JSONObject().put("Address", address.getString("Address"))
								.put("AddressRemark", address.getString("AddressRemark")).put("PointX", address.getDouble("PointX"))
								.put("PointY", address.getDouble("PointY")));
					}
				}
			}
		}
		return Json.list(result);
	}

	/** The addresses of the named city whose name or street holds the keywords. */
	static String getAddressListByKeywords(Map<String, String> params) throws Exception {
		String keywords = params.get("keywords") == null ? "" : params.get("keywords").trim();
		JSONArray result = new JSONArray();
		for (JSONObject city : cities()) {
			if (city.getString("CityName").equals(params.get("cityName")) && !keywords.isEmpty()) {
				for (JSONObject address : list(DATA.getJSONArray("addresses"))) {
					if (address.getInt("CityID") == city.getInt("CityID")
							&& (address.getString("Name").contains(keywords) || address.getString("Address").contains(keywords))) {
						result.put(new JSONObject().put("Text", address.getString("Name")).put("Address", address.getString("Address"))
								.put("PointX", address.getDouble("PointX")).put("PointY", address.getDouble("PointY")));
					}
				}
			}
		}
		return Json.list(result);
	}

	/** Every car group with its price for the trip (selectedTabID: chauffeur type; recSendTypeID: airport type). */
	static String getCarGroupList(Map<String, String> params) throws Exception {
		JSONObject service = service(integer(params.get("selectedTabID")), integer(params.get("recSendTypeID")));
		Trip trip = service == null ? null
				: new Trip(service, params, "getOnAddressPointX", "getOnAddressPointY", "getOffAddressPointX", "getOffAddressPointY");
		if (trip == null || trip.refusal() != null) {
			return Json.refusal(1, trip == null ? "暂不提供该服务" : trip.refusal());
		}
		JSONArray result = new JSONArray();
		for (JSONObject group : list(DATA.getJSONArray("carGroups"))) {
			JSONObject rates = group.getJSONObject("Rates");
			JSONArray models = new JSONArray();
			for (JSONObject model : list(group.getJSONArray("Models"))) {
				models.put(new JSONObject().put("GroupID", group.getInt("CarGroupID")).put("CarModelID", model.getInt("CarModelID"))
						.put("CarModelName", model.getString("CarModelName")).put("BrandUrl", MobileService.fileUrl(model.getString("Logo"))));
			}
			result.put(new JSONObject().put("DebugInfo", "").put("CarGroupID", group.getInt("CarGroupID"))
					.put("CarGroupName", group.getString("CarGroupName")).put("CarGroupDescription", group.getString("CarGroupDescription"))
					.put("CarGroupUrl", MobileService.fileUrl(group.getString("Image")))
					.put("MaxSeatCount", group.getInt("MaxSeatCount")).put("MinSeatCount", group.getInt("MinSeatCount"))
					.put("ExceedMileagePerCharge", rates.getDouble("ExceedMileagePer"))
					.put("ExceedMileagePerChargeOver300", rates.getDouble("ExceedMileagePerOver300"))
					.put("OvertimePerHourCharge", rates.getDouble("OvertimePerHour"))
					.put("NightServicePerHourCharge", rates.getDouble("NightServicePerHour"))
					.put("DayLimitHours", trip.hours).put("DayLimitMileage", trip.dayRent() ? RULES.getDouble("DayRentKm") : trip.km)
					.put("LineID", service.getInt("LineID")).put("ProductID", service.getInt("ProductID"))
					.put("ProductClassID", RULES.getInt("ProductClassID")).put("TotalCharge", trip.charge(group))
					.put("IsHasRoadBridgeCharge", trip.dayRent() ? 1 : 0).put("IsHasOilCharge", false).put("ListCarModel", models));
		}
		return Json.list(result);
	}

	/** The chosen group's charge, the customer's balance and points, the activities and coupons that fit. */
	static String afterSelectedCarGroup(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		JSONObject service = serviceOfProduct(integer(params.get("productID")));
		JSONObject group = carGroup(integer(params.get("carGroupID")));
		if (customer == null || service == null || group == null) {
			return Json.refusal(1, customer == null ? "用户不存在" : "所选车组不可用");
		}
		Trip trip = new Trip(service, params, "getOnAddressPointX", "getOnAddressPointY", "getOffAddressPointX", "getOffAddressPointY");
		if (trip.refusal() != null) {
			return Json.refusal(1, trip.refusal());
		}
		double total = trip.charge(group);
		JSONArray activities = new JSONArray();
		for (JSONObject activity : list(DATA.getJSONArray("activities"))) {
			if (fits(activity, service, total)) {
				activities.put(new JSONObject().put("DiscountActivityID", activity.getInt("DiscountActivityID"))
						.put("DiscountCashText", activity.getString("DiscountCashText"))
						.put("DiscountAmount", activity.getDouble("DiscountAmount")).put("DiscountAmountFix", activity.getDouble("DiscountAmount"))
						.put("DiscountImageUrl", MobileService.fileUrl(activity.getString("Image")))
						.put("DiscountCashRemark", activity.getString("DiscountCashRemark")));
			}
		}
		JSONArray coupons = new JSONArray();
		for (JSONObject coupon : list(customer.getJSONArray("ActivityCoupons"))) {
			if (AccountMethods.fits(coupon, 2) && coupon.getInt("Qty") > 0) {
				coupons.put(new JSONObject().put("CouponID", coupon.getInt("CouponID")).put("CouponStoreInID", coupon.getInt("CouponStoreInID"))
						.put("CouponName", coupon.getString("CouponName")).put("Qty", coupon.getInt("Qty"))
						.put("ExpiryDate", coupon.getString("ExpiryDate")).put("DiscountAmount", coupon.getDouble("DiscountAmount"))
						.put("DiscountAmountFix", coupon.getDouble("DiscountAmount")).put("Remark", coupon.getString("Remark")));
			}
		}
		JSONObject day = new JSONObject().put("Date", new SimpleDateFormat("yyyy-MM-dd").format(trip.on)).put("DayCharge", total)
				.put("DriverCharge", 0).put("ExceedMileage", 0).put("ExceedMileageCharge", 0).put("NightServiceHour", 0)
				.put("NightServiceCharge", 0).put("NightServicePerHourCharge", group.getJSONObject("Rates").getDouble("NightServicePerHour"))
				.put("OilCharge", 0).put("OvertimeHour", 0).put("RealOvertimeCharge", 0)
				.put("RealOvertimePerHourCharge", group.getJSONObject("Rates").getDouble("OvertimePerHour"))
				.put("RentChargeDiscount", 0).put("RoadBridgeCharge", 0).put("RealRentCharge", total)
				.put("UseHour", trip.useHours()).put("UseMileage", (int) trip.km).put("VoitureRentCharge", total);
		return Json.object(new JSONObject().put("AccountUseCharge", customer.getDouble("UseCharge")).put("Point", customer.getInt("Point"))
				.put("InvoiceHead", customer.optString("InvoiceHead")).put("InvoicePostAddress", customer.optString("InvoicePostAddress"))
				.put("DayChargeDetailsList", new JSONArray().put(day))
				.put("ListDiscountActivity", activities.length() > 0 ? activities : null)
				.put("ListDiscountCoupon", coupons.length() > 0 ? coupons : null));
	}

	/**
	 * Creates the order: the charge less the discount coupon, the e-coupons ("StoreInID,count,value;...")
	 * and the points (100 a yuan), then the balance covers what it can. The order keeps what it used
	 * ("Used") for a cancellation to give back. A refusal is Code 0 with the reason in Data.Msg and
	 * an empty PreSN, which is how the app reads it.
	 */
	static String saveChauffeurPreBill(Map<String, String> params) throws Exception {
		JSONObject customer = Data.customer(params.get("encryptCustID"));
		JSONObject service = serviceOfProduct(integer(params.get("productID")));
		JSONObject group = carGroup(integer(params.get("carGroupID")));
		if (customer == null || service == null || group == null) {
			return refused(customer == null ? "用户不存在，请重新登录" : "所选车组不可用");
		}
		Trip trip = new Trip(service, params, "startPoint_x", "startPoint_y", "endPoint_x", "endPoint_y");
		if (trip.refusal() != null) {
			return refused(trip.refusal());
		}
		if (trip.on.getTime() < System.currentTimeMillis() + RULES.getLong("LeadHours") * 3600000L) {
			return refused(String.format("用车时间须在当前时间%d小时之后，请重新选择", RULES.getInt("LeadHours")));
		}
		int passengers = integer(params.get("passenerCount"));
		if (passengers < 1 || passengers > group.getInt("MaxSeatCount")) {
			return refused(String.format("乘客人数须在1至%d人之间", group.getInt("MaxSeatCount")));
		}
		if (text(params, "passenerName").isEmpty() || text(params, "passenerMobileNo").isEmpty()) {
			return refused("请填写乘客姓名和手机号码");
		}
		boolean invoice = "true".equals(params.get("isNeedPostInvoice"));
		if (invoice && (text(params, "invoiceHead").isEmpty() || text(params, "invoicePostAddress").isEmpty())) {
			return refused("请填写发票抬头及邮寄地址");
		}
		double total = trip.charge(group);
		JSONObject activity = null;
		for (JSONObject candidate : list(DATA.getJSONArray("activities"))) {
			if (candidate.getInt("DiscountActivityID") == integer(params.get("discountCashID"))) {
				activity = candidate;
			}
		}
		if (integer(params.get("discountCashID")) != 0 && (activity == null || !fits(activity, service, total))) {
			return refused("所选优惠活动不适用于此订单");
		}
		JSONObject coupon = null;
		for (JSONObject candidate : list(customer.getJSONArray("ActivityCoupons"))) {
			if (candidate.getInt("CouponStoreInID") == integer(params.get("activityCouponStoreInID")) && candidate.getInt("Qty") > 0
					&& AccountMethods.fits(candidate, 2)) {
				coupon = candidate;
			}
		}
		if (integer(params.get("activityCouponStoreInID")) != 0 && coupon == null) {
			return refused("所选优惠券已使用或不可用");
		}
		double couponAmount = coupon == null ? 0 : coupon.getDouble("DiscountAmount");
		List<Object[]> elecUses = new ArrayList<Object[]>();
		double elecAmount = 0;
		for (String use : text(params, "strUseElecCoupons").split(";")) {
			if (use.trim().isEmpty()) {
				continue;
			}
			String[] parts = use.split(",");
			JSONObject elec = null;
			for (JSONObject candidate : list(customer.getJSONArray("ElecCoupons"))) {
				if (candidate.getInt("StoreInID") == integer(parts[0]) && AccountMethods.fits(candidate, 2)) {
					elec = candidate;
				}
			}
			int count = parts.length > 1 ? integer(parts[1]) : 0;
			if (elec == null || count < 1 || elec.getInt("Qty") < count) {
				return refused("所选电子券已使用或数量不足");
			}
			elecUses.add(new Object[] { elec, count });
			elecAmount += count * Math.min(elec.getDouble("Prize"), total);
		}
		int points = integer(params.get("usePoint"));
		if (points < 0 || points > customer.getInt("Point")) {
			return refused("积分不足");
		}
		double pointsAmount = points / RULES.getInt("YuanPerPoints");
		double payable = total - couponAmount - elecAmount - pointsAmount;
		double balance = payable > 0 ? Math.min(customer.getDouble("UseCharge"), payable) : 0;
		double needPay = Math.max(0, payable - balance);

		if (coupon != null) {
			coupon.put("Qty", coupon.getInt("Qty") - 1);
		}
		JSONArray elecUsed = new JSONArray();
		for (Object[] use : elecUses) {
			((JSONObject) use[0]).put("Qty", ((JSONObject) use[0]).getInt("Qty") - (Integer) use[1]);
			elecUsed.put(new JSONObject().put("StoreInID", ((JSONObject) use[0]).getInt("StoreInID")).put("Qty", use[1]));
		}
		customer.put("Point", customer.getInt("Point") - points).put("UseCharge", customer.getDouble("UseCharge") - balance);
		if (invoice) {
			customer.put("InvoiceHead", text(params, "invoiceHead")).put("InvoicePostAddress", text(params, "invoicePostAddress"));
		}

		String orderSN = Data.nextOrderSN(2);
		JSONObject onCity = Data.city(trip.onCity), offCity = Data.city(trip.offCity);
		JSONObject info = new JSONObject().put("OrderSN", orderSN).put("CustName", customer.getString("CustName"))
				.put("PassengerName", text(params, "passenerName")).put("CustMobilePhone", text(params, "passenerMobileNo"))
				.put("PassengerCount", passengers).put("GetOnTime", text(params, "getOnTime")).put("GetOffTime", trip.offText())
				.put("GetOnCity", onCity.getString("CityName")).put("GetOffCity", offCity.getString("CityName"))
				.put("GetOnArea", areaName(trip.onArea)).put("GetOffArea", areaName(trip.offArea))
				.put("GetOnAddress", address(text(params, "getOnAddress"), text(params, "getOnAddressRemark")))
				.put("GetOffAddress", address(text(params, "getOffAddress"), text(params, "getOffAddressRemark")))
				.put("CarGroupName", group.getString("CarGroupName")).put("CarGroupDescription", group.getString("CarGroupDescription"))
				.put("DriverName", "").put("DriverMobilePhone", "").put("CarModelName", "").put("ShopSign", "")
				.put("DiscountAmount", 0).put("OtherAmount", 0).put("TotalAmount", total).put("ActivityCouponAmount", couponAmount)
				.put("CouponAmount", elecAmount).put("PointToAccountAmount", pointsAmount).put("AccountPayAmount", balance)
				.put("ReceivableAmount", total - couponAmount - elecAmount - pointsAmount).put("NeedPayAmount", needPay)
				.put("ArrearageAmount", 0).put("DiscountActivityAmount", activity == null ? 0 : activity.getDouble("DiscountAmount"))
				.put("DiscountCashText", activity == null ? "" : activity.getString("DiscountCashText"))
				.put("DiscountCashMemo", activity == null ? "" : activity.getString("DiscountCashRemark"))
				.put("DiscountImageUrl", activity == null ? "" : MobileService.fileUrl(activity.getString("Image")))
				.put("ActivityCouponName", coupon == null ? "" : coupon.getString("CouponName"))
				.put("ActivityCouponRemark", coupon == null ? "" : coupon.getString("Remark"))
				.put("CustomerLeaveMsg", text(params, "customerLeaveMsg"))
				.put("AirPortType", service.getInt("ChauffeurTypeID") == 1 ? service.getString("ProductClass") : "")
				.put("RecSendType", service.getString("ProductClass")).put("ProductClass", service.getString("ProductClass"))
				.put("PickBrandContent", "true".equals(params.get("isNeedPickupCard")) ? text(params, "pickupCardContent") : "")
				.put("InvoiceHead", invoice ? text(params, "invoiceHead") : "").put("InvoiceMailAddress", invoice ? text(params, "invoicePostAddress") : "");
		JSONObject day = new JSONObject().put("UseHour", trip.useHours()).put("UseMileage", trip.km)
				.put("VoitureRentCharge", total - trip.waitCharge(group)).put("RoadBridgeCharge", 0).put("DriverCharge", 0)
				.put("OilCharge", 0).put("OverTimeCharge", 0).put("OverMileageCharge", 0).put("WaitHour", trip.wait)
				.put("NightServiceCharge", 0);
		JSONArray addresses = new JSONArray();
		historyAddress(addresses, trip.onCity, text(params, "getOnAddress"), text(params, "getOnAddressRemark"), trip.from);
		historyAddress(addresses, trip.offCity, text(params, "getOffAddress"), text(params, "getOffAddressRemark"), trip.to);
		Data.orders.add(new JSONObject().put("OrderSN", orderSN).put("OrderType", 2).put("EnCustID", customer.getString("EnCustID"))
				.put("OrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
				.put("Status", needPay > 0 ? "待支付" : "已确认").put("NeedPay", needPay).put("OrderInfo", info)
				.put("Days", new JSONArray().put(day)).put("Addresses", addresses)
				.put("Used", new JSONObject().put("CouponStoreInID", coupon == null ? 0 : coupon.getInt("CouponStoreInID"))
						.put("ElecCoupons", elecUsed).put("Point", points).put("UseCharge", balance)));
		return Json.object(new JSONObject().put("Msg", "").put("PreSN", orderSN).put("NeedPayCharge", needPay));
	}

	/** One trip as the app describes it: its cities and areas, times, points, distance and hours. */
	static final class Trip {
		final JSONObject service;
		final int onCity, onArea, offCity, offArea;
		Date on, off;
		final double[] from, to;
		double km, hours, wait;
		private String refusal;

		Trip(JSONObject service, Map<String, String> params, String fromX, String fromY, String toX, String toY) throws Exception {
			this.service = service;
			onCity = integer(params.get("getOnCityID"));
			onArea = integer(params.get("getOnAreaID"));
			offCity = integer(params.get("getOffCityID"));
			offArea = integer(params.get("getOffAreaID"));
			from = point(params.get(fromX), params.get(fromY), onArea, onCity);
			to = point(params.get(toX), params.get(toY), offArea, offCity);
			SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				on = minutes.parse(text(params, "getOnTime"));
				off = text(params, "getOffTime").isEmpty() ? null : minutes.parse(text(params, "getOffTime"));
			} catch (java.text.ParseException e) {
				refusal = "用车时间无效";
				return;
			}
			int airportCity = service.getInt("AirPortTypeID") == 2 ? offCity : onCity;
			if (!serves(service, airportCity) || Data.city(onCity) == null || Data.city(offCity) == null) {
				refusal = "该城市暂未开通此服务";
			} else if (dayRent()) {
				hours = off == null ? 0 : Math.round((off.getTime() - on.getTime()) / 3600000.0);
				refusal = hours < 1 ? "请选择用车时长" : null;
			} else {
				km = Math.round(Data.km(from, to) * RULES.getDouble("RoadFactor"));
				hours = Math.max(1, Math.round(km / RULES.getDouble("KmPerHour")));
				wait = service.getInt("ChauffeurTypeID") == 2 ? number(params.get("stayHours")) : 0;
			}
		}

		String refusal() {
			return refusal;
		}

		boolean dayRent() {
			return service.optInt("ChauffeurTypeID") == 3;
		}

		int useHours() {
			return (int) Math.round(hours + wait);
		}

		/** The whole price: hours for day rent, else the start charge, the kilometres beyond it and the waiting. */
		double charge(JSONObject group) throws Exception {
			JSONObject rates = group.getJSONObject("Rates");
			if (dayRent()) {
				return Math.round(hours * rates.getDouble("DayRentPerHour"));
			}
			return Math.round(rates.getDouble("StartCharge") + Math.max(0, km - rates.getDouble("StartKm")) * rates.getDouble("PerKm"))
					+ waitCharge(group);
		}

		double waitCharge(JSONObject group) throws Exception {
			return Math.round(wait * group.getJSONObject("Rates").getDouble("WaitPerHour"));
		}

		String offText() {
			Date end = off != null ? off : new Date(on.getTime() + (long) ((hours + wait) * 3600000));
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(end);
		}
	}

	private static String refused(String reason) throws Exception {
		return Json.object(new JSONObject().put("Msg", reason).put("PreSN", "").put("NeedPayCharge", 0));
	}

	private static JSONObject service(int chauffeurTypeID, int airPortTypeID) throws Exception {
		for (JSONObject service : list(DATA.getJSONArray("services"))) {
			if (service.getInt("ChauffeurTypeID") == chauffeurTypeID
					&& (chauffeurTypeID != 1 || service.getInt("AirPortTypeID") == airPortTypeID)) {
				return service;
			}
		}
		return null;
	}

	private static JSONObject serviceOfProduct(int productID) throws Exception {
		for (JSONObject service : list(DATA.getJSONArray("services"))) {
			if (service.getInt("ProductID") == productID) {
				return service;
			}
		}
		return null;
	}

	private static boolean serves(JSONObject service, int cityID) throws Exception {
		JSONArray cities = service.getJSONArray("Cities");
		for (int i = 0; i < cities.length(); i++) {
			if (cities.getInt(i) == cityID) {
				return true;
			}
		}
		return false;
	}

	private static boolean fits(JSONObject activity, JSONObject service, double total) throws Exception {
		JSONArray types = activity.getJSONArray("ChauffeurTypeIDs");
		for (int i = 0; i < types.length(); i++) {
			if (types.getInt(i) == service.getInt("ChauffeurTypeID") && total >= activity.getDouble("MinCharge")) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject carGroup(int carGroupID) throws Exception {
		for (JSONObject group : list(DATA.getJSONArray("carGroups"))) {
			if (group.getInt("CarGroupID") == carGroupID) {
				return group;
			}
		}
		return null;
	}

	private static JSONArray areas(int cityID, boolean airports) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject area : list(DATA.getJSONArray("areas"))) {
			if (area.getInt("CityID") == cityID && area.getBoolean("Airport") == airports) {
				result.put(new JSONObject().put("DebugInfo", "").put("CityID", cityID).put("AreaID", area.getInt("AreaID"))
						.put("AreaName", area.getString("AreaName")));
			}
		}
		return result;
	}

	private static JSONObject area(int areaID) throws Exception {
		for (JSONObject area : list(DATA.getJSONArray("areas"))) {
			if (area.getInt("AreaID") == areaID) {
				return area;
			}
		}
		return null;
	}

	private static String areaName(int areaID) throws Exception {
		return area(areaID) == null ? "" : area(areaID).getString("AreaName");
	}

	/** The given point (latitude, longitude), else the area's, else the city's centre. */
	private static double[] point(String x, String y, int areaID, int cityID) throws Exception {
		if (number(x) != 0 || number(y) != 0) {
			return new double[] { number(x), number(y) };
		}
		if (area(areaID) != null) {
			return new double[] { area(areaID).getDouble("PointX"), area(areaID).getDouble("PointY") };
		}
		return Data.city(cityID) == null ? new double[2] : center(Data.city(cityID));
	}

	private static void historyAddress(JSONArray addresses, int cityID, String name, String remark, double[] point) throws Exception {
		if (!name.isEmpty()) {
			addresses.put(new JSONObject().put("CityID", cityID).put("Address", name).put("AddressRemark", remark)
					.put("PointX", point[0]).put("PointY", point[1]));
		}
	}

	private static String address(String name, String remark) {
		return remark.isEmpty() || remark.equals(name) ? name : name + "(" + remark + ")";
	}

	private static List<JSONObject> cities() throws Exception {
		return list(Data.FIXED.getJSONArray("cities"));
	}

	/** A city of a chooser's list; its CityPY is the pinyin's initial, the letter the app groups the cities by. */
	private static JSONObject cityItem(JSONObject city) throws Exception {
		return new JSONObject().put("CityID", city.getInt("CityID")).put("CityName", city.getString("CityName"))
				.put("CityPY", city.getString("CityPY").substring(0, 1).toUpperCase());
	}

	private static double[] center(JSONObject city) throws Exception {
		return new double[] { city.getDouble("Latitude"), city.getDouble("Longitude") };
	}

	private static List<JSONObject> list(JSONArray array) throws Exception {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			result.add(array.getJSONObject(i));
		}
		return result;
	}

	private static String text(Map<String, String> params, String key) {
		return params.get(key) == null || params.get(key).equals("null") ? "" : params.get(key);
	}

	private static int integer(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static double number(String value) {
		try {
			return Double.parseDouble(value.trim().replace(',', '.'));
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
