// Plain stand-in for a ShareSDK sign-in platform. A sign-in (showUser) answers cancelled, unless a
// test's own call has set the account it should give with setSignInAccount.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Instances become valid only through a sign-in that gave the shared test account, until
 * removeAccount; without a listener, showUser does nothing.
 */
public class Platform {
	public static final int ACTION_USER_INFOR = 8;

	private static HashMap<String, Object> signInAccount;

	private PlatformActionListener listener;
	private boolean valid;

	Platform() {
	}

	/** For tests only: the account the next sign-ins give, or null to have them cancelled. */
	public static void setSignInAccount(String id, String avatarUrl) {
		if (id == null) {
			signInAccount = null;
		} else {
			signInAccount = new HashMap<String, Object>();
			signInAccount.put("id", id);
			signInAccount.put("avatar_hd", avatarUrl);
		}
	}

	public boolean isValid() {
		return valid;
	}

	public void removeAccount() {
		valid = false;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void showUser(String account) {
		if (listener == null) {
			return;
		}
		if (signInAccount == null) {
			listener.onCancel(this, ACTION_USER_INFOR);
		} else {
			valid = true;
			listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(signInAccount));
		}
	}
}
