/*
 * Binds a list of Product entries to rows of the shuttle_list_box layout, one row per product.
 * getView reuses a row's CarGroupViewHolder through the view tag, fills the text fields from the
 * product, and starts asynchronous image loads that report to ImageViewBitmapCallback. The type
 * passed to the constructor picks which of two info lines a row shows.
 */
package com.sellavia.top1.shuttle;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.model.Product;
import com.sellavia.top1.model.Store;

import java.util.List;

public final class ShuttleCarListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw list whose elements getView casts to Product; a null list reads as zero rows in
     * getCount.
     */
    private List  items;
    private ImageLoader carImageLoader;
    private ImageLoader logoImageLoader;
    /**
     * Value 3 shows the surcharge line; any other value hides it and may show the note icon
     * instead.
     */
    private int type;
    CarGroupViewHolder holder;

    public ShuttleCarListAdapter(Context context, List items, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.carImageLoader = new ImageLoader("/car");
        this.logoImageLoader = new ImageLoader("/logo");
        this.type = type;
    }

    @Override
    public final int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list and throws on it.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A fresh holder is made on each call, but for a recycled row it is replaced by the one
        // stored in the tag, so the findViewById lookups run only once per inflated view.
        holder = new CarGroupViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.shuttle_list_box, null);

            holder.titleView = view.findViewById(R.id.title_label);
            holder.logoView = view.findViewById(R.id.logo_image);
            holder.priceView = view.findViewById(R.id.price_label);
            holder.photoView = view.findViewById(R.id.origin_icon);
            holder.arrowView = view.findViewById(R.id.destination_icon);
            holder.dateView = view.findViewById(R.id.origin_label);
            holder.timeView = view.findViewById(R.id.destination_label);
            holder.nameView = view.findViewById(R.id.note_label);
            holder.addressView = view.findViewById(R.id.address_label);
            holder.phoneView = view.findViewById(R.id.phone_label);
            holder.countView = view.findViewById(R.id.count_label);
            holder.statusView = view.findViewById(R.id.status_label);
            holder.amountView = view.findViewById(R.id.amount_label);
            holder.noteView = view.findViewById(R.id.texi_bill_symbol);
            view.setTag(holder);
        } else {
            holder = (CarGroupViewHolder) view.getTag();
        }
        Product p = (Product)items.get(position);
        holder.titleView.setText(p.getSku());
        holder.addressView.setText(String.format("x %1$d人", p.getReviews()));
        // The rating is shown without decimals and rounded half up, so 199.6 becomes "200".
        holder.priceView.setText(String.format("%1$.0f", p.getRating()));

        // Type 3 shows the overtime and extra-mileage rates wrapped in colour tags, rendered
        // through Html.fromHtml, and hides the note icon.
        if (this.type == 3) {
            String txtInfo = String.format("超时：%1$s元/小时  超里程：%2$s元/公里",
                    String.format("<font color=\"#E45A2C\">%1$.0f</>", p.getOriginalPrice()),
                    String.format("<font color=\"#E45A2C\">%1$.0f</>", p.getWeight())
            );
            holder.nameView.setText(Html.fromHtml(txtInfo));
            holder.nameView.setVisibility(View.VISIBLE);
            holder.noteView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.GONE);
            // Outside type 3 the note icon appears only when the quantity is exactly 1.
            if (p.getQuantity() == 1) {
                holder.noteView.setVisibility(View.VISIBLE);
            } else {
                holder.noteView.setVisibility(View.GONE);
            }
        }
        // The images list must hold at least two Store entries, read at index 0 and index 1; fewer
        // throws IndexOutOfBoundsException.
        holder.dateView.setText(((Store) p.getImages().get(0)).getStoreName());
        holder.timeView.setText(((Store) p.getImages().get(1)).getStoreName());
        // Each image is cleared before its load starts, so a recycled row does not keep the
        // previous product's bitmap while the new one is fetched.
        holder.logoView.setImageDrawable(null);

        carImageLoader.loadBitmap(holder.logoView, p.getDescription(), new ImageViewBitmapCallback(this));

        holder.photoView.setImageDrawable(null);
        logoImageLoader.loadBitmap(holder.photoView, ((Store) p.getImages().get(0)).getStoreAddress(), new ImageViewBitmapCallback(this));
        holder.arrowView.setImageDrawable(null);
        logoImageLoader.loadBitmap(holder.arrowView, ((Store) p.getImages().get(1)).getStoreAddress(), new ImageViewBitmapCallback(this));

        return view;
    }
}
