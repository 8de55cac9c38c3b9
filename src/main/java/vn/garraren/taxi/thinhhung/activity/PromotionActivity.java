/*
 * Shows the promotion codes available to the user and returns the chosen one to the calling
 * activity. On creation it parses the JSON array stored in MainActivity.checkTicket_result into at
 * most ten Promotion entries. Each entry becomes a ListModel row, and CustomAdapter displays those
 * rows in the ListView. Tapping a row (only while MainActivity.isEnterMaKM is set), clearing the
 * code, or entering by hand a code the server accepted through checkTicketVer2 each put a code
 * under the "Promo Code" extra (empty when clearing), set result code 16 and finish. The
 * hand-entry path also attaches the checked TicketInfo as Gson JSON under TICKET_INFO_KEY.
 */
package vn.garraren.taxi.thinhhung.activity;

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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;

public class PromotionActivity extends BaseActivity {
    /**
     * Extra key under which the hand-entry dialog returns the server-checked TicketInfo,
     * serialized to JSON with Gson.
     */
    public static final String TICKET_INFO_KEY = "ticket_info_key";

    /**
     * Fixed ten slots filled by myTicketResultHandler; the parser caps noPromotion at 10 so that
     * indices stay inside this array.
     */
    Promotion mPromotion[] = new Promotion[10];
    /**
     * Number of leading mPromotion slots that hold fully parsed entries; it stays 0 when the
     * stored result is null or too short to parse.
     */
    int noPromotion;

    ListView list;
    View viewKhongCoKhuyenMai;
    LinearLayout lloEnterCodeKM;

    CustomAdapter adapter;
    /**
     * The activity itself, passed to CustomAdapter as the context it uses to inflate rows.
     */
    public PromotionActivity CustomListView = null;
    /**
     * Row models built by setListData; the same list object becomes the adapter's data, so a
     * clicked position indexes it directly.
     */
    public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();
    ArrayAdapter<Promotion> adapter1 = null;

