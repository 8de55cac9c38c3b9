/*
 * Shows the account's transaction history grouped into per-day sections, for today, the last 7
 * days, the last 30 days or a custom date range. onCreate computes the range bounds in GMT+7,
 * loads today's history at once, and wires a segmented control and a date picker whose choices all
 * end in layLichSuGiaoDich. That method requests the list over HTTP, sorts it and calls setUpView.
 * setUpView derives day headers from each item's timestamp, groups the items under them in the
 * static map and installs a new sectioned adapter. Results reach the screen only through
 * setUpView, so every new range rebuilds the whole adapter.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.app.DatePickerDialog;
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
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.adapter.ThongTinGiaoDichAdapter;
import vn.garraren.taxi.thinhhung.models.vitaikhoan.ThongTinGiaoDichViTaiKhoanResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class LichSuGiaoDichActivity extends AppCompatActivity {

    // RecycleView
    private static final String TAG = LichSuGiaoDichActivity.class.getSimpleName();
    private static RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    //RecycleView Section
    private static SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Each response replaces this list wholesale rather than refilling it in place.
     */
    private List<ThongTinGiaoDichViTaiKhoanResponse> listGiaoDich = new ArrayList<>();
    /**
     * Day strings, the timestamp part before "T", in the order the sections are shown.
     */
    List<String> headerNgaySection = new ArrayList<>();
    /**
     * Maps a day string to its transactions; each fetch overwrites entries for its own days but
     * never removes older ones.
     */
    public static HashMap<String, List<ThongTinGiaoDichViTaiKhoanResponse>> hashMapLSGiaoDich = new HashMap<>();

    // Chọn ngày
    DatePickerDialog mDatePicker;
    private TextView tgTruoc,tgSau;
    private Button btXeGiaoDich;
    View vgChonTgShowGiaodich;
    /**
     * Set by whichever date label was tapped, so the shared picker knows whether to write the
     * start or the end of the custom range.
     */
    private boolean isBefore = false;
    /**
     * Start and end bounds sent for the custom range shown under btKhac; the date picker fills
     * them.
     */
    String tOther1 = null;
    String tOther2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lich_su_giao_dich);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_giaodich);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Show layout chọn thời gian show giao dich
        vgChonTgShowGiaodich = findViewById(R.id.view_chon_tg_show);
        vgChonTgShowGiaodich.setVisibility(View.GONE);
        tgTruoc = (TextView) findViewById(R.id.tv_truoc);
        tgSau = (TextView) findViewById(R.id.tv_sau);

        btXeGiaoDich = (Button) findViewById(R.id.bt_xem_ls_giaodich);
        // Lấy thời gian ở múi giờ GMT+7
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));

        Calendar cal1Ngay = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        // Adding 0 days keeps today, so the day range starts at today's date, while the week and
        // month starts go back 7 and 30 days.
        cal1Ngay.add(Calendar.DATE,0);
        Date before1ngay = cal1Ngay.getTime();
        Calendar cal1Tuan = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        cal1Tuan.add(Calendar.DATE,-7);
        Date before1Tuan = cal1Tuan.getTime();
        Calendar cal1Thang = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        cal1Thang.add(Calendar.DATE,-30);
        Date before1Thang = cal1Thang.getTime();

        Date currentLocalTime = cal.getTime();
        // Range starts carry only yyyy-MM-dd, while the end carries the current date and time.
        DateFormat dateForBeforeTime = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateForCurrent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        dateForBeforeTime.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));
        dateForCurrent.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));

        String tCurrent = dateForCurrent.format(currentLocalTime);
        tCurrent.replace(" ","%20");
        String tNgay = dateForBeforeTime.format(before1ngay);
        String tTuan = dateForBeforeTime.format(before1Tuan);
        String tThang = dateForBeforeTime.format(before1Thang);

        // Today's range is fetched immediately, before any segment is touched.
        layLichSuGiaoDich(tNgay,tCurrent);

        DateFormat formatForDateOther = new SimpleDateFormat("dd/MM/yyyy");
        String tOther = formatForDateOther.format(currentLocalTime);
        tgTruoc.setText(tOther);
        tgSau.setText(tOther);

        // Both custom bounds default to today, formatted in the device time zone because no zone
        // is set on this formatter, unlike the GMT+7 formatters above.
        DateFormat formatForDateOther2 = new SimpleDateFormat("yyyy-MM-dd");
        String _tOther = formatForDateOther2.format(currentLocalTime);
        tOther1 = _tOther;
        tOther2 = _tOther;
        Log.d(TAG, "Result: " +tTuan);
        Log.d(TAG, "Result: " +tCurrent);

        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.get(Calendar.HOUR_OF_DAY);
        mcurrentTime.get(Calendar.MINUTE);

        // The picker opens on the device's current date in its default time zone.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        tgTruoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBefore = true;
                mDatePicker.show();
            }
        });

        tgSau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBefore = false;
                mDatePicker.show();
            }
        });
        // These copies are used inside the listener below, so the preset bounds are fixed when the
        // screen is created and do not move forward while it stays open.
        final String finalTCurrent = tCurrent;
        final String finalTNgay = tNgay;
        final String finalTuan = tTuan;
        final String finalTThang = tThang;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The picker's month is zero-based, hence the +1. Values are not zero-padded, so
                // month 3 and day 5 give "-3-5" in tOther1.
                int thang = i1+1;
                int ngay = i2;

                if (isBefore){
                    Log.d(TAG, "Chọn: " + i + i1 + i2 + datePicker.getMonth() + "1");
                    tgTruoc.setText(i2+"/"+thang+"/"+i);
                    tOther1 = i+"-"+thang+"-"+i2;
                } else {
                    // Ngày kết thúc lấy sang ngày kế tiếp
                    int _ngay = ngay+1;
                    tgSau.setText(i2+"/"+thang+"/"+i);
                    // GregorianCalendar is lenient by default, so day 31 + 1 in a 31-day month
                    // rolls over to day 1 of the next month, and across the year in December.
                    Calendar ngayKeTiep = new GregorianCalendar(i, i1, _ngay);
                    tOther2 = ngayKeTiep.get(Calendar.YEAR)+"-"+(ngayKeTiep.get(Calendar.MONTH)+1)+"-"+ngayKeTiep.get(Calendar.DAY_OF_MONTH);
                }
            };
        },mYear, mMonth, mDay);
        mDatePicker.setTitle("Chọn thời gian ");

        SegmentedGroup segmented = (SegmentedGroup) findViewById(R.id.segment);
        segmented.setTintColor(0xFF444444);
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // Switching tabs hides the custom-range panel and fetches the preset range. btKhac
                // only shows the panel, and its fetch waits for btXeGiaoDich.
                listGiaoDich.clear();
                vgChonTgShowGiaodich.setVisibility(View.GONE);
                recyclerView.requestLayout();
                switch (checkId){
                    case R.id.btNgay:
                        layLichSuGiaoDich(finalTNgay, finalTCurrent);
                        break;
                    case R.id.btTuan:
                        layLichSuGiaoDich(finalTuan, finalTCurrent);
                        break;
                    case R.id.btThang:
                        layLichSuGiaoDich(finalTThang, finalTCurrent);
                        break;
                    case R.id.btKhac:

                        vgChonTgShowGiaodich.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        btXeGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Result: " +tOther1);
                Log.d(TAG, "Result: " +tOther2);

                // Uses whatever bounds the picker last set, or today for both if it was never
                // used.
                layLichSuGiaoDich(tOther1,tOther2);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
            {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void layLichSuGiaoDich(String t1, String t2) {
        // A new client with 10-second connect, read and write timeouts is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // The token from MainActivity goes in a "token" header, and begin and end carry the range
        // strings as query parameters.
        AndroidNetworking.get("https://dispatch.example/auth/laythongtingiaodich")
                .addHeaders("token",MainActivity.mToken)
                .addHeaders("Content-Type", "application/json")
                .addQueryParameter("begin", t1)
                .addQueryParameter("end",t2)
                .addQueryParameter("companyId","5A41")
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
                })
                .getAsObjectList(ThongTinGiaoDichViTaiKhoanResponse.class, new ParsedRequestListener<List<ThongTinGiaoDichViTaiKhoanResponse>>() {
                    @Override
                    public void onResponse(List<ThongTinGiaoDichViTaiKhoanResponse> response) {
                        // Sorting relies on the response class's own ordering; reversing
                        // afterwards puts the last item of that order first.
                        listGiaoDich = response;

                        // Sắp xếp giao dịch mới nhất lên đầu
                        Collections.sort(listGiaoDich);
                        Collections.reverse(listGiaoDich);

                        for (ThongTinGiaoDichViTaiKhoanResponse itemGiaoDich : listGiaoDich){
                            Log.d(TAG, "@@@@@@@@@@@@@@@@@ TEST @@@@@@@@@@@@@@@@@@ ");
                            Log.d(TAG, "(Ngày - Giờ): " +itemGiaoDich.getTimeUpdate());
                        }
                        // On success, the sections are rebuilt from the new list. onError only
                        // logs, so the screen keeps its previous sections.
                        setUpView();
                    }
                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        Log.d(TAG, " ERROR ");
                    }
                });
    }

    private void setUpView() {
        String headerSS = "HEADER";
        int numberHeader = 0;
        this.headerNgaySection.clear();
        // Mỗi ngày khác nhau (phần trước chữ "T") là một header
        for (int i = 0; i < listGiaoDich.size(); i++){
            // The first pass seeds headerSS from the first item, taking the whole string when it
            // has no "T".
            if (numberHeader == 0){
                headerSS = listGiaoDich.get(0).getTimeUpdate();
                if (headerSS.contains("T")) headerSS = headerSS.split("T")[0];
                headerNgaySection.add(headerSS);
                numberHeader++;
            }
            // Each item is compared only against the latest header, so same-day items must be
            // adjacent to share one. For example, days D1, D1, D2 in that order give the headers
            // [D1, D2].
            if (!listGiaoDich.get(i).getTimeUpdate().contains(headerSS)){
                headerNgaySection.add(listGiaoDich.get(i).getTimeUpdate().split("T")[0]);
                numberHeader++;
                headerSS = listGiaoDich.get(i).getTimeUpdate().split("T")[0];
            }
        }
        // số lượng header
        Log.d(TAG, "Số lượng Header " + headerNgaySection.size());

        if  (headerNgaySection != null && headerNgaySection.size()>0){
            if (listGiaoDich != null){
                // put item in list to item key
                for (int i = 0; i< headerNgaySection.size(); i++){
                    // Mỗi vòng lặp sẽ tạo ra một listtempDetail để add vào HashMap
                    ArrayList<ThongTinGiaoDichViTaiKhoanResponse> tempDetail = new ArrayList<>();
                    for(ThongTinGiaoDichViTaiKhoanResponse arr : listGiaoDich) {
                        // Matching by contains puts every item whose timestamp includes the day
                        // string under that header, so in the example above D1 gets 2 items and D2
                        // gets 1.
                        if (arr.getTimeUpdate().contains(headerNgaySection.get(i))){
                            tempDetail.add(arr);
                            Log.d(TAG, "Add item for Header " + i + " : " + arr.getId());
                        }
                    }
                    hashMapLSGiaoDich.put(headerNgaySection.get(i), tempDetail);
                }
            }
        }
        // An empty response yields no headers, so an adapter with no sections replaces the old one
        // and the list shows empty.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        for (int i = 0; i < headerNgaySection.size(); i++){
            // Adds one section per header, in header order, each fed the list stored for that day.
            ThongTinGiaoDichAdapter section = new ThongTinGiaoDichAdapter(headerNgaySection.get(i), hashMapLSGiaoDich.get(headerNgaySection.get(i)));
            sectionAdapter.addSection(section);
        }
        recyclerView.setAdapter(sectionAdapter);
    }
}
