/*
 * Caches the views of one history row as public fields and sets two flags, isKhuyenmai and
 * isTuyenCoDinh, to false. The payment TextView starts with the text "Tiền mặt", so binding code
 * only needs to set it when a different value applies.
 */
package com.quaronix.taxi.quocte.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;

public class ItemHistoryViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView the_BGT;
    public TextView the_KM;
    public TextView the_ThanhToan;
    public TextView itemPickUpAddr;
    public TextView itemDestAddr;
    public TextView txtVote;
    public TextView itemTime;
    public boolean isKhuyenmai;

    /**
     * Like isKhuyenmai, this is a plain field set only in the constructor here; binding code must
     * reset it on each recycled holder.
     */
    public boolean isTuyenCoDinh;

    public ItemHistoryViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        the_BGT = (TextView) itemView.findViewById(R.id.the_bgt);
        the_KM = (TextView) itemView.findViewById(R.id.the_km);
        the_ThanhToan = (TextView) itemView.findViewById(R.id.the_thanhtoan);
        itemPickUpAddr = (TextView) itemView.findViewById(R.id.item_history_diachidon);
        itemDestAddr = (TextView) itemView.findViewById(R.id.item_history_diachitra);
        itemTime = (TextView) itemView.findViewById(R.id.item_history_thoigiandon);
        isKhuyenmai = false;
        isTuyenCoDinh = false;
        // Must run after the_ThanhToan is looked up; if the layout lacks that id, the lookup
        // returns null and this call throws.
        the_ThanhToan.setText("Tiền mặt");
        txtVote = (TextView)itemView.findViewById(R.id.txtVote);
    }
}
