/*
 * Turns a latitude and longitude into a one-line address off the main thread and reports it to an
 * OnEventListener. doInBackground waits about half a second, then asks the platform Geocoder for
 * one address. When that yields nothing, it falls back to getLocationInfo, which fetches geocode
 * JSON over HTTP through getStringFromInputStream and takes the first result's formatted_address.
 * Failures are stored in mException rather than thrown. onPostExecute reads mException on the main
 * thread to choose between onSuccess and onFailure.
 */
package com.quaronix.taxi.quocte.networking.asyn;

import vn.garraren.taxi.thinhhung.networking.asyn.OnEventListener;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAddressTask extends AsyncTask<Double, Void, String> {

    private OnEventListener<String> mCallBack;
    /**
     * Set by doInBackground when a step fails and read in onPostExecute; nothing in this class
     * clears it.
     */
    public Exception mException;
    private Context mContext;
    /**
     * Stays empty unless the web fallback parses an address; returned only when the Geocoder found
     * nothing.
     */
    String resultAddress = "";
    /**
     * Filled in and logged only when the Geocoder throws; it is never passed to the listener.
     */
    String errorMessage = "";

    public GetAddressTask(Context context, OnEventListener callback) {
        mCallBack = callback;
        mContext = context;
    }

    @Override
    protected String doInBackground(Double... params) {
        // params must hold at least two values, latitude first, or indexing throws before the
        // outer try.
        Double mLatitude = params[0];
        Double mLongitude = params[1];
        try {

            // Five sleeps of 100 ms delay the lookup by about 500 ms; an interrupt is only logged
            // and the loop still runs all five passes.
            int Loopcounter = 0;
            do {
                try {
                    Thread.sleep(100);
                    Log.i("Delay by Thread:", "Runningin loop number: " + Loopcounter);
                } catch (InterruptedException e) {
                    Log.i("Delay by Thread:", "Interupt!");
                }
                Loopcounter++;
            }
            while (Loopcounter < 5);

            List<Address> addresses = null;
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            Log.d("Geocoder", "doInBackground. ");

            // Geocoder exceptions are caught here, so control falls through to the web fallback
            // with addresses still null.
            try {
                // In this sample, get just a single address.
                addresses = geocoder.getFromLocation(
                        mLatitude,
                        mLongitude,
                        1);
                Log.d("Geocoder", "doInBackground. get Address: " + addresses);

            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = "Service Not Available";
                Log.e("Geocoder", errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid Latitude or Longitude Used";
                Log.e("Geocoder", errorMessage + ". " +
                        "Latitude = " + mLatitude +
                        ", Longitude = " +
                        mLongitude, illegalArgumentException);
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                // Both a null list (after a Geocoder exception) and an empty list take this
                // web-service path.
                Log.e("Geocoder", "Get address direct fromm google");

                // If the fetch or parse fails, getLocationInfo returns an empty JSONObject, so
                // getJSONArray throws JSONException and the task reports failure; an empty results
                // array fails the same way at index 0.
                JSONObject jsonObject = getLocationInfo(mLatitude, mLongitude);
                try {
                    String location_string = jsonObject.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                    Log.d("Geocoder", "formattted address:" + location_string);
                    resultAddress = location_string ;
                } catch (JSONException e) {
                    e.printStackTrace();
                    mException = e;
                }

            } else {
                // If an address is found, return its first line.
                    Address address = addresses.get(0);
                    // Only the first address line is returned, and resultAddress is bypassed on
                    // this path.
                    return address.getAddressLine(0);
                }

        } catch (Exception e) {
            // Any other exception, such as one from the Geocoder constructor, ends the task with a
            // null result and a stored exception.
            mException = e;
            return null;
        }
        return resultAddress;
    }

    @Override
    protected void onPostExecute(String result) {
        if (mCallBack != null) {
            // onSuccess runs only when no step recorded an exception; with a null callback the
            // outcome is dropped.
            if (mException == null) {
                mCallBack.onSuccess(result);
            } else {
                mCallBack.onFailure(mException);
            }
        }

    }

    public JSONObject getLocationInfo(Double httplat, Double httplng) {

        HttpURLConnection conn = null;
        // Coordinates are concatenated via Double.toString, so 10.5 and 106.7 give
        // latlng=10.5,106.7.
        String urls  = "https://maps.google.com/maps/api/geocode/json?latlng="+httplat +  "," +httplng+"&sensor=true";
        Log.d("getLocationInfo", " url: " + urls);
        String result = "";
        try
        {
            // connect to the server and get the contents as a json string
            Log.d("getLocationInfo", "Start!");
            URL url = new URL(urls);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            int response = conn.getResponseCode();
            InputStream content;
            // Status codes below 400 read the normal body, while 4xx and 5xx read the error
            // stream, so an error payload still goes to the JSON parse.
            if(response < 400){
                String responseMessage = conn.getResponseMessage();
                Log.d("getLocationInfo", "ResponseMessage :" + responseMessage);
                content = conn.getInputStream();
            }else{
                content = conn.getErrorStream();
            }

            // On IOException result stays empty, which the parse below turns into an empty object.
            result = getStringFromInputStream(content);
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if(conn != null)
            {
                conn.disconnect();
            }
        }

        // convert the string to JSONObject
        JSONObject jsonObject = new JSONObject();
        try
        {
            // An empty or unparsable body keeps the empty JSONObject created above, so this method
            // never returns null.
            jsonObject = new JSONObject(result);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Lines are joined with no separator, so a multi-line body loses its line breaks; an
     * IOException while reading yields an empty string, and the reader is closed either way.
     */
    public static String getStringFromInputStream(InputStream inputStream) {

        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        String line;
        try {

            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            return "";
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        return stringBuilder.toString();
    }
}
