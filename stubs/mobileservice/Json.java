// Part of the back end's replacement (see MobileService): the JSON envelopes the app's
// api/SoapResponseParser reads: {"Code", "Msg", "Data", "DebugInfo"}; Code 0 is success.
package mobileservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Json {
	private Json() {
	}

	static String list(JSONArray data) throws JSONException {
		return envelope(0, "").put("Data", data).toString();
	}

	static String object(JSONObject data) throws JSONException {
		return envelope(0, "").put("Data", data).toString();
	}

	/** A refused call: Code other than 0 with the reason in Msg, and no Data. */
	static String refusal(int code, String message) {
		try {
			return envelope(code, message).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject envelope(int code, String message) throws JSONException {
		return new JSONObject().put("Code", code).put("Msg", message).put("DebugInfo", "");
	}
}
