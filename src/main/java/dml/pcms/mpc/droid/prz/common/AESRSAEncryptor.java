/*
 * Static helpers for a fixed key string and for taking a message's tracking code.
 */
package dml.pcms.mpc.droid.prz.common;

public class AESRSAEncryptor {

	public static String GenerateAESKey() {
		return "AES_KEY_PLACEHOLDER";
	}
	
	/**
	 * Returns the text before the first '|', or the whole text when no '|' is present.
	 */
	public static String getTrackingCode(String inputMessage) {
		return inputMessage.split("\\|")[0];
	}
}
