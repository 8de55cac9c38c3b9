/*
 * Hosts the login screens in the login_fragment container. On creation it copies the "userphone"
 * and "password" extras from the launching intent into a new LoginFragment's arguments. It shows
 * that fragment only on a fresh start, because after recreation the fragment manager restores the
 * fragment itself. Back presses first pop screens that LoginFragment pushed onto the back stack.
 * When the stack is empty, a second press within two seconds closes the app.
 */
package com.quaronix.taxi.quocte.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener,ActiveFragment.OnFragmentInteractionListener{

    /**
     * Window in milliseconds in which a second Back press on the root screen exits.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Static, so it survives activity recreation; it starts at 0, so the first Back press always
     * only shows the toast.
     */
    private static long back_pressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fr_login);

        Intent intenetExras = getIntent();
        Bundle bundle = intenetExras.getExtras();
        LoginFragment fragmentLogin = new LoginFragment();

        if(bundle != null){
            if (bundle.isEmpty()) {
                Log.d("ThongBaoDetailActivity","Không Nhận được Dữ liệu");
            }else {
                // The keys match LoginFragment's argument keys; an absent key becomes the literal
                // string "null".
                String userphone = bundle.getString("userphone","null");
                String password = bundle.getString("password","null");
                Log.i("logout","File write: "+userphone);
                Bundle bundle1 = new Bundle();
                bundle1.putString("userphone",userphone);
                bundle1.putString("password",password);
                fragmentLogin.setArguments(bundle1);
            }
        }
        if (savedInstanceState == null) {
            changeFragment(fragmentLogin);
        }

    }

    private void changeFragment(Fragment fragment) {

        Bundle bundle = new Bundle();
        bundle.putString("edttext", "From Activity");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // No addToBackStack here, so the back-stack check in onBackPressed never removes the login
        // screen itself.
        fragmentTransaction.replace(R.id.login_fragment, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.e("LoginActivity","...");
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() != 0) {
            fm.popBackStack();
        } else {
            // Example: a press at 10000 ms stores 10000; a press at 11500 exits since 12000 >
            // 11500, while a press at 12500 shows the toast again and restarts the window.
            if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                finish();
                System.exit(0);
            } else {
                Toast.makeText(getBaseContext(), "Nhấn Back lần nữa để thoát ứng dụng!",
                        Toast.LENGTH_SHORT).show();
            }
            back_pressed = System.currentTimeMillis();
        }


    }
}
