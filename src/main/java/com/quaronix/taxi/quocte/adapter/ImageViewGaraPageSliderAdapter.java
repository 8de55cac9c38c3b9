/*
 * Shows each string in the list as one page of a ViewPager, with the image loaded by Glide.
 * instantiateItem inflates the page, adds it to the container and returns the page view itself as
 * the key, and destroyItem removes that same view. The context passed in must be an Activity,
 * because its layout inflater is taken in the constructor.
 */
package com.quaronix.taxi.quocte.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;

import java.util.List;

public class ImageViewGaraPageSliderAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mInflater;
    List<String> mListHinh; // list anh Gara

    public ImageViewGaraPageSliderAdapter(Context context, List<String> listPager) {
        this.mContext = context;
        this.mListHinh = listPager;
        // Throws ClassCastException if the context is not an Activity.
        this.mInflater = ((Activity) mContext).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mListHinh.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // is enough.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = mInflater.inflate(R.layout.list_pager_garage, container, false);

        ImageView hinh = pageView.findViewById(R.id.img_hinh_gara);
        hinh.setAdjustViewBounds(true);

        pageView.setTag(position);
        ((ViewPager) container).addView(pageView);

        Glide.with(MyApplication.getContext()).load(mListHinh.get(position)).into(hinh);

        return pageView;
    }

    @Override
    public float getPageWidth(int position) {
        // One image fills the whole width; with two or more, each page takes 0.7 of the width, so
        // 0.3 of the next page shows beside it.
        if (mListHinh.size() <= 1) {
            return 1f;
        } else {
            return 0.7f;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the object is the page view returned there.
        container.removeView((View) object);
    }
}
