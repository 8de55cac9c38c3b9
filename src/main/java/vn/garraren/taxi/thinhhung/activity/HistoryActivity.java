/*
 * Shows the user's trip history for a chosen date range, grouped into one section per day. A
 * segmented control picks the range (today, current week, current month, or a custom pair of dates
 * picked from dialogs). The start and end dates are written into two text views, and getHistory
 * reads them back from there, validates the span and calls the history API. The response callback
 * builds day sections and a per-day map in static fields, then feeds them to a sectioned
 * RecyclerView adapter. Tapping a trip opens HistoryDetailActivity; a result code of 100 from it
 * reloads the same range.
 */
package vn.garraren.taxi.thinhhung.activity;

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

import info.hoang8f.android.segmented.SegmentedGroup;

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

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.TripHistoryAdapter;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.SectionDateModel;
import vn.garraren.taxi.thinhhung.network.Utils;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.HistoryResponse;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class HistoryActivity extends BaseActivity {

    private Button btXeGiaoDich;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the application context, not the activity, so the static tranferItemHistoryData can
     * start an activity without an instance.
     */
    private static Context context;

    /**
     * countElementThongBao is the index where the next new day section is inserted; it is reset to
     * 0 on the first item of each response and stays equal to the section list's last index.
     */
    private boolean isLoadingHistory = false;
    private String getHitory_result;
    private static SectionedRecyclerViewAdapter sectionAdapter;
    private ArrayList<HistoryDataModel> listMyHistory = new ArrayList<>();
    private int countElementThongBao = -1;
    /**
     * These static collections are replaced with new instances at the start of every getHistory
     * call and filled only inside the response callback.
     */
    public static ArrayList<SectionDateModel> arrayOfHistorySection = new ArrayList<>();
    public static HashMap<String, List<HistoryDataModel>> hashMapHistory = new HashMap<String,  List<HistoryDataModel>>();
    public static View.OnClickListener historyOnClickItem;
    View vgChonTgShowGiaodich;
    private TextView tgTruoc, tgSau;

    private View llo_noHistory;
    private RecyclerView.LayoutManager layoutManager;
    private static RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar mToolbar = findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_history));

        context = getApplicationContext();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull-to-refresh reloads using whatever dates the two text views currently show; the
        // spinner is switched off again in both onResponse and onFailure.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getHistory();
                    }
                }
        );

        llo_noHistory = findViewById(R.id.llo_nohistory);
        llo_noHistory.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycler_view_history);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        vgChonTgShowGiaodich = findViewById(R.id.view_chon_tg_show);
        vgChonTgShowGiaodich.setVisibility(View.GONE);
        tgTruoc = findViewById(R.id.tv_truoc);
        tgSau = findViewById(R.id.tv_sau);
        btXeGiaoDich = findViewById(R.id.bt_xem_ls_giaodich);

        SegmentedGroup segmented = findViewById(R.id.segment);
        segmented.setTintColor(Color.DKGRAY);
        // Each option writes the range into tgTruoc (start) and tgSau (end) as dd/MM/yyyy text,
        // because getHistory parses the range back out of those views rather than taking
        // parameters.
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vgChonTgShowGiaodich.setVisibility(View.GONE);
                recyclerView.requestLayout();
                switch (checkedId) {
                    case R.id.btTuan:   //Tuan
                        Calendar cal = Calendar.getInstance();
                        Date endDate = cal.getTime();
                        // Setting DAY_OF_WEEK to the locale's first day of the week moves the
                        // calendar back to the start of the current week, so the range runs from
                        // that day to now.
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        Date stateDate = Utils.adjustTime(cal.getTime(), 0, 0 , 0);

                        tgTruoc.setText(Utils.dateToString(stateDate, "dd/MM/yyyy"));
                        tgSau.setText(Utils.dateToString(endDate, "dd/MM/yyyy"));
                        getHistory();

                        break;
                    case R.id.btThang:
                        Calendar month = Calendar.getInstance();
                        // The end text is taken before DAY_OF_MONTH is set to 1, since both dates
                        // come from the same Calendar instance.
                        tgSau.setText(Utils.dateToString(month.getTime(), "dd/MM/yyyy"));
                        month.set(Calendar.DAY_OF_MONTH, 1);
                        tgTruoc.setText(Utils.dateToString(month.getTime(), "dd/MM/yyyy"));
                        getHistory();
                        break;
                    case R.id.btNgay:
                        tgTruoc.setText(Utils.dateToString(new Date(), "dd/MM/yyyy"));
                        tgSau.setText(Utils.dateToString(new Date(), "dd/MM/yyyy"));

                        getHistory();
                        break;
                    // The custom option does not load; it replaces the dates with placeholder
                    // labels and shows the panel whose button calls getHistory once both dates are
                    // picked.
                    case R.id.btKhac:
                        tgTruoc.setText("Bắt đầu");
                        tgSau.setText("Kết thúc");

                        vgChonTgShowGiaodich.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Each date view opens a picker seeded from its own current text and writes the picked day
        // back into that same view.
        tgTruoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tgTruoc.getText().toString(), tgTruoc);
            }
        });
        tgSau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tgSau.getText().toString(), tgSau);
            }
        });
        btXeGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHistory();
            }
        });

        // Checking this button after all listeners are attached fires onCheckedChanged for the
        // "today" case, which performs the first load when the screen opens.
        RadioButton btNgay = findViewById(R.id.btNgay);
        btNgay.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Only the Home key is handled; it finishes the activity and then exits the process,
            // while every other key goes to the default handling.
            case KeyEvent.KEYCODE_HOME: {
                Log.d("TripHistoryActivity", " Home button pressed!");
                finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Parses strDate as dd/MM/yyyy to seed the dialog; empty text, or text for which
     * Utils.stringToDate returns null, falls back to today's date.
     */
    private void showDateDialog(String strDate, final TextView textView) {

        Date date = new Date();
        if(strDate != null && !strDate.isEmpty()) {
            date = Utils.stringToDate(strDate, "dd/MM/yyyy");
            if(date == null)
                date = new Date();
        }

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);

        // The listener writes into the shared calendar and formats it back to dd/MM/yyyy text; it
        // only changes the text view, so no history is loaded until getHistory runs.
        DatePickerDialog.OnDateSetListener datePickerListener
                = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int selectedYear,
                                  int selectedMonth, int selectedDay) {

                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                textView.setText(Utils.dateToString(calendar.getTime(), "dd/MM/yyyy"));
            }
        };

        // Calendar.MONTH and DatePickerDialog both count months from 0, so the month value is
        // passed through without adjusting it.
        int _year = calendar.get(Calendar.YEAR);
        int _month = calendar.get(Calendar.MONTH);
        int _day = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog d_dialog = new DatePickerDialog(
                HistoryActivity.this, datePickerListener, _year, _month, _day);
        d_dialog.setTitle("Chọn thời gian ");
        d_dialog.show();

    }

    /**
     * Packs the trip fields into a Bundle under their parameter names and starts
     * HistoryDetailActivity from the static application context.
     */
    public static void tranferItemHistoryData(int Id, String begin_addr, String end_addr, double lat_pickup,
                                              double lng_pickup, double money, double distance,String driverName, String taxiId, String begin_time,
                                              String end_time, double TicketMoney, boolean TiketIsPercent, int IdBangGiaTuyen, String Bs, String driverPhone, int HinhThucThanhToan, int LoaiCuoc, int PhuPhi) {
        Intent intentBundle = new Intent(context, HistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        // fill bundle with data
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
        // put bundle to intent
        intentBundle.putExtras(bundle);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it the platform throws when context.startActivity is called.
        intentBundle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentBundle);
    }

    /**
     * A click listener whose click handler only logs the current item count of the static
     * sectionAdapter.
     */
    private static class HistoryOnClickItem implements View.OnClickListener{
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
     * Validates the range held in the two text views, then requests the trips between them; the
     * list fields are reset first so the callback starts from empty collections.
     */
    private void getHistory() {

        listMyHistory = new ArrayList<>();
        arrayOfHistorySection = new ArrayList<>();
        hashMapHistory = new HashMap<String, List<HistoryDataModel>>();

        // The end date goes through Utils.adjustTime with 23, 59, 59 and the start date with 0, 0,
        // 0 before both are validated and sent.
        Date endDate = Utils.stringToDate(tgSau.getText().toString(), "dd/MM/yyyy");
        if(endDate != null ) {
            endDate = Utils.adjustTime(endDate, 23, 59, 59);
        }
        Date stateDate = Utils.stringToDate(tgTruoc.getText().toString(), "dd/MM/yyyy");
        if (stateDate != null)
            stateDate = Utils.adjustTime(stateDate, 0, 0, 0);

        // A placeholder label such as the custom option's "Bắt đầu" is expected to fail parsing,
        // so the user is asked to pick both dates and no request is made.
        if(stateDate == null || endDate == null) {
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn thời gian bắt đầu và thời gian kết thúc", Toast.LENGTH_LONG).show();
            return;
        }
        // A zero or negative span is rejected; for example, an end day earlier than the start day
        // gives a negative difference and stops here.
        if((endDate.getTime() - stateDate.getTime()) <= 0 ) {
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu", Toast.LENGTH_LONG).show();
            return;
        }
        // Spans longer than 2764800000 milliseconds are refused before any network call, so only
        // ranges within that limit reach the server.
        if((endDate.getTime() - stateDate.getTime()) > 2764800000L) {
            Toast.makeText(HistoryActivity.this, "Vui lòng chọn khoản thời gian không quá 7 ngày", Toast.LENGTH_LONG).show();
            return;
        }

        progressLoading(true);
        ApiDataService apiService = API.getAPIService();
        // Both dates are sent as yyyy-MM-dd'T'HH:mm:ss strings together with the token held in
        // MainActivity.mToken.
        Call<HistoryResponse> call = apiService.getHistorywithstar("B8FF", MainActivity.mToken
                , Utils.dateToString(stateDate, "yyyy-MM-dd'T'HH:mm:ss"), Utils.dateToString(endDate, "yyyy-MM-dd'T'HH:mm:ss")
                , "B8FF");
        call.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // The refresh spinner and progress view are stopped before any early return, so a
                // failed or empty response still leaves the screen idle.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressLoading(false);
                // An unsuccessful HTTP response, a null body or a status other than 1 returns
                // without touching the list, so the previous adapter stays on screen.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                HistoryResponse result = response.body();
                if(result == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    // One pass collects every trip and builds a list of distinct day headers,
                    // formatted dd/MM/yyyy from each trip's begin time.
                    for(int i = 0; i < result.getData().size(); i++) {
                        HistoryDataModel tThongBao = result.getData().get(i);

                        listMyHistory.add(tThongBao);
                        Date actDate = Utils.stringToDate(tThongBao.getBegin_time(), null);
                        String header = String.format(Locale.ENGLISH,"%s", Utils.dateToString(actDate, "dd/MM/yyyy"));

                        // The first trip clears the section list and seeds it at index 0; later
                        // trips add a section only when no existing title equals their header.
                        if (i == 0) {
                            arrayOfHistorySection.clear();
                            countElementThongBao = 0;

                            SectionDateModel sectionElement = new SectionDateModel(header, actDate);
                            arrayOfHistorySection.add(countElementThongBao, sectionElement);
                            Log.e("GetMyHistory", "****************ADD SECTION Section(ngay): " + header);
                        } else {
                            boolean exists = false;
                            for (SectionDateModel arr : arrayOfHistorySection) {
                                Log.d("GetThongBao", "Header: " + header + " có bằng: " + arr + " không?");
                                if (header.equals(arr.getTitle())) {
                                    exists = true;

                                    Log.e("GetThongBao", "KHÔNG THêm");
                                }
                                Log.e("GetThongBao", "Chốt element");
                            }
                            // A new day is inserted at the incremented counter, which equals the
                            // current list size, so sections are appended in first-seen order
                            // before sorting.
                            if (!exists) {
                                countElementThongBao++;

                                SectionDateModel sectionElement = new SectionDateModel(header, actDate);
                                arrayOfHistorySection.add(countElementThongBao, sectionElement);
                                Log.e("GetMyHistory", "****************ADD SECTION Section(ngay): " + header);
                            }
                        }
                    }

                    // Sorting by SectionDateModel's own comparison and then reversing puts the
                    // sections in the reverse of that natural order.
                    Collections.sort(arrayOfHistorySection);
                    Collections.reverse(arrayOfHistorySection);

                    if (arrayOfHistorySection != null && arrayOfHistorySection.size() > 0)
                        if (listMyHistory != null){
                            // For each day, trips are gathered whose display begin time contains
                            // that day's title. For example, three trips, two on day A and one on
                            // day B, give two sections mapping to lists of size 2 and 1.
                            for (int j = 0; j < arrayOfHistorySection.size(); j++) {//tung cai ngay
                                ArrayList<HistoryDataModel> tempDetail = new ArrayList<>();
                                for (HistoryDataModel arr: listMyHistory) {
                                    Log.e("GetMyHistory", "SSSSSSS: " + arr.getBegin_time() + " <<>>" + arrayOfHistorySection.get(j).getTitle());
                                    if(arr.getBegin_timeDisplay().contains(arrayOfHistorySection.get(j).getTitle())){
                                        tempDetail.add(arr);
                                        Log.d("GetThongBao", "Detail with size = " + tempDetail.size());

                                    }
                                }
                                hashMapHistory.put(arrayOfHistorySection.get(j).getTitle(), tempDetail);
                            }
                        }

                    // An empty data list on a status of 1 shows the no-history view instead of the
                    // list.
                    if (listMyHistory.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        llo_noHistory.setVisibility(View.GONE);

                        // A new sectioned adapter is built on each load, with one
                        // TripHistoryAdapter per day in the sorted section order, each given that
                        // day's list from the map.
                        sectionAdapter = new SectionedRecyclerViewAdapter();
                        for (int k = 0; k < arrayOfHistorySection.size(); k++) {
                            TripHistoryAdapter tripHistoryAdapter = new TripHistoryAdapter(arrayOfHistorySection.get(k).getTitle()
                                    , hashMapHistory.get(arrayOfHistorySection.get(k).getTitle())
                            ,
                                        new TripHistoryAdapter.TripHistoryCallback() {
                                            @Override
                                            public void onCallback(HistoryDataModel model) {
                                                // The tapped trip is sent as Gson JSON under the
                                                // "HistoryDataModel" key and launched through the
                                                // result launcher, so the detail screen can ask for
                                                // a reload.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("HistoryDataModel", new Gson().toJson(model));
                                                Intent intentBundle = new Intent(HistoryActivity.this, HistoryDetailActivity.class);
                                                intentBundle.putExtras(bundle);
                                                someActivityResultLauncher.launch(intentBundle);
                                            }
                                        }
                            );
                            sectionAdapter.addSection(tripHistoryAdapter);
                        }

                        recyclerView.setAdapter(sectionAdapter);

                    }else{
                        recyclerView.setVisibility(View.GONE);
                        llo_noHistory.setVisibility(View.VISIBLE);
                    }

                }

            }
            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                progressLoading(false);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.e(HistoryActivity.class.getSimpleName(),
                            "onActivityResult = "+result.getResultCode());
                    // Only result code 100 triggers a reload, which reuses the dates still shown
                    // in the two text views; any other code leaves the list unchanged.
                    if(result.getResultCode() == 100) {
                        result.getData();
                        getHistory();
                    }
                }
            });
}
