/*
 * Lets the user pick how many points to spend in steps of 100, shown as usedPoints / 100 in the
 * dollar text. The counts and the three views are package-visible, so the four listeners in this
 * package read and rewrite them directly. The listeners exist from construction, but the views
 * they write are bound only in onCreate, so onCreate must run before any click.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavia.top1.R;

public final class PointsInputDialog extends Dialog {
	private Context context;
	int totalPoints;
	int usedPoints;
	protected int remainingPoints;
	EditText pointsEdit;
	TextView remainderText;
	TextView dollarText;
	private TextView totalText;
	private Button increaseButton;
	private Button confirmButton;
	private Button cancelButton;
	private Button decreaseButton;
	private View.OnClickListener increaseListener = new IncreasePointsClickListener(
			this);
	private View.OnClickListener decreaseListener = new DecreasePointsClickListener(
			this);

	public PointsInputDialog(Context context, int totalPoints,
			int usedPoints) {
		super(context, R.style.Theme_Transparent);
		this.context = context;
		this.usedPoints = usedPoints;
		this.totalPoints = totalPoints;
		this.remainingPoints = totalPoints - usedPoints;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dollop);
		// A starting value of 0 preselects the largest multiple of 100: totalPoints 1234 gives
		// usedPoints 1200, remainder 34 and dollar text 12, replacing what the constructor
		// computed.
		if (this.usedPoints == 0) {
			this.usedPoints = (this.totalPoints - this.totalPoints % 100);
			this.remainingPoints = (this.totalPoints % 100);
		}
		this.totalText = ((TextView) findViewById(R.id.dllp));
		this.totalText.setText(String.valueOf(this.totalPoints));
		this.dollarText = ((TextView) findViewById(R.id.user_dollar_text));
		this.pointsEdit = ((EditText) findViewById(R.id.points_edit));
		this.remainderText = ((TextView) findViewById(R.id.dollop_remainder_value));
		this.dollarText.setText(String.valueOf(this.usedPoints / 100));
		this.pointsEdit.setText(String.valueOf(this.usedPoints));
		this.remainderText.setText(String.valueOf(this.remainingPoints));
		this.confirmButton = ((Button) findViewById(R.id.confirm_button));
		this.confirmButton
				.setOnClickListener(new ConfirmPointsClickListener(this));
		this.cancelButton = ((Button) findViewById(R.id.cancel_button));
		this.cancelButton
				.setOnClickListener(new ZeroPointsClickListener(this));
		// The view with id reset_button raises the points and the one with id max_button lowers
		// them.
		this.increaseButton = ((Button) findViewById(R.id.reset_button));
		this.increaseButton.setOnClickListener(this.increaseListener);
		this.decreaseButton = ((Button) findViewById(R.id.max_button));
		this.decreaseButton.setOnClickListener(this.decreaseListener);
	}
}
