/*
 * Lets the user change the login password. onCreate binds the old, new and confirm fields and
 * gives the submit button a listener built from this activity. When online, requestUpdatePassword
 * shows a progress dialog, installs a handler and starts the update thread. handleUpdateResult
 * reads result: code 1 shows the server message and keeps the form open, while any other code
 * reports success and closes the screen.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.ApiResult;

/**
 * 
 * 描述：修改密码的Activity
 * @类名：MyTop1UpdatePasswordActivity
 *
 */
public class MyTop1UpdatePasswordActivity extends BaseActivity {

	// 声明所有变量
	SharedPreferences preferences;
	Handler handler;
	ProgressDialog progressDialog;
	EditText oldPassword;
	EditText newPassword;
	EditText confirmPassword;
	public ApiResult result;

	// 检测网络后提交修改密码请求
	static void requestUpdatePassword(MyTop1UpdatePasswordActivity activity) {
		// When offline, the request is dropped without a message, and the fields keep what was
		// typed.
		if (AppUtils.isNetworkAvailable(activity)) {
			activity.progressDialog = ProgressDialog.show(activity, "", "加载中...", true, false);
			activity.handler = new Handler(new UpdatePasswordHandler(activity));
			// The handler is assigned before the thread starts, so the field is set for anything
			// the thread does with it.
			new UpdatePasswordThread(activity).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 加载XML布局
		setContentView(R.layout.activity_my_top1_update_password);
		super.setTopBar("密码修改", true, false, true);

		preferences = getSharedPreferences("Customer", MODE_PRIVATE);

		oldPassword = (EditText) findViewById(R.id.old_login_password);
		newPassword = (EditText) findViewById(R.id.new_login_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_login_password);

		final Button commitButton = (Button) findViewById(R.id.register_submit_button);
		commitButton.setOnClickListener(new UpdatePasswordClickListener(this));

	}

	// 根据服务器返回结果，显示不同提示
	protected final void handleUpdateResult() {

		// Only code 1 counts as failure here; every other code, 0 included, is treated as success.
		if (result.getCode() == 1) {
			AppUtils.showToastOnUiThread(MyTop1UpdatePasswordActivity.this, result.getMessage());
		} else {
			AppUtils.showToastOnUiThread(MyTop1UpdatePasswordActivity.this,
					"修改成功！");
			finish();
			// Slides out to the right when leaving this screen.
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
	}
}
