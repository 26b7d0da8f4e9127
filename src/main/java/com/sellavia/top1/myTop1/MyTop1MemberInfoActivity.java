/*
 * Shows a read-only customer profile passed in the intent under "CustomerDetail", copying each
 * Profile field into its text view.
 */
package com.sellavia.top1.myTop1;

import android.os.Bundle;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Profile;

public class MyTop1MemberInfoActivity extends BaseActivity {
	private Bundle extras;
	private Profile customerDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_top1_member_info);
		super.setTopBar("会员信息", true, false, true);
		
		extras = this.getIntent().getExtras();
		// The intent must carry extras holding a Profile under "CustomerDetail"; there is no
		// fallback when either is missing.
		customerDetail = (Profile) extras.getSerializable("CustomerDetail");
		
		TextView name = (TextView) findViewById(R.id.name);
		TextView avatar = (TextView) findViewById(R.id.avatar);
		TextView cover = (TextView) findViewById(R.id.email_input);
		TextView location = (TextView) findViewById(R.id.location);
		TextView website = (TextView) findViewById(R.id.website);
		TextView email = (TextView) findViewById(R.id.email);
		TextView birthday = (TextView) findViewById(R.id.birthday);
		TextView followers = (TextView) findViewById(R.id.followers);
		TextView gender = (TextView) findViewById(R.id.gender);
		
		// Display name and token are joined by a single space in one view.
		name.setText(customerDetail.getDisplayName() + " " + customerDetail.getToken());
		avatar.setText(customerDetail.getAvatar());
		cover.setText(customerDetail.getCover());
		website.setText(customerDetail.getWebsite());
		location.setText(customerDetail.getLocation());
		email.setText(customerDetail.getEmail());
		// A null birthday shows empty text; otherwise DateUtils formats it down to the minute.
		if(customerDetail.getBirthday() != null)
			birthday.setText(DateUtils.formatDateTimeMinute(customerDetail.getBirthday()));
		else
			birthday.setText("");
		// Followers and gender pass through String.valueOf before display.
		followers.setText(String.valueOf(customerDetail.getFollowers()));
		gender.setText(String.valueOf(customerDetail.getGender()));
		
	}
}
