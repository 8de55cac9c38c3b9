/*
 * Loads the user's notifications once, when the screen is created, groups them by calendar day and
 * shows them as a sectioned list with one header per day. onCreate must give the RecyclerView its
 * layout manager before layThongBao starts, because the network callback later sets the adapter on
 * that field. The up arrow just finishes the screen. comeBack is static and works only through the
 * application context, passing the row's type, message and link as extras.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;
import vn.garraren.taxi.thinhhung.models.ThongBaoDetailModel;
import vn.garraren.taxi.thinhhung.models.ThongBaoSectionModel;
import vn.garraren.taxi.thinhhung.network.Utils;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.ThongBaoResponse;
import vn.garraren.taxi.thinhhung.recyclerview.HeaderRecyclerViewSection;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * The user's notifications, one section per day, newest first. A tap on a row opens
 * ThongBaoChiTietActivity through comeBack.
 */
public class ThongBaoActivity extends BaseActivity {

    /**
     * Set in onCreate and used later by the asynchronous callback to install the adapter.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thong_bao);
        // Assumes the theme supplies an action bar, because getSupportActionBar() returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_thong_bao));

        recyclerView = findViewById(R.id.recycler_view_thongbao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        layThongBao();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from a row of HeaderRecyclerViewSection, which holds no Context: the detail screen is
     * started from the application context, so it needs the new-task flag.
     */
    public static void comeBack(int type, String msg, String link) {
        Intent intent = new Intent(MyApplication.getContext(), ThongBaoChiTietActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        intent.putExtra("link", link);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    private void layThongBao() {
        progressLoading(true);
        // The token is read from MainActivity's static field when the request is sent. Retrofit on
        // Android delivers the callbacks on the main thread, so they can touch views directly.
        API.getAPIService().layThongBao(MainActivity.mToken).enqueue(new Callback<ThongBaoResponse>() {
            @Override
            public void onResponse(Call<ThongBaoResponse> call, Response<ThongBaoResponse> response) {
                // The spinner is hidden on every reply, whether or not it holds data.
                progressLoading(false);
                // body() is null on an HTTP error, and a status other than 1 also leaves the list
                // without an adapter.
                if (response.body() != null && response.body().getStatus() == 1) {
                    List<ThongBaoResponse.ThongBao> list = response.body().getData();
                    // newest first, as ThongBaoChiTietActivity orders them
                    Collections.sort(list);
                    // Sorting is ascending and reverse flips it. For example, notifications at
                    // 08:00 and 09:30 sort to 08:00, 09:30 and then reverse to 09:30, 08:00.
                    Collections.reverse(list);

                    // one section per day, in the order the days first appear
                    List<ThongBaoSectionModel> sections = new ArrayList<>();
                    // A HashMap keeps no order, so the sections list records each day in the order
                    // it first appears. Because the input is newest first, both the days and the
                    // rows inside each day come out newest first.
                    HashMap<String, List<ThongBaoDetailModel>> hashMapThongBao = new HashMap<>();
                    for (ThongBaoResponse.ThongBao thongBao : list) {
                        Date date = Utils.stringToDate(thongBao.getCreateTime(), null);
                        ThongBaoDetailModel detail = new ThongBaoDetailModel();
                        detail.setType(thongBao.getType());
                        detail.setContent(thongBao.getContent());
                        detail.setNote(thongBao.getNote());
                        // The "dd/MM/yyyy" string is the grouping key, so notifications at 23:50
                        // and at 00:10 the next day fall into different sections.
                        detail.setDate(Utils.dateToString(date, "dd/MM/yyyy"));
                        detail.setTime(Utils.dateToString(date, "HH:mm"));
                        // The first notification seen for a day creates that day's header and its
                        // empty row list.
                        if (!hashMapThongBao.containsKey(detail.getDate())) {
                            sections.add(new ThongBaoSectionModel(detail.getDate()));
                            hashMapThongBao.put(detail.getDate(), new ArrayList<ThongBaoDetailModel>());
                        }
                        hashMapThongBao.get(detail.getDate()).add(detail);
                    }

                    // One header section per day is added, in the order of the sections list.
                    SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                    for (ThongBaoSectionModel section : sections) {
                        sectionAdapter.addSection(new HeaderRecyclerViewSection(section.getHeaderTitle(),
                                hashMapThongBao.get(section.getHeaderTitle())));
                    }
                    recyclerView.setAdapter(sectionAdapter);
                }
            }

            @Override
            public void onFailure(Call<ThongBaoResponse> call, Throwable t) {
                // On failure only the spinner is hidden. The list stays empty and no message is
                // shown.
                progressLoading(false);
            }
        });
    }
}
