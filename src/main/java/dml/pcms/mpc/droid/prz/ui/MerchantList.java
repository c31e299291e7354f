/*
 * Shows the merchants stored through ORMLite as a list headed by an add row, and lets the user
 * open, edit or delete one. onCreate opens the DataBaseHelper and its MerchantInfo DAO, which
 * createAdapter queries on every build; onResume and a delete rebuild the adapter so the rows
 * follow the table. A long press stores the pressed merchant in the merchantInfo field, and
 * onContextItemSelected reads that field, so the two must run in that order. A tap parses the
 * row's label back out of its map text and opens MerchantActivity with that merchant id, or with
 * an empty id for the add row.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.MerchantInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists saved merchants behind the banner header and a leading "new merchant" row, so list
 * position N maps to merchantList index N-2.
 */
public class MerchantList extends BaseListActivity {

	private DataBaseHelper helper;
	/**
	 * Merchant picked by the last long press; set in onCreateContextMenu and read by the delete
	 * and edit actions.
	 */
	private MerchantInfo merchantInfo = null;
	private Dao<MerchantInfo, Integer> merchantBc;
	/**
	 * Result of the latest queryForAll, in the same order as the rows after the add row, so
	 * context menu positions index into it.
	 */
	private List<MerchantInfo> merchantList;

	@Override
	public void onCreate(Bundle SavedInstanceState) {
		super.onCreate(SavedInstanceState);

		try {

			helper = new DataBaseHelper(this);

			merchantBc = helper.getMerchantInfoDao();
		} catch (SQLException e) {

			// On SQLException the trace is printed and startup carries on to build the adapter.
			e.printStackTrace();
		}

		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);

		// Makes long presses on rows reach onCreateContextMenu.
		registerForContextMenu(getListView());

	}

	private android.widget.ListAdapter createAdapter() {
		// Each row is a map whose "label" and "icon" keys the SimpleAdapter binds to R.id.label
		// and R.id.icon.
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// First entry: create a new merchant
		HashMap<String, Object> map = new HashMap<String, Object>();
		map = new HashMap<String, Object>();
		map.put("label", getString(R.string.TITLE_NEW_MERCHANT));
		map.put("icon", R.drawable.add);
		list.add(map);

		try {
			// Re-read on every build so rows follow inserts and deletes; if the query throws, only
			// the add row is shown and merchantList keeps its previous value.
			merchantList = merchantBc.queryForAll();
			for (MerchantInfo merchantInfo : merchantList) {
				HashMap<String, Object> merchantRow = new HashMap<String, Object>();
				// The label is the merchant id, which onListItemClick later parses and looks up.
				merchantRow.put("label", merchantInfo.getMerchantId());
				merchantRow.put("icon", R.drawable.purchase);
				list.add(merchantRow);
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}

		android.widget.ListAdapter adapter = new SimpleAdapter(this, list, getListLayout(),
				new String[] { "label", "icon" }, new int[] { R.id.label,
						R.id.icon });
		return adapter;

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Rebuilt on each return to the screen so merchants added or changed in MerchantActivity
		// appear.
		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
	}

	/**
	 * Recovers a row's label from the map's text form: keeps what follows the last "=" and drops
	 * the final character, so text ending in "label=Shop1}" yields "Shop1".
	 */
	public String getSelectedString(String adapterString) {

		String[] parts = adapterString.split("=");
		return parts[parts.length - 1].substring(0,
				parts[parts.length - 1].length() - 1);

	}

	/**
	 * Returns the first row whose MerchantId column equals the text, or null when none matches or
	 * the query throws.
	 */
	public MerchantInfo getSelectedMerchantInfo(String merchantIdTxt) {
		MerchantInfo merchantInfo = null;
		try {
			merchantInfo = merchantBc.queryForFirst(merchantBc.queryBuilder()
					.where().eq("MerchantId", merchantIdTxt).prepare());
		} catch (SQLException e) {

			e.printStackTrace();
		}

		return merchantInfo;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		// Position 0 is the banner and 1 the add entry; they get no menu.
		switch (info.position) {
		case 0:
		case 1:
			break;

		default:
			merchantInfo = merchantList.get(info.position - 2);
			menu.setHeaderTitle(merchantInfo.getMerchantId());
			// Item ids 13 and 14 are the ones matched in onContextItemSelected.
			menu.add(0, 13, 1, getString(R.string.MENU_DELETE_MERCHANT));
			menu.add(0, 14, 2, getString(R.string.MENU_EDIT_MERCHANT));

			super.onCreateContextMenu(menu, v, menuInfo);
			break;
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 13:
			deleteMerchantInfo(merchantInfo);
			// Re-queried after the delete so the row disappears and merchantList stays aligned
			// with list positions.
			android.widget.ListAdapter adapter = createAdapter();
			setListAdapter(adapter);
			break;
		case 14:
			Bundle params = new Bundle();
			params.putString("merchantid", merchantInfo.getMerchantId());
			navigateTo(MerchantActivity.class, params);
			break;

		}

		return true;
	}

	private void deleteMerchantInfo(MerchantInfo merchantInfo) {
		try {
			merchantBc.delete(merchantInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object itemAtPosition = l.getItemAtPosition(position);
		String selectedLabel = getSelectedString(itemAtPosition.toString());

		// Looked up before the branch but read only for an existing merchant; the add row's label
		// is the new-merchant title.
		MerchantInfo merchantInfo = getSelectedMerchantInfo(selectedLabel);
		if (selectedLabel.endsWith(getString(R.string.TITLE_NEW_MERCHANT))) {
			Bundle params = new Bundle();
			// An empty id is sent when the add row is tapped.
			params.putString("merchantid", "");
			navigateTo(MerchantActivity.class, params);
		} else {

			Bundle params = new Bundle();
			params.putString("merchantid", merchantInfo.getMerchantId());
			navigateTo(MerchantActivity.class, params);

		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		// Ids Menu.FIRST and Menu.FIRST + 1 must match the cases in onOptionsItemSelected.
		MenuItem settingItem = menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST,
				R.string.TITLE_SETTING);
		settingItem.setIcon(R.drawable.settings);

		MenuItem homeItem = menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE,
				R.string.TITLE_HOME);
		homeItem.setIcon(R.drawable.arm);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;

		switch (item.getItemId()) {
		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;

		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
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
		// Releases the database helper opened in onCreate.
		helper.close();
	}
}
