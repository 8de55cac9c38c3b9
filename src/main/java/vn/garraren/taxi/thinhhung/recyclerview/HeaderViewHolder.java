/*
 * Holds a section header row, looking up its title view by R.id.header_id once so
 * onBindHeaderViewHolder only sets the text.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.garraren.taxi.sontay.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.headerTitle = (TextView) itemView.findViewById(R.id.header_id);
    }
}
