/*
 * Manages the stored key material in the KeyInfo table: encryption, MAC and AES keys, the key kept
 * in prvKey, a mobile number and an activation flag. Readers take the first row returned. Every
 * writer except SaveKey deletes all rows before inserting, which keeps the table to one row. The
 * Context constructor opens the database, stores the context and helper in static fields, and
 * seeds default keys from the active bank when the table is empty. The getters and savers need
 * that constructor's DAO, which the no-argument constructor never sets.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import org.bouncycastle.util.Strings;

import java.sql.SQLException;
import java.util.List;

public class KeyBc  {
	private Dao<KeyInfo, Integer> keyinfo ;
	private static Context con;
    private static DataBaseHelper helper;
	public KeyBc(Context con)
	{
		try
		{
			helper = new DataBaseHelper(con);
			keyinfo = helper.getKeyInfoDao();
			KeyBc.con=con;
			// Seeding happens only once the DAO is in place; any earlier failure is printed and
			// leaves keyinfo null.
			initial();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//------------------------------------------------------------------------------
	public KeyBc()
	{
		// Depends on the static context left by an earlier KeyBc(Context) call. It opens a new
		// helper, replaces the static one, closes it at once and sets no DAO.
		helper = new DataBaseHelper(con);
		helper.close();
	}
	//-------------------------------------------------------------------------------
	public void initial()
	{
		try
		{
			// The default triple-DES key serves as both the encryption and the MAC key, the
			// public-key constant goes into prvKey, and SaveKey leaves the activation flag false.
			if (keyinfo.queryForAll().size() == 0) {

				SaveKey(BankSingleton.getActiveBank().getDefaultTripleDesKey(), BankSingleton.getActiveBank().getDefaultTripleDesKey(), Constants._DefaultPublicKey,BankSingleton.getActiveBank().getDefaultAESKey());
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Needs at least one row: an empty table throws IndexOutOfBoundsException, which the
	 * SQLException handler does not catch. On a query error, the empty string is returned.
	 */
	public String GetEncKey() {
		String result = "";
		try {
			result  = (keyinfo.queryForAll()).get(0).getEncKey();
			
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		return result;
	}
	public String GetAESKey() {
		String result = "";
		try {
			result = (keyinfo.queryForAll()).get(0).getAesKey();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return result;
	}
	//--------------------------------------------------------------------------------
	public String GetMacKey() {
		String result = "";
		try {
			result = (keyinfo.queryForAll()).get(0).getMacKey();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return result;
	}
	//--------------------------------------------------------------------------------
	
	public String GetPubKey() {
		// Returns the stored prvKey value. initial() fills it with the public-key constant, and
		// SaveKeyOnExchange fills it with its prvKey argument.
		String result = "";
		try {
			result = (keyinfo.queryForAll()).get(0).getPrvKey();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return result;
	}
	//--------------------------------------------------------------------------------
	public void SaveKey(String encKey,String macKey,String prvKey,String aesKey) {
		// Inserts without removing existing rows, so on a non-empty table it adds another row,
		// while the readers look only at the first one returned.
		try {
			this.keyinfo.create(new KeyInfo(encKey,macKey,"",prvKey,aesKey,false));
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}
	//--------------------------------------------------------------------------------
	public void SaveKeyOnExchange(String encKey,String macKey,String prvKey,String aesKey) {
		// Carries the activation flag over from the current first row (false if there is none),
		// then replaces every row with the new keys and an empty mobile number.
		try {
			List<KeyInfo> keys= this.keyinfo.queryForAll();
			boolean actkey = false;
			if (keys.size() > 0)
			{
			   actkey =keys.get(0).getActKey();
			   this.keyinfo.delete(keys);
			}
			this.keyinfo.create(new KeyInfo(encKey,macKey,"",prvKey,aesKey,actkey));
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}
	/**
	 * Expects text split by '&' into at least two parts; with fewer, the indexing throws. Parts 0
	 * and 1 are the encryption and MAC keys in Base64, converted to hex for storage. An optional
	 * non-blank part 2 is the mobile number, so for "e&m" or "e&m& " the number stays empty.
	 */
	public void SaveBase64Key(String key)
	{
		String[] parts = Strings.split(key, '&');
		String encKeyStr = parts[0];
		String macKeyStr = parts[1];
		String MobileNumber = "";
		if(parts.length > 2 && (!parts[2].trim().equals("")))
			MobileNumber = parts[2];
		byte[] encKey =	Helper.decodeFromBase64(encKeyStr);
		byte[] macKey =	Helper.decodeFromBase64(macKeyStr);
		String encKeyHex = Helper.byteToHex(encKey);
		String macKeyHex = Helper.byteToHex(macKey);
		
		try {
			List<KeyInfo> keys = this.keyinfo.queryForAll();
			if (keys.size() > 0) {
				this.keyinfo.delete(keys);
			}
			// The four-argument KeyInfo constructor leaves prvKey and aesKey at their empty
			// defaults and marks the row activated.
			this.keyinfo.create(new KeyInfo(encKeyHex, macKeyHex,MobileNumber,true));
		} catch (SQLException e) {
			e.printStackTrace();

		}
		
	}

	//--------------------------------------------------------------------------------
	public static Context getCon() {
		// Returns the context saved by the most recent KeyBc(Context) call, or null if none has
		// run.
		return con;
	}
	//--------------------------------------------------------------------------------
	public void close()
	{   
		// Closes the static helper, which the most recent constructor of any KeyBc instance set.
		helper.close();
	}
	/**
	 * Returns an empty string when the table is empty or the query fails.
	 */
	public String getMobileNumber() {
		String MobileNumber = "";
		try {
			List<KeyInfo> list = keyinfo.queryForAll();
			if (list.size() > 0) {
				MobileNumber = (keyinfo.queryForAll()).get(0).getMobileNumber();
			}
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return MobileNumber;
	}
	//----------------------------//
	public boolean saveMobileNumber(String MobileNumber) {
		// Copies the first row, sets the number, deletes all rows and re-inserts the copy, so the
		// other key fields survive. An empty table throws IndexOutOfBoundsException, which is not
		// caught. Otherwise the method returns true even when an SQL step failed.
		try {
			KeyInfo key = this.keyinfo.queryForAll().get(0);
			key.setMobileNumber(MobileNumber);
			List<KeyInfo> keys = this.keyinfo.queryForAll();
			if (keys.size() > 0) {
				this.keyinfo.delete(keys);
			}
			this.keyinfo.create(key);
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return true;
	}
	//-----------------------------------------//
	public boolean saveActKey(boolean actKey){
		// Same replace-with-copy steps as saveMobileNumber, changing only the activation flag.
		try {
			KeyInfo key = this.keyinfo.queryForAll().get(0);
			key.setActKey(actKey);
			List<KeyInfo> keys = this.keyinfo.queryForAll();
			if (keys.size() > 0) {
				this.keyinfo.delete(keys);
			}
			this.keyinfo.create(key);
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return true;
	}
	//------------------------------------------------------------------------------------------------------------//
	public boolean GetActKey()
	{
		// Stays false when the table is empty or the query fails.
		Boolean actKey = false;
		try
		{
			List<KeyInfo> list = keyinfo.queryForAll();
			if (list.size() > 0) {
				actKey = keyinfo.queryForAll().get(0).getActKey();
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}

		return actKey.booleanValue();
	}
	//------------------------------------------------------------------------------------------------------------//
	 public boolean IsDefaultActivationKey()
	 {
		 // Reports the stored activation flag unchanged.
		 return GetActKey();
	 }
}
