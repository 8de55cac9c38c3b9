/*
 * Shows an account wallet screen with three tabs: a balance panel filled from a REST call, a
 * payment QR image drawn from a stored string, and a list of scanned SCC cards kept in
 * SharedPreferences. onCreate wires the views, draws the QR only when the stored string contains
 * braces, starts the wallet request and loads the saved card list into a swipe list. A card scan
 * goes through zxing to onActivityResult, then handleData, then a Retrofit call, then setView,
 * whose "Lưu" button appends the card. mDanhSachSccCards is shared by the adapter, the
 * swipe-delete handler and setView, and each change to it is followed by notifyDataSetChanged and
 * saveLocalData.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.SccCardAdapter;
import vn.garraren.taxi.thinhhung.dialog.QRCodeSccCardDialogFragment;
import vn.garraren.taxi.thinhhung.models.SccCardInfo;
import vn.garraren.taxi.thinhhung.models.ThongTinGiaoDichOnline;
import vn.garraren.taxi.thinhhung.models.vitaikhoan.ViCuaToiResponse;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;
import vn.garraren.taxi.thinhhung.networking.model.InfoSCCResponse;
import vn.garraren.taxi.thinhhung.utils.SharedPrefManager;

public class ViTaiKhoanActivity extends AppCompatActivity {

    private static final String TAG = ViTaiKhoanActivity.class.getSimpleName();
    private Button btLichSuGiaoDich, btQuetMaThe;
    private Toolbar mToolbar;
    private View viewTraTruoc, viewTraSau;
    private TextView tvSoTienKH, tvTenKH, tvIdKhachHang, tvTienGhiNo;
    ImageView qrCode;
    /**
     * Read from SharedPrefManager in onCreate. It is rendered as a QR code only when it contains
     * both "{" and "}".
     */
    private String chuoiXacThuc = "";

    SharedPrefManager sharedPref;

    private Context mContext;
    private SharedPreferences sharedPreferences;

    private View mViewQRcode;
    private TextView mContent;
    private TextView tvIdCard, tvTien, tvThoiHan;

    private SwipeMenuListView lvDanhSachSccCard;
    /**
     * Replaced in onCreate by the list from getLocalData. The same instance is handed to the
     * adapter, so adds and removes appear after notifyDataSetChanged. It must be set before
     * setView loops over it.
     */
    private List<SccCardInfo> mDanhSachSccCards = null;
    private SccCardAdapter mAdapter;

    /**
     * Assigned in handleData just after the card request is enqueued. Retrofit delivers the
     * callback later on the main thread, so setView reads the newly scanned code.
     */
    public String idCard = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vitaikhoan);

        mToolbar = (Toolbar) findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_vi_tai_khoan));

        sharedPref = new SharedPrefManager(this);
        mContext = this;
        // The "USER" preferences file stores the SCC card list under a key that includes
        // MainActivity.sdt.
        sharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);

        loadTabs();

        viewTraTruoc = findViewById(R.id.vitaikhoan_layouttratruoc);
        // Both panels start hidden. The wallet response later reveals one of them according to its
        // type.
        viewTraTruoc.setVisibility(View.GONE);
        viewTraSau = findViewById(R.id.vitaikhoan_layouttrasau);
        viewTraSau.setVisibility(View.GONE);

        tvIdKhachHang = (TextView) findViewById(R.id.id_vitaikhoan_kh);
        tvSoTienKH = (TextView) findViewById(R.id.tv_sotien_kh);
        tvTienGhiNo = (TextView) findViewById(R.id.vitaikhoan_ghino);
        tvTenKH = (TextView) findViewById(R.id.tv_tentaikhoan_kh);
        tvTenKH.setText(MainActivity.username);

        btLichSuGiaoDich = (Button) findViewById(R.id.bt_lsgiaodich);

        qrCode = (ImageView) findViewById(R.id.img_qrcode);
        chuoiXacThuc = sharedPref.getChuoiXacThuc();
        // A stored string without both braces leaves the ImageView unchanged. Otherwise the string
        // is parsed and encoded, as described at xacThucThanhToanOnline.
        if (chuoiXacThuc.contains("{") && chuoiXacThuc.contains("}")) {
            xacThucThanhToanOnline(chuoiXacThuc);
        }

        //========================================================================================//
        lvDanhSachSccCard = (SwipeMenuListView) findViewById(R.id.lv_danh_ach_scc_card);

        mViewQRcode = (View) findViewById(R.id.view_qrcode_tinh);
        mContent = (TextView) findViewById(R.id.tv_content);
        tvIdCard = (TextView) findViewById(R.id.tv_id_card);
        tvTien = (TextView) findViewById(R.id.tv_tien);
        tvThoiHan = (TextView) findViewById(R.id.tv_thoihan);
        btQuetMaThe = (Button) findViewById(R.id.bt_scan_qr_code);

        // The integrator is created before the click listener can use it. Its scans open
        // SmallQRCaptureActivity, and orientation is not locked.
        integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(SmallQRCaptureActivity.class);

        btQuetMaThe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (integrator == null) {
                    return;
                }
                // Starts the scanner activity. The scanned text comes back through
                // onActivityResult.
                integrator.initiateScan();
            }
        });


        Log.d(TAG, "Token: ***");
        // All views that the asynchronous response writes to are already looked up above, so the
        // callback cannot find them unset.
        getMyWallet();

        btLichSuGiaoDich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "Click Button.");
                Intent myIntent = new Intent(ViTaiKhoanActivity.this, LichSuGiaoDichActivity.class);
                startActivity(myIntent);
            }
        });

        //========================================================================================//
        mDanhSachSccCards = new ArrayList<>();
        // getLocalData returns a new empty list when nothing is stored under the key, so size()
        // and the adapter work on a first run.
        mDanhSachSccCards = getLocalData();
        Log.e("scc_card", "Size: " + mDanhSachSccCards.size());
        mAdapter = new SccCardAdapter(this, mDanhSachSccCards);

        lvDanhSachSccCard.setAdapter(mAdapter);

        lvDanhSachSccCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = lvDanhSachSccCard.getItemAtPosition(position);
                // The row item is the stored SccCardInfo. Its original request body is serialized
                // back to JSON and handed to the dialog fragment.
                SccCardInfo model = (SccCardInfo) obj;
                Gson gson = new Gson();
                String json = gson.toJson(model.getBodyRequest());
                showDialog(json);
            }
        });

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(170);
                // set a icon
                deleteItem.setIcon(R.drawable.ic_trash);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        lvDanhSachSccCard.setMenuCreator(creator);
        lvDanhSachSccCard.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The creator adds exactly one item, so a delete swipe arrives here with index 0.
                switch (index) {
                    case 0:
                        // delete
                        Log.d(TAG, "onMenuItemClick: clicked item " + index + " " + position);
                        // The order of steps matters. Removing by position, then refreshing, then
                        // persisting keeps the list, the screen and the stored JSON in step.
                        mDanhSachSccCards.remove(position);
                        mAdapter.notifyDataSetChanged();
                        saveLocalData(mDanhSachSccCards);
                        break;
                    case 1:
                        Log.d(TAG, "onMenuItemClick: clicked item " + index);
                        break;
                }
                // Returning false lets SwipeMenuListView close the opened menu after the click.
                return false;
            }
        });

    }
    //===================================================================================================================================

    /**
     * Xác thực thanh toán online: hiển thị chuỗi xác thực dưới dạng mã QR
     * @param chuoiXacThuc: chuỗi xác thực thanh toán
     */
    public void xacThucThanhToanOnline(String chuoiXacThuc) {
        Gson gson = new Gson();
        // Gson throws JsonSyntaxException on malformed input. This parse sits outside the try, so
        // only encoding failures are caught below.
        ThongTinGiaoDichOnline thongTinGiaoDich = gson.fromJson(chuoiXacThuc, ThongTinGiaoDichOnline.class);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The whole raw string is encoded, not the parsed object. Width and height both use
            // 300dp converted by MainActivity.getPixelsFromDp, which gives a square bitmap.
            BitMatrix bitMatrix = multiFormatWriter.encode(chuoiXacThuc,
                    BarcodeFormat.QR_CODE,
                    MainActivity.getPixelsFromDp(getBaseContext(), 300.0F),
                    MainActivity.getPixelsFromDp(getBaseContext(), 300.0F));
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, enabled in onCreate, simply finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A TabHost obtained through findViewById must have setup() called before addTab. The three
     * specs map tags t1 to t3 onto layout ids tab1 to tab3, giving indexes 0 to 2, with the SCC
     * card list at index 2.
     */
    public void loadTabs() {
        TabHost tab = (TabHost) findViewById(android.R.id.tabhost);

        tab.setup();

        TabHost.TabSpec spec;

        spec = tab.newTabSpec("t1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("CARD");
        tab.addTab(spec);

        spec = tab.newTabSpec("t2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("THANH TOÁN");
        tab.addTab(spec);

        spec = tab.newTabSpec("t3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("SCC CARD");
        tab.addTab(spec);


        tab.setCurrentTab(0);

        tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Logs the tag and index of the selected tab, for example "t3" with index 2.
                String msg = "Tab tag = " + tabId + "; index =" + tab.getCurrentTab();
                Log.d(TAG, " Select tab : " + msg);
                if (tab.getCurrentTab() == 2) {

                }
            }
        });
    }


    /**
     * Lấy thông tin ví tài khoản
     */
    public void getMyWallet() {

        // A dedicated client with 10-second connect, read and write timeouts. It is attached only
        // to this request.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // Sends the token as a header and companyId as a query parameter. The "test" tag lets
        // AndroidNetworking cancel this request by tag.
        ANRequest request = AndroidNetworking.get("https://api.example/auth/vitaikhoan")
                .addHeaders("token", MainActivity.mToken)//yêu cầu
                .addQueryParameter("companyId", "B8FF")//yêu cầu
                .setTag("test")
                .setPriority(Priority.LOW)
                .setOkHttpClient(okHttpClient)
                .build();
        // Logs timing and byte counts only. It does not affect the response handling.
        request.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                Log.d(TAG, " timeTakenInMillis : " + timeTakenInMillis);
                Log.d(TAG, " bytesSent : " + bytesSent);
                Log.d(TAG, " bytesReceived : " + bytesReceived);
                Log.d(TAG, " isFromCache : " + isFromCache);
            }
        });
        // The JSON body is parsed into ViCuaToiResponse. The listener runs on the main thread, so
        // views are updated directly.
        request.getAsObject(ViCuaToiResponse.class, new ParsedRequestListener<ViCuaToiResponse>() {
            @Override
            public void onResponse(ViCuaToiResponse response) {

                Log.d(TAG, "Số dư ví tài khoản: " + response.getSoTien());
                Log.d(TAG, "Type: " + response.getType());
                Log.d(TAG, "Mã CODE: " + response.getMaCode());
                Log.d(TAG, "Giới hạn ghi nợ: " + response.getGioiHanGhiNo());
                Log.d(TAG, "Số tiền ghi nợ: " + response.getSoTienDaNo());
                Log.d(TAG, "Message: " + response.getMessage());
                tvIdKhachHang.setText(response.getMaCode());
                // Type 0 reveals viewTraTruoc and type 1 reveals viewTraSau. Any other value keeps
                // both hidden.
                if (response.getType() == 0) {
                    viewTraTruoc.setVisibility(View.VISIBLE);
                } else if (response.getType() == 1) {
                    viewTraSau.setVisibility(View.VISIBLE);
                }
                // Both amounts go through convertMoney, so 1500000 is shown as "1.500.000 VND".
                tvSoTienKH.setText(convertMoney(Double.valueOf(response.getSoTien())) + " VND");
                String text = convertMoney((double) response.getSoTienDaNo()) + " VND";
                tvTienGhiNo.setText(text);
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }


    //===================================================================================================================================
    IntentIntegrator integrator;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Both the custom code and the zxing default code are handled as scan results. Only the
        // custom code also shows a toast with its number.
        if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                Toast.makeText(this, "REQUEST_CODE = " + requestCode, Toast.LENGTH_LONG).show();
            }
            // A cancelled or failed scan yields a result with null contents. That case takes the
            // "Đã hủy" branch.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, "Đã hủy ", Toast.LENGTH_LONG).show();

            } else {
                Log.d("MainActivity", "Scanned");
                Log.d("MainActivity", "Scanned: " + result.getContents());
                // Non-null contents are the raw text of the QR code, which handleData expects to
                // be a JSON BodySCCRequest.
                handleData(result.getContents());
            }

        } else {
            // Results from any other activity fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * 0x0000ffff is 65535. It is compared with requestCode in onActivityResult.
     */
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;

    /**
     * Uses the framework fragment manager. Any earlier fragment tagged "dialog" is removed in the
     * same transaction, so only one card dialog is shown at a time.
     */
    private void showDialog(String sccInfo) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets the back key pop the dialog. show()
        // commits the transaction.
        ft.addToBackStack(null);


        // Create and show the dialog.
        QRCodeSccCardDialogFragment newFragment = new QRCodeSccCardDialogFragment(mContext, sccInfo);

        newFragment.show(ft, "dialog");

    }

    /**
     * Malformed JSON makes fromJson throw. The exception is caught and printed, and in that case
     * no request is sent and idCard keeps its previous value.
     */
    private void handleData(String contents) {
        Gson gson = new Gson();
        BodySCCRequest bodySCCRequest = new BodySCCRequest();
        try {
            BodySCCRequest data = gson.fromJson(contents, BodySCCRequest.class);
            // The call is only enqueued here. idCard is set on the next line before the callback
            // can run on the main thread.
            getInfoSCCCard(data);
            idCard = data.getCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The request body is logged, then posted with MainActivity.mToken. Every outcome hides
     * mViewQRcode. An HTTP error shows a toast, an empty body stops quietly, status 1 goes to
     * setView, and any other status shows the server message in a dialog.
     */
    public void getInfoSCCCard(final BodySCCRequest jsonBody) {
        Gson gson = new Gson();
        String json = gson.toJson(jsonBody);
        Log.e("scc_card", "Body: " + json);
        ApiDataService mApiService = API.getAPIService();
        Call<InfoSCCResponse> insInfoSCCCard = mApiService.getInfoSCCCard(MainActivity.mToken, jsonBody);
        insInfoSCCCard.enqueue(new Callback<InfoSCCResponse>() {
            @Override
            public void onResponse(Call<InfoSCCResponse> call, Response<InfoSCCResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        mViewQRcode.setVisibility(View.GONE);
                        return;
                    }
                    // Status 1 means the card was found. jsonBody is passed along so a saved card
                    // keeps the body needed to show it again.
                    if (response.body().getStatus().intValue() == 1) {
                        //Hiển thị controller sau khi tìm đúng thông tin thẻ
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        Log.e("scc_card", "response: " + json);

                        mViewQRcode.setVisibility(View.GONE);
                        //lamf dungdeer showdialog thong tin the scc
                        setView(response.body(), jsonBody);

                    } else {
                        //ned show ra dialog thong bao
                        showDialogThongBaoTheKhongHopLe(response.body().getMessage());
                        mViewQRcode.setVisibility(View.GONE);
                    }
                } else {
                    mViewQRcode.setVisibility(View.GONE);
                    Toast.makeText(mContext, "Không tìm thấy DATA.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InfoSCCResponse> call, Throwable t) {
                mViewQRcode.setVisibility(View.GONE);
                Toast.makeText(mContext, "Lỗi kết nối!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The three card views are filled before any checks. A duplicate, a card with a message or a
     * card with no money is still displayed, but those cases get no save prompt.
     */
    private void setView(InfoSCCResponse data, BodySCCRequest jsonBody) {
        Log.d("MainActivity", "Data: " + data.getId() + " / " + data.getMoney() + " / " + data.getLimit());
        tvIdCard.setText(idCard);
        tvTien.setText(convertMoney(data.getMoney()) + " VND");
        // The limit is cut at "T" and its date part reordered, so "aaaa-bb-cc" followed by a time
        // is shown as "cc/bb/aaaa".
        tvThoiHan.setText(convertToNgayThangNam(data.getLimit().split("T")[0]));

        final SccCardInfo theLuu = new SccCardInfo(idCard,
                data.getMoney(), convertToNgayThangNam(data.getLimit().split("T")[0]),
                data.getMessage(), jsonBody);

        boolean isErr = false;
        //kiểm tra xem thẻ đó đã được lưu hay chưa.
        for (SccCardInfo item : mDanhSachSccCards) {
            if (theLuu.getmIdCard().equalsIgnoreCase(item.getmIdCard())) {
                Log.e("scc_card", "lỗi");
                isErr = true;
            }
        }
        if (isErr) {
            Toast.makeText(mContext, "Thẻ đã được lưu. Vui lòng kiểm tra lại.", Toast.LENGTH_LONG).show();
            return;
        }

        // The checks run in order: a non-empty server message is shown and stops the flow, then a
        // zero or negative balance stops it.
        if (!data.getMessage().equals("")) {
            Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        if (data.getMoney() <= 0) {
            Toast.makeText(mContext, "Thẻ hết tiền", Toast.LENGTH_LONG).show();
            return;
        }

        // Not cancelable, so only the two buttons close it. The close button adds nothing beyond
        // the automatic dismiss.
        AlertDialog.Builder popupDialogCuoc = new AlertDialog.Builder(mContext);
        popupDialogCuoc
                .setTitle("Thông tin thẻ")
                .setMessage(" ID Card: " + idCard
                        + "\n\rTiền: " + convertMoney(data.getMoney()) + " VND"
                        + "\n\rThời hạn: " + theLuu.getmThoiHan()
                )
                .setCancelable(false)
                .setNegativeButton(getString(R.string.btn_close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                .setPositiveButton("Lưu", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Adds the card, then refreshes the list, then persists, which is the same
                        // order the swipe delete uses.
                        mDanhSachSccCards.add(theLuu);
                        mAdapter.notifyDataSetChanged();
                        saveLocalData(mDanhSachSccCards);
                    }
                }).show();
    }

    /**
     * The key ends with MainActivity.sdt, so each value of sdt has its own list. The anonymous
     * TypeToken keeps the generic type, so Gson builds SccCardInfo objects instead of maps.
     */
    public List<SccCardInfo> getLocalData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("LIST_SCC_CARD_" + MainActivity.sdt, "");
        Log.e("scc_card", json);
        if (json.isEmpty()) {
            return new ArrayList<SccCardInfo>();
        }
        List<SccCardInfo> listSccCard = gson.fromJson(json, new TypeToken<List<SccCardInfo>>() {
        }.getType());

        if (listSccCard.size() > 0) {
            Log.e("scc_card", "Item [0] " + listSccCard.get(0).getmIdCard());
        }

        return listSccCard;
    }

    /**
     * Overwrites the whole stored list under the same per-sdt key that getLocalData reads.
     * commit() writes synchronously before returning.
     */
    public void saveLocalData(List<SccCardInfo> data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LIST_SCC_CARD_" + MainActivity.sdt, json);
        editor.commit();
    }


    /**
     * Splits on "-" and prepends each token, joining them with "/". "aaaa-bb-cc" becomes "aaaa",
     * then "bb/aaaa", then "cc/bb/aaaa". An input without "-" comes back unchanged, and
     * StringTokenizer skips empty tokens between repeated dashes.
     */
    public static String convertToNgayThangNam(String formatDate) {
        StringTokenizer sPhrase=new StringTokenizer(formatDate,"-");
        String inReverseOrder="";
        while(sPhrase.hasMoreTokens())
        {
            Log.e("Reversed", "[Before] Reverse: " + inReverseOrder);
            inReverseOrder=sPhrase.nextToken() + (inReverseOrder.equals("") ? "" : "/") +inReverseOrder;
            Log.e("Reversed", "[After] Reverse: " + inReverseOrder);

        }
        return inReverseOrder;
    }

    /**
     * The German locale groups with "." and uses "," for decimals, so 1500000.0 gives "1.500.000"
     * and 1234.5 gives "1.234,5". At most three fraction digits are kept.
     */
    public String convertMoney(Double money) {
        return NumberFormat.getNumberInstance(Locale.GERMAN).format(money);
    }

    public void showDialogThongBaoTheKhongHopLe(String content) {
        // Inflated with a null parent. The window's setLayout call below then fixes the width to
        // match_parent and the height to wrap_content.
        View nhapMaGioithieuView = getLayoutInflater().inflate(R.layout.dialog_thongbao_layout, null);
        TextView edGhiChu = (TextView) nhapMaGioithieuView.findViewById(R.id.ed_ghichu);
        edGhiChu.setText(content);
        Button btOK = (Button) nhapMaGioithieuView.findViewById(R.id.bt_ok);
        // Uses the same dialog style as showDialogBaoLuu but a lighter 0.2 dim. It can be closed
        // with OK or, being cancelable, with back.
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogNhapMaGioiThieu);
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(nhapMaGioithieuView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.2f);
        dialog.show();
    }

    /**
     * Fills a dialog with the card's id, its money formatted by convertMoney and its stored
     * thoiHan text. Both buttons only dismiss it, and the background is dimmed to 0.75.
     */
    public void showDialogBaoLuu(SccCardInfo card) {
        View nhapMaGioithieuView = getLayoutInflater().inflate(R.layout.dialog_scc_card_bao_save, null);

        TextView tvIDCard = (TextView)nhapMaGioithieuView.findViewById(R.id.tv_id_card);
        tvIDCard.setText(card.getmIdCard());

        TextView tvMoney = (TextView)nhapMaGioithieuView.findViewById(R.id.tv_tien_trong_the);
        tvMoney.setText(convertMoney(Double.valueOf(card.getmMoney())) + " VND");

        TextView tvThoihan = (TextView)nhapMaGioithieuView.findViewById(R.id.tv_thoihan);
        tvThoihan.setText(card.getmThoiHan());

        Button btClose = (Button) nhapMaGioithieuView.findViewById(R.id.bt_close);
        Button btSave = (Button) nhapMaGioithieuView.findViewById(R.id.btSave);

        final Dialog dialog = new Dialog(mContext, R.style.MaterialDialogNhapMaGioiThieu);
        dialog.setContentView(nhapMaGioithieuView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.75f);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
