/*
 * Binds a list of Merchant records to rows built from the mystore_row_item layout for a list view.
 * getView inflates a row once and keeps its child views in a SelfDriveViewHolder stored as the
 * row's tag, so recycled rows skip the lookups. It then fills the texts from Merchant getters and
 * shows or hides the divider, arrow, check and count views from getPoints() and isVerified().
 * Finally it clears the icon and asks a shared ImageLoader to fetch the picture, with an
 * ImageSetter on this adapter as the callback.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.model.Merchant;

import java.util.List;

public final class CarListAdapter extends BaseAdapter
{
	private List	          cars;
	private Context	          context;
	/**
	 * Reassigned on every getView call, so after a call it refers to the holder of the row just
	 * bound.
	 */
	SelfDriveViewHolder	      holder;
	private ImageLoader	      imageLoader;
	private LayoutInflater	  inflater;
	private Drawable	      placeholderDrawable;

	public CarListAdapter(Context context, List cars)
	{
		Log.i("111", "111");
		this.context = context;
		Log.i("222", "222");
		this.inflater = LayoutInflater.from(context);
		Log.i("333", "333");
		// The caller's list is kept by reference, so getCount and getItem read it live and see any
		// later changes to it.
		this.cars = cars;

		// One loader, built with "/car", serves the icon of every row.
		this.imageLoader = new ImageLoader("/car");

		Resources resources = this.context.getResources();

		this.placeholderDrawable = resources.getDrawable(R.drawable.no_pic_preview);
		Log.i("444", "444");
	}

	@Override
	public final int getCount()
	{
		return this.cars.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.cars.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		Log.i("555", "555");

		// A fresh holder is only kept for a newly inflated row; for a recycled row it is replaced
		// by the holder saved in the tag.
		this.holder = new SelfDriveViewHolder();

		if (convertView == null)
		{
			// Inflated with a null parent, so the view is not attached here; the list view
			// attaches the returned row.
			convertView = this.inflater.inflate(R.layout.mystore_row_item, null);

			Log.i("666", "666");

			this.holder.titleText = ((TextView) convertView.findViewById(R.id.title_text));
			this.holder.subtitleText = ((TextView) convertView.findViewById(R.id.subtitle_text));
			this.holder.iconImage = ((ImageView) convertView.findViewById(R.id.icon_image));
			this.holder.priceText = ((TextView) convertView.findViewById(R.id.price_text));
			this.holder.dateText = ((TextView) convertView.findViewById(R.id.date_text));
			this.holder.timeText = ((TextView) convertView.findViewById(R.id.time_text));
			this.holder.arrowImage = ((ImageView) convertView.findViewById(R.id.arrow_image));
			this.holder.divider = convertView.findViewById(R.id.divider);
			this.holder.checkImage = ((ImageView) convertView.findViewById(R.id.check_image));
			this.holder.countText = ((TextView) convertView.findViewById(R.id.count_text));

			// Storing the holder in the tag is what lets the else branch reuse the looked-up views
			// for a recycled row.
			convertView.setTag(this.holder);

			Log.i("777", "777");
		}
		else
		{
			this.holder = (SelfDriveViewHolder) convertView.getTag();
			Log.i("888", "888");
		}

		// Each element of the list must be a Merchant, since it is cast here.
		Merchant cm = (Merchant) this.cars.get(position);

		this.holder.titleText.setText(cm.getCity());
		Log.d("cm.getCanPreRentStatus()", cm.getNickname());
		// The four branches cover every combination of getPoints() == 1 and isVerified(). Points
		// equal to 1 shows the divider and hides the arrow. Verified shows the check and count
		// views.
		if ((cm.getPoints() != 1) && (!cm.isVerified()))
		{
			this.holder.divider.setVisibility(View.GONE);
			this.holder.arrowImage.setVisibility(View.VISIBLE);
			this.holder.checkImage.setVisibility(View.GONE);
			this.holder.countText.setVisibility(View.GONE);
		}
		else if ((cm.getPoints() == 1) && (cm.isVerified()))
		{
			this.holder.divider.setVisibility(View.VISIBLE);
			this.holder.arrowImage.setVisibility(View.GONE);
			this.holder.checkImage.setVisibility(View.VISIBLE);
			this.holder.countText.setVisibility(View.VISIBLE);
		}
		else if ((cm.getPoints() != 1) && (cm.isVerified()))
		{
			this.holder.divider.setVisibility(View.GONE);
			this.holder.arrowImage.setVisibility(View.VISIBLE);
			this.holder.checkImage.setVisibility(View.VISIBLE);
			this.holder.countText.setVisibility(View.VISIBLE);
		}
		else if ((cm.getPoints() == 1) && (!cm.isVerified()))
		{
			this.holder.divider.setVisibility(View.VISIBLE);
			this.holder.arrowImage.setVisibility(View.GONE);
			this.holder.checkImage.setVisibility(View.GONE);
			this.holder.countText.setVisibility(View.GONE);
		}

		// For example, level 3, age 5, address "A" and email "B" give "3厢/5座   A B".
		this.holder.subtitleText.setText(String.format("%1$d厢/%2$d座   %3$s %4$s", cm.getLevel(), cm.getAge(), cm.getAddress(), cm.getEmail()));

		this.holder.priceText.setText(String.format("%1$.0f", cm.getCredit()));

		this.holder.dateText.setText(String.format("%1$.0f", cm.getRebate()));

		// The balance and latitude are rounded to whole numbers and wrapped in a colored font tag,
		// then put into the carFee string resource as its first and second arguments and rendered
		// as HTML.
		String balanceString = String.format("<font color=\"#E45A2C\">%1$.0f</>", cm.getBalance());

		String latitudeString = String.format("<font color=\"#E45A2C\">%1$.0f</>", cm.getLatitude());

		String messageString = String.format(this.context.getResources().getString(R.string.carFee), balanceString, latitudeString);

		this.holder.timeText.setText(Html.fromHtml(messageString));

		// Clearing the image first keeps a recycled row from showing the previous item's picture
		// while the new one loads.
		this.holder.iconImage.setImageDrawable(null);

		this.imageLoader.loadBitmap(this.holder.iconImage, cm.getPhone(), new ImageSetter(this));

		return convertView;
	}
}
