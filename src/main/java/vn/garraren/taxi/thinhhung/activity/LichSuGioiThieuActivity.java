/*
 * Shows a customer's referral history, fetched from a server and grouped into day sections in a
 * RecyclerView. onCreate wires two date labels to one shared DatePickerDialog, and sets up an
 * "All"/"Other" segmented selector and a view button. Choosing All, or pressing the button, calls
 * layLichSuGioiThieu's loader layLichSuGiaoDich. The loader checks the range, sends a GET request
 * with the date bounds and the code from the launching intent, and hands the reply list, or an
 * empty list on error, to setUpView. setUpView derives day headers from each item's createTime,
 * fills the static header-to-items map and attaches a fresh sectioned adapter.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import vn.garraren.taxi.thinhhung.adapter.LichSuGioiThieuAdapter;
import vn.garraren.taxi.thinhhung.config.Config;
import vn.garraren.taxi.thinhhung.models.LichSuGioiThieu;
import vn.garraren.taxi.thinhhung.network.Utils;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Purpose: Show the History of introduction action for customer
 */
public class LichSuGioiThieuActivity extends BaseActivity {
    private static final String TAG = LichSuGiaoDichActivity.class.getSimpleName();

    /**
     * Static, so the view and adapter are held at class level and refer to whichever instance
     * assigned them last.
     */
    private static RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private static SectionedRecyclerViewAdapter sectionAdapter;
    private RadioButton radioButtonAll;
    private RadioButton radioButtonOther;
    private Button btXeGiaoDich;
    private TextView tgTruoc;
    private TextView tgSau;
    /**
     * Set from the "userphone" extra; it stays null when the intent carries no extras, and becomes
     * the string "null" when extras exist without that key. It is sent as the Code query
     * parameter.
     */
    private String code;
    View vgChonTgShowGiaodich;

