/*
 * Supplies one titled section of a sectioned trip-history list. The caller passes a header title,
 * that section's trips and a click callback, and the section library asks for header and item view
 * holders and binds them by position within the section. Each item row shows the trip's start
 * time, pickup and destination addresses, two tag badges, a payment label and a rating status.
 * Tapping a row hands the bound trip to the callback.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.recyclerview.HeaderHistoryViewHolder;
import vn.garraren.taxi.thinhhung.recyclerview.ItemHistoryViewHolder;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

//dùng Sectioned để group data
@SuppressWarnings("unchecked")
public class TripHistoryAdapter extends StatelessSection {
    private List<HistoryDataModel> mDataSet;
    private String mTitle;
    public static HistoryDataModel mItemSelectHistoryData;
    private TripHistoryCallback callback;
    private static final String TAG = TripHistoryAdapter.class.getSimpleName();

    public interface TripHistoryCallback {
        void onCallback(HistoryDataModel itemData);
    }

    /**
     * Both layouts go to the parent so the section library can inflate header and item rows. The
     * list is kept by reference, so its size is read again on every count call.
     */
    public TripHistoryAdapter(String sectionTitle, List<HistoryDataModel> mDataSet, TripHistoryCallback callBack) {
        super(R.layout.header_history_layout, R.layout.item_layout_history);
        mTitle = sectionTitle;
        this.mDataSet = mDataSet;
        this.callback = callBack;
    }

    @Override
    public int getContentItemsTotal() {
        // An empty list gives zero item rows.
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemHistoryViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position is relative to this section, not to the whole RecyclerView, so it indexes
        // mDataSet directly.
        final HistoryDataModel model = mDataSet.get(position);

        String getOrgin_time = model.getBegin_timeDisplay();

        // Keeps only the second space-separated token, so a value like "<date part> 08:30" shows
        // "08:30". A value with no space is shown whole.
        if (getOrgin_time.contains(" "))
            getOrgin_time = getOrgin_time.split(" ")[1];

        ItemHistoryViewHolder iHolder = (ItemHistoryViewHolder) holder;
        // Any non-null ticket code marks a promotion, and any nonzero route price-table id marks a
        // fixed route.
        iHolder.isKhuyenmai = model.getTiketCode() == null ? false : true;
        iHolder.isTuyenCoDinh = model.getIdBangGiaTuyen() == 0 ? false : true;

        iHolder.itemTime.setText(getOrgin_time);

        iHolder.itemPickUpAddr.setText(model.getBegin_location().getAddr());
        iHolder.itemDestAddr.setText(model.getEnd_location().getAddr());

        // Both branches set visibility explicitly because holders are recycled and would otherwise
        // keep the previous trip's badges.
        if (iHolder.isTuyenCoDinh) iHolder.the_BGT.setVisibility(View.VISIBLE);
        else iHolder.the_BGT.setVisibility(View.GONE);

        if (iHolder.isKhuyenmai) iHolder.the_KM.setVisibility(View.VISIBLE);
        else iHolder.the_KM.setVisibility(View.GONE);

        // Payment codes 0 to 4 map to fixed labels, with 1 and 2 sharing one. Any other code
        // leaves whatever text the recycled holder already shows.
        switch (model.getHinhThucThanhToan()) {
            case 0:
                iHolder.the_ThanhToan.setText("Tiền mặt");
                break;
            case 1:
                iHolder.the_ThanhToan.setText("SCC");
                break;
            case 2:
                iHolder.the_ThanhToan.setText("SCC");
                break;
            case 3:
                iHolder.the_ThanhToan.setText("SCC card");
                break;
            case 4:
                iHolder.the_ThanhToan.setText("ViettelPay");
                break;
            default:
                break;
        }

        // The vote row shows only when a vote value exists and either editing is still allowed by
        // date or the vote is non-negative. A negative value means not yet rated. Example: -1 with
        // editing allowed shows the not-rated label, -1 without it hides the row, and 3 always
        // shows the rated label.
        iHolder.txtVote.setVisibility(model.getVoteEdited() != null && (model.isAllowEditVoteByDate() || model.getVoteEdited() >= 0) ? View.VISIBLE : View.GONE);
        // A null vote falls to the rated label here, but the visibility check above already hides
        // the row in that case.
        iHolder.txtVote.setText(model.getVoteEdited() != null && model.getVoteEdited() < 0 ? "Chưa đánh giá" : "Đã đánh giá");

        iHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; with none set, a tap only logs.
                if (callback != null) callback.onCallback(model);

                Log.e("HistoryActivity", "CLICK ITEM Book History " + position);
            }
        });
    }

    //  Added For Header
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderHistoryViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The header shows the section title given to the constructor.
        HeaderHistoryViewHolder hHolder = (HeaderHistoryViewHolder) holder;
        hHolder.headerTitle.setText(mTitle);
    }
}
