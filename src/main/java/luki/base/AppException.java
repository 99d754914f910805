/*
 * Checked exception that carries another failure as its cause.
 */
package luki.base;

public class AppException extends Exception {

	public AppException(Throwable cause) {
		super(cause);
	}
}
