/*
 * Shows a list of scheduled bookings in a RecyclerView, inflating a row layout chosen by the
 * caller and filling each row from a CuocDatHenModel. The layout manager calls onCreateViewHolder
 * to inflate a row and look up its child views once. It then calls onBindViewHolder to write the
 * booking's id, vehicle-type name, pickup and optional drop-off address, times, and a status text
 * and colour. Taps on a row and on its cancel button go to the single CuocDatHenItemClickListener,
 * with the row's adapter position, and are ignored while none is set. The adapter keeps the
 * caller's list itself, not a copy.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.CuocDatHenModel;

public class CuocDatHenAdapter extends RecyclerView.Adapter<CuocDatHenAdapter.ViewHolder> {

    /**
     * The caller's list, read by index on every bind; it may be null, and then the adapter reports
     * zero rows.
     */
    private List<CuocDatHenModel> listCuocDatHen;
    /**
     * Layout resource id that onCreateViewHolder inflates for every row.
     */
    private int rowLayout;
    private Context mContext;
    /**
     * One listener for both row taps and cancel taps; until a setter runs it is null, and both
     * click handlers return without doing anything.
     */
    private CuocDatHenItemClickListener clickListener;

    /**
     * Caches one row's child views so binding doesn't search the view tree again; as an inner
     * class, its handlers read the adapter's current listener at tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        public View viewInfo;

        public TextView scheIdCuoc;
        public TextView scheCarName;
        public TextView scheTrangThai;
        public TextView scheThoiGianDatCuoc;
        public TextView scheThoiGianDon;
        public TextView scheDiemDon;
        public TextView scheDiemTra;
        public Button scheBtnHuyCuocHen;
        public View viewDiaChiTraKhach;



        public ViewHolder(View itemView) {
            super(itemView);
            viewInfo = itemView.findViewById(R.id.view_info);
            scheIdCuoc = (TextView) itemView.findViewById(R.id.sche_id_cuoc);
            viewDiaChiTraKhach = itemView.findViewById(R.id.view_diachitrakhach);
            scheCarName = (TextView) itemView.findViewById(R.id.sche_car_name);
            scheTrangThai = (TextView) itemView.findViewById(R.id.sche_trangthai);
            scheBtnHuyCuocHen = (Button) itemView.findViewById(R.id.sche_btn_huycuoc);
            scheThoiGianDon = (TextView) itemView.findViewById(R.id.sche_time_pickup);
            scheThoiGianDatCuoc = (TextView) itemView.findViewById(R.id.sche_time_book);
            scheDiemDon = (TextView) itemView.findViewById(R.id.sche_diemdon);
            scheDiemTra = (TextView) itemView.findViewById(R.id.sche_diemtra);
            // The cancel button has its own handler, so a tap on it reports onCancelBook and not
            // the row's onClickItem.
            scheBtnHuyCuocHen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener == null) return;
                    // The position is read when the tap happens, so the listener gets the row's
                    // current position, or RecyclerView.NO_POSITION if the holder is no longer
                    // bound to one.
                    clickListener.onCancelBook(view, getAdapterPosition());
                }
            });

            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(clickListener == null) return;
            clickListener.onClickItem(view, getAdapterPosition());
        }


    }

    public CuocDatHenAdapter(List<CuocDatHenModel> listCars, int rowLayout, Context context){
        this.listCuocDatHen = listCars;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Position i indexes the caller's list directly, so the list must not change size unless
        // the adapter is notified.
        CuocDatHenModel itemCuocDatHen = listCuocDatHen.get(i);
        viewHolder.scheIdCuoc.setText("ID: " + itemCuocDatHen.getIdCuoc());
        viewHolder.scheCarName.setText(itemCuocDatHen.getTenLoaiXe());
        viewHolder.scheDiemDon.setText((itemCuocDatHen.getDiemDon().getShortAddr()));
        // Rows are recycled, so the drop-off row is hidden first and shown only when a destination
        // with a non-empty address exists; otherwise a row reused from a booking with a
        // destination would keep showing the old address.
        viewHolder.viewDiaChiTraKhach.setVisibility(View.GONE);
        if(itemCuocDatHen.getDiemDen() != null) {
            // The emptiness check uses the full address, but the text displayed is the short form.
            if(!itemCuocDatHen.getDiemDen().getAddr().equals("")){
                viewHolder.scheDiemTra.setText(itemCuocDatHen.getDiemDen().getShortAddr());
                viewHolder.viewDiaChiTraKhach.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.scheThoiGianDatCuoc.setText(itemCuocDatHen.getThoiGianDatHen());
        viewHolder.scheThoiGianDon.setText(itemCuocDatHen.getThoiGianDon());
        // Hidden first for the same recycling reason: only status 0 shows the button, so a row
        // bound at status 0 and later rebound at status 7 loses it.
        viewHolder.scheBtnHuyCuocHen.setVisibility(View.GONE);
        // Status codes without a case here clear the status text and background this recycled
        // view last had.
        switch (itemCuocDatHen.getStatusScheduleBook()){
            case 0:
                viewHolder.scheTrangThai.setText("Đang chờ ... ");
                viewHolder.scheBtnHuyCuocHen.setVisibility(View.VISIBLE);
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_waiting);
                break;
            case 1:
                viewHolder.scheTrangThai.setText("Tài xế đang đến đón ");
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_picking_up);
                break;
            case 6:
                viewHolder.scheTrangThai.setText("Xe bắt đầu di chuyển ");
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_ontrip);
                break;
            case 7:
                viewHolder.scheTrangThai.setText("Hoàn tất chuyến đi ");
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_thanhcong);
                break;
            case 9:
                viewHolder.scheTrangThai.setText("Bạn đã huỷ cuốc ");
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_huycuoc);
                break;
            case 10:
                viewHolder.scheTrangThai.setText("Tài xế đã huỷ cuốc ");
                viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_huycuoc);
                break;
            default:
                viewHolder.scheTrangThai.setText("");
                viewHolder.viewInfo.setBackgroundResource(0);
        }
    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return listCuocDatHen == null ? 0 : listCuocDatHen.size();
    }

    /**
     * Both setters store into the same field, so the listener passed last receives row taps and
     * cancel taps alike.
     */
    public void setClickListener(CuocDatHenItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
    public void setClickCancelBookListener(CuocDatHenItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
