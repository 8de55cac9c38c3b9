/*
 * Shows the user's trips in a chosen date range, grouped into one section per day. A segmented
 * control picks today, this week or a custom range and writes the begin and end dates as text into
 * two views. getHistory reads only those views, checks the range, requests the trips with
 * Retrofit, groups the reply by day and builds a sectioned list. Tapping a row opens the detail
 * screen through a result launcher, and result code 100 triggers a reload. Static fields share the
 * context, list, adapter and section data with the static helper tranferItemHistoryData, which
 * needs onCreate to have run first.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.BaseActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.adapter.TripHistoryAdapter;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.SectionDateModel;
import vn.garraren.taxi.thinhhung.network.Utils;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.HistoryResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity {

    // ATTRIBUTES
    private static Context context;
    /**
     * Held statically, so each onCreate replaces it and the most recently created screen's list is
     * the one referenced.
     */
    private static RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by every successful load that returns rows; HistoryOnClickItem reads it only for
     * logging.
     */
    private static SectionedRecyclerViewAdapter sectionAdapter;
    public static View.OnClickListener historyOnClickItem;
    private View llo_noHistory;
    private boolean isLoadingHistory = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String getHitory_result;
    /**
     * The most recently enqueued history request; both callbacks compare their call against it to
     * drop replies to requests that a newer load replaced.
     */
    private Call<HistoryResponse> historyCall;

    /**
     * Begin and end dates as dd/MM/yyyy text; these views are getHistory's only input for the
     * range, so presets must write them before calling it.
     */
    private TextView tgTruoc, tgSau;
    private Button btXeGiaoDich;
    /**
     * Panel holding the two date fields and the load button, shown only for the custom-range
     * choice.
     */
    View vgChonTgShowGiaodich;

    /**
     * Day sections for the current load, one per distinct dd/MM/yyyy title; rebuilt by each
     * getHistory call.
     */
    public static ArrayList<SectionDateModel> arrayOfHistorySection = new ArrayList<SectionDateModel>();
    /**
     * Maps each section title to the rows whose display time contains that title.
     */
    public static HashMap<String, List<HistoryDataModel>> hashMapHistory = new HashMap<String, List<HistoryDataModel>>();
    private ArrayList<HistoryDataModel> listMyHistory = new ArrayList<HistoryDataModel>();
    /**
     * Index of the last section added during a load; -1 until the first row of a reply resets it
     * to 0.
     */
    private int countElementThongBao = -1;

    /**
     * Opens the detail screen for a tapped row and waits for its result, so a change made there
     * can refresh this list.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.e(HistoryActivity.class.getSimpleName(), "onActivityResult = "+result.getResultCode());
                    // Only result code 100 reloads, using the range currently shown in the date
                    // views; any other result leaves the list as it is.
                    if (result.getResultCode() == 100 ) {
                        Intent data = result.getData();
                        getHistory();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // get Toolbar
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toollbar);
        // Set the support ActionBar
        setSupportActionBar(mToolbar);
        // Get a support ActionBar corresponding to this toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_history));

        // The application context is stored statically so tranferItemHistoryData can start an
        // activity without an instance, which is why that method adds FLAG_ACTIVITY_NEW_TASK.
        context = getApplicationContext();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh reloads the range in the date views; getHistory clears the spinner on
        // every early return and in both callbacks of the latest request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            getHistory();
            }
        });
        //Views
        llo_noHistory = findViewById(R.id.llo_nohistory);
        // The empty-state view stays hidden until a successful reply contains zero rows.
        llo_noHistory.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view_history);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        vgChonTgShowGiaodich = findViewById(R.id.view_chon_tg_show);
        // Hidden until the custom choice is made, because the preset choices fill both dates and
        // load by themselves.
        vgChonTgShowGiaodich.setVisibility(View.GONE);
        tgTruoc = findViewById(R.id.tv_truoc);
        tgSau = findViewById(R.id.tv_sau);
        btXeGiaoDich = findViewById(R.id.bt_xem_ls_giaodich);

        SegmentedGroup segmented3 = findViewById(R.id.segment);
        segmented3.setTintColor(Color.DKGRAY);
        segmented3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each change first hides the custom panel; only the custom branch shows it again.
                vgChonTgShowGiaodich.setVisibility(View.GONE);
                recyclerView.requestLayout();
                switch (checkedId) {
                    case R.id.btNgay:
                        // Begin and end are both today; getHistory stretches them to 00:00:00 and
                        // 23:59:59, so a one-day range passes its check that end is after begin.
                        tgTruoc.setText(Utils.dateToString(new Date(),"dd/MM/yyyy"));
                        tgSau.setText(Utils.dateToString(new Date(),"dd/MM/yyyy"));
                        getHistory();
                        break;
                    case R.id.btTuan:
                        Calendar c = Calendar.getInstance();
                        Date end = c.getTime();
                        // Moves the calendar back to the locale's first day of the current week.
                        // If today is Wednesday and the week starts Monday, begin becomes Monday
                        // 00:00:00 and end is today, which getHistory extends to 23:59:59.
                        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                        Date begin = Utils.adjustTime(c.getTime(),0,0,0);
                        tgTruoc.setText(Utils.dateToString(begin,"dd/MM/yyyy"));
                        tgSau.setText(Utils.dateToString(end,"dd/MM/yyyy"));
                        getHistory();
                        break;
                    case R.id.btKhac:
                        // Placeholder labels do not parse as dates, so no load happens here and
                        // the button is rejected until both dates have been picked.
                        tgTruoc.setText("Bắt đầu");
                        tgSau.setText("Kết thúc");
                        vgChonTgShowGiaodich.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        tgTruoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already in the field, or on today if the text is a
                // placeholder.
                showDateDialog(tgTruoc.getText().toString(),tgTruoc);
            }
        });
        tgSau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tgSau.getText().toString(),tgSau);
            }
        });
        btXeGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHistory();
            }
        });
        // Checking the first segment fires the group's listener, which performs the first load
        // with today's range.
        RadioButton radioButton = (RadioButton) findViewById(R.id.btNgay);
        radioButton.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {//click vao Back tren toolbar
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the Home key the screen finishes and the whole process exits before the key is passed
        // on.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("TripHistoryActivity", " Home button pressed!");
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Parses the field text with the dd/MM/yyyy pattern; empty, null or unparseable text falls
     * back to today. The chosen date is written back to the same field, and no load starts until a
     * preset or the button calls getHistory.
     */
    private void showDateDialog( String timeString , TextView textView) {
        Date date1 = new Date();
        if (timeString != null && !timeString.isEmpty()) {
            date1 = Utils.stringToDate(timeString,"dd/MM/yyyy");
            if (date1 == null) date1 = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        // The calendar is captured by the listener and updated in place; DatePicker months are
        // zero-based like Calendar.MONTH, so values pass straight through.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                textView.setText(Utils.dateToString(calendar.getTime(),"dd/MM/yyyy"));
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Chọn thời gian ");
        datePickerDialog.show();
    }

    /*** DEFINE CLASSES FOR VIEWS ITEM ***/
    private static class HistoryOnClickItem implements View.OnClickListener {
        private final Context context;

        private HistoryOnClickItem(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            removeItem(v);
        }

        private void removeItem(View v) {
            Log.e("HistoryActivity", "CLICK ITEM Book History " + sectionAdapter.getItemCount());
        }
    }

    /**
     * Packs each trip field into a bundle under a key equal to its parameter name and opens the
     * detail screen. It uses the static application context, so onCreate must have run, and the
     * new-task flag is needed because that context is not an activity.
     */
    public static void tranferItemHistoryData(int Id, String begin_addr, String end_addr,
                                              double lat_pickup, double lng_pickup, double money, double distance,
                                              String driverName, String taxiId, String begin_time, String end_time,
                                              double TicketMoney, boolean TiketIsPercent, int IdBangGiaTuyen,
                                              String Bs, String driverPhone, int HinhThucThanhToan, int LoaiCuoc, int PhuPhi) {

        Intent intentBundle = new Intent(context, HistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Id", Id);
        bundle.putInt("IdBangGiaTuyen", IdBangGiaTuyen);
        bundle.putString("begin_addr", begin_addr);
        bundle.putString("end_addr", end_addr);

        bundle.putString("driverName", driverName);
        bundle.putString("taxiId", taxiId);
        bundle.putString("begin_time", begin_time);
        bundle.putString("end_time", end_time);

        bundle.putString("Bs", Bs);
        bundle.putString("driverPhone", driverPhone);
        bundle.putBoolean("TiketIsPercent", TiketIsPercent);

        bundle.putDouble("lat_pickup", lat_pickup);
        bundle.putDouble("lng_pickup", lng_pickup);
        bundle.putDouble("money", money);
        bundle.putDouble("distance", distance);
        bundle.putDouble("TicketMoney", TicketMoney);

        bundle.putInt("HinhThucThanhToan", HinhThucThanhToan);
        bundle.putInt("LoaiCuoc", LoaiCuoc);
        bundle.putInt("PhuPhi", PhuPhi);

        intentBundle.putExtras(bundle);
        intentBundle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentBundle);
    }

    private void getHistory(){
        // Fresh collections make each load start empty; the callback fills whichever collections
        // the fields hold when it runs, which is why replies to older requests are dropped.
        listMyHistory = new ArrayList<HistoryDataModel>();
        arrayOfHistorySection = new ArrayList<SectionDateModel>();
        hashMapHistory = new HashMap<String, List<HistoryDataModel>>();
        // End is pushed to 23:59:59 and begin to 00:00:00 of their days; text that does not parse
        // yields null and stops the load below.
        Date end = Utils.stringToDate(tgSau.getText().toString(), "dd/MM/yyyy");
        if (end != null) {
            end = Utils.adjustTime(end,23,59,59);
        }
        Date begin = Utils.stringToDate(tgTruoc.getText().toString(), "dd/MM/yyyy");
        if (begin != null){
            begin = Utils.adjustTime(begin,0,0,0);
        }
        if (begin == null || end == null) {
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn thời gian bắt đầu và thời gian kết thúc", Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Rejects an end that is not after the begin. Because end is padded, a same-day range
        // gives 86,399,000 ms and passes.
        if (end.getTime() - begin.getTime() <= 0){
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu", Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // 32 days in milliseconds
        if (end.getTime() - begin.getTime() > 2764800000L){
            // 2,764,800,000 ms is 32 × 86,400,000, so a range spanning 33 or more calendar days is
            // refused.
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn khoản thời gian không quá 7 ngày", Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The progress indicator is hidden in either callback, but only when that callback belongs
        // to the latest request.
        progressLoading(true);
        // Both range ends are sent formatted as yyyy-MM-dd'T'HH:mm:ss, together with the token
        // held by MainActivity.
        Call<HistoryResponse> call = API.getAPIService().getHistorywithstar("5A41", MainActivity.mToken,
                Utils.dateToString(begin, "yyyy-MM-dd'T'HH:mm:ss"),
                Utils.dateToString(end, "yyyy-MM-dd'T'HH:mm:ss"), "5A41");
        // Recorded before enqueue so each callback can tell whether it belongs to the latest
        // request.
        historyCall = call;
        call.enqueue(new Callback<HistoryResponse>() {

            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // A reply to an older load that a newer one replaced is dropped, so rows of two
                // ranges never mix in the lists.
                if (call != historyCall) return;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressLoading(false);
                // On an unsuccessful response, a null body or a status other than 1, the recycler
                // keeps its previous adapter while the collections stay as getHistory emptied
                // them.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    HistoryResponse historyResponse = response.body();
                    if (historyResponse.getStatus() == 1){

                        // start add data for re-view
                        for (int i = 0; i < historyResponse.getData().size(); i++){
                            // Each row is kept in listMyHistory; its begin time is parsed and
                            // reformatted as dd/MM/yyyy to form its day header.
                            HistoryDataModel his = historyResponse.getData().get(i);
                            listMyHistory.add(his);
                            Date date = Utils.stringToDate(his.getBegin_time(), null);
                            String strDate = Utils.dateToString(date, "dd/MM/yyyy");
                            String header = String.format(Locale.ENGLISH, "%s", strDate);

                            int chkThemSection = 0;
                            // The first row clears any sections and resets the counter, so each
                            // reply builds sections from scratch.
                            if (i == 0) { // first element >> add Section to list mang Section
                                arrayOfHistorySection.clear();
                                countElementThongBao = 0;
                                arrayOfHistorySection.add(countElementThongBao, new SectionDateModel(header, date));
                                Log.e("GetMyHistory", "****************ADD SECTION Section(ngay): " + header);
                            } else {
                                // loop check dieu kien de dua vao list Section
                                for (SectionDateModel ss : arrayOfHistorySection){
                                    // check header co bang voi cac element cu hay khong
                                    Log.d("GetThongBao", "Header: " + header + " có bằng: " + ss + " không?");
                                    // Counts existing sections with the same title; a non-zero
                                    // count means the day already has a section.
                                    if (header.equals(ss.getTitle())){
                                        chkThemSection++;
                                        Log.e("GetThongBao", "KHÔNG Thêm");
                                    }
                                    Log.e("GetThongBao", "Chốt element");
                                }
                                // chua co Section trung header >> add Section
                                if (chkThemSection == 0) {
                                    // The counter always equals the current size here, so
                                    // insertion appends. Rows on days A, A, B give sections [A, B]
                                    // with the counter at 1.
                                    countElementThongBao++;
                                    arrayOfHistorySection.add(countElementThongBao, new SectionDateModel(header, date));
                                    Log.e("GetMyHistory","****************ADD SECTION Section(ngay): " + header);
                                }
                            }
                        }
                        // thoi gian tu xa den gan
                        Collections.sort(arrayOfHistorySection);
                        // => quay lai theo thoi gian tu gan den xa
                        Collections.reverse(arrayOfHistorySection);
                        //Add detail for each Section
                        if (arrayOfHistorySection != null && arrayOfHistorySection.size() > 0 && listMyHistory  != null ){
                            // Each section collects the rows whose display time contains its title
                            // text, so grouping depends on getBegin_timeDisplay including the
                            // dd/MM/yyyy date.
                            for (int i = 0; i < arrayOfHistorySection .size(); i++){
                                ArrayList<HistoryDataModel> tempDetail = new ArrayList<>();
                                for (HistoryDataModel d : listMyHistory){
                                    Log.e("GetMyHistory","SSSSSSS: " + d.getBegin_time()+" <<>>"+arrayOfHistorySection.get(i).getTitle());
                                    if (d.getBegin_timeDisplay().contains(arrayOfHistorySection.get(i).getTitle())){
                                        tempDetail.add(d);
                                        Log.d("GetThongBao", "Detail with size = "+tempDetail.size() );
                                    }
                                }
                                // Titles are unique after the duplicate check, so no entry in the
                                // map is overwritten.
                                hashMapHistory.put(arrayOfHistorySection.get(i).getTitle(), tempDetail);
                            }
                        }

                        // A new adapter is built for each successful non-empty load, with one
                        // TripHistoryAdapter per section in sorted order.
                        if (listMyHistory.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            llo_noHistory.setVisibility(View.GONE);
                            sectionAdapter = new SectionedRecyclerViewAdapter();
                            for (int i = 0; i < arrayOfHistorySection.size(); i++) {
                                TripHistoryAdapter section = new TripHistoryAdapter(arrayOfHistorySection.get(i).getTitle(), hashMapHistory.get(arrayOfHistorySection.get(i).getTitle()),
                                        new TripHistoryAdapter.TripHistoryCallback() {
                                            @Override
                                            public void onCallback(HistoryDataModel model) {
                                                // The tapped row travels as JSON under the key
                                                // HistoryDataModel and is launched through the
                                                // result launcher, so a return code of 100 reloads
                                                // this list.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("HistoryDataModel", new Gson().toJson(model));
                                                Intent intentBundle = new Intent(HistoryActivity.this, HistoryDetailActivity.class);
                                                intentBundle.putExtras(bundle);
                                                someActivityResultLauncher.launch(intentBundle);
                                            }
                                        });
                                sectionAdapter.addSection(section);
                            }
                            recyclerView.setAdapter(sectionAdapter);
                        } else {
                            // Zero rows hides the list and shows the empty-state view.
                            recyclerView.setVisibility(View.GONE);
                            llo_noHistory.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                // A failure of a replaced request is ignored; otherwise the spinners stop, and the
                // list keeps its previous adapter.
                if (call != historyCall) return;
                progressLoading(false);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
