/*
 * Keeps sent requests keyed by tracking code until their reply is matched. getRequest takes an
 * entry out of the table, so each request can be matched only once. The count methods scan
 * whatever is still pending.
 */
package dml.pcms.mpc.droid.prz;

import java.util.Enumeration;
import java.util.Hashtable;

public class RequestTracker {
	private Hashtable sendRequests = null;

	public RequestTracker() {
		sendRequests = new Hashtable();
	}

	public void addRequest(CommandRequestInfo RequestInfo) {
		// A second request with the same tracking code replaces the first. A null tracking code
		// makes the Hashtable throw NullPointerException.
		sendRequests.put(RequestInfo.TrackingCode, RequestInfo);
	}

	/**
	 * Lookup and removal go together, so a second call with the same code returns null.
	 */
	public CommandRequestInfo getRequest(String TrackingCode) {
		CommandRequestInfo RequestInfo = null;

		if(sendRequests.containsKey(TrackingCode)){
			RequestInfo = (CommandRequestInfo)sendRequests.get(TrackingCode);
			sendRequests.remove(TrackingCode);
		}

		return RequestInfo;
	}

	public int getRequstsCount(){
		return sendRequests.size();
	}

	/**
	 * Counts only pending requests with command 102 or 103.
	 */
	public int getNotReturnRequest(){
		int count = 0;
		CommandRequestInfo request;
		
		Enumeration emu = sendRequests.elements();
		while(emu.hasMoreElements()){
			request = (CommandRequestInfo)emu.nextElement();
			if(request.Command == 103 ||
				request.Command == 102)
				count++;
		}
		return count;
	}
	public int getNotReturnRequest(byte Command) {
		int count = 0;
		CommandRequestInfo request;
		
		Enumeration emu = sendRequests.elements();
		while(emu.hasMoreElements()){
			request = (CommandRequestInfo)emu.nextElement();
			if(request.Command == Command)
				count++;
		}
		return count;
	}
}
