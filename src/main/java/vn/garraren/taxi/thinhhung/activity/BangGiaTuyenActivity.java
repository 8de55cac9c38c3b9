/*
 * Lists route fares in an expandable list fed by MainActivity's shared route list and fare map,
 * with a search box that filters routes as the user types. Each query change sets a fresh adapter
 * over the matching routes. An empty-state view is shown whenever the displayed list has no
 * routes, and the toolbar home button finishes the activity.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.adapter.BangGiaTuyenExpandableListAdapter;
import vn.garraren.taxi.thinhhung.models.TuyenModel;

public class BangGiaTuyenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_gia_tuyen);

        Toolbar mToolbar = findViewById(R.id.toollbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_bang_gia_tuyen));

        final SearchView searchView = findViewById(R.id.searchView);
        // A tap anywhere on the collapsed search view opens its input field.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String s) {
                                                  return false;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String s) {
                                                  filterBangGiaTuyen(s);

                                                  return false;
                                              }
                                          }

        );


        ExpandableListView listBangGiaTuyen = (ExpandableListView) findViewById(R.id.lv_banggiatuyen);
        View lloKhongBangGiaTuyen = (View) findViewById(R.id.llo_no_BangGiaTuyen);
        lloKhongBangGiaTuyen.setVisibility(View.GONE);
        // A null indicator removes the default expand arrow from group rows.
        listBangGiaTuyen.setGroupIndicator(null);

        // The first adapter shows the full shared route list. The last argument is true here,
        // while the filter passes false.
        BangGiaTuyenExpandableListAdapter adapterBangGiaTuyen = new BangGiaTuyenExpandableListAdapter(this, MainActivity.arrayTuyen, MainActivity.hashMapBangGiaTuyen, true);
        listBangGiaTuyen.setAdapter(adapterBangGiaTuyen);

        listBangGiaTuyen.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list apply its default expand and collapse on group
                // taps.
                return false;
            }
        });

        // Shows the empty-state view when there are no routes at all.
        if (MainActivity.arrayTuyen.size() <= 0) {
            lloKhongBangGiaTuyen.setVisibility(View.VISIBLE);
        } else {
            lloKhongBangGiaTuyen.setVisibility(View.GONE);
        }
    }


    private void filterBangGiaTuyen(String text) {

        List<TuyenModel> filteredList = new ArrayList<>();

        ExpandableListView listBangGiaTuyen = (ExpandableListView) findViewById(R.id.lv_banggiatuyen);

        // An empty query skips matching and restores a copy of the full list.
        if (!text.isEmpty()) {

            for (TuyenModel tuyenModel : MainActivity.arrayTuyen
            ) {

                // Matching is a case-insensitive substring test on the route name, then the car
                // type, then the route id as text. The else-if chain adds each route at most once,
                // even if several fields match. For example, the query "1" matches id 12 through
                // String.valueOf even when neither text field contains it.
                if (tuyenModel.getTenTuyen().toLowerCase().contains(text.toLowerCase())) {

                    filteredList.add(tuyenModel);

                } else if (tuyenModel.getLoaiXe().toLowerCase().contains(text.toLowerCase())) {

                    filteredList.add(tuyenModel);
                } else if (String.valueOf(tuyenModel.getIdTuyen()).toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(tuyenModel);
                }
            }
        } else {

            filteredList = new ArrayList<>(MainActivity.arrayTuyen);

        }
        // A new adapter is set on every change; it shares the same fare map but holds only the
        // filtered routes.
        BangGiaTuyenExpandableListAdapter adapterBangGiaTuyen = new BangGiaTuyenExpandableListAdapter(this, filteredList, MainActivity.hashMapBangGiaTuyen, false);
        listBangGiaTuyen.setAdapter(adapterBangGiaTuyen);
        findViewById(R.id.llo_no_BangGiaTuyen).setVisibility(filteredList.size() <= 0 ? View.VISIBLE : View.GONE);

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
        // On the home key code the activity finishes and then the whole process exits.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("PromotionActivity", " Home button pressed!");
            this.finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

}
