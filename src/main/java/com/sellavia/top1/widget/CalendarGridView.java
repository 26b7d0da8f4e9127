/*
 * A month grid for the calendar picker, with seven columns, one-pixel spacing, a transparent
 * selector and left padding that centres the columns on the screen width.
 */
package com.sellavia.top1.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sellavia.top1.R;

public final class CalendarGridView extends GridView {
	private Context context;
	
	/**
	 * The Context must be an Activity, because the constructor reads the screen width through its
	 * window manager.
	 */
	public CalendarGridView(Context context) {
		super(context);
		this.context = context;
		
		
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		this.setLayoutParams(params);
		this.setNumColumns(7);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setVerticalSpacing(1);
	    this.setHorizontalSpacing(1);
	    this.setSelector(R.color.transparent);
	    
        // Left padding takes half the width left over after splitting the screen into seven columns
        Display dis =  ((Activity)this.context).getWindowManager().getDefaultDisplay();
        int dayWidth = dis.getWidth() / 7;
        // Integer division drops the remainder, so the padding is half of the width modulo 7: a
        // 480-pixel width gives 68-pixel columns, 4 pixels left over and 2 pixels of padding.
        int left = (dis.getWidth() - dayWidth * 7)/2;
        this.setPadding(left, 0, 0, 0); 
	}

}
