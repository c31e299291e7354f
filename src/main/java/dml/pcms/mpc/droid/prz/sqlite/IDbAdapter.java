/*
 * Contract for stores that save InfoBase items and return them all as an array.
 */
package dml.pcms.mpc.droid.prz.sqlite;

public interface IDbAdapter {

	public boolean save(InfoBase item);
	
	public InfoBase[] getAll();
	
}
