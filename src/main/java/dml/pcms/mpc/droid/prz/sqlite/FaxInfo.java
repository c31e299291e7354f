/*
 * ORMLite row of a saved fax number and its title. Both start as empty strings.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

/**
 * A saved fax number with its title.
 */
public class FaxInfo {
	/**
	 * Assigned by the database on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String title = "";
	@DatabaseField
	private String number = "";

	/**
	 * No-argument constructor that ORMLite uses when reading rows.
	 */
	public FaxInfo() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
