/*
 * Fills one section of a sectioned RecyclerView with referral history: a header showing the
 * section's title and one row per LichSuGioiThieu entry. The section base class asks for the item
 * count through getContentItemsTotal, creates holders through the two factory methods, and then
 * calls the bind methods. Item positions are used directly as indexes into mDataSet.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.LichSuGioiThieu;
import vn.garraren.taxi.thinhhung.network.Utils;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

public class LichSuGioiThieuAdapter extends StatelessSection {

    private final static String TAG = ThongTinGiaoDichAdapter.class.getSimpleName();
    private String mTitle;
    private List<LichSuGioiThieu> mDataSet;

    public LichSuGioiThieuAdapter(String title, List<LichSuGioiThieu> dataSet) {
        super(R.layout.header_history_layout, R.layout.item_lichsu_gioithieu);

        mTitle = title;
        mDataSet = dataSet;
    }

    @Override
    public int getContentItemsTotal() {
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemLichSuGioiThieuHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemLichSuGioiThieuHolder iHolder = (ItemLichSuGioiThieuHolder) holder;

        final LichSuGioiThieu data = mDataSet.get(position);
        iHolder.txtPhone.setText("SĐT: " + data.getCustomerPhone());
        iHolder.txtType.setText("Loại: " + data.getLoaiGioiThieu());
        // createTime is parsed as a date-time, and only the time of day is shown; when parsing
        // yields null, the time field is left blank.
        Date date = Utils.stringToDate(data.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss");
        iHolder.txtTime.setText(date != null ? Utils.dateToString(date, "HH:mm:ss") : "");
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderLSGiaoDichViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderLSGiaoDichViewHolder hHolder = (HeaderLSGiaoDichViewHolder) holder;

        String title = mTitle;
        // A title in yyyy-MM-dd form is shown as dd/MM/yyyy; any title that does not parse is
        // shown unchanged.
        Date date = Utils.stringToDate(mTitle, "yyyy-MM-dd");
        if (date != null) {
            title = Utils.dateToString(date, "dd/MM/yyyy");
        }

        hHolder.headerTitle.setText(title);
    }


    /**
     * Looks up the three text views of the item layout once per holder, so binding only sets text.
     */
    public class ItemLichSuGioiThieuHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView txtPhone, txtType, txtTime;

        public ItemLichSuGioiThieuHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.txtPhone = (TextView) itemView.findViewById(R.id.txtPhone);
            this.txtType = (TextView) itemView.findViewById(R.id.txtType);
            this.txtTime = (TextView) itemView.findViewById(R.id.txtTime);
        }
    }
}
