package ca.bc.gov.webade;

/**
 * Thrown when a WebADE datastore can't do what it was asked.
 */
public class WebADEException extends Exception {

	/**
	 * @param message
	 *            The detail message.
	 */
	public WebADEException(String message) {
		super(message);
	}

	/**
	 * @param message
	 *            The detail message.
	 * @param cause
	 *            The cause.
	 */
	public WebADEException(String message, Throwable cause) {
		super(message, cause);
	}
}
