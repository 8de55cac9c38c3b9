/*
 * Shows each PlaceAutoComplete as a row with a short title over its full text. Rows are recycled
 * when the list passes one back, so only the two texts change per position.
 */
package vn.garraren.taxi.thinhhung.vn.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import vn.garraren.taxi.sontay.R;

/**
 * Suggestion rows (autocomplete_row): the text before the first comma as the title, the whole
 * text below it.
 */
public class AutoCompleteAdapter extends ArrayAdapter<PlaceAutoComplete> {

    public AutoCompleteAdapter(Context context, List<PlaceAutoComplete> places, Context activity) {
        // Layout id 0 is never inflated because getView builds the rows itself. The third argument
        // is not kept.
        super(context, 0, places);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the autocomplete_row views, so it is reused as is.
        View rowView = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        String description = getItem(position).getPlaceDesc();
        ((TextView) rowView.findViewById(R.id.place_name)).setText(description.split(",")[0]);
        ((TextView) rowView.findViewById(R.id.place_detail)).setText(description);
        return rowView;
    }
}
