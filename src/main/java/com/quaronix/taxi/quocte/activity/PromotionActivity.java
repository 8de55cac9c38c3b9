/*
 * Shows up to ten promotion codes parsed from the JSON string held in
 * MainActivity.checkTicket_result and, when MainActivity.isEnterMaKM is set, lets the user pick
 * one and return it to the caller. onCreate runs the parser myTicketResultHandler first, which
 * fills mPromotion and noPromotion. setListData then turns those entries into ListModel rows, and
 * CustomAdapter renders them. Each way out uses result code 16 with a "Promo Code" extra: a tapped
 * row, the clear button (which sends an empty code), or a code typed into a dialog. A typed code
 * must first pass the checkTicketVer2 request, whose TicketInfo is kept in nhapMaKM's tag and sent
 * back as Gson JSON under TICKET_INFO_KEY.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.BaseActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionActivity extends BaseActivity {
    /**
     * Extra key under which the Gson JSON of the TicketInfo from the last successful code check is
     * returned with a typed code.
     */
    public static final String TICKET_INFO_KEY = "ticket_info_key";
    ListView list;
    CustomAdapter adapter;
    LinearLayout lloEnterCodeKM;
    ListView lvMyTicket;
    Button xoaMaKM;
    Button nhapMaKM;
    View viewKhongCoKhuyenMai;
    ArrayList arrTicket;
    /**
     * Number of parsed promotions, from 0 to 10; written by myTicketResultHandler and read by
     * setListData and the list visibility check in onCreate.
     */
    int noPromotion = 0;
    /**
     * Fixed capacity of ten, which matches the cap in myTicketResultHandler and the loop bound in
     * clearPromotion.
     */
    Promotion mPromotion[] = new Promotion[10];
    ArrayAdapter<Promotion> adapter1 = null;
    public PromotionActivity CustomListView = null;
    /**
     * Rows shown by CustomAdapter; an index in this list equals the row position, which is why the
     * item click handler reads the code by position.
     */
    public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_ticket);

        Toolbar mToolbar = findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_detail));
        list = findViewById(R.id.lvCTKM);

        lloEnterCodeKM = findViewById(R.id.llo_enter_codeKM);
        // Must be looked up before myTicketResultHandler runs, because the parser sets this view's
        // visibility.
        viewKhongCoKhuyenMai = findViewById(R.id.view_khongco_km);
        CustomListView = this;
        lvMyTicket = findViewById(R.id.lvCTKM);

        arrTicket = new ArrayList();
        clearPromotion();

        // Must run before setListData, since it fills mPromotion and noPromotion from the static
        // result string that setListData copies from.
        myTicketResultHandler(MainActivity.checkTicket_result);
        adapter1 = new ArrayAdapter<Promotion>  (this, R.layout.promotion_info_layout, arrTicket);
        lvMyTicket.setAdapter(adapter);

        xoaMaKM = (Button) findViewById(R.id.xoaMaKM);
        nhapMaKM = (Button) findViewById(R.id.nhap_makm_bangtay);

        setListData();

        Resources res = getResources();
        Log.d("NhapMaKhuyenMai", "Mã KM: " + noPromotion);
        // The adapter keeps a reference to CustomListViewValuesArr, which setListData has just
        // filled.
        adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr, res);
            list.setAdapter(adapter);
        // The static flag decides between pick mode (rows clickable, manual entry shown) and
        // view-only mode.
        if (MainActivity.isEnterMaKM) {
            list.setClickable(true);
            lloEnterCodeKM.setVisibility(View.VISIBLE);
        } else {
            lloEnterCodeKM.setVisibility(View.GONE); //ẩn view nhập mã KM bằng tay
            list.setClickable(false);
        }
        // list and lvMyTicket are found by the same id, so this hides the whole list when no
        // promotion was parsed.
        if (noPromotion > 0) lvMyTicket.setVisibility(View.VISIBLE);
        else lvMyTicket.setVisibility(View.GONE);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing unless pick mode is on; the flag is cleared before finishing so
                // the next opening starts in view-only mode unless it is set again.
                if (MainActivity.isEnterMaKM) {
                    String strCodeKM = CustomListViewValuesArr.get(position).getCodeKM();
                    Intent intent = new Intent();
                    intent.putExtra("Promo Code", strCodeKM);
                    setResult(16, intent);
                    Log.d("NhapMaKhuyenMai", "------>Mã KM: " + strCodeKM+"Pos: "+position);
                    MainActivity.isEnterMaKM = false;
                    String msg = String.format(Locale.ENGLISH, "Bạn đang chọn mã thẻ %s để đặt xe", strCodeKM);
                    Toast.makeText(PromotionActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        nhapMaKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPromotionCode();
            }
        });
        xoaMaKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An empty code under the same key and result code tells the caller to drop the
                // selected code.
                intent.putExtra("Promo Code", "");
                setResult(16, intent);
                Log.d("NhapMaKhuyenMai", "------>Xóa Mã KM");
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both onStop and onDestroy clear the pick flag, so leaving the screen by any path ends
        // pick mode.
        MainActivity.isEnterMaKM = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivity.isEnterMaKM = false;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A home key event finishes the screen and then ends the whole process.
        if(keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("PromotionActivity", " Home button pressed!");
            finish();
            System.exit(0);
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setListData()
    {
        // Slots 0 to noPromotion-1 are always set by the parser, so each index read here has an
        // object.
        for (int i = 0; i < noPromotion; i++) {

            final ListModel sched = new ListModel();

            /******* Firstly take data in model object ******/
            sched.setCodeKM(mPromotion[i].codekm);
            sched.setTenCTKM(mPromotion[i].NameEvent);
            sched.setSotienKM(mPromotion[i].giatriKM);
            sched.setSolanKM(mPromotion[i].luotsudung);

            /******** Take Model Object in ArrayList **********/
            CustomListViewValuesArr.add( sched );
        }
    }

    public void onItemClick(int mPosition)
    {
        ListModel tempValues = ( ListModel ) CustomListViewValuesArr.get(mPosition);
    }

    /**
     * Parses a JSON array of promotions into mPromotion, keeping at most ten entries. It returns
     * true only when every kept entry parsed; on a JSON error it returns false with noPromotion
     * cut to the entries done; null or short input returns false and leaves noPromotion at 0.
     */
    public boolean myTicketResultHandler(String ticketResult)
    {


        JSONArray array;

        JSONObject tmp;
        int i = 0;

        if (ticketResult != null) {
            // Input of ten characters or fewer, such as "[]", is treated as no data, and the
            // no-promotion view keeps its layout visibility.
            if (ticketResult.length() > 10) {
                try {
                    final Locale locale = new Locale("vi", "VN");
                    Log.i("myTicketResultHandler param: ", ticketResult);
                    array = new JSONArray(ticketResult);
                    noPromotion = array.length();
                    // Visibility is decided from the full array length, before the cap of ten is
                    // applied.
                    if (noPromotion > 0) viewKhongCoKhuyenMai.setVisibility(View.GONE);
                    else viewKhongCoKhuyenMai.setVisibility(View.VISIBLE);

                    // For example, an array of 14 entries keeps only the first 10.
                    if (noPromotion > 10)  noPromotion = 10; //lấy tối đa 10 khuyến mãi
                    Log.i("myTicketResultHandler: ", String.format("array length: " + noPromotion));

                    for (i = 0; i < noPromotion; i++) {
                        tmp = array.getJSONObject(i);

                        mPromotion[i] = new Promotion();
                        mPromotion[i].codekm = tmp.getString("Code");
                        Log.i("Promotion Code result2: ", mPromotion[i].codekm);

                        mPromotion[i].NameEvent = tmp.getString("NameEvent");
                        mPromotion[i].IsSubPercent = tmp.getBoolean("IsSubPercent");

                        mPromotion[i].LimitCount = tmp.getInt("LimitCount");
                        mPromotion[i].UseCount = tmp.getInt("UseCount");
                        // Remaining uses as text; for example, LimitCount 5 and UseCount 2 give
                        // "3".
                        mPromotion[i].luotsudung = String.format("%d", mPromotion[i].LimitCount - mPromotion[i].UseCount);

                        // The currency formatter uses the vi-VN locale for every money amount in
                        // the display text.
                        NumberFormat vndFormat = NumberFormat.getCurrencyInstance(locale);


                        // Only an entry that has the Condition key enters this branch.
                        if (tmp.has("Condition")) {
                            JSONArray arrayCondition = tmp.getJSONArray("Condition");

                            Log.i("myTicketCondition: ", String.format("array length: " + arrayCondition.length()));

                            // An empty Condition array falls back to the flat Money value, the
                            // same as an entry without that key.
                            if (arrayCondition.length() == 0) {
                                mPromotion[i].Money = tmp.getDouble("Money");
                                if (mPromotion[i].IsSubPercent == false) {
                                    mPromotion[i].giatriKM = String.format("" + vndFormat.format(mPromotion[i].Money));
                                } else  mPromotion[i].giatriKM = String.format("%.0f%%", mPromotion[i].Money);
                            } else {
                                // Each tier is stored by its index in the entry's myCondition
                                // array; only min, max and value are read from JSON.
                                for (int k = 0; k < arrayCondition.length(); k++) {
                                    JSONObject jsoCondition = arrayCondition.getJSONObject(k);


                                    mPromotion[i].myCondition[k] = new condition();
                                    mPromotion[i].myCondition[k].min = jsoCondition.getDouble("min");
                                    Log.i("myTicketCondition: ", "min" + k + " = " + mPromotion[i].myCondition[k].min);

                                    mPromotion[i].myCondition[k].max = jsoCondition.getDouble("max");
                                    Log.i("myTicketCondition: ", "max" + k + " = " + mPromotion[i].myCondition[k].max);

                                    mPromotion[i].myCondition[k].value = jsoCondition.getDouble("value");
                                    Log.i("myTicketCondition: ", "value" + k + " = " + mPromotion[i].myCondition[k].value);
                                }

                                // Display text is built only for one or two tiers and uses only
                                // value and min; with three or more tiers no text is built here.
                                if (arrayCondition.length() == 1) {
                                    if (mPromotion[i].IsSubPercent == false) {
                                        mPromotion[i].giatriKM = String.format("Giảm " + vndFormat.format(mPromotion[i].myCondition[0].value) + " cho cuốc xe có cước phí từ " + vndFormat.format(mPromotion[i].myCondition[0].min));
                                    } else {
                                        // For example, a percent tier with value 10 and min 50000
                                        // prints "10%" and the vi-VN currency form of 50000.
                                        mPromotion[i].giatriKM = String.format("Giảm %.0f%% cho cuốc xe có cước phí từ %s", mPromotion[i].myCondition[0].value, String.format("" + vndFormat.format(mPromotion[i].myCondition[0].min)));
                                    }
                                } else if (arrayCondition.length() == 2) {
                                    if (mPromotion[i].IsSubPercent == false) {
                                        mPromotion[i].giatriKM = String.format("Giảm " + vndFormat.format(mPromotion[i].myCondition[0].value) + " cho cuốc xe có cước phí từ " + vndFormat.format(mPromotion[i].myCondition[0].min)
                                        + "\n-----\nGiảm " + vndFormat.format(mPromotion[i].myCondition[1].value) + " cho cuốc xe có cước phí từ " + vndFormat.format(mPromotion[i].myCondition[1].min));
                                    } else {
                                        mPromotion[i].giatriKM = String.format("Giảm %.0f%% cho cuốc xe có cước phí từ %s\n-----\nGiảm %.0f%% cho cuốc xe có cước phí từ %s", mPromotion[i].myCondition[0].value, String.format("" + vndFormat.format(mPromotion[i].myCondition[0].min)), mPromotion[i].myCondition[1].value, String.format("" + vndFormat.format(mPromotion[i].myCondition[1].min)));
                                    }
                                }
                            }

                        } else {
                            mPromotion[i].Money = tmp.getDouble("Money");
                            if (mPromotion[i].IsSubPercent == false) {
                                mPromotion[i].giatriKM = String.format("" + vndFormat.format(mPromotion[i].Money));
                            } else  mPromotion[i].giatriKM = String.format("%.0f%%", mPromotion[i].Money);
                        }

                        // Description, when the entry has that key, replaces the text built above;
                        // otherwise that text stays, or "" when none was built.
                        if (tmp.has("Description")) {
                            mPromotion[i].giatriKM = tmp.getString("Description");
                        } else if (mPromotion[i].giatriKM == null) mPromotion[i].giatriKM = "";
                    }

                    return true;
                } catch (JSONException jex){
                    // A missing or mistyped key in entry i ends the loop here; with i = 2, entries
                    // 0 and 1 stay listed.
                    Log.i("JSONError",jex.getMessage());
                    // Only the entries before the one that failed are whole.
                    noPromotion = i;
                    return false;
                }
            }
        }

        // Reached only for null input or input of ten characters or fewer.
        Log.i("Check ticket result: ", " "+ ticketResult);
        return  false;
    }

    /**
     * One fare tier of a promotion: min is the fare threshold and value the discount, read as
     * money or percent depending on the owning entry's IsSubPercent.
     */
    class condition
    {
        public double min;
        public double max;
        public double value;
        public String model;
        public int seats;
    }


    /**
     * One parsed promotion; giatriKM holds the display text for the discount and luotsudung the
     * remaining uses as text.
     */
    class Promotion {
        public condition myCondition[] = new condition[10];
        public int StatusKM;
        public String codekm;
        public String loaixe;
        public Boolean IsSubPercent;
        public double Money;
        public String NameEvent;
        public String luotsudung;
        public int UseCount;
        public int LimitCount;
        public String giatriKM;
    }

    /**
     * Sets all ten slots to null so that no entry from an earlier parse remains before
     * myTicketResultHandler fills them again.
     */
    public void clearPromotion()
    {
        for (int i = 0; i < 10; i++) {
            if (mPromotion[i] != null) {
                mPromotion[i] = null;
            }
        }
        Log.i("Clear Promotion ", "Completed!");
    }

    /**
     * Builds the manual code dialog. The check button stays enabled only while the field has text;
     * it sends the code to getKhuyenMaiByCode, and the positive button is enabled only after a
     * check succeeds. Any edit disables the positive button again.
     */
    public void showInputPromotionCode() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View ghiChuDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_promotion_input_layout, null);
        final EditText edGhiChu = (EditText) ghiChuDialogView.findViewById(R.id.ed_ghichu);
        ((TextView) ghiChuDialogView.findViewById(R.id.title)).setText("Nhập mã thẻ");
        final TextView txtComment = ghiChuDialogView.findViewById(R.id.txtCommnet);
        txtComment.setVisibility(View.GONE);
        MaterialButton btnCheck = ghiChuDialogView.findViewById(R.id.btnCheck);
        btnCheck.setEnabled(false);

        // These empty handlers only create the buttons; the real positive action is set in onShow
        // so that the button can stay disabled and does not close the dialog on its own.
        builder.setPositiveButton("Sử dụng", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edGhiChu, InputMethodManager.SHOW_IMPLICIT);
        final AlertDialog closedialog = builder.create();
        // A one-element array lets the anonymous listeners share the positive button, which exists
        // only once the dialog is shown and is stored in onShow.
        final Button[] positiveButton = new Button[1];
        closedialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                positiveButton[0] = closedialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton[0].setEnabled(false);
                positiveButton[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String strCodeKM = edGhiChu.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("Promo Code", strCodeKM);

                        // The tag holds the TicketInfo from the last successful check and is null
                        // after a failed check, so the ticket extra is added only after a success.
                        if (nhapMaKM.getTag() != null) {
                            TicketInfo ticketInfo = (TicketInfo) nhapMaKM.getTag();
                            intent.putExtra(TICKET_INFO_KEY, new Gson().toJson(ticketInfo));
                        }

                        setResult(16, intent);
                        Log.d("NhapMaKhuyenMai", "------>Mã KM được nhập bằng tay: " + strCodeKM);
                        closedialog.dismiss();
                        finish();
                    }
                });
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current text; the response decides whether the positive button is
                // enabled.
                getKhuyenMaiByCode(edGhiChu.getText().toString(), txtComment, positiveButton[0]);
            }
        });
        TextWatcher textWatcher;
        edGhiChu.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit makes an earlier check stale, so the status text is hidden and the
                // positive button disabled until a new check.
                btnCheck.setEnabled(!edGhiChu.getText().toString().isEmpty());
                txtComment.setVisibility(View.GONE);
                positiveButton[0].setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        closedialog.setView(ghiChuDialogView);
        edGhiChu.requestFocus();
        // Lets the dialog resize when the soft keyboard opens, so the field and buttons stay
        // visible.
        closedialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        closedialog.show();
    }

    /**
     * Checks a promotion code with checkTicketVer2, using MainActivity's token and coordinates. It
     * shows the server's description in green and enables the given button on status 1, or the
     * server message in red on any other status, and keeps the TicketInfo in nhapMaKM's tag.
     */
    public void getKhuyenMaiByCode(String code, final TextView textView, final Button button) {
        progressLoading(true);
        // A null or empty code sends no request.
        if (code != null && !code.equals("")) {
            API.getAPIService().checkTicketVer2(MainActivity.mToken, code, MainActivity.latdxfix, MainActivity.lngdxfix).enqueue(new Callback<TicketInfo>() {
                @Override
                public void onResponse(Call<TicketInfo> call, Response<TicketInfo> response) {
                    progressLoading(false);
                    // The button is disabled first and re-enabled only on status 1, so it is off
                    // for any other reply.
                    button.setEnabled(false);
                    // An unsuccessful HTTP reply or an empty body leaves the status text and tag
                    // unchanged, with the button disabled.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 1) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(response.body().getDescription());
                            textView.setTextColor(getResources().getColor(R.color.md_green_500, null));
                            button.setEnabled(true);
                            // The positive button's click reads this tag to send the ticket JSON
                            // back with the code.
                            nhapMaKM.setTag(response.body());
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(response.body().getMessage());
                            textView.setTextColor(getResources().getColor(R.color.md_red_500, null));
                            nhapMaKM.setTag(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TicketInfo> call, Throwable t) {
                    progressLoading(false);
                    // A failed call clears any earlier ticket so it cannot be returned with a
                    // different code.
                    nhapMaKM.setTag(null);
                    Toast.makeText(PromotionActivity.this, "Đã có lỗi xảy ra vui lòng thử lại", Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /*****************  CÁC ÐỐI TƯỢNG  **************************/
    public class ListModel {

        /**
         * Every field starts as an empty string, so a row shows nothing in place of a value that
         * was never set.
         */
        private String CodeKM = "";
        private String TenCTKM = "";
        private String SotienKM = "";
        private String SolanKM = "";

        /*********** Set Methods ******************/
        public void setCodeKM(String CodeKM) {
            this.CodeKM = CodeKM;
        }

        public void setTenCTKM(String TenCTKM) {
            this.TenCTKM = TenCTKM;
        }

        public void setSotienKM(String SotienKM) {
            this.SotienKM = SotienKM;
        }

        public void setSolanKM(String SolanKM) {
            this.SolanKM = SolanKM;
        }

        /*********** Get Methods ****************/
        public String getCodeKM() {
            return this.CodeKM;
        }

        public String getTenCTKM() {
            return this.TenCTKM;
        }

        public String getSotienKM() {
            return this.SotienKM;
        }

        public String getSolanKM() {
            return this.SolanKM;
        }

    }


    /*****************  CÁC ÐỐI TƯỢNG  **************************/

    public class CustomAdapter extends BaseAdapter {

        private Activity activity;
        /**
         * Raw list of ListModel rows, cast back to ListModel in getView.
         */
        private ArrayList data;
        private LayoutInflater inflater = null;
        public Resources res;
        ListModel tempValues = null;
        int i = 0;

        public CustomAdapter(Activity a, ArrayList d, Resources resLocal) {

            /********** Take passed values **********/
            activity = a;
            data = d;
            res = resLocal;


            /***********  Layout inflater for the row layout **********************/
            inflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /********* Size of passed array, at least 1 for the "no data" row ****/
        public int getCount() {

            // An empty list still reports one row, which getView fills with placeholder text.
            if (data.size() <= 0)
                return 1;
            return data.size();
        }

        public Object getItem(int position) {
            // Returns the position, not the row model, so callers must index the data list
            // themselves.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }


        /********* Create a holder Class to contain inflated xml file elements *********/
        public class ViewHolder {

            public TextView tvcodeKM;
            public TextView tvtenCTKM;
            public TextView tvsotienKM;
            public TextView tvsolanKM;
        }


        /****** Depends upon data size called for each row , Create each ListView row *****/
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            final ViewHolder holder;

            // A new row view is inflated only when there is none to reuse; its TextViews are
            // stored in a ViewHolder in the view's tag, so reused views skip the lookups.
            if (convertView == null) {

                /****** Inflate promotion_info_layout for each row *******/
                vi = inflater.inflate(R.layout.promotion_info_layout, null);

                /****** View Holder Object to contain promotion_info_layout elements ******/

                holder = new ViewHolder();

                holder.tvcodeKM = (TextView) vi.findViewById(R.id.tvCodeKM);
                holder.tvtenCTKM = (TextView) vi.findViewById(R.id.tvTenCTKM);
                holder.tvsotienKM = (TextView) vi.findViewById(R.id.tvSotienKM);
                holder.tvsolanKM = (TextView) vi.findViewById(R.id.tvSolanKM);


                /************  Store holder in the view's tag ************/
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            if (data.size() <= 0) {
                // Only the code field gets the placeholder text for the single empty-list row.
                holder.tvcodeKM.setText("Không có dữ liệu");
            } else {
                /***** Get each Model object from Arraylist ********/
                tempValues = null;
                // position is within data here, because getCount reports data.size() whenever the
                // list is not empty.
                tempValues = (ListModel) data.get(position);


                /************  Set Model values in Holder elements ***********/
                holder.tvcodeKM.setText(tempValues.getCodeKM());
                holder.tvtenCTKM.setText(tempValues.getTenCTKM());
                holder.tvsotienKM.setText(tempValues.getSotienKM());
                holder.tvsolanKM.setText(tempValues.getSolanKM());


            }
            // The returned view is either the recycled convertView or the one inflated above.
            return vi;
        }


    }
}
