/*
 * Checked exception that carries a message and a code from a two-value enum (1 or 2); nothing here
 * reads the stored code.
 */
package dml.pcms.mpc.droid;

public class DmlException extends Exception {

	public enum DmlExceptionCode {
		InvalidValue(1),
		DuplicateRowInDB(2);
		
		private int value;
		DmlExceptionCode(int code){
			value=code;
		}
	}
	
	private static final long serialVersionUID = 1L;
	private DmlExceptionCode exCode;
	
	public DmlException(String message,DmlExceptionCode code) {
		super(message);
		exCode=code;
	}

}
