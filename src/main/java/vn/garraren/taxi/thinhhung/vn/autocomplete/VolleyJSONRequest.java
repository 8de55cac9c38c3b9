/*
 * Wraps a Volley call so the listener receives the reply body as a String. The body is the given
 * text when one is set; otherwise Volley's default encodes getParams as form data. The reply bytes
 * are decoded with the charset named in the response headers.
 */
package vn.garraren.taxi.thinhhung.vn.autocomplete;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A Volley request whose reply is handed on as text (the caller parses the JSON). An optional
 * body and form parameters go with it.
 */
public class VolleyJSONRequest extends Request<String> {

    private final String requestBody;
    private final Map<String, String> params;
    private final Response.Listener<String> listener;

    public VolleyJSONRequest(int method, String url, String requestBody, Map<String, String> params,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // Null requestBody falls back to Volley's default, which form-encodes getParams, or sends
        // no body when params is null or empty.
        return requestBody == null ? super.getBody() : requestBody.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the Content-Type header, with UTF-8 when none is named. The
        // result is cached per the response's cache headers.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on the main thread once parsing succeeds; errors go to the error
        // listener instead.
        listener.onResponse(response);
    }
}
