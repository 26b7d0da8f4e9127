/*
 * Turns SOAP replies into app model objects. Each public parse method reads the string property
 * named apiName plus "Result" and parses it as a JSON envelope with Code, Msg, Data and DebugInfo.
 * It then copies Data fields onto model setters, often under setter names that differ from the
 * keys. The private extract helpers differ only in what they hand back: the whole list or object
 * envelope, the Data array, the Data object, or the first Data element; the last three give null
 * when Code is not 0. The class holds no fields, so its static methods share no state and can be
 * called in any order.
 */
package com.sellavia.top1.api;

import android.util.Log;

import com.sellavia.top1.model.Address;
import com.sellavia.top1.model.AddressPoint;
import com.sellavia.top1.model.ApiResult;
import com.sellavia.top1.model.Badge;
import com.sellavia.top1.model.Cart;
import com.sellavia.top1.model.CarPrice;
import com.sellavia.top1.model.ChauffeurCharge;
import com.sellavia.top1.model.Coupon;
import com.sellavia.top1.model.Delivery;
import com.sellavia.top1.model.Discount;
import com.sellavia.top1.model.Fee;
import com.sellavia.top1.model.Info;
import com.sellavia.top1.model.Item;
import com.sellavia.top1.model.Limit;
import com.sellavia.top1.model.ListPayload;
import com.sellavia.top1.model.LoginResult;
import com.sellavia.top1.model.Merchant;
import com.sellavia.top1.model.MobileVCodeResult;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.model.ObjectPayload;
import com.sellavia.top1.model.PickupSelection;
import com.sellavia.top1.model.Place;
import com.sellavia.top1.model.Pricing;
import com.sellavia.top1.model.Product;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.RateTable;
import com.sellavia.top1.model.RegisterResult;
import com.sellavia.top1.model.RentTime;
import com.sellavia.top1.model.Report;
import com.sellavia.top1.model.SimpleResult;
import com.sellavia.top1.model.Stock;
import com.sellavia.top1.model.Store;
import com.sellavia.top1.model.Tag;
import com.sellavia.top1.model.Tally;
import com.sellavia.top1.model.Transfer;
import com.sellavia.top1.model.UpdateInfo;
import com.sellavia.top1.model.Voucher;
import com.sellavia.top1.cache.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * SOAP响应解析工具类
 * 解析SOAP服务返回的JSON数据
 */
public final class SoapResponseParser {

    /**
     * 获取首个有效数据项
     */
    private static JSONObject extractFirstData(SoapObject response, String apiName) {
        // The property name is built by appending "Result" to apiName, so for an apiName of
        // "GetCities" the JSON text is read from "GetCitiesResult"; callers must pass the same
        // name the service method was called with.
        String jsonStr = response.getProperty(apiName + "Result").toString();
        // The raw reply is logged at debug level with apiName as the tag before any parsing, so
        // even text that later fails to parse still appears in the log.
        Log.d(apiName, jsonStr);
        JSONObject firstItem = null;
        // parseApiArray never throws. On text that is not valid JSON it returns the payload
        // without its fields filled, and the Code check below then decides what happens.
        ListPayload apiResult = parseApiArray(jsonStr);
        // Code is read with optInt, so a reply with no Code key or a non-numeric one reads as 0
        // and is treated as success here.
        if (apiResult.getCode() == 0) {
            // optJSONObject(0) gives null when Data is empty or its first element is not an
            // object, so a null return can mean either an error code or a successful reply with no
            // first element.
            firstItem = apiResult.getItems().optJSONObject(0);
        } else {
            // Error codes go to standard output rather than through Log, and the method returns
            // null instead of throwing, leaving the caller to decide what a missing element means.
            System.out.println("接口错误代码：" + apiResult.getCode() + ",错误信息：" + apiResult.getTitle());
        }
        return firstItem;
    }

    /**
     * 提取API数组结果
     */
    private static ListPayload extractApiArray(SoapObject response, String apiName) {
        // No Code check is made here. The whole envelope is returned so the caller can branch on
        // Code and Msg itself, as parseSimpleResult, parseRegisterResult and parseCustomerInfo do.
        String jsonStr = response.getProperty(apiName + "Result").toString();
        Log.d(apiName, jsonStr);
        return parseApiArray(jsonStr);
    }

    /**
     * 提取API对象结果
     */
    private static ObjectPayload extractApiObject(SoapObject response, String apiName) {
        // This is the object-envelope twin of extractApiArray. parseApiResult, parseUpdateInfo and
        // parseFeeDetail use it because they read the status themselves before touching Data.
        String jsonStr = response.getProperty(apiName + "Result").toString();
        Log.d(apiName, jsonStr);
        return parseApiObject(jsonStr);
    }

    /**
     * 提取数据对象
     */
    private static JSONObject extractDataObject(SoapObject response, String apiName) {
        String jsonStr = response.getProperty(apiName + "Result").toString();
        Log.d(apiName, jsonStr);
        JSONObject firstItem = null;
        ObjectPayload apiResult = parseApiObject(jsonStr);
        // Only status 0 hands back Data. getData is null when Data was absent, JSON null or an
        // array, so a null result can mean an error status or a success without an object.
        if (apiResult.getStatus() == 0) {
            firstItem = apiResult.getData();
        } else {
            System.out.println("接口错误代码：" + apiResult.getStatus() + ",错误信息：" + apiResult.getName());
        }
        return firstItem;
    }

    /**
     * 提取数据数组
     */
    private static JSONArray extractDataArray(SoapObject response, String apiName) {
        String jsonStr = response.getProperty(apiName + "Result").toString();
        Log.d(apiName, jsonStr);
        JSONArray dataArray = null;
        ListPayload apiResult = parseApiArray(jsonStr);
        // On code 0 the Data array is returned whole. On a non-zero code the caller gets null, and
        // every list parser below turns that into an empty list rather than null.
        if (apiResult.getCode() == 0) {
            dataArray = apiResult.getItems();
        } else {
            System.out.println("接口错误代码：" + apiResult.getCode() + ",错误信息：" + apiResult.getTitle());
        }
        return dataArray;
    }

