/*
 * Shows the phone and password login form and drives calls to the API service for login and
 * password recovery. It also swaps RegisterFragment or ActiveFragment into the host's
 * login_fragment container. Arguments from newInstance or LoginActivity prefill the fields only
 * when the remember-password preference is on, and the checkbox writes that preference back. A
 * login with status 1 updates the stored "login_stage" object, writes a JSON file, starts
 * MainActivity and finishes the host; statuses 0 and -1 lead to toasts or dialogs. The host must
 * implement OnFragmentInteractionListener and be a LoginActivity, because requestLogin casts to
 * it.
 */
package com.quaronix.taxi.quocte.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.User;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.utils.SharedPrefManager;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {
    /**
     * These keys equal the ones LoginActivity puts into the arguments bundle, so its extras land
     * in mParamSdt and mParamPass.
     */
    private static final String ARG_PARAM_SDT = "userphone";
    private static final String ARG_PARAM_PWD = "password";

    private String mParamSdt;
    private String mParamPass;

    private OnFragmentInteractionListener mListener;
    private View parentLoginView;

    private EditText etSoDienThoai, etPassword;
    private Button btDangNhap, btQuenMatKhau, btGotoDangKy;
    private CheckBox cbNhoMatKhau;

    /**
     * Created in onCreate, which runs before onCreateView, so setUpViews can already read
     * isRememberPass.
     */
    SharedPrefManager sharedPref;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Alternative to the bundle LoginActivity builds by hand; both use the same two keys.
     */
    public static LoginFragment newInstance(String sdt, String pass) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_SDT, sdt);
        args.putString(ARG_PARAM_PWD,pass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPrefManager(getContext());
        if (getArguments() != null) {
            mParamSdt = getArguments().getString(ARG_PARAM_SDT);
            mParamPass = getArguments().getString(ARG_PARAM_PWD);
            Log.i("logout","LoginFragment: "+mParamSdt);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentLoginView = inflater.inflate(R.layout.fragment_login, container, false);
        // Must follow the inflate, since setUpViews looks up every widget inside parentLoginView.
        setUpViews();
        return parentLoginView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed skips the call once the fragment is detached.
        mListener = null;
    }

    private void setUpViews() {
        etSoDienThoai = (EditText) parentLoginView.findViewById(R.id.sdtlogin);
        etPassword = (EditText) parentLoginView.findViewById(R.id.passwordlogin);
        btDangNhap = (Button) parentLoginView.findViewById(R.id.btSignIn);
        cbNhoMatKhau = (CheckBox) parentLoginView.findViewById(R.id.checkbox_savepass);
        btQuenMatKhau = (Button) parentLoginView.findViewById(R.id.btForget);
        btGotoDangKy = (Button) parentLoginView.findViewById(R.id.togRegister);

        btDangNhap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs only after both fields pass validation; the third argument is
                // always empty.
                if (checkValidateTotal()) {
                    requestLogin(etSoDienThoai.getText().toString(), etPassword.getText().toString(), "");
                }
            }
        });

        btGotoDangKy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapRegisterFragment();
            }
        });

        btQuenMatKhau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidationPhoneNumber()) {
                    getPassword(etSoDienThoai.getText().toString());
                }
            }
        });

        // Prefilling happens before the checkbox listener is attached, so setChecked(true) here
        // does not write the preference again.
        if (sharedPref.isRememberPass()) {
            etSoDienThoai.setText(mParamSdt);
            etPassword.setText(mParamPass);
            cbNhoMatKhau.setChecked(true);
        }
        cbNhoMatKhau.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sharedPref.saveSPBoolean("spRemember", true);
                } else {
                    sharedPref.saveSPBoolean("spRemember", false);
                }
            }
        });
    }

    /**
     * Checks only the phone field, first for emptiness and then against isValidPhone. On failure
     * it focuses the field, shows a toast and returns false.
     */
    private boolean checkValidationPhoneNumber() {
        if (etSoDienThoai.getText().toString().length() <= 0) {
            etSoDienThoai.requestFocus();
            Toast.makeText(getContext(), "Vui lòng nhập số điện thoại", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!isValidPhone(etSoDienThoai.getText().toString())) {
                etSoDienThoai.requestFocus();
                Toast.makeText(getContext(), "Số điện thoại không hợp lệ", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;

    }

    /**
     * The first failing check wins. The phone is checked for emptiness and format, then the
     * password for emptiness and a minimum length of 6; for example, a 5-character password is
     * rejected with focus on the password field.
     */
    private boolean checkValidateTotal() {
        if (etSoDienThoai.getText().toString().length() <= 0) {
            etSoDienThoai.requestFocus();
            Toast.makeText(getContext(), "Vui lòng nhập số điện thoại", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!isValidPhone(etSoDienThoai.getText().toString())) {
                etSoDienThoai.requestFocus();
                Toast.makeText(getContext(), "Số điện thoại không hợp lệ", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (etPassword.getText().toString().length() <= 0) {
            etPassword.requestFocus();
            Toast.makeText(getContext(), "Vui lòng nhập mật khẩu ", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (etPassword.getText().toString().length() < 6) {
                etPassword.requestFocus();
                Toast.makeText(getContext(), "Mật khẩu đúng có ít nhất 6 ký tự", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public boolean isValidPhone(String phone) {
        // String.matches must match the whole input. The prefix "01" plus one of 2, 6, 8 or 9, or
        // "02" plus any digit, gives 11-digit numbers such as "01234567890". The prefixes 09, 03,
        // 07, 08 and 05 give 10 digits such as "0912345678", while "0123456789" fails.
        String pattern = "(01[2689]|09|03|07|08|05|02[0-9])[0-9]{8}";
        return phone.matches(pattern);
    }

    /**
     * Hands the current phone and password text over as "phone" and "pass". The transaction goes
     * on the back stack, so LoginActivity's Back handling returns to this form.
     */
    private void swapRegisterFragment() {
        RegisterFragment registerfragment = new RegisterFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("phone", etSoDienThoai.getText().toString());
        bundle.putString("pass", etPassword.getText().toString());

        registerfragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.login_fragment, registerfragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    /**
     * Passes only the phone as "phone" and is pushed on the back stack like the register screen.
     */
    private void swapActiveFragment() {
        ActiveFragment activeFragment = new ActiveFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("phone", etSoDienThoai.getText().toString());
        activeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.login_fragment, activeFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    /**
     * Asks the server to recover the password for this phone. Status 1 opens the info dialog, any
     * other status toasts the server's message, and a non-2xx reply toasts a fixed text.
     */
    private void getPassword(String phone) {
        ApiDataService mApiService = API.getAPIService();
        mApiService.forgotpwd(phone).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // The reply can arrive after the fragment is detached, when getContext and
                // getString would have no activity behind them.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus() == 1) {
                        showDialog(getString(R.string.str_gui_pass_qua_sms));
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "No data ", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }
    /**
     * The host's progressLoading is switched on before the call and off first in both callbacks.
     * The device's stored notification key and the platform name "Android" are sent along with the
     * credentials.
     */
    private void requestLogin(String soDT, String pwd, String notifyKey) {
        String notify = getNotificationKey(getActivity());
        UserLoginRequest userRequest = new UserLoginRequest(soDT, pwd, notify,"Android");
        ApiDataService mApiService = API.getAPIService();

        ((LoginActivity) getActivity()).progressLoading(true);
        mApiService.login(userRequest).enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                // This returns before the progress indicator is hidden, since there is no host
                // left to update.
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).progressLoading(false);
                // A failed HTTP status or an empty body only hides the progress indicator and
                // shows nothing else.
                if (response.isSuccessful() && response.body() != null) {
                    String token = response.body().getToken();
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    User user = response.body().getData();

                    if (status == 1) {
                        // Only an already stored "login_stage" is updated and written back. When
                        // none exists, this step is skipped but the login still proceeds.
                        LoginStage loginStage = SharedPrefs.getInstance().get("login_stage", LoginStage.class);
                        if (loginStage != null) {
                            loginStage.setmPhone(soDT);
                            loginStage.setmPass(pwd);
                            loginStage.setmToken(token);
                            loginStage.setmName(user.getName());
                            loginStage.setmEmail(user.getEmail());
                            loginStage.setLogin(true);
                            SharedPrefs.getInstance().put("login_stage", loginStage);
                        }

                        MainActivity.isLogged = true;
                        // JSONObject.quote wraps each value in quotes and escapes it, giving
                        // output such as {"userphone": "0912345678", ... ,"regstatus": "Reged"}.
                        // The password comes from the field, not from pwd.
                        String cfg_data = String.format("{\"userphone\": %s,\"password\": %s," +
                                        "\"useremail\": %s,\"username\": %s,\"regstatus\": \"Reged\"}",
                                JSONObject.quote(user.getPhone()), JSONObject.quote(etPassword.getText().toString()),
                                JSONObject.quote(user.getEmail()), JSONObject.quote(user.getName()));

                        // The JSON is written before MainActivity starts and the host finishes,
                        // while getActivity is still non-null.
                        writeToFile(cfg_data);

                        Intent intentBundle = new Intent(getContext(), MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userphone", user.getPhone());
                        bundle.putString("password", etPassword.getText().toString());
                        bundle.putString("useremail", user.getEmail());
                        bundle.putString("username", user.getName());
                        intentBundle.putExtras(bundle);
                        // After starting MainActivity the host activity is finished, so Back from
                        // MainActivity does not return to login.
                        intentBundle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentBundle);
                        getActivity().finish();

                    } else if (status == 0) {
                        // Status 0 is dispatched by substrings of the server message. One match
                        // shows a toast, another shows a close-only dialog, and any other message
                        // that is not the literal text "null" shows the unregistered-account
                        // dialog with an option to register.
                        if (msg.contains("Sai mật khẩu")) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        } else if (msg.contains("Tài khoản bị khóa")) {

                            new AlertDialog.Builder(getContext())
                                    .setMessage("Tài khoản của bạn đã bị khóa, vui lòng liên hệ tổng đài để được mở lại.")
                                    .setCancelable(false)
                                    .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                        }
                                    })

                                    .show();


                        } else if (!msg.equals("null")) {
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getString(R.string.str_tai_khoan_chua_dangky))
                                    .setCancelable(false)
                                    .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    })
                                    .setPositiveButton("Đăng ký", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Reuses the typed phone and password as the register
                                            // screen's initial values.
                                            swapRegisterFragment();
                                        }
                                    })
                                    .show();
                        }
                    } else if (status == -1) {
                        // Status -1 offers the activation screen for the typed phone, unless the
                        // message is the literal text "null".
                        if (!msg.equals("null")) {
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getString(R.string.str_tai_khoan_chua_dangky))
                                    .setCancelable(false)
                                    .setNegativeButton(getString(R.string.btn_close), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    })
                                    .setPositiveButton("Kích hoạt", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            swapActiveFragment();
                                        }
                                    })
                                    .show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                // A network or parse failure hides the progress indicator and shows a generic
                // error toast.
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).progressLoading(false);
                Toast.makeText(getActivity(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Writes into ConfigData.txt in private storage; MODE_PRIVATE replaces any earlier content. An
     * IOException is only logged.
     */
    public void writeToFile(String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(getActivity().openFileOutput("ConfigData.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
    /**
     * Builds a cancelable dialog from dialog_basic_layout showing the given text. It spans the
     * full width, is centered with a 0.75 dim behind it, and its OK button dismisses it.
     */
    public void showDialog(String content) {

        View view = getLayoutInflater().inflate(R.layout.dialog_basic_layout, null);
        TextView edGhiChu = (TextView) view.findViewById(R.id.ed_ghichu);
        edGhiChu.setText(content);
        Button btClose = (Button) view.findViewById(R.id.btOK);
        final Dialog dialog = new Dialog(getContext(), R.style.MaterialDialogNhapMaGioiThieu);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.75f);

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Reads "regId" from the "ah_firebase" preferences and returns null when nothing was stored.
     */
    public static String getNotificationKey(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        return sp.getString("regId", null);
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
