// Part of the back end's replacement (see MobileService): its fixed data (data.json: cities, areas,
// stores, car models and groups, rates, coupons, banks, paper types, banners, the newest version)
// and what it keeps as calls come in (SMS codes, customers, orders, bindings, feedback).
package mobileservice;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class Data {
	static final JSONObject FIXED = load();

	/** The last SMS code sent to each phone. */
	static final Map<String, String> smsCodes = new HashMap<String, String>();

	private Data() {
	}

	private static JSONObject load() {
		try {
			return new JSONObject(new String(MobileService.readAll(Data.class.getResourceAsStream("data.json")),
					StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("mobileservice/data.json unreadable", e);
		}
	}
}
