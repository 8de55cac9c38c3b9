package com.quaronix.taxi.quocte.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.UserRegisterBodyRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new account with the phone and password handed over by LoginFragment, then goes on
 * to ActiveFragment to enter the activation code sent by SMS.
 */
public class RegisterFragment extends Fragment {

    private EditText etSoDienThoai, etPassword, etHoTen, etEmail;

    public RegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        etSoDienThoai = (EditText) view.findViewById(R.id.sdtregister);
        etPassword = (EditText) view.findViewById(R.id.passwordregister);
        etHoTen = (EditText) view.findViewById(R.id.nameregister);
        etEmail = (EditText) view.findViewById(R.id.emailregister);
        if (getArguments() != null) {
            etSoDienThoai.setText(getArguments().getString("phone"));
            etPassword.setText(getArguments().getString("pass"));
        }
        Button btDangKy = (Button) view.findViewById(R.id.btSignUp);
        btDangKy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidateTotal()) {
                    requestRegister();
                }
            }
        });
        return view;
    }

    private boolean checkValidateTotal() {
        String phone = etSoDienThoai.getText().toString();
        if (!new LoginFragment().isValidPhone(phone)) {
            etSoDienThoai.requestFocus();
            Toast.makeText(getContext(), "Số điện thoại không hợp lệ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etPassword.getText().toString().length() < 6) {
            etPassword.requestFocus();
            Toast.makeText(getContext(), "Mật khẩu đúng có ít nhất 6 ký tự", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etHoTen.getText().toString().trim().length() <= 0) {
            etHoTen.requestFocus();
            Toast.makeText(getContext(), "Vui lòng nhập họ tên", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void requestRegister() {
        final String phone = etSoDienThoai.getText().toString();
        UserRegisterBodyRequest request = new UserRegisterBodyRequest(phone, etPassword.getText().toString(),
                etHoTen.getText().toString().trim(), etEmail.getText().toString().trim());
        ((LoginActivity) getActivity()).progressLoading(true);
        API.getAPIService().signup(request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ((LoginActivity) getActivity()).progressLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    swapActiveFragment(phone);
                } else if (response.body() != null) {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ((LoginActivity) getActivity()).progressLoading(false);
                Toast.makeText(getActivity(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void swapActiveFragment(String phone) {
        ActiveFragment activeFragment = new ActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        activeFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.login_fragment, activeFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
