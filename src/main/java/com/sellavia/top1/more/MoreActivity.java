/*
 * Builds the More screen and wires each row to a listener that keeps a reference back to this
 * activity and reads or writes its shared fields. The update check runs from
 * CheckUpdateClickListener through VersionCheckThread and UpdateHandler, and ends in checkUpdate.
 * PicInitThread writes the share picture and records its path in picPath for ShareClickListener.
 * The back key asks for exit confirmation instead of closing the screen.
 */
package com.sellavia.top1.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.AppCleaner;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.UpdateInfo;

/**
 * 更多
 * */
public class MoreActivity extends BaseActivity implements Handler.Callback{

	/**
	 * Shared by AboutOpenListener and FeedbackOpenListener, each of which replaces it before
	 * starting its screen.
	 */
	protected Intent intent;
	protected ProgressDialog progressDialog;
	/**
	 * Set by CheckUpdateClickListener on every click, before VersionCheckThread starts, so the
	 * thread posts to the newest handler.
	 */
	protected Handler handler;
	
	/**
	 * Static path of the share picture. It is null until PicInitThread succeeds, and is reset to
	 * null when that thread fails.
	 */
	public static String picPath;
	/**
	 * Written by VersionCheckThread before it posts message 1; read by checkUpdate and
	 * UpdateConfirmListener.
	 */
	public UpdateInfo versionInfo;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity);

        super.setTopBar("更多", false, false, true);

        AppCleaner.getInstance();
        AppCleaner.addActivity(this);
        
        /* 分享 */
        LinearLayout shareOpen = (LinearLayout) findViewById(R.id.more_share);
        shareOpen.setOnClickListener(new ShareClickListener(this));
        
        /* 检测更新 */
        LinearLayout checkUpdate = (LinearLayout) findViewById(R.id.more_checkupdate);		
        TextView versionView = (TextView) findViewById(R.id.top1_version);
		versionView.setText("v" + this.getResources().getString(R.string.app_version));
        checkUpdate.setOnClickListener(new CheckUpdateClickListener(this));
        
        /* 用户反馈 */
        LinearLayout feedbackOpen = (LinearLayout) findViewById(R.id.more_feedback);
        feedbackOpen.setOnClickListener(new FeedbackOpenListener(this));
        
        /* 清除缓存 */
        LinearLayout clearCache = (LinearLayout) findViewById(R.id.more_cache);		
        clearCache.setOnClickListener(new ClearCacheClickListener(this));
        
        /* 关于 */			
        LinearLayout aboutOpen = (LinearLayout) findViewById(R.id.more_about);
        aboutOpen.setOnClickListener(new AboutOpenListener(this));
        
        // This local handler, with this activity as its callback, only receives PicInitThread's
        // completion message. It is not the handler field used for update checks.
        Handler handler = new Handler(this);
        new PicInitThread(this, handler).start();
        
	}
	
	/**
	 * Requires versionInfo to be set, which holds when UpdateHandler calls this after message 1. A
	 * code other than 0 shows the server message; otherwise the user is offered the update or told
	 * the version is current.
	 */
	protected final void checkUpdate() {
		if (this.versionInfo.getCode() == 0) {
			if (this.versionInfo.isUpdateAvailable()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(String.format("发现新版本:v%1$s,建议立即更新", 
						versionInfo.getVersionNumber()))
					.setMessage(String.format("%1$s", versionInfo.getDescription()))
					.setPositiveButton("更新", new UpdateConfirmListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this));
				builder.create().show();
			} else {
				AppUtils.showToastOnUiThread(this, "此版本为最新版");
			}
		} else {
			AppUtils.showToastOnUiThread(this, this.versionInfo.getMessage());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false lets the Handler's own handleMessage run, which is empty by default, so
		// PicInitThread's message has no effect here.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.confirmExit();
			 Log.d("菜单返回键", "触发");   
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
