/*
 * Shows the fleet choices for a shuttle bill passed in under "ShuttleBill", plus a tip line about
 * what the quote covers. onCreate reads the bill and the stored customer id. When the network is
 * available it opens a loading dialog, builds loadHandler and starts ShuttleStep3LoadThread;
 * otherwise the screen closes at once. updateTipsAndList turns the fleets list into the adapter,
 * picks a tip by the bill's luggage count and closes the dialog, so it depends on the dialog
 * created in onCreate.
 */
package com.sellavia.top1.shuttle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ShuttleStep3Activity extends BaseActivity {

	CarInfo shuttleBill;
	Bundle extras;
	protected Intent launchIntent;

	Context context = this;

	ProgressDialog loadingDialog;
	/**
	 * Raw list; updateTipsAndList casts its entries to Product. Its first entry supplies both
	 * numbers in the luggage-count 2 tip.
	 */
	List fleets = new ArrayList();
	private ShuttleCarListAdapter fleetAdapter;
	
	private TextView tipText;
	
	private ListView fleetList;
		private SharedPreferences customerPrefs;
		String encryptCustId;
		
		
		
	/**
	 * Created on the main thread in onCreate, so messages sent to it are handled there by
	 * ShuttleStep3MessageHandler. It stays null when the network check fails.
	 */
	public Handler loadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.activity_shuttle_step3);
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);
		
		super.setTopBar("选择车组",true,false,true);
		
		// An empty string is used when no customer id is stored.
		customerPrefs=getSharedPreferences("Customer",MODE_PRIVATE);
		encryptCustId=customerPrefs.getString("EncryptCustID", "");
		// The launching intent must carry extras holding a CarInfo under "ShuttleBill", because
		// the lookup and cast happen right away.
		extras = this.getIntent().getExtras();
		shuttleBill = (CarInfo) extras.getSerializable("ShuttleBill");

		fleetList = (ListView) findViewById(R.id.shuttle_step3FleetListView);
		fleetList.setOnItemClickListener(itemClickListener);
		
		tipText = (TextView) findViewById(R.id.shuttle_step3TipText);

		if(AppUtils.isNetworkAvailable(this)){
		loadingDialog = ProgressDialog.show(context, "", "加载中...", true,
				false);

		loadHandler = new Handler(new ShuttleStep3MessageHandler(this));

		(new ShuttleStep3LoadThread(this)).start();
		}else{
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

		}
	
	}

	protected final void updateTipsAndList() {
		// The adapter also gets the luggage count, the same value that selects the tip below.
		fleetAdapter = new ShuttleCarListAdapter(context, fleets,shuttleBill.getLuggageCount());
		
		fleetList.setAdapter(fleetAdapter);
		
		 // Count 3 fills the hour placeholder with availableCount. Count 1 shows a fixed line only
		 // when freeMiles is 1 and hides the tip otherwise. Count 2 needs at least one fleet, and
		 // any other value leaves the tip as the layout set it.
		 if (shuttleBill.getLuggageCount() == 3) {
			tipText.setText((Html
					.fromHtml(String
							.format("报价包含<font color=\"#E45A2C\">%1$d</>小时<font color=\"#E45A2C\">120</>公里，超时将收取超时费，超距收取超里程费。服务时间进入<font color=\"#E45A2C\">23：00-6：00</>加取夜间服务费。本报价不含路桥费。",
									shuttleBill.getAvailableCount()))));
			
			
		}else if (shuttleBill.getLuggageCount() == 1) {
			if (shuttleBill.getFreeMiles() == 1) {
				tipText.setText("已包含航班晚点免费等待4小时。");
			}else {
				tipText.setVisibility(View.GONE);
			}
		}else if (shuttleBill.getLuggageCount() == 2) {
			if (fleets.size() > 0) {
				String deposit = "";
				if (shuttleBill.getPassengerCount() == 2) {
					// %1$.0f rounds half up to a whole number, so a deposit of 2.5 shows as 3. For
					// any passenger count other than 2 the clause stays empty.
					deposit = String.format("目的地等待<font color=\"#E45A2C\">%1$.0f</>小时；", shuttleBill.getDeposit());
				}
				
				tipText.setText((Html
						.fromHtml(String
										.format("从出发地到送达地距离<font color=\"#E45A2C\">%1$.0f</>公里，预计驾驶时长<font color=\"#E45A2C\">%2$.0f</>小时，%3$s以下报价为一口价,不再产生其它任何费用。",
												((Product)fleets.get(0)).getHeight(),  ((Product)fleets.get(0)).getWidth(), deposit))));
			}
		}
		// Runs after every branch; it needs the dialog shown in onCreate's network branch.
		loadingDialog.dismiss();
	}

	private AdapterView.OnItemClickListener itemClickListener = new ShuttleStep3ItemClickListener(
			this);

}
