/*
 * Full-screen month calendar for picking a date. The int extra type is 1, 2 or 3, and each value
 * has its own header; with no extras the type is 1. onCreate wires the four header buttons and
 * moves currentCalendar back to the start of the first shown week. buildLayout then creates a
 * ViewFlipper, and refreshCalendar fills it with grids for the current, next and previous month,
 * each built from a CalendarAdapter that gets the type and rentDate. Touches on the grids reach a
 * GestureDetector through onTouch. The static move methods step the tracked month and year, and
 * the four slide animations share one listener.
 */
package com.sellavia.top1.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class CalendarPickerActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Set at the end of onCreate and fed by onTouch from every month grid.
     */
    GestureDetector gestureDetector = null;

    private Context context = this;

    /**
     * Anchor of the shown month: resetToMonthStart moves it to the start of the first shown week,
     * the move methods set it to the first of a month, and refreshCalendar builds the three grids
     * from copies of it.
     */
    Calendar currentCalendar = Calendar.getInstance();

    /**
     * Only its time in milliseconds is read here: buildLayout starts from the current time when
     * that value is zero, and from this calendar's time otherwise.
     */
    Calendar selectedCalendar = Calendar.getInstance();

    Calendar todayCalendar = Calendar.getInstance();

    /**
     * Zero-based like Calendar.MONTH (0 to 11), kept apart from currentCalendar so the move
     * methods can wrap across years.
     */
    int currentMonth = 0;

    int currentYear = 0;

    /**
     * Applied to todayCalendar and currentCalendar in buildLayout.
     */
    private int firstDayOfWeek = Calendar.MONDAY;

    CalendarAdapter currentMonthAdapter;
    CalendarAdapter prevMonthAdapter;
    CalendarAdapter nextMonthAdapter;

    GridView currentMonthGrid;
    GridView prevMonthGrid;
    GridView nextMonthGrid;

    ViewFlipper monthFlipper;

    RelativeLayout container;

    Animation slideRightOut;
    Animation slideRightIn;
    Animation slideLeftOut;
    Animation slideLeftIn;

    private Bundle extras;

    int type;

    /**
     * Values of the type extra, compared in onCreate to pick the header and decide whether to read
     * rentDate.
     */
    private final int pickupType = 1;
    private final int returnType = 2;
    private final int boardType = 3;

    /**
     * Starts at the creation time; onCreate adds 44 days to it.
     */
    Calendar maxDate = Calendar.getInstance();

    /**
     * For type 2, onCreate sets this to rentDate plus 10 days; otherwise it stays at the creation
     * time.
     */
    Calendar maxReturnDate = Calendar.getInstance();

    /**
     * Parsed only for type 2 and null otherwise; it is passed unchanged to every CalendarAdapter.
     */
    Date rentDate;

    private Button backButton;
    private Button nextMonthButton;
    private TextView monthTitle;
    private Button cancelButton;
    private Button resetButton;

    private View.OnClickListener prevMonthListener = new PrevMonthListener(this);

    private View.OnClickListener nextMonthListener = new NextMonthListener(this);

    private View.OnClickListener cancelListener = new CalendarCloseListener(this);

    private View.OnClickListener resetListener = new CalendarResetListener(this);

    Animation.AnimationListener animationListener = new FlipAnimationListener(this);

    public CalendarPickerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calendar_picker);

        // With extras present but no type key, getInt returns 0, which matches none of the three
        // header cases.
        extras = getIntent().getExtras();

        if (extras != null) {
            type = extras.getInt("type");
            Log.d("mType", String.valueOf(type));

            if (type == returnType) {
                // Example: a rentDate on the 5th of a month gives a maxReturnDate on the 15th,
                // because Calendar.add carries across month ends.
                rentDate = DateUtils.parseDate(extras.getString("rentDate"));
                maxReturnDate.setTime(rentDate);
                maxReturnDate.add(Calendar.DATE, 10);
            }
        } else {
            type = pickupType;
        }

        backButton = (Button) findViewById(R.id.back_button);
        nextMonthButton = (Button) findViewById(R.id.next_month_button);
        monthTitle = (TextView) findViewById(R.id.title);
        container = (RelativeLayout) findViewById(R.id.container);
        cancelButton = (Button) findViewById(R.id.close_button);
        resetButton = (Button) findViewById(R.id.refresh_today_button);

        backButton.setOnClickListener(prevMonthListener);
        nextMonthButton.setOnClickListener(nextMonthListener);
        cancelButton.setOnClickListener(cancelListener);
        resetButton.setOnClickListener(resetListener);

        TextView title = (TextView) findViewById(R.id.header);
        if (type == pickupType) {
            title.setText("取车日期");
        } else if (type == returnType) {
            title.setText("还车日期");
        } else if (type == boardType) {
            title.setText("上车日期");
        }

        // Must run after monthTitle is found, because it writes the title; it also runs before
        // buildLayout, which reads currentCalendar.
        resetToMonthStart();

        maxDate.add(Calendar.DATE, 44);

        buildLayout(container);

        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        slideLeftIn.setAnimationListener(animationListener);
        slideLeftOut.setAnimationListener(animationListener);
        slideRightIn.setAnimationListener(animationListener);
        slideRightOut.setAnimationListener(animationListener);

        gestureDetector = new GestureDetector(this, new CalendarGestureListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the picker with a custom transition. Every other key goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the flipper before refreshCalendar is called, because refreshCalendar clears and
     * fills it. Id 55 lets the one-pixel border view be placed BELOW it in the RelativeLayout.
     */
    final void buildLayout(RelativeLayout rl) {
        monthFlipper = new ViewFlipper(this);
        monthFlipper.setId(55);

        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        todayCalendar.setFirstDayOfWeek(firstDayOfWeek);

        // A value of zero falls back to the current time; any other value makes that moment the
        // shown month's anchor.
        if (selectedCalendar.getTimeInMillis() == 0) {
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            currentCalendar.setFirstDayOfWeek(firstDayOfWeek);
        } else {
            currentCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
            currentCalendar.setFirstDayOfWeek(firstDayOfWeek);
        }

        refreshCalendar();

        RelativeLayout.LayoutParams flipParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(monthFlipper, flipParams);

        LinearLayout spacer = new LinearLayout(this);
        RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 1);
        spacerParams.addRule(RelativeLayout.BELOW, 55);
        spacer.setBackgroundColor(getResources().getColor(R.color.border));
        rl.addView(spacer, spacerParams);
    }

    /**
     * Rebuilds all three grids and their adapters on every call and replaces the flipper's
     * children, so the old adapters are dropped. The previous and next months are built from
     * copies shifted by -1 and +1 month, which leaves currentCalendar itself unchanged.
     */
    final void refreshCalendar() {
        Calendar prevCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        Calendar nextCal = Calendar.getInstance();
        prevCal.setTime(currentCalendar.getTime());
        currentCal.setTime(currentCalendar.getTime());
        nextCal.setTime(currentCalendar.getTime());


        prevMonthGrid = new CalendarGridView(context);
        prevCal.add(Calendar.MONTH, -1);
        prevMonthAdapter = new CalendarAdapter(this, prevCal, type, rentDate);
        prevMonthGrid.setAdapter(prevMonthAdapter);
        prevMonthGrid.setId(55);

        currentMonthGrid = new CalendarGridView(context);
        currentMonthAdapter = new CalendarAdapter(this, currentCal, type, rentDate);
        currentMonthGrid.setAdapter(currentMonthAdapter);
        currentMonthGrid.setId(55);

        nextMonthGrid = new CalendarGridView(context);
        nextCal.add(Calendar.MONTH, +1);
        nextMonthAdapter = new CalendarAdapter(this, nextCal, type, rentDate);
        nextMonthGrid.setAdapter(nextMonthAdapter);
        nextMonthGrid.setId(55);

        // Every grid sends its touches to onTouch so that swipes reach the gesture detector.
        currentMonthGrid.setOnTouchListener(this);
        prevMonthGrid.setOnTouchListener(this);
        nextMonthGrid.setOnTouchListener(this);

        if (monthFlipper.getChildCount() != 0)
            monthFlipper.removeAllViews();

        // The children go in the order current, next, previous: showNext moves from index 0 to the
        // next month, and showPrevious wraps from index 0 to the last child, the previous month.
        monthFlipper.addView(currentMonthGrid);
        monthFlipper.addView(nextMonthGrid);
        monthFlipper.addView(prevMonthGrid);

        // Calendar.MONTH is zero-based, hence the +1 for the shown month number.
        String title = currentCalendar.get(Calendar.YEAR)+"-"+DateUtils.formatTwoDigits(currentCalendar.get(Calendar.MONTH) + 1);
        monthTitle.setText(title);
    }

    /**
     * Moves currentCalendar to the first of its month, records that month and year, updates the
     * title, and then steps back to the start of the week.
     */
    final void resetToMonthStart() {

        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);

        currentMonth = currentCalendar.get(Calendar.MONTH);
        currentYear = currentCalendar.get(Calendar.YEAR);
        String title = currentCalendar.get(Calendar.YEAR)+"-"+DateUtils.formatTwoDigits(currentCalendar.get(Calendar.MONTH) + 1);
        monthTitle.setText(title);

        // Step back to the Monday on or before the first of the month
        int firstDay = currentCalendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7 with MONDAY=2: a Wednesday (4) steps back 2
        // days, and a Sunday (1) gives -1, which is replaced by 6.
        int day = firstDay - Calendar.MONDAY;
        if (day < 0)
            day = 6;

        // Adding to DAY_OF_WEEK moves the date by whole days and can cross into the previous
        // month; currentMonth and currentYear were saved before this step.
        currentCalendar.add(Calendar.DAY_OF_WEEK, -day);
    }

    /**
     * Steps currentMonth back and wraps 0 to 11 with the year lowered by one, so January of year Y
     * becomes December of year Y-1. Setting the day to 1 stops a day such as 31 from rolling into
     * the following month. Only the fields change; the grids show the new month after
     * refreshCalendar runs.
     */
    static void moveToPreviousMonth(CalendarPickerActivity activity) {
        activity.currentMonth--;
        if (activity.currentMonth == -1) {
            activity.currentMonth = 11;
            activity.currentYear--;
        }
        activity.currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        activity.currentCalendar.set(Calendar.MONTH, activity.currentMonth);
        activity.currentCalendar.set(Calendar.YEAR, activity.currentYear);
    }

    /**
     * Steps currentMonth forward and wraps 11 to 0 with the year raised by one, so December of
     * year Y becomes January of year Y+1. As with the previous-month step, the day is set to 1 and
     * the grids change only after refreshCalendar.
     */
    static void moveToNextMonth(CalendarPickerActivity activity) {
        activity.currentMonth++;
        if (activity.currentMonth == 12) {
            activity.currentMonth = 0;
            activity.currentYear++;
        }
        activity.currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        activity.currentCalendar.set(Calendar.MONTH, activity.currentMonth);
        activity.currentCalendar.set(Calendar.YEAR, activity.currentYear);
    }

    /**
     * Returns the detector's result, so a touch it does not consume goes on to the grid's own
     * handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return gestureDetector.onTouchEvent(event);
    }
}
