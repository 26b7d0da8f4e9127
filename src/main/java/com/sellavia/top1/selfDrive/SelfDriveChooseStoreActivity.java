/*
 * Lets the user choose a store, working from three lists: a letter index, a list of branches
 * (cities) and a list of stores, plus a detail panel for the store tapped. onCreate reads the
 * booking type, rent city and other-city-return flag from the intent and takes a last known
 * location. It then creates dataHandler and storeListHandler, shows a progress dialog and starts
 * StoreLocationThread. refreshBranchList rebuilds the letter and branch lists from allBranches,
 * and refreshStoreList rebuilds the store list from storeList. showDiscountOptions has no part
 * here; instead showStoreDetail fills the panel from selectedStore, and a store that a child
 * screen sends back is passed straight on to this screen's caller.
 */
package com.sellavia.top1.selfDrive;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Item;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelfDriveChooseStoreActivity extends BaseActivity {
	/**
	 * Distinct Notice dates shown in the letter index, rebuilt on each refreshBranchList call.
	 */
	List letters;
	/**
	 * Notice entries shown in the branch list; in the general case an entry whose level equals
	 * currentCityId is inserted at the front.
	 */
	List branchStores;
	ListView branchListView;
	AlphaAnimation fadeOut;
	AlphaAnimation fadeIn;
	SelectableNameAdapter branchAdapter;
	StringListAdapter letterAdapter;
	DistanceAdapter adapter;
	/**
	 * Item stores of one city; for the return-store type refreshStoreList replaces it with a
	 * filtered copy.
	 */
	List storeList;
	/**
	 * Full set of Notice branches that refreshBranchList reads from.
	 */
	List allBranches;
	ListView storeListView;
	protected LinearLayout detailLayout;
	protected Bundle extras;
	Handler storeListHandler; 
	int type;
	boolean isOtherReturnCar;
	int rentCityId;
	LinearLayout detailBlock;
	/**
	 * Notice level of the city whose stores are listed; a value above zero makes refreshBranchList
	 * start StoreListThread for it.
	 */
	public int currentCityId;
	ProgressDialog loadingDialog;
	Handler dataHandler;
	Item selectedStore;
	/**
	 * Null when no provider had a fix; refreshStoreList then hands the distance adapter 0,0.
	 */
	Location location;
	private ListView letterListView;
	private LocationManager locationManager;
    /**
     * Type value that turns on store filtering in refreshStoreList and the single-branch path in
     * refreshBranchList.
     */
    final int returnStoreType=4;
	
	//------------------以下代码实现获得当前位置----------------------------------	
	private Location findLastKnownLocation(){
		// Tries every provider in getAllProviders order, enabled or not, and returns the first
		// non-null last known fix, for example a SecurityException thrown without location
		// permission is printed and swallowed.
		locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		Location l = null;
        try {  
        	for(String s : locationManager.getAllProviders()) {
        		if(s != null){
        			System.out.println(s);
        			l = locationManager.getLastKnownLocation(s);
	              if(l != null) {
	                System.out.println("位置提供者是" + l.toString());
	                return l; 
	              }
        		}
	          }   
          
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
		
		// Only reached with no fix found or after an exception, so l is null here.
		return l;
	}
	//------------------以上代码实现获得当前位置----------------------------------	 	  
	
    private AdapterView.OnItemClickListener letterClickListener = new LetterClickListener(this);

    private AdapterView.OnItemClickListener branchClickListener = new StoreSelectClickListener(this);

    private AdapterView.OnItemClickListener storeClickListener = new StoreListClickListener(this);

    // 显示已选门店的详细信息
    void showStoreDetail() {
        if (selectedStore != null) {
            ImageView storeImage = (ImageView) findViewById(R.id.storeImage);
            // The remark holds the picture address given to ImageLoader; an empty remark clears
            // the view so the previous store's picture does not remain.
            if (!selectedStore.getRemark().equals("")) {
                new ImageLoader("Store").loadBitmap(storeImage, selectedStore.getRemark(), new ImageViewLoadCallback(this));
            } else {
                storeImage.setImageDrawable(null);
            }
            TextView storeNameText = (TextView) findViewById(R.id.storeName);
            TextView rentPointText = (TextView) findViewById(R.id.rentPointLabel);
            String storeName = selectedStore.getCode();
            // Height 1 and width 2 each add a suffix, so a store coded A with both reads
            // A(加盟店)(租车点); the rent-point label is visible only for width 2.
            if (selectedStore.getHeight() == 1) {
                storeName = storeName + "(加盟店)";
            }
            if (selectedStore.getWidth() == 2) {
                storeName = storeName + "(租车点)";
                rentPointText.setVisibility(View.VISIBLE);
            } else {
                rentPointText.setVisibility(View.GONE);
            }
            storeNameText.setText(storeName);
            ((TextView) findViewById(R.id.businessHours))
                    .setText(String.format("营业时间：%1$s - %2$s", selectedStore.getType(), selectedStore.getStatus()));
            ((TextView) findViewById(R.id.storeAddress)).setText(selectedStore.getUrl());
            ((TextView) findViewById(R.id.storePhone))
                    .setText(String.format("服务电话：   %1$s", selectedStore.getIcon()));
            ((TextView) findViewById(R.id.storeRemark)).setText(selectedStore.getDescription());
            ((Button) findViewById(R.id.detailBackButton)).setOnClickListener(new HideViewOnClickListener(this));
            ((Button) findViewById(R.id.chooseStoreButton)).setOnClickListener(new ConfirmStoreClickListener(this));
            ((LinearLayout) findViewById(R.id.storePhoneLayout)).setOnClickListener(new StorePhoneClickListener(this));
        }
    }
        
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result carrying a store is relayed, under the same "store" key, and
		// this screen then closes; any other result leaves it open.
		if (resultCode == RESULT_OK) {
			Item store = (Item) data.getSerializableExtra("store");
			if (store != null) {
				Intent intent = new Intent();
				intent.putExtra("store", store);
				
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.left_in, R.anim.right_out);
			}
		}
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_drive_choose_store);
		super.setTopBar("城市门店选择", true, false, false);
		
		// Requires extras; an absent int key reads as 0 and the absent boolean as false.
		extras = getIntent().getExtras();
		type = extras.getInt("type");
		rentCityId = extras.getInt("rentCityID");
		isOtherReturnCar = extras.getBoolean("isOtherReturnCar");
		fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(500);
		detailBlock = (LinearLayout) findViewById(R.id.detailBlock);
		detailLayout = (LinearLayout) findViewById(R.id.detail);
		
		letterListView = (ListView) findViewById(R.id.cityList);
		branchListView = (ListView) findViewById(R.id.branchList);
		storeListView = (ListView) findViewById(R.id.storeList);

		letterListView.setOnItemClickListener(letterClickListener);
		branchListView.setOnItemClickListener(branchClickListener);
		storeListView.setOnItemClickListener(storeClickListener);
		
		// Taken before loading starts so refreshStoreList can sort by distance once data arrives.
		location = findLastKnownLocation();
		
		if (AppUtils.isNetworkAvailable(this)) {
	        // Last argument false makes the dialog non-cancelable by the user.
	        loadingDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			dataHandler = new Handler(new StoreLoadHandler(this));
			storeListHandler= new Handler(new StoreListHandler(this));
			new StoreLocationThread(this).start();			
		}
		else {
			// Without a network the screen closes at once with no message.
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
		}
	}


    //拨打门店电话前弹出提示框，以确认操作
    @Override
    public final void showServicePhoneDialog() {
        AlertDialog.Builder callDialog = new AlertDialog.Builder(this);
        callDialog.setTitle("门店电话");
        // getIcon holds the store phone, the same value showStoreDetail shows; selectedStore must
        // already be set.
        callDialog.setMessage("确定拨打门店电话 " + selectedStore.getIcon() + "吗？");
        callDialog.setPositiveButton("确定", new CallStoreClickListener(this));
        callDialog.setNegativeButton("取消", null);
        callDialog.show();
    }	
    
    //  刷新店名列表
    protected final void refreshStoreList() {
        List filteredStoreList;
        int i;
        if(type==returnStoreType){
          filteredStoreList = new ArrayList();
          // Only element 0 decides, so storeList must hold at least one store; e.g. other-city
          // return with first count 12 and rentCityId 10 keeps visible stores, while the same-city
          // case keeps enabled ones.
          if (isOtherReturnCar && ((Item) storeList.get(0)).getCount() != rentCityId) {
            for (i = 0; i < storeList.size(); i++) {
              if(((Item)storeList.get(i)).getVisible()){
                filteredStoreList.add(storeList.get(i));
              }
            }
          }else{
            for (i = 0; i < storeList.size(); i++) {
              if(((Item)storeList.get(i)).getEnabled()){
                filteredStoreList.add(storeList.get(i));
              }
            }            
          }
          // Because storeList itself is replaced, a second call filters the already filtered list.
          storeList=filteredStoreList;
        }
    	if (location != null) {
    	    // The adapter gets longitude before latitude, plus currentCityId.
    	    adapter = new DistanceAdapter(this, storeList, location.getLongitude(), location.getLatitude(), currentCityId);
    	} else {
    	    adapter = new DistanceAdapter(this, storeList, 0, 0, currentCityId);
    	}

    	storeListView.setAdapter(adapter);
    }
    
    // 刷新门店分公司列表
    protected final void refreshBranchList() {
        int j;
        boolean existFlag;
        int i;
        letters = new ArrayList();
        this.branchStores = new ArrayList();

        // Return store without other-city return: only the first branch whose level equals
        // rentCityId is listed, with its one letter, and its stores are fetched immediately; with
        // no match both lists stay empty.
        if (type == returnStoreType && !isOtherReturnCar) {
            for (i = 0; i < this.allBranches.size(); i++) {
                if (((Notice) allBranches.get(i)).getLevel() == rentCityId) {
                  branchStores.add((Notice) allBranches.get(i));
                  letters.add(((Notice) allBranches.get(i)).getDate());

                // 由level，获取当前门店列表
                (new StoreListThread(this, rentCityId)).start();
                break;
                }
            }
        } else {
          // Collects distinct letters in first-seen order, e.g. dates A,B,A give [A,B]. Every
          // entry is still added to branchStores.
          for (i = 0; i < allBranches.size(); i++) {

            // 检查当前门店所在的分公司是否已在分公司列表
            existFlag = false;

            // Linear search over letters collected so far, keeping the first-seen order.
            for (j = 0; j < letters.size(); j++) {
              if (((Notice) allBranches.get(i)).getDate().equals(letters.get(j))) {
              existFlag = true;
              break;
              }
            }

            if (!existFlag) {
            Log.d("PY" + i, ((Notice) allBranches.get(i)).getDate() + letters.size());
            letters.add(((Notice) allBranches.get(i)).getDate());
            }

          // 设置已经选择了的城市门店
            if (((Notice) allBranches.get(i)).getLevel() == currentCityId) {
			    // 如果当前门店为已选门店，置于列表第一行位置
				this.branchStores.add(0, (Notice) allBranches.get(i));
            } else {
				this.branchStores.add((Notice) allBranches.get(i));
            }
          }
        }

        // The letter list shows letters and the branch list shows branchStores.
        letterAdapter = new StringListAdapter(this, letters);
        letterListView.setAdapter(letterAdapter);
        branchAdapter = new SelectableNameAdapter(this, branchStores);

    	// Marks the first branch whose level equals currentCityId as selected; in the general path
    	// such a branch sits at index 0.
    	for (i = 0; i < this.branchStores.size(); i++) {
    	    if (currentCityId == ((Notice) this.branchStores.get(i)).getLevel()) {
    		branchAdapter.setSelectedIndex(i);
    		break;
    	    }
    	}

    	branchListView.setAdapter(branchAdapter);

    	// The int field starts at 0, so no store fetch runs until a city id above zero has been
    	// set.
    	if (currentCityId > 0) {
    		(new StoreListThread(this, currentCityId)).start();    		
    	}
    }
}
