/*
 * Pages through a list of notice details, one WebView page per entry, rendering each entry's HTML
 * content. ViewPager calls instantiateItem to inflate, attach and fill a page, and calls
 * destroyItem to remove it. The inflated view itself is the page key, which isViewFromObject
 * compares by identity.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.ThongBaoDetailModel;

public class ViewPageSliderAdapter extends PagerAdapter {
    List<ThongBaoDetailModel> mListKM;
    Context mContext;
    LayoutInflater mInflater;

    public ViewPageSliderAdapter(Context context, List<ThongBaoDetailModel> listPager) {
        mContext = context;
        mListKM = listPager;
        // The context must be an Activity, or this cast throws ClassCastException.
        mInflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mListKM.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mInflater.inflate(R.layout.list_pager_khuyenmai, container, false);

        WebView webHtml = (WebView) itemView.findViewById(R.id.wv_thongbao);
        itemView.setTag(position);
        ((ViewPager) container).addView(itemView);

        ThongBaoDetailModel data = mListKM.get(position);

        webHtml.getSettings().setJavaScriptEnabled(true);
        webHtml.getSettings().setDefaultTextEncodingName("utf-8");
        // A style rule is prepended so images scale down to the page width and keep their aspect
        // ratio. No base URL is given, so the content loads against about:blank.
        webHtml.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + data.getContent(), "text/html; charset=utf-8", "UTF-8", null);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);
    }
}
