/*
 * Keeps the app's user settings as a single UserInfo row through an ORMLite DAO. The constructor
 * opens the DAO and, through initial, inserts a default row when the table is empty. getUserInfo
 * reads the first row. Each setter reads that row, changes one value and saves it by deleting
 * every row and inserting the changed one. The helper and context fields are static, so all
 * instances share them and each new UserBc replaces them.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.common.Enumeration;

import java.sql.SQLException;
import java.util.List;

public class UserBc {

	private static DataBaseHelper helper;
	private static Context con;
	private Dao<UserInfo, Integer> userinfo;

	public UserBc(Context con) {
		try {
			helper = new DataBaseHelper(con);
			userinfo = helper.getUserInfoDao();
			UserBc.con = con;
			initial();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void initial() {
		try {
			if (userinfo.queryForAll().size() == 0)
				SaveDefaultUserInfo();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The default row uses language fa_IR, font size 2, SMS sending and the URL localhost, whereas
	 * UserInfo's no-argument constructor takes its URL from MpcInfo.
	 */
	private UserInfo SaveDefaultUserInfo() {
		UserInfo defUser = null;
		try {
			defUser = new UserInfo("fa_IR", "1111",
					"7.6.1.40100;30000000;1;", 2, Enumeration.eSendType.SMS, "localhost");
			userinfo.create(defUser);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return defUser;
	}

	private void SaveUserInfo(UserInfo user) {
		try {
			// All rows are removed before the insert, so the table holds at most one settings row.
			List<UserInfo> list = userinfo.queryForAll();
			if (list.size() > 0)
				userinfo.delete(list);
			userinfo.create(user);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public UserInfo getUserInfo() {
		List<UserInfo> list=null;
		try{
		 list = userinfo.queryForAll();
		}catch(Exception ex){
			Log.e("USER DB ERROR: ", ex.getMessage().toString());
			return null;
		}
		// A query error returns null, and an empty table gets the default row saved and returned.
		return list.size() == 0 ? SaveDefaultUserInfo() : list.get(0);
	}
	public String getURL() {
		return getUserInfo().getURL();
	}
	public Enumeration.eSendType getSMSSendType() {
		return Enumeration.eSendType.EnumValueOf(getUserInfo().getSendType());
	}
	public String getVersion() {
		return getUserInfo().getVersion();
	}

	public void setURL(String URL) {
		UserInfo userInfo = getUserInfo();
		userInfo.setURL(URL);
		SaveUserInfo(userInfo);
	}

	public void setSMSSendType(Enumeration.eSendType SMSSendType) {
		UserInfo userInfo = getUserInfo();
		userInfo.setSendType(SMSSendType.getValue());
		SaveUserInfo(userInfo);
	}
}
