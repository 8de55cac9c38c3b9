/*
 * Shows each CarItem as a row with its name and a fare image loaded by Glide from the item's fare
 * link. The caller supplies the list and the row layout, which must contain the car_name and
 * fare_image views. A tap on a row goes to the listener given through setClickListener, together
 * with the row's adapter position. If no listener has been set, taps do nothing.
 */
package com.quaronix.taxi.quocte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;
import com.quaronix.taxi.quocte.networking.model.CarItem;

import java.util.List;

public class BangGiaCuocAdapter extends RecyclerView.Adapter<BangGiaCuocAdapter.ViewHolder> {

    private List<CarItem> listCars;
    private int rowLayout;
    private Context mContext;
    private BangGiaCuocItemClickListener clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView fareImage;
        public TextView carTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
            carTypeName = (TextView) itemView.findViewById(R.id.car_name);
            fareImage = (ImageView) itemView.findViewById(R.id.fare_image);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; rows created before setClickListener still reach the
            // listener, because the field is read at tap time and not when the holder is built.
            if (clickListener != null) {
                // getAdapterPosition is read at tap time, so it follows inserts and removals, and
                // it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                clickListener.onClick(view, getAdapterPosition());
            }
        }
    }

    public BangGiaCuocAdapter(List<CarItem> cities, int rowLayout, Context context) {
        this.listCars = cities;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }

    @Override
    public BangGiaCuocAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params of the row resolve.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new BangGiaCuocAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BangGiaCuocAdapter.ViewHolder viewHolder, int i) {
        CarItem carItem = listCars.get(i);
        viewHolder.carTypeName.setText(carItem.getName());
        viewHolder.fareImage.setAdjustViewBounds(true);
        String data = carItem.getLinkFare();
        // Glide cancels any earlier load on a recycled ImageView before starting this one, so a
        // stale image does not land in a reused row.
        Glide.with(MyApplication.getContext()).load(data).into(viewHolder.fareImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (listCars == null) ? 0 : listCars.size();
    }

    public void setClickListener(BangGiaCuocItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
