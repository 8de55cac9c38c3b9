/*
 * Loads a list of dated records from a web service for a chosen time range and shows them in a
 * RecyclerView grouped into one section per date. onCreate computes the begin and end strings for
 * the day, week, month and custom ranges. Each range choice passes them to layLichSuGiaoDich,
 * which fetches the list asynchronously and, on success, hands it to setUpView through the
 * listGiaoDich field. setUpView derives the date headers, fills the static hashMapLSGiaoDich with
 * each header's records and installs a new sectioned adapter.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.ThongTinGiaoDichAdapter;
import vn.garraren.taxi.thinhhung.models.vitaikhoan.ThongTinGiaoDichViTaiKhoanResponse;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class LichSuGiaoDichActivity extends AppCompatActivity {

    private static final String TAG = LichSuGiaoDichActivity.class.getSimpleName();
    private static RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private static SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Holds the most recent response list, reversed in place; setUpView reads it, so it must be
     * assigned before setUpView runs.
     */
    private List<ThongTinGiaoDichViTaiKhoanResponse> listGiaoDich = new ArrayList<>();

    private TextView tgTruoc;
    private TextView tgSau;
    private Button btXeGiaoDich;
    View vgChonTgShowGiaodich;

    /**
     * Keyed by date header and shared statically; put only overwrites keys seen in the current
     * load, so entries from earlier loads stay in the map, but setUpView reads only the current
     * headers.
     */
    public static HashMap<String,List<ThongTinGiaoDichViTaiKhoanResponse>> hashMapLSGiaoDich = new HashMap<>();
    List<String> headerNgaySection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lich_su_giao_dich);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_giaodich);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        vgChonTgShowGiaodich = findViewById(R.id.view_chon_tg_show);
        // The custom-range panel stays hidden until the "other" segment is checked.
        vgChonTgShowGiaodich.setVisibility(View.GONE);
        tgTruoc = (TextView) findViewById(R.id.tv_truoc);
        tgSau = (TextView) findViewById(R.id.tv_sau);
        btXeGiaoDich = (Button) findViewById(R.id.bt_xem_ls_giaodich);

        // All range calendars use a fixed UTC+7 offset, so the day, week and month strings do not
        // depend on the device time zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));

        Calendar cal1Ngay = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        // Adding zero days leaves today's date, so the day range begins at today's date with no
        // time part.
        cal1Ngay.add(Calendar.DATE, 0);
        Date before1ngay = cal1Ngay.getTime();

        Calendar cal1Tuan = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        cal1Tuan.add(Calendar.DATE, -7);
        Date before1Tuan = cal1Tuan.getTime();

        Calendar cal1Thang = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        cal1Thang.add(Calendar.DATE, -30);
        Date before1Thang = cal1Thang.getTime();

        Date currentLocalTime = cal.getTime();

        DateFormat dateForBeforeTime = new SimpleDateFormat("yyyy-MM-dd");
        // The current time keeps its time of day and is the end value for the day, week and month
        // ranges, while the begin values carry only a date.
        DateFormat dateForCurrent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String currentTime, tNgay, tTuan, tThang;
        dateForBeforeTime.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));
        dateForCurrent.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));

        currentTime = dateForCurrent.format(currentLocalTime);
        currentTime.replace(" ", "%20");

        tNgay = dateForBeforeTime.format(before1ngay);
        tTuan = dateForBeforeTime.format(before1Tuan);
        tThang = dateForBeforeTime.format(before1Thang);
        // The day range is loaded once on start, before any segment is touched.
        layLichSuGiaoDich(tNgay, currentTime);

        // This formatter and formatForDateOther2 set no time zone, so the shown dates and the
        // custom-range defaults follow the device zone, not UTC+7.
        DateFormat formatForDateOther = new SimpleDateFormat("dd/MM/yyyy");
        String tOther = formatForDateOther.format(currentLocalTime);
        tgTruoc.setText(tOther);
        tgSau.setText(tOther);

        DateFormat formatForDateOther2 = new SimpleDateFormat("yyyy-MM-dd");
        String _tOther = formatForDateOther2.format(currentLocalTime);

        // Defaults make the custom range cover today if the user presses the view button without
        // picking dates: begin is today and end is tomorrow.
        tOther1 = _tOther;
        // the end date is sent as the following day, as the picker does
        Calendar calNgaySau = Calendar.getInstance();
        calNgaySau.add(Calendar.DATE, 1);
        tOther2 = formatForDateOther2.format(calNgaySau.getTime());

        Log.d(TAG, "Result: " + tTuan);
        Log.d(TAG, "Result: " + currentTime);

        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.get(Calendar.HOUR_OF_DAY);
        mcurrentTime.get(Calendar.MINUTE);

        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        tgTruoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBefore tells the shared picker's callback which of the two fields to update.
                isBefore = true;
                mDatePicker.show();
            }
        });
        tgSau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBefore = false;
                mDatePicker.show();
            }
        });

        // The picker is built after the click listeners are set, but those only run on a later
        // click, so mDatePicker is assigned by then.
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so month index 0 is shown and sent as 1.
                int thang = month + 1;

                if (isBefore) {
                    Log.d(TAG, "Chọn: " + year + "" + month + "" + day + "" + datePicker.getMonth() + "" + 1);
                    tgTruoc.setText(day + "/" + thang + "/" + year);
                    // The parts are joined without zero padding, so day 5 of month index 2 gives a
                    // month of 3 and a day of 5 with single digits, unlike the padded defaults.
                    tOther1 = year + "-" + thang + "-" + day;
                }
                else {
                    tgSau.setText(day + "/" + thang + "/" + year);
                    // the end date is sent as the following day
                    Calendar ngaySau = Calendar.getInstance();
                    // Calendar is lenient by default, so day + 1 past a month's end rolls over:
                    // day 31 of month index 0 becomes day 1 of month index 1.
                    ngaySau.set(year, month, day + 1);
                    tOther2 = ngaySau.get(Calendar.YEAR) + "-" + (ngaySau.get(Calendar.MONTH) + 1) + "-" + ngaySau.get(Calendar.DAY_OF_MONTH);
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.setTitle("Chọn thời gian ");


        SegmentedGroup segmented = (SegmentedGroup) findViewById(R.id.segment);
        segmented.setTintColor(Color.DKGRAY);
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Clears the previous response list before a new load; the shown adapter keeps its
                // sections until setUpView replaces it.
                listGiaoDich.clear();
                vgChonTgShowGiaodich.setVisibility(View.GONE);
                recyclerView.requestLayout();
                switch (i) {
                    case R.id.btNgay:
                        layLichSuGiaoDich(tNgay, currentTime);
                        break;
                    case R.id.btTuan:
                        layLichSuGiaoDich(tTuan, currentTime);
                        break;
                    case R.id.btThang:
                        layLichSuGiaoDich(tThang, currentTime);
                        break;
                    case R.id.btKhac:
                        // The custom range fetches nothing here; loading waits for the view
                        // button, which uses tOther1 and tOther2.
                        vgChonTgShowGiaodich.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });
        btXeGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "Result: " + tOther1);
                Log.d(TAG, "Result: " + tOther2);
                layLichSuGiaoDich(tOther1, tOther2);

            }
        });
    }


    /**
     * Begin and end strings of the custom range, set to defaults in onCreate and rewritten by the
     * date picker.
     */
    String tOther1 = null;
    String tOther2 = null;
    private boolean isBefore = false;
    DatePickerDialog mDatePicker;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Each call sends begin and end as query parameters together with the token from MainActivity;
     * results arrive on the listener, so this returns before any data is shown.
     */
    public void layLichSuGiaoDich(String tThaiBefore, String tThaiEnd) {

        // A new client with 10-second connect, read and write timeouts is built on every call.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        ANRequest androidNetworking =
                AndroidNetworking.get("https://dh.taxi.example/auth/laythongtingiaodich")
                        .addHeaders("token", MainActivity.mToken)
                        .addHeaders("Content-Type", "application/json")
                        .addQueryParameter("begin", tThaiBefore)
                        .addQueryParameter("end", tThaiEnd)
                        .addQueryParameter("companyId", "B8FF")
                        .setTag("test")
                        .setPriority(Priority.LOW)
                        .setOkHttpClient(okHttpClient)
                        .build()
                        .setAnalyticsListener(new AnalyticsListener() {
                            @Override
                            public void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                                Log.d(TAG, " timeTakenInMillis : " + timeTakenInMillis);
                                Log.d(TAG, " bytesSent : " + bytesSent);
                                Log.d(TAG, " bytesReceived : " + bytesReceived);
                                Log.d(TAG, " isFromCache : " + isFromCache);
                            }
                        });

        androidNetworking.getAsObjectList(ThongTinGiaoDichViTaiKhoanResponse.class, new ParsedRequestListener<List<ThongTinGiaoDichViTaiKhoanResponse>>() {
            @Override
            public void onResponse(List<ThongTinGiaoDichViTaiKhoanResponse> listArray) {
                listGiaoDich = listArray;
                // Sorting uses the response type's natural order and reversing flips it, so the
                // list ends up in the reverse of that order before grouping.
                Collections.sort(listGiaoDich);
                Collections.reverse(listGiaoDich);
                for (ThongTinGiaoDichViTaiKhoanResponse itemGiaoDich : listGiaoDich) {
                    Log.d(TAG, "@@@@@@@@@@@@@@@@@ TEST @@@@@@@@@@@@@@@@@@ ");
                    Log.d(TAG, "(Ngày - Giờ): " + itemGiaoDich.getTimeUpdate());

                }

                // setUpView reads listGiaoDich, so it runs only after the field holds the new
                // list.
                setUpView();

            }

            @Override
            public void onError(ANError anError) {

                // On failure only a log line is written; the previous sections remain on screen.
                Log.d(TAG, " ERROR ");
            }
        });

    }

    /**
     * Builds one section per date header; with an empty list no headers are made and an adapter
     * with no sections replaces the old one, leaving the list blank.
     */
    private void setUpView() {
        int numberHeader = 0;
        String headerSS = "GARRAREN";
        headerNgaySection.clear();
        // one header per distinct date (the part before "T")
        for (int i = 0; i < listGiaoDich.size(); i++) {
            // On the first pass the header becomes the first item's text before "T"; a value
            // without "T" is used whole.
            if (numberHeader == 0) {
                headerSS = listGiaoDich.get(0).getTimeUpdate();
                if (headerSS.contains("T")) {
                    headerSS = headerSS.split("T")[0];
                }
                headerNgaySection.add(headerSS);
                numberHeader += 1;
            }
            // A new header starts only when an item's text no longer contains the current header,
            // so runs of same-date items share one header; this relies on the list order grouping
            // equal dates together.
            if (!listGiaoDich.get(i).getTimeUpdate().contains(headerSS)) {
                headerNgaySection.add(listGiaoDich.get(i).getTimeUpdate().split("T")[0]);
                numberHeader += 1;
                headerSS = listGiaoDich.get(i).getTimeUpdate().split("T")[0];
            }
        }

        Log.d(TAG, "Số lượng Header " + headerNgaySection.size());
        if (headerNgaySection == null
                || headerNgaySection.size() <= 0) {
//            không có header nào
        } else {
            if (listGiaoDich != null) {

                for (int i = 0; i < headerNgaySection.size(); i++) {
                    ArrayList<ThongTinGiaoDichViTaiKhoanResponse> tempDetail = new ArrayList<>();
                    for (ThongTinGiaoDichViTaiKhoanResponse item : listGiaoDich) {
                        // Matching is by substring, so each section gets every item whose
                        // timeUpdate contains that header, wherever it sits in the list.
                        if (item.getTimeUpdate().contains(headerNgaySection.get(i))) {
                            tempDetail.add(item);
                            Log.d(TAG, "Add item for Header " + i + " : " + item.getId());
                        }
                    }
                    hashMapLSGiaoDich.put(headerNgaySection.get(i), tempDetail);
                }
            }
        }

        // A fresh adapter is made on each load, with sections added in header order.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        for (int i = 0; i < headerNgaySection.size(); i++) {
            ThongTinGiaoDichAdapter temp =
                    new ThongTinGiaoDichAdapter(headerNgaySection.get(i),
                            hashMapLSGiaoDich.get(headerNgaySection.get(i)));
            sectionAdapter.addSection(temp);
        }
        recyclerView.setAdapter(sectionAdapter);

    }
}
