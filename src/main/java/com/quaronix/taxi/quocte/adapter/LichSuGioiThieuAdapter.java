/*
 * Supplies one dated section of referral history to a sectioned RecyclerView: a header with the
 * section title, and one row per entry showing phone, referral type and time of day. The base
 * section receives the header and item layouts, then calls the holder factories and bind methods
 * below to build and fill the views.
 */
package com.quaronix.taxi.quocte.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.models.LichSuGioiThieu;
import vn.garraren.taxi.thinhhung.network.Utils;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

import java.util.Date;
import java.util.List;

public class LichSuGioiThieuAdapter extends StatelessSection {
    private static final String TAG = ThongTinGiaoDichAdapter.class.getSimpleName();
    private List<LichSuGioiThieu> mDataSet;
    private String mTitle;

    public LichSuGioiThieuAdapter(String title, List<LichSuGioiThieu> dataSet) {
        super(R.layout.header_history_layout, R.layout.item_lichsu_gioithieu);
        this.mTitle = title;
        this.mDataSet = dataSet;
    }

    @Override
    public int getContentItemsTotal() {
        // The row count comes straight from the list, so an empty list gives a section with only
        // its header.
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemLichSuGioiThieuHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemLichSuGioiThieuHolder iHolder = (ItemLichSuGioiThieuHolder) holder;
        LichSuGioiThieu data = mDataSet.get(position);
        iHolder.txtPhone.setText("SĐT: " + data.getCustomerPhone());
        iHolder.txtType.setText("Loại: " + data.getLoaiGioiThieu());
        // Parses the full stored timestamp but shows only its hour, minute and second; if parsing
        // yields null, the time stays blank.
        Date date = Utils.stringToDate(data.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss");
        iHolder.txtTime.setText(date != null?Utils.dateToString(date, "HH:mm:ss") : "");
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderLSGiaoDichViewHolder hHolder = (HeaderLSGiaoDichViewHolder) holder;
        String title = mTitle;
        // A title in year-month-day form is shown as day/month/year; any other title is shown
        // unchanged.
        Date date = Utils.stringToDate(mTitle, "yyyy-MM-dd");
        if (date != null) {
            title = Utils.dateToString(date, "dd/MM/yyyy");
        }
        hHolder.headerTitle.setText(title);
    }

    /**
     * Looks up the three row text views once per inflated view, so binding does no further
     * lookups.
     */
    public class ItemLichSuGioiThieuHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView txtType;
        public TextView txtPhone;
        public TextView txtTime;
        public ItemLichSuGioiThieuHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            txtPhone = itemView.findViewById(R.id.txtPhone);
            txtType = itemView.findViewById(R.id.txtType);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }
}
