/*
 * Lists saved email entries below a fixed "new email" row, rebuilding the list from the database
 * on every resume and after a delete. Tapping the first row opens EmailActivity in create mode.
 * Tapping a saved entry either continues a send flow, when isSendMode is "true", by putting its
 * address into the shared request and opening PasswordActivity, or opens the entry for editing. A
 * long press offers delete and edit, and the emailInfo field carries the chosen row from
 * onCreateContextMenu to onContextItemSelected.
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
import dml.pcms.mpc.droid.prz.sqlite.EmailInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class EmailList extends BaseListActivity {

	private DataBaseHelper helper;
	private Dao<EmailInfo, Integer> emailbc;
	/**
	 * Filled by createAdapter in queryForAll order and read by the context menu to map a list row
	 * back to its entry.
	 */
	private List<EmailInfo> emails;
	/**
	 * Set when a context menu is built and read when one of its items is chosen, so the two calls
	 * must come in that order.
	 */
	private EmailInfo emailInfo;
	private String isSendMode;

	/** Called when the activity is first created. */
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		/* Set the banner. */
		bannerTxtSet(getString(R.string.TITLE_EMAIL));

		String fontPath = "titr.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
		try {
			helper = new DataBaseHelper(this);
			emailbc = helper.getEmailInfoDao();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// A missing "issendmode" extra is treated as "false", meaning tapping an entry edits it.
		isSendMode = getIntent().getExtras().get("issendmode") != null ? (String) getIntent()
				.getExtras().get("issendmode") : "false";

		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
		registerForContextMenu(getListView());
	}

	/**
	 * The first row is always the new-email row, followed by one row per stored entry with its
	 * title as the label. SimpleAdapter binds each row map's "label" and "icon" keys to the label
	 * and icon views.
	 */
	private android.widget.ListAdapter createAdapter() {

		ListAdapter listItem = new ListAdapter();
		listItem.addImageValue(R.drawable.add, getString(R.string.TITLE_NEW_EMAIL));

		try {
			emails = emailbc.queryForAll();

			for (final EmailInfo i : emails)
				listItem.addImageValue(R.drawable.email, i.getEmailTitle());

		} catch (SQLException e) {
			e.printStackTrace();
		}
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;
	}

	protected void onResume() {
		super.onResume();
		// Rebuilding here makes entries added or changed in EmailActivity appear when the user
		// comes back.
		setListAdapter(createAdapter());
	}

	/**
	 * Splits the row's string form on '=' and drops the last character of the final piece. For a
	 * string ending in "label=Work}", the final piece is "Work}" and the result is "Work". A title
	 * that itself contains '=' yields only the text after its last '='.
	 */
	public String getSelectedString(String str) {
		String[] p = str.split("=");
		return p[p.length - 1].substring(0, p[p.length - 1].length() - 1);
	}

	protected void onListItemClick(ListView l, View v,
			int position, long id) {
		super.onListItemClick(l, v, position, id);

		Object o = l.getItemAtPosition(position);
		String selectedTitle = getSelectedString(o.toString());

		// The row's title is looked up by the emailTitle column, so when several entries share a
		// title, the first match is used.
		EmailInfo selectedEmail = getSelectedEmailInfo(selectedTitle);
		
		Bundle bundle = new Bundle();

		// The new-email row is recognised by its title, and it passes the current send mode on to
		// EmailActivity.
		if (selectedTitle.endsWith(getString(R.string.TITLE_NEW_EMAIL))) {
			bundle.putString("emailaddress", "");
			bundle.putString("issendmode", isSendMode);
			navigateTo(EmailActivity.class, bundle);
		} else {
			if (isSendMode.equals("true")) {
				
				// email address , sourcecardtype
				getRequestInfo().Parameters = selectedEmail.getEmailAddress() + "#"
						+ getRequestInfo().CardAccountType;
				
				navigateTo(PasswordActivity.class);
			} else {
				// The edit path passes no "issendmode" extra, so EmailActivity treats the save as
				// not part of a send flow.
				bundle.putString("emailaddress", selectedEmail.getEmailAddress());
				navigateTo(EmailActivity.class, bundle);
			}
		}
	}

	public EmailInfo getSelectedEmailInfo(String title) {
		EmailInfo emailInfo = null;
		try {
			emailInfo = emailbc.queryForFirst(emailbc.queryBuilder()
					.where().eq("emailTitle", title).prepare());

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return emailInfo;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuinfo) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuinfo;

		// Position 0 is the banner and 1 the "New Email" row: exit without
		// creating the context menu.
		if (info.position <= 1)
			return;

		emailInfo = emails.get(info.position - 2);

		menu.setHeaderTitle(emailInfo.getEmailTitle());
		menu.add(Menu.NONE, Menu.FIRST + 6, 1,
				getString(R.string.MENU_DELETE_EMAIL));
		menu.add(Menu.NONE, Menu.FIRST + 7, 2,
				getString(R.string.MENU_EDIT_EMAIL));

		super.onCreateContextMenu(menu, v, menuinfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case Menu.FIRST + 6:
			deleteEmailInfo(emailInfo);
			// Rebuilds the adapter right after the delete so the removed entry disappears from the
			// list.
			setListAdapter(createAdapter());
			break;
		case Menu.FIRST + 7:
			Bundle bundle = new Bundle();
			bundle.putString("emailaddress", emailInfo.getEmailAddress());
			navigateTo(EmailActivity.class, bundle);
		}

		return true;
	}

	private void deleteEmailInfo(EmailInfo email) {
		try {

			emailbc.delete(email);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** Application Method Override Methods */

	/** Creates Settings menu button when pressed. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/* Add the different menus */
		menu.add(1, Menu.FIRST, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		// Order 0 places Home before Settings, the same as in EmailActivity.
		menu.add(1, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}

	/** Called when a menu button is pressed. */
	@Override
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
}
