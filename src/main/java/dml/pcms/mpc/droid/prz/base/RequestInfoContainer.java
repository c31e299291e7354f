/*
 * Implemented by each base screen to expose its CommandRequestInfo for reading and replacement.
 */
package dml.pcms.mpc.droid.prz.base;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;

public interface RequestInfoContainer {

	public CommandRequestInfo getRequestInfo();

	public void setRequestInfo(CommandRequestInfo requestInfo);
}
