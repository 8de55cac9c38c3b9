/*
 * Turns a latitude and longitude into one address line on a background thread and hands it to an
 * OnEventListener on the main thread. doInBackground asks the platform Geocoder first. If that
 * yields no address, it falls back to the Google geocoding web service through getLocationInfo,
 * which reads the reply with getStringFromInputStream and parses it as JSON. Failures are stored
 * in mException, which onPostExecute checks to choose between onSuccess and onFailure.
 */
package vn.garraren.taxi.thinhhung.networking.asyn;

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
    public Exception mException;
    /**
     * Stays empty unless the web fallback finds a formatted address, and is returned as the
     * success value.
     */
    String resultAddress = "";
    String errorMessage = "";
    private Context mContext;


    public GetAddressTask(Context context, OnEventListener callback) {
        super();
        mCallBack = callback;
        mContext = context;
    }

    @Override
    protected String doInBackground(Double... params) {
        // Expects at least two values, latitude then longitude, in the order they are passed to
        // execute.
        Double lat = params[0];
        Double lng = params[1];

        // Five 100 ms sleeps delay the lookup by about half a second; an interrupt is only logged
        // and the loop continues.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(100);
                Log.i("Delay by Thread:", "Runningin loop number: " + i);
            } catch (InterruptedException e) {
                Log.i("Delay by Thread:", "Interupt!");
            }
        }

        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            List<Address> addresses = null;
            Log.d("Geocoder", "doInBackground. ");
            try {
                // A Geocoder error is logged and leaves addresses null, which sends control on to
                // the web fallback rather than ending the task.
                addresses = geocoder.getFromLocation(
                        lat,
                        lng,
                        // In this sample, get just a single address.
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
                        "Latitude = " + lat +
                        ", Longitude = " + lng, illegalArgumentException);
            }

            // Handle case where no address was found.
            if (addresses == null) {
            } else {
                // Returns the first line of the first match while mException is still null, so
                // onPostExecute reports success.
                if (addresses.size() > 0) {
                    return addresses.get(0).getAddressLine(0);
                }
            }
            Log.e("Geocoder", "Get address direct fromm google");
            JSONObject ret = getLocationInfo(lat, lng);

            JSONObject location;
            String location_string;
            try {
                //Get JSON Array called "results" and then get the 0th complete object as JSON
                location = ret.getJSONArray("results").getJSONObject(0);
                // Get the value of the attribute whose name is "formatted_address"
                location_string = location.getString("formatted_address");

                Log.d("Geocoder", "formattted address:" + location_string);
                resultAddress = location_string;
            } catch (JSONException e1) {
                e1.printStackTrace();
                this.mException = e1;
            }

        } catch (Exception e) {
            // Any other exception ends the task with a null result and a recorded failure.
            this.mException = e;
            return null;
        }


        return resultAddress;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; when no listener was given, the result is dropped.
        if (mCallBack == null) return;
        if (mException == null) {
            mCallBack.onSuccess(result);
        } else {
            mCallBack.onFailure(mException);
        }
    }

    /**
     * Sends one GET request to the geocoding service and returns the body as JSON. A status of 400
     * or more reads the error stream instead. An I/O failure leaves the text empty, and unparsable
     * text yields an empty JSONObject rather than an exception.
     */
    public JSONObject getLocationInfo(Double latLng, Double long_) {
        String requestUrl = "https://maps.google.com/maps/api/geocode/json?latlng=" + latLng + "," + long_ + "&sensor=true";

        HttpURLConnection connection = null;
        Log.d("getLocationInfo", " url: " + requestUrl);
        String result = "";
        try {
            Log.d("getLocationInfo", "Start!");
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is;
            if (connection.getResponseCode() < 400) {
                String message = connection.getResponseMessage();
                Log.d("getLocationInfo", "ResponseMessage :" + message);
                is = connection.getInputStream();
            } else {
                is = connection.getErrorStream();
            }

            result = getStringFromInputStream(is);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }

        JSONObject response = new JSONObject();
        try {
            response = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Joins all lines with their line breaks removed, decoding with the platform default charset.
     * On a read error it returns the text gathered so far, and it closes the reader once one was
     * created.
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
            // return what was read so far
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
}
