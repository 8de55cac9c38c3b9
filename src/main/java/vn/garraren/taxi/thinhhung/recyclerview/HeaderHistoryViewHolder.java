/*
 * Holds the header row of a history list, looking up its title TextView by R.id.header_id_history
 * once so binding code can set the text directly.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.garraren.taxi.sontay.R;

public class HeaderHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public HeaderHistoryViewHolder(View itemView) {
        super(itemView);
        this.headerTitle = (TextView) itemView.findViewById(R.id.header_id_history);
    }
}
