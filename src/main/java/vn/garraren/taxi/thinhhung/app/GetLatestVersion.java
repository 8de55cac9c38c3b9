/*
 * Fetches the app's Play Store page in the background and scrapes the "Current Version" value from
 * it, returning that text or null. The result is only logged. Finishing sets
 * MainActivity.isShowPromo to true whatever was found.
 */
package vn.garraren.taxi.thinhhung.app;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import vn.garraren.taxi.thinhhung.activity.MainActivity;

public class GetLatestVersion extends AsyncTask<String, String, String> {

    String latestVersion;
    String sAppLink = "https://play.google.com/store/apps/details?id=vn.garraren.taxi.thinhhung";

    public GetLatestVersion() {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        Log.d("runtest", "Bắt đầu kiểm tra Version App");
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            // Forcing English keeps the label match below working. The request gives up after 3000
            // ms.
            Document doc = Jsoup.connect(sAppLink + "&hl=en").timeout(3000).get();
            Elements divs = doc.select(".hAyfc");

            // Each block with that class is scanned for a child labelled "Current Version". Its
            // next sibling holds the version text, and the first match ends the search.
            for (int i = 0; i < divs.size(); i++) {
                Elements eles = divs.get(i).children();
                for (Element ele : eles) {
                    if (ele.text().equalsIgnoreCase("Current Version")) {
                        latestVersion = ele.nextElementSibling().text();
                        Log.e("getVersion", "Version (from PlayStore): " + latestVersion);
                        return latestVersion;
                    }
                }
            }
        } catch (IOException e) {
            // A network failure, like finding no match, leaves latestVersion null.
            e.printStackTrace();
        }
        return latestVersion;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Set whether or not a version was found.
        MainActivity.isShowPromo = true;
        Log.d("runtest", "Kết thúc kiểm tra Version App với Result: " + result);
    }
}
