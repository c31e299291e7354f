/*
 * Holds a command's code, type and tracking code, plus two lists stored as "#"-joined strings,
 * Parameters and Informations. The Add methods put in a separator only when the list is already
 * non-empty. The indexed getters split the string again on each call with Bouncy Castle's
 * Strings.split and return "" for an index past the end.
 */
package dml.pcms.mpc.droid.prz;

import org.bouncycastle.util.Strings;

import java.io.Serializable;

public class CommandInfo implements Serializable  {
	public byte Command = 0;
	public String CommandName = "";
	public byte Type = 4;
	public byte CardAccountType = 1;
	public byte paymentType = 4;
	public String Parameters = "";
	public String TrackingCode = "";
	public boolean Encrypt = true;
	public String Informations = "";
	
	/**
	 * The single separator used for both Parameters and Informations, so a value that contains "#"
	 * splits into extra items.
	 */
	protected char chrSpltr = "#".charAt(0);
	
	/**
	 * Splits Parameters twice per call; for "a#b", index 1 gives "b" and index 2 gives "".
	 */
	public String getPatameter(int index){
		String ret="";
		
		if (getParameters().length > index)
			ret = getParameters()[index];
		
		return ret;
	}
	
	public String getInformation(int index){
		String ret="";
		
		if (getInformations().length > index)
			ret = getInformations()[index];
		
		return ret;
	}
	
	public void AddInformation(String info) {
		if (!Informations.equals("")) {
			Informations = new StringBuilder(Informations).append(chrSpltr).toString();
		}

		Informations = new StringBuilder(Informations).append(info).toString();
	}


	/**
	 * With clear set, the list is emptied first, so the result is just info with no leading
	 * separator.
	 */
	public void AddInformation(String info, boolean clear) {
		if (clear)
			Informations = "";
		if (!Informations.equals("")) {
			Informations = new StringBuilder(Informations).append(chrSpltr).toString();
			
		}
		Informations = new StringBuilder(Informations).append(info).toString();

	}

	public void AddParameter(String info) {
		if (!Parameters.equals("")) {
			Parameters = new StringBuilder(Parameters).append(chrSpltr).toString();
			
		}
		Parameters = new StringBuilder(Parameters).append(info).toString();

	}

	public String[] getParameters() {
		return Strings.split(Parameters, chrSpltr);		
	}

	public String[] getInformations() {
		return Strings.split(Informations, chrSpltr);		
	}

}