    ListView lvMyTicket;
    ArrayList arrTicket;
    Button xoaMaKM;
    Button nhapMaKM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_ticket);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toollbar);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_detail));

        list = (ListView) findViewById(R.id.lvCTKM);
        lloEnterCodeKM = (LinearLayout) findViewById(R.id.llo_enter_codeKM);
        // Must be looked up before myTicketResultHandler runs, because the parser toggles the
        // visibility of this view.
        viewKhongCoKhuyenMai = findViewById(R.id.view_khongco_km);

        CustomListView = this;

        // Same view id as list, so both fields refer to one ListView; the adapter set on list
        // further down is the one it ends up showing.
        lvMyTicket = (ListView) findViewById(R.id.lvCTKM);
        arrTicket = new ArrayList();

        // Clearing and then parsing fills mPromotion and noPromotion, which setListData reads
        // directly, so these two calls must come before it.
        clearPromotion();

        myTicketResultHandler(MainActivity.checkTicket_result);

        adapter1 = new ArrayAdapter<Promotion>(this, R.layout.promotion_info_layout, arrTicket);
        lvMyTicket.setAdapter(adapter);

        xoaMaKM = (Button)findViewById(R.id.xoaMaKM);
        nhapMaKM = findViewById(R.id.nhap_makm_bangtay);

        setListData();

        Resources res = getResources();
        Log.d("NhapMaKhuyenMai", "Mã KM: " + noPromotion);

        adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr, res);
        list.setAdapter(adapter);

        // The list is shown only when at least one entry was parsed, so the adapter's one-row "no
        // data" fallback is not visible on this screen.
        if (noPromotion > 0) {
            lvMyTicket.setVisibility(View.VISIBLE);
        } else {
            lvMyTicket.setVisibility(View.GONE);
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Rows act as a selection only while MainActivity.isEnterMaKM is set; otherwise a
                // tap does nothing. The flag is cleared before finishing, so a later visit returns
                // nothing on tap unless the flag is set again.
                if (MainActivity.isEnterMaKM) {
                    String strCodeKM;
                    strCodeKM = CustomListViewValuesArr.get(position).getCodeKM();
                    Intent intent = new Intent();
                    intent.putExtra("Promo Code", strCodeKM);
                    // Result code 16 is used by all three return paths of this activity.
                    setResult(16, intent);
                    Log.d("NhapMaKhuyenMai", "------>Mã KM: " + strCodeKM + "Pos: " + position);
                    MainActivity.isEnterMaKM = false;
                    String msg = String
                            .format(Locale.ENGLISH, "Bạn đang chọn mã thẻ %s để đặt xe",
                                    strCodeKM);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    PromotionActivity.this.finish();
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
                // Clearing returns an empty string under the same "Promo Code" extra rather than
                // leaving the extra out.
                intent.putExtra("Promo Code", "");
                setResult(16, intent);
                Log.d("NhapMaKhuyenMai", "------>Xóa Mã KM");
                PromotionActivity.this.finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any departure from the screen resets the selection flag, so row taps only return a code
        // during the visit in which the flag was set; onDestroy repeats the reset.
        MainActivity.isEnterMaKM = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivity.isEnterMaKM = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes without setting a result, which Android reports to the caller as
        // RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                Log.d("PromotionActivity", " Home button pressed!");
                finish();
                // System.exit(0) ends the whole process after finishing, not only this screen.
                System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /******* Function to set data in ArrayList *************/
    public void setListData() {
        // Precondition: slots 0 to noPromotion-1 are non-null. myTicketResultHandler keeps this
        // true even after a parse error, because it then lowers noPromotion to the count of
        // completed entries.
        for (int i = 0; i < noPromotion; i++) {
            final ListModel sched = new ListModel();
            sched.setCodeKM(mPromotion[i].codekm);
            sched.setTenCTKM(mPromotion[i].NameEvent);
            // SotienKM receives the value text built by the parser; SolanKM receives the
            // remaining-uses count, which the adapter shows with an "x" prefix.
            sched.setSotienKM(mPromotion[i].giatriKM);
            sched.setSolanKM(mPromotion[i].luotsudung);

            CustomListViewValuesArr.add(sched);
        }
    }

    public void onItemClick(int mPosition) {
        ListModel tempValues = (ListModel) CustomListViewValuesArr.get(mPosition);
    }

    /**
     * One fare band of a conditional promotion: min is the lowest fare and value is the discount
     * amount or percent. max is parsed but not used in the displayed text.
     */
    class condition {
        public double min;
        public double max;
        public double value;
        public int seats;
        public String model;
    }

    /**
     * One parsed promotion. giatriKM holds the value text shown in the list and luotsudung the
     * remaining uses as a string; myCondition has room for ten fare bands.
     */
    class Promotion {
        public String codekm;
        public String loaixe;
        public String NameEvent;
        public String giatriKM;
        public String luotsudung;
        public int StatusKM;
        public int UseCount;
        public int LimitCount;
        public double Money;
        public Boolean IsSubPercent;
        public condition[] myCondition = new condition[10];
    }

    /**
     * Parses a JSON array of promotions into mPromotion and returns true on success. It returns
     * false without touching noPromotion when result is null or ten characters or fewer, and false
     * after a JSONException.
     */
    public boolean myTicketResultHandler(String result) {
        if (result != null) {
            if (result.length()>10) {
                JSONArray jsArr = null;
                JSONObject tmp;
                int idx = 0;

                try {
                    Log.i("myTicketResultHandler param: ", result);
                    jsArr = new JSONArray(result);
                    // The empty view's visibility is decided from the uncapped array length,
                    // before the cap of 10 below.
                    noPromotion = jsArr.length();
                    if (noPromotion > 0) {
                        viewKhongCoKhuyenMai.setVisibility(View.GONE);
                    } else {
                        viewKhongCoKhuyenMai.setVisibility(View.VISIBLE);
                    }
                    // Caps the count at ten because mPromotion has ten slots; e.g. with 14 entries
                    // the empty view is hidden and only the first 10 are parsed.
                    if (noPromotion <= 10)
                        ;
                    else
                        noPromotion = 10;
                    Log.i("myTicketResultHandler: ", String.format("array length: " + noPromotion));
                    for (idx = 0; idx < noPromotion; idx++) {
                        tmp= jsArr.getJSONObject(idx);
                        mPromotion[idx] = new Promotion();
                        mPromotion[idx].codekm=tmp.getString("Code");
                        Log.i("Promotion Code result2: ", mPromotion[idx].codekm );

                        mPromotion[idx].NameEvent=tmp.getString("NameEvent");

                        mPromotion[idx].IsSubPercent=tmp.getBoolean("IsSubPercent");
                        mPromotion[idx].LimitCount=tmp.getInt("LimitCount");
                        mPromotion[idx].UseCount=tmp.getInt("UseCount");

                        // Remaining uses as text; e.g. LimitCount 5 and UseCount 2 give "3", which
                        // the list shows as "x3".
                        mPromotion[idx].luotsudung=String.format("%d", mPromotion[idx].LimitCount-mPromotion[idx].UseCount);

                        Locale locale = new Locale("vi", "VN");
                        // Vietnamese currency formatter, used both for fixed-amount values and for
                        // fare thresholds.
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);

                        // Matches the text "Condition" anywhere in the serialized object. When it
                        // matches, getJSONArray requires a "Condition" array, and a missing or
                        // non-array value raises a JSONException that the catch below handles.
                        if (tmp.toString().contains("Condition")) {
                            final JSONArray jsonArrayCondition = tmp.getJSONArray("Condition");
                            Log.i("myTicketCondition: ", String.format("array length: " + jsonArrayCondition.length()));

                            // An empty Condition array is treated like no conditions, so the flat
                            // Money field gives the value; e.g. Money 15 with IsSubPercent true
                            // gives "15%", and with false gives the currency-formatted amount.
                            if (jsonArrayCondition.length()==0) {
                                mPromotion[idx].Money = tmp.getDouble("Money");
                                if (!mPromotion[idx].IsSubPercent) {
                                    mPromotion[idx].giatriKM=String.format(""+formatter.format(mPromotion[idx].Money));
                                }
                                else
                                    mPromotion[idx].giatriKM=String.format("%.0f%%",mPromotion[idx].Money);
                            }
                            else {
                                // Every band needs min, max and value; a missing key throws
                                // JSONException and stops parsing at this entry.
                                for (int i = 0; i < jsonArrayCondition.length(); i++) {
                                    final JSONObject jsoCondition = jsonArrayCondition.getJSONObject(i);
                                    mPromotion[idx].myCondition[i] = new condition();
                                    mPromotion[idx].myCondition[i].min = jsoCondition.getDouble("min");
                                    Log.i("myTicketCondition: ", "min" + i + " = " + mPromotion[idx].myCondition[i].min);
                                    mPromotion[idx].myCondition[i].max = jsoCondition.getDouble("max");
                                    Log.i("myTicketCondition: ", "max" + i + " = " + mPromotion[idx].myCondition[i].max);
                                    mPromotion[idx].myCondition[i].value = jsoCondition.getDouble("value");
                                    Log.i("myTicketCondition: ", "value" + i + " = " + mPromotion[idx].myCondition[i].value);
                                }

                                final int lengthJsonArrCondition = jsonArrayCondition.length();
                                // Only one or two bands get text, each giving the discount and the
                                // minimum fare; two bands are joined by a "-----" line. Any other
                                // count leaves giatriKM null here, to be filled from Description
                                // or set to "".
                                switch (lengthJsonArrCondition) {
                                    case 1: {
                                        // Fixed amounts are currency-formatted. Percent bands
                                        // print the value with no decimals followed by %; e.g.
                                        // value 10.0 and min 50000 give a 10% line ending in the
                                        // currency-formatted 50000.
                                        if (!mPromotion[idx].IsSubPercent) {
                                            mPromotion[idx].giatriKM = String.format(
                                                    "Giảm " + formatter.format(mPromotion[idx].myCondition[0].value) + " cho cuốc xe có cước phí từ " + formatter.format(mPromotion[idx].myCondition[0].min));
                                        }
                                        else
                                            mPromotion[idx].giatriKM=String.format("Giảm %.0f%% cho cuốc xe có cước phí từ %s", mPromotion[idx].myCondition[0].value
                                                    , String.format(""+formatter.format(mPromotion[idx].myCondition[0].min)));
                                        break;
                                    }
                                    case 2: {
                                        if (!mPromotion[idx].IsSubPercent) {
                                            mPromotion[idx].giatriKM = String.format(
                                                    "Giảm " + formatter.format(mPromotion[idx].myCondition[0].value) + " cho cuốc xe có cước phí từ " + formatter.format(mPromotion[idx].myCondition[0].min)
                                                            + "\n-----\nGiảm " + formatter.format(mPromotion[idx].myCondition[1].value) + " cho cuốc xe có cước phí từ " + formatter.format(mPromotion[idx].myCondition[1].min)
                                            );
                                        }
                                        else
                                            mPromotion[idx].giatriKM=String.format("Giảm %.0f%% cho cuốc xe có cước phí từ %s" +
                                                            "\n-----\nGiảm %.0f%% cho cuốc xe có cước phí từ %s"
                                                    , mPromotion[idx].myCondition[0].value
                                                    , String.format(""+formatter.format(mPromotion[idx].myCondition[0].min))
                                                    ,mPromotion[idx].myCondition[1].value
                                                    , String.format(""+formatter.format(mPromotion[idx].myCondition[1].min))
                                            );
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            // With no Condition text at all, Money is required, and its absence
                            // throws JSONException.
                            mPromotion[idx].Money = tmp.getDouble("Money");
                            if (!mPromotion[idx].IsSubPercent) {
                                mPromotion[idx].giatriKM=String.format(""+formatter.format(mPromotion[idx].Money));
                            }
                            else
                                mPromotion[idx].giatriKM=String.format("%.0f%%",mPromotion[idx].Money);
                        }

                        // When Description is present it replaces any value text built above.
                        // Otherwise the Money or Condition text stays, or "" when none was built.
                        if (tmp.toString().contains("Description")) {
                            mPromotion[idx].giatriKM=tmp.getString("Description");
                        }
                        else if (mPromotion[idx].giatriKM == null) {
                            mPromotion[idx].giatriKM="";
                        }
                    }
                } catch (JSONException e) {
                    // On a JSON error, entries before the failing one stay filled and only they
                    // are counted in noPromotion.
                    Log.i("JSONError", e.getMessage());
                    noPromotion = idx;
                    return false;
                }


                return true;
            }
        }
        // Reached only for null or short input, which is logged as it is.
        Log.i("Check ticket result: ", " " + result);
        return false;
    }

    /**
     * Resets all ten slots to null so entries from an earlier parse do not linger; noPromotion is
     * not reset here.
     */
    public void clearPromotion() {
        for (int idx = 0; idx < 10; idx++) {
            if (mPromotion[idx] == null)
                ;
            else
                mPromotion[idx] = null;
        }
        Log.i("Clear Promotion ", "Completed!");
    }

    /***** Adapter for the promotion list *****/
    public class CustomAdapter extends BaseAdapter {

        /**
         * The adapter keeps the list reference passed in, so it reads the same ListModel list the
         * activity fills.
         */
        private Activity activity;
        private ArrayList data;
        private LayoutInflater inflater = null;
        public Resources res;
        ListModel tempValues = null;
        int i = 0;

        /************* CustomAdapter Constructor *****************/
        public CustomAdapter(Activity a, ArrayList d, Resources resLocal) {

            /********** Take passed values **********/
            activity = a;
            data = d;
            res = resLocal;

            /***********  Layout inflator to call external xml layout () ***********/
            inflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /******** At least one row, so the "no data" row can be shown *******/
        public int getCount() {
            if (data.size() <= 0)
                return 1;
            return data.size();
        }

        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than the row model; code that needs the
            // model reads the list by position, as the click handler does.
            return (Integer)position;
        }

        public long getItemId(int position) {
            return position;
        }

        /******** Depends upon data size called for each row , Create each ListView row *****/
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;

            // A row is inflated only when the ListView offers no recycled view; a recycled row
            // carries its ViewHolder in its tag, so the findViewById lookups are skipped.
            if (convertView == null) {

                /****** Inflate promotion_info_layout.xml file for each row ************/
                vi = inflater.inflate(R.layout.promotion_info_layout, null);

                /****** View Holder Object to contain promotion_info_layout.xml file elements ******/

                holder = new ViewHolder();

                holder.tvcodeKM = (TextView) vi.findViewById(R.id.tvCodeKM);
                holder.tvtenCTKM = (TextView) vi.findViewById(R.id.tvTenCTKM);
                holder.tvsotienKM = (TextView) vi.findViewById(R.id.tvSotienKM);
                holder.tvsolanKM = (TextView) vi.findViewById(R.id.tvSolanKM);

                /************  Store the holder on the row view ************/
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            // With an empty list only the code field gets the "no data" text; the other fields
            // keep whatever the layout or a recycled row already held.
            if (data.size() <= 0) {
                holder.tvcodeKM.setText("Không có dữ liệu");
            } else {
                /***** Get each Model object from Arraylist ********/
                tempValues = null;
                tempValues = (ListModel) data.get(position);

                /************  Set Model values in Holder elements ***********/
                holder.tvcodeKM.setText(tempValues.getCodeKM());
                holder.tvtenCTKM.setText(tempValues.getTenCTKM());
                holder.tvsotienKM.setText(tempValues.getSotienKM());
                // E.g. SolanKM "3" is displayed as "x3".
                holder.tvsolanKM.setText("x" + tempValues.getSolanKM());
            }
            return vi;
        }

        /********* Create a holder Class to contain inflated xml file elements *********/
        public class ViewHolder {

            public TextView tvcodeKM;
            public TextView tvtenCTKM;
            public TextView tvsotienKM;
            public TextView tvsolanKM;
        }

    }

    /********* Model class *********/
    public class ListModel {
        /**
         * Fields start as "", so a getter returns "" for a value that was never set.
         */
        private String CodeKM = "";
        private String TenCTKM = "";
        private String SotienKM = "";
        private String SolanKM = "";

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

        public String getCodeKM() {
            return CodeKM;
        }

        public String getTenCTKM() {
            return TenCTKM;
        }

        public String getSotienKM() {
            return SotienKM;
        }

        public String getSolanKM() {
            return SolanKM;
        }
    }

    /**
     * Shows a dialog for entering a code by hand. The check button is enabled only for non-empty
     * text and asks the server through getKhuyenMaiByCode. Only a successful check enables the "Sử
     * dụng" button, and any edit disables it again, so the code returned is the text that was last
     * checked.
     */
    public void showInputPromotionCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater factory = LayoutInflater.from(this);
        View ghiChuDialogView = factory.inflate(R.layout.dialog_promotion_input_layout, null);

        final EditText edGhiChu = (EditText)ghiChuDialogView.findViewById(R.id.ed_ghichu);
        TextView title = (TextView)ghiChuDialogView.findViewById(R.id.title);
        title.setText("Nhập mã thẻ");

        final TextView txtComment = (TextView)ghiChuDialogView.findViewById(R.id.txtCommnet);
        txtComment.setVisibility(View.GONE);
        final MaterialButton btnCheck = (MaterialButton) ghiChuDialogView.findViewById(R.id.btnCheck);
        btnCheck.setEnabled(false);

        // A listener is passed so that the dialog creates a positive button; its real click
        // handling is attached in onShow below.
        builder.setPositiveButton("Sử dụng", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i){
            }
        });

        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edGhiChu, InputMethodManager.SHOW_IMPLICIT);
        final AlertDialog closedialog = builder.create();
        // One-element array that lets the anonymous listeners share the positive button. The
        // button exists only once the dialog is shown, and onShow stores it here.
        final Button[] positiveButton = new Button[1];
        closedialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                positiveButton[0] = closedialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton[0].setEnabled(false);
                // Replacing the button's own listener stops the dialog from closing automatically;
                // this handler dismisses it explicitly after setting the result.
                positiveButton[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        final String strCodeKM = edGhiChu.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("Promo Code", strCodeKM);
                        // The tag holds the TicketInfo from the last successful check, or null
                        // after a rejected or failed one; it is attached as JSON only when
                        // present.
                        if (nhapMaKM.getTag() == null) {

                        } else {
                            final TicketInfo ticketInfo = (TicketInfo) nhapMaKM.getTag();
                            intent.putExtra(TICKET_INFO_KEY, new Gson().toJson(ticketInfo));
                        }

                        setResult(16, intent);
                        Log.d("NhapMaKhuyenMai", "------>Mã KM được nhập bằng tay: " + strCodeKM);
                        closedialog.dismiss();
                        PromotionActivity.this.finish();
                    }
                });
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKhuyenMaiByCode(edGhiChu.getText().toString(), txtComment, positiveButton[0]);
            }
        });
        edGhiChu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit invalidates the previous check: the message is hidden and "use" stays
                // disabled until the new text is checked.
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
        // Resizes the dialog window for the keyboard instead of letting the keyboard cover the
        // input.
        closedialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        closedialog.show();
    }

    /**
     * Checks a code against the server using the token and coordinates held in MainActivity,
     * writes the outcome into textView, and enables button only on success.
     */
    public void getKhuyenMaiByCode(final String code, final TextView textView, final Button button) {
        progressLoading(true);
        if (code == null) return;
        if (code.equals("")) return;
        API.getAPIService().checkTicketVer2(MainActivity.mToken, code, MainActivity.latdxfix, MainActivity.lngdxfix).enqueue(new Callback<TicketInfo>() {
            @Override
            public void onResponse(Call<TicketInfo> call, Response<TicketInfo> response) {
                progressLoading(false);
                // The button is disabled on every response; a non-success HTTP status or an empty
                // body returns here, leaving it disabled and the message unchanged.
                button.setEnabled(false);
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;

                // Status 1 means accepted: the description is shown in green and the TicketInfo is
                // stored on nhapMaKM's tag for the "use" button. Any other status shows the server
                // message in red and clears the tag.
                if (response.body().getStatus() == 1) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(response.body().getDescription());
                    textView.setTextColor(getResources().getColor(R.color.md_green_500, null));
                    button.setEnabled(true);
                    nhapMaKM.setTag(response.body());
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(response.body().getMessage());
                    textView.setTextColor(getResources().getColor(R.color.md_red_500, null));
                    nhapMaKM.setTag(null);
                }
            }

            @Override
            public void onFailure(Call<TicketInfo> call, Throwable t) {
                progressLoading(false);
                // A network failure clears the stored TicketInfo and reports the error in a toast;
                // the message view is left as it was.
                nhapMaKM.setTag(null);
                Toast.makeText(PromotionActivity.this, "Đã có lỗi xảy ra vui lòng thử lại", Toast.LENGTH_LONG).show();
            }
        });
    }

}
