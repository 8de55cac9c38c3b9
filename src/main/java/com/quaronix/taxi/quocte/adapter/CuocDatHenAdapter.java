/*
 * Lists scheduled bookings, showing for each one its id, vehicle type, pickup address, an optional
 * drop-off address, the booking time, the pickup time and a status label with a matching
 * background colour. Only bookings with status 0 show a cancel button, which calls onCancelBook,
 * while a tap on the row calls onClickItem. Both taps use the one listener field, so
 * setClickListener and setClickCancelBookListener overwrite each other and the last listener set
 * gets both kinds of tap.
 */
package com.quaronix.taxi.quocte.adapter;

import vn.garraren.taxi.thinhhung.adapter.CuocDatHenItemClickListener;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.models.CuocDatHenModel;

import java.util.List;

public class CuocDatHenAdapter extends RecyclerView.Adapter<CuocDatHenAdapter.ViewHolder>  {

    private List<CuocDatHenModel> listCuocDatHen;
    private int rowLayout;
    private Context mContext;
    /**
     * Shared by row taps and cancel taps; it is read at tap time, so setting it after rows exist
     * still works.
     */
    private CuocDatHenItemClickListener clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView scheIdCuoc;
        public TextView scheCarName;
        public TextView scheThoiGianDatCuoc;
        public TextView scheThoiGianDon;
        public TextView scheDiemDon;
        public TextView scheDiemTra;
        public TextView scheTrangThai;
        public View viewDiaChiTraKhach;
        public View viewInfo;
        public Button scheBtnHuyCuocHen;

        public ViewHolder(View itemView) {
            super(itemView);
            viewInfo = itemView.findViewById(R.id.view_info);
            viewDiaChiTraKhach = itemView.findViewById(R.id.view_diachitrakhach);
            scheIdCuoc = (TextView) itemView.findViewById(R.id.sche_id_cuoc);
            scheCarName = (TextView) itemView.findViewById(R.id.sche_car_name);
            scheTrangThai = (TextView) itemView.findViewById(R.id.sche_trangthai);
            scheBtnHuyCuocHen = (Button) itemView.findViewById(R.id.sche_btn_huycuoc);
            scheThoiGianDon = (TextView) itemView.findViewById(R.id.sche_time_pickup);
            scheThoiGianDatCuoc = (TextView) itemView.findViewById(R.id.sche_time_book);
            scheDiemDon = (TextView) itemView.findViewById(R.id.sche_diemdon);
            scheDiemTra = (TextView) itemView.findViewById(R.id.sche_diemtra);

            // Bound once per holder, and it uses getAdapterPosition at tap time, so the cancel
            // goes to the booking in the row when it is tapped.
            scheBtnHuyCuocHen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onCancelBook(view, getAdapterPosition());
                    }
                }
            });

            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClickItem(view, getAdapterPosition());
            }
        }
    }

    public CuocDatHenAdapter(List<CuocDatHenModel> listCars, int rowLayout, Context context) {
        this.listCuocDatHen = listCars;
        this.rowLayout = rowLayout;
        this.mContext = context;
    }

    @Override
    public CuocDatHenAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new CuocDatHenAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CuocDatHenAdapter.ViewHolder viewHolder, int i) {
        CuocDatHenModel itemCuocDatHen = listCuocDatHen.get(i);
        viewHolder.scheIdCuoc.setText("ID: " + itemCuocDatHen.getIdCuoc());
        viewHolder.scheCarName.setText(itemCuocDatHen.getTenLoaiXe());
        viewHolder.scheDiemDon.setText(itemCuocDatHen.getDiemDon().getShortAddr());
        // Hidden first, then shown below only when needed, because holders are recycled from rows
        // that may have had a drop-off.
        viewHolder.viewDiaChiTraKhach.setVisibility(View.GONE);
        // The drop-off row shows only when a destination exists and its address is not empty;
        // getAddr must not return null.
        if (itemCuocDatHen.getDiemDen() != null && !itemCuocDatHen.getDiemDen().getAddr().equals("")) {
            viewHolder.scheDiemTra.setText(itemCuocDatHen.getDiemDen().getShortAddr());
            viewHolder.viewDiaChiTraKhach.setVisibility(View.VISIBLE);
        }
        viewHolder.scheThoiGianDatCuoc.setText(itemCuocDatHen.getThoiGianDatHen());
        viewHolder.scheThoiGianDon.setText(itemCuocDatHen.getThoiGianDon());

        // Hidden for every status, then shown again only for status 0, so a recycled row never
        // keeps a cancel button from a waiting booking.
        viewHolder.scheBtnHuyCuocHen.setVisibility(View.GONE);

        // Status codes of a scheduled booking
        if (itemCuocDatHen.getStatusScheduleBook() == 0) {
            viewHolder.scheTrangThai.setText("Đang chờ ... ");
            viewHolder.scheBtnHuyCuocHen.setVisibility(View.VISIBLE);
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_waiting);
        } else if (itemCuocDatHen.getStatusScheduleBook() == 1) {
            viewHolder.scheTrangThai.setText("Tài xế đang đến đón ");
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_picking_up);
        } else if (itemCuocDatHen.getStatusScheduleBook() == 6) {
            viewHolder.scheTrangThai.setText("Xe bắt đầu di chuyển ");
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_ontrip);
        } else if (itemCuocDatHen.getStatusScheduleBook() == 7) {
            viewHolder.scheTrangThai.setText("Hoàn tất chuyến đi ");
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_thanhcong);
        } else if (itemCuocDatHen.getStatusScheduleBook() == 9) {
            viewHolder.scheTrangThai.setText("Bạn đã huỷ cuốc ");
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_huycuoc);
        } else if (itemCuocDatHen.getStatusScheduleBook() == 10) {
            viewHolder.scheTrangThai.setText("Tài xế đã huỷ cuốc ");
            viewHolder.viewInfo.setBackgroundResource(R.color.schedule_book_huycuoc);
        } else {
            viewHolder.scheTrangThai.setText("");
            // Any other code clears both the label and the background; resource id 0 removes the
            // background.
            viewHolder.viewInfo.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (listCuocDatHen == null) ? 0 : listCuocDatHen.size();
    }

    public void setClickListener(CuocDatHenItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Writes the same field as setClickListener, so it replaces any listener set earlier.
     */
    public void setClickCancelBookListener(CuocDatHenItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
