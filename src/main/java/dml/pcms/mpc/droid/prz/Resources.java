/*
 * Base type for per-language tables that map resource names to text.
 */
package dml.pcms.mpc.droid.prz;

import java.util.Hashtable;

public abstract class Resources {
	public abstract Hashtable<String,String> Resource();
}
