/*
 * RecyclerView adapter that shows a list of CarItem rows, each with the item's name and a fare
 * image loaded from the item's link through Glide. Rows are inflated from the layout resource id
 * given to the constructor, and each holder forwards taps on its row to an optional listener along
 * with the row's current adapter position. The listener can be set at any time, and while it is
 * null a tap does nothing.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;
import vn.garraren.taxi.thinhhung.networking.model.CarItem;

public class BangGiaCuocAdapter extends RecyclerView.Adapter<BangGiaCuocAdapter.ViewHolder> {
    private List<CarItem> listCars;
    private int rowLayout;
    private Context mContext;
    private BangGiaCuocItemClickListener clickListener;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView carTypeName;
        public ImageView fareImage;


        public ViewHolder(View itemView) {
            super(itemView);
            carTypeName = (TextView) itemView.findViewById(R.id.car_name);
            fareImage = (ImageView) itemView.findViewById(R.id.fare_image);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;
            // The position is read when the tap happens, not stored at bind time, so it follows
            // moved rows; during layout changes it can be RecyclerView.NO_POSITION.
            clickListener.onClick(v, getAdapterPosition());
        }

    }

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public BangGiaCuocAdapter(List<CarItem> cities, int rowLayout, Context context) {
        this.listCars = cities;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(rowLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final CarItem carItem = listCars.get(i);
        viewHolder.carTypeName.setText(carItem.getName());
        // Lets the ImageView resize itself to keep the loaded image's aspect ratio.
        viewHolder.fareImage.setAdjustViewBounds(true);
        String url = carItem.getLinkFare();

        // into() on a recycled holder replaces any earlier request for the same ImageView, so a
        // stale image from an old row is not shown.
        Glide.with(MyApplication.getContext()).load(url).into(viewHolder.fareImage);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data exists.
        return listCars == null ? 0 : listCars.size();
    }

    public void setClickListener(BangGiaCuocItemClickListener itemClickListener){
        this.clickListener = itemClickListener;
    }
}
