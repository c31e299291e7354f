/*
 * ORMLite row for one set of keys: encryption, MAC, prvKey and AES key strings, plus a mobile
 * number and a boxed activation flag. Every string field starts empty and the flag starts false,
 * so a row built by the shorter constructor keeps empty prvKey and aesKey.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class KeyInfo {
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String encKey ="";
	@DatabaseField
	private String macKey ="";

    @DatabaseField
    private String MobileNumber ="";

	@DatabaseField
	private Boolean actKey=false;

	@DatabaseField
	private String prvKey ="";
	@DatabaseField
	private String aesKey ="";
	public String getEncKey() {
	    return encKey;
	}

	/**
	 * ORMLite uses this constructor to build rows read from the database.
	 */
	public KeyInfo(){
	}

	/**
	 * Full form, used by KeyBc when seeding and when exchanging keys.
	 */
	public KeyInfo(String encKey , String macKey,String MobileNumber,String prvKey,String aesKey,boolean actkey){
		this.encKey = encKey;
		this.macKey = macKey;
		this.prvKey = prvKey;
		this.aesKey = aesKey;
		this.MobileNumber = MobileNumber;
		actKey=actkey;

	}

    /**
     * Used when keys arrive in Base64 form; prvKey and aesKey keep their empty defaults.
     */
    public KeyInfo(String encKey, String macKey, String MobileNumber,boolean actkey) {
        this.encKey = encKey;
        this.macKey = macKey;
        this.MobileNumber = MobileNumber;
        actKey=actkey;
    }

    public void setEncKey(String text) {
	this.encKey = text;
	}

	/**
	 * Uniqueness rests on the encryption key string.
	 */
	public String getUnique() {
		return this.getEncKey();
	}

	public String getMacKey() {
		return macKey;
	}
	public String getPrvKey() {
		return prvKey;
	}
	public void setPrvKey(String key) {
		this.prvKey = key;
	}

	public void setMacKey(String key) {
		this.macKey = key;
	}
	//--------------------------------------------------------//
	public void setMobileNumber(String number)
	{
		this.MobileNumber = number;
	}
	public String getMobileNumber()
	{
		return this.MobileNumber;
	}

	/**
	 * Accepts null, which the field then holds in place of the false default.
	 */
	public void setActKey(Boolean Actkey)
	{
		this.actKey = Actkey;
	}
	//--------------------------------------------------------//
	public Boolean getActKey()
	{
		return actKey;
	}
	//----------------------------------------------------------//
	public void setAesKey(String Key)
	{
		this.aesKey = Key;
	}
	public String getAesKey()
	{
		return this.aesKey;
	}
}
