/*
 * Shows a one-entry list of extra services and starts the chosen one. createAdapter fills the
 * app's ListAdapter with the Shaba entry and wraps its rows in a SimpleAdapter bound on the
 * "label" and "icon" keys. A tap reads the row's map text back through getSelectedString and, for
 * the Shaba label, sets request command 98 and moves on to AccountType; the options menu opens
 * settings or the command list.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class OtherServicesActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);

	}

	private android.widget.ListAdapter createAdapter() {

		ListAdapter listAdapter = new ListAdapter();
		
			listAdapter
					.addImageValue(R.drawable.shaba, getString(R.string.TITLE_SHABA));
		

		
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listAdapter.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;

	}

	/**
	 * Keeps the text after the last "=" minus its closing character, so text ending in "label=X}"
	 * gives "X".
	 */
	public String getSelectedString(String adapterString) {

		String[] parts = adapterString.split("=");
		return parts[parts.length - 1].substring(0,
				parts[parts.length - 1].length() - 1);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object itemAtPosition = getListAdapter().getItem(position);

		String selectedLabel = getSelectedString(itemAtPosition.toString());

		// The label is matched by suffix against the resource string and the command code is
		// stored on the request info before navigating; any other label does nothing.
		if (selectedLabel.endsWith(getString(R.string.TITLE_SHABA))) {
			getRequestInfo().Command = 98;
			navigateTo(AccountType.class);
		} 

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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

		// Menu.FIRST opens the configuration list, Menu.FIRST + 1 the command list, and any other
		// id goes to the base class.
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

}
