/*
 * Holds the feedback screen's state, which FeedbackSubmitListener, FeedbackSubmitThread and
 * FeedbackHandler all reach through this activity. That state is the customer id from the Customer
 * preferences, the input box, the handler, the progress dialog and the server result.
 */
package com.sellavia.top1.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.SimpleResult;

public class MoreFeedbackActivity extends BaseActivity {
	
	/**
	 * The empty string when the user is not logged in; FeedbackSubmitListener uses that to send
	 * them to login.
	 */
	String custId;
	private SharedPreferences prefs;
	EditText contentInput;
	protected Intent intent;
	protected Bundle extras;
	Handler handler;
	ProgressDialog progressDialog;
	public SimpleResult feedbackResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback_activity);

		super.setTopBar("用户反馈", true, false, true);

		this.prefs = getSharedPreferences("Customer", Context.MODE_PRIVATE);
		this.custId = this.prefs.getString("EncryptCustID", "");

		this.contentInput = (EditText) findViewById(R.id.content_text);
		Button submit = (Button) findViewById(R.id.btn_feedback);
		submit.setOnClickListener(new FeedbackSubmitListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rereading on resume picks up an id that the login screen stored, so a user who logs in
		// and comes back can submit without reopening this screen.
		this.custId = this.prefs.getString("EncryptCustID", "");
	}

}
