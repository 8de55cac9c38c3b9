/*
 * Opens HttpURLConnection objects with fixed connect and read timeouts and sends GET or POST
 * requests built from HttpParamsList headers and parameters. GET requests append parameters to the
 * URL, while POST requests write them as a body produced by toPostContent. The execute methods
 * return either the response stream or the string IOUtil reads from it. Most failures are printed
 * and turned into a null result rather than thrown; a missing url raises IllegalArgumentException.
 * Small helpers read response codes, close connections, and split URLs into their last path part
 * or a query map.
 */
package vn.garraren.taxi.thinhhung.network.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {

	/**
	 * Both timeouts are in milliseconds, so connecting and reading each give up after 10 seconds.
	 */
	public static final int	TIMEOUT_CONNECTION		= 10000;
	public static final int	TIMEOUT_READ	= 10000;

	public HttpUtils() {
	}


	/**
	 * Returns null if the URL is malformed or the connection cannot be opened, since the exception
	 * is only printed.
	 */
	public static HttpURLConnection getHttpConnection(String url) {
		HttpURLConnection urlConnection = null;
		if (url == null) {
			throw new IllegalArgumentException("'url' must not be null.");
		}
		try {
			urlConnection = null;
			// Runs before openConnection so the keep-alive setting is already in place for this
			// connection.
			disableConnectionReuseIfNecessary();
			URL urlobj = new URL(url);
			if (url.startsWith("https://")) {
				urlConnection = ((HttpsURLConnection) urlobj.openConnection());
			} else {
				urlConnection = (HttpURLConnection) urlobj.openConnection();
			}

			// Asks the server for an uncompressed body.
			urlConnection.setRequestProperty("Accept-Encoding", "identity");
			urlConnection.setConnectTimeout(TIMEOUT_CONNECTION);
			urlConnection.setReadTimeout(TIMEOUT_READ);
			urlConnection.setUseCaches(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlConnection;
	}

	public static InputStream executeHttpGETMethodStream(String url, HttpParamsList headers, HttpParamsList params) {
		InputStream in = null;
		if (url == null) {
			throw new IllegalArgumentException("'url' must not be null.");
		}
		try {
			// A null connection from the builder makes getInputStream throw, which is caught, so
			// the method returns null.
			HttpURLConnection urlConnection = createHttpGETUrlConnection(url, headers, params);
			in = urlConnection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Parameters are appended as given, with no URL encoding; an empty list leaves the url
	 * unchanged. Returns null on any exception.
	 */
	public static HttpURLConnection createHttpGETUrlConnection(String url, HttpParamsList headers, HttpParamsList params) {
		try {
			HttpURLConnection urlConnection = null;
			if (params != null) {
				String urlPararams = "";
				int i = 0;
				boolean hasStartParamCharacter = false;
				if (url.indexOf("?") > 0) {
					hasStartParamCharacter = true;
				}

				for (Iterator<HttpParam> itr = params.iterator(); itr.hasNext();) {
					HttpParam param = itr.next();
					String queryParam = param.getKey() + "=" + param.getValue();
					if (i == 0) {
						if (hasStartParamCharacter) {
							urlPararams = "&" + queryParam;
						} else {
							urlPararams = "?" + queryParam;
						}
					} else {
						urlPararams = urlPararams + "&" + queryParam;
					}
					i++;
				}

				url = url + urlPararams;
			}

			Log.w("HttpUtils", "executeHttpGETMethodStream->url=" + url);
			urlConnection = getHttpConnection(url);
			// Headers are set after the connection is opened but before the request is sent; a key
			// repeated in the list keeps its last value.
			if (headers != null) {
				for (Iterator<HttpParam> hItr = headers.iterator(); hItr.hasNext();) {
					HttpParam header = hItr.next();
					urlConnection.setRequestProperty(header.getKey(), header.getValue());
				}
			}

			return urlConnection;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns -1 for connections that are not HTTP. Reading the code may carry out the request and
	 * throw IOException.
	 */
	public static int getResponseCode(URLConnection urlConnection) throws IOException {
		if (HttpURLConnection.class.isInstance(urlConnection)) {
			int responseCode = ((HttpURLConnection) urlConnection).getResponseCode();
			return responseCode;
		}

		if (HttpsURLConnection.class.isInstance(urlConnection)) {
			int responseCode = ((HttpsURLConnection) urlConnection).getResponseCode();
			return responseCode;
		}

		return -1;
	}

	public static String executeHttpGETMethod(String url, HttpParamsList headers, HttpParamsList params) {
		if (url == null) {
			throw new IllegalArgumentException("'url' must not be null.");
		}
		InputStream in = executeHttpGETMethodStream(url, headers, params);
		String postString = IOUtil.readStringWithLine(in, true);
		return postString;
	}

	public static InputStream executeHttpPOSTMethodStream(String url, HttpParamsList headers, HttpParamsList params) {
		InputStream is = null;
		if (url == null) {
			throw new IllegalArgumentException("'url' must not be null.");
		}
		try {
			HttpURLConnection conn = createHttpPOSTUrlConnection(url, headers, params);
			is = conn.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	public static String executeHttpPOSTMethod(String url, HttpParamsList headers, HttpParamsList params) {
		String postString = null;
		// Unlike the GET variant, an empty url is rejected here too, not just a null one.
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("'url' must not be null.");
		}
		InputStream in = executeHttpPOSTMethodStream(url, headers, params);
		postString = IOUtil.readStringWithLine(in, true);
		return postString;
	}

	public static HttpURLConnection createHttpPOSTUrlConnection(String url, HttpParamsList headers,
			HttpParamsList params) {
		try {
			HttpURLConnection urlConnection = getHttpConnection(url);

			// The method is set before any header or body is written so the request goes out as
			// POST.
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("charset", "utf-8");
			if (headers != null) {
				for (Iterator<HttpParam> hItr = headers.iterator(); hItr.hasNext();) {
					HttpParam header = hItr.next();
					urlConnection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			// Needed before getOutputStream, which both body-writing paths below rely on.
			urlConnection.setDoOutput(true);
			if (params != null) {
				String urlPararams = params.toPostContent();
				Log.w("HttpUtils", "executePost url=" + url);
				Log.w("HttpUtils", "executePost params=" + urlPararams);
				// The length is counted in UTF-8 bytes, not characters, so it matches the bytes
				// written on this path.
				byte[] data = urlPararams.getBytes("UTF-8");
				int len = data.length;
				Log.w("HttpUtils", "executePost Content-Length=" + len);

				// Honeycomb releases use fixed-length streaming; all others write the body directly
				if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB
						&& android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB_MR1
						&& android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
					// This path sets no Content-Type itself, so one is only sent if the headers
					// list supplies it.
					urlConnection.setRequestProperty("Content-Length", len + "");
					DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
					wr.write(data);
					wr.flush();
					wr.close();
					return urlConnection;
				}
				// Fixed-length mode needs the exact byte count up front, so the body printed below
				// has to be len bytes long.
				urlConnection.setFixedLengthStreamingMode(len);

				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				PrintWriter out = new PrintWriter(urlConnection.getOutputStream());
				out.print(urlPararams);
				out.close();
			}
			return urlConnection;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Returns the text after the last '/', e.g. "a/b/c" gives "c" and "a/" gives "". A string with
	 * no '/' is returned whole.
	 */
	public static String getLastName(String connectId) {
		String name;

		if (connectId == null) {
			return null;
		}
		int idx = connectId.lastIndexOf("/");
		if (idx < 0) {
			name = connectId;
			return name;
		}
		name = connectId.substring(idx + 1, connectId.length());
		return name;
	}

	public static void disableConnectionReuseIfNecessary() {
		/*
		 * Keep-alive is turned off on API level 8 and below
		 */
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			// This is a process-wide system property, so it affects every later HTTP connection,
			// not just this one.
			System.setProperty("http.keepAlive", "false");
		}
	}

	/**
	 * A null argument is ignored.
	 */
	public static void closeConnection(URLConnection connect) {
		if (connect != null && connect instanceof HttpURLConnection) {
			((HttpURLConnection) connect).disconnect();
			return;
		}

		if (connect != null && connect instanceof HttpsURLConnection) {
			((HttpsURLConnection) connect).disconnect();
		}
	}

	/**
	 * A url without '?' is parsed whole, because indexOf gives -1 and substring(0) keeps
	 * everything; a null url throws. Entries lacking '=' are dropped, and only the first two parts
	 * of each '='-split are used. For example, "p?x=1&y&z=a=b" gives {x=1, z=a}, and a repeated
	 * key keeps its last value.
	 */
	public static Map<String, String> getParamsFromUrl(String url) {
		int params_start_pos = url.indexOf("?");
		String params_string = url.substring(params_start_pos + 1);

		String[] params_set;
		if (params_string != null) {
			if ((params_set = params_string.split("&")) != null) {
				Map<String, String> params_map = new HashMap<String, String>();
				int i = 0;
				int length = params_set.length;
				while (i < length) {
					String param_entry = params_set[i];
					String[] param_entry_values = param_entry.split("=");
					if (param_entry_values != null && param_entry_values.length > 1) {
						params_map.put(param_entry_values[0], param_entry_values[1]);
					}
					i++;
				}
				return params_map;
			}
		}
		return null;
	}
}
