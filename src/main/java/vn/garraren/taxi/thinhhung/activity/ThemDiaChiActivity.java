/*
 * Lists the saved addresses of type 3 held in MainActivity's static lists and lets the user act on
 * them. Tapping a row writes its name and coordinates into MainActivity's static fields and
 * returns there. A long press deletes the address after confirmation. Touching the add view opens
 * ChonDiaChiLuuActivity. A delete that the server confirms triggers getDiaChiLuu, which refetches
 * every saved address, keeps the type 3 ones and rebuilds the adapter through setUpDiaChiDaLuu.
 * The file also holds a blocking reverse-geocoding helper, an adapter for history entries and a
 * small address value class.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedResponse;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;

public class ThemDiaChiActivity extends AppCompatActivity {

    private ActionBar actionBar;
    /**
     * Built on MainActivity.listThemDiaChiKhac and replaced with a new instance each time
     * setUpDiaChiDaLuu runs.
     */
    private ListNhaCoQuanAdapter adapterListCoQuan;
    private View vThemDiaChi;
    private ListView mNhaCoquanList;
    private View viewNhaCoQuan;
    LinearLayout lloAddressListView;
    RelativeLayout lloAddressMap;


    String myProvine = "";

    ArrayAdapter<MainActivity.HisAddress> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_them_diachi);

        // The calls below assume the theme supplies an action bar, since getSupportActionBar
        // returns null when it does not.
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        actionBar.setHomeButtonEnabled(true);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which only finishes
        // this screen.
        actionBar.setDisplayHomeAsUpEnabled(true);

        lloAddressListView = findViewById(R.id.llo_address_listview);
        lloAddressMap = findViewById(R.id.llo_address_map);
        // The list panel starts visible and the map panel hidden; nothing else in this class
        // changes them.
        lloAddressListView.setVisibility(View.VISIBLE);
        lloAddressMap.setVisibility(View.GONE);

        mNhaCoquanList = findViewById(R.id.list_nha_coquan_addr);
        vThemDiaChi = findViewById(R.id.view_them_diachi);
        vThemDiaChi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // one touch opens the chooser once, on its first event
                if (event.getAction() == MotionEvent.ACTION_DOWN) goToChonDiaChi();
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // handling after the chooser is started.
                return false;
            }
        });
        // No fetch happens here, so the list shows whatever MainActivity.listThemDiaChiKhac
        // already holds.
        setUpDiaChiDaLuu();
    }

    /**
     * Attaches a fresh adapter and both item listeners. It runs from onCreate and again after each
     * refetch, so the list view always reads the current contents of the shared list.
     */
    void setUpDiaChiDaLuu() {
        // The adapter keeps the list reference itself, so the clear and add calls in getDiaChiLuu
        // show up when the adapter is rebuilt.
        adapterListCoQuan = new ListNhaCoQuanAdapter(this, MainActivity.listThemDiaChiKhac);
        mNhaCoquanList.setAdapter(adapterListCoQuan);
        mNhaCoquanList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                // Only the "Xoá" button sends the delete request; "Không" just closes the dialog.
                new AlertDialog.Builder(ThemDiaChiActivity.this)
                        .setMessage(String.format("Bạn có muốn xoá địa chỉ nay không?", new Object[0]))
                        .setPositiveButton("Xoá", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // pos is resolved when the button is tapped, so the id is taken
                                // from the list as it stands at that moment.
                                deleteAddress(MainActivity.listThemDiaChiKhac.get(pos).getId());
                            }
                        }).
                        setNegativeButton("Không", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });

        mNhaCoquanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                Log.e("test", "CLICK ITEM CHUA ADD ");
                MainActivity.isChonDiaChiDuocLuu = true;
                // The label joins name and address with a comma and a space; for example, "Home"
                // and "12 Main St" become "Home, 12 Main St".
                MainActivity.tenDiaChiDuocLuu = MainActivity.listThemDiaChiKhac.get(pos).getName() + ", " + MainActivity.listThemDiaChiKhac.get(pos).getDiaChi();
                Log.e("test", "CLICK ITEM ");

                // Both flags are checked on their own. If both are true, the same coordinates go
                // to pickup and destination; if neither is, only the label and flag are set.
                if (MainActivity.isGettingPickUpAddress) {
                    MainActivity.latdxfix = MainActivity.listThemDiaChiKhac.get(pos).getLat();
                    MainActivity.lngdxfix = MainActivity.listThemDiaChiKhac.get(pos).getLng();
                }
                if (MainActivity.isGettingDestAddress) {
                    MainActivity.latdesfix = MainActivity.listThemDiaChiKhac.get(pos).getLat();
                    MainActivity.lngdesfix = MainActivity.listThemDiaChiKhac.get(pos).getLng();
                }
                Log.e("testautocomplete", "Address request autocomplete: " + MainActivity.tenDiaChiDuocLuu);
                Intent myIntent = new Intent(ThemDiaChiActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are removed.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
            }
        });
    }

    /**
     * Fetches every saved address for MainActivity.mToken asynchronously; Retrofit on Android
     * delivers the callback on the main thread, so it can rebuild the list view.
     */
    public void getDiaChiLuu() {
        ApiDataService mApiService = API.getAPIService();
        Call<List<AddressSavedResponse>> call1 = mApiService.getDiaChiLuu(MainActivity.mToken);
        call1.enqueue(new Callback<List<AddressSavedResponse>>() {
            @Override
            public void onResponse(Call<List<AddressSavedResponse>> call, Response<List<AddressSavedResponse>> response) {
                // Both lists are emptied before the size check. An empty or missing reply
                // therefore leaves them empty, and the adapter is rebuilt over the empty list.
                MainActivity.listThemDiaChi.clear();
                MainActivity.listThemDiaChiKhac.clear();
                if (response.body() != null && response.body().size() > 0) {
                    // listThemDiaChi is pointed at the response body, while listThemDiaChiKhac
                    // stays the same object and is refilled.
                    MainActivity.listThemDiaChi = response.body();
                    for (AddressSavedResponse ele : MainActivity.listThemDiaChi) {
                        // Only loaiDiaChi 3 is copied, the same type goToChonDiaChi passes. Other
                        // types remain only in listThemDiaChi.
                        switch (ele.getLoaiDiaChi()) {
                            case 3:
                                MainActivity.listThemDiaChiKhac.add(ele);
                                break;
                        }
                    }
                }
                setUpDiaChiDaLuu();
            }

            // On a network failure both lists and the adapter stay as they were.
            @Override
            public void onFailure(Call<List<AddressSavedResponse>> call, Throwable t) {

            }
        });
    }


    /**
     * Sends the address id with the token. The list refreshes only when the HTTP call succeeds and
     * the body status is 1; any other outcome shows nothing.
     */
    private void deleteAddress(int id) {
        ApiDataService mApiService = API.getAPIService();
        Call<GeneralResponse> call1 = mApiService.xoaDiaChi(MainActivity.mToken, id);
        call1.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        Toast.makeText(getBaseContext(), "Xoá địa chỉ thành công.", Toast.LENGTH_SHORT).show();
                        // Refetching instead of removing the row locally keeps the list equal to
                        // what the server now holds.
                        getDiaChiLuu();
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Passes loai_diachi 3 in the extras and does not wait for a result, so this list is not
     * refreshed when the user comes back.
     */
    private void goToChonDiaChi() {
        Intent intentBundle = new Intent(this, ChonDiaChiLuuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("loai_diachi", 3);
        intentBundle.putExtras(bundle);
        startActivity(intentBundle);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For KEYCODE_HOME the screen finishes and System.exit ends the process, so the
        // fall-through to super is never reached; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                Log.d("MainActivity", " Home button pressed!");
                finish();
                System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Performs a blocking reverse-geocoding request. For 21.0 and 105.8 the query is
     * "latlng=21.0,105.8". Any I/O error leaves the result text empty, which fails to parse, so
     * the caller gets an empty JSONObject instead of an exception.
     */
    public JSONObject getLocationInfo(Double httplat, Double httplng) {
        HttpURLConnection urlConnection = null;
        String url = "https://maps.google.com/maps/api/geocode/json?latlng=" + httplat + "," + httplng + "&sensor=true";
        Log.d("getLocationInfo", " url: " + url);
        String stringResult = "";
        try {
            Log.d("getLocationInfo", "Start!");
            URL obUrl = new URL(url);
            urlConnection = (HttpURLConnection) obUrl.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = null;
            // For codes of 400 and above the body is read from the error stream, so the server's
            // error JSON is still parsed.
            if (urlConnection.getResponseCode() >= 400) {
                inputStream = urlConnection.getErrorStream();
            } else {
                String responseMessage = urlConnection.getResponseMessage();
                Log.d("getLocationInfo", "ResponseMessage :" + responseMessage);
                inputStream = urlConnection.getInputStream();
            }
            stringResult = getStringFromInputStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Disconnecting in finally releases the connection whether reading succeeded or threw.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        JSONObject placemarks = new JSONObject();
        try {
            placemarks = new JSONObject(stringResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return placemarks;
    }


    /**
     * Joins lines without their line breaks, so "{\n\"a\":1\n}" becomes "{\"a\":1}". It decodes
     * with the platform default charset, and closing the reader also closes the stream.
     */
    public static String getStringFromInputStream(InputStream is) {

        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // return whatever was read so far
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return sb.toString();
    }


    /**
     * Renders each AddressSavedResponse in autocomplete_row, with the name as title and the
     * address as detail. The holder field is reassigned on every getView call and only points at
     * the row being bound.
     */
    public class ListNhaCoQuanAdapter extends BaseAdapter {
        private Activity mActivity;
        List<AddressSavedResponse> Places;
        Context context;
        ViewHolder holder;

        public ListNhaCoQuanAdapter(Context context, List<AddressSavedResponse> modelsArrayList) {

            this.context = context;
            Places = modelsArrayList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // Views are inflated only when no recycled row is passed in; every row is filled.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.autocomplete_row, parent, false);
                holder = new ViewHolder();

                holder.iconPlace = (ImageView) rowView.findViewById(R.id.place_icon);
                holder.name = (TextView) rowView.findViewById(R.id.place_name);
                holder.location = (TextView) rowView.findViewById(R.id.place_detail);
                holder.addAddr = (ImageButton) rowView.findViewById(R.id.img_stored_addr);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Set the results into TextViews
            String addressName, strAddr;
            final AddressSavedResponse riengAddress = Places.get(position);
            addressName = riengAddress.getName();
            holder.name.setText(addressName);
            strAddr = riengAddress.getDiaChi();
            // When the address is null the detail text is left untouched, so a recycled row keeps
            // the text it showed before.
            if (strAddr != null) {
                holder.location.setText(strAddr);
            }

            return rowView;
        }

        class ViewHolder {
            TextView name;
            TextView location;
            ImageView iconPlace;
            ImageButton addAddr;
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, not the address id; deletion reads getId from the shared
            // list instead.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return Places.get(position);
        }

        @Override
        public int getCount() {
            return Places.size();
        }

    }

    /**
     * Binds MainActivity.HisAddress entries into the same row layout. It shows a history icon and
     * gives the row button a toast that reports the entry's latitude.
     */
    public class ListHisAddrAdapter extends BaseAdapter {

        private Activity mActivity;
        List<MainActivity.HisAddress> Places;
        Context context;
        ViewHolder holder;

        public ListHisAddrAdapter(Context context, ArrayList<MainActivity.HisAddress> modelsArrayList) {

            this.context = context;
            Places = modelsArrayList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.autocomplete_row, parent, false);
                holder = new ViewHolder();

                holder.iconPlace = (ImageView) rowView.findViewById(R.id.place_icon);
                holder.name = (TextView) rowView.findViewById(R.id.place_name);
                holder.location = (TextView) rowView.findViewById(R.id.place_detail);
                holder.addAddr = (ImageButton) rowView.findViewById(R.id.img_stored_addr);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Set the results into TextViews
            String strAddr, _strAddr[];
            // Places is the list passed to the constructor, read by position on each bind.
            final MainActivity.HisAddress hisAddr = Places.get(position);
            strAddr = hisAddr.getmName();
            // A null name skips all binding, so a recycled row keeps its old texts, icon and click
            // listener.
            if (strAddr != null) {
                // Text before the first comma becomes the title and the whole string the detail.
                // For example, "Lake, City" gives the title "Lake". With a limit of -1, "Lake,"
                // still yields two parts, so index 1 exists whenever a comma is present.
                if (strAddr.contains(",")) {
                    _strAddr = strAddr.split("[,]", -1);
                    Log.d("testfifo", "ABC str1: " + _strAddr[0]);
                    Log.d("testfifo", "ABC str1: " + _strAddr[1]);
                    holder.name.setText(_strAddr[0]);
                    holder.location.setText(strAddr);
                } else {
                    holder.name.setText(strAddr);
                    holder.location.setText("");
                }
                holder.iconPlace.setImageDrawable(getResources().getDrawable(R.drawable.ic_history));

                // The listener is set on every bind, so a recycled button reports the latitude of
                // the row now shown.
                holder.addAddr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(ThemDiaChiActivity.this.getBaseContext(), "Button was clicked for list item " + hisAddr.getmLati(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            return rowView;
        }

        class ViewHolder {
            TextView name;
            TextView location;
            ImageView iconPlace;
            ImageButton addAddr;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return Places.get(position);
        }

        @Override
        public int getCount() {
            return Places.size();
        }

    }

    /**
     * Plain value holder for a name, coordinates, an address type and an added flag. All are set
     * once in the constructor and only read through getters.
     */
    public static class RiengAddress {
        private String mName;
        private double mLati, mLong;
        private boolean isAdded;
        private int loaiDiaChi;

        public RiengAddress(String name, double lati, double lng, int loaiDiaChi, boolean isAdded) {
            this.mName = name;
            this.mLati = lati;
            this.mLong = lng;
            this.loaiDiaChi = loaiDiaChi;
            this.isAdded = isAdded;
        }

        public String getmName() {
            return mName;
        }

        public double getmLati() {
            return mLati;
        }

        public double getmLong() {
            return mLong;
        }

        public boolean isAdded() {
            return isAdded;
        }

        public int getLoaiDiaChi() {
            return loaiDiaChi;
        }

    }


}
