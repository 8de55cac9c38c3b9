/*
 * Shows the detail of one notification as plain text, a downloaded picture or an HTML body in a
 * web view. onCreate reads the type, message and link from the launching intent's extras and picks
 * the view to show by type. When the review flag extra is true, it ignores those values and
 * instead fetches the notification list from the server through Retrofit, sorts and reverses it,
 * and renders the first entry's content as HTML. A loader view is shown at the start and hidden
 * when rendering finishes or the server call returns or fails.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.ThongBaoResponse;

public class ThongBaoChiTietActivity extends AppCompatActivity {
    /**
     * Loại thông báo: 0 là chữ, 1 là hình ảnh, 2 đến 4 là trang web
     */
    private int type;

    /**
     * Both fall back to the literal string "null" when their keys are absent; msg also becomes the
     * title for types 1 to 4, and link holds an image path for type 1 or an HTML fragment for
     * types 2 to 4.
     */
    private String msg, link;

    ImageView imgPicture;
    TextView tvThongBao;
    WebView webHtml;

    /**
     * Made visible at the start of onCreate; each rendering path below hides it once its content
     * is set.
     */
    View screenLoader;

    //dùng để biết người dùng bấm do cái nút của notify hay là bấm từ ứng dụng
    private boolean isSendNotifyFromMainActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thong_bao_chi_tiet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        screenLoader = findViewById(R.id.screenloader);
        screenLoader.setVisibility(View.VISIBLE);

        webHtml = (WebView) findViewById(R.id.wv_pic_view_notify);
        imgPicture = (ImageView) findViewById(R.id.img_chitiet_notify);
        tvThongBao = (TextView) findViewById(R.id.tv_msg_notify);

        //LẤY DỮ LIỆU TỪ INTENT
        Intent intentEtras = getIntent();

        Bundle bunde = intentEtras.getExtras();

        if(bunde == null || bunde.isEmpty()){
            Log.d("ThongBaoDetailActivity","Không Nhận được Dữ liệu");
        }else{
            type = bunde.getInt("type", -1);
            msg = bunde.getString("msg","null");
            link = bunde.getString("link", "null");

            // Only read when extras exist; when true, the server fetch below replaces everything
            // the intent carried.
            isSendNotifyFromMainActivity = intentEtras.getBooleanExtra("EXTRA_REVIEW_THONGBAO",false);

            Log.d("ThongBaoDetailActivity", "OKOKOK -- Nhận được Dữ liệu -- 0K0K0K" +
                    "\n\rTYPE: "+ type + "\n\rMESSAGE: "+ msg +"\n\rLINK: "+ link);
        }

        if(isSendNotifyFromMainActivity) {
            //LẤY TẠI ĐÂY
            layThongBao();
        }else{
            switch (type) {

                case 0:
                    webHtml.setVisibility(View.GONE);
                    imgPicture.setVisibility(View.GONE);

                    tvThongBao.setVisibility(View.VISIBLE);
                    tvThongBao.setText(msg);
                    screenLoader.setVisibility(View.GONE);
                    break;
                case 1:
                    getSupportActionBar().setTitle(msg);

                    webHtml.setVisibility(View.GONE);
                    imgPicture.setVisibility(View.VISIBLE);

                    tvThongBao.setVisibility(View.VISIBLE);
                    tvThongBao.setText(msg);

                    String LINK_HINH = String.format(Locale.ENGLISH, "http://%s:%d/%s", "notify.example", 80,link);
                    Log.d("pushnotification", "Link Hình ảnh <><><>: " + LINK_HINH);
                    // The download runs off the main thread, and the loader is hidden only in
                    // onPostExecute, so it stays visible until the image arrives or fails.
                    new ImageDownloaderTask().execute(LINK_HINH);

                    break;
                case 2:
                case 3:
                case 4:
                    getSupportActionBar().setTitle(msg);

                    webHtml.setVisibility(View.VISIBLE);
                    imgPicture.setVisibility(View.GONE);
                    tvThongBao.setVisibility(View.GONE);

                    webHtml.getSettings().setJavaScriptEnabled(true);
                    webHtml.getSettings().setDefaultTextEncodingName("utf-8");
                    // A null base URL gives relative links in the fragment nothing to resolve
                    // against; the prepended style rule shrinks wide images to the view width
                    // while keeping their aspect ratio.
                    webHtml.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + link, "text/html; charset=utf-8", "UTF-8", null);
                    screenLoader.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes rather than navigating to a parent, so the user returns to whatever screen
            // launched this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets a static flag on MainActivity each time this screen comes to the foreground.
        MainActivity.isInForground = true;
    }

    /**
     * An inner class so its callbacks can reach screenLoader and imgPicture; execute is given
     * exactly one URL.
     */
    public class ImageDownloaderTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            screenLoader.setVisibility(View.GONE);
            // On any failure the bitmap is null, which leaves the image view empty.
            imgPicture.setImageBitmap(bitmap);

        }

        /**
         * Returns null for a non-200 status, a null stream or any exception, which is only logged;
         * the finally block disconnects whenever a connection was opened.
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
                        return bitmap;
                    }
                }
            } catch (Exception e) {
                Log.d("URLCONNECTIONERROR", e.toString());
                Log.w("ImageDownloader", "Error downloading image from " + url);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }
    }

    private void layThongBao(){
        //bắt đầu tới đây cần phải lấy thông báo về , sau đó phải sắp xếp !
        ApiDataService dataService = API.getAPIService();
        // Sends the static token held by MainActivity.
        Call<ThongBaoResponse> callNoti = dataService.layThongBao(MainActivity.mToken);
        callNoti.enqueue(new Callback<ThongBaoResponse>() {
            @Override
            public void onResponse(Call<ThongBaoResponse> call, Response<ThongBaoResponse> response) {
                // Hidden first so the loader also disappears when the body is null, the status is
                // not 1 or the list is empty; those cases change no view and leave the screen
                // blank.
                screenLoader.setVisibility(View.GONE);

                if(response.body() != null && response.body().getStatus() == 1){
                    if(response.body().getData().size() > 0){

                        List<ThongBaoResponse.ThongBao> list = response.body().getData();
                        // Sorting by ThongBao's own comparison and then reversing puts the element
                        // that sorts last at index 0; for keys 1, 2, 3 the order becomes 3, 2, 1.
                        Collections.sort(list);
                        //QUAN TRỌNG , MUỐN THÔNG BÁO MỚI NHẤT THÌ PHẢI ĐẢO NGƯỢC LIST;
                        Collections.reverse(list);
                        Log.e("ThongBaoDetailActivity","Data: "+list.get(0).getContent());

                        // The entry's note becomes the title while its content is rendered below
                        // with the same image style rule used for types 2 to 4.
                        getSupportActionBar().setTitle(list.get(0).getNote());

                        webHtml.setVisibility(View.VISIBLE);
                        imgPicture.setVisibility(View.GONE);
                        tvThongBao.setVisibility(View.GONE);

                        webHtml.getSettings().setJavaScriptEnabled(true);
                        webHtml.getSettings().setDefaultTextEncodingName("utf-8");
                        webHtml.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + list.get(0).getContent(), "text/html; charset=utf-8", "UTF-8", null);
                        screenLoader.setVisibility(View.GONE);

                    }
                }

            }

            @Override
            public void onFailure(Call<ThongBaoResponse> call, Throwable t) {
                // A failed call only hides the loader, so nothing is shown and the error is not
                // logged.
                screenLoader.setVisibility(View.GONE);
            }
        });
    }


}
