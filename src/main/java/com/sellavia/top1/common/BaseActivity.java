/*
 * Base screen that wires the shared top bar (title, back and phone buttons) and closes itself on
 * the back key with an animation. setTopBar must run after setContentView, since it looks up the
 * bar's views, and it stores the animateExit flag that onKeyDown later reads. confirmExit offers a
 * double-press exit, and the lifecycle methods hand the activity to d's static calls at create,
 * resume and pause.
 */
package com.sellavia.top1.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.d;
import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

import java.util.Date;

public class BaseActivity extends Activity{
	private OnClickListener backClickListener = new BaseFinishClickListener(this);
	private OnClickListener serviceClickListener = new BaseServiceClickListener(this);
	private long lastBackPressTime = 0;
	private long exitIntervalMs = 2000;
	/**
	 * Set by setTopBar. When back closes the screen, true picks the push-right transition and
	 * false picks the fade.
	 */
	boolean animateExit;
	
	public void showServicePhoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("电话支持");
    	builder.setMessage("确定拨打服务热线电话 4001234567");
    	builder.setPositiveButton("确定", new DialPhoneClickListener(this));
    	builder.setNegativeButton("取消", null);
    	builder.show();
    }
	
	/**
	 * 设置头部标题内容
	 * @param screenTitle 标题
	 * @param backVisible 是否显示返回按钮，当在主activity里的tab里应为false
	 * @param serviceVisible 是否显示电话按钮
	 */
	protected final void setTopBar(String screenTitle, boolean backVisible, boolean serviceVisible, boolean animateExit) {
		((TextView)findViewById(R.id.top_bar_title)).setText(screenTitle);
		Button backButton = (Button)findViewById(R.id.top_bar_back);
		Button serviceButton = (Button)findViewById(R.id.top_bar_service);
		if(backVisible) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(backClickListener);
		} else {
			backButton.setVisibility(View.GONE);
		}
		
		// Only the phone button is null-checked, so a layout may leave it out; the back button
		// must exist.
		if(serviceButton != null) {
			if(serviceVisible) {
				serviceButton.setVisibility(View.VISIBLE);
				serviceButton.setOnClickListener(serviceClickListener);
			} else {
				serviceButton.setVisibility(View.GONE);
			}
		}

		this.animateExit = animateExit;
	}
	
	protected final void confirmExit() {
		long currentTime = new Date().getTime();
		// Two presses within exitIntervalMs (2000 ms) finish the activities tracked by AppCleaner
		// and kill the process. Because lastBackPressTime starts at 0, the first press always
		// lands in the else branch and only shows the toast. Example: presses at t=0 and t=1500
		// exit; presses at t=0 and t=2500 only rearm the timer.
		if(currentTime - lastBackPressTime < exitIntervalMs) {
        	AppCleaner.getInstance();
			AppCleaner.finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
        } else {
        	lastBackPressTime = currentTime;
        	AppUtils.showToastOnUiThread(this, "再按一次后退键退出.");
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d.c(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes this screen. Every other key goes on to the default handling, so
		// volume and the other system keys keep working.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			
			if(animateExit) {
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				overridePendingTransition(R.anim.fade_in, R.anim.hold);
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束时调用
		d.b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		d.a(this);
	}
}
