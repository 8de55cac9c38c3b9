/*
 * Shows the details of one past taxi trip, passed in as a JSON extra, and lets the rider view or
 * change their rating of the driver. onCreate turns the extra into the model, fills the trip and
 * fare views from it, and starts two background jobs. The first loads the driver avatar. The
 * second, run only for fixed-route trips, fetches the route price list and replaces the
 * meter-based fare figures. showVote and updateTagVote switch the rating panel between read-only
 * and editable. editVote sends the rating through the Retrofit API, updates the model and sets
 * result, which is handed back to the caller when the user leaves through the toolbar's home
 * button.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.BaseActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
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
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.models.GarrarenAppConfig;
import com.quaronix.taxi.quocte.models.DetailTuyenModel;
import com.quaronix.taxi.quocte.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.VoteRequest;
import vn.garraren.taxi.thinhhung.network.Utils;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;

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

/**
 * Reads the trip model in onCreate, then shares it with the vote methods and the two inner
 * AsyncTasks, which run their result callbacks on the UI thread.
 */
public class HistoryDetailActivity extends BaseActivity {
    /**
     * Parsed from the intent in onCreate. It stays null if the extra is missing, and then none of
     * the trip, fare or vote views are filled in.
     */
    private HistoryDataModel model;
    /**
     * Set only by GetBangGiaTuyen.onPostExecute, to the price-list entry whose Id matches the
     * trip's route price id.
     */
    DetailTuyenModel dataBGT;
    TextView tvId_Cuoc, tvBegin_addr, tvEnd_addr, tvSotai_Bs, tvTenTaiXe;
    private ImageView imgAvatar;
    View lloPartBangGiaTuyen, lloTienDongHoDetailHistory, lloTienHopDongDetailHistory;
    TextView tvTienHopDong, tvTienKhuyenMai,
            tvTienPhuPhi, tvTienTong, tvGiatriKM, tvHinhThucThanhToan, tvLoaiCuoc
            , tentuyenBgtDetailHistory, kmVaThoiGianKhongCheDetailHistory, soChoVaTienBGTDetailHistory;
    private RatingBar ratingBar;
    private AppCompatButton btnSendVote;
    private ImageView btnEditVote;
    private TagsLayout tagsLayout;
    /**
     * Stays 0 until a vote is saved, which sets it to 100. onOptionsItemSelected passes it to
     * setResult so the caller can tell that the rating changed.
     */
    private int result = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);

        Toolbar mToolbar = findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_history_detail));

        tvId_Cuoc = findViewById(R.id.idcuoc_detail_history);
        tvBegin_addr = findViewById(R.id.diachidon_detail_history);
        tvEnd_addr = findViewById(R.id.diachitra_detail_history);
        tvSotai_Bs = findViewById(R.id.sotai_bienso_detail_history);
        tvTenTaiXe = findViewById(R.id.tentaixe_detail_history);
        lloPartBangGiaTuyen = findViewById(R.id.llo_part_tuyencodinh);
        lloTienDongHoDetailHistory = findViewById(R.id.llo_tiendongho_detail_history);
        lloTienHopDongDetailHistory = findViewById(R.id.llo_tienhopdong_detail_history);

        imgAvatar = findViewById(R.id.img_avatar_detail_history);

        TextView tvQuangDuong = findViewById(R.id.quangduong_detail_history);
        TextView tvThoiGianDon = findViewById(R.id.thoigiandon_detail_history);
        TextView tvThoiGianTra = findViewById(R.id.thoigiantra_detail_history);
        TextView tvTienDongHo = findViewById(R.id.tiendongho_detail_history);
        tvTienHopDong = findViewById(R.id.tienhopdong_detail_history);
        tvTienKhuyenMai = findViewById(R.id.tienkm_detail_history);
        tvTienPhuPhi = findViewById(R.id.tienphuphi_detail_history);
        tvTienTong = findViewById(R.id.tientong_detail_history);
        tvGiatriKM = findViewById(R.id.tvGiatriKM);
        tvHinhThucThanhToan = findViewById(R.id.hinh_thuc_thanh_toan);
        tvLoaiCuoc = findViewById(R.id.loai_cuoc);
        tentuyenBgtDetailHistory = findViewById(R.id.tentuyen_bgt_detail_history);
        kmVaThoiGianKhongCheDetailHistory = findViewById(R.id.kmvatimekhongche_bgt_detail_history);
        soChoVaTienBGTDetailHistory = findViewById(R.id.sochovatien_bgt_detail_history);

        ratingBar = findViewById(R.id.rating);

        tagsLayout = findViewById(R.id.tagsLayout);
        // Sets the tag style once here. updateTagVote sets the unselected theme again each time it
        // rebuilds the tags.
        tagsLayout.setTagTextSize(TagTextSize.SMALL);
        tagsLayout.setUnSelectedTagTheme(UnSelectedTagTheme.LIGHT);

        btnSendVote = findViewById(R.id.btnSendVote);
        btnEditVote = findViewById(R.id.btnEditVote);

        // Every level is null-checked, so an activity started with no extras or without the
        // HistoryDataModel key just shows the bare layout.
        Intent intentEtras = getIntent();
        if (intentEtras != null) {
            Bundle extrasBundle = intentEtras.getExtras();

            if (extrasBundle != null) {
                if (extrasBundle.containsKey("HistoryDataModel")) {
                    model = (new Gson()).fromJson(extrasBundle.getString("HistoryDataModel"), HistoryDataModel.class);

                    if (model != null) {
                        //Đọc ảnh đại diện từ server
                        String avatarLink = String.format("https://%s:%d/driver/getavata?companyId=%s&id=%s",
                                "dispatch.example",
                                443,
                                "5A41",
                                model.getDriverPhone());

                        // Runs the download off the UI thread. If the download fails or the image
                        // can't be decoded, onPostExecute shows the driver drawable instead.
                        try {
                            new ImageDownloaderTask().execute(avatarLink);
                        } catch (Exception e) {
                        }

                        String strHinhThucThanhToan = "";
                        // Codes 0 to 4 map to fixed payment labels, and any other code falls back
                        // to the cash label, the same as 0.
                        switch (model.getHinhThucThanhToan()) {
                            case 0: strHinhThucThanhToan = "Tiền mặt"; break;
                            case 1: strHinhThucThanhToan = "Trả sau"; break;
                            case 2: strHinhThucThanhToan = "Trả trước"; break;
                            case 3: strHinhThucThanhToan = "SCC card"; break;
                            case 4: strHinhThucThanhToan = "ViettelPay"; break;
                            default: strHinhThucThanhToan = "Tiền mặt";
                        }

                        String strLoaiCuoc = "";

                        tvHinhThucThanhToan.setText(strHinhThucThanhToan);

                        // Hidden by default. Only trip type 1 gives a label longer than one
                        // character, so only that type makes the view visible.
                        tvLoaiCuoc.setVisibility(View.GONE);
                        switch (model.getLoaiCuoc()) {
                            case 0: strLoaiCuoc = ""; break;
                            case 1: strLoaiCuoc = "Cuốc vãng lai"; break;
                            default: strLoaiCuoc = "";
                        }

                        if (strLoaiCuoc.length() > 1)
                        {
                            tvLoaiCuoc.setVisibility(View.VISIBLE);
                            tvLoaiCuoc.setText(strLoaiCuoc);
                        }

                        tvId_Cuoc.setText("" + model.getId());
                        // Plate text is "taxiId - plate" when a plate exists. Otherwise it is the
                        // taxi id alone.
                        tvSotai_Bs.setText(model.getBs() != null ? model.getTaxiId() + " - " + model.getBs() : model.getTaxiId());
                        tvTenTaiXe.setText(model.getDriverName());
                        tvBegin_addr.setText(model.getBegin_location() != null ? model.getBegin_location().getAddr() : "Không có địa chỉ");
                        tvEnd_addr.setText(model.getEnd_location() != null ? model.getEnd_location().getAddr() : "Không có địa chỉ");
                        // Distance is kept in metres and rounded to whole kilometres, so 12500 m
                        // shows as "13 km" and 12499 m shows as "12 km".
                        tvQuangDuong.setText(Math.round(model.getDistance() / 1000.0) + " km");
                        tvThoiGianDon.setText(model.getBegin_timeDisplay());
                        tvThoiGianTra.setText(model.getEnd_time());

                        double tienKM;

                        // A percentage ticket is applied to the meter fare. For example, fare
                        // 200000 with ticket 10 gives a discount of 20000 and the label "(10%)". A
                        // fixed ticket is the discount amount itself, and the label is made
                        // invisible, not gone, so the layout keeps its space.
                        if (model.isTiketIsPercent()) {
                            tienKM = model.getMoney() * model.getTicketMoney() / 100;
                            tvGiatriKM.setText("(" + Math.round(model.getTicketMoney()) + "%)");
                            tvGiatriKM.setVisibility(View.VISIBLE);
                        } else {
                            tienKM = model.getTicketMoney();
                            tvGiatriKM.setVisibility(View.INVISIBLE);
                        }

                        // The German number format groups thousands with dots, so 185000 shows as
                        // "185.000 VND".
                        tvTienDongHo.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getMoney())) + " VND");
                        tvTienKhuyenMai.setText("- " + NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tienKM)) + " VND");
                        tvTienPhuPhi.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getPhuPhi())) + " VND");

                        // Total = fare + surcharge − discount. For example, 200000 + 5000 − 20000
                        // = 185000. When the discount is equal to or larger than the fare, the
                        // total shows 0, and the surcharge is not added.
                        if (model.getMoney() > tienKM)
                            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getMoney() + model.getPhuPhi() - tienKM)) + " VND");
                        else
                            tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(0)) + " VND");
                        
                        // A positive route price id marks a fixed-route trip. The meter-based
                        // figures above stay on screen until GetBangGiaTuyen recalculates them
                        // from the route price list.
                        if (model.getIdBangGiaTuyen() > 0) {
                            lloPartBangGiaTuyen.setVisibility(View.VISIBLE);
                            lloTienHopDongDetailHistory.setVisibility(View.VISIBLE);

                            // Without a pickup location no request is made, so the route panel
                            // keeps its layout defaults.
                            if (model.getBegin_location() != null) {
                                // Locale.ENGLISH keeps a dot as the decimal separator in the %f
                                // coordinates, whatever the device locale.
                                String query = String.format(Locale.ENGLISH,
                                        "?lat=%f&lng=%f&model=%s&soghe=%d",
                                        model.getBegin_location().getLat(),
                                        model.getBegin_location().getLng(),
                                        "ALLBGT",
                                        0);
                                new GetBangGiaTuyen().execute(query);
                            }
                        }
                        else {
                            lloPartBangGiaTuyen.setVisibility(View.GONE);
                            lloTienHopDongDetailHistory.setVisibility(View.GONE);
                            lloTienDongHoDetailHistory.setVisibility(View.VISIBLE);
                        }

                        // Three states. The panel is hidden when the vote is not to be displayed.
                        // It opens editable when voteEdited is negative, meaning no rating has
                        // been saved yet. Otherwise it opens read-only.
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
                }
            }
        }
    }

    /**
     * show toggles the whole vote panel. idEdit picks editable or read-only. It can be called
     * again at any time, and each call resets the stars, tags, comment and buttons from the model.
     */
    private void showVote(boolean show, boolean idEdit) {
        if (show) {
            findViewById(R.id.llVote).setVisibility(View.VISIBLE);

            // A stored star value below 1 is shown as 3 stars.
            ratingBar.setRating(model.getStar() < 1 ? 3 : model.getStar());

            // Rebuilds the tag chips from the app config before their visibility is set. The chips
            // are shown only while editing.
            updateTagVote();

            tagsLayout.setVisibility(idEdit ? View.VISIBLE : View.GONE);

            ((EditText) findViewById(R.id.comment)).setText(model.getComment());

            LinearLayout llContentVote = findViewById(R.id.llContentVote);
            llContentVote.setEnabled(idEdit);

            // In indicator mode the bar can't be changed. onOptionsItemSelected reads this flag to
            // tell whether an edit is still open.
            ratingBar.setIsIndicator(!idEdit);

            ((EditText) findViewById(R.id.comment)).setEnabled(idEdit);
            btnSendVote.setEnabled(idEdit);

            // Send stays visible whenever editing is allowed, but it is enabled only in edit mode.
            // The edit (pencil) button appears only in read-only mode.
            btnSendVote.setVisibility(model.isAllowEditVote() ? View.VISIBLE : View.GONE);
            btnEditVote.setVisibility(model.isAllowEditVote() && !idEdit ? View.VISIBLE : View.GONE);

            // The listeners are replaced on every call, so repeated calls don't stack handlers.
            btnSendVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editVote();
                }
            });

            btnEditVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVote(true, true);
                }
            });
        } else {
            findViewById(R.id.llVote).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the comment from the selected tags plus the free text, sends it with the star rating,
     * and on success returns the panel to read-only with the saved values.
     */
    private void editVote() {
        final List<String> tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();
        final ArrayList<Object> selectedTags = tagsLayout.getSelectedTags();
        List<String> comments = new ArrayList<>();
        for (Object object : selectedTags) {
            // Each selected tag is used as an index into the configured tag list. This matches the
            // ids 0..n−1 that updateTagVote gives each TagItem.
            int tag = (int) object;
            comments.add(tags.get(tag));
        }

        EditText edtComment = findViewById(R.id.comment);
        // Free text goes after any tag texts, and an empty field adds nothing.
        if (!edtComment.getText().toString().isEmpty())
            comments.add(edtComment.getText().toString());

        // Parts are joined with ";". For example, tag texts A and B plus the typed text C give
        // "A;B;C". The same string is kept here so the model can be updated in the callback.
        final String comment = TextUtils.join(";", comments);

        progressLoading(true);

        // The rating is cast to int, so a half-star value such as 4.5 is sent as 4.
        VoteRequest voteRequest = new VoteRequest(
                model.getTaxiId(),
                model.getId(),
                (int) ratingBar.getRating(),
                TextUtils.join(";", comments)
        );
        // Sends MainActivity's shared token with the request. Both callbacks clear the progress
        // indicator first.
        API.getAPIService().vote2(MainActivity.mToken, voteRequest)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressLoading(false);

                        // Success requires an HTTP success code, a body and status 1. Any other
                        // outcome shows the generic error toast and leaves the panel editable.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                            Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            // Writes the saved values into the local model so that showVote(true,
                            // false) redraws them. voteEdited goes up by one, so a first vote
                            // moves it from −1 to 0.
                            model.setStar((int) ratingBar.getRating());
                            model.setComment(comment);
                            model.setVoteEdited(model.getVoteEdited() + 1);

                            showVote(true, false);
                            Toast.makeText(getBaseContext(), "Cập nhật đánh giá thành công", Toast.LENGTH_SHORT).show();
                            // Leaving through the toolbar's home button returns this code to the
                            // caller via setResult.
                            result = 100;
                        } else {
                            Toast.makeText(getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progressLoading(false);
                        Toast.makeText(getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Clears and recreates every tag chip from the config list, all unselected. It is called on
     * each showVote and again after each tag tap.
     */
    private void updateTagVote() {
        tagsLayout.setUnSelectedTagTheme(UnSelectedTagTheme.LIGHT);
        tagsLayout.removeAllViews();

        final List<String> tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();

        List<TagItem> tagItems = new ArrayList<>();

        for (int i = 0; i < tags.size(); i++) {
            // The index i serves as the tag id, and editVote relies on this to map selections back
            // to text.
            tagItems.add(new TagItem(i, tags.get(i), "#03a0da", "#ffffff", false));
        }

        tagsLayout.initializeTags(this, tagItems);

        final EditText editText = findViewById(R.id.comment);
        // Tapping a tag appends its text to the comment field, using ";" as a separator when text
        // is already there. For example, "Good" followed by a tap on X gives "Good;X".
        tagsLayout.setTagsCallback(new TagClickListener() {
            @Override
            public void onTagSelect(TagItem selectedTag) {
                if (editText.getText().toString().isEmpty())
                    editText.setText(selectedTag.getTagText());
                else
                    editText.setText(editText.getText().toString() + ";" + selectedTag.getTagText());

                // After 100 ms the chips are rebuilt unselected, so each tag acts as a one-time
                // button that appends text, not as a lasting selection. The no-argument Handler
                // posts to the current (UI) thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateTagVote();
                    }
                }, 100);
            }

            @Override
            public void onTagUnselect(TagItem unSelectedTag) {

            }
        });
    }

    private String getTextComment(String text) {
        final List<String> tags = GarrarenAppConfig.getInstance().getVoteConfig().getTags();

        String[] subs = text.split(";");
        List<String> comments = Arrays.asList(subs);

        List<String> result = new ArrayList<>();
        for (String comment : comments) {
            if (!tags.contains(comment))
                result.add(comment);
        }

        return TextUtils.join(";", result);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is handled here. All other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // A rating bar that is not an indicator means the panel is in edit mode with unsent
            // changes, so the user is asked before leaving.
            if (!ratingBar.isIndicator()) {
                Utils.showDialogNotice(HistoryDetailActivity.this, -1, "Thông báo",
                        "Bạn vẫn chưa hoàn tất đánh giá tài xế bạn có muốn thoát?",
                        "Thoát",
                        "Ở lại",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button ("Thoát") leaves the screen. The other
                                // button just closes the dialog.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    onBackPressed();
                                }
                            }
                        });
            } else {
                // After a saved vote, the result code is returned and the screen finishes.
                // Otherwise the normal back behaviour runs and no result is set.
                if (result != 0) {
                    setResult(result, null);
                    finish();
                } else {
                    onBackPressed();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the avatar off the UI thread, then shows it cropped to a circle, or shows the
     * default driver image when nothing could be loaded.
     */
    public class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap covers a non-200 response, a network error or data that can't be
            // decoded.
            if (bitmap == null)
            {
                try {
                    imgAvatar.setImageResource(R.drawable.driver);
                }
                catch (Exception e) {}
            }
            else {
                // Crops the image with MainActivity's shared circular-bitmap helper.
                Bitmap circularBitmap = MainActivity.getCircularBitmap(bitmap);
                imgAvatar.setImageBitmap(circularBitmap);
            }
        }

        /**
         * Returns the decoded bitmap only when the response is HTTP 200 and a stream is available.
         * Every other outcome returns null, and the finally block disconnects in all cases.
         */
        private Bitmap downloadBitmap(String url) {
            HttpURLConnection urlConnection = null;
            try {
                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    if (inputStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Log.w("pushnotification", "Downloading image from " + url);
                        return bitmap;
                    }
                }
            } catch (Exception e) {
                Log.d("URLCONNECTIONERROR", e.toString());
                if (urlConnection != null)
                    urlConnection.disconnect();
                Log.w("ImageDownloader", "Error downloading image from " + url);

            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            return null;
        }
    }

    /**
     * Fetches the route price list for the trip's pickup point, then recalculates the contract
     * price, discount and total for the entry matching the trip's route price id.
     */
    private class GetBangGiaTuyen extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            String str = "";

            String apiAddress = String.format("https://%s:%d/book/laybanggiatuyen%s",
                    "dispatch.example",
                    443,
                    params[0]);

            HttpURLConnection conn = null;

            Log.d("GetBangGiaTuyen", " apiAddress: " + apiAddress);
            try {
                Log.d("GetBangGiaTuyen", "Token present = " + (MainActivity.mToken != null));
                URL url = new URL(apiAddress);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("charset", "utf-8");
                conn.setRequestProperty("companyId", "5A41");
                conn.setRequestProperty("token", "" + MainActivity.mToken);


                conn.setRequestProperty("Accept", "application/json");

                conn.connect();

                InputStream responseStream = null;
                if (conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                    responseStream = conn.getInputStream();
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));
                String line = "";

                // Lines are concatenated without newlines, which is fine for a JSON body.
                while ((line = br.readLine()) != null) {
                    str += line;
                }

                Log.d("GetBangGiaTuyen", " response =" + str + "\n");

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the exception text is returned in place of JSON. onPostExecute
                // then fails to parse it and shows the generic error toast.
                return e.toString();
            }

            finally {
                if (conn != null)
                    conn.disconnect();
            }

            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("HistoryDetailActivity", "Nhận Được Dữ liệu -- Bảng giá tuyến (History)" + result);
            JSONObject myResult = null;

            if (result != null) {
                try {
                    myResult = new JSONObject(result);

                    JSONArray data_store = myResult.getJSONArray("Datas");
                    for (int i = 0; i < data_store.length(); i++) {
                        JSONObject tmp = data_store.getJSONObject(i);
                        DetailTuyenModel tmpBGT = new DetailTuyenModel();

                        tmpBGT.setId(tmp.getInt("Id"));
                        tmpBGT.setIdTuyen(tmp.getInt("IdTuyen"));
                        tmpBGT.setTenTuyen(tmp.getString("TenTuyen"));
                        tmpBGT.setSothutu(tmp.getInt("Sothutu"));
                        tmpBGT.setLoaiXe(tmp.getString("LoaiXe"));
                        tmpBGT.setTienQuaKm(tmp.getDouble("TienQuaKm"));
                        tmpBGT.setSoGhe(tmp.getInt("SoGhe"));
                        tmpBGT.setKmKhongChe(tmp.getDouble("KmKhongChe"));
                        tmpBGT.setThoiGianKhongChe1Chieu(tmp.getDouble("ThoiGianKhongChe1Chieu"));
                        tmpBGT.setTien1Chieu(tmp.getDouble("Tien1Chieu"));

                        if (model.getIdBangGiaTuyen() == tmp.getInt("Id")) {
                            dataBGT = tmpBGT;
                            Log.e("HistoryDetailActivity", "Tiền 1 chiều: " + dataBGT.getTien1Chieu());
                            Log.e("HistoryDetailActivity", "Tiền quá km: " + dataBGT.getTienQuaKm());

                            double tienHopDong, tienKM;

                            // Distances are in metres. Beyond the included distance, each extra
                            // kilometre costs TienQuaKm. For example, a base of 500000, 50000 m
                            // included, 8000 per km and a trip of 60000 m give 500000 + 8000 ×
                            // 10000 / 1000 = 580000.
                            if (model.getDistance() > dataBGT.getKmKhongChe()) {
                                tienHopDong = dataBGT.getTien1Chieu() + dataBGT.getTienQuaKm() * (model.getDistance() - dataBGT.getKmKhongChe()) / 1000;
                            } else {
                                tienHopDong = dataBGT.getTien1Chieu();
                            }

                            // Here a percentage ticket is applied to the contract price, not to
                            // the meter fare used in onCreate.
                            if (model.isTiketIsPercent()) {
                                tienKM = tienHopDong * model.getTicketMoney() / 100;
                            } else {
                                tienKM = model.getTicketMoney();
                            }

                            tvTienHopDong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tienHopDong)) + " VND");
                            tvTienKhuyenMai.setText("- " +  NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tienKM)) + " VND");
                            tvTienPhuPhi.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(model.getPhuPhi())) + " VND");

                            // As in onCreate, the total is clamped to 0 when the discount is at
                            // least the contract price.
                            if (tienHopDong > tienKM)
                                tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(tienHopDong + model.getPhuPhi() - tienKM)) + " VND");
                            else
                                tvTienTong.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(0)) + " VND");

                            tentuyenBgtDetailHistory.setText(dataBGT.getTenTuyen());
                            // The included distance is shown in kilometres as a double, so 50000 m
                            // shows as "50.0 km".
                            kmVaThoiGianKhongCheDetailHistory.setText(dataBGT.getKmKhongChe() / 1000 + " km - " + dataBGT.getThoiGianKhongChe1Chieu() + " h");
                            soChoVaTienBGTDetailHistory.setText(dataBGT.getSoGhe() + " chỗ: " + NumberFormat.getNumberInstance(Locale.GERMAN).format(Math.round(dataBGT.getTien1Chieu())) + " VNĐ");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
