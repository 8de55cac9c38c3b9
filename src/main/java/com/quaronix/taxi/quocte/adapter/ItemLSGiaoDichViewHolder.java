/*
 * Holds the root view and three text views of an item row, found once when the holder is built so
 * binding can set them directly; rootView is the same object as itemView.
 */
package com.quaronix.taxi.quocte.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;

public class ItemLSGiaoDichViewHolder extends RecyclerView.ViewHolder{
    public TextView itemTime;
    public TextView itemSoDu;
    public TextView itemAction;
    public View rootView;

    public ItemLSGiaoDichViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        itemTime = (TextView) itemView.findViewById(R.id.item_giaodich_thoigian);
        itemSoDu = (TextView) itemView.findViewById(R.id.item_giaodich_sodu);
        itemAction = (TextView) itemView.findViewById(R.id.item_giaodich_action);
    }
}
