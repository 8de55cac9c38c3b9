/*
 * ViewPager adapter that shows one garage image per page from a list of image URLs. Each page is
 * inflated, loaded through Glide and added to the pager, and destroyItem removes it again. When
 * there are two or more images, each page takes 70% of the pager width so the next page peeks in.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;

public class ImageViewGaraPageSliderAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mInflater;
    List<String> mListHinh;

    public ImageViewGaraPageSliderAdapter(Context context, List<String> listPager){
        this.mContext = context;
        this.mListHinh = listPager;
        // The context is cast to Activity to get its inflater, so passing any other Context throws
        // ClassCastException.
        mInflater = ((Activity)mContext).getLayoutInflater();
    }
    @Override
    public int getCount() {
        return mListHinh.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // here.
        return view == (View)o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.list_pager_garage, container, false);
        ImageView hinh = (ImageView) view.findViewById(R.id.img_hinh_gara);
        hinh.setAdjustViewBounds(true);
        view.setTag(position);
        ((ViewPager)container).addView(view);
        String data = mListHinh.get(position);
        Glide.with(MyApplication.getContext()).load(data).into(hinh);
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // A single image fills the whole pager, since there is no neighbour to reveal.
        return mListHinh.size() <= 1 ? 1f : 0.7f;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }


}
