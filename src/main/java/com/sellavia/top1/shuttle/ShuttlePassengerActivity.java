package com.sellavia.top1.shuttle;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.cache.AppUtils;

/**
 * Passenger form for a shuttle bill. initViews fills it from the CarInfo stored in the extras
 * under "ShuttleBill".
 */
public class ShuttlePassengerActivity extends BaseActivity {
	Bundle extras;
	LinearLayout sameAsBookerLayout;
	LinearLayout maleLayout;
	LinearLayout femaleLayout;
	LinearLayout pickupSignTextLayout;
	LinearLayout pickupSignLayout;
	EditText phoneEdit;
	EditText pickupSignEdit;
	EditText passengerInfoEdit;
	EditText remarkEdit;
	EditText nameEdit;
	Button submitButton;
	View maleIcon;
	View femaleIcon;
	View sameAsBookerIcon;
	View pickupSignIcon;
	boolean sameAsBooker;
	boolean pickupSignSelected;
	EditText seatCountEdit;
	CarInfo bill;
	Handler handler;
	private SharedPreferences prefs;
	String custId;

	private final int minPassengers = 1;
	private final int maxPassengers = 0;

	/**
	 * 9 means no gender is chosen. toggleSameAsBooker sets 1 when the profile token is "先生" and 0
	 * otherwise.
	 */
	int gender = 9;
	ProgressDialog progressDialog;
	Profile customerInfo;

	View.OnClickListener maleClickListener = new PassengerMaleClickListener(this);
	View.OnClickListener femaleClickListener = new PassengerFemaleClickListener(
			this);
	View.OnClickListener pickupSignClickListener = new PickupSignToggleListener(
			this);
	View.OnClickListener sameAsBookerClickListener = new SameAsBookerToggleListener(
			this);

	/**
	 * true clears the name and phone, resets both icons and sets gender to 9. false fills the
	 * fields from customerInfo, which must already be loaded.
	 */
	final void toggleSameAsBooker(final Boolean checked) {
		if (checked) {
			sameAsBooker = false;
			sameAsBookerIcon.setBackgroundResource(R.drawable.need_invoice_uncheck);
			nameEdit.setText("");
			phoneEdit.setText("");
			maleIcon.setBackgroundResource(R.drawable.radio_uncheck);
			femaleIcon.setBackgroundResource(R.drawable.radio_uncheck);
			gender = 9;
		} else {
			sameAsBooker = true;

			sameAsBookerIcon.setBackgroundResource(R.drawable.need_invoice_checked);
			nameEdit.setText(customerInfo.getDisplayName());
			phoneEdit.setText(customerInfo.getCover());
			if (customerInfo.getToken().equals("先生")) {
				maleIcon.setBackgroundResource(R.drawable.radio_checked);
				femaleIcon.setBackgroundResource(R.drawable.radio_uncheck);
				gender = 1;
			} else {
				gender = 0;
				maleIcon.setBackgroundResource(R.drawable.radio_uncheck);
				femaleIcon.setBackgroundResource(R.drawable.radio_checked);
			}

		}
	}

	/**
	 * true hides the sign's text and clears the selection. false shows it and marks it selected.
	 */
	final void togglePickupSign(Boolean selected) {
		if (selected) {
			pickupSignSelected = false;
			pickupSignIcon.setBackgroundResource(R.drawable.need_invoice_uncheck);
			pickupSignTextLayout.setVisibility(View.GONE);
		} else {
			this.pickupSignSelected = true;
			this.pickupSignIcon.setBackgroundResource(R.drawable.need_invoice_checked);
			this.pickupSignTextLayout.setVisibility(View.VISIBLE);
		}
	}

