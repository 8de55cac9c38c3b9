/*
 * Caches the header TextView of a history list once at construction, so binding code can set its
 * text without looking the view up again.
 */
package com.quaronix.taxi.quocte.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;

public class HeaderHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public HeaderHistoryViewHolder(View itemView) {
        super(itemView);
        headerTitle = (TextView) itemView.findViewById(R.id.header_id_history);
    }

}
