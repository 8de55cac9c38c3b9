/*
 * Reverse-geocodes the first LatLng passed to execute. On the background thread it sends a GET to
 * the geocode URL with lat and lng query parameters, reads the whole response and takes the
 * "Address" field of the JSON. The address is kept in strAddress and returned, but onPostExecute
 * only logs it. A failure at any step is printed and leaves the result empty.
 */
package vn.garraren.taxi.thinhhung.network;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class getAddressFromLatLng extends AsyncTask<LatLng, Void, String> {
    /**
     * Starts empty, so any failure below returns "".
     */
    String  strAddress = "";
    HttpURLConnection urlConnection=null;
    /**
     * Used only as the Context passed to Url.
     */
    Activity activityCha;
    public getAddressFromLatLng(Activity context){
        activityCha = context;
    }
    protected String doInBackground(LatLng... position) {
        try{
            Log.d("getAddressFromLatLng: ", "Start!");
            // Only the first position is used; calling execute with none throws here, the outer
            // catch takes it, and "" is returned.
            LatLng point = position[0];
            // Coordinates are written with double's toString(), so 10.5 appears as "lat=10.5".
            URL url = new URL(Url.GetAddressByCoodinate(activityCha) + "?lat="+ point.latitude+"&lng="+point.longitude);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.connect();
            InputStream responseStream;
            // Status codes of 400 and above read the error stream, so an error body is still
            // parsed. If that body has no "Address", the JSONException leaves strAddress empty.
            if (urlConnection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                responseStream = urlConnection.getInputStream();
            } else {
                responseStream = urlConnection.getErrorStream();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
            String line = "";
            StringBuilder response = new StringBuilder();
            // Lines are joined without separators, which a JSON parser does not need.
            while ((line = bufferedReader.readLine()) != null) {
                response.append(line);
            }
            if(response==null){
            }
            else {
                Log.d("getAddressFromLatLng: "," response = "+response);
                JSONObject serverJsonObject = null;
                try {
                    serverJsonObject = new JSONObject(response.toString());
                    strAddress = serverJsonObject.getString("Address");
                    Log.d("getAddressFromLatLng: ", " strAddress = " + strAddress);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the connection is always released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return strAddress;
    }
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(String result) {
        // Logs the field, which holds the same value as result.
        Log.i("getAddressFromLatLng result: ",""+strAddress);
    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

}
