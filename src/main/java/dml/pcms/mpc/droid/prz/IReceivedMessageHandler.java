/*
 * Callback that receives a reply text with its sender number and returns a string.
 */
package dml.pcms.mpc.droid.prz;

public interface IReceivedMessageHandler {
	public String processMsg(String message, String senderNumber);
}
