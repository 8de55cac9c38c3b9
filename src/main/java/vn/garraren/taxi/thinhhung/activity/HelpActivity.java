/*
 * Builds the app's help screen: one tab pairs a swipeable gallery of guide screenshots with a
 * title and caption, and the other holds contact actions and an HTML introduction shown in a
 * WebView. onCreate wires everything in order: the toolbar, then the tabs, then the contact views
 * and WebView, then the caption views, and only then the gallery adapter and listeners. Each
 * gallery position is also the index into imageIDs and the case number in setTitle, so the 12
 * images and the 12 caption cases line up one to one. The contact buttons build implicit intents:
 * the dialer, an email chooser, Facebook (app or browser) and Zalo.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.OutputStreamWriter;

import vn.garraren.taxi.sontay.R;

/**
 * Screen logic and view references live as fields so the anonymous listeners and setTitle can
 * reach them after onCreate has returned.
 */
public class HelpActivity extends AppCompatActivity{
    View sendEmail, goToFace, goToZalo, callLienHe;
    /**
     * title and sGuideContent are rewritten by setTitle on every gallery click or selection.
     * tvSlideImage shows the swipe hint.
     */
    TextView title, sGuideContent, tvSlideImage;
    LinearLayout lloContentframe;
    WebView webHtml;
    /**
     * Full page address handed to the Facebook app's web-modal scheme and to the browser fallback.
     * FACEBOOK_PAGE_ID is the short page name used by the older native page scheme.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/alphacab.page";
    public static String FACEBOOK_PAGE_ID = "alphacab.page";
    /**
     * Index i is both the adapter position and the setTitle case. The array holds 12 entries,
     * positions 0–11, so adding or removing an image also needs a matching case in setTitle.
     */
    Integer[] imageIDs = {
            R.drawable.hd_register,
            R.drawable.hd_active,
            R.drawable.hd_login,
            R.drawable.hd_main,
            R.drawable.hd_booking,
            R.drawable.hd_wait,
            R.drawable.hd_ontrip,
            R.drawable.hd_finish,
            R.drawable.hd_estimate,
            R.drawable.hd_history,
            R.drawable.hd_callcenter,
            R.drawable.hd_pic_end,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);


        //set toolbar for activity

        Toolbar toolbar = findViewById(R.id.toollbar);
        // getSupportActionBar() is only non-null once the toolbar has been installed, so this
        // order must hold; the Up arrow is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The tab host must be set up before the tab contents are used, because setContent ties
        // each tab to a view already in the layout.
        loadTabs();

        lloContentframe = findViewById(R.id.content_frame);
        lloContentframe.setVisibility(View.VISIBLE);

        callLienHe = findViewById(R.id.view_call);
        sendEmail = findViewById(R.id.view_email);
        goToFace = findViewById(R.id.view_facebook);
        goToZalo = findViewById(R.id.view_zalo);
        title = findViewById(R.id.userguide_title);
        // Loads the introduction HTML into the WebView right away, so the contact tab is already
        // filled when the user first switches to it.
        setViewGioiThieu();

        tvSlideImage = findViewById(R.id.tvSlideImage);

        sGuideContent = findViewById(R.id.userguide_content);
        // Lets long captions scroll inside the TextView instead of being cut off.
        sGuideContent.setMovementMethod(new ScrollingMovementMethod());


        // title and sGuideContent are assigned above this point, and setTitle dereferences both,
        // so the adapter and listeners must be attached only after those lookups.
        Gallery gallery = findViewById(R.id.gallery1);
        // The adapter gets the base context for building views, but it reads its styled attributes
        // through the outer activity.
        gallery.setAdapter(new ImageAdapter(this.getBaseContext()));

