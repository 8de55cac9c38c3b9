/*
 * Lets the user pick a promotion code and hands it back to the calling screen as the
 * "TICKET_PROMO" result extra. onCreate reads the selected code, the filter flag and the in-use
 * code from the intent extras, binds the views, builds the adapter over the static promo list, and
 * fetches that list from the server only when it is empty. getData must run after
 * setUpAdapterForListView, because its callback fills the same list instance the adapter holds and
 * then notifies the adapter. Picking an unselected row and pressing the toolbar Back both set the
 * result and finish.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.adapter.KhuyenMaiAdapter;
import vn.garraren.taxi.thinhhung.dialog.ViewLoading;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.PromoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KhuyenMaiActivity extends AppCompatActivity {

    private LinearLayout lloEnterCodeKM;
    private ListView mListViewKhuyenMai;
    private KhuyenMaiAdapter mKhuyenMaiAdapter;
    // Danh sách dùng chung giữa các lần mở màn hình
    private static List<PromoResponse> mDanhSachKhuyenMai;
    private Button btXoaMaKM;
    private LinearLayout viewKhongCoKhuyenMai;
    private Button btNhapMaKM;

    /**
     * Code from the "code_selecting" extra; when the adapter is built, the row whose code equals
     * it is marked selected.
     */
    private String mTicketSelecting;
    /**
     * Also passed to setResult as the result code on both exit paths, so callers must match on
     * 7619 rather than RESULT_OK.
     */
    public static final int REQUEST_KHUYENMAI_ACT = 7619;

    ViewLoading mViewLoading;

    /**
     * Code returned on exit; it stays empty until a row is tapped.
     */
    String ticketCode = "";
    private String mCodeUsing;
    /**
     * Comes from the "code_filter" extra; when true, the adapter is filtered by mCodeUsing.
     */
    private boolean isFilter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khuyen_mai);

        Toolbar toolbarQLBN = (Toolbar) findViewById(R.id.toolbar_km_screen);
        toolbarQLBN.setTitle("Chương trình khuyến mãi");
        setSupportActionBar(toolbarQLBN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewLoading = new ViewLoading(this);

        // Nhận dữ liệu từ Intent
        Intent intentEtras = getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        if (extrasBundle.isEmpty()) {
            Log.d("KhuyenMaiActivity", "Không Nhận được Dữ liệu");
        } else {
            Log.d("KhuyenMaiActivity", "Data: " + extrasBundle.getString("code_selecting", ""));
            isFilter = extrasBundle.getBoolean("code_filter");

            mTicketSelecting = extrasBundle.getString("code_selecting", "");
            mCodeUsing = extrasBundle.getString("code_using", "");
        }

        setInitView();
        setUpAdapterForListView();

        // Because the promo list is static, a list loaded during an earlier opening is reused
        // without a new request.
        if (mDanhSachKhuyenMai == null || mDanhSachKhuyenMai.size() <= 0){
            getData();
        }
    }

    private void setUpAdapterForListView() {
        // A list holding zero or one item is swapped for a new empty list, so with one cached
        // promo onCreate then sees it empty and fetches again.
        if (mDanhSachKhuyenMai == null || mDanhSachKhuyenMai.size() <= 1){
            mDanhSachKhuyenMai = new ArrayList<>();
            mDanhSachKhuyenMai.clear();
        }
        // Every row's flag is reset, so only the code passed in through "code_selecting" shows as
        // selected.
        for (PromoResponse prom : mDanhSachKhuyenMai){
            if (prom.getCode().equals(mTicketSelecting)){
                prom.setSelected(true);
            } else {
                prom.setSelected(false);
            }
        }
        // Ở đây khởi tạo cho Adapter
        mKhuyenMaiAdapter = new KhuyenMaiAdapter(this, mDanhSachKhuyenMai, new KhuyenMaiAdapter.OnSelectPromo() {
            @Override
            public void onSelect(PromoResponse promo) {
                Log.e("khuyenmai", " "+ promo.getNameEvent()+"  "+promo.isSelected());
                ticketCode = promo.getCode();

                // Tapping the selected row only clears its flag and the code, while tapping any
                // other row returns its code at once.
                if (promo.isSelected()){// Nếu là trạng thái true
                    promo.setSelected(false);
                    ticketCode = "";
                } else {
                    promo.setSelected(true);
                    Intent intent = new Intent();
                    intent.putExtra("TICKET_PROMO", ticketCode);
                    setResult(REQUEST_KHUYENMAI_ACT, intent);
                    finish();
                }
            }
        });

        if (isFilter){
            // Passes the in-use code to the adapter's filter; which rows it keeps is decided by
            // KhuyenMaiAdapter.
            mKhuyenMaiAdapter.getFilter().filter(mCodeUsing);
        }

        mListViewKhuyenMai.setAdapter(mKhuyenMaiAdapter);

        mListViewKhuyenMai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("quan", "" + position);
                Object o = mListViewKhuyenMai.getItemAtPosition(position);

                PromoResponse promo = (PromoResponse) o;

                Log.e("quan", promo.getNameEvent());

            }
        });

    }

    private void setInitView() {
        mListViewKhuyenMai = (ListView) findViewById(R.id.lvCTKM);
        lloEnterCodeKM = (LinearLayout) findViewById(R.id.llo_enter_codeKM);
        viewKhongCoKhuyenMai = (LinearLayout) findViewById(R.id.view_khongco_km); // Ở đây chưa dùng đến

        btXoaMaKM = (Button) findViewById(R.id.xoaMaKM);
        btNhapMaKM = (Button) findViewById(R.id.nhap_makm_bangtay);

    }

    private void getData() {
        mViewLoading.showDialog();
        ApiDataService mApiService = API.getAPIService();
        // The request is authenticated with the token held statically in MainActivity, and
        // Retrofit delivers the callback on the main thread, so it can touch the adapter directly.
        mApiService.getMyTicket(MainActivity.mToken).enqueue(new Callback<List<PromoResponse>>() {
            @Override
            public void onResponse(Call<List<PromoResponse>> call, Response<List<PromoResponse>> response) {
                mViewLoading.hideDialog();
                // An empty or unsuccessful response leaves the current list untouched; only a
                // non-empty body replaces its contents.
                if (response.isSuccessful() && response.body().size() > 0) {
                    mDanhSachKhuyenMai.clear();
                    mDanhSachKhuyenMai.addAll(response.body());
                    Log.e("quan", " "+ mDanhSachKhuyenMai.size());
                    mKhuyenMaiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<PromoResponse>> call, Throwable t) {
                mViewLoading.hideDialog();
                Toast.makeText(KhuyenMaiActivity.this, "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Nút Back trên toolbar: trả mã khuyến mãi về màn hình trước
            case android.R.id.home:
            {
                // ticketCode is reset on deselect, and a selection finishes the activity itself,
                // so this path reports whatever remains, normally the empty string.
                Intent intent = new Intent();
                intent.putExtra("TICKET_PROMO", ticketCode);
                setResult(REQUEST_KHUYENMAI_ACT, intent);
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
