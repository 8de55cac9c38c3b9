/*
 * Expandable list adapter for fixed-route fares, where each group is a TuyenModel and its children
 * are the DetailTuyenModel list mapped to that group in the HashMap. Group rows show vehicle type
 * and route name, then the free distance in km and, when present, the one-way time. Child rows
 * show the seat count and a price in VND, plus a choose button. Tapping that button copies the
 * child's fare fields into static MainActivity fields and sets isBGT and isLatchBGT to true, so
 * the selection travels through shared static state instead of a callback. The isHideButton flag
 * hides the button for display-only use.
 */
package vn.garraren.taxi.thinhhung.adapter;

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

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.DetailTuyenModel;
import vn.garraren.taxi.thinhhung.models.TuyenModel;

public class BangGiaTuyenExpandableListAdapter extends BaseExpandableListAdapter {
	
	private Context _context;
	/**
	 * List chua "One group of list". Hay list cha
	 */
	private List<TuyenModel> header;
	/**
	 * List chua Group of list. Hay list con
	 */
	private HashMap<TuyenModel, List<DetailTuyenModel>> child;
	/**
	 * When true, child buttons are made INVISIBLE, so they still take up their space in the row.
	 */
	private boolean isHideButton = false;

	/**
	 * 
	 * @param context : context of class
	 * @param listDataHeader : list cha
	 * @param listChildData : list con
	 */
	public BangGiaTuyenExpandableListAdapter(Context context,
			List<TuyenModel> listDataHeader, HashMap<TuyenModel, List<DetailTuyenModel>> listChildData, boolean isHideBT) {
		this._context = context;
		this.header = listDataHeader;
		this.child = listChildData;
		this.isHideButton = isHideBT;
	}

	
	@Override
	public int getGroupCount() {
		
		return this.header.size(); // so luong list cha
	}

	@Override
	/**
	 * Tra ve so children cua tieu de
	 */
	public int getChildrenCount(int groupPosition) {
		
		// Every header must be a key in the child map, or get returns null and size() throws
		// NullPointerException, so TuyenModel's equals and hashCode decide the lookup.
		return this.child.get(this.header.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.header.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.child.get(this.header.get(groupPosition)).get(
				childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, which is why hasStableIds returns false.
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TuyenModel headerTitle = (TuyenModel) getGroup(groupPosition);

		
		// A recycled convertView keeps its old text and style, so every field below is set on each
		// call and only inflation is skipped.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			/**
			 * Hien thi lan dau tien group children cua view
			 */
			convertView = infalInflater.inflate(
					R.layout.banggiatuyen_expand_list_group, parent,false);
		}

		// ten tuyen co dinh
		TextView header_text = (TextView) convertView
				.findViewById(R.id.header);
		
		// khoang cach khong che + thoi gian tuyen 1 chieu
		TextView header_km_gia1chieu_khongche = (TextView) convertView
				.findViewById(R.id.km_tien1chieu_khongche);
		
		header_text.setText(headerTitle.getLoaiXe()+": "+headerTitle.getTenTuyen());
		

		// The value is divided by 1000.0 and labelled km, so it is in metres: for example, 1500
		// gives "1.5km" and 25000 gives "25.0km".
		String kmKhongChe = headerTitle.getKmKhongChe()/1000.0 + "km";

		// An empty time drops the separator, while a non-empty "2h" turns "25.0km" into "25.0km  -
		// 2h"; isEmpty is called directly, so a null time throws.
		String thoiGian = headerTitle.getThoiGianTuyen1Chieu().isEmpty() ? "" : "  -  " + headerTitle.getThoiGianTuyen1Chieu();
		
		kmKhongChe = kmKhongChe + thoiGian;
		
		header_km_gia1chieu_khongche.setText(kmKhongChe);
		
		// Both branches set the typeface because a recycled view may still be bold from an
		// expanded group.
		if (isExpanded) {
			header_text.setTypeface(null, Typeface.BOLD);
		} else {
			header_text.setTypeface(null, Typeface.NORMAL);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		DetailTuyenModel childData = (DetailTuyenModel) getChild(groupPosition,
				childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.banggiatuyen_expand_list_item, parent,
					false);
		}
		

		TextView child_text = (TextView) convertView
				.findViewById(R.id.tv_bgt_expand_row);
		Button child_btn = (Button) convertView.findViewById(R.id.bt_bgt_expand_row);
		View divider_description_child = convertView.findViewById(R.id.divider_description_child);
		
		// Locale.GERMAN groups digits with dots, so a price of 150000.4 rounds to 150000 and
		// prints as "150.000".
		String giaTuyen = NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(childData.getTien1Chieu()));
		child_text.setText(childData.getSoGhe()+" chỗ: "+giaTuyen+" VND");

		Log.d("GetBangGiaTuyen", "Group position: "+groupPosition+" child position: "+childPosition);

		// chon bang gia tuyen
		child_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Each field of the chosen child overwrites the matching static field, so a later
				// tap on any child replaces the previous selection.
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
		
		// Both branches set visibility because the button may come from a recycled row.
		if (isHideButton) {
			child_btn.setVisibility(View.INVISIBLE);
		}else {
			child_btn.setVisibility(View.VISIBLE);
		}
		
		/**
		 * Chi hien thi duong ke phan cach o child cuoi cung
		 */
		if (isLastChild) {
			divider_description_child.setVisibility(View.VISIBLE);
			
		} else {
			// GONE rather than INVISIBLE, so rows that are not last take no space for the divider.
			divider_description_child.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		Log.d("GetBangGiaTuyen", "Group VKL position: "+groupPosition+" child position: "+childPosition);
		// Returning false makes child rows non-selectable, so the row's button is the only way to
		// act on a child.
		return false;
	}

	
}
