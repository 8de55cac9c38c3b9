/*
 * Holds the title text view of a header row, found once when the holder is built so that binding
 * can set it without searching the view tree.
 */
package com.quaronix.taxi.quocte.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;

public class HeaderLSGiaoDichViewHolder extends RecyclerView.ViewHolder{
    public TextView headerTitle;

    public HeaderLSGiaoDichViewHolder(View itemView) {
        super(itemView);
        headerTitle = (TextView) itemView.findViewById(R.id.header_id_history);
    }
}
