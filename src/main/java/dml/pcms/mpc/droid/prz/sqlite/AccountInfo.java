/*
 * Holds one saved bank account as an ORMLite row: a title, a type, a save flag and a services
 * string. The account number is never kept as plain text in the row. setAccountNumber runs it
 * through Helper.EncryptMessage in encrypt mode with DefEncKey and stores the Base64 text of the
 * result, and getAccountNumber decodes and decrypts it back. DefEncKey is not a database field, so
 * each instance derives the same key when it is built.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

import dml.pcms.mpc.droid.prz.common.Helper;

public class AccountInfo {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField
    private String accountNumber;

    @DatabaseField
    private byte accountType; //1 for Default ,...

    @DatabaseField
    private boolean saveFromAccounts; //true for Default ,...

    @DatabaseField
    private String services;
    // key used to encrypt the stored account number (placeholder bytes)
    private String DefEncKey = Helper.byteToHex(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    public AccountInfo() {
        title = "";
        accountNumber = "";
        accountType = 1;
        // Only this constructor sets the save flag; the two constructors that take arguments leave
        // it at the Java default of false.
        setSaveFromAccounts(true);
    }

    public AccountInfo(String title, String accountNumber, String expireDate, String cvv2) {

        this.title = title;
        setAccountNumber(accountNumber);
	accountType = 1;
    }

    public AccountInfo(String title, String accountNumber, String expireDate, String cvv2, byte type) {

        this.title = title;
        setAccountNumber(accountNumber);
	accountType = type;
    }

    public String getTitle() {
	return title;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    /**
     * If encryption or encoding throws, an empty string is stored instead and the caller is not
     * told.
     */
    public void setAccountNumber(String accountNumber) {
	try {
	    byte[] encrypted = Helper.EncryptMessage(true, accountNumber, DefEncKey);
	    this.accountNumber = Helper.encodeToBase64(encrypted);
	} catch (Exception e) {
	    this.accountNumber = "";
	}

    }

    /**
     * Returns an empty string when decoding, decryption or the UTF-8 conversion throws, so callers
     * cannot tell a failure from a blank number.
     */
    public String getAccountNumber() {
	String accountNum = "";
	try {
	    byte[] decrypted = Helper.EncryptMessage(false, Helper.decodeFromBase64(accountNumber), DefEncKey);
	    accountNum = new String(decrypted, "UTF-8");
	} catch (Exception e) {
	}
	return accountNum;
    }

    /**
     * Uniqueness rests on the title alone, so two accounts with the same title share a key.
     */
    public String getUnique() {
	return getTitle();
    }

    public void setAccountType(byte type) {
	this.accountType = type;
    }

    public byte getAccountType() {
	return this.accountType;
    }

    public void setSaveFromAccounts(boolean save) {

	this.saveFromAccounts = save;
    }

    public boolean isSaveFromAccounts() {
	return this.saveFromAccounts;
    }

    public void setServices(String services) {
	this.services = services;
    }

    public String getServices() {
	return services;
    }

}
