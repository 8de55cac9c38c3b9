/*
 * Caches the title TextView of a history header row, looked up once when the holder is created, so
 * binding can set the text directly.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.garraren.taxi.sontay.R;

public class HeaderLSGiaoDichViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public HeaderLSGiaoDichViewHolder(View itemView) {
        super(itemView);
        headerTitle = (TextView) itemView.findViewById(R.id.header_id_history);
    }
}