	// Binds the views and fills them from the bill passed in the intent extras.
	static void initViews(ShuttlePassengerActivity activity) {
		activity.extras = activity.getIntent().getExtras();
		activity.bill = (CarInfo) activity.extras.getSerializable("ShuttleBill");
		// The service layout is visible only when both the service type and the pickup type are 1.
		LinearLayout serviceLayout = (LinearLayout) activity.findViewById(R.id.ll_air_port_show);
		if (activity.bill.getLuggageCount() == 1 && activity.bill.getFreeMiles() == 1) {
			serviceLayout.setVisibility(View.VISIBLE);
		} else {
			serviceLayout.setVisibility(View.GONE);
		}
		activity.sameAsBookerLayout = (LinearLayout) activity.findViewById(R.id.ll_same_pre_man);
		activity.sameAsBookerIcon = activity.findViewById(R.id.v_is_same_pre_man);
		activity.sameAsBookerLayout.setOnClickListener(activity.sameAsBookerClickListener);
		activity.nameEdit = (EditText) activity.findViewById(R.id.txt_passenger_name);
		activity.maleLayout = (LinearLayout) activity.findViewById(R.id.btn_man);
		activity.femaleLayout = (LinearLayout) activity.findViewById(R.id.btn_wamen);
		activity.maleLayout.setOnClickListener(activity.maleClickListener);
		activity.femaleLayout.setOnClickListener(activity.femaleClickListener);
		activity.maleIcon = activity.findViewById(R.id.v_man);
		activity.femaleIcon = activity.findViewById(R.id.v_wamen);
		activity.phoneEdit = (EditText) activity.findViewById(R.id.txt_passenger_phone);
		activity.seatCountEdit = (EditText) activity.findViewById(R.id.txt_passenger_number);
		activity.passengerInfoEdit = (EditText) activity.findViewById(R.id.txt_passenger_info);
		activity.pickupSignLayout = (LinearLayout) activity.findViewById(R.id.ll_need_pick_up_sign);
		activity.pickupSignIcon = activity.findViewById(R.id.v_need_pick_up_sign);
		activity.pickupSignEdit = (EditText) activity.findViewById(R.id.txt_pick_up_sign);
		activity.pickupSignTextLayout = (LinearLayout) activity.findViewById(R.id.ll_pick_up_sign);
		activity.pickupSignTextLayout.setVisibility(View.GONE);
		activity.pickupSignLayout.setOnClickListener(activity.pickupSignClickListener);
		activity.remarkEdit = (EditText) activity.findViewById(R.id.txt_customer_msg);
		activity.sameAsBooker = activity.bill.getInstant();
		// The flag is negated, so a bill with sameAsBooker true calls toggleSameAsBooker(false) and
		// reads customerInfo. That profile must be set before initViews runs.
		activity.toggleSameAsBooker(!activity.sameAsBooker);
		// Bill values then overwrite what toggleSameAsBooker filled. A gender other than 0 or 1
		// leaves the icons as toggleSameAsBooker set them.
		activity.nameEdit.setText(activity.bill.getPickupAddress());
		activity.gender = activity.bill.getInsuranceLevel();
		if (activity.gender == 1) {
			activity.maleIcon.setBackgroundResource(R.drawable.radio_checked);
			activity.femaleIcon.setBackgroundResource(R.drawable.radio_uncheck);
		} else if (activity.gender == 0) {
			activity.maleIcon.setBackgroundResource(R.drawable.radio_uncheck);
			activity.femaleIcon.setBackgroundResource(R.drawable.radio_checked);
		}
		activity.phoneEdit.setText(activity.bill.getReturnAddress());
		// A passenger count of 0 leaves the field as the layout defines it.
		if (activity.bill.getMileageLimit() != 0) {
			activity.seatCountEdit.setText(String.valueOf(activity.bill.getMileageLimit()));
		}
		activity.passengerInfoEdit.setText(activity.bill.getOwnerComment());
		activity.pickupSignSelected = activity.bill.getNeedsDeposit();
		// Negated in the same way: a selected pickup sign shows its text field.
		activity.togglePickupSign(!activity.pickupSignSelected);
		activity.pickupSignEdit.setText(activity.bill.getPickupCity());
		activity.remarkEdit.setText(activity.bill.getRemark());
		activity.submitButton = (Button) activity.findViewById(R.id.btn_submit);
		activity.submitButton.setOnClickListener(new ConfirmBookingListener(activity));
	}

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apst);
		super.setTopBar("乘客信息", true, false, false);
		this.prefs = getSharedPreferences("Customer", MODE_PRIVATE);
		// custId is empty when no customer ID has been stored.
		custId = this.prefs.getString("EncryptCustID", "");
		// Without a network the screen closes. Otherwise CustomerInfoLoadThread runs on another
		// thread and reports through handler.
		if (AppUtils.isNetworkAvailable(this)) {
			progressDialog = ProgressDialog.show(this, "", "加载中...", true,
					false);

			handler = new Handler(new LoadingStatusHandler(this));
			new CustomerInfoLoadThread(this).start();
		} else {
			finish();
			super.overridePendingTransition(R.anim.up_in, R.anim.up_out);
		}
	}
}
