/*
 * Checked exception for a rejected account number, which also exposes the shared message texts and
 * separator constants as public fields. Only the message reaches the Exception superclass.
 */
package dml.pcms.mpc.droid;

public class InvalidAccountNoException extends Exception {

	public static final String ACCOUNT_AND_BRANCH_PARTS_SEPARATOR = "#";
	public static final String INVALID_ENBANK_ACCOUNT_NO_MESSAGE = new StringBuilder()
		.append("Eghtesad Novin Bank's accounts ")
		.append("should have four parts separated by '-'")
		.toString();
	public static final String COMMON_ACCOUNT_SEPARATOR = "-";
	/**
	 * The message is built from ACCOUNT_AND_BRANCH_PARTS_SEPARATOR, so it ends with "separated by
	 * '#' symbol." and follows any change to that constant.
	 */
	public static final String EXPECTED_CUSTOM_ACCOUNT_NO_MESSAGE = new StringBuilder()
		.append("Input account no. is expected to have two parts, ")
		.append("real account no. and branch code separated by ")
		.append("'")
		.append(ACCOUNT_AND_BRANCH_PARTS_SEPARATOR)
		.append("' symbol.")
		.toString();
	
	public static final String INVALID_ACCOUNT_NO_MESSAGE = new StringBuilder()
		.append("Given account no. is not valid according ")
		.append("to formatting rules described by Central Bank.")
		.toString();

	public static final String IRAN_COUNTRY_CODE = "IR";

	public InvalidAccountNoException(String message) {
		super(message);
	}

}
