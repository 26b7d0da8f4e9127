/*
 * Shows the details of one self-drive store, chosen by the storeID extra. When online, onCreate
 * shows a progress dialog and starts a load thread with a handler built from this activity; when
 * offline it finishes at once. showStoreInfo is static and dereferences store, so store must be
 * filled before it runs. It builds the displayed name from the store's flags, fills the opening
 * hours, address and phone text, and loads an image only when a remark is present. The route and
 * call buttons are hidden in every case.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Item;

/**
 * 
 * 描述：加载自驾门店详情情况的Activity
 * @类名：MyTop1SelfDriveStoreActivity.java
 *
 */
public class MyTop1SelfDriveStoreActivity extends BaseActivity {

	// 声明所有变量
	private Bundle extras;
	Handler handler;
	ProgressDialog progressDialog;
	int storeId;
	protected Item store;
	private Button routeButton;
	private Button callButton;

	// 显示门店信息:图片、名称、营业时间、地址及电话
	static void showStoreInfo(MyTop1SelfDriveStoreActivity activity) {
		final ImageView storeImage = (ImageView) activity.findViewById(R.id.img_store);
		final TextView nameView = (TextView) activity.findViewById(R.id.txt_store_name);
		final TextView rentalTagView = (TextView) activity.findViewById(R.id.txt_first_tips);
		String name = activity.store.getCode();
		// 根据门店类型在名称后加注
		if (activity.store.getHeight() == 1) {
			name = name + "(加盟店)";
		}
		// The rental tag is shown only for width 2 and explicitly hidden otherwise, so a reused
		// view never keeps a stale state.
		if (activity.store.getWidth() == 2) {
			name = name + "(租车点)";
			rentalTagView.setVisibility(View.VISIBLE);
		} else {
			rentalTagView.setVisibility(View.GONE);
		}
		nameView.setText(name);
		((TextView) activity.findViewById(R.id.txt_store_time)).setText(
				String.format("营业时间：%1$s - %2$s", activity.store.getType(), activity.store.getStatus()));
		((TextView) activity.findViewById(R.id.txt_store_address)).setText(activity.store.getUrl());
		((TextView) activity.findViewById(R.id.txt_store_tel))
				.setText(String.format("服务电话：   %1$s", activity.store.getIcon()));
		((TextView) activity.findViewById(R.id.txt_store_address)).setText(activity.store.getUrl());
		// An empty remark skips image loading and leaves the image view as the layout set it; a
		// null remark would throw here.
		if (!activity.store.getRemark().equals("")) {
			new ImageLoader("Store").loadBitmap(storeImage, activity.store.getRemark(),
					new SelfDriveStoreImageCallback(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 设定标题,加载XML布局
		setContentView(R.layout.activity_self_drive_choose_store_detail);
		super.setTopBar("门店详情", true, false, true);

		final RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.detail_bottom_bar);
		bottomLayout.setVisibility(View.VISIBLE);

		extras = getIntent().getExtras();
		// A missing storeID reads as 0, but a launch with no extras at all throws on this line.
		storeId = extras.getInt("storeID");

		// 检测网络是否链接
		if (AppUtils.isNetworkAvailable(MyTop1SelfDriveStoreActivity.this)) {
			progressDialog = ProgressDialog.show(MyTop1SelfDriveStoreActivity.this, "",
					"加载中...", true, false);
			// The handler is assigned before the load thread starts, so the field is already set
			// for anything the thread does with it.
			handler = new Handler(new SelfDriveStoreHandler(this));
			new SelfDriveStoreLoadThread(this).start();
		} else {
			// finish() does not return from onCreate, so the button setup below still runs on the
			// offline path.
			finish();
		}

		routeButton = (Button) findViewById(R.id.detail_route_button);
		routeButton.setVisibility(View.GONE);

		callButton = (Button) findViewById(R.id.detail_call_button);
		callButton.setVisibility(View.GONE);
	}
}
