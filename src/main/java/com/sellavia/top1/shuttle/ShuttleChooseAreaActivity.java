/*
 * Lets the user choose a city and area for a shuttle order. onCreate reads the service type and
 * preselected ids from the intent extras, binds the lists and looks up a last known location. When
 * a network is available it shows a progress dialog and starts CityListFetcher; without one it
 * closes. populateLists turns areas into a de-duplicated letter list and an area list with the
 * preselected area first, then marks a row. For type 1 it also starts AreaListFetcher for
 * districts, which bindAreaList then shows.
 */
package com.sellavia.top1.shuttle;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.selfDrive.SelectableNameAdapter;
import com.sellavia.top1.selfDrive.StringListAdapter;
import com.sellavia.top1.cache.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class ShuttleChooseAreaActivity extends BaseActivity
{
  protected Bundle extras;
  int airPortType;
  int airportTypeId;
  public int cityId;
  public int areaId;
  public int selectedAreaId;
  List cityNames;
  List areaList;
  List districtList;
  List areas;
  ListView cityListView;
  ListView districtListView;
  public Notice selectedCity;
  protected TextItemAdapter areaAdapter;
  StringListAdapter cityAdapter;
  SelectableNameAdapter areaListAdapter;
  private LocationManager locationManager;
  Location location;

  /**
   * Needs districtList filled and districtListView bound, which onCreate does only for types other
   * than 2 and 3. getChildAt covers visible rows only, so selectedPosition must be on screen.
   */
  protected final void bindAreaList()
  {
    this.areaAdapter = new TextItemAdapter(this, this.districtList);
    districtListView.setAdapter(areaAdapter);
    cityListView.scrollTo(0, cityListView.getChildAt(selectedPosition).getTop());
    districtListView.setEnabled(true);
  }

  /**
   * Needs areas filled. Letters are compared ignoring case and stored upper-case, so "ab" after
   * "AB" adds nothing.
   */
  protected final void populateLists()
  {
    this.cityNames = new ArrayList();
    this.areaList = new ArrayList();

    for (int i = 0; i < this.areas.size(); i++)
    {
      boolean isCityNameExist = false;
      for (int j = 0; j < this.cityNames.size(); j++)
      {
        if (((Notice)this.areas.get(i)).getDate()
          .toUpperCase().equals(((String)cityNames.get(j)).toUpperCase()))
      
        {
          isCityNameExist = true;
          break;
        } 
      }
      if (isCityNameExist==false )
      {
        Log.d("PY" + i, ((Notice)this.areas.get(i)).getDate()
          + this.cityNames.size());
        this.cityNames.add(((Notice)this.areas.get(i)).getDate()
          .toUpperCase());
      }
      // Each area matching selectedAreaId goes to the front: levels 3, 7, 9 with selectedAreaId 7
      // give 7, 3, 9. With several matches the last one ends up first.
      if (((Notice)this.areas.get(i)).getLevel() == this.selectedAreaId)
        this.areaList.add(0, (Notice)this.areas.get(i));
      else
        this.areaList.add((Notice)this.areas.get(i));
    }
    this.cityAdapter = new StringListAdapter(this, this.cityNames);
    // The lists and views are crossed by name: letterListView shows cityNames and cityListView
    // shows areaList.
    letterListView.setAdapter(cityAdapter);
    this.areaListAdapter = new SelectableNameAdapter(this, this.areaList);
    // Because matches sit at the front, the loop stops at index 0 whenever any area matches; with
    // none, no row is marked.
    if (this.chauffeurType != 1)
    {
    	 for (int j = 0; j < this.areaList.size(); j++)
         {
           if (selectedAreaId== ((Notice)this.areaList.get(j)).getLevel()) {
             areaListAdapter.setSelectedIndex(j);
           
           break;
           }
         }
    	
    }
    else
    {
      // With a single area, type 1 selects it whatever selectedAreaId is, sets selectedCity and
      // fetches its districts. With more areas it fetches only for a matching area and leaves
      // selectedCity unchanged.
      if (areaList.size() == 1)
      {
        this.areaListAdapter.setSelectedIndex(0);
        this.selectedCity = (Notice)this.areaList.get(0);
        new AreaListFetcher(ShuttleChooseAreaActivity.this, ((Notice)this.areaList.get(0)).getLevel()).start();
      }
      else
      {
        for (int j = 0; j < areaList.size(); j++)
        {
          if (selectedAreaId== ((Notice)this.areaList.get(j)).getLevel())
          {
            areaListAdapter.setSelectedIndex(j);
            new AreaListFetcher(ShuttleChooseAreaActivity.this, selectedAreaId).start();
            break;
          }
        }
      }
    }
    cityListView.setAdapter(areaListAdapter);
  }

  /**
   * Default only; onCreate replaces it from the extras, where a missing key reads as 0.
   */
  int chauffeurType = 1;
  /**
   * Returns the first non-null cached fix over all providers, in their listed order. With none, it
   * asks getBestProvider for an enabled provider matching the criteria and reads that provider's
   * cached fix. Any exception, such as one from a missing location permission, is printed and the
   * method returns null.
   */
  final Location findLocation() {
	    locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
	 
	    Location location = null;
	    try{
	       
	      for (String list  : locationManager.getAllProviders() ) {
	        if(list == null){
	          continue;
	        }
	        System.out.println(list);
	           
	        // Only a cached fix is read and no update is requested, so the result may be old or
	        // null.
	        location = locationManager.getLastKnownLocation(list);   
	             
	        if(location != null){
	          System.out.println("位置提供者是"+ location.toString());  
	        	   break;
	        }      
	      }      
	      if(location == null){
	        Criteria criteria = new Criteria();   
	        //精度           
	        criteria.setAccuracy(Criteria.ACCURACY_COARSE); 
	         //是否要求海拔               
	        criteria.setAltitudeRequired(false);            
	        //是否要求方向             
	        criteria.setBearingRequired(true);    
	        //是否允许付费             
	        criteria.setCostAllowed(true);    
	        //耗电量要求             
	        criteria.setPowerRequirement(Criteria.POWER_HIGH);  
	        //是否要求速度               
	        criteria.setSpeedRequired(false);             
	        //获取最合适的位置提供者                
	        String locationProvider = locationManager.getBestProvider(criteria,true);                 
	        System.out.println("最好的位置提供者是"+ locationProvider);                 
	        location = locationManager.getLastKnownLocation(locationProvider);                      
	      }        
	    }
	    catch (Exception e)
	    {   
	      e.printStackTrace(); 
	    }
	    return location;
	  }
	int getType =1;

  /**
   * Row of cityListView that bindAreaList scrolls to.
   */
  int selectedPosition;
private LinearLayout cityLayout;
private AdapterView.OnItemClickListener letterClickListener=new LetterItemClickListener(this);
private AdapterView.OnItemClickListener cityClickListener=new CityItemClickListener(this);
private AdapterView.OnItemClickListener districtClickListener=new DistrictItemClickListener(this);
private ListView letterListView;
Handler cityHandler;
Handler areaHandler;
ProgressDialog progressDialog;
TimerTask refreshTask=new  RefreshTimerTask(this);
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aact);
    
    extras=getIntent().getExtras();
    chauffeurType=this.extras.getInt("chauffeurTypeID");
    // The airport type comes from the "airPortTypeID" key and cityId from "getOnCityID".
    airportTypeId=this.extras.getInt("airPortTypeID");
    getType = this.extras.getInt("getType");
    cityId = this.extras.getInt("getOnCityID");
    areaId = this.extras.getInt("getOnAreaID");
     cityLayout = (LinearLayout)findViewById(R.id.txt_layt);
    // Types 2 and 3 hide the district layout and leave districtListView unbound, so bindAreaList
    // must not run for them.
    if ((this.chauffeurType == 2)
        || (this.chauffeurType == 3))
    {
      cityLayout.setVisibility(View.GONE);
      super.setTopBar("城市选择", true, false, false);
    }
    else
    {
      districtListView = (ListView)findViewById(R.id.citylst);
      districtListView.setOnItemClickListener(districtClickListener);
      super.setTopBar("城市区域选择", true, false, false);
    }
    letterListView = ((ListView)findViewById(R.id.arelst));
    cityListView = (ListView)findViewById(R.id.cityLst);
    letterListView.setOnItemClickListener(letterClickListener);
    cityListView.setOnItemClickListener(cityClickListener);
    location = findLocation();
    if (AppUtils.isNetworkAvailable(this))
    {
      progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
      cityHandler = new Handler(new CityListCallback(this));
      // Only type 1 gets an areaHandler, matching populateLists, which starts AreaListFetcher only
      // for type 1.
      if (this.chauffeurType == 1)
      {
        areaHandler = new Handler(new AreaListCallback(this));
      }
      new CityListFetcher(this).start();
    } else
    {
      finish();
      overridePendingTransition(R.anim.up_in, R.anim.up_out);
    }
  }
}
