/*
 * Loads a file from the app's private storage through Context.openFileInput, joins its lines into
 * one string and parses that as a JSONObject. Read and parse failures are logged rather than
 * thrown, so callers always get an object back.
 */
package vn.garraren.taxi.thinhhung.models;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ReadJSONdata {

    /**
     * Never returns null. A missing file, a read error or malformed text all yield an empty
     * JSONObject, because retJSON keeps its initial value when parsing throws.
     */
    public static JSONObject Read(Context mContext, String fileName) {
        JSONObject retJSON = new JSONObject();
        String ret = "";
        try {
            InputStream inputStream = mContext.openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                // readLine strips line breaks, so lines are joined without separators. JSON
                // accepts this wherever the breaks sat between tokens.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("ReadJSONdata", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("ReadJSONdata", "Can not read file: " + e.toString());
        }

        // Parsing runs even after a read failure. With ret still "", the constructor throws, and
        // the catch below logs the error and keeps the empty object.
        try {
            retJSON = new JSONObject(ret);
            Log.d("ReadJSONdata", "retJSON = " + retJSON.toString());
        } catch (Throwable t) {
            Log.e("My App", "Could not parse malformed JSON: \"" + ret + "\"");
        }

        return retJSON;

    }

}
