/*
 * Checked exception whose message is the text passed in as the server's message.
 */
package vn.garraren.taxi.thinhhung.network.util;

public class HttpServerErrorException extends Exception {

	private static final long	serialVersionUID	= 1L;

	public HttpServerErrorException(String serverMessage) {
		super(serverMessage);
	}
}
