/*
 * Entry screen that inflates main_in and attaches SelfDriveClickListener and ShuttleClickListener
 * to its left and right buttons. Both buttons stay reachable through static fields after onCreate.
 */
package com.sellavia.top1.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.sellavia.top1.R;

/**
 * 进入首页界面
 * 
 */
public class MainInActivity extends Activity {
	
	public static Button leftButton;
	public static Button rightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_in);
		
		leftButton = (Button) this.findViewById(R.id.leftBtn);
		leftButton.setOnClickListener(new SelfDriveClickListener(this));
		
		rightButton = (Button) this.findViewById(R.id.rightBtn);
		rightButton.setOnClickListener(new ShuttleClickListener(this));
	}
}
