package com.quaronix.taxi.quocte.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activates the account of the given phone with the code sent by SMS; the code can be sent again.
 * Once active, the user is back at LoginFragment to log in.
 */
public class ActiveFragment extends Fragment {

    private String mPhone;
    private EditText etMaKichHoat;

    public ActiveFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        mPhone = getArguments() != null ? getArguments().getString("phone") : "";
        ((TextView) view.findViewById(R.id.tv_sdt_active)).setText(mPhone);
        etMaKichHoat = (EditText) view.findViewById(R.id.ed_ma_kich_hoat);
        Button btKichHoat = (Button) view.findViewById(R.id.btActive);
        btKichHoat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etMaKichHoat.getText().toString().trim().length() <= 0) {
                    etMaKichHoat.requestFocus();
                    Toast.makeText(getContext(), "Vui lòng nhập mã kích hoạt", Toast.LENGTH_SHORT).show();
                } else {
                    API.getAPIService().active(mPhone, etMaKichHoat.getText().toString().trim()).enqueue(new ActiveCallback(true));
                }
            }
        });
        Button btGuiLai = (Button) view.findViewById(R.id.btResend);
        btGuiLai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                API.getAPIService().resendactive(mPhone).enqueue(new ActiveCallback(false));
            }
        });
        return view;
    }

    private class ActiveCallback implements Callback<GeneralResponse> {
        private final boolean isActive;

        ActiveCallback(boolean isActive) {
            this.isActive = isActive;
        }

        @Override
        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
            if (!response.isSuccessful() || response.body() == null) {
                Toast.makeText(getContext(), "No data ", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
            if (isActive && response.body().getStatus() == 1) {
                // back to LoginFragment
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        @Override
        public void onFailure(Call<GeneralResponse> call, Throwable t) {
            Toast.makeText(getActivity(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
