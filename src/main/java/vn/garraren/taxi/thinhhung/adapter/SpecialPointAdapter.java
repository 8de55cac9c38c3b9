/*
 * Supplies a page fragment for each special point in the list, with every page taking 95% of the
 * pager width. Each fragment gets its own listener, which passes find-direction and garage clicks
 * on to the listener given to the constructor. Failures reported by a fragment are ignored.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import vn.garraren.taxi.thinhhung.activity.SpecialPointFragment;
import vn.garraren.taxi.thinhhung.networking.model.SpecialPoint;
import vn.garraren.taxi.thinhhung.vn.components.ButtonClickListener;

public class SpecialPointAdapter extends FragmentPagerAdapter {
    List<SpecialPoint> deals;
    LayoutInflater layoutInflater;
    Context mContext;
    private ButtonClickListener<SpecialPoint> clickListener;

    public SpecialPointAdapter(FragmentManager fm, List<SpecialPoint> deals, Context context, ButtonClickListener buttonClickListener) {
        super(fm);
        layoutInflater = LayoutInflater.from(context);
        this.deals = deals;
        this.mContext = context;
        this.clickListener = buttonClickListener;
    }



    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for this position already
        // exists in the FragmentManager, so a new fragment is built only in that case.
        SpecialPointFragment fragment = new SpecialPointFragment(position, deals.get(position),new ButtonClickListener<SpecialPoint>() {
            @Override
            public void onClickFindDirection(SpecialPoint object) {
                // With no listener, clicks are dropped.
                if (clickListener == null) return;
                clickListener.onClickFindDirection(object);
                Log.e("GaraActivity", "Find SpecialPointAdapter");
            }

            @Override
            public void onClickGarage(SpecialPoint object) {
                if (clickListener == null) return;
                clickListener.onClickGarage(object);
                Log.e("GaraActivity", "Click item cai quan");
            }

            // Failures from the fragment are swallowed here and never reach the outer listener.
            @Override
            public void onFailure(Exception e) {

            }
        });
        return fragment;
    }

    @Override
    public int getCount() {
        return deals.size();
    }


    @Override
    public float getPageWidth(int position) {
        // With 95% widths, part of the next page stays visible at the edge.
        return 0.95f;
    }

    public LayoutInflater getLayoutInflater() {


        return layoutInflater;
    }
}
