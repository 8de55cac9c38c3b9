/*
 * Supplies one titled section of trip history to a sectioned RecyclerView. Each row shows the
 * pickup time, both addresses, badges for a promotion and a fixed-route fare, the payment method
 * and the rating status. Tapping a row passes that trip to the optional TripHistoryCallback.
 */
package com.quaronix.taxi.quocte.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import com.quaronix.taxi.quocte.recyclerview.HeaderHistoryViewHolder;
import com.quaronix.taxi.quocte.recyclerview.ItemHistoryViewHolder;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class TripHistoryAdapter extends StatelessSection {
    private static final String TAG = TripHistoryAdapter.class.getSimpleName();
    private List<HistoryDataModel> mDataSet;
    private String mTitle;
    public static HistoryDataModel mItemSelectHistoryData;
    private TripHistoryCallback callback;

    public TripHistoryAdapter(String title, List<HistoryDataModel> dataSet, TripHistoryCallback callback) {
        super(R.layout.header_history_layout, R.layout.item_layout_history);
        this.mTitle = title;
        this.mDataSet = dataSet;
        this.callback = callback;
    }

    @Override
    public int getContentItemsTotal() {
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemHistoryViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HistoryDataModel model = mDataSet.get(position);
        String strTime = model.getBegin_timeDisplay();
        // Keeps the second space-separated token; for example, a display time ending in " 07:45"
        // shows 07:45. Values with no space are shown whole.
        if (strTime.contains(" ")) {
            strTime = strTime.split(" ")[1];
        }
        ItemHistoryViewHolder iHolder = (ItemHistoryViewHolder) holder;
        // A trip counts as promoted when it has any ticket code, and as fixed-route when its route
        // price table id is non-zero. These flags are stored on the holder and decide which badges
        // show below.
        iHolder.isKhuyenmai = model.getTiketCode() != null;
        iHolder.isTuyenCoDinh = model.getIdBangGiaTuyen() != 0;
        iHolder.itemTime.setText(strTime);

        iHolder.itemPickUpAddr.setText(model.getBegin_location().getAddr());
        iHolder.itemDestAddr.setText(model.getEnd_location().getAddr());

        if (iHolder.isTuyenCoDinh) {
            iHolder.the_BGT.setVisibility(View.VISIBLE);
        } else {
            iHolder.the_BGT.setVisibility(View.GONE);
        }

        if (iHolder.isKhuyenmai) {
            iHolder.the_KM.setVisibility(View.VISIBLE);
        } else {
            iHolder.the_KM.setVisibility(View.GONE);
        }
        // Values 1 and 2 share one label; any other value leaves the label's current text
        // untouched.
        switch (model.getHinhThucThanhToan()) {
            case 0:
                iHolder.the_ThanhToan.setText("Tiền mặt");
                break;
            case 1:
            case 2:
                iHolder.the_ThanhToan.setText("SCC");
                break;
            case 3:
                iHolder.the_ThanhToan.setText("SCC card");
                break;
            case 4:
                iHolder.the_ThanhToan.setText("ViettelPay");
                break;
        }

        // Hidden when there is no vote value, or when the value is negative and editing is no
        // longer allowed by date. For example, -1 with editing allowed shows the not-yet-rated
        // text, -1 without it hides the view, and 4 shows the rated text.
        iHolder.txtVote.setVisibility((model.getVoteEdited() == null || (!model.isAllowEditVoteByDate() && model.getVoteEdited() < 0))?View.GONE:View.VISIBLE);
        iHolder.txtVote.setText(model.getVoteEdited() != null && model.getVoteEdited() < 0 ? "Chưa đánh giá": "Đã đánh giá");
        iHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The model is captured at bind time, so a recycled row reports the trip it
                    // currently shows.
                    callback.onCallback(model);
                }
                Log.e("HistoryActivity", "CLICK ITEM Book History " + position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderHistoryViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderHistoryViewHolder hHolder = (HeaderHistoryViewHolder) holder;
        hHolder.headerTitle.setText(mTitle);
    }

    public interface TripHistoryCallback {
        void onCallback(HistoryDataModel historyDataModel);
    }
}