    /**
     * 解析API数组响应
     */
    private static ListPayload parseApiArray(String apiJson) {
        // Only the JSONObject constructor can throw here, since the opt getters do not. A parse
        // failure therefore leaves the payload exactly as its constructor made it, with none of
        // the four fields set.
        ListPayload apiResult = new ListPayload();
        try {
            JSONObject obj = new JSONObject(apiJson);
            // Msg is stored as title, Code as code and DebugInfo as message. optString gives an
            // empty string for an absent key, and optInt gives 0, which is what makes a missing
            // Code look like success.
            apiResult.setTitle(obj.optString("Msg"));
            apiResult.setCode(obj.optInt("Code"));
            // optJSONArray yields null when Data is missing, null or an object; such a Data is kept
            // as an empty array, so items is null only for a malformed string.
            apiResult.setItems(obj.optJSONArray("Data") != null ? obj.optJSONArray("Data") : new JSONArray());
            apiResult.setMessage(obj.optString("DebugInfo"));
        } catch (JSONException e) {
            // The failing text is printed together with the stack trace so the bad reply can be
            // found on standard output. The method then still returns normally.
            System.out.println("Json parse getBaseJSONArray error：" + apiJson);
            e.printStackTrace();
        }
        return apiResult;
    }

    /**
     * 解析API对象响应
     */
    private static ObjectPayload parseApiObject(String apiJson) {
        ObjectPayload apiObject = new ObjectPayload();
        try {
            JSONObject obj = new JSONObject(apiJson);
            // The object envelope mirrors the array one under other setter names: Msg becomes
            // name, Code becomes status and DebugInfo becomes error.
            apiObject.setName(obj.optString("Msg"));
            apiObject.setStatus(obj.optInt("Code"));
            // optJSONObject leaves data null when Data is missing, JSON null or an array. That is
            // why extractDataObject and parseFeeDetail check getData for null before reading
            // fields.
            apiObject.setData(obj.optJSONObject("Data"));
            apiObject.setError(obj.optString("DebugInfo"));
        } catch (JSONException e) {
            System.out.println("Json parse getBaseJSONObject error：" + apiJson);
            e.printStackTrace();
        }
        return apiObject;
    }

    // ==================== 解析方法 ====================

