/*
 * Lists up to three e-voucher log rows (command 121) from the local log table, each with a result
 * icon, the command name and a date. The rows are taken in the reverse of the order the query
 * returns. onCreate opens the DAOs and builds the adapter through createAdapter. createAdapter
 * also sets usrInfo and fills the logs array in display order, which the tap and context-menu
 * handlers read. A long press offers delete or, for doubtful results, a recheck request. A tap
 * opens LogActivity for that row.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EvoucherLogsList extends BaseListActivity {

	private Dao<LogInfo, Integer> logBc;
	private Dao<UserInfo, Integer> usrBc;
	/**
	 * First user row, read in createAdapter; its language drives every command-name translation on
	 * this screen.
	 */
	private UserInfo usrInfo;
	private List<LogInfo> LogList;
	private DataBaseHelper helper;
	/**
	 * Row under the open context menu, kept so onContextItemSelected knows which row to act on.
	 */
	private LogInfo logInfo;
	private int imgResult = 0;
	/**
	 * Rows shown in the list in display order, so list position minus one indexes it; sized three
	 * because createAdapter stops after three matches.
	 */
	private LogInfo[] logs;
	private Navigate nvg;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bannerTxtSet(getString(R.string.TITLE_LAST_E_VOUCHER_TRANSACTIONS));
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
		try {
			helper = new DataBaseHelper(EvoucherLogsList.this);
			logBc = helper.getLogInfoDao();
			usrBc = helper.getUserInfoDao();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		ListAdapter adapter = createAdapter();
		// An empty adapter, from no matching rows or a failed load, shows a notice and ends the
		// activity.
		if (adapter.getCount() == 0) {
			Toast.makeText(getBaseContext(), R.string.MSG_NODATA_TO_DISPLAY, Toast.LENGTH_SHORT).show();
			finish();
		}
		setListAdapter(adapter);
		registerForContextMenu(getListView());

	}

	private ListAdapter createAdapter() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		try {

			HashMap<String, Object> item = new HashMap<String, Object>();
			// Only the first user row is read.
			usrInfo = usrBc.queryForAll().get(0);
			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(usrInfo.getLanguage());
			LogList = logBc.queryForAll();
			// Reversal puts the last rows of the query result first.
			Collections.reverse(LogList);
			int j = 0;
			// A fresh array on each rebuild drops rows left from the previous build, such as a
			// just-deleted one.
			logs = new LogInfo[3];
			for (int i = 0; i < LogList.size(); i++) {
				imgResult = 0;
				item = new HashMap<String, Object>();
				LogInfo log = LogList.get(i);

				// Result 100 gets the doubt icon, 10 success, anything else fail; this runs for
				// every row, though only command 121 rows use it.
				if (log.getResult() == 100) {
					imgResult = R.drawable.doubt;
				} else if (log.getResult() == 10) {
					imgResult = R.drawable.success;
				} else {
					imgResult = R.drawable.fail;
				}
				// Only command 121 rows are shown and recorded, keeping logs indices aligned with
				// list rows.
				if (log.getCommand() == 121) {
					logs[j] = log;
					j++;
					requestTranslator.setCommandInfo(log.getCommandRequestInfo());
					String date = "";
					// An empty received date falls back to today's Shamsi date.
					if (log.getReceivedDate().trim().equals("")) {
						date = DateHelper.getCurrentShamsiDate();
					} else {
						try {

							// For MASKAN or EN banks at major version 5 or above the stored date
							// is used as is; otherwise it is converted, and any failure falls back
							// to today.
							if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN
									|| MpcInfo.getBankName() == Enumeration.eBankName.EN)
									&& MpcInfo.getVersionMajor() >= 5)
								date = DateHelper.getDateWithoutConvert(log.getReceivedDate());
							else
								date = DateHelper.getDate(log.getReceivedDate());
						} catch (Exception e) {
							date = DateHelper.getCurrentShamsiDate();
						}
					}

					String logLabel = requestTranslator.getCommandName();

					// The label becomes the command name, a line break, then the date.
					if (!date.trim().equals(""))
						logLabel = logLabel + " \n " + date;
					item.put("label", logLabel);
					item.put("icon", Integer.valueOf(imgResult));
					list.add(item);
				}
				// Stops after the third shown row, matching the size of logs.
				if (j == 3) {
					break;
				}
			}

		} catch (SQLException e) {
			// Errors are only printed, so a failure mid-loop leaves a partial or empty list.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ListAdapter adapter = new SimpleAdapter(this, list, getListLayout(), new String[] { "label", "icon" },
				new int[] { R.id.label, R.id.icon });
		return adapter;
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (info.position != 0) {
			// Position 0 is the banner header and gets no menu.
			logInfo = logs[info.position - 1];
			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(usrInfo.getLanguage());
			requestTranslator.setCommandInfo(logInfo.getCommandRequestInfo());

			// The header uses the response time rather than the received date shown in the list,
			// with the same format rules and fallbacks.
			String date = "";
			try {
				if (logInfo.getCommandResponseInfo().ResponseDateTime.trim().equals("")) {
					date = DateHelper.getCurrentShamsiDate();
				} else {
					try {
						if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN
								|| MpcInfo.getBankName() == Enumeration.eBankName.EN)
								&& MpcInfo.getVersionMajor() >= 5)
							date = DateHelper.getDateWithoutConvert(logInfo.getCommandResponseInfo().ResponseDateTime);
						else
							date = DateHelper.getDate(logInfo.getCommandResponseInfo().ResponseDateTime);
					} catch (Exception e) {
						date = DateHelper.getCurrentShamsiDate();
					}
				}
			} catch (Exception e) {
				// Any failure reading the response time is printed and leaves the date empty.
				e.printStackTrace();
			}
			String logLabel = requestTranslator.getCommandName() + " : " + date;

			menu.setHeaderTitle(logLabel);
			// Item 11 deletes; item 15, recheck, is added only for result 100, the doubtful state.
			menu.add(0, 11, 1, getString(R.string.TITLE_DELETE));

			if (logInfo.getResult() == 100) {

				menu.add(0, 15, 2, getString(R.string.TITLE_RECHECK));
			}
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	public boolean onContextItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case 11: {
			// Deletes the stored row, then rebuilds the adapter, which re-queries so the list and
			// logs stay in step.
			deleteLogInfo(logInfo);
			setListAdapter(createAdapter());
			break;
		}
		case 12: {
			try {
				// Deletes every row from the last query, then returns to CommandList.
				logBc.delete(LogList);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			setListAdapter(createAdapter());
			navigateTo(CommandList.class);
			break;
		}
		case 15: {
			// Reuses the shared request with the row's tracking code and command 46, and hands it
			// to Navigate.sendCommandAndSwitch.
			getRequestInfo().TrackingCode = logInfo.getTrackingCode();
			getRequestInfo().Command = 46;
			nvg = new Navigate();
			nvg.sendCommandAndSwitch(this, getRequestInfo(), getBaseContext());
			break;

		}
		}
		// Returns true for every item, even unmatched ids.
		return true;
	}

	private void deleteLogInfo(LogInfo Info) {
		try {
			logBc.delete(Info);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		try {
			if (logs.length != 0) {
				// Same position-minus-one mapping as the context menu; any exception here is
				// silently ignored.
				LogInfo log = logs[position - 1];
				Bundle params = new Bundle();
				params.putSerializable("loginfo", log);
				params.putString("language", usrInfo.getLanguage());
				navigateTo(LogActivity.class, params);
			}

		} catch (Exception e) {

		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		// Order 0 puts Home before Settings.
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed = true;
		// Ids 1 and 2 match onCreateOptionsMenu; others go to the base class.
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case 2:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			processed = super.onOptionsItemSelected(item);
		}

		return processed;

	}
}
