/*
 * Lets the user pick a pickup or destination address for the screen that opened it, returning the
 * choice as the "Location Address" extra through setResult and finish. Which address is being
 * picked comes from MainActivity.isGettingPickUpAddress and isGettingDestAddress. The chosen
 * coordinates are written straight into MainActivity's static latdxfix/lngdxfix or
 * latdesfix/lngdesfix fields. A list mode offers saved home, office and saved places, recent
 * addresses and typed autocomplete suggestions. A map mode reverse geocodes the camera centre into
 * the text box. Config.MAP_SERVICE == 1 sends autocomplete and reverse geocoding to
 * vietBanDoService, and any other value sends them to Google's Places and Geocoding endpoints. The
 * result code tells the caller where the text came from: 2 autocomplete, 3 history, 4 map, 5 saved
 * place.
 */
package vn.garraren.taxi.thinhhung.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.app.MyApplication;
import vn.garraren.taxi.thinhhung.config.Config;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiVietBanDoService;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedResponse;
import vn.garraren.taxi.thinhhung.networking.model.AutoSearchResponse;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.Point;
import vn.garraren.taxi.thinhhung.networking.model.VBDAddressRes;
import vn.garraren.taxi.thinhhung.vn.autocomplete.AutoCompleteAdapter;
import vn.garraren.taxi.thinhhung.vn.autocomplete.PlaceAutoComplete;
import vn.garraren.taxi.thinhhung.vn.autocomplete.PlacePredictions;
import vn.garraren.taxi.thinhhung.vn.autocomplete.VolleyJSONRequest;

/**
 * Acts as its own map-ready callback, as the Volley listener for Google autocomplete responses and
 * as the GoogleApiClient connection listener, so those results arrive in the methods below rather
 * than in separate objects.
 */
