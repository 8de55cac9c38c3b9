/*
 * Builds a two-level list: each TuyenModel route is a group, and its DetailTuyenModel fares are
 * the children, looked up in the map by the group object itself. A group row shows the vehicle
 * type, the route name, a distance and an optional time. A child row shows the seat count and a
 * formatted price. The button on a child row copies that fare into static fields of MainActivity
 * and sets its isBGT and isLatchBGT flags, which hands the choice to that screen. The constructor
 * flag hides every child button when the list is only for viewing.
 */
package com.quaronix.taxi.quocte.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import com.quaronix.taxi.quocte.models.DetailTuyenModel;
import com.quaronix.taxi.quocte.models.TuyenModel;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BangGiaTuyenExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<TuyenModel> header; // header titles
    private HashMap<TuyenModel, List<DetailTuyenModel>> child; // child data in format of header title, child title
    /**
     * When true, child buttons are made INVISIBLE, so the row keeps the same width and only loses
     * the ability to pick a fare.
     */
    private boolean isHideButton = false;

    public BangGiaTuyenExpandableListAdapter(Context context, List<TuyenModel> listDataHeader,
                                 HashMap<TuyenModel, List<DetailTuyenModel>> listChildData, boolean isHideBT) {
        this._context = context;
        this.header = listDataHeader;
        this.child = listChildData;
        this.isHideButton = isHideBT;
    }

    @Override
    public int getGroupCount() {
        return this.header.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header must have a list in the map under an equal key; otherwise get returns null
        // and size() throws a NullPointerException.
        return this.child.get(this.header.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.child.get(this.header.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not use them to
        // track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TuyenModel headerTitle = (TuyenModel) getGroup(groupPosition);
        // convertView is reused when the list passes one in, so every field below must be set on
        // each call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.banggiatuyen_expand_list_group, parent, false);
        }

        TextView header_text = (TextView) convertView.findViewById(R.id.header);
        TextView header_km_gia1chieu_khongche = (TextView) convertView.findViewById(R.id.km_tien1chieu_khongche);

        header_text.setText(headerTitle.getLoaiXe()+": " + headerTitle.getTenTuyen());
        // The stored distance is divided by 1000 and shown as km: 25000 becomes "25.0km", or
        // "25.0km  -  " followed by the time when the one-way time is not empty. That time string
        // must not be null.
        header_km_gia1chieu_khongche.setText(headerTitle.getKmKhongChe() / 1000.0 + "km"
                + ((!headerTitle.getThoiGianTuyen1Chieu().isEmpty()) ? ("  -  " + headerTitle.getThoiGianTuyen1Chieu()) : ""));

        // If group is expanded then change the text into bold
        if (isExpanded) {
            // Both branches are needed because a recycled group view may still carry bold from an
            // expanded group.
            header_text.setTypeface(null, Typeface.BOLD);
        } else {
            header_text.setTypeface(null, Typeface.NORMAL);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final DetailTuyenModel childData = (DetailTuyenModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.banggiatuyen_expand_list_item, parent, false);
        }

        TextView child_text = (TextView) convertView.findViewById(R.id.tv_bgt_expand_row);
        Button child_btn = (Button) convertView.findViewById(R.id.bt_bgt_expand_row);
        View divider_description_child = convertView.findViewById(R.id.divider_description_child);

        // The price is rounded to a whole number and grouped the German way, so 1234567.6 becomes
        // "1.234.568".
        String giaTuyen = NumberFormat.getNumberInstance(Locale.GERMAN).format(
                Math.round(childData.getTien1Chieu()));

        child_text.setText(childData.getSoGhe() + " chỗ: " + giaTuyen + " VND");
        Log.d("GetBangGiaTuyen", "Group position: " + groupPosition + " child position: " + childPosition);
        // A new listener is set on each bind, which replaces the old one, so a recycled button
        // always acts on the child now shown.
        child_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the fare fields first and sets the two flags last; the copied values come
                // from the childData captured for this bind.
                MainActivity.IdBangGiaTuyen = childData.getId();
                MainActivity.model = childData.getLoaiXe();
                MainActivity.seat = childData.getSoGhe();
                MainActivity.giaTien_BGT = childData.getTien1Chieu();
                MainActivity.tienVuotTrenKm_BGT = childData.getTienQuaKm();
                MainActivity.kmKhongChe_BGT = childData.getKmKhongChe();
                MainActivity.timeKhongChe_BGT = childData.getThoiGianKhongChe1Chieu();
                MainActivity.tenTuyenCoDinh_BGT = childData.getTenTuyen();
                MainActivity.isBGT = true;
                MainActivity.isLatchBGT = true;
            }
        });
        divider_description_child.setBackgroundColor(Color.parseColor("#CCCCCC"));
        if (isHideButton) {
            // INVISIBLE rather than GONE, so the text keeps the same layout whether the button
            // shows or not.
            child_btn.setVisibility(View.INVISIBLE);
        } else {
            child_btn.setVisibility(View.VISIBLE);
        }
        // The divider shows only under the last child of a group; it has to be reset on each bind
        // because views are recycled.
        if (isLastChild) {
            divider_description_child.setVisibility(View.VISIBLE);
        } else {
            divider_description_child.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        Log.d("GetBangGiaTuyen", "Group VKL position: " + groupPosition + " child position: " + childPosition);
        // Children are not selectable, so the list does not react to taps on a child row; picking
        // a fare happens only through its button.
        return false;
    }
}
