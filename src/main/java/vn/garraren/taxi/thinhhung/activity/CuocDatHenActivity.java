/*
 * Lists the user's scheduled bookings and lets the user cancel one through the server. The list is
 * the static MainActivity.listScheduleBook, which the adapter reads directly and this screen edits
 * in place. A cancel tap on a row reaches onCancelBook, which opens a yes/no dialog. Confirming
 * calls requestHuyCuocXe, which sends an asynchronous Retrofit request. On success it marks
 * matching entries with status 9, saves the list through MainActivity.writeUpdateListScheduleBook,
 * and refreshes the adapter.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.CuocDatHenAdapter;
import vn.garraren.taxi.thinhhung.adapter.CuocDatHenItemClickListener;
import vn.garraren.taxi.thinhhung.models.CuocDatHenModel;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.BookCarResponse;

/**
 * Acts as the adapter's listener for both row taps and cancel taps; row taps are ignored.
 */
public class CuocDatHenActivity extends AppCompatActivity implements CuocDatHenItemClickListener {
    private RecyclerView mRecyclerView;
    /**
     * Holds the same list object that the cancel callback edits, so notifyDataSetChanged alone is
     * enough to show the new status.
     */
    private CuocDatHenAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuoc_dat_hen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_cuoc_dat_hen));
        mRecyclerView = (RecyclerView) findViewById(R.id.list_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the shared list itself, not a copy made here, so row positions are
        // indexes into MainActivity.listScheduleBook.
        this.mAdapter = new CuocDatHenAdapter(MainActivity.listScheduleBook, R.layout.row_cuoc_dat_hen, this);
        mRecyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setClickListener(this);
        // Registering this activity is what routes the row's cancel control into onCancelBook.
        this.mAdapter.setClickCancelBookListener(this);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up button enabled above closes this screen rather than navigating to a
        // declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogXacNhanHuy(int trangthai, String thongbao) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_trangthai_ketqua_layout, null);
        final Dialog mDialog = new Dialog(getBaseContext(), R.style.MaterialDialogListCarType);
        ImageView imgHinh = (ImageView) dialogView.findViewById(R.id.img_trangthai);
        TextView tvThongBao = (TextView) dialogView.findViewById(R.id.tv_message);
        tvThongBao.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        tvThongBao.setHintTextColor(Color.WHITE);
        tvThongBao.setText(thongbao);
        if (trangthai == 1) {
            imgHinh.setImageDrawable(getResources().getDrawable(R.drawable.icon_success));
        } else {
            imgHinh.setImageDrawable(getResources().getDrawable(R.drawable.icon_failure));
        }
        imgHinh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.show();
    }

    @Override
    public void onClickItem(View view, int position) {
    }

    @Override
    public void onCancelBook(View view, int position) {
        // Nothing is sent yet; the request only goes out if the user confirms in the dialog.
        showDialog_XacNhanHuyCuoc(position);
    }

    /**
     * Cancels the booking with this id, authenticated with MainActivity.mToken, and applies the
     * result to the shared list only when the server reports status 1.
     */
    private void requestHuyCuocXe(final String idcuoc) {
        ApiDataService apiService = API.getAPIService();
        Call<BookCarResponse> call = apiService.cancelBookCar(MainActivity.mToken, idcuoc);
        Callback<BookCarResponse> cb = new Callback<BookCarResponse>() {
            public void onResponse(Call<BookCarResponse> call, Response<BookCarResponse> response) {
                // A non-2xx reply, a body status other than 1 and a network failure all show the
                // same failure toast and leave the list unchanged.
                if (!response.isSuccessful()) {
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1) {
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thành công!", Toast.LENGTH_LONG).show();
                    // Every entry is checked rather than stopping at the first match, so duplicate
                    // ids all receive the new status.
                    Iterator<CuocDatHenModel> it = MainActivity.listScheduleBook.iterator();
                    while (it.hasNext()) {
                        CuocDatHenModel cuoc = it.next();
                        if (idcuoc.equals(cuoc.getIdCuoc())) {
                            cuoc.setStatusScheduleBook(9);
                        }
                    }
                    // The list is saved before the screen is redrawn, so the stored copy matches
                    // what the user sees.
                    MainActivity.writeUpdateListScheduleBook();
                    CuocDatHenActivity.this.mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", Toast.LENGTH_LONG).show();
                }
            }

            public void onFailure(Call<BookCarResponse> call, Throwable t) {
                Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", Toast.LENGTH_LONG).show();
            }
        };
        // The request runs off the main thread. Retrofit on Android posts these callbacks back to
        // the main thread, which lets them show toasts and touch the adapter.
        call.enqueue(cb);
    }

    /**
     * vitriCuoc is the adapter position. The booking id is read only when the user presses the
     * positive button, using that same index into the shared list.
     */
    private void showDialog_XacNhanHuyCuoc(final int vitriCuoc) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflaters = LayoutInflater.from(this);
        View dialogView = inflaters.inflate(R.layout.dialog_xacnhan_xoa_cuocdathen_layout, null);
        // With no format arguments this yields the message text unchanged.
        String contents = String.format(Locale.ENGLISH, "Bạn có muốn huỷ cuốc đặt hẹn này không?");
        TextView tvThongBao = (TextView) dialogView.findViewById(R.id.tvDialogMsg);
        tvThongBao.setText(contents);
        alert.setPositiveButton(" CÓ ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CuocDatHenActivity.this.requestHuyCuocXe(MainActivity.listScheduleBook.get(vitriCuoc).getIdCuoc());
            }
        });
        alert.setNegativeButton("KHÔNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = alert.create();
        // Dialog buttons exist only once the dialog is shown, which is why their styling is
        // applied in this listener rather than after create().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface arg0) {
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setBackground(CuocDatHenActivity.this.getResources().getDrawable(R.drawable.blue_rounded_corners_bg));
                b.setTextColor(CuocDatHenActivity.this.getResources().getColor(R.color.textWhite));
                b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                LinearLayout.LayoutParams buttonLL = (LinearLayout.LayoutParams) b.getLayoutParams();
                buttonLL.gravity = 10;
                // The height is given as 35 dp and turned into pixels, so the button keeps the
                // same physical size on every screen density.
                buttonLL.height = MainActivity.getPixelsFromDp(CuocDatHenActivity.this.getBaseContext(), 35.0f);
                buttonLL.setMargins(5, 0, 5, 5);
                b.setLayoutParams(buttonLL);
                Button b2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                b2.setTextColor(CuocDatHenActivity.this.getResources().getColor(R.color.gomalon_dark_blue));
                b2.setBackground(CuocDatHenActivity.this.getResources().getDrawable(R.drawable.blue_border_button));
                b2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                // The negative button receives the same LayoutParams object as the positive one,
                // so both share the height, gravity and margins set above.
                b2.setLayoutParams(buttonLL);
            }
        });
        dialog.setView(dialogView);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }
}
