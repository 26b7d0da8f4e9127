/*
 * Launch screen that shows swipeable guide pages on first run, or when the saved version string
 * differs from R.string.version, and otherwise goes straight to a welcome layout. The "Tips"
 * preferences hold the isFirstIn flag and the last seen version; finishGuide writes both and then
 * shows the welcome. Touches on the scroll layout feed a GestureDetector, and the layout reports
 * page changes through onValueSelected, which moves the disabled current-page dot.
 */
package com.sellavia.top1.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.GuideScrollLayout;
import com.sellavia.top1.widget.OnValueSelectedListener;

/**
 * 
 * 引导页面
 *
 */
public class GuideActivity extends Activity implements OnTouchListener, OnValueSelectedListener  {
	private GuideScrollLayout scrollLayout;
	private LinearLayout indicatorContainer;

	private GestureDetector gestureDetector;
	
	private View skipButton;
	private OnClickListener skipClickListener = new GuideClickListener(this);
	
	private ImageView[] indicators;
	
	private int pageCount;
	private int currentPage;

	int lastPosition;
	
	private void showWelcome() {
		Log.i("欢迎界面", "是");
		setContentView(R.layout.welcom);
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.welcom_layout);
		// An alpha from 1 to 1 changes nothing on screen, so it acts as a one-second timer whose
		// listener runs when it ends.
		AlphaAnimation anim = new AlphaAnimation(1f, 1f);
		anim.setDuration(1000);
		rootLayout.startAnimation(anim);
		anim.setAnimationListener(new GuideAnimationListener(this));
	}
	
	public final void finishGuide() {
		SharedPreferences settings = getSharedPreferences("Tips", 0);
		Log.i("start执行", "是");
		Editor editor = settings.edit();
		editor.putBoolean("isFirstIn", false);
		editor.putString("version", getResources().getString(R.string.version));
		// 提交修改
		editor.commit();
		showWelcome();
	}

	@Override
	public final void onValueSelected(int position) {
		Log.d("position", String.valueOf(position));
		// Position 4 calls finishGuide, then still falls through to the range check below.
		if(position == 4)
			finishGuide();

		// Out-of-range positions and the page already shown are ignored. Example: with pageCount
		// 4, position 4 returns here after finishGuide, and selecting 2 while on page 2 does
		// nothing.
		if (position < 0 || position > pageCount - 1 || currentPage == position) {
			return;
		}
		// A disabled dot marks the current page, so the old page's dot is re-enabled and the new
		// one disabled.
		indicators[currentPage].setEnabled(true);
		indicators[position].setEnabled(false);
		currentPage = position;
		lastPosition=position;
		Log.d("position", position+"");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences settings = getSharedPreferences("Tips", 0);
		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		boolean isFirstIn = settings.getBoolean("isFirstIn", true);
		String version = settings.getString("version", "");
		if(isFirstIn || !version.equals(getResources().getString(R.string.version))) {
			setContentView(R.layout.guide_layout);
			scrollLayout = (GuideScrollLayout) findViewById(R.id.scrollLayout);
	        indicatorContainer = (LinearLayout) findViewById(R.id.indicator_container);
	        
	        skipButton = findViewById(R.id.guide_experience);
	        skipButton.setOnClickListener(skipClickListener);
	        // The dot count is the scroll layout's child count minus one, and the indicator
	        // container must hold at least that many ImageView children, or the cast or the index
	        // fails.
	        pageCount = scrollLayout.getChildCount()-1;
	        indicators = new ImageView[pageCount];
			for (int i = 0; i < pageCount; i++) {
				indicators[i] = (ImageView) indicatorContainer.getChildAt(i);
				indicators[i].setEnabled(true);
				indicators[i].setTag(i);
			}
			currentPage = 0;
			indicators[currentPage].setEnabled(false);
	        scrollLayout.setOnValueSelectedListener(this);
        scrollLayout.setOnTouchListener(this);
	        gestureDetector = new GestureDetector(new GuideFlingListener(this));
		} else {
			showWelcome();
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
