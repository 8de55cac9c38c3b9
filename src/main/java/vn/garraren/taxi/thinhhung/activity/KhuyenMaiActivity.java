/*
 * Lists promotions fetched for the current token, lets the user pick one or verify a typed code,
 * and returns the choice to the calling screen as a Gson-serialized TicketInfo under the
 * "TICKET_PROMO" extra. A ticket passed in under the same key marks the matching list entry as
 * selected, so the screen opens with the previous choice checked. getData loads the list into
 * mDanhSachKhuyenMai, which the adapter keeps, and setUpAdapterForListView then re-applies the
 * selection and refreshes the list. The manual-code dialog stores a ticket the server accepted as
 * the tag of the manual-entry button, and the dialog's confirm button reads that tag. Each exit
 * this class triggers goes through finishWithResult, which sets RESULT_OK whether or not a
 * promotion is attached.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.KhuyenMaiAdapter;
import vn.garraren.taxi.thinhhung.dialog.ViewLoading;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.PromoResponse;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;

public class KhuyenMaiActivity extends BaseActivity {
    private ListView mListViewKhuyenMai;
    /**
     * Shared with the adapter once the adapter is created. It stays null until the first
     * successful load, and later loads refill it in place rather than replacing it.
     */
    private List<PromoResponse> mDanhSachKhuyenMai;
    private KhuyenMaiAdapter mKhuyenMaiAdapter;
    private boolean isFilter = false;
    ViewLoading mViewLoading;
    /**
     * Opens the manual-code dialog. Its tag also carries the last TicketInfo the server accepted
     * (status 1) and is cleared after a rejected or failed check.
     */
    Button nhapMaKM;

    //khuyến mãi được truyền từ màn trước
    private TicketInfo selectedTicket;

    /**
     * Sets up the toolbar and loading dialog, restores any incoming ticket, binds the views and
     * starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khuyen_mai);

        Toolbar toolbar = findViewById(R.id.toolbar_km_screen);
        toolbar.setTitle("Chương trình khuyến mãi");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewLoading = new ViewLoading(KhuyenMaiActivity.this);

        //Lấy khuyến mãi từ màn trước truyền trả về
        Intent data = getIntent();
        // If the JSON can't be parsed, the exception is only printed and selectedTicket stays
        // null, so no list entry starts checked.
        if (data != null && data.hasExtra("TICKET_PROMO")) {
            String strPromo = data.getStringExtra("TICKET_PROMO");
            try {
                Gson gson = new Gson();
                selectedTicket = gson.fromJson(strPromo, TicketInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Must run before setUpAdapterForListView and showError, because both use
        // mListViewKhuyenMai.
        setInitView();
        setUpAdapterForListView();
        // A missing or empty list triggers a fetch; a non-empty one skips it and keeps the current
        // contents.
        if (mDanhSachKhuyenMai == null) {
            getData();
        } else {
            if (mDanhSachKhuyenMai.size() > 0) {

            } else {
                getData();
            }
        }
    }

    /**
     * Wires the manual-code button, then, once data exists, re-marks the promos so that only
     * entries whose code equals selectedTicket's code are checked. On the first call it creates
     * the adapter; afterwards it just notifies it. Runs from onCreate before any data arrives and
     * again after each successful fetch.
     */
    private void setUpAdapterForListView() {
        nhapMaKM = findViewById(R.id.nhap_makm_bangtay);
        nhapMaKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPromotionCode();
            }
        });
        // Before the first successful fetch there is nothing to mark or bind, so only the button
        // listener is set.
        if (mDanhSachKhuyenMai == null) return;
        //set dữ liệu cho list view
        for (PromoResponse prom : mDanhSachKhuyenMai) {
            // With no incoming ticket, or a ticket without a code, every entry is cleared.
            if (selectedTicket == null) {
                prom.setSelected(false);
            } else {
                if (selectedTicket.getCode() == null) {
                    prom.setSelected(false);
                } else if (prom.getCode().equals(selectedTicket.getCode())) {
                    prom.setSelected(true);
                } else {
                    prom.setSelected(false);
                }
            }
        }
        // The adapter is built once over mDanhSachKhuyenMai. Because getData refills that same
        // list object, later calls only need notifyDataSetChanged.
        if (mListViewKhuyenMai.getAdapter() == null) {
            mKhuyenMaiAdapter = new KhuyenMaiAdapter(KhuyenMaiActivity.this, mDanhSachKhuyenMai, new KhuyenMaiAdapter.OnSelectPromo() {
                @Override
                public void onSelect(PromoResponse promo) {
                    // Tapping a checked promo just unchecks it and the screen stays open. Tapping
                    // an unchecked one first clears the previous selection, so at most one entry
                    // stays checked, then finishes; finishWithResult(null) wraps the newly
                    // selected entry. Example: A is checked and the user taps B, so A is cleared,
                    // B is set and B is returned.
                    Log.e("khuyenmai", " " + promo.getNameEvent() + "  " + promo.isSelected());
                    //chọn promo
                    if (promo.isSelected()) {
                        promo.setSelected(false);
                    } else {
                        //bỏ check old item
                        PromoResponse oldSelect = PromoResponse.getSelectedItem(mDanhSachKhuyenMai);
                        if (oldSelect != null) {
                            oldSelect.setSelected(false);
                        }

                        promo.setSelected(true);
                        //trả kết quả về màn trước
                        finishWithResult(null);
                    }
                }
            });
            mListViewKhuyenMai.setAdapter(mKhuyenMaiAdapter);
            // Row clicks only log; selection runs through the adapter's OnSelectPromo callback.
            mListViewKhuyenMai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
                    Log.e("quan", position + "");

                    PromoResponse mContact = (PromoResponse) mListViewKhuyenMai.getItemAtPosition(position);
                    Log.e("quan", mContact.getNameEvent());
                }
            });
        } else {
            mKhuyenMaiAdapter.notifyDataSetChanged();
        }
    }

    private void setInitView() {
        mListViewKhuyenMai = (ListView) findViewById(R.id.lvCTKM);

    }


    /**
     * Fetches the promo list for MainActivity.mToken asynchronously behind the loading dialog.
     * Each outcome hides the dialog, then shows either the list or the error panel, whose retry
     * button calls getData again.
     */
    private void getData() {
        mViewLoading.showDialog();
        ApiDataService mApiService = API.getAPIService();

        Call<List<PromoResponse>> myTicket = mApiService.getMyTicket(MainActivity.mToken);

        myTicket.enqueue(new Callback<List<PromoResponse>>() {
            @Override
            public void onResponse(Call<List<PromoResponse>> call, Response<List<PromoResponse>> response) {
                mViewLoading.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    // the adapter, once made, keeps this list, so a later load refills it
                    if (mDanhSachKhuyenMai == null) mDanhSachKhuyenMai = new ArrayList<>();
                    mDanhSachKhuyenMai.clear();
                    mDanhSachKhuyenMai.addAll(response.body());
                    Log.e("quan", " " + mDanhSachKhuyenMai.size());

                    setUpAdapterForListView();

                    // A successful but empty body still goes through showError with the
                    // empty-result text, so the list view is hidden rather than shown blank.
                    if (response.body().size() > 0)
                        showError(null);
                    else
                        showError("Hiện tại không có chương trình khuyến mãi nào dành cho quý khách.");
                    return;
                }
                // Reached for a non-2xx response or a null body.
                showError("Đã có lỗi xảy ra vui lòng thử lại sau");
            }

            @Override
            public void onFailure(Call<List<PromoResponse>> call, Throwable t) {
                mViewLoading.hideDialog();
                showError("Đã có lỗi xảy ra vui lòng thử lại sau");
            }
        });
    }

    /**
     * A null message means success: the list is shown and the error panel hidden. A non-null
     * message hides the list, shows the message in the panel and re-arms the retry button to
     * reload.
     */
    private void showError(String msg) {
        if (msg != null) {
            mListViewKhuyenMai.setVisibility(View.GONE);
            findViewById(R.id.view_khongco_km).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtError)).setText(msg);
            findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        } else {
            mListViewKhuyenMai.setVisibility(View.VISIBLE);
            findViewById(R.id.view_khongco_km).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtError)).setText("");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow returns the current list selection, if there is one, the same way
        // back does.
        if (id == android.R.id.home) {
            this.finishWithResult(null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the manual-code dialog. The flow is type, then check through getKhuyenMaiByCode, then
     * confirm. The confirm button is enabled only after the server accepts the current text.
     */
    public void showInputPromotionCode() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View ghiChuDialogView = inflater.inflate(R.layout.dialog_promotion_input_layout, null);

        final EditText edGhiChu = (EditText) ghiChuDialogView.findViewById(R.id.ed_ghichu);

        //tiêu đề dialog
        TextView mTextTitle = ghiChuDialogView.findViewById(R.id.title);
        mTextTitle.setText("Nhập mã thẻ");

        TextView txtComment = ghiChuDialogView.findViewById(R.id.txtCommnet);
        txtComment.setVisibility(View.GONE);

        //button check
        MaterialButton btnCheck = ghiChuDialogView.findViewById(R.id.btnCheck);
        btnCheck.setEnabled(false);

        //Save and cancel listener
        alertDialogBuilder.setPositiveButton("Sử dụng", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialogBuilder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edGhiChu, InputMethodManager.SHOW_IMPLICIT);

        final AlertDialog closedialog = alertDialogBuilder.create();

        // A one-element array lets the listeners created here reach the positive button, which
        // exists only once the dialog is shown. Until onShow runs it holds null.
        final Button[] positiveButton = new Button[1];
        closedialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Replacing the positive button's click listener after show stops the click from
                // closing the dialog by itself, so the handler below decides what to do and calls
                // dismiss itself.
                positiveButton[0] = closedialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton[0].setEnabled(false);
                positiveButton[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //trả về truyền code
                        String strCodeKM = edGhiChu.getText().toString();

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("Promo Code", strCodeKM);
                        // Without a verified ticket in the tag, the dialog just closes and the
                        // screen stays open. With one, the screen finishes and returns that
                        // ticket.
                        if (nhapMaKM.getTag() == null) {
                        } else {
                            TicketInfo ticketInfo = (TicketInfo) nhapMaKM.getTag();
                            finishWithResult(ticketInfo);
                        }

                        closedialog.dismiss();
                    }
                });
            }
        });

        //kiểm tra mã đã nhập
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKhuyenMaiByCode(edGhiChu.getText().toString(), txtComment, positiveButton[0]);
            }
        });

        edGhiChu.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                // Any edit enables check only for non-empty text,
                                                // hides the previous verdict and disables confirm,
                                                // so an edited code must be checked again before it
                                                // can be used.
                                                btnCheck.setEnabled(!edGhiChu.getText().toString().isEmpty());

                                                txtComment.setVisibility(View.GONE);
                                                positiveButton[0].setEnabled(false);

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        }
        );

        closedialog.setView(ghiChuDialogView);
        edGhiChu.requestFocus();
        // ADJUST_RESIZE lets the dialog shrink so it stays visible above the soft keyboard.
        closedialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        closedialog.show();
    }

    /**
     * Verifies strCode against the server using the token and the MainActivity.latdxfix and
     * lngdxfix values, then writes the verdict into txtInfo and decides whether btnSubmit is
     * enabled.
     */
    public void getKhuyenMaiByCode(String strCode, TextView txtInfo, Button btnSubmit) {
        progressLoading(true);
        if (strCode == null || strCode.equals("")) {
            return;
        }
        Call<TicketInfo> checkCall = API.getAPIService().checkTicketVer2(MainActivity.mToken, strCode, MainActivity.latdxfix, MainActivity.lngdxfix);
        checkCall.enqueue(new Callback<TicketInfo>() {
            @Override
            public void onResponse(Call<TicketInfo> call, Response<TicketInfo> response) {
                // Confirm is disabled first, so a non-2xx reply or a null body leaves it disabled
                // with no message shown.
                progressLoading(false);
                //làm nút này disable
                btnSubmit.setEnabled(false);
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                // Status 1 means accepted: the description is shown in green, confirm is enabled
                // and the TicketInfo is kept as the tag. Any other status shows the server message
                // in red and clears the tag.
                if (response.body().getStatus() == 1) {
                    //thành công
                    txtInfo.setVisibility(View.VISIBLE);
                    txtInfo.setText(response.body().getDescription());
                    txtInfo.setTextColor(getResources().getColor(R.color.md_green_500, null));
                    btnSubmit.setEnabled(true);
                    nhapMaKM.setTag(response.body()); //thanh cong cơ check
                } else {
                    txtInfo.setVisibility(View.VISIBLE);
                    txtInfo.setText(response.body().getMessage());
                    txtInfo.setTextColor(getResources().getColor(R.color.md_red_500, null));
                    nhapMaKM.setTag(null);
                }
            }

            @Override
            public void onFailure(Call<TicketInfo> call, Throwable t) {
                progressLoading(false);
                // A network failure also clears the tag, so a ticket from an earlier check can't
                // be returned by the confirm button.
                nhapMaKM.setTag(null);

                Toast.makeText(KhuyenMaiActivity.this, "Đã có lỗi xảy ra vui lòng thử lại", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the given ticket, or, when it is null, a new TicketInfo built from the checked list
     * entry. With neither, the intent carries no "TICKET_PROMO" extra. RESULT_OK is set in all
     * three cases, so the caller must test for the extra rather than the result code.
     */
    private void finishWithResult(TicketInfo ticket){
        if (ticket != null) {

        } else {
            //ko truyen ticket thi get tu listview
            PromoResponse promoResponse = PromoResponse.getSelectedItem(mDanhSachKhuyenMai);
            if (promoResponse == null) {

            } else {
                ticket = new TicketInfo(promoResponse);
            }
        }

        Intent intent = new Intent();
        if(ticket == null){

        }else{
            Gson gson = new Gson();
            String strPromo = gson.toJson(ticket);
            intent.putExtra("TICKET_PROMO", strPromo);
        }
        setResult(RESULT_OK, intent);
        KhuyenMaiActivity.this.finish();
    }

    /**
     * Does not call super. It finishes through finishWithResult, so back returns the current
     * selection with RESULT_OK instead of a cancelled result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(null);
    }
}
