/*
 * ORMLite row of user settings: language, a pass, a configs string, font size, send type and
 * web-service URL. The send type is stored as the text from eSendType.getValue. configs is a
 * semicolon-separated list read by index through getConfigs(int), and its first entry is the
 * version. getUnique returns an empty string, so it gives the row no identity.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import org.bouncycastle.util.Strings;

public class UserInfo extends InfoBase{

	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String language;
	
	@DatabaseField
	private String pass;
	
	@DatabaseField
	private String configs = "";
	
	@DatabaseField
	 private int fontSize;
	
	@DatabaseField
	private String SendType;
	
	@DatabaseField
	private String URL;

	/**
	 * ORMLite uses this no-argument constructor when reading rows. A new object gets the same
	 * defaults as UserBc's default row, except that its URL comes from
	 * MpcInfo.getCurrentWebServiceURL.
	 */
	public UserInfo()
	{
		super();
		this.language = "fa_IR";
		this.pass = "1111";
		this.configs = "7.6.1.40100;30000000;1;";
		this.fontSize = 2;
		this.SendType = Enumeration.eSendType.SMS.getValue();
		this.URL = MpcInfo.getCurrentWebServiceURL();
	}
	
	public UserInfo(String language, String pass, String configs, int fontSize,
			Enumeration.eSendType sendType, String URL) {
		super();
		this.language = language;
		this.pass = pass;
		this.fontSize = fontSize;
		this.configs = configs;
		this.SendType = sendType.getValue();
		this.URL = URL;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	@Override
	public String getUnique() {
		return "";
	}

	public String getConfigs() {
		return configs;
	}

	/**
	 * Splits configs on ';' and returns entry configNum, or an empty string when the list is
	 * shorter: for a;b, index 1 gives b and index 2 gives an empty string.
	 */
	public String getConfigs(int configNum) {
		String[] configs = Strings.split(getConfigs(), ';');
		return (configs.length > configNum) ? configs[configNum] : "";
	}

	public String getVersion() {
		return getConfigs(0);
	}

	public void setConfigs(String configs) {
		this.configs = configs;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setSendType(String sendType) {
		this.SendType = sendType;
	}

	public String getSendType() {
		return SendType;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	/**
	 * An empty URL is replaced by localhost in this object only; the change reaches the database
	 * only when the row is saved again.
	 */
	public String getURL() {
		if(URL.equals(""))
			URL = "localhost";
		return URL;
	}
	
}
