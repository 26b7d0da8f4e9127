/*
 * Shows PickupSelection rows in a list whose OrderAdapter and click listeners change the counts
 * stored in those same items and the shared totalText. onCreate derives a per-unit price cap and
 * an order-wide count limit from either a CarDetail order or a CarInfo bill. It then computes the
 * starting total and passes all of it to the adapter. After the dialog closes, getSelectedItems
 * turns rows with a positive count into Measure objects. Cancel shows 0 as the total but does not
 * clear the counts in the items.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Measure;
import com.sellavia.top1.model.PickupSelection;

import java.util.ArrayList;
import java.util.List;

public final class ItemListDialog extends Dialog 
	{
	private  Context context;
	private   CarInfo bill;
	private  List items;
	private  List selectedItems;
	private   ListView itemList;
	 private   Button confirmButton;
	   private   Button cancelButton;
	   TextView totalText;
	      private   OrderAdapter itemAdapter;
	 private View.OnClickListener confirmListener= new DismissClickListener(this);
	  private  View.OnClickListener cancelListener=new ResetClickListener(this);
	    private   CarDetail order;
	    private   double priceCap;

	 
	    /**
	     * Builds a new list on each call, replacing the one given to the constructor: max is the
	     * count, weight the price capped at priceCap, min getAreaId(). Before onCreate, priceCap
	     * is 0, so any positive price gets weight 0.
	     */
	    public final List getSelectedItems()
	    {
	    	 selectedItems = new ArrayList();
	    	for (int i=0;i<items.size();i++)
	    	{
	    		if(((PickupSelection)items.get(i)).getProductId()>0)
	    		{
	    			Measure mear=new Measure();
	    			
	    			mear.setMax(((PickupSelection)items.get(i)).getProductId());
	    			if(((PickupSelection)items.get(i)).getStayHours()> priceCap)
	    			{
	    				mear.setWeight(priceCap);
	    			}
	    			else
	    			{
	    				mear.setWeight(((PickupSelection)items.get(i)).getStayHours());
	    			}
	    		
	    			mear.setMin(((PickupSelection)items.get(i)).getAreaId());
	    			selectedItems.add(mear);
	    		}
	    	}
	    	return selectedItems;
	    }

	    /**
	     * The two constructors differ only in setting order or bill; onCreate checks order first.
	     */
	    public ItemListDialog(Context context,  CarDetail order,  List items,  List selectedItems)
	    {
	      super(context,  R.style.Theme_Transparent);
	      this.context = context;
	      this.order = order;
	      this.items = items;
	      this.selectedItems = selectedItems;
	    }

	    public ItemListDialog(Context context,  CarInfo bill,  List items,  List selectedItems)
	    {
	      super(context,  R.style.Theme_Transparent);
	      this.context = context;
	      this.bill = bill;
	      this.items = items;
	      this.selectedItems = selectedItems;
	    }

	    @Override
	    protected final void onCreate( Bundle savedInstanceState)
	    {
	      super.onCreate(savedInstanceState);
	      setContentView( R.layout.adltlst);
	      // With neither order nor bill, cap and limit stay 0, so the increase listener can add
	      // nothing.
	      int maxCount = 0;
	      priceCap = 0D;
	      if (this.order != null)
	      {
	        // getFavoriteCount() 1 takes the daily base price as cap and any other value takes the
	        // long-term one; the limit comes from the daily price either way.
	        if (this.order.getFavoriteCount() == 1) {
	          priceCap = this.order.getDailyPrice().getBasePrice();
	        } else {
	          priceCap = this.order.getLongTermPrice().getBasePrice();
	        }
	        maxCount = this.order.getDailyPrice().getDayCount();
	      }
	      else if (this.bill != null)
	      {
	        priceCap = this.bill.getInsurance().getRating();
	       
	          maxCount = 1;
	        
	      }
	      totalText = ((TextView)findViewById(R.id.total_value));
	      cancelButton = ((Button)findViewById(R.id.cancel_button));
	      cancelButton.setOnClickListener(cancelListener);
	      confirmButton = ((Button)findViewById(R.id.confirm_button));
	      confirmButton.setOnClickListener(confirmListener);
	      Double total=(double) 0;
	      for (int i=0;i<items.size();i++)
	    	{
	    	  // The starting total multiplies getStayHours(), capped at priceCap as the click
	    	  // listeners and getSelectedItems cap it, by the count.
	    	  total=total+ Math.min(((PickupSelection)(items.get(i))).getStayHours(), priceCap)*((PickupSelection)items.get(i)).getProductId();
	    	}
	      totalText.setText(String.format("%1$.0f",total));
	      itemList = ((ListView)findViewById(R.id.adltplst));
	      itemAdapter = new OrderAdapter(this.context, this.items, maxCount, this.totalText, total, priceCap);
	      itemList.setAdapter(itemAdapter);
	    }
	  }
