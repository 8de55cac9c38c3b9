package vn.garraren.taxi.thinhhung.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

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
 * Lists the scheduled bookings held in MainActivity.listScheduleBook and lets the user cancel one
 * through a confirm dialog and a server request.
 */
public class CuocDatHenActivity extends AppCompatActivity implements CuocDatHenItemClickListener {
    private static transient boolean[] $jacocoData;
    private RecyclerView mRecyclerView;
    private CuocDatHenAdapter mAdapter;

    public CuocDatHenActivity() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onCreate(savedInstanceState);
        $jacocoInit[1] = true;
        setContentView(R.layout.activity_cuoc_dat_hen);
        $jacocoInit[2] = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        $jacocoInit[3] = true;
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        $jacocoInit[4] = true;
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_cuoc_dat_hen));
        $jacocoInit[5] = true;
        mRecyclerView = (RecyclerView) findViewById(R.id.list_item);
        $jacocoInit[6] = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        $jacocoInit[7] = true;
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        $jacocoInit[8] = true;
        // The adapter is given the shared static list itself, so changes made to its entries
        // elsewhere show here after notifyDataSetChanged.
        this.mAdapter = new CuocDatHenAdapter(MainActivity.listScheduleBook, R.layout.row_cuoc_dat_hen, this);
        $jacocoInit[9] = true;
        mRecyclerView.setAdapter(this.mAdapter);
        $jacocoInit[10] = true;
        // This activity is both the row-click and the cancel-button listener; only onCancelBook
        // leads anywhere, by opening the confirm dialog.
        this.mAdapter.setClickListener(this);
        $jacocoInit[11] = true;
        this.mAdapter.setClickCancelBookListener(this);
        $jacocoInit[12] = true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean[] $jacocoInit = $jacocoInit();
        // 16908332 is the platform id of the action bar Up button enabled above; it closes this
        // screen rather than navigating to a declared parent.
        if (item.getItemId() == 16908332) {
            $jacocoInit[13] = true;
            finish();
            $jacocoInit[14] = true;
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        $jacocoInit[15] = true;
        return onOptionsItemSelected;
    }

    /**
     * trangthai 1 shows the success icon, any other value the failure icon; tapping the icon
     * dismisses the dialog.
     */
    private void showDialogXacNhanHuy(int trangthai, String thongbao) {
        boolean[] $jacocoInit = $jacocoInit();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_trangthai_ketqua_layout, null);
        $jacocoInit[16] = true;
        final Dialog mDialog = new Dialog(getBaseContext(), R.style.MaterialDialogListCarType);
        $jacocoInit[17] = true;
        ImageView imgHinh = (ImageView) dialogView.findViewById(R.id.img_trangthai);
        $jacocoInit[18] = true;
        TextView tvThongBao = (TextView) dialogView.findViewById(R.id.tv_message);
        $jacocoInit[19] = true;
        // Unit 1 is dp, so the message is 18 dp; -1 below is opaque white.
        tvThongBao.setTextSize(1, 18.0f);
        $jacocoInit[20] = true;
        tvThongBao.setHintTextColor(-1);
        $jacocoInit[21] = true;
        tvThongBao.setText(thongbao);
        if (trangthai == 1) {
            $jacocoInit[22] = true;
            imgHinh.setImageDrawable(getResources().getDrawable(R.drawable.icon_success));
            $jacocoInit[23] = true;
        } else {
            imgHinh.setImageDrawable(getResources().getDrawable(R.drawable.icon_failure));
            $jacocoInit[24] = true;
        }
        imgHinh.setOnClickListener(new View.OnClickListener() {
            private static transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                mDialog.dismiss();
                $jacocoInit[1] = true;
            }

            private static boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr != null) {
                    return zArr;
                }
                boolean[] probes = Offline.getProbes(5788791588141880561L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity$1", 2);
                $jacocoData = probes;
                return probes;
            }
        });
        $jacocoInit[25] = true;
        mDialog.setContentView(dialogView);
        $jacocoInit[26] = true;
        mDialog.setCancelable(true);
        $jacocoInit[27] = true;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 17 centres the window
        // and flag 2 dims what lies behind it.
        mDialog.getWindow().setLayout(-1, -2);
        $jacocoInit[28] = true;
        mDialog.getWindow().setGravity(17);
        $jacocoInit[29] = true;
        mDialog.getWindow().addFlags(2);
        $jacocoInit[30] = true;
        mDialog.show();
        $jacocoInit[31] = true;
    }

    @Override // vn.garraren.taxi.thinhhung.adapter.CuocDatHenItemClickListener
    public void onClickItem(View view, int position) {
        $jacocoInit()[32] = true;
    }

    @Override // vn.garraren.taxi.thinhhung.adapter.CuocDatHenItemClickListener
    public void onCancelBook(View view, int position) {
        boolean[] $jacocoInit = $jacocoInit();
        showDialog_XacNhanHuyCuoc(position);
        $jacocoInit[33] = true;
    }

    /**
     * Sends the cancel for one booking id with the token held in MainActivity; the result arrives
     * asynchronously and is reported by toast.
     */
    private void requestHuyCuocXe(final String idcuoc) {
        boolean[] $jacocoInit = $jacocoInit();
        ApiDataService apiService = API.getAPIService();
        $jacocoInit[34] = true;
        Call<BookCarResponse> call = apiService.cancelBookCar(MainActivity.mToken, idcuoc);
        Callback<BookCarResponse> cb = new Callback<BookCarResponse>() {
            private static transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            public void onResponse(Call<BookCarResponse> call, Response<BookCarResponse> response) {
                boolean[] $jacocoInit = $jacocoInit();
                // An HTTP error, a body status other than 1 and a network failure all end in the
                // same failure toast; only status 1 changes local data.
                if (!response.isSuccessful()) {
                    $jacocoInit[1] = true;
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", 1).show();
                    $jacocoInit[13] = true;
                } else if (response.body().getStatus() == 1) {
                    $jacocoInit[3] = true;
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thành công!", 1).show();
                    $jacocoInit[4] = true;
                    Iterator<CuocDatHenModel> it = MainActivity.listScheduleBook.iterator();
                    $jacocoInit[5] = true;
                    // Every entry whose id matches is set to status 9, not just the first, so
                    // duplicates of one booking are all marked.
                    while (it.hasNext()) {
                        CuocDatHenModel cuoc = it.next();
                        $jacocoInit[6] = true;
                        if (!idcuoc.equals(cuoc.getIdCuoc())) {
                            $jacocoInit[7] = true;
                        } else {
                            $jacocoInit[8] = true;
                            cuoc.setStatusScheduleBook(9);
                            $jacocoInit[9] = true;
                        }
                        $jacocoInit[10] = true;
                    }
                    // The list is written out before it is redrawn, so the stored copy matches
                    // what is shown.
                    MainActivity.writeUpdateListScheduleBook();
                    $jacocoInit[11] = true;
                    CuocDatHenActivity.this.mAdapter.notifyDataSetChanged();
                    $jacocoInit[12] = true;
                } else {
                    $jacocoInit[2] = true;
                    Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", 1).show();
                    $jacocoInit[13] = true;
                }
                $jacocoInit[14] = true;
            }

            public void onFailure(Call<BookCarResponse> call, Throwable t) {
                boolean[] $jacocoInit = $jacocoInit();
                Toast.makeText(CuocDatHenActivity.this, "Huỷ thất bại.", 1).show();
                $jacocoInit[15] = true;
            }

            private static boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr != null) {
                    return zArr;
                }
                // The probe array length (16) must exceed the highest index used in this callback
                // (15), or setting that probe throws.
                boolean[] probes = Offline.getProbes(-5796005160851734117L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity$2", 16);
                $jacocoData = probes;
                return probes;
            }
        };
        $jacocoInit[35] = true;
        call.enqueue(cb);
        $jacocoInit[36] = true;
    }

    /**
     * vitriCuoc is a row position; it is looked up in the shared list only when CÓ is pressed, so
     * that index must still hold the same booking then.
     */
    private void showDialog_XacNhanHuyCuoc(final int vitriCuoc) {
        boolean[] $jacocoInit = $jacocoInit();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        $jacocoInit[37] = true;
        LayoutInflater inflaters = LayoutInflater.from(this);
        $jacocoInit[38] = true;
        View dialogView = inflaters.inflate(R.layout.dialog_xacnhan_xoa_cuocdathen_layout, null);
        $jacocoInit[39] = true;
        // The text has no placeholders, so the format call returns it unchanged.
        String contents = String.format(Locale.ENGLISH, "Bạn có muốn huỷ cuốc đặt hẹn này không?", new Object[0]);
        $jacocoInit[40] = true;
        TextView tvThongBao = (TextView) dialogView.findViewById(R.id.tvDialogMsg);
        $jacocoInit[41] = true;
        tvThongBao.setText(contents);
        $jacocoInit[42] = true;
        alert.setPositiveButton(" CÓ ", new DialogInterface.OnClickListener() {
            private static transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                boolean[] $jacocoInit = $jacocoInit();
                CuocDatHenActivity.this.requestHuyCuocXe(MainActivity.listScheduleBook.get(vitriCuoc).getIdCuoc());
                $jacocoInit[1] = true;
            }

            private static boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr != null) {
                    return zArr;
                }
                boolean[] probes = Offline.getProbes(-2695263370545874375L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity$3", 2);
                $jacocoData = probes;
                return probes;
            }
        });
        $jacocoInit[43] = true;
        alert.setNegativeButton("KHÔNG", new DialogInterface.OnClickListener() {
            private static transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                $jacocoInit()[1] = true;
            }

            private static boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr != null) {
                    return zArr;
                }
                boolean[] probes = Offline.getProbes(-5466315332847739795L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity$4", 2);
                $jacocoData = probes;
                return probes;
            }
        });
        $jacocoInit[44] = true;
        AlertDialog dialog = alert.create();
        $jacocoInit[45] = true;
        // Button styling waits for onShow because AlertDialog.getButton returns null until the
        // dialog has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private static transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            public void onShow(DialogInterface arg0) {
                boolean[] $jacocoInit = $jacocoInit();
                // -1 is the positive (CÓ) button; -2 further down is the negative (KHÔNG) one.
                Button b = dialog.getButton(-1);
                $jacocoInit[1] = true;
                b.setBackground(CuocDatHenActivity.this.getResources().getDrawable(R.drawable.blue_rounded_corners_bg));
                $jacocoInit[2] = true;
                b.setTextColor(CuocDatHenActivity.this.getResources().getColor(R.color.textWhite));
                $jacocoInit[3] = true;
                b.setTextSize(1, 12.0f);
                $jacocoInit[4] = true;
                LinearLayout.LayoutParams buttonLL = (LinearLayout.LayoutParams) b.getLayoutParams();
                buttonLL.gravity = 10;
                $jacocoInit[5] = true;
                // 35 dp converted to pixels for this screen's density.
                buttonLL.height = MainActivity.getPixelsFromDp(CuocDatHenActivity.this.getBaseContext(), 35.0f);
                $jacocoInit[6] = true;
                buttonLL.setMargins(5, 0, 5, 5);
                $jacocoInit[7] = true;
                b.setLayoutParams(buttonLL);
                $jacocoInit[8] = true;
                Button b2 = dialog.getButton(-2);
                $jacocoInit[9] = true;
                b2.setTextColor(CuocDatHenActivity.this.getResources().getColor(R.color.gomalon_dark_blue));
                $jacocoInit[10] = true;
                b2.setBackground(CuocDatHenActivity.this.getResources().getDrawable(R.drawable.blue_border_button));
                $jacocoInit[11] = true;
                b2.setTextSize(1, 12.0f);
                $jacocoInit[12] = true;
                // The negative button reuses the same LayoutParams object, so both buttons share
                // the height and margins set above.
                b2.setLayoutParams(buttonLL);
                $jacocoInit[13] = true;
            }

            private static boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr != null) {
                    return zArr;
                }
                boolean[] probes = Offline.getProbes(-4609396356578369910L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity$5", 14);
                $jacocoData = probes;
                return probes;
            }
        });
        $jacocoInit[46] = true;
        dialog.setView(dialogView);
        $jacocoInit[47] = true;
        // Mode 4 asks for the soft keyboard to be shown when the dialog opens.
        dialog.getWindow().setSoftInputMode(4);
        $jacocoInit[48] = true;
        dialog.show();
        $jacocoInit[49] = true;
    }

    /**
     * Fetches the coverage probe array once from the JaCoCo offline agent and caches it; 52 slots
     * cover indices 0 to 49 used above.
     */
    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(3129923576865056834L, "vn/garraren/taxi/thinhhung/activity/CuocDatHenActivity", 52);
        $jacocoData = probes;
        return probes;
    }
}
