/*
 * Lists the stored accounts as rows under one or two fixed action rows, and sends the user to the
 * matching screen for each row. createAdapter reads every AccountInfo through the ORMLite DAO set
 * up in onCreate, builds label/icon maps for a SimpleAdapter, and caches the rows in accountList,
 * which the click and context-menu handlers read again. A tapped row is recognised from its label
 * text. Fixed rows open the add-account or change-password screens. Account rows are looked up by
 * title and copied into the request info before ServicesList opens. The context menu deletes or
 * edits one account and rebuilds the list.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountList extends BaseListActivity{
	
	private DataBaseHelper helper;
	private Dao<AccountInfo, Integer> accountBc;
	private AccountInfo accInfo;
	private List<AccountInfo> accountList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			 
			bannerTxtSet(getString(R.string.TITLE_SEPORDE_LIST));
			
			String fontPath = "titr.ttf";
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			// Applying font
			TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
			bannerTv.setTypeface(tf, Typeface.NORMAL);
			bannerTv.setTextSize(20.0F);
			bannerTv.setTextColor(Color.rgb(85, 7, 82));

			// The DAO must exist before createAdapter runs, because createAdapter queries it right
			// away.
			helper = new DataBaseHelper(this);
			accountBc = helper.getAccountInfoDao();
			
			ListAdapter adapter = createAdapter();
			setListAdapter(adapter);
			registerForContextMenu(getListView());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		try {
			super.onResume();
			// Rebuilt on every resume so that rows added, edited or deleted on the screens this
			// one opens appear on return.
			ListAdapter adapter = createAdapter();
			setListAdapter(adapter);
			registerForContextMenu(getListView());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@SuppressWarnings("unchecked")
	public String getSelectedString(String SelectedTitle) {
		String []strArray = SelectedTitle.split("=");
		return strArray[strArray.length-1].substring(0, strArray[strArray.length-1].length()-1);
		
	}
	
	@SuppressWarnings("unchecked")
	private ListAdapter createAdapter() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap <String, Object> map = new HashMap<String, Object>();
		if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
			map.put("label", getString(R.string.TITLE_ADD_SEPORDE));
		else
			map.put("label", getString(R.string.TITLE_ADD_ACCOUNT));
		map.put("icon", R.drawable.add);
		list.add(map);
		
		if(MpcInfo.getBankName() == Enumeration.eBankName.EN){
			map = new HashMap<String, Object>();
			map.put("label", getString(R.string.LABEL_CHANGE_SEP_PASSWORD));
			map.put("icon", R.drawable.lock);
			list.add(map);
		}
	    				
		try {
			// Also refreshes the accountList field that the context menu and click handlers index
			// into.
			accountList = accountBc.queryForAll();
			for (AccountInfo accountInfo : accountList) {
				
				map = new HashMap<String, Object>();
				if (accountInfo.getAccountType() == 1){
					map.put("label", accountInfo.getTitle());
					
					map.put("icon", R.drawable.accounts);
					list.add(map);
				}
				else if(accountInfo.getAccountType() == 2){
					if(accountInfo.isSaveFromAccounts())
					{
						map.put("label", accountInfo.getTitle());
						map.put("icon", R.drawable.payment);
						list.add(map);
					}
				}	
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		ListAdapter adapter = new SimpleAdapter(this, list,
				getListLayout(),
				new String[] { "label", "icon" }, new int[] { R.id.label,
						R.id.icon });
		return adapter;
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {
			// Re-read so the change-password branch sees the current rows rather than the list
			// cached when the adapter was built.
			accountList = accountBc.queryForAll();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		try {
			Object o = l.getItemAtPosition(position);
			String SelectedTitle = getSelectedString(o.toString());
			
			// Fixed rows are matched by the end of their label text, so an account title ending in
			// one of these labels takes the same branch. Clearing number and title opens the
			// account screen empty for a new entry.
			if(SelectedTitle.endsWith(getString(R.string.TITLE_ADD_ACCOUNT))||
			   SelectedTitle.endsWith(getString(R.string.TITLE_ADD_SEPORDE))){
				getRequestInfo().AccountNumber = "";
				getRequestInfo().AccountTitle = "";
				navigateTo(getAccountActivity());
				}
			else if(SelectedTitle.endsWith(getString(R.string.LABEL_CHANGE_SEP_PASSWORD))){
				if(accountList.size() > 0 ){
					// The first stored account in query order, whatever its type, supplies the
					// request data for the password change.
					setAccountRequestInfo(accountList.get(0));
					navigateTo(ChangePasswordActivity.class);}
				else
					Toast.makeText(getBaseContext(), getString(R.string.LABEL_NO_EN_ACC_EXIST),Toast.LENGTH_SHORT).show();
			}
				else {
					AccountInfo accountinfo = getSelectedAccountInfo(SelectedTitle);
					setAccountRequestInfo(accountinfo);
					navigateTo(ServicesList.class);
				 }
		} catch (Exception e) {
			Log.e("Account List Exception", e.getMessage());
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// Position 0 is the banner, 1 the add row and 2 (EN) the change-password row; they get no
		// menu. The account is found by the row's title, as a tap finds it, since accounts that are
		// not listed leave gaps. accInfo is kept so onContextItemSelected knows which account the
		// menu was opened for.
		if(info.position > (MpcInfo.getBankName() == Enumeration.eBankName.EN ? 2 : 1)){
		accInfo = getSelectedAccountInfo(getSelectedString(getListView().getItemAtPosition(info.position).toString()));
		menu.setHeaderTitle(accInfo.getTitle());
		if(MpcInfo.getBankName() == Enumeration.eBankName.EN){
			menu.add(0, 3, 1, getString(R.string.MENU_DELETE_SEPORDE));
			menu.add(0, 4, 2, getString(R.string.MENU_EDIT_SEPORDE));
		}
		else{
			menu.add(0, 3, 1, getString(R.string.MENU_DELETE_ACCOUNT));
			menu.add(0, 4, 2, getString(R.string.MENU_EDIT_ACCOUNT));
		}
		super.onCreateContextMenu(menu, v, menuInfo);
		}
	}
	private Class<?> getAccountActivity() {
		
		return MpcInfo.getBankName() == Enumeration.eBankName.EN ? AccountENActivity.class
				: AccountActivity.class;
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Item 3 deletes the account chosen when the menu opened and rebuilds the rows at once;
		// item 4 loads it into the request info and opens the account editor for that bank.
		switch (item.getItemId()) {
		case 3:
			deleteAccountInfo(accInfo);
			setListAdapter(createAdapter());
			break;
		case 4:
			setAccountRequestInfo(accInfo);
			navigateTo(getAccountActivity());
			break;
		default:
			break;
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		String SelectedTitle;
		Object o = getListAdapter().getItem((int) this.getSelectedItemId());
		AccountInfo accountInfo;
		// Only items 1 and 11 are added in onCreateOptionsMenu; both open their screen and finish
		// this one.
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, ConfigurationsList.class));
			finish();
			return true;
		case 11:
			startActivity(new Intent(this, CommandList.class));
			finish();
			return true;
		case 2:
			SelectedTitle = o.toString();
			accountInfo = getSelectedAccountInfo(SelectedTitle);
			getRequestInfo().AccountNumber = "";
			getRequestInfo().AccountTitle = "";
			getRequestInfo().CardAccountType = 1;
			navigateTo(getAccountActivity());
			break;
		case 3:
			SelectedTitle = o.toString();
			accountInfo = getSelectedAccountInfo(SelectedTitle);
			deleteAccountInfo(accountInfo);
			setListAdapter(createAdapter());
			break;
		case 4:
			SelectedTitle = o.toString();
			accountInfo = getSelectedAccountInfo(SelectedTitle);
			setAccountRequestInfo(accountInfo);
			navigateTo(getAccountActivity());
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Delete failures are only printed, so the list rebuilt afterwards still shows the row.
	 */
	private void deleteAccountInfo(AccountInfo accountInfo) {

		try {
			accountBc.delete(accountInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies number, title, type and services of the account into the request object returned by
	 * getRequestInfo(); a null account throws here.
	 */
	private void setAccountRequestInfo(AccountInfo accountinfo) {
		CommandRequestInfo requestInfo = getRequestInfo();
		requestInfo.AccountNumber = accountinfo.getAccountNumber();
		requestInfo.AccountTitle = accountinfo.getTitle();
		requestInfo.CardAccountType = accountinfo.getAccountType();
		requestInfo.services = accountinfo.getServices();
	}
	
	/**
	 * Finds the first account whose title column equals the given text, so with duplicate titles
	 * only the first match is used. It returns null when nothing matches or the query fails.
	 */
	public AccountInfo getSelectedAccountInfo(String selectedTitle) {
		AccountInfo accountInfo = null;
		try {
			accountInfo = accountBc.queryForFirst(accountBc.queryBuilder()
					.where().eq("title", selectedTitle).prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return accountInfo;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 1 and 11 are the ones onOptionsItemSelected handles, by opening settings or the home
		// command list.
		menu.add(Menu.FIRST, 1, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, 11, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}

}