    public static List parseBanners(SoapObject response, String apiName) {
        // Each banner keeps ImageUrl as label and the link Url as value. An error reply yields an
        // empty list, never null, and elements are returned in the reply's order.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Tag> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Tag info = new Tag();
                JSONObject item = dataArray.optJSONObject(i);
                info.setLabel(item.optString("ImageUrl"));
                info.setValue(item.optString("Url"));
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Each bank keeps BankName as label and the numeric BankID as level. A missing or non-numeric
     * BankID reads as 0 through optInt, and an error code gives an empty list.
     */
    public static List parseBanks(SoapObject response, String apiName) {
        List<Badge> result = new ArrayList();
        JSONArray dataArray = extractDataArray(response, apiName);
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Badge info = new Badge();
                JSONObject item = dataArray.optJSONObject(i);
                info.setLabel(item.optString("BankName"));
                info.setLevel(item.optInt("BankID"));
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Builds Discount entries from a discount activity array. A null array also returns null,
     * while a non-empty array returns a fresh list in element order; parseFeeDetail and
     * parseAccountCharge therefore may pass null on to their models.
     */
    private static List parseDiscountActivities(JSONArray dataArray) {
        List<Discount> result = null;
        if (dataArray != null) {
            List<Discount> activities = new ArrayList();
            // 空数组时返回null
            if (dataArray.length() != 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    Discount info = new Discount();
                    // Element i is fetched again for each field. DiscountActivityID is stored as
                    // quantity, the cash text as title, the image URL as currency and the cash
                    // remark as subtitle.
                    info.setQuantity(dataArray.optJSONObject(i).optInt("DiscountActivityID"));
                    info.setTitle(dataArray.optJSONObject(i).optString("DiscountCashText"));
                    // The two amounts are read with optDouble, which yields NaN rather than 0 when
                    // a key is absent, so a missing amount shows up as NaN on the Discount.
                    info.setPrice(dataArray.optJSONObject(i).optDouble("DiscountAmount"));
                    info.setOriginalPrice(dataArray.optJSONObject(i).optDouble("DiscountAmountFix"));
                    info.setCurrency(dataArray.optJSONObject(i).optString("DiscountImageUrl"));
                    info.setSubtitle(dataArray.optJSONObject(i).optString("DiscountCashRemark"));
                    activities.add(info);
                }
                return activities;
            }
        }
        return result;
    }

    public static List parseCarGroups(SoapObject response, String apiName) {
        // Each Data element becomes one Product, and its nested ListCarModel array becomes a Store
        // list stored as that product's images. An error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Product> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Product info = new Product();
                JSONObject item = dataArray.optJSONObject(i);
                // DebugInfo here is read from each element, not from the envelope, and is stored
                // as the product name; the group name itself goes to sku and its description to
                // brand.
                info.setName(item.optString("DebugInfo"));
                info.setSales(item.optInt("CarGroupID"));
                info.setSku(item.optString("CarGroupName"));
                info.setBrand(item.optString("CarGroupDescription"));
                info.setDescription(item.optString("CarGroupUrl"));
                info.setReviews(item.optInt("MaxSeatCount"));
                info.setViews(item.optInt("MinSeatCount"));
                // The charge fields are doubles from optDouble, so each reads as NaN when its key
                // is absent. DayLimitHours and DayLimitMileage are stored as width and height.
                info.setWeight(item.optDouble("ExceedMileagePerCharge"));
                info.setLength(item.optDouble("ExceedMileagePerChargeOver300"));
                info.setOriginalPrice(item.optDouble("OvertimePerHourCharge"));
                info.setDiscount(item.optDouble("NightServicePerHourCharge"));
                info.setWidth(item.optDouble("DayLimitHours"));
                info.setHeight(item.optDouble("DayLimitMileage"));
                info.setStock(item.optInt("LineID"));
                info.setMaxOrder(item.optInt("ProductID"));
                info.setMinOrder(item.optInt("ProductClassID"));
                info.setRating(item.optDouble("TotalCharge"));
                // IsHasRoadBridgeCharge is read as an int while IsHasOilCharge is read as a
                // boolean. optBoolean accepts true, false or the strings "true" and "false", and
                // anything else, such as the number 1, gives false.
                info.setQuantity(item.optInt("IsHasRoadBridgeCharge"));
                info.setOnSale(item.optBoolean("IsHasOilCharge"));

                JSONArray list = item.optJSONArray("ListCarModel");
                // The images list is created for every group, so each Product receives a non-null
                // list, empty when ListCarModel is absent or not an array.
                List<Store> images = new ArrayList();
                if (list != null) {
                    for (int j = 0; j < list.length(); j++) {
                        Store image = new Store();
                        JSONObject img = list.optJSONObject(j);
                        // For each car model, GroupID becomes storeCode, CarModelID becomes
                        // sortOrder, the model name becomes storeName and BrandUrl becomes
                        // storeAddress.
                        image.setStoreCode(img.optInt("GroupID"));
                        image.setSortOrder(img.optInt("CarModelID"));
                        image.setStoreName(img.optString("CarModelName"));
                        image.setStoreAddress(img.optString("BrandUrl"));
                        images.add(image);
                    }
                }
                info.setImages(images);
                result.add(info);
            }
        }
        return result;
    }

    public static List parseAreaList(SoapObject response, String apiName) {
        // Maps each area onto Voucher: DebugInfo as name, CityID as minValue, AreaID as maxValue
        // and AreaName as code. An error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Voucher> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Voucher info = new Voucher();
                JSONObject item = dataArray.optJSONObject(i);
                info.setName(item.optString("DebugInfo"));
                info.setMinValue(item.optInt("CityID"));
                info.setMaxValue(item.optInt("AreaID"));
                info.setCode(item.optString("AreaName"));
                result.add(info);
            }
        }
        return result;
    }

    public static List parseAreas(SoapObject response, String apiName) {
        // Uses the same key mapping as parseAreaList, key for key, so a change to one should be
        // matched in the other.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Voucher> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Voucher info = new Voucher();
                JSONObject item = dataArray.optJSONObject(i);
                info.setName(item.optString("DebugInfo"));
                info.setMinValue(item.optInt("CityID"));
                info.setMaxValue(item.optInt("AreaID"));
                info.setCode(item.optString("AreaName"));
                result.add(info);
            }
        }
        return result;
    }

    public static List parseCities(SoapObject response, String apiName) {
        // Each city keeps CityID as level, CityName as content and the CityPY string as date.
        // Missing ids read as 0 and missing strings as empty.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Notice> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Notice info = new Notice();
                JSONObject item = dataArray.optJSONObject(i);
                info.setLevel(item.optInt("CityID"));
                info.setContent(item.optString("CityName"));
                info.setDate(item.optString("CityPY"));
                result.add(info);
            }
        }
        return result;
    }

    public static Notice parseCity(SoapObject response, String apiName) {
        // Reads only the first Data element and returns null on an error code or an empty Data.
        // CityPY is not read here, so date stays unset on the returned Notice.
        Notice result = null;
        JSONObject dataObj = extractFirstData(response, apiName);
        if (dataObj != null) {
            result = new Notice();
            result.setLevel(dataObj.optInt("CityID"));
            result.setContent(dataObj.optString("CityName"));
        }
        return result;
    }

    public static List parseCityList(SoapObject response, String apiName) {
        // Uses the same mapping as parseCities and also copies each element's DebugInfo into
        // title.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Notice> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Notice info = new Notice();
                JSONObject item = dataArray.optJSONObject(i);
                info.setTitle(item.optString("DebugInfo"));
                info.setLevel(item.optInt("CityID"));
                info.setContent(item.optString("CityName"));
                info.setDate(item.optString("CityPY"));
                result.add(info);
            }
        }
        return result;
    }

    public static Stock parseCityScope(SoapObject response, String apiName) {
        // A Stock is returned even on an error status. CurrentCityID becomes count, 0 when absent,
        // and items are set only when ListSelfCity is an array, so otherwise they keep Stock's
        // initial value.
        JSONObject rawData = extractDataObject(response, apiName);
        Stock result = new Stock();
        if (rawData != null) {
            result.setCount(rawData.optInt("CurrentCityID"));
            List<Notice> items = new ArrayList();
            JSONArray itemArray = rawData.optJSONArray("ListSelfCity");
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    Notice item = new Notice();
                    JSONObject cityObj = itemArray.optJSONObject(i);
                    item.setLevel(cityObj.optInt("CityID"));
                    item.setContent(cityObj.optString("CityName"));
                    item.setDate(cityObj.optString("CityPY"));
                    items.add(item);
                }
                result.setItems(items);
            }
        }
        return result;
    }

    public static List parseCustomerTypes(SoapObject response, String apiName) {
        // Each customer type keeps TypeName as label and the numeric TypeID as count, in reply
        // order.
        List<Tally> result = new ArrayList();
        JSONArray dataArray = extractDataArray(response, apiName);
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Tally info = new Tally();
                JSONObject item = dataArray.optJSONObject(i);
                info.setLabel(item.optString("TypeName"));
                info.setCount(item.optInt("TypeID"));
                result.add(info);
            }
        }
        return result;
    }

    public static Cart parseFeeDetail(SoapObject response, String apiName) {
        // Returns null unless the status is 0 and Data is an object. Unlike the extractDataObject
        // path, it keeps the envelope's Msg, which it copies into title.
        ObjectPayload apiResult = extractApiObject(response, apiName);
        Cart result = null;
        if (apiResult.getStatus() == 0) {
            JSONObject dataObj = apiResult.getData();
            if (dataObj != null) {
                result = new Cart();
                result.setTitle(apiResult.getName());
                // FixCharge and PreCharge each go through parseHireCharge, which returns null for
                // a missing key, so primary and secondary can be null independently of each other.
                result.setPrimary(parseHireCharge(dataObj.optJSONObject("FixCharge")));
                result.setSecondary(parseHireCharge(dataObj.optJSONObject("PreCharge")));
                // AccountUseCharge is read with optDouble and is NaN when absent. Point is read
                // with optInt and is 0 when absent.
                result.setTotal(dataObj.optDouble("AccountUseCharge"));
                result.setCount(dataObj.optInt("Point"));
                result.setPaid(dataObj.optBoolean("IsAllowPre"));
                // Discount activities come back null when the array is missing or empty. Coupons
                // are null only when missing and an empty list when empty, so readers of lines and
                // tags must handle both.
                result.setLines(parseDiscountActivities(dataObj.optJSONArray("ListDiscountActivity")));
                result.setTags(parseCoupons(dataObj.optJSONArray("ListDiscountCoupon")));
                result.setPaid(dataObj.optBoolean("IsAllowPre"));
            }
        }
        return result;
    }

    /**
     * Maps one store object onto Item. It serves both the store list and the single store detail,
     * so a key change here affects both results.
     */
    private static Item parseStoreInfo(JSONObject storeObj) {
        Item item = new Item();
        // Msg is read from the store object itself. CityID and StoreID go through optInt into
        // count and total, so a missing id reads as 0.
        item.setTitle(storeObj.optString("Msg"));
        item.setCount(storeObj.optInt("CityID"));
        item.setTotal(storeObj.optInt("StoreID"));
        item.setCode(storeObj.optString("StoreName"));
        // The business hours are kept as raw strings in type and status. Address and phone land in
        // url and icon.
        item.setType(storeObj.optString("BusinessTimeBegin"));
        item.setStatus(storeObj.optString("BusinessTimeEnd"));
        item.setUrl(storeObj.optString("StoreAddress"));
        item.setIcon(storeObj.optString("Telephone"));
        item.setEnabled(storeObj.optBoolean("IsDiffStore"));
        item.setVisible(storeObj.optBoolean("IsOtherReturnCar"));
        // The coordinates go through optDouble into price and rating, so a store without PointX or
        // PointY gets NaN there.
        item.setPrice(storeObj.optDouble("PointX"));
        item.setRating(storeObj.optDouble("PointY"));
        item.setDescription(storeObj.optString("TrafficGuide"));
        item.setRemark(storeObj.optString("StorePhoto"));
        // StorePropertyID and IsJoin are read as ints into width and height; IsJoin is not treated
        // as a boolean here.
        item.setWidth(storeObj.optInt("StorePropertyID"));
        item.setHeight(storeObj.optInt("IsJoin"));
        return item;
    }

    public static List parseStoreList(SoapObject response, String apiName) {
        // Each Data element becomes an Item through parseStoreInfo, in reply order. An error code
        // gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Item> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                result.add(parseStoreInfo(dataArray.optJSONObject(i)));
            }
        }
        return result;
    }

    /**
     * Converts one charge object into Pricing. A null object returns null, which parseFeeDetail
     * relies on for a missing FixCharge or PreCharge.
     */
    private static Pricing parseHireCharge(JSONObject dataObj) {
        Pricing result = null;
        if (dataObj != null) {
            result = new Pricing();
            // Each money field is read with optDouble, so an absent key gives NaN. RealHireDays is
            // read with optInt into dayCount and gives 0 when absent.
            result.setBasePrice(dataObj.optDouble("RealDayHire"));
            result.setPeakPrice(dataObj.optDouble("RentCharge"));
            result.setDayCount(dataObj.optInt("RealHireDays"));
            result.setOffPeakPrice(dataObj.optDouble("ComprehensiveInsuranceCharge"));
            result.setWeekendPrice(dataObj.optDouble("ServiceFee"));
            result.setHolidayPrice(dataObj.optDouble("AmountCharge"));
            result.setLateFee(dataObj.optDouble("PreCharge"));
            result.setPriceNote(dataObj.optString("PreChargeText"));
            result.setUpgradeFee(dataObj.optDouble("OverTimeCharge"));
            result.setMileageCharge(dataObj.optDouble("OtherReturnCharge"));
            // priceSteps is set only when ListDailyChargeDetail is an array; otherwise it keeps
            // Pricing's initial value rather than an empty list.
            JSONArray dailyArray = dataObj.optJSONArray("ListDailyChargeDetail");
            if (dailyArray != null) {
                List<Fee> steps = new ArrayList();
                for (int i = 0; i < dailyArray.length(); i++) {
                    Fee step = new Fee();
                    // For each day, RealDayHire is stored as amount, the begin date as currency,
                    // the end date as unitName, the weekday text as description and the discounted
                    // day hire as taxRate.
                    step.setAmount(dailyArray.optJSONObject(i).optDouble("RealDayHire"));
                    step.setCurrency(dailyArray.optJSONObject(i).optString("RentDateBegin"));
                    step.setUnitName(dailyArray.optJSONObject(i).optString("RentDateEnd"));
                    step.setDescription(dailyArray.optJSONObject(i).optString("WeekDayText"));
                    step.setTaxRate(dailyArray.optJSONObject(i).optDouble("RealDayHireDiscount"));
                    steps.add(step);
                }
                result.setPriceSteps(steps);
            }
        }
        return result;
    }

    public static List parseCarModels(SoapObject response, String apiName) {
        // Each Data element becomes a Merchant, with its optional list of adjusted rent times. An
        // error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Merchant> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Merchant item = new Merchant();
                JSONObject modelObj = dataArray.optJSONObject(i);
                item.setName(modelObj.optString("Msg"));
                item.setScore(modelObj.optInt("CarModelID"));
                item.setCity(modelObj.optString("CarModelName"));
                item.setAge(modelObj.optInt("SeatCount"));
                item.setPhone(modelObj.optString("ImagePath"));
                item.setLevel(modelObj.optInt("CoachCount"));
                // The two authorization charges are stored into latitude and longitude. The fixed
                // and pre-rent charges are stored into price and cost, all through optDouble.
                item.setLatitude(modelObj.optDouble("RentAuthCharge"));
                item.setLongitude(modelObj.optDouble("PeccancyAuthCharge"));
                item.setPrice(modelObj.optDouble("FixRentCharge"));
                item.setCost(modelObj.optDouble("PreRentCharge"));
                // The key "canPreRentStatus" starts lower case while "CanPreRentStatusID" below
                // does not. JSONObject keys are case-sensitive, so each spelling must match the
                // reply exactly.
                item.setNickname(modelObj.optString("canPreRentStatus"));
                item.setBalance(modelObj.optDouble("ComprehensiveInsurance"));
                item.setEmail(modelObj.optString("Gearbox"));
                item.setAddress(modelObj.optString("DeliveryCapacity"));
                item.setPoints(modelObj.optInt("CanPreRentStatusID"));
                item.setCredit(modelObj.optDouble("FixDayRentCharge"));
                item.setRebate(modelObj.optDouble("PreDayRentCharge"));
                item.setVerified(modelObj.optBoolean("IsStoreDiscount"));

                // "listAdjustRentTime" is also lower case. rentTimes is set only when that array
                // is present, so a model without it keeps Merchant's initial value rather than an
                // empty list.
                JSONArray times = modelObj.optJSONArray("listAdjustRentTime");
                if (times != null) {
                    List<RentTime> rentTimes = new ArrayList();
                    for (int j = 0; j < times.length(); j++) {
                        RentTime time = new RentTime();
                        time.setRentTime(times.optJSONObject(j).optString("RentTime"));
                        time.setReturnTime(times.optJSONObject(j).optString("ReturnTime"));
                        time.setMessage(times.optJSONObject(j).optString("Msg"));
                        rentTimes.add(time);
                    }
                    item.setRentTimes(rentTimes);
                }
                result.add(item);
            }
        }
        return result;
    }

    public static ApiResult parseApiResult(SoapObject response, String apiName) {
        // Only Msg and Code are read and Data is ignored. No status check is made, so an error
        // reply still yields an ApiResult carrying its non-zero code.
        ObjectPayload rawData = extractApiObject(response, apiName);
        ApiResult result = new ApiResult();
        result.setMessage(rawData.getName());
        result.setCode(rawData.getStatus());
        return result;
    }

    public static SimpleResult parseSimpleResult(SoapObject response, String apiName) {
        // This is the array-envelope counterpart of parseApiResult. It also passes DebugInfo
        // through as debugInfo.
        ListPayload rawData = extractApiArray(response, apiName);
        // This reads the array envelope, so it suits replies whose Data is a list. None of the
        // Data elements are read.
        SimpleResult result = new SimpleResult();
        result.setMessage(rawData.getTitle());
        result.setCode(rawData.getCode());
        result.setDebugInfo(rawData.getMessage());
        return result;
    }

    public static UpdateInfo parseUpdateInfo(SoapObject response, String apiName) {
        ObjectPayload rawData = extractApiObject(response, apiName);
        UpdateInfo result = new UpdateInfo();
        result.setMessage(rawData.getName());
        result.setCode(rawData.getStatus());
        // Update details are read only on status 0. On other statuses only Msg and the status are
        // filled, as message and code.
        if (rawData.getStatus() == 0) {
            JSONObject dataObj = rawData.getData();
            // IsHasUpdate is read with optBoolean, so an absent flag or a non-boolean value such
            // as 1 reads as false.
            result.setUpdateAvailable(dataObj.optBoolean("IsHasUpdate"));
            result.setVersionNumber(dataObj.optString("NewVersionNumber"));
            result.setDescription(dataObj.optString("Description"));
            result.setUpdateUrl(dataObj.optString("UpdateUrl"));
        }
        return result;
    }

    public static List parseMapPoints(SoapObject response, String apiName) {
        // Each point takes its name from Text. PointX becomes lat and PointY becomes lng, both NaN
        // when absent, and an error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<AddressPoint> items = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                AddressPoint item = new AddressPoint();
                JSONObject itemObj = dataArray.optJSONObject(i);
                item.setName(itemObj.optString("Text"));
                item.setLat(itemObj.optDouble("PointX"));
                item.setLng(itemObj.optDouble("PointY"));
                item.setAddress(itemObj.optString("Address"));
                items.add(item);
            }
        }
        return items;
    }

    public static List parseKeyWordPoints(SoapObject response, String apiName) {
        // Uses the same mapping as parseMapPoints except that the name comes from KeyWords.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<AddressPoint> items = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                AddressPoint item = new AddressPoint();
                JSONObject itemObj = dataArray.optJSONObject(i);
                item.setName(itemObj.optString("KeyWords"));
                item.setLat(itemObj.optDouble("PointX"));
                item.setLng(itemObj.optDouble("PointY"));
                item.setAddress(itemObj.optString("Address"));
                items.add(item);
            }
        }
        return items;
    }

    public static List parseAddressPoints(SoapObject response, String apiName) {
        // Here Address fills name and AddressRemark fills address, whereas parseMapPoints puts
        // Address into address.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<AddressPoint> items = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                AddressPoint item = new AddressPoint();
                JSONObject itemObj = dataArray.optJSONObject(i);
                item.setLat(itemObj.optDouble("PointX"));
                item.setLng(itemObj.optDouble("PointY"));
                item.setAddress(itemObj.optString("AddressRemark"));
                item.setName(itemObj.optString("Address"));
                items.add(item);
            }
        }
        return items;
    }

    public static MobileVCodeResult parseVerifyCode(SoapObject response, String apiName) {
        // Reads only the first Data element. Its Result flag becomes success and the VCode string
        // becomes message.
        JSONObject dataObj = extractFirstData(response, apiName);
        MobileVCodeResult result = new MobileVCodeResult();
        result.setSuccess(dataObj.optBoolean("Result"));
        result.setMessage(dataObj.optString("VCode"));
        return result;
    }

    public static Profile parseCustomerDetail(SoapObject response, String apiName) {
        // Reads the customer from the first Data element. The type validity day string is passed
        // through DateUtils.parseDate before being stored as birthday, while the Birthday key is
        // stored unchanged as the signature string.
        JSONObject dataObj = extractFirstData(response, apiName);
        Profile result = new Profile();
        result.setNickname(dataObj.optString("CustSN"));
        result.setDisplayName(dataObj.optString("CustName"));
        result.setEmail(dataObj.optString("CustTypeName"));
        result.setBirthday(DateUtils.parseDate(dataObj.optString("CustTypeVaildDay")));
        result.setAvatar(dataObj.optString("EMail"));
        result.setCover(dataObj.optString("MobilePhoneNo"));
        result.setWebsite(dataObj.optString("CustPaperID"));
        result.setBio(dataObj.optString("CustStatus"));
        result.setLocation(dataObj.optString("CustPaperName"));
        result.setSignature(dataObj.optString("Birthday"));
        // The two parameters, the point total and the coupon and card counts are read with optInt
        // and default to 0. UseCharge is read with optDouble and defaults to NaN.
        result.setGender(dataObj.optInt("SafetyDriveParameter"));
        result.setFollowers(dataObj.optInt("KeepWordParameter"));
        result.setScore(dataObj.optDouble("UseCharge"));
        result.setFollowing(dataObj.optInt("Point"));
        result.setVisits(dataObj.optInt("ActivityCouponCount"));
        result.setLevel(dataObj.optInt("ElecCouponCount"));
        result.setToken(dataObj.optString("GenderText"));
        result.setAge(dataObj.optInt("CardCount"));
        return result;
    }

    public static List parseOrderItems(SoapObject response, String apiName) {
        // Each order row becomes an Address. OrderAmount is read with optDouble into latitude and
        // OrderType with optInt into type, and an error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Address> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Address item = new Address();
                JSONObject itemObj = dataArray.optJSONObject(i);
                item.setTitle(itemObj.optString("DebugInfo"));
                item.setStreet(itemObj.optString("OrderSN"));
                item.setCity(itemObj.optString("OrderTime"));
                item.setLatitude(itemObj.optDouble("OrderAmount"));
                item.setProvince(itemObj.optString("OrderStatus"));
                item.setZipCode(itemObj.optString("ProductName"));
                item.setType(itemObj.optInt("OrderType"));
                item.setPhone(itemObj.optString("GroupName"));
                item.setNote(itemObj.optString("ProductClass"));
                result.add(item);
            }
        }
        return result;
    }

    public static Place parsePreSubmitResult(SoapObject response, String apiName) {
        // Reads Msg from inside the Data object, not from the envelope. PreSN becomes placeName
        // and NeedPayCharge becomes distance.
        JSONObject dataObj = extractDataObject(response, apiName);
        Place result = new Place();
        result.setAddress(dataObj.optString("Msg"));
        result.setPlaceName(dataObj.optString("PreSN"));
        result.setDistance(dataObj.optDouble("NeedPayCharge"));
        return result;
    }

    public static CarPrice parseOrderSummary(SoapObject response, String apiName) {
        JSONObject dataObj = extractDataObject(response, apiName);
        CarPrice result = new CarPrice();
        // Only the first OrderInfo entry is read, and any further entries are ignored.
        JSONObject orderObj = dataObj.optJSONArray("OrderInfo").optJSONObject(0);

        result.setModel(orderObj.optString("Msg"));
        result.setSeries(orderObj.optString("PreSN"));
        result.setBrand(orderObj.optString("PrecontractTypeText"));
        result.setColor(orderObj.optString("CarModelName"));
        result.setFuelType(orderObj.optString("RentStoreName"));
        result.setTransmission(orderObj.optString("ReturnStoreName"));
        result.setEngine(orderObj.optString("RentTime"));
        result.setDrive(orderObj.optString("ReturnTime"));

        // All money fields below come from optDouble, so any key missing from the order object
        // yields NaN in its target.
        result.setDailyPrice(orderObj.optDouble("RentCharge"));
        result.setWeeklyPrice(orderObj.optDouble("ComprehensiveInsuranceCharge"));
        result.setLongTermPrice(orderObj.optDouble("ServiceFee"));
        result.setMonthlyPrice(orderObj.optDouble("OvertimeCharge"));
        result.setDeposit(orderObj.optDouble("ActivityCouponDiscountCharge"));
        result.setInsurance(orderObj.optDouble("CouponCharge"));
        result.setServiceFee(orderObj.optDouble("PointToAccount"));
        result.setDiscount(orderObj.optDouble("AccountPayCharge"));
        result.setOriginalPrice(orderObj.optDouble("AmountCharge"));
        result.setRating(orderObj.optDouble("DiscountAmount"));
        result.setTag(orderObj.optString("DiscountCashMemo"));

        result.setScore(orderObj.optDouble("RealCharge"));
        result.setMarketPrice(orderObj.optDouble("NeedPayCharge"));
        result.setMinPrice(orderObj.optDouble("DebtCharge"));
        result.setMaxPrice(orderObj.optDouble("DiscountActivityAmount"));
        result.setCityName(orderObj.optString("DiscountReason"));
        result.setStoreName(orderObj.optString("CustomerMessage"));
        result.setNote(orderObj.optString("DiscountCashText"));
        result.setStartDate(orderObj.optString("DiscountImageUrl"));
        result.setEndDate(orderObj.optString("ActivityCouponName"));
        result.setRentalNote(orderObj.optString("ActivityCouponRemark"));

        // SeatCount, CoachCount and the two store ids go through optInt and read as 0 when absent.
        result.setTotalPrice(orderObj.optDouble("OtherReturnCharge"));
        result.setQuantity(orderObj.optInt("SeatCount"));
        result.setReviewCount(orderObj.optInt("CoachCount"));
        result.setBonus(orderObj.optDouble("OtherCharge"));
        result.setPromotion(orderObj.optString("ShopSign"));
        result.setStock(orderObj.optInt("RentStoreID"));
        result.setSoldCount(orderObj.optInt("ReturnStoreID"));

        JSONArray priceArray = dataObj.optJSONArray("DayRentCharge");
        // The extras array is sized to the length of DayRentCharge, so slot i holds day i of the
        // reply. For three day entries, extras has exactly three Limits in the same order.
        Limit[] prices = new Limit[priceArray.length()];
        for (int i = 0; i < prices.length; i++) {
            JSONObject priceObj = priceArray.optJSONObject(i);
            Limit price = new Limit();
            // Each day's full hire is stored as max and its discounted hire as min. The weekday
            // text becomes name and the begin date becomes unit.
            price.setMax(priceObj.optDouble("RealDayHire"));
            price.setName(priceObj.optString("WeekDayText"));
            price.setMin(priceObj.optDouble("RealDayHireDiscount"));
            price.setUnit(priceObj.optString("RentDateBegin"));
            prices[i] = price;
        }
        result.setExtras(prices);
        return result;
    }

    public static Transfer parseSubmitInfo(SoapObject response, String apiName) {
        // Reads the same three keys as parsePreSubmitResult, mapped onto Transfer: Msg as title,
        // PreSN as name and NeedPayCharge as amount.
        JSONObject dataObj = extractDataObject(response, apiName);
        Transfer result = new Transfer();
        result.setTitle(dataObj.optString("Msg"));
        result.setName(dataObj.optString("PreSN"));
        result.setAmount(dataObj.optDouble("NeedPayCharge"));
        return result;
    }

    public static RegisterResult parseRegisterResult(SoapObject response, String apiName) {
        ListPayload rawData = extractApiArray(response, apiName);
        RegisterResult result = new RegisterResult();
        // Code 0 fills the customer fields from the first Data element. Code 1 keeps only Msg and
        // the code. Any other code returns a RegisterResult with nothing set.
        if (rawData.getCode() == 0) {
            result.setMessage(rawData.getTitle());
            // The envelope code is kept too, so callers can tell code 0 from code 1.
            result.setCode(rawData.getCode());
            // Only the first Data element is read. Its other elements are ignored.
            JSONObject dataObj = rawData.getItems().optJSONObject(0);
            // IsCanRegister reads false when absent and CustID reads 0 when absent. EnCustID is
            // kept as a string in encryptCustId.
            result.setCanRegister(dataObj.optBoolean("IsCanRegister"));
            result.setReturnMsg(dataObj.optString("ReturnMsg"));
            result.setCustId(dataObj.optInt("CustID"));
            result.setCustName(dataObj.optString("CustName"));
            result.setGender(dataObj.optString("Gender"));
            result.setEncryptCustId(dataObj.optString("EnCustID"));
        } else if (rawData.getCode() == 1) {
            result.setMessage(rawData.getTitle());
            result.setCode(rawData.getCode());
        }
        return result;
    }

    public static LoginResult parseCustomerInfo(SoapObject response, String apiName) {
        ListPayload rawData = extractApiArray(response, apiName);
        LoginResult result = new LoginResult();
        // This follows the same three-way split as parseRegisterResult. Code 0 reads CustName,
        // Gender and EnCustID from the first Data element. Code 1 keeps only Msg and the code.
        // Other codes leave the result empty.
        if (rawData.getCode() == 0) {
            JSONObject dataObj = rawData.getItems().optJSONObject(0);
            result.setMessage(rawData.getTitle());
            result.setCode(rawData.getCode());
            result.setCustName(dataObj.optString("CustName"));
            result.setGender(dataObj.optString("Gender"));
            result.setEncryptCustId(dataObj.optString("EnCustID"));
        } else if (rawData.getCode() == 1) {
            rawData.getItems().optJSONObject(0);
            result.setMessage(rawData.getTitle());
            result.setCode(rawData.getCode());
        }
        return result;
    }

    public static ChauffeurCharge parseAccountCharge(SoapObject response, String apiName) {
        // Returns null unless the status is 0 and Data is an object. Invoice head and postal
        // address are copied as plain strings.
        JSONObject rawData = extractDataObject(response, apiName);
        ChauffeurCharge result = null;
        if (rawData != null) {
            result = new ChauffeurCharge();
            result.setAccountUseCharge(rawData.optDouble("AccountUseCharge"));
            result.setPoint(rawData.optInt("Point"));
            result.setAccountUseCharge(rawData.optDouble("AccountUseCharge"));
            result.setInvoiceHead(rawData.optString("InvoiceHead"));
            result.setInvoicePostAddress(rawData.optString("InvoicePostAddress"));
            List<RateTable> history = new ArrayList();
            // Each entry of DayChargeDetailsList becomes one RateTable in reply order, keyed by
            // its Date string stored as code.
            JSONArray historyArray = rawData.optJSONArray("DayChargeDetailsList");
            for (int i = 0; i < historyArray.length(); i++) {
                RateTable item = new RateTable();
                item.setCode(historyArray.optJSONObject(i).optString("Date"));
                item.setBasePrice(historyArray.optJSONObject(i).optDouble("DayCharge"));
                item.setWeekendPrice(historyArray.optJSONObject(i).optDouble("DriverCharge"));
                item.setHolidayPrice(historyArray.optJSONObject(i).optDouble("ExceedMileage"));
                item.setNightPrice(historyArray.optJSONObject(i).optDouble("ExceedMileageCharge"));
                // NightServiceHour and OvertimeHour are ints stored as minDays and maxDays.
                // UseHour and UseMileage become level and priority further down.
                item.setMinDays(historyArray.optJSONObject(i).optInt("NightServiceHour"));
                item.setLateFee(historyArray.optJSONObject(i).optDouble("NightServiceCharge"));
                item.setCancelFee(historyArray.optJSONObject(i).optDouble("NightServicePerHourCharge"));
                item.setEarlyBirdDiscount(historyArray.optJSONObject(i).optDouble("OilCharge"));
                item.setMaxDays(historyArray.optJSONObject(i).optInt("OvertimeHour"));
                item.setWeeklyDiscount(historyArray.optJSONObject(i).optDouble("RealOvertimeCharge"));
                item.setMonthlyDiscount(historyArray.optJSONObject(i).optDouble("RealOvertimePerHourCharge"));
                item.setMileageFee(historyArray.optJSONObject(i).optDouble("RentChargeDiscount"));
                item.setOvertimeFee(historyArray.optJSONObject(i).optDouble("RoadBridgeCharge"));
                item.setDepositFee(historyArray.optJSONObject(i).optDouble("RealRentCharge"));
                item.setLevel(historyArray.optJSONObject(i).optInt("UseHour"));
                item.setPriority(historyArray.optJSONObject(i).optInt("UseMileage"));
                item.setSurcharge(historyArray.optJSONObject(i).optDouble("VoitureRentCharge"));
                history.add(item);
            }
            result.setDayCharges(history);
            // Discount activities are null for a missing or empty array. Coupons are null only for
            // a missing array, matching the behaviour described for parseFeeDetail.
            result.setDiscountActivities(parseDiscountActivities(rawData.optJSONArray("ListDiscountActivity")));
            result.setCoupons(parseCoupons(rawData.optJSONArray("ListDiscountCoupon")));
        }
        return result;
    }

    /**
     * Builds Delivery entries from a coupon array. A null array gives null, and an empty array
     * gives an empty list, unlike parseDiscountActivities.
     */
    private static List parseCoupons(JSONArray dataArray) {
        List<Delivery> result = null;
        if (dataArray != null) {
            result = new ArrayList();
            for (int i = 0; i < dataArray.length(); i++) {
                Delivery item = new Delivery();
                item.setSortOrder(dataArray.optJSONObject(i).optInt("CouponID"));
                item.setOrderStatus(dataArray.optJSONObject(i).optInt("CouponStoreInID"));
                item.setCarrier(dataArray.optJSONObject(i).optString("CouponName"));
                item.setDays(dataArray.optJSONObject(i).optInt("Qty"));
                // ExpiryDate is kept as a raw string in trackingNumber. DiscountAmount becomes
                // shippingFee and DiscountAmountFix becomes insurance, both NaN when absent.
                item.setTrackingNumber(dataArray.optJSONObject(i).optString("ExpiryDate"));
                item.setShippingFee(dataArray.optJSONObject(i).optDouble("DiscountAmount"));
                item.setInsurance(dataArray.optJSONObject(i).optDouble("DiscountAmountFix"));
                item.setRecipient(dataArray.optJSONObject(i).optString("Remark"));
                result.add(item);
            }
        }
        return result;
    }

    public static Report parseOrderDetail(SoapObject response, String apiName) {
        JSONObject rawData = extractDataObject(response, apiName);
        Report result = new Report();
        // DebugInfo is read from inside the Data object, not from the envelope.
        result.setTitle(rawData.optString("DebugInfo"));
        // Only the first OrderInfo entry supplies the order fields, and later entries are ignored.
        JSONObject orderObj = rawData.optJSONArray("OrderInfo").optJSONObject(0);
        result.setAuthor(orderObj.optString("OrderSN"));
        result.setSource(orderObj.optString("CustName"));
        result.setSummary(orderObj.optString("PassengerName"));
        result.setKeyword(orderObj.optString("CustMobilePhone"));
        result.setRowCount(orderObj.optInt("PassengerCount"));
        result.setFormat(orderObj.optString("GetOnTime"));
        result.setLanguage(orderObj.optString("GetOffTime"));
        result.setTimezone(orderObj.optString("GetOnCity"));
        result.setCurrency(orderObj.optString("GetOffCity"));
        result.setVersion(orderObj.optString("GetOnArea"));
        result.setLabel(orderObj.optString("GetOffArea"));
        result.setComment(orderObj.optString("GetOnAddress"));
        result.setFooter(orderObj.optString("GetOffAddress"));
        result.setHeader(orderObj.optString("CarGroupName"));
        result.setStatus(orderObj.optString("CarGroupDescription"));
        result.setPriority(orderObj.optString("DriverName"));
        result.setOwner(orderObj.optString("DriverMobilePhone"));
        result.setGroup(orderObj.optString("CarModelName"));
        result.setTagline(orderObj.optString("ShopSign"));
        // The amount fields from here on are read with optDouble, so any one missing from the
        // order object gives NaN. The discount texts and coupon names that follow are strings.
        result.setWeightValue(orderObj.optDouble("DiscountAmount"));
        result.setRatio(orderObj.optDouble("OtherAmount"));
        result.setScore(orderObj.optDouble("TotalAmount"));
        result.setPercent(orderObj.optDouble("ActivityCouponAmount"));
        result.setAverage(orderObj.optDouble("CouponAmount"));
        result.setExtra(orderObj.optDouble("PointToAccountAmount"));
        result.setOpenPrice(orderObj.optDouble("AccountPayAmount"));
        result.setClosePrice(orderObj.optDouble("ReceivableAmount"));
        result.setHighPrice(orderObj.optDouble("NeedPayAmount"));
        result.setLowPrice(orderObj.optDouble("ArrearageAmount"));
        result.setAvgPrice(orderObj.optDouble("DiscountActivityAmount"));
        result.setStartDate(orderObj.optString("DiscountCashText"));
        result.setEndDate(orderObj.optString("DiscountCashMemo"));
        result.setRegion(orderObj.optString("DiscountImageUrl"));
        result.setCategory(orderObj.optString("ActivityCouponName"));
        result.setBrandName(orderObj.optString("ActivityCouponRemark"));
        result.setModelName(orderObj.optString("CustomerLeaveMsg"));
        result.setColorName(orderObj.optString("AirPortType"));
        result.setSizeName(orderObj.optString("RecSendType"));
        result.setSeller(orderObj.optString("ProductClass"));
        result.setBuyer(orderObj.optString("PickBrandContent"));
        result.setRemarkText(orderObj.optString("InvoiceHead"));
        result.setSubtitle(orderObj.optString("InvoiceMailAddress"));

        JSONArray dayArray = rawData.optJSONArray("DayDetail");
        // The accumulators start at zero and sum every day. Two days with UseHour 3 and 5 give a
        // pageNumber of 8, and UseMileage values of 40.5 and 12 give a volume of 52.5.
        int useHour = 0;
        Double volume = 0.0;
        Double turnover = 0.0;
        Double marketCap = 0.0;
        Double profit = 0.0;
        Double loss = 0.0;
        Double margin = 0.0;
        Double tax = 0.0;
        Double surcharge = 0.0;
        Double fee = 0.0;
        if (dayArray != null) {
            for (int i = 0; i < dayArray.length(); i++) {
                JSONObject dayObj = dayArray.optJSONObject(i);
                useHour += dayObj.optInt("UseHour");
                // optDouble yields NaN for an absent key, and NaN plus anything stays NaN, so one
                // day lacking a key makes that whole total NaN. UseHour goes through optInt and
                // adds 0 instead.
                volume += dayObj.optDouble("UseMileage");
                turnover += dayObj.optDouble("VoitureRentCharge");
                marketCap += dayObj.optDouble("RoadBridgeCharge");
                profit += dayObj.optDouble("DriverCharge");
                loss += dayObj.optDouble("OilCharge");
                margin += dayObj.optDouble("OverTimeCharge");
                tax += dayObj.optDouble("OverMileageCharge");
                surcharge += dayObj.optDouble("WaitHour");
                fee += dayObj.optDouble("NightServiceCharge");
            }
            // The ten totals are set only when DayDetail is an array. An empty array sets all of
            // them to zero, while a missing one leaves them at Report's initial values.
            result.setPageNumber(useHour);
            result.setVolume(volume);
            result.setTurnover(turnover);
            result.setMarketCap(marketCap);
            result.setProfit(profit);
            result.setLoss(loss);
            result.setMargin(margin);
            result.setTax(tax);
            result.setSurcharge(surcharge);
            result.setFee(fee);
        }
        return result;
    }

    public static List parsePreOrderItems(SoapObject response, String apiName) {
        // Each pre-order becomes a Coupon. PreFetchTime becomes description, PreSN subtitle and
        // the status name validUntil, and an error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Coupon> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Coupon item = new Coupon();
                JSONObject itemObj = dataArray.optJSONObject(i);
                item.setTitle(itemObj.optString("Msg"));
                item.setDescription(itemObj.optString("PreFetchTime"));
                item.setSubtitle(itemObj.optString("PreSN"));
                item.setTerms(itemObj.optString("ModelName"));
                item.setValidFrom(itemObj.optString("ShopSign"));
                item.setDiscountRate(itemObj.optDouble("RealCharge"));
                item.setValidUntil(itemObj.optString("PreStatusName"));
                item.setUsageLimit(itemObj.optInt("OrderType"));
                result.add(item);
            }
        }
        return result;
    }

    public static Item parseStoreDetail(SoapObject response, String apiName) {
        // The single store detail reuses parseStoreInfo on the Data object, so a store read here
        // and one read through parseStoreList share one key mapping.
        return parseStoreInfo(extractDataObject(response, apiName));
    }

    public static List parseStoreCoupons(SoapObject response, String apiName) {
        // Each store coupon becomes a PickupSelection. CouponName is stored as address, ExpiryDate
        // as time, Prize as stayHours, Qty as cityId and StoreInID as areaId.
        List<PickupSelection> result = new ArrayList();
        JSONArray dataArray = extractDataArray(response, apiName);
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                PickupSelection selection = new PickupSelection();
                JSONObject couponObj = dataArray.optJSONObject(i);
                selection.setAddress(couponObj.optString("CouponName"));
                selection.setTime(couponObj.optString("ExpiryDate"));
                selection.setStayHours(couponObj.optDouble("Prize"));
                selection.setCityId(couponObj.optInt("Qty"));
                selection.setAreaId(couponObj.optInt("StoreInID"));
                result.add(selection);
            }
        }
        return result;
    }

    public static List parseCouponDetails(SoapObject response, String apiName) {
        // Each coupon detail becomes an Info with CouponName as name, Qty as index, ExpiryDate as
        // code and Remark as note. An error code gives an empty list.
        JSONArray dataArray = extractDataArray(response, apiName);
        List<Info> result = new ArrayList();
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                Info info = new Info();
                JSONObject itemObj = dataArray.optJSONObject(i);
                info.setName(itemObj.optString("CouponName"));
                info.setIndex(itemObj.optInt("Qty"));
                info.setCode(itemObj.optString("ExpiryDate"));
                info.setNote(itemObj.optString("Remark"));
                result.add(info);
            }
        }
        return result;
    }
}
