/*
 * Saves a JSONObject as text to a named file in the app's private storage, logging the written
 * content.
 */
package vn.garraren.taxi.thinhhung.models;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class WriteJSONdata {

    public static void Write(Context context, JSONObject mData, String filename) {
        // JSON Data
        String data = mData.toString();
        // If there are data record to write file
        if (data.length() < 2) {
            return;
        }
        // MODE_PRIVATE replaces any earlier file of the same name. Try-with-resources closes the
        // writer, and an IOException is only logged, so the caller gets no failure signal.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE))) {
            outputStreamWriter.write(data);
            Log.i("WriteJSONdata", "File name: " + filename);
            Log.i("WriteJSONdata", "File write: " + data);
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
