// Part of the back end's replacement (see MobileService): SMS codes, the update check, banners.
package mobileservice;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handlers read their parameters and answer through Json; sendMobileVCode also keeps each phone's
 * code in Data.smsCodes. compareVersions compares dot-separated parts as numbers and pads the
 * shorter version with zeros, so 1.10 is newer than 1.9 and 1.2 equals 1.2.0. Banner and update
 * files get their addresses from MobileService.fileUrl.
 */
final class CommonMethods {
	private static final SecureRandom random = new SecureRandom();

	private CommonMethods() {
	}

	static void register(Map<String, MobileService.Method> methods) {
		methods.put("SendMobileVCode", CommonMethods::sendMobileVCode);
		methods.put("IsExistsUpdateForAndroid", CommonMethods::isExistsUpdateForAndroid);
		methods.put("GetShowActivityList", CommonMethods::getShowActivityList);
		methods.put("FeedBack", CommonMethods::feedBack);
	}

	/** Makes a six-digit code for the phone and answers it; the app compares the user's input with it. */
	static String sendMobileVCode(Map<String, String> params) throws Exception {
		String mobile = params.get("mobileNo");
		JSONObject result = new JSONObject();
		if (!Data.isMobile(mobile)) {
			result.put("Result", false).put("VCode", "");
		} else {
			String code = String.format("%06d", random.nextInt(1000000));
			Data.smsCodes.put(mobile, code);
			result.put("Result", true).put("VCode", code);
		}
		return Json.list(new JSONArray().put(result));
	}

	/** Compares the client's version with the newest one and gives the download address of its package. */
	static String isExistsUpdateForAndroid(Map<String, String> params) throws Exception {
		if (!"2".equals(params.get("clientTypeID"))) {
			return Json.refusal(1, "不支持的客户端类型");
		}
		String client = params.get("clientVersion");
		if (client == null || !client.matches("\\d+(\\.\\d+)*")) {
			return Json.refusal(1, "客户端版本号无效");
		}
		JSONObject newest = Data.FIXED.getJSONObject("update");
		boolean newer = compareVersions(newest.getString("version"), client) > 0;
		return Json.object(new JSONObject().put("IsHasUpdate", newer)
				.put("NewVersionNumber", newest.getString("version"))
				.put("Description", newer ? newest.getString("description") : "")
				.put("UpdateUrl", newer ? MobileService.fileUrl(newest.getString("file")) : ""));
	}

	static int compareVersions(String a, String b) {
		String[] left = a.split("\\."), right = b.split("\\.");
		for (int i = 0; i < Math.max(left.length, right.length); i++) {
			int l = i < left.length ? Integer.parseInt(left[i]) : 0;
			int r = i < right.length ? Integer.parseInt(right[i]) : 0;
			if (l != r) {
				return Integer.compare(l, r);
			}
		}
		return 0;
	}

	/** The banners of the home screen: each picture (served here) with the page it links to. */
	static String getShowActivityList(Map<String, String> params) throws Exception {
		JSONArray banners = Data.FIXED.getJSONArray("banners");
		JSONArray result = new JSONArray();
		for (int i = 0; i < banners.length(); i++) {
			JSONObject banner = banners.getJSONObject(i);
			result.put(new JSONObject().put("ImageUrl", MobileService.fileUrl(banner.getString("image")))
					.put("Url", MobileService.fileUrl(banner.getString("page"))));
		}
		return Json.list(result);
	}

	/** Keeps a customer's feedback; an unknown customer or an empty text is refused. */
	static String feedBack(Map<String, String> params) throws Exception {
		if (Data.customer(params.get("encryptCustID")) == null) {
			return Json.refusal(1, "用户不存在，请重新登录");
		}
		String content = params.get("content");
		if (content == null || content.trim().isEmpty()) {
			return Json.refusal(1, "反馈内容不能为空");
		}
		Data.feedback.add(new JSONObject().put("EnCustID", params.get("encryptCustID")).put("Content", content));
		return Json.list(new JSONArray());
	}
}
