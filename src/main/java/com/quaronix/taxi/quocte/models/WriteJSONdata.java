/*
 * Serialises a JSONObject to text and writes it to a named file in the app's private storage, then
 * logs the file name and contents or the failure.
 */
package com.quaronix.taxi.quocte.models;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class WriteJSONdata {
    public static void Write(Context context, JSONObject mData, String fileName) {
        String input = mData.toString();

        if (input.length() < 2) {
            return;
        }

        try {
            // Mode 0 is Context.MODE_PRIVATE, so each call replaces the file's earlier contents
            // instead of appending.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, 0));
            outputStreamWriter.write(input);
            outputStreamWriter.close();
            Log.i("WriteJSONdata", "File name: " + fileName);
            Log.i("WriteJSONdata", "File write: " + input);
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
