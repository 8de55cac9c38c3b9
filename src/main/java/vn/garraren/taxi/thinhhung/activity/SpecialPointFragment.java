/*
 * Builds one page for a single point: it inflates the layout, fills in the name and address, gives
 * the point's image URLs to a picture slider, and wires two buttons that hand the same point back
 * to the listener passed in. The constructor sets all three fields once, and only onCreateView
 * reads them, so each rebuild of the view shows the same point.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.ImageViewGaraPageSliderAdapter;
import vn.garraren.taxi.thinhhung.networking.model.SpecialPoint;
import vn.garraren.taxi.thinhhung.vn.components.ButtonClickListener;

/**
 * One page of SpecialPointAdapter: a point's name, address and pictures, with buttons to find the
 * way there and to see the point.
 */
public class SpecialPointFragment extends Fragment {

    private final int position;
    private final SpecialPoint specialPoint;
    private final ButtonClickListener<SpecialPoint> clickListener;

    public SpecialPointFragment(int position, SpecialPoint specialPoint, ButtonClickListener<SpecialPoint> clickListener) {
        this.position = position;
        this.specialPoint = specialPoint;
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_point, container, false);
        // The page index is stored as the root view's tag, which is the only place position is
        // used.
        view.setTag(position);
        ((TextView) view.findViewById(R.id.tv_ten_diem)).setText(specialPoint.getName());
        ((TextView) view.findViewById(R.id.tv_diachi_diem)).setText(specialPoint.getAddress());
        ViewPager pagerHinh = view.findViewById(R.id.pager_hinh_gara);
        // Each page gets its own slider adapter over the point's image list. getActivity()
        // supplies the context, because the fragment is attached by the time onCreateView runs.
        pagerHinh.setAdapter(new ImageViewGaraPageSliderAdapter(getActivity(), specialPoint.getImages()));
        // Both handlers capture the point this page was built with, so the listener gets the
        // object itself rather than an index.
        view.findViewById(R.id.bt_chi_duong).setOnClickListener(v -> clickListener.onClickFindDirection(specialPoint));
        view.findViewById(R.id.bt_chi_tiet).setOnClickListener(v -> clickListener.onClickGarage(specialPoint));
        return view;
    }
}
