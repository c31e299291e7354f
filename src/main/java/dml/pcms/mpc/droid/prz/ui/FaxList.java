/*
 * Lists stored fax contacts under a leading new-fax row and routes taps either to FaxActivity for
 * editing or, in send mode, to SendTransactionToFax with the chosen number. createAdapter loads
 * all rows into faxList and builds a SimpleAdapter, and onResume rebuilds it so changes made in
 * FaxActivity show on return. A tapped row is mapped back to its record by title through
 * getSelectedString and getSelectedFaxInfo. The context menu instead maps by position into faxList
 * and keeps the chosen record in faxInfo for onContextItemSelected.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.FaxInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class FaxList extends BaseListActivity {

	private Dao<FaxInfo, Integer> faxBc;
	private FaxInfo faxInfo;
	private DataBaseHelper helper;
	/**
	 * Holds the "issendmode" extra, defaulting to "false"; only the exact string "true" turns taps
	 * into sending.
	 */
	private String isSendMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.bannerTxtSet(getString(R.string.TITLE_FAX));

		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView banner = (TextView) findViewById(R.id.bannertxt);
		banner.setTypeface(tf, Typeface.NORMAL);
		banner.setTextSize(20);
		banner.setTextColor(Color.rgb(85, 7, 82));

		try {
			helper = new DataBaseHelper(this);
			faxBc = helper.getFaxInfoDao();
			android.widget.ListAdapter adapterListView = createAdapter();
			setListAdapter(adapterListView);
		} catch (SQLException e) {

			e.printStackTrace();
		}

		String isSend = null;
		isSend = (String)getIntent().getExtras().get("issendmode");
		isSendMode = isSend == null? "false": isSend;
		
		registerForContextMenu(getListView());
	}

	private android.widget.ListAdapter createAdapter() {
		
		ListAdapter listItem = new ListAdapter();

		// The order here, the new-fax row followed by records in faxList order, must match the
		// index offset used in onCreateContextMenu.
		listItem.addImageValue(R.drawable.add,getString(R.string.TITLE_NEW_FAX));

		try {
			faxList = faxBc.queryForAll();
			for (FaxInfo fax: faxList) 
			{
				listItem.addImageValue(R.drawable.fax, fax.getTitle());
			}

		} catch (SQLException e) 
		{
			e.printStackTrace();
		}

		// Each row map's "label" and "icon" keys are bound to R.id.label and R.id.icon in the row
		// layout.
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
				R.id.label, R.id.icon });
		return adapter;
	}

	
	/**
	 * Keeps the text after the last '=' and drops its final character. When the label entry comes
	 * last, for example "{icon=12, label=Office}", this yields "Office".
	 */
	public String getSelectedString(String itemText) {
		String[] strArray = itemText.split("=");
		itemText = strArray[strArray.length - 1].substring(0,
				strArray[strArray.length - 1].length() - 1);
		return itemText;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);

		Object o = l.getItemAtPosition(position);	

		String selectedFax = getSelectedString(o.toString());

		// Looks the record up by title, so titles must be unique, which FaxActivity enforces. For
		// the new-fax row this normally returns null, and that branch does not use it.
		FaxInfo faxinfo = getSelectedFaxInfo(selectedFax);

		if(selectedFax.endsWith(getString(R.string.TITLE_NEW_FAX)))
		{
			Bundle bundle = new Bundle();
			bundle.putString("number", "");
			bundle.putString("issendmode",isSendMode);

			this.navigateTo(FaxActivity.class,bundle);
		}
		else
		{
			if(isSendMode.equals("true") == true)
			{
				// Send mode stores the number followed by '#' as the request parameters before
				// opening the send screen.
				this.getRequestInfo().Parameters= faxinfo.getNumber() + "#";
				this.navigateTo(SendTransactionToFax.class);
			}
			else
			{
				Bundle bundle = new Bundle();
				bundle.putString("number", faxinfo.getNumber());
				this.navigateTo(FaxActivity.class,bundle);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume reloads faxList, keeping the positions used by the context
		// menu in step with the database.
		this.setListAdapter(this.createAdapter());
	}

	private List<FaxInfo>faxList;
	public FaxInfo getSelectedFaxInfo(String selectedFax)
	{
		FaxInfo fax=null;
		try
		{
			// queryForFirst gives null when no title matches; a SQLException is printed and also
			// leaves null.
			fax=faxBc.queryForFirst(faxBc.queryBuilder().where().eq("title",selectedFax).prepare());	
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return fax;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		// Position 0 is the banner and 1 the new-fax row; the faxes follow from position 2.
		if(info.position > 1)
		{
			// The record is kept in the field because onContextItemSelected receives only the menu
			// item.
			faxInfo = faxList.get(info.position - 2);

			menu.setHeaderTitle(faxInfo.getTitle());
			menu.add(0, 9, 1, this.getString(R.string.MENU_DELETE_FAX));
			menu.add(0, 10, 2, this.getString(R.string.MENU_EDIT_FAX));
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId())
		{

		case 9:
			deleteFaxInfo(faxInfo);
			// Rebuilding after the delete removes the row and reloads faxList, so later positions
			// stay aligned.
			this.setListAdapter(this.createAdapter());
			break;

		case 10:
			// Only the number is passed; FaxActivity reloads the record by that number.
			Bundle bundle = new Bundle(1);
			bundle.putString("number", faxInfo.getNumber()); 
			this.navigateTo(FaxActivity.class, bundle);
			break;
		}

		return true;
	}

	private void deleteFaxInfo(FaxInfo faxInfo) {

		try {

			faxBc.delete(faxInfo);

		} catch (SQLException e) {

			e.printStackTrace();
		}

	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, Menu.FIRST, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(1, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case Menu.FIRST:
			startActivity(new Intent(FaxList.this, ConfigurationsList.class));
			break;

		case Menu.FIRST + 1:
			startActivity(new Intent(FaxList.this, CommandList.class));
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
}
