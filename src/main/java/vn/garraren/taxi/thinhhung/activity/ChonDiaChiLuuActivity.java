package vn.garraren.taxi.thinhhung.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.quaronix.taxi.quocte.activity.LuuDiaDiemActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.config.Config;
import vn.garraren.taxi.thinhhung.networking.asyn.GetAddressTask;
import vn.garraren.taxi.thinhhung.networking.asyn.OnEventListener;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.Point;
import vn.garraren.taxi.thinhhung.networking.model.VBDAddressRes;

/**
 * Picks the point of a place to save (its type in extra "loai_diachi": 1 home, 2 office, 3 other):
 * the map centre, whose address is looked up after each move. The button hands the point and its
 * address to LuuDiaDiemActivity, which names and saves the place.
 */
public class ChonDiaChiLuuActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final int DEFAULT_ZOOM = 15;
    private GoogleMap mMap;
    private TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chon_dia_chi_luu);
        tvAddress = findViewById(R.id.tv_chon_address);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.chon_map)).getMapAsync(this);
        findViewById(R.id.btn_chon_diachi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Waits for the address of the point the map now shows
                if (tvAddress.getText().length() == 0) {
                    return;
                }
                Intent intent = new Intent(ChonDiaChiLuuActivity.this, LuuDiaDiemActivity.class);
                intent.putExtra("loai_diachi", getIntent().getIntExtra("loai_diachi", MainActivity.ADDR_TYPE_NORMAL));
                intent.putExtra("lat_from_chon", mMap.getCameraPosition().target.latitude);
                intent.putExtra("lng_from_chon", mMap.getCameraPosition().target.longitude);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                getAddress(cameraPosition.target);
            }
        });
        // Starts where the pickup is (the device's position until another is chosen)
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MainActivity.latdxfix, MainActivity.lngdxfix), DEFAULT_ZOOM));
    }

    /** The address of the point, from VietBanDo or else from the Geocoder and Google, as EnterAddressActivity finds it. */
    private void getAddress(LatLng point) {
        tvAddress.setText("");
        if (Config.MAP_SERVICE == 1) {
            API.getServiceVietBanDo().getAddressVietBanDo(Config.API_KEY_VIETBANDO, new Point(point.latitude, point.longitude)).enqueue(new Callback<VBDAddressRes>() {
                @Override
                public void onResponse(Call<VBDAddressRes> call, Response<VBDAddressRes> response) {
                    if (response.body() != null && response.body().isIsSuccess() && mMap.getCameraPosition().target.equals(point)) {
                        VBDAddressRes.Value value = response.body().getValue();
                        tvAddress.setText(String.format("%s %s, %s, %s", value.getNumber() == null ? "" : value.getNumber(),
                                value.getStreet(), value.getWard(), value.getDistrict()));
                    }
                }

                @Override
                public void onFailure(Call<VBDAddressRes> call, Throwable t) {
                }
            });
        } else {
            new GetAddressTask(this, new OnEventListener<String>() {
                @Override
                public void onSuccess(String address) {
                    if (mMap.getCameraPosition().target.equals(point)) {
                        tvAddress.setText(address);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            }).execute(point.latitude, point.longitude);
        }
    }
}