    private List<LichSuGioiThieu> listGioiThieu = new ArrayList<>();
    /**
     * Keys are day header strings and values the items of that day. Entries are only put, never
     * removed, but setUpView reads back just the keys in the current headerNgaySection.
     */
    public static HashMap<String, List<LichSuGioiThieu>> hashMapLSGiaoDich = new HashMap<>();
    List<String> headerNgaySection = new ArrayList<>();
    TextView txtTotal;
    /**
     * Tells the shared date picker which label to write. The two label click listeners set it just
     * before showing the dialog.
     */
    private boolean isBefore = false;
    DatePickerDialog mDatePicker;
    /**
     * In the shown code these are only read by the log calls in the view button listener.
     */
    String tOther1 = null;
    String tOther2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lich_su_gioi_thieu);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get the user's phone from the extras
        Intent intentEtras = getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        if (extrasBundle != null && !extrasBundle.isEmpty()) {
            code = extrasBundle.getString("userphone", "null");
        }

        // Setup RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_giaodich);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The range selector starts hidden and becomes visible only when the Other segment is
        // checked.
        vgChonTgShowGiaodich = findViewById(R.id.view_chon_tg_show);
        vgChonTgShowGiaodich.setVisibility(View.GONE);
        tgTruoc = (TextView) findViewById(R.id.tv_truoc);
        tgSau = (TextView) findViewById(R.id.tv_sau);
        btXeGiaoDich = (Button) findViewById(R.id.bt_xem_ls_giaodich);
        txtTotal = (TextView) findViewById(R.id.txtTotal);


        // Both labels start at today's date, formatted in GMT+7 as dd/MM/yyyy, so the initial
        // range is a single day.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        Date currentLocalTime = cal.getTime();
        DateFormat formatForDateOther = new SimpleDateFormat("dd/MM/yyyy");
        String tOther = formatForDateOther.format(currentLocalTime);
        tgTruoc.setText(tOther);
        tgSau.setText(tOther);

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // mDatePicker is assigned further down in onCreate. This works because a click can only
        // arrive after onCreate has finished.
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
        // Date Select Listener.
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                // DatePicker months are zero-based, so month index 2 becomes 3 in the label. Day
                // and month are written without zero padding and are parsed back later with the
                // dd/MM/yyyy pattern.
                int nMonth = month + 1;
                int nDay = day;
                if (isBefore) {
                    Log.d(TAG, "Chọn: " + year + month + day + datepicker.getMonth() + "1");
                    tgTruoc.setText(day+"/"+nMonth+"/"+year);
                } else {
                    nDay = nDay + 1;
                    tgSau.setText(day+"/"+nMonth+"/"+year);

                }

            }
        }, mYear, mMonth, mDay);

        mDatePicker.setTitle("Chọn thời gian ");

        //radiobutton
        SegmentedGroup sgHome = (SegmentedGroup) findViewById(R.id.segment);
        sgHome.setTintColor(Color.DKGRAY);
        // Any segment change clears the list and hides the range selector. All reloads at once,
        // while Other only reveals the range selector and waits for the view button.
        sgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                listGioiThieu.clear();
                vgChonTgShowGiaodich.setVisibility(View.GONE);
                recyclerView.requestLayout();
                switch (i) {
                    case R.id.btAll:{
                        layLichSuGiaoDich();
                        break;
                    }
                    case R.id.btKhac:{
                        vgChonTgShowGiaodich.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });

        radioButtonAll = (RadioButton) findViewById(R.id.btAll);
        // The checked-change listener is already registered, so checking btAll here can fire it
        // and start the first load if btAll was not checked yet.
        radioButtonAll.setChecked(true);
        radioButtonOther = (RadioButton) findViewById(R.id.btKhac);
        radioButtonOther.setChecked(false);

        // Load the history for the chosen time range.
        btXeGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "Result: " + tOther1);
                Log.d(TAG, "Result: " + tOther2);
                layLichSuGiaoDich();
            }
        });
    }

    /**
     * The action bar up arrow enabled in onCreate simply closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *  Loads the introduction history for the chosen time range; IsAllTime follows the "All" button.
     */

    public void layLichSuGiaoDich() {
        // Check the time before send.
        if (endTime().compareTo(beginTime()) < 0) {
            // Both dates are parsed from the labels. Equal dates pass this check and give a
            // one-day range.
            Toast.makeText(this, "Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu", Toast.LENGTH_LONG).show();
            return;
        }

        // The day-only dates are widened to whole days: the start at 00:00:00 and the end at
        // 23:59:59, so a same-day range covers that full day.
        String beginTimeParameter = Utils.dateToString(beginTime(), "yyyy-MM-dd") + " 00:00:00";
        String endTimeParameter = Utils.dateToString(endTime(), "yyyy-MM-dd") + " 23:59:59";

        // The loading indicator is switched off again in both onResponse and onError.
        progressLoading(true);
        SegmentedGroup sgHome = (SegmentedGroup) findViewById(R.id.segment);

        // A new client with 10-second connect, read and write timeouts is built on each load.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        // Use the configured URL when one is set.
        String url = "https://dh.taxi-service.example/book/GetLogGioiThieu";
        // A non-empty Config.urlLayLichSuGioiThieu replaces the built-in endpoint.
        if (Config.urlLayLichSuGioiThieu != null && !Config.urlLayLichSuGioiThieu.isEmpty()) {
            url = Config.urlLayLichSuGioiThieu;
        }

        // IsAllTime carries the state of the All button, so the server always receives the label
        // dates as well and decides from this flag whether to use them. The token header comes
        // from MainActivity's static mToken.
        ANRequest getrequestdemo = AndroidNetworking.get(url)
                .addHeaders("token", MainActivity.mToken)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("companyId", "B8FF")
                .addQueryParameter("StartTime", beginTimeParameter)
                .addQueryParameter("EndTime", endTimeParameter)
                .addQueryParameter("Phone", "")
                .addQueryParameter("EndTime", endTimeParameter)
                .addQueryParameter("IsAllTime", String.valueOf(radioButtonAll.isChecked()))
                .addQueryParameter("Code",code)
                .setTag("test")
                .setPriority(Priority.LOW)
                .setOkHttpClient(okHttpClient)
                .build()
                .setAnalyticsListener(new AnalyticsListener() {
                    @Override
                    public void onReceived(long timeTakenInMillis, long bytesSent,
                                           long bytesReceived, boolean isFromCache) {
                        Log.d(TAG, " timeTakenInMillis : " + timeTakenInMillis);
                        Log.d(TAG, " bytesSent : " + bytesSent);
                        Log.d(TAG, " bytesReceived : " + bytesReceived);
                        Log.d(TAG, " isFromCache : " + isFromCache);
                    }
                });

        getrequestdemo.getAsObjectList(LichSuGioiThieu.class, new ParsedRequestListener<List<LichSuGioiThieu>>() {
            @Override
            public void onResponse(List<LichSuGioiThieu> response) {
                progressLoading(false);
                listGioiThieu = response;

                // Sorting uses LichSuGioiThieu's natural ordering, and the reverse turns it into
                // descending order. setUpView's header loop relies on items of the same day being
                // adjacent.
                Collections.sort(listGioiThieu);
                Collections.reverse(listGioiThieu);

                for (LichSuGioiThieu itemGiaoDich : listGioiThieu) {
                    Log.d(TAG, "@@@@@@@@@@@@@@@@@ TEST @@@@@@@@@@@@@@@@@@ ");
                    Log.d(TAG, "(Ngày - Giờ): " + itemGiaoDich.getCreateTime());
                }
                setUpView();
            }

            @Override
            public void onError(ANError anError) {
                progressLoading(false);
                Toast.makeText(LichSuGioiThieuActivity.this, "Đã có lỗi xả ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
                // On failure the list is replaced with an empty one, so setUpView hides the list
                // and the total and shows the nothing-found text.
                listGioiThieu = new ArrayList<>();

                Collections.sort(listGioiThieu);
                Collections.reverse(listGioiThieu);

                setUpView();
                Log.d(TAG, " ERROR ");

            }
        });

    }

    /**
     * Falls back to the current date when the label text cannot be parsed, so callers never get
     * null.
     */
    private Date beginTime() {
        String dateString = tgTruoc.getText().toString();
        Date date = Utils.stringToDate(dateString, "dd/MM/yyyy");

        if (date != null){
            return date;
        }
        return new Date();
    }

    /**
     * Same fallback as beginTime, applied to the end label.
     */
    private Date endTime() {
        String dateString = tgSau.getText().toString();
        Date date = Utils.stringToDate(dateString, "dd/MM/yyyy");
        if (date != null){
            return date;
        } else {
            return new Date();
        }
    }

    /**
     *  This function is to set up view for this activity
     */
    private void setUpView() {
        // Only used to detect the first iteration, which seeds the first header.
        int numberHeader = 0;

        // A non-empty list shows the total count and the RecyclerView. An empty one shows only the
        // nothing-found text.
        if (listGioiThieu.size() > 0) {
            txtTotal.setVisibility(View.VISIBLE);
            String html = "Bạn đã giới thiệu " + listGioiThieu.size() + " lần";
            findViewById(R.id.txtNothing).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            txtTotal.setText(html);
        } else {
            txtTotal.setVisibility(View.GONE);
            findViewById(R.id.txtNothing).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Placeholder that the first loop iteration overwrites. With an empty list the loop never
        // runs and no header is added.
        String headerDate = "GARRAREN";
        headerNgaySection.clear();

        // This for loop to get Header list
        for (int i = 0; i < listGioiThieu.size(); i++) {
            // get the first header is first date in list.
            if (numberHeader == 0) {
                // createTime is split at "T" and only the part before it is kept, so a value of
                // the form dayTtime yields day as the header.
                headerDate = listGioiThieu.get(0).getCreateTime();
                if (headerDate.contains("T")) {
                    headerDate = headerDate.split("T")[0];
                }
                headerNgaySection.add(headerDate);
                numberHeader++;
            }

            // A new header starts whenever an item's createTime no longer contains the current
            // header. For example, after sorting, three items on day A followed by two on day B
            // produce headers A and B.
            if (!listGioiThieu.get(i).getCreateTime().contains(headerDate)) {
                headerNgaySection.add(listGioiThieu.get(i).getCreateTime().split("T")[0]);
                numberHeader++;

                headerDate = listGioiThieu.get(i).getCreateTime().split("T")[0];
            }

        }
        Log.d(TAG, "Số lượng Header " + headerNgaySection.size());
        // For loop to add item for Header.
        if (headerNgaySection != null && headerNgaySection.size() > 0 && listGioiThieu != null) {
            // Each header collects every item whose createTime contains it, which scans the whole
            // list once per header.
            for (int j = 0; j < headerNgaySection.size(); j++) {
                ArrayList<LichSuGioiThieu> tempDetail = new ArrayList<>();
                for (LichSuGioiThieu arr : listGioiThieu) {
                    // In this Header, add all the correct item.
                    if (arr.getCreateTime().contains(headerNgaySection.get(j))) {
                        tempDetail.add(arr);
                        Log.d(TAG, "Add item for Header " + j + " : " + arr.getId());
                    }
                }
                // Put replaces any list stored under the same day by an earlier load.
                hashMapLSGiaoDich.put(headerNgaySection.get(j), tempDetail);
            }
        }

        // A new adapter is built on every call, with one LichSuGioiThieuAdapter section per header
        // in header order, and it replaces the RecyclerView's previous adapter.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        for (int z = 0; z< headerNgaySection.size(); z++) {
            LichSuGioiThieuAdapter section = new LichSuGioiThieuAdapter(headerNgaySection.get(z), hashMapLSGiaoDich.get(headerNgaySection.get(z)));
            sectionAdapter.addSection(section);
        }
        // attach the sectioned adapter
        recyclerView.setAdapter(sectionAdapter);
    }

}
