/*
 * Lists history records in a RecyclerView, inflating every row from the fixed item_layout_history
 * layout. onCreateViewHolder inflates a row and caches its three text views in MyViewHolder.
 * onBindViewHolder fills them with the record's display start time, pickup address and end
 * address. The adapter keeps the caller's list itself and reads it on every bind and count.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private ArrayList<HistoryDataModel> dataSet;

    private String title;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvThoigianDon;
        TextView tvDiaChiDon;
        TextView tvDiaChiTra;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvThoigianDon = (TextView) itemView.findViewById(R.id.item_history_thoigiandon);
            this.tvDiaChiDon = (TextView) itemView.findViewById(R.id.item_history_diachidon);
            this.tvDiaChiTra = (TextView) itemView.findViewById(R.id.item_history_diachitra);
        }
    }

    public HistoryAdapter(ArrayList<HistoryDataModel> data) {
        this.dataSet = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_layout_history, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // Each bind reads the record at listPosition, so the list must still hold that index, and
        // both the begin and end locations must be present.
        holder.tvThoigianDon.setText(dataSet.get(listPosition).getBegin_timeDisplay());
        holder.tvDiaChiDon.setText(dataSet.get(listPosition).getBegin_location().getAddr());
        holder.tvDiaChiTra.setText(dataSet.get(listPosition).getEnd_location().getAddr());

    }

    @Override
    public int getItemCount() {
        // The list is used without a null check, so the constructor must be given a non-null list.
        return dataSet.size();
    }
}
