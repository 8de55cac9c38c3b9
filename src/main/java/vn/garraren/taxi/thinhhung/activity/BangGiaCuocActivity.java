/*
 * Shows a fare list of car types in a RecyclerView, built from the shared car list that
 * MainActivity holds and leaving out entries whose seat count is zero. A tap on the info toggle
 * opens or closes a hidden info panel with an animation, and a tap on any list row closes that
 * panel if it is open. The panel's visibility is the only state that the toggle listener and the
 * row click callback share.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.BangGiaCuocAdapter;
import vn.garraren.taxi.thinhhung.adapter.BangGiaCuocItemClickListener;
import vn.garraren.taxi.thinhhung.app.MyApplication;
import vn.garraren.taxi.thinhhung.networking.model.CarItem;

public class BangGiaCuocActivity extends AppCompatActivity implements BangGiaCuocItemClickListener {

    private BangGiaCuocAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;

    private List<CarItem> listLoaiXe;
    private View imgShowInfo;
    private View formInput;

    /**
     * Loaded once at field initialization through the application context, and reused by both the
     * toggle listener and the row click callback.
     */
    final Animation slide_up = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.slide_up2);
    final Animation slide_down = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.slide_down2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_gia_cuoc);

        mToolbar = findViewById(R.id.toobar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_bang_gia_cuoc));

        imgShowInfo = findViewById(R.id.touch_show);
        imgShowInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE means closed. On opening, the panel is made visible before its animation
                // starts; on closing, the animation is started just before the panel is hidden.
                // formInput is assigned further down in onCreate, so it is set before any click
                // can reach here.
                if (formInput.getVisibility() == View.GONE) {
                    formInput.setVisibility(View.VISIBLE);
                    formInput.startAnimation(slide_down);

                } else {
                    formInput.startAnimation(slide_up);
                    formInput.setVisibility(View.GONE);
                }


            }
        });

        formInput = findViewById(R.id.view_info);
        // The panel starts closed, so the first toggle tap opens it.
        formInput.setVisibility(View.GONE);

        listLoaiXe = new ArrayList<>();
        // Copies only cars with a nonzero seat count and keeps their order; an empty shared list
        // gives an empty fare table.
        for (int i = 0; i < MainActivity.arrayOfNormalCar.size(); i++) {
            if (MainActivity.arrayOfNormalCar.get(i).getCountSeat() == 0) {
                // cars without seats are not listed
            } else {
                listLoaiXe.add(MainActivity.arrayOfNormalCar.get(i));
            }
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BangGiaCuocAdapter(listLoaiXe, R.layout.row_banggiacuoc, this);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps from the adapter arrive in onClick below.
        mAdapter.setClickListener(this);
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
    public void onClick(View view, int position) {

        // Row taps only close an open panel; position is not used.
        if (formInput.getVisibility() == View.VISIBLE) {
            formInput.startAnimation(slide_up);
            formInput.setVisibility(View.GONE);
        }

    }
}
