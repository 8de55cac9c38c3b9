/*
 * Gives subclasses a shared loading dialog with a transparent background, built lazily on first
 * use and shown or hidden through one method.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import vn.garraren.taxi.sontay.R;

public class BaseActivity extends AppCompatActivity {


    private Dialog loadingDialog;

    public BaseActivity() {
        super();
    }

    private void setUpLoadingDialog(){
        loadingDialog = new Dialog(this);
        // Non-cancelable, so back presses and outside taps cannot dismiss it. The title feature is
        // requested before setContentView, which the window requires.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_loading);
    }

    public void progressLoading(boolean isShowOrHide){
        if(loadingDialog != null){
        }
        else {
            setUpLoadingDialog();
        }

        // Showing or hiding checks isShowing first, so repeated calls with the same flag do
        // nothing.
        if(isShowOrHide){
            if(loadingDialog.isShowing()){
                //Do nothing
            }
            else {
                loadingDialog.show();
            }
        }
        else {
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

    }
}
