/*
 * Collects ordered key/value pairs and copies them, with a signature, onto a ksoap2 request.
 * fillRequest first appends deviceNumber and entranceType. It then hashes the hour key from
 * DateUtils, every value in insertion order and the salt. The uppercase hex MD5 of that is added
 * as sign, and all pairs become request properties. Keys are not signed, so only the order and the
 * values change the signature.
 */
package com.sellavia.top1.api;

import android.util.Log;

import com.sellavia.top1.model.QueryParam;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.cache.UserSession;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public final class SignedRequest{
	private List params;
	private String paramString;
	private String salt = "YOUR_SIGN_SALT";
	
	public SignedRequest() {
		params = new ArrayList();
	}

	/**
	 * Each call appends deviceNumber, entranceType and sign again, so a second call would also
	 * sign the first sign value. Params added after the call are neither signed nor sent.
	 */
	public final SoapObject fillRequest(SoapObject request) {
		addParam("deviceNumber", UserSession.getPhone());
		addParam("entranceType", "android");
		String tmp = DateUtils.formatHourKey(Calendar.getInstance());
		if(params!=null){
			for (int i = 0; i < params.size(); i++) {
				tmp += ((QueryParam)params.get(i)).getValue();
			}
		}
		tmp += salt;
		// sign is added only after the hash is taken, so it is sent but is not part of its own
		// input.
		addParam("sign", md5Hex(tmp));
		if(params!=null){
			for (int i = 0; i < params.size(); i++) {
				request.addProperty(((QueryParam)params.get(i)).getKey(), ((QueryParam)params.get(i)).getValue());
			}
		}
		Log.d("url", buildParamString());
		return request;
	}
	
	private String buildParamString() {
		paramString = "";
		if(params!=null){
			for(int i = 0; i < params.size(); i++) {
				// toQueryString gets false only for the first entry. The string is built just for
				// the debug log.
				paramString += ((QueryParam)params.get(i)).toQueryString(i != 0);
			}
		}
		return paramString;
	}
	
	public final SignedRequest addParam(String key, String value){
		QueryParam param = new QueryParam();
		param.setKey(key);
		param.setValue(value);
		params.add(param);
		return this;
	}
	
	private static String md5Hex(String str) {
		String md5str = null;
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		try {
			byte[] strTemp = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			StringBuilder sb = new StringBuilder("");
			if (md != null && md.length > 0) {
				for (int i = 0; i < md.length; i++) {
					// Masking maps the signed byte into 0..255 and values under 16 get a leading
					// zero, so every byte gives two digits. Byte -1 becomes 255, "ff", then "FF";
					// byte 10 becomes "0a", then "0A".
					int val = ((int) md[i]) & 0xff;
					if (val < 16) {
						sb.append("0");
					}
					sb.append(Integer.toHexString(val));
				}
			} else {
				return null;
			}
			md5str = sb.toString();
			md5str = md5str.toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5str;
	}
	
}
