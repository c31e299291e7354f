/*
 * Lists the kinds of transaction log and opens the chosen one. The list always holds the all-logs
 * row, and for MASKAN and EN it adds an e-voucher log row. A click recovers the row's label from
 * its toString and compares it with the same string resources to pick LogsList or
 * EvoucherLogsList. Its menu finishes this screen after opening settings or home.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChooseLog extends BaseListActivity {

	private String value = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the banner text, then restyles the same bannertxt view with the asset font, size 20
		// and the color rgb(85, 7, 82).
		bannerTxtSet(getString(R.string.EN_BANK_LOGO_CHOOSE_LOG));
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
			bannerTv.setTypeface(tf, Typeface.NORMAL);
			bannerTv.setTextSize(20);
			bannerTv.setTextColor(Color.rgb(85, 7, 82));
		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);

	}

	private android.widget.ListAdapter createAdapter() {
		ListAdapter listItem = new ListAdapter();

		// The all-logs row comes first for every bank.
		listItem.addImageValue(R.drawable.history,
				getString(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG));
		/**
		 *  Maskan & EN
		 */
		if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN
				|| MpcInfo.getBankName() == Enumeration.eBankName.EN) {

			listItem.addImageValue(R.drawable.evoucher,
					getString(R.string.LIST_VIEW_CHOOSE_LOG_THREE_EVOUCHER));
		}

		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;
	}

	/**
	 * Same parsing as in ChequeServicesList: the text after the last "=" minus its final
	 * character, so "{icon=3, label=All}" gives "All".
	 */
	public String getSelectedString(String input) {
		String[] strArray = input.split("=");
		return strArray[strArray.length - 1].substring(0,
				strArray[strArray.length - 1].length() - 1);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Object o = l.getItemAtPosition(position);
		String selected = getSelectedString(o.toString());

		// A label that matches neither resource does nothing.
		if (selected.equals(getString(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG)))
			navigateTo(LogsList.class);
		else if (selected
				.equals(getString(R.string.LIST_VIEW_CHOOSE_LOG_THREE_EVOUCHER)))
			navigateTo(EvoucherLogsList.class);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Setting Click
			startActivity(new Intent(this, ConfigurationsList.class));
			// Unlike the menus on the other screens, this one finishes itself after starting
			// settings or home, so it is not kept on the back stack.
			finish();
			return true;
		case 2:
			// Home
			startActivity(new Intent(this, CommandList.class));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
