package dml.pcms.mpc.droid.prz.common;

import java.util.Vector;

public class NameValueList {

	private Vector values = null;
		/**
		*	Constructor for NameValueList
		*/
	
	
	public  NameValueList(){
		values = new Vector(0);
	}
	
	/**
	 * Returns the number of name and value in the list.
	 * @return the number of name and value in the list.
	 */
	public int size() {
		return values.size();
	}

	/**
	 *	Returns an enumeration object containing the name-values in the list. Each enumeration
	 *	element is a NameValueInfo object.
	 * @return An enumeration object containing the name-values of the list.
	 */
	public java.util.Enumeration values() {
		return values.elements();
	}

	/**
	 *	Adds a name-value to the list. Duplicate names are not erased if they are already contained in the list.
	 * @param nameValue Item to be added.
	 */
	public void put(NameValueInfo nameValue) {
		
		values.addElement(nameValue);
	}

	/**
	 * Adds a name-value to the list. Duplicate names are not erased if they are already contained in the list.
	 * @param value Item to be added.
	 */
	public void put(String name, String value) {
		
		
		put(new NameValueInfo(name, value));

	}


	/**
	 * Deletes all values from the list.
	 */
	public void clear() {
		// Replaces the vector rather than emptying it, so an Enumeration taken earlier from
		// values() keeps seeing the old entries.
		values = new Vector(0);
	}


	/**
	 *	Gets the index'th NameValueInfo object in the list. If there is no element at that index
	 *	null is returned
	 * @param  index. Index of the object to retrieve in the list.
	 * @return NameValueInfo or null.
	 */
	public NameValueInfo getNameValue(int index) {

		// Linear walk over the enumeration; a negative or out-of-range index falls through and
		// returns null.
		int i = 0;

		for (java.util.Enumeration enumeration = values(); enumeration.hasMoreElements();) {
			NameValueInfo info = (NameValueInfo) enumeration.nextElement();

			if (i == index)
				return info;

			i++;
		} 

		return null;
	}
	
	/**
	 * Keeps the entries whose value is not a formatted number, in their original order; the
	 * returned list shares the same NameValueInfo objects. Each step rescans the list through
	 * getNameValue, so cost grows with the square of size().
	 */
	public NameValueList fetchStringsValue() {
		NameValueList strNV = new NameValueList();
		for(int i=0;i<this.size();i++) {
			String value = this.getNameValue(i).getValue();
			if(!this.isFormattedNumeric(value)) {
				strNV.put(this.getNameValue(i));
			}
		}
		return strNV;
	}
	
	/**
	 * Complement of fetchStringsValue: keeps entries whose value passes isFormattedNumeric, so
	 * each entry lands in exactly one of the two results.
	 */
	public NameValueList fetchNonStringsValue() {
		NameValueList numericNV = new NameValueList();
		for(int i=0;i<this.size();i++) {
			String value = this.getNameValue(i).getValue();
			if(this.isFormattedNumeric(value)) {
				numericNV.put(this.getNameValue(i));
			}
		}
		return numericNV;
	}
	
	// Digits, optionally separated by spaces, slashes, colons or commas (e.g. dates, times, amounts)
	private boolean isFormattedNumeric(String value) {
		boolean parsed = false;
		try {
		    // Separators become the digit 1 so Long.parseLong sees only digits; "1402/05/12"
		    // parses as "14021051112". Leading and trailing blanks are trimmed first, a sign still
		    // parses, and a value too long for a long fails. A null or empty value throws, so it
		    // counts as a string value.
		    Long.parseLong(value.trim().replace(' ', '1').replace('/', '1').replace(':', '1').replace(',', '1'));
		    parsed = true;
		}
		catch(Exception e) {}
		return parsed;
		
	}
}
