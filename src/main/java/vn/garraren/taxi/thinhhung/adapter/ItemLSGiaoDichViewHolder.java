/*
 * RecyclerView holder for one transaction-history row that caches its three text views and root
 * view, so an adapter can fill them without repeated lookups.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.garraren.taxi.sontay.R;

public class ItemLSGiaoDichViewHolder extends RecyclerView.ViewHolder {

    public TextView itemTime, itemSoDu, itemAction;
    public View rootView;

    public ItemLSGiaoDichViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        itemTime = itemView.findViewById(R.id.item_giaodich_thoigian);
        itemSoDu = itemView.findViewById(R.id.item_giaodich_sodu);
        itemAction = itemView.findViewById(R.id.item_giaodich_action);
    }
}
