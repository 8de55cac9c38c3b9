/*
 * Static, stateless helpers for HTTP calls, dates and dialogs. buildPostParameters turns a body
 * object into a string, which makeRequest then writes to a connection it opens with a fixed set of
 * headers. The adjustTime overloads overwrite calendar fields of a date. stringToDate and
 * dateToString convert in the default time zone with default patterns, and showDialogNotice shows
 * an alert only while the activity is not finishing.
 */
package vn.garraren.taxi.thinhhung.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

    /**
     * Strings, JSONObjects and JSONArrays pass through toString(); a map is form-encoded through
     * Uri.Builder, so {a=1, b=x y} gives "a=1&b=x%20y", in the HashMap's iteration order. Any
     * other type returns null.
     */
    public static String buildPostParameters(Object content) {
        String output = null;
        if ((content instanceof String) ||
                (content instanceof JSONObject) ||
                (content instanceof JSONArray)) {
            output = content.toString();
        } else if (content instanceof Map) {
            Uri.Builder builder = new Uri.Builder();
            // A map must be a HashMap because of this cast, and its keys and values must be
            // non-null for the toString() calls below.
            HashMap hashMap = (HashMap) content;
            if (hashMap != null) {
                Iterator entries = hashMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    builder.appendQueryParameter(entry.getKey().toString(), entry.getValue().toString());
                    // consumes the passed map while encoding it
                    entries.remove();
                }
                output = builder.build().getEncodedQuery();
            }
        }
        return output;
    }

    /**
     * Opens the connection, sets the method and headers, writes the body for non-GET methods, then
     * connects. It returns the connection so that the caller can read the status and streams.
     */
    public static URLConnection makeRequest(String method, String serverAddress, String accessToken, String contentType, String JSONContent) throws IOException {
        URL url = new URL(serverAddress);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoInput(true);
        // Output is enabled only when the block below will write a body.
        urlConnection.setDoOutput(!method.equals("GET"));
        urlConnection.setRequestMethod(method);

        urlConnection.setRequestProperty("Content-Type", contentType);
        urlConnection.setRequestProperty("charset", "utf-8");

        urlConnection.setRequestProperty("companyId", "B8FF");
        urlConnection.setRequestProperty("token", "" + accessToken);
        urlConnection.setRequestProperty("Accept", "application/json");



        // JSONContent must be non-null even for GET, since its bytes are taken here.
        // Content-Length counts UTF-8 bytes, not characters: "é" counts as 2.
        byte[] postBytes = JSONContent.getBytes("UTF-8");
        urlConnection.setRequestProperty("Content-Length", "" + postBytes.length);

        // a GET request carries no body
        if (!method.equals("GET")) {
            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));
            writer.write(JSONContent);
            writer.flush();
            writer.close();
            os.close();
        }

        // For non-GET requests, opening the output stream has already connected, and connect() is
        // then a no-op.
        urlConnection.connect();
        return urlConnection;
    }

    /**
     * Sets one Calendar field and keeps the rest: MINUTE set to 0 turns 10:45:30 into 10:00:30.
     * The default lenient calendar rolls out-of-range values over, so HOUR_OF_DAY 25 becomes 01:00
     * the next day.
     */
    public static Date adjustTime(Date date, int type, int value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(type, value);
        return cal.getTime();
    }

    /**
     * Milliseconds are left unchanged, so (date, 0, 0, 0) gives midnight plus the original
     * milliseconds, in the device's default zone.
     */
    public static Date adjustTime(Date date, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return cal.getTime();
    }

    /**
     * The result is the instant at which the given zone's clock shows that time: 0:00:00 in a
     * UTC+7 zone is 17:00 UTC on the previous day.
     */
    public static Date adjustTime(Date date, TimeZone timeZone, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(timeZone);
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return cal.getTime();
    }

    /**
     * Returns null for a null string or on a parse error. Because parse() reads only a leading
     * match, trailing text after the seconds, such as ".123Z", is ignored.
     */
    public static Date stringToDate(String dateString, String pattern) {
        if(dateString == null) {
            return null;
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd'T'HH:mm:ss";
        }
        final DateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            final Date date = sdf.parse(dateString);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null date throws inside format() and is caught, so the method returns null.
     */
    public static String dateToString(Date date, String pattern) {
        try {
            if (pattern == null || pattern.isEmpty()) {
                pattern = "HH:mm:ss dd/MM/yyyy";
            }
            final DateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getDefault());
            final String dateString = sdf.format(date);
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The context must be an Activity because of the cast. Icon and buttons are added only for a
     * positive id and non-empty labels. Both buttons share one listener, which can tell them apart
     * by the button argument.
     */
    public static AlertDialog showDialogNotice(Context context, int icon, String title, String message, String positive, String negative, DialogInterface.OnClickListener callback) {
        if (((Activity) context).isFinishing() == false) // no dialog on a finishing activity
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message);

            if (icon > 0) {
                builder.setIcon(icon);
            }
            if (positive != null && !positive.isEmpty()) {
                builder.setPositiveButton(positive, callback);
            }
            if (negative != null && !negative.isEmpty()) {
                builder.setNegativeButton(negative, callback);
            }
            return builder.show();
        } else {
            return null;
        }
    }
}
