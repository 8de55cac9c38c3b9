/*
 * Holds one mutable key and value string pair, used both as a request header and as a query or
 * form parameter.
 */
package vn.garraren.taxi.thinhhung.network.util;

public class HttpParam {

	private String			key;
	private String			value;

	public HttpParam(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
