/*
 * Keeps a log table of command requests and responses keyed by tracking code, through an ORMLite
 * DAO obtained from DataBaseHelper in the constructor. LogRequest writes the row for an outgoing
 * request. LogResponse later finds that row by the same tracking code and fills in the result and
 * response. getLogInfoByTrackNumber reads a row back. Timestamps come from getCurrentDateTime as a
 * digits-only string, and close releases the helper.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.CommandResponseInfo;
import dml.pcms.mpc.droid.prz.common.DateHelper;

import java.sql.SQLException;
import java.util.Calendar;

public class LogBc {

	private Dao<LogInfo, Integer> logInfoBc;
	private DataBaseHelper helper;

	public LogBc(Context con) {
		try {
			helper = new DataBaseHelper(con);
			logInfoBc = helper.getLogInfoDao();
		} catch (Exception ex) {
			// Failures while opening the helper or the DAO are rethrown unchecked rather than
			// leaving the fields unset.
			throw new RuntimeException(ex);
		}
	}

	public LogInfo LogRequest(CommandRequestInfo input) {
		QueryBuilder<LogInfo, Integer> queryBuilder = logInfoBc.queryBuilder();
		LogInfo logInfo = null;
		// Null input or a blank tracking code logs nothing and returns null; the tracking code
		// itself must not be null here.
		if (input == null || input.TrackingCode.trim().equals("")) {
			return logInfo;
		} else {
			logInfo = new LogInfo(input, null);
		}
		try {
			// A new row starts with result 100, which LogResponse overwrites with the response's
			// result.
			logInfo.setResult((byte) 100);
			logInfo.setReceivedDate(getCurrentDateTime());
			// The caller's request object is stamped with the current time as well, so the request
			// it keeps carries the logging time.
			input.setSendDate(getCurrentDateTime());
			input.ResponseDateTime = getCurrentDateTime();
			input.receivedDate = getCurrentDateTime();
			// Any earlier row with this tracking code is deleted before the insert, so each
			// tracking code keeps one row and a resend replaces the old entry under a new
			// generated id.
			LogInfo existing = logInfoBc.queryForFirst(queryBuilder.where().eq("TrackingCode", logInfo.getTrackingCode()).prepare());
			if (existing != null) {
				logInfoBc.delete(existing);
			}
			logInfoBc.create(logInfo);
		} catch (SQLException ex) {
			ex.printStackTrace();
			// On a database error the caller gets null instead of a row.
			logInfo = null;
		}
		return logInfo;
	}

	public LogInfo LogResponse(CommandResponseInfo response) {
		LogInfo info = null;
		try {
			QueryBuilder<LogInfo, Integer> queryBuilder = logInfoBc.queryBuilder();
			if (response == null)
				return null;
			info = logInfoBc.queryForFirst(queryBuilder.where().eq("TrackingCode", response.TrackingCode).prepare());
			// If no request with this tracking code was logged, nothing is updated and null is
			// returned.
			if (info==null)return null;
			info.setResult(response.Result);
			info.setResponse(response.Response);
			// A null or empty response time falls back to the current time.
			if(response.ResponseDateTime == null || response.ResponseDateTime.equals(""))
			{
				info.setReceivedDate(getCurrentDateTime());
			}
			else
			{
				info.setReceivedDate(response.ResponseDateTime);
			}
			logInfoBc.update(info);
		} catch (Exception ex) {
			
		}
		
		return info;
	}

	public LogInfo getLogInfoByTrackNumber(String trackingNumber) {
		LogInfo logInfo = null;
		if (trackingNumber == null || trackingNumber.equals(""))
			return logInfo;
		QueryBuilder<LogInfo, Integer> queryBuilder = logInfoBc.queryBuilder();
		try {
			logInfo = logInfoBc.queryForFirst(queryBuilder.where().eq("TrackingCode", trackingNumber).prepare());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return logInfo;
	}

	public void close() {
		helper.close();
	}
	
	/**
	 * Builds a digits-only stamp: the shamsi date from DateHelper with slashes, colons and spaces
	 * removed, followed by HHmmss, so 9:05:07 gives the time part 090507.
	 */
	public String getCurrentDateTime()
	{
		Calendar c = Calendar.getInstance();
		String time = ConvertTo2Digit(c.get(Calendar.HOUR_OF_DAY)) + ":" + ConvertTo2Digit(c.get(Calendar.MINUTE)) + ":"
				+ ConvertTo2Digit(c.get(Calendar.SECOND)) + " ";
		time = time.replace(':', ' ').trim();
		time = time.replace(" ", "");
		time= time.trim();
		String date=DateHelper.getCurrentShamsiDate();
		date=date.replace('/', ' ').trim();
		date=date.replace(':', ' ').trim();
		date=date.replace(" ", "");
		date=date.trim();
		return (date+time).trim();
	}
	/**
	 * Left-pads a single-digit number with a zero: 7 gives 07, and 12 stays 12.
	 */
	public String ConvertTo2Digit(int inCome) {
		String result=null;
		if (String.valueOf(inCome).length() < 2) {
			result = "0" + String.valueOf(inCome);
		} else {
			result= String.valueOf(inCome);
		}
		return result;
	}

}
