/*
 * Supplies one titled section of wallet transaction history to a sectioned RecyclerView. Each row
 * shows the update time, the balance after the transaction and the action text.
 */
package com.quaronix.taxi.quocte.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import com.quaronix.taxi.quocte.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.vitaikhoan.ThongTinGiaoDichViTaiKhoanResponse;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class ThongTinGiaoDichAdapter extends StatelessSection {
    private static final String TAG = ThongTinGiaoDichAdapter.class.getSimpleName();
    private List<ThongTinGiaoDichViTaiKhoanResponse> mDataSet;
    private String mTitle;
    public static HistoryDataModel mItemSelectHistoryData;

    public ThongTinGiaoDichAdapter(String title, List<ThongTinGiaoDichViTaiKhoanResponse> dataSet) {
        super(R.layout.header_history_layout, R.layout.item_layout_thongtingiaodich);
        this.mTitle = title;
        this.mDataSet = dataSet;
    }

    @Override
    public int getContentItemsTotal() {
        // An empty list yields a header with no rows.
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        String strTime = mDataSet.get(position).getTimeUpdate();
        // Keeps only the text after T; for example, a value ending in T08:15:30 shows 08:15:30.
        // Values without a T are shown as received.
        if (strTime.contains("T")) {
            strTime = strTime.split("T")[1];
        }
        ItemLSGiaoDichViewHolder iHolder = (ItemLSGiaoDichViewHolder) holder;
        iHolder.itemTime.setText(strTime);
        // Balance formatting is left to MainActivity.convertMoney, and a space and VND are
        // appended.
        iHolder.itemSoDu.setText(MainActivity.convertMoney(mDataSet.get(position).getSoduHienTai())+ " VND");
        iHolder.itemAction.setText(mDataSet.get(position).getActions());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderLSGiaoDichViewHolder hHolder = (HeaderLSGiaoDichViewHolder) holder;
        // The title is shown exactly as passed in, with no date reformatting.
        hHolder.headerTitle.setText(mTitle);
    }
}
