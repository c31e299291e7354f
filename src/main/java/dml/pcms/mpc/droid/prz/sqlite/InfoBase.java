/*
 * Base for stored items, each of which must supply a uniqueness string.
 */
package dml.pcms.mpc.droid.prz.sqlite;

public  abstract class InfoBase {
	public abstract String getUnique();

}