        // With this off, selection callbacks arrive only once a fling settles, so setTitle runs
        // for the image that lands rather than for each one passed.
        gallery.setCallbackDuringFling(false);

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A tap updates the caption for the tapped image. The hint changes only for
                // positions 0–10; at 11, the last image, it keeps whatever text it last had.
                setTitle(position);
                if(position<11){
                    tvSlideImage.setText("TRƯỢT MÀN HÌNH ĐỂ XEM TIẾP");
                }
            }

        });
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Selection by dragging uses the other hint text, applied only for positions 0–9.
                // At positions 10 and 11 the previously set hint stays.
                setTitle(position);
                if(position<10){
                    tvSlideImage.setText("KÉO HÌNH ĐỂ XEM TIẾP");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        callLienHe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from the on-screen contact TextView at click time, so editing
                // that layout text changes what gets dialled.
                String sdtTongdai = ((TextView) findViewById(R.id.lienhe_sdt)).getText().toString().trim();
                // Dots used as digit separators are removed: "0123.456.789" becomes
                // "tel:0123456789".
                Uri number = Uri.parse("tel:"+sdtTongdai.trim().replace(".",""));
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }
        });
        sendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recipient is likewise taken from the displayed contact email text at click
                // time.
                String emailLienHe = ((TextView) findViewById(R.id.lienhe_email)).getText().toString().trim();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                // EXTRA_EMAIL expects a String array, even for a single address.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailLienHe});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser lets the user pick which installed app sends the message.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            }
        });
        goToFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // getFacebookPageURL chooses an app scheme or the web address depending on whether
                // the Facebook app is installed and on its version.
                String facebookUrl = getFacebookPageURL(HelpActivity.this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                // If nothing on the device can handle the chosen URI, the page address is opened
                // through a plain web intent instead, so startActivity is not called with an
                // unresolvable intent.
                if(facebookIntent.resolveActivity(getPackageManager()) != null){
                    startActivity(facebookIntent);
                } else{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.facebook.com/alphacab.page"
                    ));
                    startActivity(browserIntent);
                }
            }
        });
        goToZalo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the displayed hotline number with dots stripped and appends it to the
                // Zalo base address, then opens the result with ACTION_VIEW.
                String sdtTongdai = ((TextView) findViewById(R.id.lienhe_sdt)).getText().toString().trim();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://zalo.me/" + sdtTongdai.replace(".", ""))));
            }
        });

        Boolean firstUsing = false;
        // No format specifiers are present, so format returns the concatenation unchanged: {
        // "firstUsing":false}. The result is only logged here.
        String jdata = String.format("{ \"firstUsing\":" + firstUsing + "}");

        Log.i("First Using founded", " write: " + jdata);
    }
    /**
     * Inner (non-static) class, so it reads the activity's imageIDs array and calls
     * obtainStyledAttributes on the activity.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        private int itemBackground;

        public ImageAdapter(Context c) {
            context = c;

            //get all-default attribute of the gallery
            TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);

            //get gallery background
            itemBackground = a.getResourceId(0, 0);

            // The TypedArray goes back to the framework pool here and must not be read after this
            // call.
            a.recycle();
        }

        /**
         * The count comes from imageIDs, so gallery positions always stay within the array range
         * that getView indexes.
         */
        public int getCount() {
            return imageIDs.length;
        }
        /**
         * The position itself is returned, boxed as an Integer, rather than the drawable id.
         */
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }
        /**
         * A new ImageView is built on every call; convertView is not consulted. The image scales
         * to fit the gallery height, on white, with 50px side and 20px top and bottom padding.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageIDs[position]);
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(50, 20, 50, 20);
            imageView.setBackgroundColor(Color.WHITE);
            return imageView;
        }
    }
    /**
     * Chooses which URI the Facebook button opens.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // and that exception is what selects the web fallback below.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No Facebook app: the plain web address is returned, and the caller opens it like any
            // other link.
            return FACEBOOK_URL;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("HelpActivity", "onResume----------------------------------------------!");
    }
    @Override
    public void onPause() {
        Log.e("HelpActivity", "onPause----------------------------------------------!");
        // Resets the static counter on MainActivity every time this screen pauses, including when
        // it finishes.
        MainActivity.requestPermissionCount = 0;
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow (android.R.id.home) simply closes this screen, returning to
        // whichever activity is below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Creates two tabs: "t1" shows the guide container tab1 and "t2" shows the contact container
     * tab2.
     */
    public void loadTabs() {
        TabHost tab = findViewById(android.R.id.tabhost);
        // setup() is required before addTab when the TabHost is not hosted by a TabActivity.
        tab.setup();

        TabHost.TabSpec spec = tab.newTabSpec("t1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("HƯỚNG DẪN");
        tab.addTab(spec);
        spec = tab.newTabSpec("t2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("LIÊN HỆ");
        tab.addTab(spec);

        // Index 0, the guide tab, is shown first.
        tab.setCurrentTab(0);

        // On each tab change, the listener only assembles a tag and index string; it does not
        // change any views.
        tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tag) {
                String message = "Tab tag =" + tag + "; index =" + tab.getCurrentTab();
            }
        });

    }
    /**
     * The intro HTML is a constant string with entity-encoded Vietnamese, and it is loaded once
     * from onCreate.
     */
    public void setViewGioiThieu() {
        String link = "<p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>1. Giới thiệu</strong></span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>C&Ocirc;NG TY CỔ PHẦN ALPHA CAB</strong>, được Sở KH&amp;ĐT tỉnh S&oacute;c Trăng cấp ph&eacute;p hoạt động từ ng&agrave;y 29/04/2014 tại tỉnh S&oacute;c Trăng với thương hiệu Alpha Cab Nam, tổng đ&agrave;i đặt xe số 0123 4 56 78 90. Đến ng&agrave;y 09/06/2014 C&ocirc;ng ty CP Alpha Cab th&agrave;nh lập Chi nh&aacute;nh tại Cần Thơ v&agrave; mang thương hiệu dịch vụ l&agrave; Alpha Cab Tây, tổng đ&agrave;i đặt xe số 0123 4 56 78 91.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>Lĩnh vực hoạt động:</strong> Ng&agrave;nh nghề ch&iacute;nh của c&ocirc;ng ty l&agrave;: Dịch vụ taxi; Tư vấn - cho thu&ecirc; t&agrave;i ch&iacute;nh; Mua b&aacute;n - trao đổi xe &ocirc; t&ocirc;; Cho thu&ecirc; xe tự l&aacute;i; Cung cấp v&agrave; mua b&aacute;n xăng dầu&hellip; Ngo&agrave;i ra c&ograve;n một số dịch vụ kh&aacute;c.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Với đội ngũ quản l&yacute; c&oacute; kiến \u200b\u200bthức kinh nghiệm chuy&ecirc;n m&ocirc;n, kết hợp với c&ugrave;ng nh&acirc;n vi&ecirc;n phong c&aacute;ch l&agrave;m việc chuy&ecirc;n nghiệp cam kết đ&aacute;p ứng tất cả c&aacute;c nhu cầu đa dạng v&agrave; kh&ocirc;ng ngừng n&acirc;ng cao phong c&aacute;ch phục vụ đem lại&nbsp; sự h&agrave;i l&ograve;ng của kh&aacute;ch h&agrave;ng.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>2. Tầm nh&igrave;n - sứ mệnh - mục ti&ecirc;u</strong></span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Bằng những kh&aacute;t khao vươn tầm cao mới, mang lại sự h&agrave;i l&ograve;ng đối với kh&aacute;ch h&agrave;ng, Alpha Cab đ&atilde; v&agrave; đang nổ lực kh&ocirc;ng ngừng ph&aacute;t triển để khẳng định vị tr&iacute; của m&igrave;nh trong lĩnh vực vận tải h&agrave;nh kh&aacute;ch bằng TAXI.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>Đối với kh&aacute;ch h&agrave;ng:</strong></span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Với mong muốn mọi kh&aacute;ch h&agrave;ng đều h&agrave;i l&ograve;ng khi sử dụng dịch vụ của ch&uacute;ng t&ocirc;i, Alpha Cab cam kết:</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>- Chất lượng dịch vụ lu&ocirc;n được n&acirc;ng cao.<br />\n" +
                "    - Thời gian đ&oacute;n kh&aacute;ch nhanh nhất.</span></span></p><p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>- Gi&aacute; cả hợp l&yacute;.<br />\n" +
                "    - Phong c&aacute;ch phục vụ chuy&ecirc;n nghiệp.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>- An to&agrave;n, tiện lợi, th&acirc;n thiện, thoải m&aacute;i<br />\n" +
                "    - Chia sẻ chi ph&iacute; v&agrave; lợi nhuận cho kh&aacute;ch h&agrave;ng.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Bằng uy t&iacute;n đ&atilde; x&acirc;y dựng, ch&uacute;ng t&ocirc;i sẽ tiếp tục đem lại những h&agrave;nh tr&igrave;nh an to&agrave;n, chất lượng, thực sự l&agrave;m h&agrave;i l&ograve;ng qu&yacute; kh&aacute;ch.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>Đối với nh&acirc;n vi&ecirc;n:</strong></span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>X&acirc;y dựng m&ocirc;i trường l&agrave;m việc chuy&ecirc;n nghiệp, năng động, tạo điều kiện thu nhập cao v&agrave; cơ hội ph&aacute;t triển c&ocirc;ng bằng cho tất cả nh&acirc;n vi&ecirc;n.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'><strong>Mục ti&ecirc;u</strong></span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Bằng phương ch&acirc;m &ldquo;H&agrave;nh tr&igrave;nh trọn niềm tin&rdquo; c&ocirc;ng ty cam kết lu&ocirc;n mang đến cho kh&aacute;ch h&agrave;ng những chuyến h&agrave;nh tr&igrave;nh an to&agrave;n, phục vụ nhanh ch&oacute;ng, văn minh, lịch sự.</span></span></p>\n" +
                "    \n" +
                "    <p style='text-align:justify'><span style='font-size:16px'><span style='font-family:Times New Roman,Times,serif'>Sự an t&acirc;m, h&agrave;i l&ograve;ng của kh&aacute;ch h&agrave;ng l&agrave; nền tảng cho sự ổn định v&agrave; ph&aacute;t triển doanh nghiệp</span></span></p>";
        // The WebView is looked up here, not in onCreate, so this method must run after
        // setContentView.
        webHtml = findViewById(R.id.wv_content);
        webHtml.getSettings().setJavaScriptEnabled(true);
        // The UTF-8 default matches the charset passed to loadDataWithBaseURL, so the literal
        // Vietnamese characters mixed in with the entities render correctly.
        webHtml.getSettings().setDefaultTextEncodingName("utf-8");
        // A style rule is prepended that keeps any image inside the view width with its
        // proportions kept. A null base URL means relative links have nothing to resolve against.
        webHtml.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + link, "text/html; charset=utf-8", "UTF-8", null);
    }
    /**
     * Overrides Activity.setTitle(int) and does not call super, so any setTitle(int) call made on
     * this activity updates the guide caption rather than the window title. Positions outside 0–11
     * match no case and leave both texts unchanged.
     */
    @Override
    public void setTitle(int position) {
        // Each case sets the heading for image n and its step text. None of the strings contain
        // format specifiers, so String.format returns them as written.
        switch (position) {
            case 0:
                String guide = String.format("Nhập đầy đủ thông tin và nhấn \"ĐĂNG KÝ\"\nHệ thống sẽ gửi MÃ KÍCH HOẠT bằng tin nhắn SMS đến số điện thoại bạn vừa nhập");
                title.setText("ĐĂNG KÝ TÀI KHOẢN");
                sGuideContent.setText(guide);
                break;
            case 1:
                guide = String.format("Nhập MÃ KÍCH HOẠT và nhấn \"Kích hoạt tài khoản\"");
                title.setText("KÍCH HOẠT TÀI KHOẢN");
                sGuideContent.setText(guide);
                break;
            case 2:
                guide = String.format("Nhập SỐ ĐIỆN THOẠI và MẬT KHẨU, sau đó nhấn \"ĐĂNG NHẬP\"");
                title.setText("ĐĂNG NHẬP");
                sGuideContent.setText(guide);
                break;
            case 3:
                guide = String.format("Ứng dụng tự chọn điểm đón ngay tại vị trí của bạn." +
                        "Có thể thay đổi điểm đón bằng cách nhấp vào điểm đón: có thể kéo bản đồ hoặc gõ ký tự để điều chỉnh lại địa chỉ đón");
                title.setText("ĐẶT XE");
                sGuideContent.setText(guide);
                break;
            case 4:
                guide = String.format("Nhấn \"Đặt xe\" \nVà đợi phản hồi từ Tài xế");
                title.setText("ĐẶT XE");
                sGuideContent.setText(guide);
                break;
            case 5:
                guide = String.format("Thông tin của xe đến rước được hiển thị\nCó thể bấm vào biểu tượng gọi tài xế để thực hiện cuộc gọi");
                title.setText("ĐỢI XE ĐẾN RƯỚC");
                sGuideContent.setText(guide);
                break;
            case 6:
                guide = String.format("Theo dõi lộ trình di chuyển trên bản đồ");
                sGuideContent.setText(guide);
                title.setText("ĐANG TRONG CHUYẾN ĐI");
                break;
            case 7:
                guide = String.format("Thông tin cước phí của chuyến đi\nBạn có thể đánh giá tài xế, ghi nhận xét về chuyến đi");
                title.setText("HOÀN TẤT CHUYẾN ĐI");
                sGuideContent.setText(guide);
                break;
            case 8:
                guide = String.format("Nhập điểm đến -> Ứng dụng gợi ý đường đi, ước tính quãng đường và chi phí");
                sGuideContent.setText(guide);
                title.setText("ƯỚC TÍNH QUÃNG ĐƯỜNG VÀ CHI PHÍ");
                break;
            case 9:
                guide = String.format("Vào Menu -> \"Xem lịch sử\" để xem thông tin các chuyến đi trong 7 ngày gần nhất\nCó thể chọn ngày để xem bằng cách bấm vào thanh thời gian và chọn lại ngày bạn muốn xem");
                sGuideContent.setText(guide);
                title.setText("XEM LỊCH SỬ CHUYẾN ĐI");
                break;
            case 10:
                guide = String.format("Vào Menu -> \"Gọi tổng đài\" -> Chọn tổng đài gần nhất và bấm \"Gọi\" để thực hiện cuộc gọi\n");
                sGuideContent.setText(guide);
                title.setText("GỌI TỔNG ĐÀI");
                break;
            case 11:
                guide = String.format("Bạn có thể vào Menu -> \"Hướng dẫn\" để xem lại");
                sGuideContent.setText(guide);
                title.setText("HOÀN TẤT HƯỚNG DẪN");
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the Home key reaches this activity, the activity finishes and the whole process
        // ends; any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("HelpActivity", " Home button pressed!");
            this.finish();
            // System.exit ends the whole app process, not just this screen, so any other
            // activities in the task are terminated too.
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Overwrites jsondata.txt in app-private storage with the given text. Mode 0 is MODE_PRIVATE,
     * so each write replaces the file rather than appending.
     */
    private void writeJsonData (String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("jsondata.txt", 0));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            Log.i("WriteJsonData", "File write: " + data);
        }
        catch (IOException e) {
            // An IOException is only logged, so callers get no signal that the write failed.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
