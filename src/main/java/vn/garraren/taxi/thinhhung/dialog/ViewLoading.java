/*
 * Shows an untitled, transparent-backed, non-cancelable dialog with an animated loading image over
 * the given activity, and dismisses it on request. Each showDialog call builds a new Dialog in the
 * shared field, and hideDialog dismisses whichever one that field holds, so showDialog must run
 * first.
 */
package vn.garraren.taxi.thinhhung.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import vn.garraren.taxi.sontay.R;

public class ViewLoading {
    Dialog dialog;
    Activity activity;

    public ViewLoading(Activity activity){
        this.activity = activity;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps leave it open; only hideDialog closes it.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.custom_loading_layout);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Glide keeps no disk cache for this loading drawable.
        Glide.with(activity).load(R.drawable.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into((ImageView) this.dialog.findViewById(R.id.custom_loading_imageView));

        this.dialog.show();
    }
    public void  hideDialog(){
        dialog.dismiss();
    }

}
