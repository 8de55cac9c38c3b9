/*
 * Pages through special points in a ViewPager, one SpecialPointFragment per point. Each fragment's
 * find-direction and garage clicks are passed on to the listener given to the constructor.
 */
package com.quaronix.taxi.quocte.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import vn.garraren.taxi.thinhhung.activity.SpecialPointFragment;
import vn.garraren.taxi.thinhhung.networking.model.SpecialPoint;
import vn.garraren.taxi.thinhhung.vn.components.ButtonClickListener;

import java.util.List;

public class SpecialPointAdapter extends FragmentPagerAdapter {
    LayoutInflater layoutInflater;
    List<SpecialPoint> deals;
    Context mContext;

    private ButtonClickListener<SpecialPoint> clickListener;

    public SpecialPointAdapter(FragmentManager fm, List<SpecialPoint> deals, Context context, ButtonClickListener buttonClickListener) {
        super(fm);
        layoutInflater = LayoutInflater.from(context);
        this.deals = deals;
        this.mContext = context;
        this.clickListener = buttonClickListener;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when no fragment exists yet for the position; each new
        // fragment gets a wrapper listener that forwards its clicks outward.
        return new SpecialPointFragment(position, deals.get(position), new ButtonClickListener<SpecialPoint>() {
            @Override
            public void onClickFindDirection(SpecialPoint object) {
                // Find-direction clicks are dropped when no listener was given.
                if(clickListener != null){
                    clickListener.onClickFindDirection(object);
                    Log.e("GaraActivity", "Find SpecialPointAdapter");
                }
            }

            @Override
            public void onClickGarage(SpecialPoint object) {
                // Garage clicks are forwarded without a null check, so the listener must be
                // non-null whenever this button can be pressed.
                clickListener.onClickGarage(object);
                Log.e("GaraActivity", "Click item cai quan");
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public int getCount() {
        return deals.size();
    }
    @Override
    public float getPageWidth(int position) {
        // Each page takes 95% of the pager width, which leaves part of the next page visible.
        return 0.95f;
    }
}
