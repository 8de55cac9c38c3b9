/*
 * Saves an address chosen elsewhere as a named favourite on the server, then returns to the main
 * screen. onCreate reads the address type, coordinates and address text from intent extras and
 * shows the address. The save button requires a non-empty name before calling
 * requestSaveAddressToServer. That method sets MainActivity's static saved-address fields before
 * sending and resets the flag if the save fails. On success, the coordinates are also copied into
 * MainActivity's pickup and/or destination fields according to its flags.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import com.quaronix.taxi.quocte.networking.model.AddressSavedRequest;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuuDiaDiemActivity extends AppCompatActivity {
    /**
     * Address type from the caller: 1 and 2 map to fixed labels, 3 to the typed name, and any
     * other value to an empty name.
     */
    private int loai_diachi=0;
    private double lat_addr=0, lng_addr=0;
    private String address = "";
    private TextView tvAddr;
    private EditText edTenDiaDiem;
    private Button btLuuDiaDiem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luu_dia_diem);
        getSupportActionBar ().setDisplayHomeAsUpEnabled ( true );

        tvAddr = (TextView) findViewById(R.id.tv_l_address);
        edTenDiaDiem = (EditText) findViewById ( R.id.edit_l_tendiadiem );
        btLuuDiaDiem = (Button) findViewById ( R.id.btn_luudiadiem );

        Intent intentEtras = getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        // Assumes the caller always passes extras; when the bundle is empty the defaults (type 0,
        // coordinates 0, empty address) are kept.
        if(extrasBundle.isEmpty ()){
            Log.d("HistoryDetailActivity", "Không Nhận được Dữ liệu");
        } else {
            loai_diachi = extrasBundle.getInt("loai_diachi", 0);
            lat_addr = extrasBundle.getDouble("lat_from_chon", 0);
            lng_addr = extrasBundle.getDouble("lng_from_chon", 0);
            address = extrasBundle.getString("address", "unknown");
            tvAddr.setText ( address );
        }

        btLuuDiaDiem.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The name is required for every type, even though only type 3 sends what was
                // typed.
                if(edTenDiaDiem.getText ().toString ().isEmpty ()){
                    Toast.makeText ( LuuDiaDiemActivity.this, "Vui lòng nhập tên gợi nhớ", Toast.LENGTH_LONG ).show ();
                } else {
                    requestSaveAddressToServer();
                }
            }
        } );

    }

    private void requestSaveAddressToServer() {
        String tenDiaDiem = "";

        switch (loai_diachi){
            case 1: tenDiaDiem = "Nhà riêng "; break;
            case 2: tenDiaDiem = "Cơ quan"; break;
            case 3: tenDiaDiem = edTenDiaDiem.getText ().toString (); break;
            default:
                break;
        }
        ApiDataService mApiService = API.getAPIService();
        AddressSavedRequest body = new AddressSavedRequest ( lat_addr, lng_addr, address, tenDiaDiem, loai_diachi );
        // Set before the reply arrives and cleared again in both failure paths. For example, type
        // 2 with address A stores "Cơ quan, A".
        MainActivity.isChonDiaChiDuocLuu = true;
        MainActivity.tenDiaChiDuocLuu = tenDiaDiem + ", " + address;

        mApiService.themDiaChiLuu( MainActivity.mToken, body).enqueue ( new Callback<GeneralResponse> () {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Success needs both a parsed body and status 1; an HTTP error leaves the body
                // null and falls to the else branch.
                if (response.body () != null && response.body ().getStatus ()==1) {
                    Log.e ( "LuuDiaDiemActivity", "Luu Dữ liệu OK" );
                    // The two flags are checked separately, so if both are set the saved point
                    // becomes both the pickup and the destination.
                    if (MainActivity.isGettingPickUpAddress) {
                        MainActivity.latdxfix = lat_addr;
                        MainActivity.lngdxfix = lng_addr;
                    }
                    if (MainActivity.isGettingDestAddress) {
                        MainActivity.latdesfix = lat_addr;
                        MainActivity.lngdesfix = lng_addr;
                    }
                    Intent myIntent = new Intent(LuuDiaDiemActivity.this, MainActivity.class);
                    // CLEAR_TOP finishes any activities above an existing MainActivity in the
                    // task, so the user lands back on it instead of on a new copy stacked on top.
                    myIntent.setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LuuDiaDiemActivity.this.startActivity(myIntent);
                    LuuDiaDiemActivity.this.finish ();
                } else {
                    MainActivity.isChonDiaChiDuocLuu = false;
                    Toast.makeText ( LuuDiaDiemActivity.this, "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG ).show ();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                MainActivity.isChonDiaChiDuocLuu = false;
                Toast.makeText ( LuuDiaDiemActivity.this, "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG ).show ();
            }
        } );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish ();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
