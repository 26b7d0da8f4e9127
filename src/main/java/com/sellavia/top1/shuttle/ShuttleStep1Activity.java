/*
 * Shows the first shuttle screen, with three tappable rows that are each wired to their own
 * listener object, which receives this activity. The screen registers itself with AppCleaner, and
 * the Back key opens an exit confirmation instead of leaving.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sellavia.top1.R;
import com.sellavia.top1.common.AppCleaner;
import com.sellavia.top1.common.BaseActivity;

public class ShuttleStep1Activity extends BaseActivity {

    private LinearLayout airportLayout;
    private LinearLayout pointLayout;
    private LinearLayout dayRentLayout;

    private View.OnClickListener airportClickListener = new AirportEntryClickListener(this);
    private View.OnClickListener pointClickListener = new PointEntryClickListener(this);
    private View.OnClickListener dayRentClickListener = new DayRentEntryClickListener(this);
    protected Intent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shuttle_step1);
        this.setTopBar("接送", false, true, true);


        // The view ids differ from the field names: airportLayout is the shuttleCityLayout view
        // and pointLayout is the airportLayout view.
        airportLayout = (LinearLayout) findViewById(R.id.shuttleCityLayout);
        pointLayout = (LinearLayout) findViewById(R.id.airportLayout);
        dayRentLayout = (LinearLayout) findViewById(R.id.dayRentLayout);


        airportLayout.setOnClickListener(airportClickListener);
        pointLayout.setOnClickListener(pointClickListener);
        dayRentLayout.setOnClickListener(dayRentClickListener);

        // activity回栈管理
        AppCleaner.getInstance();
        AppCleaner.addActivity(this);

    }

    /**
     * 调用onKeyDown函数来定制按键响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for exit confirmation instead of closing the screen; every other key is
        // handed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // confirmExit comes from BaseActivity; returning true afterwards consumes the key, so
            // the default Back handling never closes this screen.
            confirmExit();
            Log.d("菜单返回键", "触发");
            // 禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
