/*
 * Fetches the user's referral history from a server and shows it in a RecyclerView, grouped into
 * one section per day. onCreate sets both date fields to today's date in GMT+7 and wires the
 * segmented control. Choosing "all" fetches at once, while the other option reveals a date range
 * with a button that fetches. layLichSuGiaoDich checks the range, sends a GET request and, on
 * reply or error, replaces listGioiThieu and calls setUpView. setUpView splits the list into date
 * headers, fills the shared static map hashMapLSGiaoDich (keyed by header) and builds a new
 * sectioned adapter from it.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.BaseActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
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
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.adapter.LichSuGioiThieuAdapter;
import vn.garraren.taxi.thinhhung.config.Config;
import com.quaronix.taxi.quocte.models.LichSuGioiThieu;
import vn.garraren.taxi.thinhhung.network.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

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

public class LichSuGioiThieuActivity extends BaseActivity {
    private static final String TAG = LichSuGiaoDichActivity.class.getSimpleName();

    private static RecyclerView recyclerView;
    private Button btXeGiaoDich;
    private TextView tgTruoc, tgSau;

    /**
     * Referral code sent as the Code query parameter; it stays null when the intent has no extras.
     */
    private String code;
    private List<LichSuGioiThieu> listGioiThieu = new ArrayList<> (  );
    /**
     * Static, so entries survive across fetches and activity instances; a key is overwritten only
     * when the same date header is rebuilt, and only keys in headerNgaySection are read back.
     */
    public static HashMap<String, List<LichSuGioiThieu>> hashMapLSGiaoDich = new HashMap<> (  );
    List<String> headerNgaySection = new ArrayList<> (  );
    TextView txtTotal;
    View vgChonTgShowGiaodich;
    DatePickerDialog mDatePicker;
    private RecyclerView.LayoutManager layoutManager;
    private static SectionedRecyclerViewAdapter sectionAdapter;
    private boolean isBefore = false;
    private RadioButton radioButtonAll;
    private RadioButton radioButtonOther;

    String tOther1 = null;
    String tOther2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView(R.layout.activity_lich_su_gioi_thieu);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Đọc dữ liệu người dùng gửi từ trang trước
        Intent intentEtras = getIntent ();
        Bundle extrasBundle = intentEtras.getExtras ();
        if (extrasBundle != null && !extrasBundle.isEmpty ()) {
            // Falls back to the literal text "null" when the extras exist but lack the key.
            code = extrasBundle.getString ( "userphone", "null" );
        }

        recyclerView = findViewById(R.id.recycler_giaodich);
        recyclerView.setHasFixedSize(true);

        // Tạo 1 layout manager, điều này sẽ quản lí layout của recyclerview khi bạn cập nhật danh sách
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        vgChonTgShowGiaodich = findViewById ( R.id.view_chon_tg_show );
        // The range row stays hidden until the second segment is chosen.
        vgChonTgShowGiaodich.setVisibility ( View.GONE );
        tgTruoc = (TextView) findViewById ( R.id.tv_truoc );
        tgSau = (TextView) findViewById ( R.id.tv_sau );
        btXeGiaoDich = (Button) findViewById ( R.id.bt_xem_ls_giaodich );
        txtTotal = findViewById ( R.id.txtTotal );

        // The displayed default uses GMT+7, but the picker's initial date below uses the device's
        // default time zone, so near midnight the two can differ by a day.
        Calendar cal = Calendar.getInstance ( TimeZone.getTimeZone("GMT+7:00") );
        Date currentLocalTime = cal.getTime();
        DateFormat formatForDateOther = new SimpleDateFormat("dd/MM/yyyy");
        String tOther = formatForDateOther.format(currentLocalTime);
        tgTruoc.setText ( tOther );
        tgSau.setText ( tOther );

        Calendar c = Calendar.getInstance();
        int mYear = c.get ( Calendar.YEAR );
        int mMonth = c.get ( Calendar.MONTH );
        int mDay = c.get ( Calendar.DAY_OF_MONTH );

        tgTruoc.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                isBefore = true;
                // mDatePicker is assigned later in onCreate, but clicks can only arrive after
                // onCreate returns, so it is set by then.
                mDatePicker.show ();
            }
        } );
        tgSau.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                isBefore = false;
                mDatePicker.show ();
            }
        } );

        // One dialog serves both fields; isBefore, set by whichever field was tapped, decides
        // which text view receives the picked date.
        mDatePicker = new DatePickerDialog ( LichSuGioiThieuActivity.this, new DatePickerDialog.OnDateSetListener () {
            public void onDateSet(DatePicker datepicker, int selectedyear,
                                  int selectedmonth, int selectedday) {
                // DatePicker months are zero-based, so picking the third month gives selectedmonth
                // 2 and shows 3.
                int thang = selectedmonth + 1;

                if(isBefore){
                    Log.d ( TAG, "Chọn: " + selectedyear+selectedmonth+selectedday + datepicker.getMonth ()+"1" );
                    // The text is written as d/M/yyyy without zero padding, for example 5/3/ plus
                    // the year; beginTime and endTime read it back with the dd/MM/yyyy pattern.
                    tgTruoc.setText ( selectedday + "/" + thang+ "/"
                            + selectedyear );
                }else {
                    tgSau.setText ( selectedday + "/" + thang + "/"
                            + selectedyear );
                }

            }
        }, mYear, mMonth, mDay );
        mDatePicker.setTitle ( "Chọn thời gian " );

        SegmentedGroup segmented = (SegmentedGroup) findViewById(R.id.segment);
        segmented.setTintColor(Color.DKGRAY);
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clears the old results before the next fetch; the list view is rebuilt only when
                // setUpView runs again.
                listGioiThieu.clear ();
                vgChonTgShowGiaodich.setVisibility ( View.GONE );
                recyclerView.requestLayout ();

                switch (checkedId) {
                    case R.id.btAll:
                        layLichSuGiaoDich ();

                        break;
                    case R.id.btKhac:
                        vgChonTgShowGiaodich.setVisibility ( View.VISIBLE );
                        break;
                }
            }
        });

        radioButtonAll = (RadioButton) findViewById( R.id.btAll );
        // The listener is registered above first, so if this call changes the checked state it
        // runs and starts the first "all" fetch.
        radioButtonAll.setChecked ( true );
        radioButtonOther = (RadioButton) findViewById( R.id.btKhac );
        radioButtonOther.setChecked ( false );


        btXeGiaoDich.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Log.d ( TAG, "Result: " + tOther1);
                Log.d ( TAG, "Result: " + tOther2);
                layLichSuGiaoDich ();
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

    /**
     * Sends the request asynchronously and returns at once; results reach the screen only through
     * setUpView in the callbacks.
     */
    public void layLichSuGiaoDich() {

        // Equal dates are allowed; only an end date before the start date stops the request with a
        // toast.
        if(endTime ().compareTo ( beginTime () )<0){
            Toast.makeText ( LichSuGioiThieuActivity.this, "Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu",
                    Toast.LENGTH_LONG ).show ();
            return;
        }

        // Start and end are widened to the first and last second of their days, so picking the
        // same day for both covers that whole day.
        String begin = Utils.dateToString(beginTime(), "yyyy-MM-dd") + " 00:00:00";
        String end = Utils.dateToString(endTime(), "yyyy-MM-dd") + " 23:59:59";


        progressLoading ( true );

        SegmentedGroup group = (SegmentedGroup) findViewById(R.id.segment);

        //Lấy lịch sử giới thiệu

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build();


        // Default endpoint, replaced by Config.urlLayLichSuGioiThieu whenever that value is
        // non-null and non-empty.
        String url  = "https://dispatch.example/book/GetLogGioiThieu";
        if(Config.urlLayLichSuGioiThieu !=null && !Config.urlLayLichSuGioiThieu.isEmpty ()){
            url = Config.urlLayLichSuGioiThieu;
        }

        AndroidNetworking.get ( url)
                .addHeaders ( "token", MainActivity.mToken )
                .addHeaders ( "Content-Type", "application/json" )
                .addHeaders ( "companyId", "5A41" )

                .addQueryParameter ( "StartTime", begin)
                .addQueryParameter ( "EndTime", end )
                .addQueryParameter ( "Phone", "" )
                .addQueryParameter ( "EndTime", end )
                .addQueryParameter ( "IsAllTime", String.valueOf ( radioButtonAll.isChecked () ) )
                .addQueryParameter ( "Code", code )
                .setTag ( "test" )
                .setPriority ( Priority.LOW )
                .setOkHttpClient ( okHttpClient )
                .build ()
                .setAnalyticsListener ( new AnalyticsListener () {
                    @Override
                    public void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        Log.d ( TAG, " timeTakenInMillis : " + timeTakenInMillis );
                        Log.d ( TAG, " bytesSent : " + bytesSent );
                        Log.d ( TAG, " bytesReceived : " + bytesReceived );
                        Log.d ( TAG, " isFromCache : " + isFromCache );
                    }
                } )
                .getAsObjectList ( LichSuGioiThieu.class, new ParsedRequestListener<List<LichSuGioiThieu>> () {
                    @Override
                    public void onResponse(List<LichSuGioiThieu> response) {
                        progressLoading ( false );
                        // The response list replaces the field, so later clears act on this list.
                        listGioiThieu = response;

                        // Sorting and then reversing gives the reverse of LichSuGioiThieu's
                        // natural ordering. Grouping in setUpView relies on records of the same
                        // day being adjacent.
                        Collections.sort ( listGioiThieu );
                        Collections.reverse ( listGioiThieu );

                        for (LichSuGioiThieu itemGiaoDich: listGioiThieu) {
                            Log.d ( TAG, "@@@@@@@@@@@@@@@@@ TEST @@@@@@@@@@@@@@@@@@ " );
                            Log.d ( TAG, "(Ngày - Giờ): " + itemGiaoDich.getCreateTime () );
                           
                        }

                        setUpView ();
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressLoading ( false );
                        Toast.makeText ( LichSuGioiThieuActivity.this, "Đã có lỗi xả ra vui lòng thử lại sau", Toast.LENGTH_LONG ).show ();
                        // On failure the list is emptied and setUpView still runs, so the
                        // empty-state view replaces any earlier results.
                        listGioiThieu =  new ArrayList<> (  );
                        Collections.sort ( listGioiThieu );
                        Collections.reverse ( listGioiThieu );
                        setUpView ();
                        Log.d ( TAG, " ERROR "  );
                    }
                } );
    }

    private Date beginTime() {
        // When the text cannot be parsed, the current time is used instead, so the range check
        // never sees null.
        Date datetTime = Utils.stringToDate(tgTruoc.getText ().toString (), "dd/MM/yyyy");
        if(datetTime==null) {
            datetTime = new Date();
        }
        return datetTime;
    }

    private Date endTime() {
        Date datetTime = Utils.stringToDate(tgSau.getText ().toString (), "dd/MM/yyyy");
        if(datetTime==null){
            datetTime = new Date();
        }
        return datetTime;
    }

    //set adapter
    private void setUpView() {
        int numberHeader = 0;
        String headerSS = "ACME";
        if(listGioiThieu.size ()>0) {
            txtTotal.setVisibility ( View.VISIBLE );
            // For example, 4 records give "Bạn đã giới thiệu 4 lần".
            String html = "Bạn đã giới thiệu " + listGioiThieu.size () + " lần";
            findViewById(R.id.txtNothing).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            txtTotal.setText ( html );
        } else {
            txtTotal.setVisibility ( View.GONE );
            findViewById(R.id.txtNothing).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        headerNgaySection.clear ();
        // Headers are found by comparing each record with the last header only. A record whose
        // createTime, such as a date followed by T and a time, contains the current header stays
        // in that section. Otherwise the part before T becomes a new header. Equal dates therefore
        // yield a single header only when they are adjacent.
        for (int i = 0; i < listGioiThieu.size (); i++){
            // Runs only on the first pass and seeds the header from the first record. It splits
            // only when a T is present, so a value without T is used whole.
            if(numberHeader==0){
                headerSS = listGioiThieu.get ( 0 ).getCreateTime ();
                if(headerSS.contains ( "T" )){
                    headerSS = headerSS.split ( "T" )[0];
                }
                headerNgaySection.add (  headerSS);
                numberHeader++;
            }
            if(!listGioiThieu.get ( i ).getCreateTime ().contains ( headerSS )){
                headerNgaySection.add ( listGioiThieu.get ( i ).getCreateTime ().split ( "T" )[0] );
                numberHeader++;
                headerSS = listGioiThieu.get ( i ).getCreateTime ().split ( "T" )[0];
            }
        }
        Log.d ( TAG, "Số lượng Header " + headerNgaySection.size () );


        if(headerNgaySection!=null && headerNgaySection.size ()>0 && listGioiThieu!=null){
            for (int i = 0; i < headerNgaySection.size (); i++){
                ArrayList<LichSuGioiThieu> tempDetail = new ArrayList<> (  );
                for (LichSuGioiThieu arr: listGioiThieu) {
                    // Membership is decided by substring match against the header, so every record
                    // whose createTime contains that date text joins the section, wherever it sits
                    // in the list.
                    if(arr.getCreateTime ().contains ( headerNgaySection.get ( i ) )){
                        tempDetail.add ( arr );
                        Log.d ( TAG, "Add item for Header " + i + " : " + arr.getId () );
                    }
                }
                hashMapLSGiaoDich.put ( headerNgaySection.get (  i ), tempDetail );
            }
        }

        // A new adapter is built on each call instead of updating the old one, so the RecyclerView
        // always shows exactly the current headers in list order.
        sectionAdapter = new SectionedRecyclerViewAdapter ();
        for (int i = 0; i < headerNgaySection.size (); i++) {
            LichSuGioiThieuAdapter section = new LichSuGioiThieuAdapter ( headerNgaySection.get ( i ), hashMapLSGiaoDich.get (headerNgaySection.get ( i )) );
            sectionAdapter.addSection ( section );
        }


        recyclerView.setAdapter(sectionAdapter);
    }



}
