/*
 * Shows a referral screen for the phone number passed in the "userphone" extra. onCreate reads
 * that number, fills the two captions through setData, and draws the number as a QR code into the
 * image view. The button and the history menu item both open LichSuGioiThieuActivity with the same
 * number under the same key. The share menu item sends a plain-text message with the Android and
 * iOS store links. If onCreate is left with no number, the activity finishes right after its views
 * are filled.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import vn.garraren.taxi.sontay.R;

public class ChiaSeActivity extends AppCompatActivity {

    TextView tvTitleChiaSe, tvTitleGioiThieu;
    ImageView qrCode;
    Button btnLichSuGioiThieu;
    /**
     * Stays null when the intent has no extras or an empty bundle. If the bundle has other keys
     * but not "userphone", it becomes the literal text "null" instead.
     */
    private String sodienthoai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chia_se);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setStatusBarGradiant(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_clear_material);
        // Tints the clear icon white so it shows against the toolbar before it becomes the up
        // indicator.
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.base_white_color), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        initView();

        //Nhận dữ liệu từ Activity Cha
        Intent intentEtras =getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        // Only a non-empty bundle assigns the phone number, so the null check after setData
        // decides between drawing the QR code and finishing.
        if(extrasBundle!= null) {
            if(extrasBundle.isEmpty()){
                Log.d("ThongBaoDetailActivity","Không Nhận được Dữ liệu");
            }else{
                sodienthoai = extrasBundle.getString("userphone", "null");
            }
        }
        // Runs before the null check, so with no number String.format writes the text "null" into
        // the referral caption.
        setData();
        if (sodienthoai != null)
            generateQRCodeImage(sodienthoai);
        else{
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarGradiant(Activity activity) {
        // Window.setStatusBarColor and setNavigationBarColor need API 21, so older devices return
        // here and keep the theme's bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));
        window.setBackgroundDrawableResource(R.drawable.bg_frame_drawer);
    }

    private void setData() {
        tvTitleChiaSe.setText(String.format("Quét mã QR với hệ điều hành tương ứng để tải ứng dụng khách hàng %s",getResources().getString(R.string.app_name)));
        tvTitleGioiThieu.setText(String.format("Hướng dẫn khách hàng nhập mã giới thiệu: %s khi đăng ký tài khoản hoặc quét mã QR bên dưới: ",sodienthoai));
    }

    private void initView() {
        tvTitleChiaSe = findViewById(R.id.tv_qr_chiase_android_ios);
        tvTitleGioiThieu = findViewById(R.id.tv_title_code_gioi_thieu);
        qrCode = findViewById(R.id.img_qr_code_gioi_thieu);
        btnLichSuGioiThieu =  findViewById(R.id.btnLSGioiThieu);
        btnLichSuGioiThieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLichSuGioiThieu();
            }
        });
    }

    private void showLichSuGioiThieu() {
        Intent intentLS = new Intent(getBaseContext(),LichSuGioiThieuActivity.class);
        Bundle bundle = new Bundle();
        // Reuses the "userphone" key that onCreate reads, so the history screen gets the same
        // referral number.
        bundle.putString("userphone",sodienthoai);
        intentLS.putExtras(bundle);
        startActivity(intentLS);
    }

    /**
     * Builds one text message from the app name, the Play Store link and the App Store link.
     * ACTION_SEND with type text/plain lets the system pick a receiving app.
     */
    public void chiaSe() {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        String sAux = String.format("Tải ứng dụng khách hàng của %s dành cho Android: ",getResources().getString(R.string.app_name));
        sAux = sAux + String.format("%s ", "https://play.google.com/store/apps/details?id=vn.garraren.taxi.sontay");
        String linkIos = "https://apps.apple.com/vn/app/id1317168855";
        sAux = sAux + String.format(" hoặc IOS: %s",linkIos);
        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true to mark the selection as consumed. Unknown ids fall through to
        // the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_lichsu:
                showLichSuGioiThieu();
                break;
            case R.id.action_share:
                chiaSe();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void generateQRCodeImage(String chuoi) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The bitmap is requested at 180 dp on each side, converted to pixels for the current
            // screen density, so the code keeps the same physical size on any screen.
            BitMatrix bitMatrix = multiFormatWriter.encode(chuoi, BarcodeFormat.QR_CODE, getPixelsFromDp(getBaseContext(), 180) ,  getPixelsFromDp(getBaseContext(), 180));

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder ();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            qrCode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
    public static int getPixelsFromDp(Context context, float dp) {

        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 180 dp at density 1.5 gives 270.5, which becomes 270.
        int pixels = (int) (dp * scale + 0.5f);

        return pixels;

    }
}