public class EnterAddressActivity extends AppCompatActivity implements OnMapReadyCallback, Response.Listener<String>, Response.ErrorListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the permission prompts from updateLocationUI and getDeviceLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOC = 1;
    private static final int TRUOT_MAP_ADDRESS_REQUEST_CODE = 4;
    /**
     * Taken from MainActivity's pickup coordinates once in onCreate, even when a destination is
     * being picked. They are used only to centre the Google autocomplete location bias in
     * getPlaceAutoCompleteUrl.
     */
    double latitude;
    double longitude;
    /**
     * Exactly one of these two containers is visible: the list container in list mode, the map
     * container in map mode.
     */
    LinearLayout lloAddressListView;
    RelativeLayout lloAddressMap;
    /**
     * Created by whichever autocomplete provider answers first, then cleared and refilled by later
     * answers from either provider.
     */
    private AutoCompleteAdapter mAutoCompleteAdapter;
    private ListView mAutoCompleteList;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    private static final int DEFAULT_ZOOM = 15;
    /**
     * The search box in the activity layout. It is distinct from nhapDiemDon, which comes from the
     * action bar's custom view. Map mode writes reverse-geocoded text here, and the confirm button
     * reads it back.
     */
    private EditText Address;
    private ListNhaCoQuanAdapter adapterListCoQuan;
    private FragmentManager fragmentManager;
    /**
     * Created on the first keystroke and reused, so that each new keystroke can cancel the search
     * still pending from the previous one.
     */
    private Handler handler;
    private ActionBar actionBar;
    private Button btnXacNhanDiem;
    private ImageButton imgBtPPselAddr;
    private ImageButton imgBtPPselAddr2;
    private EditText nhapDiemDon;
    private EditText nhapDiemDen;
    private ImageView searchBtn;
    private ListView mNhaCoquanList;
    private View viewNhaCoQuan;
    /**
     * Set to true by updateLocationUI, getDeviceLocation or a granted permission result. It
     * decides whether the map's my-location layer and button are enabled.
     */
    private boolean mLocationPermissionGranted;
    /**
     * Null until onMapReady. The map toggle button checks this before switching to map mode.
     */
    private GoogleMap mMap;
    /**
     * Camera target used by getDeviceLocation when no last known device location is available.
     */
    private final LatLng mDefaultLocation = new LatLng(10.8523341,106.2106085);
    /**
     * Holds the client built in onCreate until fetchLocation replaces it with a location-only
     * client. getDeviceLocation then checks the connection state of whichever client is in the
     * field at that moment.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    public FloatingActionButton FAB;
    private ImageView truotTimDiemDon;
    private ImageView truotTimDiemDen;
    private ListView mHistoryAddress;
    /**
     * Backs the saved-places list and always has three rows after themDiaChi: index 0 is home, 1
     * is office and 2 is the saved-places entry. A row whose latitude is 0 is a placeholder with
     * no saved place behind it.
     */
    List<AddressSavedResponse> fixedListAddr = new ArrayList<>();
    /**
     * Text passed in the "Search Text" extra. It is put into the search box once the text watcher
     * is attached, so a non-empty value starts a search by itself.
     */
    private String preFilledText;
    private VolleyJSONRequest request;
    ApiVietBanDoService vietBanDoService;
    String myProvine = "";
    ArrayAdapter<MainActivity.HisAddress> adapter = null;

    /**
     * True between a getAddress task's onPreExecute and onPostExecute. While it is set, the
     * confirm button ignores clicks, so a half-resolved placeholder text cannot be returned as the
     * address.
     */
    private boolean isGettingAddress = false;
    /*
        For Google Autocomplete usage
     */
    private String GETPLACESHIT = "places_hit";
    /**
     * Last parsed Google autocomplete response. The suggestion click handler reads the tapped row
     * from it when MAP_SERVICE is not 1.
     */
    private PlacePredictions predictions;
    /**
     * Both values are used as result codes passed to setResult, not as request codes.
     */
    private int CUSTOM_AUTOCOMPLETE_REQUEST_CODE = 2;
    private int HISTORY_ADDRESS_REQUEST_CODE = 3;
    /**
     * Suggestions from the vietBanDoService path, rebuilt on each response. The suggestion click
     * handler reads from it when MAP_SERVICE is 1.
     */
    List<PlaceAutoComplete> lisAuto = null;

    /**
     * Rebuilds the three fixed rows and attaches a new adapter and new listeners on every call.
     * Placeholders go in first, then saved entries from MainActivity.listThemDiaChi replace them
     * by type: type 1 goes into row 0 and type 2 into row 1. If two entries share a type, the
     * later one wins. For example, a list holding [type 3, type 1] puts the type 1 entry in row 0
     * and leaves the office placeholder in row 1.
     */
    public void themDiaChi() {
        AddressSavedResponse themDiaChiNha = new AddressSavedResponse(0,0,"","Thêm địa chỉ nhà",MainActivity.ADDR_TYPE_NHA);
        // Inserting by index assumes the list is empty; onCreate starts it empty and deleteAddress
        // clears it before refetching.
        fixedListAddr.add(0, themDiaChiNha);
        AddressSavedResponse themDiaChiCoQuan = new AddressSavedResponse(0,0,"", "Thêm địa chỉ cơ quan", MainActivity.ADDR_TYPE_COQUAN);
        fixedListAddr.add(1, themDiaChiCoQuan);
        AddressSavedResponse themDiaChi = new AddressSavedResponse(0,0,"","Địa điểm đã lưu",MainActivity.ADDR_TYPE_NORMAL);
        fixedListAddr.add(2, themDiaChi);

        // Placeholders keep latitude 0 and an empty diaChi, which the click handlers and the
        // adapter use to tell them from real saved places.
        for (AddressSavedResponse ele : MainActivity.listThemDiaChi){
            if (ele.getLoaiDiaChi() == 1)
                fixedListAddr.set(0, ele);

            if (ele.getLoaiDiaChi() == 2)
                fixedListAddr.set(1, ele);
        }

        // Refills the shared list of type 3 entries, so other screens reading
        // MainActivity.listThemDiaChiKhac see only the "other" saved places.
        MainActivity.listThemDiaChiKhac.clear();
        for (AddressSavedResponse ele : MainActivity.listThemDiaChi){
            if (ele.getLoaiDiaChi() == 3)
                MainActivity.listThemDiaChiKhac.add(ele);
        }


        // A new adapter on each call makes the list show the rebuilt fixedListAddr without relying
        // on the old adapter's state.
        mNhaCoquanList = findViewById(R.id.list_nha_coquan_addr);
        adapterListCoQuan = new ListNhaCoQuanAdapter(this, fixedListAddr);
        mNhaCoquanList.setAdapter(adapterListCoQuan);
        // Long-press deletion is offered only on the home and office rows, and only when they hold
        // a real saved place, where latitude is not 0.
        mNhaCoquanList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int pos, long id) {

                // Row 2 is the saved-places entry and has no record to delete, so it is excluded
                // here.
                if (pos == 0 || pos == 1){
                    if (fixedListAddr.get(pos).getLat() == 0){
                    }
                    else{
                        new AlertDialog.Builder(EnterAddressActivity.this)
                                .setMessage(String.format("Bạn có muốn xoá địa chỉ nay không?"))
                                .setPositiveButton("Xoá", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteAddress(fixedListAddr.get(pos).getId());
                                    }
                                })
                                .setNegativeButton("Không", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();


                    }
                }
                // Returning true consumes the long press, so the item click handler does not also
                // run for the same touch.
                return true;
            }
        });
        // A tap routes three ways. Row 2 opens the saved-places screen. An empty home or office
        // row opens the picker to save one. A filled home or office row returns its address at
        // once.
        mNhaCoquanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Row 2 is checked first because its placeholder also has latitude 0 and would
                // otherwise fall into the unsaved branch.
                if (pos == 2) {
                    Log.e("test", "CLICK ITEM ");
                    Intent themDiaChiActivity = new Intent(EnterAddressActivity.this, ThemDiaChiActivity.class);
                    startActivity(themDiaChiActivity);

                } else if (fixedListAddr.get(pos).getLat() == 0) {
                    // pos + 1 turns row 0 into type 1 (home) and row 1 into type 2 (office),
                    // matching the loaiDiaChi values themDiaChi sorts by.
                    goToChonDiaChi(pos + 1);
                } else {
                    // Click chọn địa điểm từ list địa điểm
                    if(MainActivity.isGettingPickUpAddress){
                        // Each mode flag is checked separately, so if both were true the same
                        // coordinates would be written to both pickup and destination.
                        MainActivity.latdxfix = fixedListAddr.get(pos).getLat();
                        MainActivity.lngdxfix = fixedListAddr.get(pos).getLng();
                    }
                    if(MainActivity.isGettingDestAddress){
                        MainActivity.latdesfix = fixedListAddr.get(pos).getLat();
                        MainActivity.lngdesfix = fixedListAddr.get(pos).getLng();
                    }
                    // Result code 5 marks a saved place. The text is "name, diaChi", for example
                    // "Nhà, 12 A Street" for a home row.
                    Intent result = new Intent();
                    result.putExtra("Location Address", fixedListAddr.get(pos).getName() + ", " + fixedListAddr.get(pos).getDiaChi());
                    setResult(5, result);

                    finish();
                }
            }

        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_address);
        // The action bar shows a custom view holding the search fields and the mode toggle
        // buttons, with a white background and an Up button.
        actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.actionbar_view);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);

        // Retrofit service for the MAP_SERVICE == 1 path, used by autoComplete and getAddressVBD.
        vietBanDoService = API.getServiceVietBanDo();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Only pickup coordinates seed the autocomplete location bias.
        latitude = MainActivity.latdxfix;
        longitude = MainActivity.lngdxfix;

        // The map arrives asynchronously in onMapReady. Until then mMap is null, and the map mode
        // toggle does nothing.
        FragmentManager myFragmentManager = getSupportFragmentManager();
        SupportMapFragment mySupportMapFragment = (SupportMapFragment) myFragmentManager.findFragmentById(R.id.address_map);
        mySupportMapFragment.getMapAsync(this);

        // enableAutoManage ties this client's connect and disconnect to the activity lifecycle and
        // reports failures to this activity. fetchLocation later replaces the field with a second
        // client.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)        // auto complete
                .addApi(Places.PLACE_DETECTION_API) // auto complete
                .build();
        mGoogleApiClient.connect();

        // The screen always opens in list mode; the map container stays hidden until the toggle
        // button is pressed.
        btnXacNhanDiem = findViewById(R.id.btn_xacnhandiem);
        lloAddressListView = findViewById(R.id.llo_address_listview);
        lloAddressMap = findViewById(R.id.llo_address_map);
        lloAddressListView.setVisibility(View.VISIBLE);
        lloAddressMap.setVisibility(View.GONE);

        // ActionBar elements
        nhapDiemDon = (EditText) actionBar.getCustomView().findViewById(R.id.enter_address);
        nhapDiemDen = (EditText) actionBar.getCustomView().findViewById(R.id.enter_dest);
        imgBtPPselAddr = (ImageButton) actionBar.getCustomView().findViewById(R.id.img_getaddr_type);
        imgBtPPselAddr2 = (ImageButton) actionBar.getCustomView().findViewById(R.id.img_getaddr_type2);
        truotTimDiemDon = (ImageView) findViewById(R.id.locate_image_pickup);
        truotTimDiemDen = (ImageView) findViewById(R.id.locate_image_dest);
        FAB = (FloatingActionButton) findViewById(R.id.myLocationButton);
        userLocationFAB();
        // Resets the shared map-mode flag so other code sees list mode as this screen opens.
        MainActivity.isMap = false;
        themDiaChi();

        // Switches to map mode. The camera goes to the current pickup coordinates, the toggle
        // swaps to its second button and the keyboard is hidden.
        imgBtPPselAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.isMap = true;
                // Without a ready map the views stay in list mode, but the shared flag and the pin
                // images below are still changed.
                if (mMap == null)
                {
                }
                else
                {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MainActivity.latdxfix, MainActivity.lngdxfix), DEFAULT_ZOOM));
                    imgBtPPselAddr.setVisibility(View.GONE);
                    imgBtPPselAddr2.setVisibility(View.VISIBLE);
                    lloAddressListView.setVisibility(View.GONE);
                    lloAddressMap.setVisibility(View.VISIBLE);
                    // The keyboard is hidden with the search box's window token, because that view
                    // normally holds input focus in list mode.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if(!imm.isActive()) {
                        //Do nothing
                    }
                    else {
                        imm.hideSoftInputFromWindow(Address.getWindowToken(), 0);
                    }
                }
                // Shows the pin image for the address being picked. If both flags were true, the
                // destination pin would end up visible because it is set last.
                if (MainActivity.isGettingPickUpAddress) {
                    truotTimDiemDon.setVisibility(View.VISIBLE);
                    truotTimDiemDen.setVisibility(View.GONE);
                }
                if(MainActivity.isGettingDestAddress){
                    truotTimDiemDon.setVisibility(View.GONE);
                    truotTimDiemDen.setVisibility(View.VISIBLE);
                }
            }
        });

        // Returns to list mode and sets the shared map-mode flag back to false.
        imgBtPPselAddr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.isMap = false;
                // Clearing the text fires the text watcher with empty text, which brings the
                // history list back in place of the autocomplete list.
                Address.setText("");
                imgBtPPselAddr.setVisibility(View.VISIBLE);
                imgBtPPselAddr2.setVisibility(View.GONE);
                lloAddressListView.setVisibility(View.VISIBLE);
                lloAddressMap.setVisibility(View.GONE);
            }
        });

        // Returns the map centre as the chosen address, with result code 4.
        btnXacNhanDiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search box means no address has been resolved yet, so the click does
                // nothing.
                if(Address.getText().toString().equals("")){

                }else{
                    // While a getAddress task runs, the box holds a placeholder text rather than
                    // an address, so the click is ignored.
                    if(isGettingAddress){
                        return;
                    }
                    // The camera target is the centre of the padded map area set by setPadding, so
                    // it is the point under the centre pin images.
                    if(MainActivity.isGettingPickUpAddress){
                        MainActivity.latdxfix = mMap.getCameraPosition().target.latitude;
                        MainActivity.lngdxfix = mMap.getCameraPosition().target.longitude;
                    }
                    if(MainActivity.isGettingDestAddress){
                        MainActivity.latdesfix = mMap.getCameraPosition().target.latitude;
                        MainActivity.lngdesfix = mMap.getCameraPosition().target.longitude;
                    }
                    Intent result = new Intent();
                    result.putExtra("Location Address", Address.getText().toString());
                    setResult(4, result);
                    finish();
                }
            }
        });
        // If search box has pre-filled value
        if (getIntent().hasExtra("Search Text")) {
            // Stored now and applied only after the text watcher is attached, so the prefill can
            // trigger a search.
            preFilledText = getIntent().getStringExtra("Search Text");
        }

        fragmentManager = getSupportFragmentManager();
        // Looked up after the click listeners above were attached, but before any click can run,
        // so those listeners always see it set.
        Address = (EditText) findViewById(R.id.enter_address);
        // Hint and button label follow the mode flags. If both flags were true, the destination
        // wording would win because it is applied last.
        if (MainActivity.isGettingPickUpAddress) {
            Address.setHint("Nhập điểm đón");
            btnXacNhanDiem.setText("Xác nhận điểm đón");
        }
        if (MainActivity.isGettingDestAddress) {
            Address.setHint("Nhập điểm đến");
            btnXacNhanDiem.setText("Xác nhận điểm đến");
        }
        mAutoCompleteList = (ListView) findViewById(R.id.list_autocomplete_addr);
        mHistoryAddress = (ListView) findViewById(R.id.list_his_addr);
        // With no recent addresses the autocomplete list is shown instead. Otherwise the history
        // list is bound to MainActivity.arrReAddrList, not to this class's static field of the
        // same name.
        if (MainActivity.arrReAddrList == null || MainActivity.arrReAddrList.size() <=0){
            mHistoryAddress.setVisibility(View.GONE);
            mAutoCompleteList.setVisibility(View.VISIBLE);
        }
        else{
            ListHisAddrAdapter adapter = new ListHisAddrAdapter(this, MainActivity.arrReAddrList);
            mHistoryAddress.setAdapter(adapter);
        }
        // Returns a recent address with result code 3 and copies its coordinates into the shared
        // fields for the current mode.
        mHistoryAddress.setOnItemClickListener( new AdapterView.OnItemClickListener()  {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("test", "CLICK ITEM ");
                if(MainActivity.isGettingPickUpAddress){
                    MainActivity.latdxfix = MainActivity.arrReAddrList.get(position).getmLati();
                    MainActivity.lngdxfix = MainActivity.arrReAddrList.get(position).getmLong();
                }
                if(MainActivity.isGettingDestAddress){
                    MainActivity.latdesfix = MainActivity.arrReAddrList.get(position).getmLati();
                    MainActivity.lngdesfix = MainActivity.arrReAddrList.get(position).getmLong();
                }
                Intent result = new Intent();
                result.putExtra("Location Address", MainActivity.arrReAddrList.get(position).getmName());
                setResult(HISTORY_ADDRESS_REQUEST_CODE, result);
                finish();
            }
        });
        // Below API 23 location permission is granted at install time, so the location client is
        // started without asking.
        if (Build.VERSION.SDK_INT < 23) {
            fetchLocation();
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Location permission not granted yet
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            } else {
                fetchLocation();
            }
        }

        // Debounces typing: each change cancels the pending search and schedules a new one for one
        // second later. Only the text left after a one-second pause is searched.
        Address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text switches from the history list to the autocomplete list; empty text
                // switches back.
                if (Address.getText().length() > 0) {
                    mHistoryAddress.setVisibility(View.GONE);
                    mAutoCompleteList.setVisibility(View.VISIBLE);
                    // The runnable reads the search box when it runs, not the text at the moment
                    // of the keystroke, so it always searches the latest input.
                    final Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            if(Config.MAP_SERVICE == 1){
                                // The vietBanDoService path needs at least three characters. For
                                // example, "ab" starts no request, while "abc" calls
                                // autoComplete("abc").
                                if (Address.getText().toString().length() <= 2) {
                                } else {
                                    autoComplete(Address.getText().toString());
                                }
                            }else{
                                // A Google request still in the queue for older text is cancelled
                                // by its tag before the new one is added, so a stale response is
                                // less likely to overwrite newer suggestions.
                                MyApplication.volleyQueueInstance.cancelRequestInQueue(GETPLACESHIT);
                                request = new VolleyJSONRequest(Request.Method.GET,
                                        getPlaceAutoCompleteUrl(Address.getText().toString()), null, null, EnterAddressActivity.this, EnterAddressActivity.this);
                                request.setTag(GETPLACESHIT);
                                MyApplication.volleyQueueInstance.addToRequestQueue(request);
                            }

                        }
                    };
                    // removeCallbacksAndMessages(null) drops every pending runnable on this
                    // handler, which is how the previous keystroke's search is cancelled.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        handler = new Handler();
                    }
                    // The one-second delay is what turns fast typing into a single request.
                    handler.postDelayed(run, 1000);
                }
                else{
                    // Empty text also leaves any pending search scheduled, so a search for the
                    // last non-empty text can still run after the box is cleared.
                    mHistoryAddress.setVisibility(View.VISIBLE);
                    mAutoCompleteList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //If search box has pre-filled value
        Address.setText(preFilledText);
        //Move cursor to end of text, to facilitate editing of existing text
        Address.setSelection(Address.getText().length());
        // Returns only the suggestion text, with result code 2, without coordinates. The list is
        // read according to MAP_SERVICE, so the tapped position indexes the same list that filled
        // the adapter.
        mAutoCompleteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent result = new Intent();
                String address = Config.MAP_SERVICE == 1 ?
                        lisAuto.get(position).getPlaceDesc() :
                        predictions.getPlaces().get(position).getPlaceDesc();
                result.putExtra("Location Address", address);
                setResult(CUSTOM_AUTOCOMPLETE_REQUEST_CODE, result);
                finish();
            }
        });
    }
    /**
     * Moves the camera to the map's own my-location fix at DEFAULT_ZOOM. Without a fix, such as
     * when the location layer is disabled, the tap does nothing.
     */
    private void userLocationFAB() {
        FAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.getMyLocation() == null)
                {
                }
                else
                {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude()), DEFAULT_ZOOM);
                    mMap.moveCamera(cameraUpdate);
                }
            }
        });
    }
    /**
     * Asks the server to delete a saved address by id with the user's token, then refetches the
     * saved list. Retrofit delivers the callback on the main thread, so the list views can be
     * updated there.
     */
    private void deleteAddress(int id){
        ApiDataService mApiService = API.getAPIService();
        // Uses the session token kept in MainActivity.mToken.
        Call<GeneralResponse> callbackDeleteDiaChi = mApiService.xoaDiaChi(MainActivity.mToken, id);
        callbackDeleteDiaChi.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                if (!response.isSuccessful()) {
                } else {
                    // A status of 1 in the body is treated as a successful delete; any other
                    // status and any network failure leave the list unchanged.
                    if (response.body().getStatus() == 1){
                        Toast.makeText(getBaseContext(), "Xoá địa chỉ thành công.", Toast.LENGTH_SHORT).show();
                        // The list is cleared before the refetch because themDiaChi inserts its
                        // placeholder rows by index. The list view hears of the emptied list at
                        // once, so it shows no row that is gone until the refetch rebuilds them.
                        fixedListAddr.clear();
                        adapterListCoQuan.notifyDataSetChanged();
                        getDiaChiLuu();
                    }
                    else{
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Fetches the user's saved addresses and rebuilds the three fixed rows from them through
     * themDiaChi. A network failure leaves the lists as they were.
     */
    public void getDiaChiLuu(){
        ApiDataService mApiService = API.getAPIService();
        Call<List<AddressSavedResponse>> callbackAddr = mApiService.getDiaChiLuu(MainActivity.mToken);
        callbackAddr.enqueue(new Callback<List<AddressSavedResponse>>() {
            @Override
            public void onResponse(Call<List<AddressSavedResponse>> call, retrofit2.Response<List<AddressSavedResponse>> response) {
                // Both shared lists are cleared first. On an empty or missing body, themDiaChi
                // still rebuilds the fixed rows, with no saved place in them.
                MainActivity.listThemDiaChi.clear();
                MainActivity.listThemDiaChiKhac.clear();
                if (response.body() == null || response.body().size() <= 0){

                }
                else{
                    // The shared list is replaced by the response body itself, so other code
                    // reading MainActivity.listThemDiaChi now sees this list object.
                    MainActivity.listThemDiaChi = response.body();
                }
                themDiaChi();
            }

            @Override
            public void onFailure(Call<List<AddressSavedResponse>> call, Throwable t) {
            }
        });
    }
    /**
     * Opens the saved-address picker for type loaidiachi (1 home, 2 office), passed in the
     * "loai_diachi" extra.
     */
    private void goToChonDiaChi(int loaidiachi) {
        Intent intentBundle = new Intent(this, ChonDiaChiLuuActivity.class);
        Bundle openvalue = new Bundle();
        openvalue.putInt("loai_diachi", loaidiachi);
        intentBundle.putExtras(openvalue);
        startActivity(intentBundle);
    }
    /**
     * Up finishes without setResult, so the caller receives the default cancelled result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The Home key finishes this activity and then ends the process through System.exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("MainActivity", " Home button pressed!");
            this.finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode,event);
    }
    /**
     * Equal 150 dp padding at top and bottom keeps the camera target at the screen's vertical
     * centre, where the pin images are drawn, while map controls stay inside the padded area.
     */
    void setPadding() {
        mMap.setPadding(0,MainActivity.getPixelsFromDp(this,150),0, MainActivity.getPixelsFromDp(this,150));
    }

    /**
     * Builds a Google Places autocomplete GET URL. For example, input "ben xe" becomes
     * "?input=ben+xe&location=lat,lng&radius=10000&language=vn&key=…", biasing results to within
     * 10000 m of the pickup coordinates.
     */
    public String getPlaceAutoCompleteUrl(String input) {
        StringBuilder urlString = new StringBuilder();
        urlString.append("https://maps.googleapis.com/maps/api/place/autocomplete/json");
        urlString.append("?input=");
        try {
            // If encoding fails, the input is left out and the URL carries an empty input value.
            urlString.append(URLEncoder.encode(input, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        urlString.append("&location=");
        urlString.append((latitude) + "," + (longitude));
        urlString.append("&radius=" + 10000 + "&language=vn");
        urlString.append("&key=" + Config.API_KEY_PLACES);
        // Log the URL without the API key
        Log.d("FINAL URL:::   ", urlString.substring(0, urlString.indexOf("&key=")));
        // The full URL, key included, goes to Volley; only the logged copy is cut before "&key=".
        return urlString.toString();
    }
    @Override
    public void onErrorResponse(VolleyError error) {
    }
    /**
     * Volley success callback for the Google autocomplete request. It parses the JSON into
     * PlacePredictions and shows its places, reusing the adapter once it exists.
     */
    @Override
    public void onResponse(String response) {

        Log.d("PLACES RESULT:::", response);
        Gson gson = new Gson();
        // predictions is replaced on every response, so a tap on the list always reads the latest
        // parsed places.
        predictions = gson.fromJson(response, PlacePredictions.class);
        // The same adapter is shared with setViewForAutoCompleteVBD, so whichever provider answers
        // first creates it.
        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new AutoCompleteAdapter(this, predictions.getPlaces(), this);
            mAutoCompleteList.setAdapter(mAutoCompleteAdapter);
        } else {
            // clear, addAll and notifyDataSetChanged replace the rows in place instead of swapping
            // the adapter.
            mAutoCompleteAdapter.clear();
            mAutoCompleteAdapter.addAll(predictions.getPlaces());
            mAutoCompleteAdapter.notifyDataSetChanged();
            mAutoCompleteList.invalidate();
        }
    }

    // Method to build GoogleApi client
    protected synchronized void buildGoogleApiClient() {
        // This client has no enableAutoManage, so it connects only through the explicit connect
        // call in fetchLocation.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }
    //When google client is connected
    @Override
    public void onConnected(Bundle bundle) {

    }

    // Build and connect a Google API client for fused location
    public void fetchLocation() {

        // Replaces the client built in onCreate. The earlier client stays connected through its
        // auto-management.
        buildGoogleApiClient();// Build google API client to use fused location
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect(); // Connect the google API client
        }
    }

    // If connection is suspended
    @Override
    public void onConnectionSuspended(int i) {

    }

    // If connection is failed
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    // Get permission result and update the location UI
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Reset first so a denial or an unrelated request code leaves the map's location layer
        // off. Both permission constants are 1, so either request lands in this case. Only a grant
        // updates the map: updateLocationUI asks again when the permission is missing.
        mLocationPermissionGranted = false;
        // Both location request codes are 1, so one case covers prompts from onCreate,
        // updateLocationUI and getDeviceLocation.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }

            }
        }
        if (mLocationPermissionGranted) {
            updateLocationUI();
        }
    }
    /**
     * Called once the map fragment is ready. It enables the location layer if permission allows,
     * centres the camera on the device or the default spot, and starts reverse geocoding on camera
     * changes.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map first matters, because updateLocationUI and getDeviceLocation both use
        // mMap.
        mMap = googleMap;
        updateLocationUI();
        // If the location client has not connected yet, getDeviceLocation skips the last location
        // and uses mDefaultLocation.
        getDeviceLocation();
        // The built-in my-location button is turned off here; updateLocationUI and
        // getDeviceLocation may turn it back on. The floating action button offers the same camera
        // move.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setTrafficEnabled(true);
        // Every camera movement starts one reverse geocode of the new centre, so panning can start
        // many requests in a row.
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.d("pushnotification", "lat: " + mMap.getCameraPosition().target.latitude + ", " + mMap.getCameraPosition().target.longitude);
                // The vietBanDoService path writes into the search box from its Retrofit callback.
                // The Google path runs a getAddress task, which first sets isGettingAddress and a
                // placeholder text.
                if(Config.MAP_SERVICE == 1){
                    getAddressVBD(
                            mMap.getCameraPosition().target.latitude,
                            mMap.getCameraPosition().target.longitude);

                }else{
                    // AsyncTask.execute runs tasks one after another on a shared background
                    // thread, so lookups for successive camera positions finish in the order they
                    // were started.
                    new EnterAddressActivity.getAddress().execute(mMap.getCameraPosition().target.latitude,mMap.getCameraPosition().target.longitude);
                }
            }
        });
        setPadding();
    }
    /**
     * Reverse geocodes one (lat, lng) pair off the main thread. It tries the platform Geocoder
     * first, then Google's geocode web endpoint, and writes the resulting address line into the
     * search box.
     */
    public class getAddress extends AsyncTask<Double, Void, String> {
        String resultAddress = "";
        String errorMessage = "";

        protected void onProgressUpdate(Void... a) {
            // Never is called
        }

        /**
         * Returns the first address line for the point, or "" when neither the Geocoder nor the
         * web fallback yields an address.
         */
        protected String doInBackground(Double... data) {
            Double lat = data[0];
            Double lng = data[1];
            Log.i("Delay:","Delayed funtion start!");
            // Waits up to five 100 ms sleeps before geocoding. It stops early once
            // isGettingAddress is false, for example after an earlier task's onPostExecute cleared
            // it, so a task can wait as little as 100 ms. An interrupted sleep skips that round's
            // check.
            for(int i =0;i<5;i++)
            {
                try{
                    Thread.sleep(100);
                    Log.i("Delay by Thread:","Runningin loop number: "+i);

                } catch (InterruptedException e) {
                    Log.i("Delay by Thread:","Interupt!");
                    continue;
                }
                if(!isGettingAddress){
                    break;
                }
            }
            //Do something after 500ms
            Geocoder geocoder = new Geocoder(EnterAddressActivity.this, Locale.getDefault());
            // Asks for at most one address. null or an empty list both lead to the web fallback
            // below.
            List<Address> addresses = null;
            Log.d("Geocoder", "doInBackground. ");
            try {
                // Geocoder.getFromLocation is a blocking call, which is why it runs here in the
                // background.
                addresses = geocoder.getFromLocation(lat, lng, 1);
                Log.d("Geocoder", "doInBackground. get Address: " + addresses);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = "Service Not Available";
                Log.e("Geocoder", errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid Latitude or Longitude Used";
                Log.e("Geocoder", errorMessage + ". " +
                        "Latitude = " + lat + ", Longitude = " +
                        lng, illegalArgumentException);
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                Log.e("Geocoder", "Get address direct fromm google");
                // getLocationInfo makes a blocking HTTP request, so it may only run here on the
                // background thread.
                JSONObject ret = getLocationInfo(lat, lng);
                JSONObject location;
                String location_string;
                try {

                    // Takes formatted_address from results[0]. A missing or empty results array
                    // throws JSONException, which is caught, and "" is returned.
                    location = ret.getJSONArray("results").getJSONObject(0);
                    location_string = location.getString("formatted_address");
                    Log.d("Geocoder", "formattted address:" + location_string);
                    resultAddress = location_string;
                    return resultAddress;
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
                return resultAddress;
            } else {
                return addresses.get(0).getAddressLine(0);
            }
        }
        /**
         * Runs on the main thread. Clearing the flag lets the confirm button work again and ends
         * the delay loop in any task still waiting.
         */
        protected void onPostExecute(String result) {
            Address.setText(result);
            isGettingAddress = false;
        }

        @Override
        protected void onPreExecute()
        {
            // Runs on the main thread before doInBackground. The placeholder text also fires the
            // search box's text watcher.
            isGettingAddress =true;
            Address.setText( " Đang xác định địa chỉ ...");
        }
    }
    //function to autocomplete address
    public void autoComplete(String keyword) {

        // Sends a JSON body of the form {"Keyword": keyword} with the service key. Only a
        // successful HTTP response whose body reports success fills the list; everything else is
        // ignored.
        JsonObject obj = new JsonObject();
        obj.addProperty("Keyword", keyword);
        Call<AutoSearchResponse> call = vietBanDoService.getAutoComplete(Config.API_KEY_VIETBANDO, obj);
        call.enqueue(new Callback<AutoSearchResponse>() {
            @Override
            public void onResponse(Call<AutoSearchResponse> call, retrofit2.Response<AutoSearchResponse> response) {
                Log.e("testtt", "autocomplete: " + response.body());
                // The body is read only after isSuccessful, because Retrofit leaves the body null
                // on an error status.
                if (!response.isSuccessful()) {

                } else {
                    if (!response.body().isIsSuccess()) {

                    } else {
                        setViewForAutoCompleteVBD(response.body().getList());
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoSearchResponse> call, Throwable t) {
            }
        });

    }
    /**
     * Wraps each suggestion string in a PlaceAutoComplete with only its description set, so the
     * shared adapter can show it. For example, ["A", "B"] becomes two rows with descriptions "A"
     * and "B".
     */
    public void setViewForAutoCompleteVBD(List<String> list) {
        lisAuto = null;
        // A fresh list each time means the click handler reads exactly this response's rows by
        // position.
        lisAuto = new ArrayList<>();
        for (String item : list) {
            PlaceAutoComplete itemPlace = new PlaceAutoComplete();
            itemPlace.setPlaceDesc(item);
            lisAuto.add(itemPlace);
        }
        // Same reuse rule as the Google callback: the first answer creates the adapter, later ones
        // refill it.
        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new AutoCompleteAdapter(this, lisAuto, this);
            mAutoCompleteList.setAdapter(mAutoCompleteAdapter);
        } else {
            mAutoCompleteAdapter.clear();
            mAutoCompleteAdapter.addAll(lisAuto);
            mAutoCompleteAdapter.notifyDataSetChanged();
            mAutoCompleteList.invalidate();
        }
    }
    /**
     * Reverse geocodes a point through vietBanDoService and writes "number street, ward, district"
     * into the search box. Errors and unsuccessful bodies leave the box unchanged.
     */
    public void getAddressVBD(double lat, double lng) {
        // The point goes in the request body as a Point built from the camera target.
        Call<VBDAddressRes> call = vietBanDoService.getAddressVietBanDo(Config.API_KEY_VIETBANDO,
                new Point(lat, lng));
        call.enqueue(new Callback<VBDAddressRes>() {
            @Override
            public void onResponse(Call<VBDAddressRes> call, retrofit2.Response<VBDAddressRes> response) {
                if (!response.isSuccessful()) {

                } else {

                    if (!response.body().isIsSuccess()) {

                    } else {
                      //Gán địa chỉ vào đây
                        String address = String.format("%s %s, %s, %s"
                                , response.body().getValue().getNumber() == null ? "" : response.body().getValue().getNumber()
                                , response.body().getValue().getStreet()
                                , response.body().getValue().getWard()
                                , response.body().getValue().getDistrict()
                        );
                        Log.e("testtt", "địa chỉ: " + address);
                        // A null house number gives a leading space. For example, number "12",
                        // street "A", ward "B", district "C" gives "12 A, B, C", and a null number
                        // gives " A, B, C".
                        Address.setText(address);
                        // Clears the same flag getAddress uses, so the confirm button accepts the
                        // text just written.
                        isGettingAddress = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<VBDAddressRes> call, Throwable t) {
            }
        });
    }

    //reverse geocode lat lng via Google
    public JSONObject getLocationInfo(Double httplat, Double httplng)
    {
        // Reverse geocodes through Google's geocode JSON endpoint with a blocking
        // HttpURLConnection, so it must run off the main thread, as it does from getAddress.
        String address = "https://maps.google.com/maps/api/geocode/json?latlng=" + httplat + "," + httplng + "&sensor=true";
        HttpURLConnection conn = null;
        String result = "";
        Log.d("getLocationInfo", " url: " + address );
        try
        {
            Log.d("getLocationInfo", "Start!" );

            URL url = new URL(address);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is;
            // Status codes below 400 read the normal stream; others read the error stream, so an
            // error body is still parsed as JSON.
            if (conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST)
            {
                String responseMessage = conn.getResponseMessage();
                Log.d("getLocationInfo", "ResponseMessage :" + responseMessage);
                is = conn.getInputStream();
            }
            else
            {
                is = conn.getErrorStream();
            }
            // On an IOException, result stays "".
            result = getStringFromInputStream(is);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        // Starts from an empty object, so a failed request or unparsable text returns {}. Callers
        // then hit a JSONException when they look for "results".
        JSONObject jsonObject = new JSONObject();
        try
        {
            // An empty result string throws JSONException here, leaving the empty object in place.
            jsonObject = new JSONObject(result);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the whole stream as text. Line breaks are dropped because lines are appended without
     * separators, which leaves JSON content intact. A read error returns whatever was read before
     * it.
     */
    public static String getStringFromInputStream(InputStream is)
    {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        try
        {

            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null)
            {
                sb.append(line);
            }
        }
        catch (IOException e)
        {
        }
        finally
        {
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        // The reader is closed in finally even if a read fails; an exception while closing is
        // ignored.
        return sb.toString();
    }
    /**
     * Enables or disables the map's location layer and button to match the permission. If the
     * permission is missing it also starts a prompt, whose answer arrives later in
     * onRequestPermissionsResult.
     */
    private void updateLocationUI() {
        // onRequestPermissionsResult can call this before the map is ready, so it returns early
        // instead of touching a null map.
        if (mMap == null) {
            return;
        }
        // The prompt is asynchronous, so on this call the flag keeps whatever value it had before.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOC);
        }
        // setMyLocationEnabled needs the location permission, so it is turned on only when the
        // flag says the permission was granted.
        if (mLocationPermissionGranted) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mLastLocation = null;
        }
    }
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            // Like updateLocationUI, this starts a prompt without waiting; the last location below
            // is read only if permission was already held.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOC);
        }
        // getLastLocation can return null, and a client still connecting is not asked at all. The
        // camera then falls back to mDefaultLocation at DEFAULT_ZOOM.
        if (mLocationPermissionGranted && mGoogleApiClient.isConnected()) {
            mLastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);
        }
        if (mLastLocation != null) {
            mMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(mLastLocation
                                    .getLatitude(),
                            mLastLocation.getLongitude()), DEFAULT_ZOOM));
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            Log.d("testmapaddress", "Current location is null. Using defaults.");
            mMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    /**
     * Value holder for one address: name, coordinates, type and whether it has been added. Fields
     * are set once in the constructor and only read through getters.
     */
    public static class RiengAddress {
        private String mName;
        private double mLati;
        private double mLong;
        private boolean isAdded;
        private int loaiDiaChi;

        public RiengAddress(String mName, double mLati, double mLong, int loaiDiaChi, boolean isAdded) {
            this.mName = mName;
            this.mLati = mLati;
            this.mLong = mLong;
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
    /**
     * Static and separate from MainActivity.arrReAddrList; the history list in onCreate binds the
     * MainActivity one.
     */
    public static ArrayList<MainActivity.HisAddress> arrReAddrList = null;
    //Adapter class to show results from the JSON parsed

    public class ListNhaCoQuanAdapter extends BaseAdapter {
        Context context;
        /**
         * Holds the list passed in, not a copy, so changes to fixedListAddr show after
         * notifyDataSetChanged.
         */
        List<AddressSavedResponse> Places;
        ViewHolder holder;
        private Activity mActivity;

        public ListNhaCoQuanAdapter(Context context, List<AddressSavedResponse> modelsArrayList) {

            this.context = context;
            Places = modelsArrayList;

        }

        /**
         * Builds a saved-place row. A type 1 row gets the home icon, type 2 the office icon, and
         * type 3 the saved-places icon with its detail line hidden and the add button wired to
         * handleAddAddress. Rows with latitude 0 hide the detail line, so placeholders show only
         * their label.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            View rowView = convertView;

            // Rows are bound only when first inflated; a recycled convertView is returned as it
            // is.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.autocomplete_row, parent, false);
                final ViewHolder holder = new ViewHolder();
                holder.iconPlace = (ImageView) rowView.findViewById(R.id.place_icon);
                holder.name = (TextView) rowView.findViewById(R.id.place_name);
                holder.location = (TextView) rowView.findViewById(R.id.place_detail);
                holder.addAddr = (ImageButton)rowView.findViewById(R.id.img_stored_addr);

                rowView.setTag(holder);

                // Placeholders carry an empty diaChi, not null, so they are bound like real rows;
                // a null diaChi leaves the inflated row with its layout's defaults.
                final AddressSavedResponse riengAddress = Places.get(position);
                String addressName = riengAddress.getName();
                final String addr = riengAddress.getDiaChi();
                if (addr == null) {
                }
                else {
                    String itemAddr = addr;
                    if (riengAddress.getLoaiDiaChi() == 1){
                        holder.iconPlace.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
                        holder.name.setText(addressName);
                        holder.location.setText(itemAddr);
                    }
                    else if (riengAddress.getLoaiDiaChi() == 2){
                        holder.iconPlace.setImageDrawable(getResources().getDrawable(R.drawable.ic_coquan));
                        holder.name.setText(addressName);
                        holder.location.setText(itemAddr);
                    }
                    else if (riengAddress.getLoaiDiaChi() == 3){
                        holder.iconPlace.setImageDrawable(getResources().getDrawable(R.drawable.ic_luudiachi));
                        holder.location.setVisibility(View.GONE);
                        holder.name.setText(addressName);
                        holder.addAddr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handleAddAddress(riengAddress);
                            }
                        });
                    }
                    // Latitude 0 marks a placeholder, matching the check the click handlers use.
                    if (riengAddress.getLat() == 0) {
                        holder.location.setVisibility(View.GONE);
                    }
                }
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            return rowView;
        }

        @Override
        public Object getItem(int position) {
            return Places.get(position);
        }

        /**
         * Positions double as ids, since the rows carry no stable id of their own.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return Places.size();
        }

        class ViewHolder {
            ImageView iconPlace;
            TextView name;
            TextView location;
            ImageButton addAddr;
        }
    }
    private void handleAddAddress(AddressSavedResponse diaChi){

    }
    //Adapter class to show the address history

    public class ListHisAddrAdapter extends BaseAdapter {
        /**
         * Same list reference rule as the saved-places adapter: it shows
         * MainActivity.arrReAddrList as it stands.
         */
        Context context;
        List<MainActivity.HisAddress> Places;
        ViewHolder holder;
        private Activity mActivity;

        public ListHisAddrAdapter(Context context, ArrayList<MainActivity.HisAddress> modelsArrayList) {

            this.context = context;
            Places = modelsArrayList;

        }

        /**
         * Binds on every call, recycled or not. A comma splits the title from the detail;
         * otherwise the whole string is the title.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            View rowView = convertView;

            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.autocomplete_row, parent, false);
                holder = new ViewHolder();
                holder.iconPlace = (ImageView) rowView.findViewById(R.id.place_icon);
                holder.name = (TextView) rowView.findViewById(R.id.place_name);
                holder.location = (TextView) rowView.findViewById(R.id.place_detail);
                holder.addAddr = (ImageButton)rowView.findViewById(R.id.img_stored_addr);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            final MainActivity.HisAddress hisAddress = Places.get(position);
            String strAddr = hisAddress.getmName();
            if (strAddr  == null) {
            }
            else {


                if (strAddr .contains(",")) {
                    // The -1 limit keeps trailing empty pieces, so any string containing a comma
                    // yields at least two pieces and str1[1] exists. For example, "abc," gives
                    // ["abc", ""].
                    String[] str1 = strAddr .split("[,]", -1);
                    Log.d("testfifo", "ABC str1: " + str1[0]);
                    Log.d("testfifo", "ABC str1: " + str1[1]);
                    // The title is the text before the first comma and the detail line repeats the
                    // whole string. For example, "12 A, B, C" shows "12 A" over "12 A, B, C".
                    holder.name.setText(str1[0]);
                    holder.location.setText(strAddr);
                }
                else{
                    // With no comma, the whole name becomes the title and the detail line is
                    // blank.
                    holder.name.setText(strAddr);
                    holder.location.setText("");
                }
                holder.iconPlace.setImageDrawable(getResources().getDrawable(R.drawable.ic_history));
                // The row's add button shows a toast with the entry's latitude.
                holder.addAddr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getBaseContext(), "Button was clicked for list item " + hisAddress.getmLati(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return rowView;
        }

        @Override
        public Object getItem(int position) {
            return Places.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return Places.size();
        }

        class ViewHolder {
            ImageView iconPlace;
            TextView name;
            TextView location;
            ImageButton addAddr;
        }
    }
}
