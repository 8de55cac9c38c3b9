/*
 * RecyclerView adapter for a horizontal strip of car types, where each row shows a name, an icon,
 * a current price and an optionally struck-through original price, and one row is highlighted as
 * selected. onBindViewHolder formats both prices from the item's promotion data and hides a price
 * when there is nothing to show. The width and selection setters call notifyDataSetChanged, so
 * every row is rebound with the new value. Clicks go through the holder's bind to the listener
 * given at construction. The listener does not move the highlight itself, so the caller must call
 * setPosCarItem.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.model.CarItem;
import vn.garraren.taxi.thinhhung.utils.GetFormatMoney;
import vn.garraren.taxi.thinhhung.utils.Utils;

public class HorizontalCarListAdapter extends RecyclerView.Adapter<HorizontalCarListAdapter.PlaceViewHolder> {

    private Context mContext;
    private List<CarItem> mCarList;
    /**
     * Index of the highlighted row, compared against each bound position. It is not range-checked,
     * so an index outside the list highlights no row.
     */
    private int posCarItem = 0; // default selected first item car
    private OnCarItemClickListener mListener;
    /**
     * Row width in pixels, written into every bound row's layout params.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        // Rebinds all rows, because width is applied only during binding.
        notifyDataSetChanged();
    }

    public int getPosCarItem() {
        return posCarItem;
    }

    public void setPosCarItem(int posCarItem) {
        this.posCarItem = posCarItem;
        // Rebinds all rows so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public HorizontalCarListAdapter(Context context, int width, List<CarItem> listCar, int posItem, OnCarItemClickListener listener) {
        mContext = context;
        mCarList = listCar;
        posCarItem = posItem;
        mListener = listener;
        // A width of zero or less falls back to 180dp converted to pixels.
        if (width > 0)
            this.width = width;
        else
            this.width = Utils.dpToPx(180, context);
    }

    public void update(List<CarItem> listCar) {
        // Copies the items into a new list, so later changes to the caller's list do not reach the
        // adapter. The constructor, by contrast, keeps the caller's list itself.
        mCarList = new ArrayList<>();
        mCarList.addAll(listCar);
        notifyDataSetChanged();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_car_layout, parent, false);
        PlaceViewHolder holder = new PlaceViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        // set data here, based on position
        final CarItem item = mCarList.get(position);

        holder.txtName.setText(item.getName());

        //set text final price

        String convertFinalPrice = "";
        // Exactly two entries are read as a min–max range shown in thousands. For example, 45600
        // and 52300 round to 46 and 52 and give "46K - 52K" after convertMoney. Any other non-zero
        // count shows only the first entry in full with "VND". A null or empty list leaves the
        // string empty.
        if (!(item.getPromotionItemData().getFinalPrices() == null)) {
            if (item.getPromotionItemData().getFinalPrices().size() > 0) {
                if (item.getPromotionItemData().getFinalPrices().size() == 2) {
                    // Dividing by 1000.0f forces float division, so Math.round rounds to the
                    // nearest thousand instead of truncating.
                    int min = Math.round(item.getPromotionItemData().getFinalPrices().get(0) / 1000.0f);
                    int max = Math.round(item.getPromotionItemData().getFinalPrices().get(1) / 1000.0f);
                    convertFinalPrice = String.format(Locale.ENGLISH, "%sK - %sK",
                            GetFormatMoney.convertMoney(min),
                            GetFormatMoney.convertMoney(max));
                } else {
                    convertFinalPrice = String.format(Locale.ENGLISH, "%s VND",
                            GetFormatMoney.convertMoney(item.getPromotionItemData().getFinalPrices().get(0)));
                }
            }
        }
        // The price view is hidden rather than showing an empty label.
        if (convertFinalPrice.isEmpty()) {
            holder.txtPrice.setVisibility(View.GONE);
        } else {
            holder.txtPrice.setVisibility(View.VISIBLE);
            holder.txtPrice.setText(convertFinalPrice);
        }

        //set text origin price
        String convertOriginPrice = "";
        // The same range-or-single formatting as the final price, applied to the original prices.
        if (!(item.getPromotionItemData().getPrices() == null)) {
            if (item.getPromotionItemData().getPrices().size() > 0) {
                if (item.getPromotionItemData().getPrices().size() == 2) {
                    int min = Math.round(item.getPromotionItemData().getPrices().get(0) / 1000.0f);
                    int max = Math.round(item.getPromotionItemData().getPrices().get(1) / 1000.0f);
                    convertOriginPrice = String.format(Locale.ENGLISH, "%sK - %sK",
                            GetFormatMoney.convertMoney(min),
                            GetFormatMoney.convertMoney(max));
                } else {
                    convertOriginPrice = String.format(Locale.ENGLISH, "%s VND",
                            GetFormatMoney.convertMoney(item.getPromotionItemData().getPrices().get(0)));
                }
            }
        }
        if (convertOriginPrice.isEmpty()) {
            holder.txtOldPrice.setVisibility(View.GONE);
        } else {
            // The original price is shown only when the promotion data asks for it; otherwise it
            // stays hidden even though its text is still set.
            holder.txtOldPrice.setVisibility(item.getPromotionItemData().isShowOriginPrice() ? View.VISIBLE : View.GONE);
            holder.txtOldPrice.setText(convertOriginPrice);
            // The strike-through flag is ORed in, so rebinding keeps the view's other paint flags
            // and adding the flag again has no effect.
            holder.txtOldPrice.setPaintFlags(holder.txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        //load icon and entire click item in here

        Glide
                .with(mContext)
                .load(mCarList.get(position).getUrlIcon())
                .apply(RequestOptions.centerInsideTransform())
                .placeholder(R.drawable.car_type_placeholder)
                .error(R.drawable.car_type_placeholder)
                .into(holder.icon);

        // Each bind resets the highlight, so a recycled holder never carries over the selection of
        // its previous row.
        holder.setSelected(posCarItem == position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Changing the params in place takes effect when the row is next laid out.
        holder.itemView.getLayoutParams().width = width;
        // Attaches the click handler that reports this row's item.
        holder.bind(mCarList.get(position), mListener);

    }

    @Override
    public int getItemCount() {
        return mCarList.size();
    }

    // Static inner class to initialize the views of rows
    static class PlaceViewHolder extends RecyclerView.ViewHolder {

        TextView txtName, txtPrice,txtOldPrice;
        ImageView icon;
        CardView cardView;
        /**
         * Highlight state. setSelected also repaints the card: grey when selected, transparent
         * otherwise.
         */
        private boolean isSelected = false;
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
            // change background here
            cardView.setCardBackgroundColor(cardView.getContext().getResources()
                    .getColor(isSelected ? R.color.md_grey_200 : R.color.transparent_color));
        }

        public PlaceViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtOldPrice = itemView.findViewById(R.id.txtOldPrice);
            icon = itemView.findViewById(R.id.icon);
            cardView = itemView.findViewById(R.id.cardView);
        }

        /**
         * The click handler reads the holder's position at click time rather than the bound
         * position, while the item stays the one captured here.
         */
        public void bind(final CarItem item,
                         final OnCarItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, getPosition());
                }
            });
        }
    }

    /**
     * Callback for a tapped row, given its item and position.
     */
    public interface OnCarItemClickListener {
        void onItemClick(CarItem item, int position);
    }
}
