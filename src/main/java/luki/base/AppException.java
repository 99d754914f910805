package luki.base;

/**
 * A failed request to the app's server.
 */
public class AppException extends Exception {

	public AppException(Throwable cause) {
		super(cause);
	}
}
