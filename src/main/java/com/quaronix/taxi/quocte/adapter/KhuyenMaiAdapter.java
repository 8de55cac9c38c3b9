/*
 * Lists promotions in a ListView, with an apply button on each row and a search on event names.
 * The constructor keeps the given list as both the displayed list and the unfiltered source.
 * ValueFilter builds a subset from the source, and publishResults swaps that subset in as the
 * displayed list, so getCount, getItem and getView always read the current filtered view. Pressing
 * a row's button hands that promotion to the OnSelectPromo callback and then redraws every row, so
 * each button's label follows whatever selected state the callback leaves on the items.
 */
package com.quaronix.taxi.quocte.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.networking.model.PromoResponse;

import java.util.ArrayList;
import java.util.List;

public class KhuyenMaiAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Rows currently displayed; replaced by the filter's result each time results are published.
     */
    private List<PromoResponse> listData;
    /**
     * Unfiltered source that the filter always searches, so narrowing and then widening the query
     * never loses items.
     */
    private List<PromoResponse> mFilterListData;
    private ValueFilter valueFilter;
    private OnSelectPromo callback;

    public KhuyenMaiAdapter(Context aContext, List<PromoResponse> listData, OnSelectPromo callback) {
        this.context = aContext;
        this.listData = listData;
        this.callback = callback;
        mFilterListData = listData;
        // Creates the filter up front; getFilter returns this same instance afterwards.
        getFilter();
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever the filter changes the
        // displayed list.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.promotion_info_layout, null);
            holder = new ViewHolder();
            holder.tvcodeKM = (TextView) convertView.findViewById(R.id.tvCodeKM);
            holder.tvtenCTKM = (TextView) convertView.findViewById(R.id.tvTenCTKM);
            holder.tvsotienKM = (TextView) convertView.findViewById(R.id.tvSotienKM);
            holder.tvsolanKM = (TextView) convertView.findViewById(R.id.tvSolanKM);
            holder.btApDung = (Button) convertView.findViewById(R.id.bt_ap_dung);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PromoResponse promoItem = this.listData.get(position);
        holder.tvcodeKM.setText(promoItem.getCode());
        holder.tvtenCTKM.setText(promoItem.getNameEvent());
        holder.tvsotienKM.setText(promoItem.getDescription());
        // Shows the uses left as the limit minus the count used; for example, a limit of 5 with 2
        // used shows 3.
        holder.tvsolanKM.setText(String.format("%d", promoItem.getLimitCount() - promoItem.getUseCount()));

        // Button colour and label come from the item's selected flag and are set on every bind,
        // because recycled rows would otherwise keep the previous item's state.
        if (promoItem.isSelected()) {
            holder.btApDung.setBackground(context.getResources().getDrawable(R.drawable.button_blue_light));
            holder.btApDung.setText("Để sau");
        } else {
            holder.btApDung.setBackground(context.getResources().getDrawable(R.drawable.btn_shadow_blue));
            holder.btApDung.setText("Áp dụng");
        }

        // Rows whose code equals this fixed string, ignoring case, get no button, so they cannot
        // be picked by hand.
        if (promoItem.getCode().equalsIgnoreCase("KHUYẾN MÃI TỰ ĐỘNG")) {
            holder.btApDung.setVisibility(View.GONE);
        } else {
            holder.btApDung.setVisibility(View.VISIBLE);
        }
        holder.btApDung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelect(promoItem);
                // Redraws all rows after the callback so that every label reflects selection
                // changes it made, including any on other items.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface OnSelectPromo {
        void onSelect(PromoResponse promo);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder {
        public TextView tvcodeKM;
        public TextView tvtenCTKM;
        public TextView tvsotienKM;
        public TextView tvsolanKM;
        public Button btApDung;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full source list; otherwise an item matches when
            // its event name contains the query, and case counts.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<PromoResponse> filterList = new ArrayList<>();
                for (int i = 0; i < mFilterListData.size(); i++) {
                    if ((mFilterListData.get(i).getNameEvent()).contains(constraint.toString())) {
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
            listData = (ArrayList<PromoResponse>) results.values;
            notifyDataSetChanged();
        }
    }
}
