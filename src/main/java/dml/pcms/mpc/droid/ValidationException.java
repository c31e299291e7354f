/*
 * Checked exception that carries only a failed-validation message.
 */
package dml.pcms.mpc.droid;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}

}
