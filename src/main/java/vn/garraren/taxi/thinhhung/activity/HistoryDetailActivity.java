/*
 * Shows one past trip that arrives as a JSON extra, and lets the rider view or edit their rating
 * of the driver. onCreate parses the trip into `model` and fills the driver, address, payment and
 * fare views from it. It also starts a background avatar download. When the trip has a route
 * price-table id, it starts a second fetch whose result replaces the fare lines with a contract
 * fare computed from that table. showVote switches the rating section between read-only and
 * editing, and editVote submits it. The rating bar's indicator flag is the editing state that the
 * Up handler reads, and `result` tells the caller a vote was saved.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import velvifen.com.tagslayout.TagClickListener;
import velvifen.com.tagslayout.TagItem;
import velvifen.com.tagslayout.TagTextSize;
import velvifen.com.tagslayout.TagsLayout;
import velvifen.com.tagslayout.UnSelectedTagTheme;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.models.GarrarenAppConfig;
import vn.garraren.taxi.thinhhung.models.DetailTuyenModel;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.VoteRequest;
import vn.garraren.taxi.thinhhung.network.Utils;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;

/**
 * Inherits progressLoading from BaseActivity, which brackets the vote request in editVote.
 */
public class HistoryDetailActivity extends BaseActivity {

    TextView tvId_Cuoc;
    TextView tvTenTaiXe;
    TextView tvSotai_Bs;
    TextView tvBegin_addr;
    TextView tvEnd_addr;
    private ImageView imgAvatar;
    /* Hợp đồng, bảng giá tuyến */
    View lloPartBangGiaTuyen;
    View lloTienDongHoDetailHistory;
    View lloTienHopDongDetailHistory;

    TextView tvTienHopDong;
    TextView tvTienKhuyenMai;
    TextView tvTienPhuPhi;
    TextView tvTienTong;
    TextView tvGiatriKM;

    /* Pt thanh toán, loại cuốc */
    TextView tvHinhThucThanhToan;
    TextView tvLoaiCuoc;

    /* bảng giá tuyến*/
    TextView tentuyenBgtDetailHistory;
    private TextView kmVaThoiGianKhongCheDetailHistory;
    private TextView soChoVaTienBGTDetailHistory;

    /* Đánh giá */
    private RatingBar ratingBar;
    private TagsLayout tagsLayout;
    private AppCompatButton btnSendVote;
    private ImageView btnEditVote;

    /**
     * Filled only by the Gson parse in onCreate. showVote, editVote and the price-table callback
     * read it without a null check, and they only run after that parse succeeded.
     */
    private HistoryDataModel model;

    /**
     * Set to the fetched price-table entry whose Id equals the trip's table id. It stays null when
     * no entry matches, and the last match wins if several do.
     */
    DetailTuyenModel dataBGT;

