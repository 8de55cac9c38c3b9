/*
 * Lists CarItem choices, each with a name, price text, time text and an icon loaded by Glide. The
 * row whose index equals the position given to the constructor gets a highlight background. A tap
 * on a row passes that item and its position to the listener given at construction. The shown code
 * never changes the highlighted index after construction.
 */
package com.quaronix.taxi.quocte.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.networking.model.CarItem;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.PlaceViewHolder> {

    private Context mContext;
    private List<CarItem> mCarList;
    /**
     * Index of the highlighted row; if it matches no position, no row is highlighted.
     */
    private int posCarItem;

    public CarListAdapter(Context context, List<CarItem> listCar, int posItem, OnCarItemClickListener mListener) {
        this.mContext = context;
        this.mCarList = listCar;
        this.posCarItem = posItem;
        this.mListener = mListener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_car_layout, parent, false);
        return new PlaceViewHolder(itemView);
    }

    /**
     * Must not be null: bind hands it to the click handler, which calls it without a check.
     */
    private OnCarItemClickListener mListener;

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        String strName  = mCarList.get(position).getName();
        String strPrice  = mCarList.get(position).getStrPrice();
        String strTime  = mCarList.get(position).getStrTime();
        holder.nameCar.setText(strName);
        holder.priceCar.setText(strPrice);
        holder.timeCar.setText(strTime);
        Glide.with(mContext).load(mCarList.get(position).getUrlIcon()).apply(RequestOptions.centerInsideTransform()).into(holder.iconCar);


        // The price area is hidden only when the text is empty and the numeric price is not above
        // zero. For example, "" with 0 hides it, while "" with 50000 shows it. strPrice must not
        // be null, since equals is called on it.
        if (strPrice.equals("") && !(mCarList.get(position).getPrice() > 0)) {
            holder.vPrice.setVisibility(View.GONE);
        } else {
            holder.vPrice.setVisibility(View.VISIBLE);
        }

        // strTime must not be null for the same reason.
        if (strTime.equals("")) {
            holder.timeCar.setVisibility(View.GONE);
        } else {
            holder.timeCar.setVisibility(View.VISIBLE);
        }


        // The else branch resets recycled rows that were highlighted at another position.
        if (position == posCarItem) {
            holder.itemView.setBackgroundColor(Color.parseColor("#8000b1c7"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // The click handler is set again on each bind, so it always holds the item now shown in
        // this row.
        holder.bind(mCarList.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must not be null.
        return mCarList.size();
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        TextView nameCar;
        TextView priceCar;
        View vPrice;
        TextView timeCar;
        ImageView iconCar;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            nameCar = (TextView) itemView.findViewById(R.id.name_car_sel);
            priceCar = (TextView) itemView.findViewById(R.id.price_car_sel);
            vPrice = (View) itemView.findViewById(R.id.view_price_car_sel);
            timeCar = (TextView) itemView.findViewById(R.id.time_car_sel);
            iconCar = (ImageView) itemView.findViewById(R.id.icon_car_sel);
        }

        public void bind(final CarItem item, final OnCarItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound.
                    listener.onItemClick(item, getPosition());
                }
            });
        }
    }

    public interface OnCarItemClickListener {
        void onItemClick(CarItem item, int position);
    }
}
