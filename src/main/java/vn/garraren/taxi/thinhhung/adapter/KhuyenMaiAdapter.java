/*
 * Shows a list of promotions, binding each PromoResponse into a recycled row and passing taps on
 * its apply and remove buttons to the OnSelectPromo callback. The adapter never changes a
 * promotion's selected state itself; it reads isSelected() from the items and redraws after each
 * callback. Tapping a row's ticket moves a single highlight, tracked in currentSelected, which
 * also reveals that row's buttons. Filtering by event name puts a subset of the full list kept in
 * mFilterListData into listData, and every count, lookup and bind reads listData.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.model.PromoResponse;
import vn.garraren.taxi.thinhhung.utils.TicketView;

public class KhuyenMaiAdapter extends BaseAdapter implements Filterable {

    /**
     * Both the apply and the remove button call this with the row's promotion, so the receiver
     * must tell the two cases apart from the promotion's current state.
     */
    public interface OnSelectPromo {
        void onSelect(PromoResponse promoResponse);
    }

    private Context context;
    private OnSelectPromo callback;
    private List<PromoResponse> listData;
    /**
     * Holds the unfiltered list; filtering reads from it and writes its result into listData, so
     * an empty constraint restores every item.
     */
    private List<PromoResponse> mFilterListData;
    private LayoutInflater layoutInflater;
    public class ViewHolder {
        public TextView tvcodeKM, tvtenCTKM, tvsotienKM, tvsolanKM, txtAuto;
        public Button btApDung,btnDeSau;
        public TicketView ticketView;
        public LinearLayout llButton;
    }

    /**
     * Position in the current listData of the highlighted row, or -1 for none; it is not remapped
     * when a filter changes the list.
     */
    private int currentSelected = -1;

    public KhuyenMaiAdapter(Context aContext, List<PromoResponse> listData, OnSelectPromo callback) {
        this.context = aContext;
        this.listData = listData;
        this.callback = callback;
        // Both fields start as the same list reference until the first filter result replaces
        // listData.
        this.mFilterListData = listData;
        // Creates the filter up front; the returned value is not used here.
        getFilter();
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so the view shows only the rows that matched.
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when filtering reorders or removes rows.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only for new rows; a recycled row gets its holder back
        // from the tag. Every field below is therefore reset on each bind, or the row would keep
        // the previous item's state.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.promotion_info_layout, null);
            holder = new ViewHolder();
            holder.tvcodeKM = (TextView) convertView.findViewById(R.id.tvCodeKM);
            holder.tvtenCTKM = (TextView) convertView.findViewById(R.id.tvTenCTKM);
            holder.tvsotienKM = (TextView) convertView.findViewById(R.id.tvSotienKM);
            holder.tvsolanKM = (TextView) convertView.findViewById(R.id.tvSolanKM);
            holder.btApDung = (Button) convertView.findViewById(R.id.bt_ap_dung);
            holder.btnDeSau = convertView.findViewById(R.id.btBoChon);
            holder.ticketView = convertView.findViewById(R.id.ticketView);
            holder.llButton = convertView.findViewById(R.id.llButton);
            holder.txtAuto = convertView.findViewById(R.id.txtAutoComment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PromoResponse promoItem = listData.get(position);


        holder.tvcodeKM.setText(promoItem.getCode());
        holder.tvtenCTKM.setText(promoItem.getNameEvent());
        holder.tvsotienKM.setText(promoItem.getDescription());
        // The count shown is the limit minus the uses, e.g. limit 5 and 3 used gives "x2"; once
        // remainUse() is zero or less, the out-of-uses text is shown instead.
        if (promoItem.remainUse() > 0){
            holder.tvsolanKM.setText("x" + String.format("%d", promoItem.getLimitCount() - promoItem.getUseCount()));
        } else {
            holder.tvsolanKM.setText("Hết lượt");
        }

        // A selected promotion can only be removed; an unselected one can be applied only while it
        // has uses left.
        if (promoItem.isSelected()){
            holder.btApDung.setEnabled(false);
            holder.btApDung.setTextColor(context.getResources().getColor(R.color.md_grey_700));
            holder.btnDeSau.setEnabled(true);
            holder.btnDeSau.setTextColor(context.getResources().getColor(R.color.base_white_color));
        } else {
            holder.btApDung.setEnabled(promoItem.remainUse() > 0);
            holder.btnDeSau.setEnabled(false);
            holder.btApDung.setTextColor(context.getResources().getColor(R.color.base_white_color));
            holder.btnDeSau.setTextColor(context.getResources().getColor(R.color.md_grey_700));
        }

        // Auto promotions hide their buttons with INVISIBLE, which keeps the row's layout height,
        // so they cannot be applied or removed from this list.
        if (promoItem.isAuto()){
            holder.llButton.setVisibility(View.INVISIBLE);
            // Scans the current, possibly filtered, list on every bind of an auto row.
            PromoResponse selectedItem  = PromoResponse.getSelectedItem(listData);
            // The auto note shows when nothing is selected or an auto promotion is the selected one
            holder.txtAuto.setVisibility(selectedItem == null || selectedItem.isSelected() && selectedItem.isAuto() ? View.VISIBLE : View.GONE);
        } else {
            // A non-auto row shows its buttons when it is highlighted or when its promotion is
            // selected.
            holder.llButton.setVisibility(position == currentSelected ? View.VISIBLE : promoItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.txtAuto.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so that a recycled view acts on this row's
        // promoItem.
        holder.btnDeSau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelect(promoItem);
                notifyDataSetChanged();
            }
        });

        holder.ticketView.setBackgroundColor(context.getResources().getColor(position == currentSelected ? R.color.md_green_300 : R.color.ticket_promotion_background_color));
        holder.ticketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted row clears the highlight and tapping another row moves
                // it, so at most one row is ever highlighted; the redraw updates the colour and
                // buttons of both rows.
                if (position == currentSelected){
                    currentSelected = -1;
                } else {
                    currentSelected = position;
                }
                notifyDataSetChanged();
            }
        });
        holder.btApDung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelect(promoItem);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Keeps a single ValueFilter for the adapter's lifetime.
        if (valueFilter != null) {

        } else {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private ValueFilter valueFilter;

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-sensitive substring test on the event name, so "Tet" matches "Tet
            // sale" but not "tet sale".
            if (constraint != null && constraint.length() > 0) {
                List<PromoResponse> filterList = new ArrayList<>();
                for (int i = 0; i < mFilterListData.size(); i++) {
                    if (mFilterListData.get(i).getNameEvent().contains(constraint)) {

                        filterList.add(mFilterListData.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mFilterListData.size();
                results.values = mFilterListData;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the displayed list; getCount and getItem follow it after the redraw.
            listData = (ArrayList<PromoResponse>) results.values;
            notifyDataSetChanged();
        }
    }
}