    /**
     * Zero means nothing changed. It becomes 100 after a successful vote and is then handed to
     * setResult when the user leaves through Up.
     */
    private int result = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_history_detail));

        tvId_Cuoc = (TextView) findViewById(R.id.idcuoc_detail_history);
        tvBegin_addr = (TextView) findViewById(R.id.diachidon_detail_history);
        tvEnd_addr = (TextView) findViewById(R.id.diachitra_detail_history);
        tvSotai_Bs = (TextView) findViewById(R.id.sotai_bienso_detail_history);
        tvTenTaiXe = (TextView) findViewById(R.id.tentaixe_detail_history);
        lloPartBangGiaTuyen = (View) findViewById(R.id.llo_part_tuyencodinh);
        lloTienDongHoDetailHistory = (View) findViewById(R.id.llo_tiendongho_detail_history);
        lloTienHopDongDetailHistory = (View) findViewById(R.id.llo_tienhopdong_detail_history);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar_detail_history);

        TextView tvQuangDuong = (TextView) findViewById(R.id.quangduong_detail_history);
        TextView tvThoiGianDon = (TextView) findViewById(R.id.thoigiandon_detail_history);
        TextView tvThoiGianTra = (TextView) findViewById(R.id.thoigiantra_detail_history);
        TextView tvTienDongHo = (TextView) findViewById(R.id.tiendongho_detail_history);
        tvTienHopDong = (TextView) findViewById(R.id.tienhopdong_detail_history);
        this.tvTienKhuyenMai = (TextView) findViewById(R.id.tienkm_detail_history);
        tvTienPhuPhi = (TextView) findViewById(R.id.tienphuphi_detail_history);
        tvTienTong = (TextView) findViewById(R.id.tientong_detail_history);
        tvGiatriKM = (TextView) findViewById(R.id.tvGiatriKM);
        tvHinhThucThanhToan = (TextView) findViewById(R.id.hinh_thuc_thanh_toan);
        tvLoaiCuoc = (TextView) findViewById(R.id.loai_cuoc);

        tentuyenBgtDetailHistory = (TextView) findViewById(R.id.tentuyen_bgt_detail_history);
        kmVaThoiGianKhongCheDetailHistory = (TextView) findViewById(R.id.kmvatimekhongche_bgt_detail_history);
        soChoVaTienBGTDetailHistory = (TextView) findViewById(R.id.sochovatien_bgt_detail_history);

        ratingBar = (RatingBar) findViewById(R.id.rating);
        tagsLayout = findViewById(R.id.tagsLayout);
        tagsLayout.setTagTextSize(TagTextSize.SMALL);
        tagsLayout.setUnSelectedTagTheme(UnSelectedTagTheme.LIGHT);
        btnSendVote = findViewById(R.id.btnSendVote);
        btnEditVote = findViewById(R.id.btnEditVote);

        // Each missing piece (intent, extras, key, or a null parse) ends onCreate early. The views
        // are then bound but keep their layout defaults, and the vote section is never configured.
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        if (!bundle.containsKey("HistoryDataModel"))
            return;
        // The extra is a JSON string rather than a Parcelable, so Gson maps it field by field onto
        // HistoryDataModel.
        model = new Gson().fromJson(bundle.getString("HistoryDataModel"), HistoryDataModel.class);
        if (model == null)
            return;

        //DownLoad Bitmap
        String api_address = String.format("https://%s:%d/driver/getavata?companyId=%s&id=%s", "dispatch.example", 443, "B8FF", model.getDriverPhone());
        try {
            // Network and decode errors inside the task never reach this catch. downloadBitmap
            // swallows them and returns null, and onPostExecute then shows the default drawable.
            new ImageDownloaderTask().execute(api_address);
        } catch (Exception e) {
            // avatar stays at its default image
        }

        String hinhThuc = "Tiền mặt";
        // Payment codes 1 to 4 have their own labels. Code 0 and any other value, for example 7,
        // fall to the cash label.
        switch (model.getHinhThucThanhToan()) {
            case 1:
                hinhThuc = "Trả sau";
                break;
            case 2:
                hinhThuc = "Trả trước";
                break;
            case 3:
                hinhThuc = "SCC card";
                break;
            case 4:
                hinhThuc = "ViettelPay";
                break;
            case 0:
            default:
                hinhThuc = "Tiền mặt";
        }
        tvHinhThucThanhToan.setText(hinhThuc);

        // The trip-type label starts hidden and is shown only for code 1. The empty default fails
        // the length check, so every other code leaves it hidden.
        tvLoaiCuoc.setVisibility(View.GONE);
        String loaicuoc = "";
        switch (model.getLoaiCuoc()) {
            case 1:
                loaicuoc = "Cuốc vãng lai";
                break;
            case 0:
            default:
                loaicuoc = "";
        }
        if (loaicuoc.length() > 1) {
            tvLoaiCuoc.setVisibility(View.VISIBLE);
            tvLoaiCuoc.setText(loaicuoc);
        }

        tvId_Cuoc.setText(model.getId() + "");
        tvSotai_Bs.setText(model.getBs() != null ? model.getTaxiId() + " - " + model.getBs() : model.getTaxiId());
        tvTenTaiXe.setText(model.getDriverName());

        tvBegin_addr.setText(model.getBegin_location() != null ? model.getBegin_location().getAddr() : "Không có địa chỉ");
        tvEnd_addr.setText(model.getEnd_location() != null ? model.getEnd_location().getAddr() : "Không có địa chỉ");
        // Distance is in meters and is rounded half-up to whole km: 2499 gives "2 km" and 2500
        // gives "3 km".
        tvQuangDuong.setText(Math.round(model.getDistance() / 1000.0) + " km");
        tvThoiGianDon.setText(model.getBegin_timeDisplay());
        tvThoiGianTra.setText(model.getEnd_time());

        // The discount is either a percentage of the meter fare or a fixed amount. For example, a
        // money value of 200000 with ticket value 10 in percent mode gives 20000 and the label
        // "(10%)". INVISIBLE rather than GONE keeps the label's space in the row.
        double ticketMoney;
        if (model.isTiketIsPercent()) {
            ticketMoney = (model.getMoney() * model.getTicketMoney()) / 100.0;
            this.tvGiatriKM.setText("(" + Math.round(model.getTicketMoney()) + "%)");
            this.tvGiatriKM.setVisibility(View.VISIBLE);
        } else {
            ticketMoney = model.getTicketMoney();
            this.tvGiatriKM.setVisibility(View.INVISIBLE);
        }



        // Locale.GERMAN groups thousands with dots, so 1234567 prints as "1.234.567 VND".
        tvTienDongHo.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getMoney())) + " VND");
        tvTienKhuyenMai.setText("- " + NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(ticketMoney)) + " VND");
        tvTienPhuPhi.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getPhuPhi())) + " VND");
        // The total is meter plus surcharge minus discount, but only when the meter exceeds the
        // discount. Example: 200000 + 10000 - 20000 = 190000. With a meter of 15000 and a discount
        // of 20000 the total is "0 VND", whatever the surcharge.
        if (model.getMoney() > ticketMoney) {
            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getMoney() + model.getPhuPhi() - ticketMoney)) + " VND");
        } else {
            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(0)) + " VND");
        }

        // With a price table, the contract rows are shown. The fare lines written above stay until
        // GetBangGiaTuyen overwrites them, and they are never overwritten when there is no pickup
        // location. Locale.ENGLISH keeps a decimal point in the coordinates, and %f prints six
        // decimals.
        if (model.getIdBangGiaTuyen() > 0) {
            lloPartBangGiaTuyen.setVisibility(View.VISIBLE);
            lloTienHopDongDetailHistory.setVisibility(View.VISIBLE);

            if (model.getBegin_location() != null) {
                String api_bangGiaTuyenAddress = String.format(Locale.ENGLISH, "?lat=%f&lng=%f&model=%s&soghe=%d", model.getBegin_location().getLat(), model.getBegin_location().getLng(), "ALLBGT", 0);
                new GetBangGiaTuyen().execute(api_bangGiaTuyenAddress);
            }
        } else {
            lloPartBangGiaTuyen.setVisibility(View.GONE);
            lloTienHopDongDetailHistory.setVisibility(View.GONE);
            lloTienDongHoDetailHistory.setVisibility(View.VISIBLE);
        }

        // There are three states. Without displayVote the section is hidden. A negative voteEdited
        // opens it in editing mode. Otherwise it opens read-only.
        if (!model.isDisplayVote()) {
            showVote(false, false);
        } else {
            if (model.getVoteEdited() < 0) {
                findViewById(R.id.llVote).setVisibility(View.VISIBLE);
                showVote(true, true);
            } else {
                showVote(true, false);
            }
        }
    }

    /**
     * Hides the section when show is false. Otherwise it reloads the stored vote and applies
     * idEdit to the stars, comment box, tags and send button. The rating bar's indicator flag is
     * set to !idEdit, and onOptionsItemSelected treats that flag as "editing in progress".
     */
    private void showVote(boolean show, boolean idEdit) {
        if (show) {
            findViewById(R.id.llVote).setVisibility(View.VISIBLE);
            // A stored star below 1 is displayed as 3, so an unrated trip opens at three stars.
            ratingBar.setRating((model.getStar() < 1) ? 3 : model.getStar());
            // Rebuilds the tag chips on every call, so any earlier selection is cleared.
            updateTagVote();
            tagsLayout.setVisibility(idEdit ? View.VISIBLE : View.GONE);

            ((EditText) findViewById(R.id.comment)).setText(model.getComment());
            ((LinearLayout) findViewById(R.id.llContentVote)).setEnabled(idEdit);
            ratingBar.setIsIndicator(!idEdit);
            ((EditText) findViewById(R.id.comment)).setEnabled(idEdit);
            btnSendVote.setEnabled(idEdit);
            // The send button's visibility depends only on allowEditVote. In read-only mode it can
            // therefore be visible but disabled.
            btnSendVote.setVisibility(model.isAllowEditVote() ? View.VISIBLE : View.GONE);
            // The edit button shows only when editing is allowed and the view is currently
            // read-only.
            btnEditVote.setVisibility((!model.isAllowEditVote()) ? View.GONE : (!idEdit) ? View.VISIBLE : View.GONE);

            //editVote
            btnSendVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editVote();
                }
            });
            btnEditVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVote(true, true);
                }
            });
        } else {
            findViewById(R.id.llVote).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the vote comment from the selected tags and the free text, joined by ";". For
     * example, config tags [A, B, C] with positions 0 and 2 selected and text "x" give "A;C;x".
     */
    private void editVote() {
        //tags
        List<String> Tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();
        ArrayList<Object> tagsSelect = tagsLayout.getSelectedTags();
        List<String> comments = new ArrayList<>();
        for (Object tag : tagsSelect) {
            // The cast relies on updateTagVote giving each TagItem its list position as id, so the
            // id indexes the same config list.
            comments.add(Tags.get((Integer) tag));
        }
        EditText edtComment = (EditText) findViewById(R.id.comment);
        if (!edtComment.getText().toString().isEmpty()) {
            comments.add(edtComment.getText().toString());
        }

        // Captured as final so the callback can store exactly the string that was sent.
        final String comment = TextUtils.join(";", comments);
        progressLoading(true);
        // The rating is truncated to an int, so 3.5 stars is sent as 3. Retrofit runs both
        // callbacks on the main thread, which lets them touch views directly.
        API.getAPIService().vote2(MainActivity.mToken, new VoteRequest(model.getTaxiId(), model.getId(), (int)ratingBar.getRating(), TextUtils.join(";", comments))).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressLoading(false);
                // Success needs an HTTP success code, a body, and status 1. Otherwise only the
                // error toast appears, and the model and editing mode are left as they were.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    Toast.makeText(HistoryDetailActivity.this.getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Updating the local model lets showVote(true, false) redisplay the submitted
                    // vote read-only without a reload. voteEdited goes, for example, from -1 to 0.
                    model.setStar((int) ratingBar.getRating());
                    model.setComment(comment);
                    model.setVoteEdited(model.getVoteEdited() + 1);
                    showVote(true, false);

                    Toast.makeText(HistoryDetailActivity.this.getBaseContext(), "Cập nhật đánh giá thành công", Toast.LENGTH_SHORT).show();
                    // Marks the change for the caller. It is delivered only through the Up path in
                    // onOptionsItemSelected.
                    result = 100;
                } else {
                    Toast.makeText(HistoryDetailActivity.this.getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressLoading(false);
                Toast.makeText(HistoryDetailActivity.this.getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears the chips and creates one unselected TagItem per config tag, with its index as id,
     * then installs the click callback. Selecting a chip appends its text to the comment box,
     * separated by ";" unless the box is empty.
     */
    private void updateTagVote() {
        tagsLayout.setUnSelectedTagTheme(UnSelectedTagTheme.LIGHT);
        tagsLayout.removeAllViews();
        List<String> Tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();
        List<TagItem> listTag = new ArrayList<>();
        for (int i = 0; i < Tags.size(); i++) {
            listTag.add(new TagItem(i, Tags.get(i), "#03a0da", "#ffffff", false));
        }
        tagsLayout.initializeTags(this, listTag);
        final EditText editText = (EditText) findViewById(R.id.comment);
        tagsLayout.setTagsCallback(new TagClickListener() {
            @Override
            public void onTagSelect(TagItem tag) {
                if (editText.getText().toString().isEmpty()) {
                    editText.setText(tag.getTagText());
                } else {
                    editText.setText(editText.getText().toString()+";"+tag.getTagText());
                }
                // Posting the rebuild runs it 100 ms after the click callback returns, instead of
                // inside it. The rebuilt chips are all unselected again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateTagVote();
                    }
                }, 100);
            }

            @Override
            public void onTagUnselect(TagItem tag) {
            }
        });
    }

    /**
     * Splits a stored comment on ";" and drops every part that equals a config tag. For example,
     * "A;nice;C" with tags A and C gives "nice".
     */
    private String getTextComment(String comment) {
        List<String> Tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();
        List<String> arrComm = Arrays.asList(comment.split(";"));
        List<String> outs = new ArrayList<>();
        for(String s: arrComm) {
            if (!Tags.contains(s))
                outs.add(s);
        }
        return TextUtils.join(";", outs);
    }

    /* --------------------- Xử lý quay về và thông báo khi chưa đánh giá khi back home --------------*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is consumed here. While the stars are editable, a dialog asks before leaving; only
        // its positive button calls onBackPressed, and the other button stays on the screen. In
        // read-only mode, a non-zero result is returned with finish(); otherwise normal back
        // handling runs.
        if (item.getItemId() == android.R.id.home) {
            if (!ratingBar.isIndicator()) {
                Utils.showDialogNotice(this, -1, "Thông báo", "Bạn vẫn chưa hoàn tất đánh giá tài xế bạn có muốn thoát?", "Thoát", "Ở lại", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                onBackPressed();
                                break;
                        }
                    }
                });
            } else {
                if (result != 0) {
                    setResult(result, null);
                    finish();
                }else {
                    onBackPressed();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one URL off the main thread. onPostExecute runs on the main thread and shows either
     * a circular copy of the bitmap or the default driver drawable.
     */
    public class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                try {
                    imgAvatar.setImageResource(R.drawable.driver);
                } catch (Exception e) {
                    // missing default avatar is ignored
                }
            } else {
                Bitmap circularBitmap = MainActivity.getCircularBitmap(bitmap);
                imgAvatar.setImageBitmap(circularBitmap);
            }
        }

        /**
         * A bitmap is decoded only for HTTP 200. Any other status, an exception, or data
         * BitmapFactory cannot decode all give null.
         */
        private Bitmap downloadBitmap(String url) {
            Bitmap bitmap = null;
            HttpURLConnection urlConnection = null;
            try {
                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    if (inputStream != null) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        Log.w("pushnotification", "Downloading image from " + url);
                    }
                }
            } catch (Exception e) {
                Log.d("URLCONNECTIONERROR", e.toString());
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                Log.w("ImageDownloader", "Error downloading image from " + url);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return bitmap;
        }
    }

    /**
     * The single parameter is a query string appended to the endpoint path. doInBackground returns
     * either the body text or, on any exception, the exception's toString().
     */
    private class GetBangGiaTuyen extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String api_address = String.format("https://%s:%d/book/laybanggiatuyen%s", "dispatch.example", 443, params[0]);
            String response = "";

            HttpURLConnection urlConnection = null;
            Log.d("GetBangGiaTuyen", " apiAddress: " + api_address);
            try {
                URL url = new URL(api_address);
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("charset", "utf-8");
                // The string concatenation turns a null token into the text "null" rather than
                // throwing.
                urlConnection.setRequestProperty("companyId", "B8FF");
                urlConnection.setRequestProperty("token", "" + MainActivity.mToken);
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.connect();

                // on an error status no stream is read and the reader below fails
                InputStream inputStream = null;
                if (urlConnection.getResponseCode() < 400) {
                    inputStream = urlConnection.getInputStream();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String temp;
                // Lines are joined without separators, which does not change the meaning of JSON.
                while ((temp = bufferedReader.readLine()) != null) {
                    response += temp;
                }

                Log.d("GetBangGiaTuyen", " response =" + response + "\n");

            } catch (Exception e) {
                e.printStackTrace();
                // This error text is not JSON, so onPostExecute hits a JSONException and shows the
                // error toast.
                return e.toString();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("HistoryDetailActivity", "Nhận được Dữ liệu -- Bảng giá tuyến (History)" + result);
            if (result == null)
                return;
            try {
                JSONObject jsonresult = new JSONObject(result);
                // Expects an object with a "Datas" array. A missing key in any entry throws, which
                // aborts the whole loop and falls to the toast.
                JSONArray datas = jsonresult.getJSONArray("Datas");
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject tmp = (JSONObject) datas.getJSONObject(i);
                    DetailTuyenModel tempDetailTuyen = new DetailTuyenModel();
                    tempDetailTuyen.setId(tmp.getInt("Id"));
                    tempDetailTuyen.setIdTuyen(tmp.getInt("IdTuyen"));
                    tempDetailTuyen.setTenTuyen(tmp.getString("TenTuyen"));
                    tempDetailTuyen.setSothutu(tmp.getInt("Sothutu"));
                    tempDetailTuyen.setLoaiXe(tmp.getString("LoaiXe"));
                    tempDetailTuyen.setTienQuaKm(tmp.getDouble("TienQuaKm"));
                    tempDetailTuyen.setSoGhe(tmp.getInt("SoGhe"));
                    tempDetailTuyen.setKmKhongChe(tmp.getDouble("KmKhongChe"));
                    tempDetailTuyen.setThoiGianKhongChe1Chieu(tmp.getDouble("ThoiGianKhongChe1Chieu"));
                    tempDetailTuyen.setTien1Chieu(tmp.getDouble("Tien1Chieu"));

                    // Only the entry with the trip's table id updates the views. All other entries
                    // are parsed and discarded.
                    if (model.getIdBangGiaTuyen() == tmp.getInt("Id")) {
                        dataBGT = tempDetailTuyen;
                        Log.e("HistoryDetailActivity", "Tiền 1 chiều: " + dataBGT.getTien1Chieu());
                        Log.e("HistoryDetailActivity", "Tiền quá km: " + dataBGT.getTienQuaKm());
                        // Tính toán tiền hợp đồng dựa trên bảng giá tuyến
                        Double tinhTienHopDong = 0.0;
                        // Contract fare is the one-way price plus the per-km rate for the meters
                        // beyond the limit. Example: 300000 + 10000 × (25000 - 20000) / 1000 =
                        // 350000.
                        if (model.getDistance() > dataBGT.getKmKhongChe()) {
                            tinhTienHopDong = dataBGT.getTien1Chieu() + (double)(dataBGT.getTienQuaKm() * (model.getDistance() - dataBGT.getKmKhongChe())) / 1000.0;
                        } else {
                            tinhTienHopDong = dataBGT.getTien1Chieu();
                        }

                        // The discount is recomputed against the contract fare rather than the
                        // meter. For example, 10 percent of 350000 is 35000, so with zero
                        // surcharge the total is 315000.
                        double ticketMoney = 0;
                        if (model.isTiketIsPercent()) {
                            ticketMoney = (tinhTienHopDong * model.getTicketMoney()) / 100.0;
                        } else {
                            ticketMoney = model.getTicketMoney();
                        }

                        tvTienHopDong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tinhTienHopDong)) + " VND");
                        tvTienKhuyenMai.setText("- " + NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(ticketMoney)) + " VND");
                        tvTienPhuPhi.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getPhuPhi())) + " VND");
                        if (tinhTienHopDong > ticketMoney) {
                            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tinhTienHopDong + model.getPhuPhi() - ticketMoney)) + " VND");
                        } else {
                            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(0)) + " VND");
                        }

                        tentuyenBgtDetailHistory.setText(dataBGT.getTenTuyen());
                        // The limit is shown in km and hours from doubles, so 20000 m and 2.0
                        // print as "20.0 km - 2.0 h".
                        kmVaThoiGianKhongCheDetailHistory.setText(dataBGT.getKmKhongChe() / 1000.0 + " km - " + dataBGT.getThoiGianKhongChe1Chieu() + " h");
                        soChoVaTienBGTDetailHistory.setText(dataBGT.getSoGhe() + " chỗ: " + NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(dataBGT.getTien1Chieu())) + " VNĐ");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(HistoryDetailActivity.this.getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
