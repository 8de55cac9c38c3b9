/*
 * Binds one titled section of wallet transactions inside a sectioned RecyclerView. The header row
 * shows the title given to the constructor. Each item row shows the time of day of its update, the
 * current balance with a " VND" suffix and the action text. The item count is the size of the list
 * passed in, which is read each time it is used.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.vitaikhoan.ThongTinGiaoDichViTaiKhoanResponse;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

public class ThongTinGiaoDichAdapter extends StatelessSection {
    private final static String TAG = ThongTinGiaoDichAdapter.class.getSimpleName();
    public static HistoryDataModel mItemSelectHistoryData;
    private String mTitle;
    private List<ThongTinGiaoDichViTaiKhoanResponse> mDataSet;

    public ThongTinGiaoDichAdapter(String title, List<ThongTinGiaoDichViTaiKhoanResponse> dataSet) {
        // The first layout is used for the section header and the second for each transaction row.
        super(R.layout.header_history_layout, R.layout.item_layout_thongtingiaodich);
        mTitle = title;
        mDataSet = dataSet;
    }

    @Override
    public int getContentItemsTotal() {
        // The list is kept by reference, so changes made to it by the caller show up in this
        // count.
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        String strTime = mDataSet.get(position).getTimeUpdate();
        // Only the text after the first "T" is kept, so a value of the form dateT10:15:30 shows as
        // "10:15:30"; a value without "T" is shown whole, and a null value throws.
        if (strTime.contains("T")) {
            String[] parts = strTime.split("T");
            strTime = parts[1];
        }
        ItemLSGiaoDichViewHolder iHolder = (ItemLSGiaoDichViewHolder) holder;
        iHolder.itemTime.setText(strTime);
        // Unlike SccCardAdapter, which writes "VND" with no space, this row puts a space before
        // the suffix and formats the amount with MainActivity's own convertMoney.
        iHolder.itemSoDu.setText(MainActivity.convertMoney(mDataSet.get(position).getSoduHienTai()) + " VND");
        iHolder.itemAction.setText(mDataSet.get(position).getActions());

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderLSGiaoDichViewHolder hHolder = (HeaderLSGiaoDichViewHolder) holder;

        hHolder.headerTitle.setText(mTitle);
    }
}
