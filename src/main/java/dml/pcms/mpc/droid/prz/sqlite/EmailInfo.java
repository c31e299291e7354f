/*
 * ORMLite row of a saved e-mail title and address. Both start as empty strings.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

/**
 * A saved e-mail address with its title.
 */
public class EmailInfo {
	/**
	 * Assigned by the database when the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String emailTitle = "";
	@DatabaseField
	private String emailAddress = "";

	/**
	 * ORMLite needs a no-argument constructor to build objects from rows it reads.
	 */
	public EmailInfo() {
	}

	public EmailInfo(String emailTitle, String emailAddress) {
		this.emailTitle = emailTitle;
		this.emailAddress = emailAddress;
	}

	public String getEmailTitle() {
		return emailTitle;
	}

	public void setEmailTitle(String emailTitle) {
		this.emailTitle = emailTitle;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
