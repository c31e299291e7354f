/*
 * Lists stored log entries newest first, each with an icon for its result code and a label of
 * command name plus date. The user can open, delete or recheck one entry, or delete them all.
 * onCreate opens the DAOs and shows a toast and calls finish when the log table is empty.
 * createAdapter reloads LogList and usrInfo, which the context menu, its handler and list clicks
 * then index by position. The context menu stores the chosen entry in logInfo so
 * onContextItemSelected can act on it, and onDestroy closes the database helper.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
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

public class LogsList extends BaseListActivity {
	private DataBaseHelper helper;
	private UserInfo usrInfo;
	private Dao<LogInfo, Integer> logBc;
	private Dao<UserInfo, Integer> usrBc;
	private LogInfo logInfo;
	private List<LogInfo> LogList;
	private Navigate nvg;

    /**
     * This holds the drawable id for the row being built and is reset for each row in
     * createAdapter.
     */
    private int imgResult = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bannerTxtSet(getString(R.string.EN_BANK_LOGO_LOG_LIST));
		
		try {
			helper = new DataBaseHelper(this);
			logBc = helper.getLogInfoDao();
			usrBc = helper.getUserInfoDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		try {
			// finish only schedules the close, so onCreate still goes on to build and set the
			// adapter below.
			if (logBc.queryForAll().size() == 0) {
				Toast.makeText(getBaseContext(), R.string.MSG_NODATA_TO_DISPLAY,
						Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
		registerForContextMenu(getListView());
	}

	private ListAdapter createAdapter() {
		List<HashMap<String, Object>> fillMaps = new ArrayList<HashMap<String, Object>>();
		
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The first user row supplies the language used by the translator here, in the context
			// menu header and in the bundle passed on a list click.
			usrInfo = usrBc.queryForAll().get(0);
			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(usrInfo.getLanguage());
			LogList = logBc.queryForAll();

			// The list is reversed in place, so every later position lookup (context menu, delete
			// all, item click) indexes this reversed order.
			Collections.reverse(LogList);
			for (int i = 0; i < LogList.size(); i++) 
			{
                 imgResult = 0;
				 
				 map = new HashMap<String, Object>();
				
				 LogInfo log = LogList.get(i);
				 // Result codes map to icons: 100 shows the doubt icon, 10 shows success, and any
				 // other value, for example 0, shows fail.
				 if(log.getResult() == 100)
				 {
		               
					 imgResult = R.drawable.doubt;
				 }
				 else
				 {
					 if(log.getResult() == 10)
		               
						 imgResult = R.drawable.success;
					 else
		                    
						 imgResult = R.drawable.fail;
				 }
				
				requestTranslator.setCommandInfo(log.getCommandRequestInfo());
				
				String date = "";
				try{
					// An empty received date shows today's Shamsi date. MASKAN or EN with major
					// version 5 or higher uses getDateWithoutConvert, other setups use getDate,
					// and a conversion failure also falls back to today's date.
					if(log.getReceivedDate().trim().equals("")){
						date = DateHelper.getCurrentShamsiDate();
					}else{
						try{
							if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
									MpcInfo.getBankName() == Enumeration.eBankName.EN) &&
									MpcInfo.getVersionMajor() >= 5){
								date = DateHelper.getDateWithoutConvert(log.getReceivedDate());
							}else{
								date = DateHelper.getDate(log.getReceivedDate());
							}
						}
						catch(Exception ex){
							date = DateHelper.getCurrentShamsiDate();
						}
						
					}
				}
				catch(Exception ex){} 
				
				String logLabel = requestTranslator.getCommandName();
				// The date is appended on its own line only when it is non-blank, giving a label
				// such as the command name, a newline, then the date.
				if(!date.trim().equals("")){
					logLabel += " \n " + date;
				}
				map.put("label",logLabel);
				map.put("icon", imgResult);
				fillMaps.add(map);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

        // SimpleAdapter binds each map's "label" to R.id.label and "icon" to R.id.icon inside the
        // row layout from getListLayout.
        ListAdapter adapter = new SimpleAdapter(this, fillMaps,
                getListLayout(), new String[] { "label", "icon" }, new int[] {
                        R.id.label, R.id.icon });

		return adapter;
		
	}

	//region context menu
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if(info.position >= 0){
			// The entry is read at position minus one, the same offset onListItemClick uses, and
			// kept in logInfo for onContextItemSelected.
			logInfo = LogList.get(info.position - 1);
			
			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(usrInfo.getLanguage());
			String date = "";
			
			requestTranslator.setCommandInfo(logInfo.getCommandRequestInfo());
			
			try{
				// The header uses the response's ResponseDateTime, not the received date shown in
				// the list; if that is empty, or conversion throws, a fixed string is shown in its
				// place.
				if(logInfo.getCommandResponseInfo().ResponseDateTime.trim().equals("")){
					date = "4444/44/44";
				}else{
					try{
						if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
								MpcInfo.getBankName() == Enumeration.eBankName.EN ) &&
								MpcInfo.getVersionMajor() >= 5){
							date = DateHelper.getDateWithoutConvert(logInfo.getCommandResponseInfo().ResponseDateTime);
						}else{
							date = DateHelper.getDate(logInfo.getCommandResponseInfo().ResponseDateTime);
						}
					}catch(Exception ex){
						date = "5555/55/55";
					}
				}
			}catch(Exception ex){

                ex.printStackTrace();
            }
			
			
			String logLabel = requestTranslator.getCommandName() + " : " + date;
			menu.setHeaderTitle(logLabel);

			// Ids 11, 12 and 15 are matched in onContextItemSelected; recheck is offered only for
			// result 100, the entries shown with the doubt icon.
			menu.add(0, 11, 1, getString(R.string.TITLE_DELETE));
			menu.add(0, 12, 2, getString(R.string.TITLE_DELETE_ALL));

			if (logInfo.getResult() == 100) {
				menu.add(0, 15, 3, getString(R.string.TITLE_RECHECK));
			}
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 11:
			deleteLogInfo(logInfo);

			// Rebuilding the adapter reloads LogList from the database, so positions match the
			// table after the delete.
			setListAdapter(createAdapter());
			break;
		case 12:
			try {
				// Deletes every row currently held in LogList, then refreshes and goes to the
				// command list.
				logBc.delete(LogList);
			} catch (SQLException e) {
				e.printStackTrace();
			}

			setListAdapter(createAdapter());
			navigateTo(CommandList.class);
			break;
		case 15:
			// Recheck sends command 46 carrying the chosen entry's tracking code through
			// Navigate.sendCommandAndSwitch.
			getRequestInfo().TrackingCode = logInfo.getTrackingCode();
			getRequestInfo().Command = 46;

			nvg = new Navigate();
			nvg.sendCommandAndSwitch(LogsList.this, getRequestInfo(),
					getBaseContext());

			break;
		}
		// true is returned for every id, including ones not handled above.
		return true;
	}

	private void deleteLogInfo(LogInfo Info) {
		try {
			logBc.delete(Info);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	//endregion

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		try {
			// Any exception here, such as an out-of-range index, is swallowed, so the click does
			// nothing; otherwise the entry is passed as a Serializable together with the user's
			// language.
			LogInfo log = LogList.get(position - 1);

			Bundle params = new Bundle();
			params.putSerializable("loginfo", log);
			params.putString("language", usrInfo.getLanguage());

			navigateTo(LogActivity.class, params);
		}
		catch (Exception ex){}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Settings uses id Menu.FIRST and home uses Menu.FIRST + 1; home has order 0, so it is
        // listed before settings.
        menu.add(Menu.FIRST, Menu.FIRST, 1, R.string.TITLE_SETTING)
                .setIcon(R.drawable.settings);
        menu.add(Menu.FIRST, Menu.FIRST + 1, 0, R.string.TITLE_HOME)
                .setIcon(R.drawable.arm);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Handle item selection
        switch (item.getItemId()) {
            case Menu.FIRST:
                Intent intentSettings = new Intent(this, ConfigurationsList.class);
                startActivity(intentSettings);
                break;
            case Menu.FIRST + 1:
                Intent intentCommandList = new Intent(this, CommandList.class);
                startActivity(intentCommandList);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper opened in onCreate is released after the base class has finished its
		// teardown.
		helper.close();
	}
}
