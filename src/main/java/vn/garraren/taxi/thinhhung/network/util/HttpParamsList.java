/*
 * Builds an ordered list of key and value pairs with chainable put calls and turns it into a form
 * body joined by '&'. Integer values are stored as their decimal text. Insertion order and
 * duplicate keys are kept. Setting any charset with setEncode before toPostContent switches URL
 * encoding of each key and value on.
 */
package vn.garraren.taxi.thinhhung.network.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public class HttpParamsList extends ArrayList<HttpParam> {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Null means toPostContent writes keys and values raw; only whether it is null is ever read.
	 */
	private String	encodeCharset	= null;

	public HttpParamsList() {
		super();
	}

	public HttpParamsList setEncode(String encode) {
		this.encodeCharset = encode;
		return this;
	}

	public HttpParamsList put(String key, String value) {
		add(new HttpParam(key, value));
		return this;
	}

	public HttpParamsList put(String key, int value) {
		add(new HttpParam(key, "" + value));
		return this;
	}

	/**
	 * Starts a new list with one entry, so further put calls can be chained onto the result.
	 */
	public static HttpParamsList putQuick(String key, String value) {
		HttpParamsList res = new HttpParamsList().put(key, value);
		return res;
	}

	public static HttpParamsList putQuick(String key, int value) {
		HttpParamsList res = new HttpParamsList().put(key, value);
		return res;
	}

	public String toPostContent() {
		String result = "";
		int i = 0;
		for (Iterator<HttpParam> itr = iterator(); itr.hasNext();) {
			HttpParam param = itr.next();

			// A null value becomes the text "null", e.g. put("a", null) gives "a=null".
			String queryParam = param.getKey() + "=" + param.getValue();
			// Any non-null charset switches encoding on; UTF-8 is always used
			if (encodeCharset != null) {
				try {
					// Key and value are encoded apart, so the '=' and '&' separators stay as they are.
					queryParam = URLEncoder.encode(param.getKey(), "UTF-8") + "=" + URLEncoder.encode("" + param.getValue(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// With encoding on, put("a", "x y").put("b", 2) yields "a=x+y&b=2"; an empty list
			// yields the empty string.
			if (i > 0) {
				result = result + "&" + queryParam;
			} else {
				result = queryParam;
			}
			i++;
		}
		return result;
	}

	public String toUrlEncodedString() {
		try {
			String str = URLEncoder.encode(toString(), "UTF-8");
			return str;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String str = toString();
		return str;
	}
}
