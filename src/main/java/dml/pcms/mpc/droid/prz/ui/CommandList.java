/*
 * Main menu of the app. It builds a bank-dependent list of icon-and-label rows and routes each tap
 * to another screen by matching the tapped row's label text. onCreate styles the banner, installs
 * the adapter, registers this activity as the item-click listener and resets the shared request
 * info, so each command starts from empty fields. Both the back key and the Exit row ask for
 * confirmation before finishing.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListViewActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class CommandList extends BaseListViewActivity implements AdapterView.OnItemClickListener {
	public CommandList() {
		super(R.layout.commandlist);
	}

	private DataBaseHelper helper;
	private Dao<UserInfo, Integer> userBc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String fontPath = "titr.ttf";
	    final Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	    final TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
	    bannerTv.setTypeface(tf,Typeface.BOLD);	    
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(92, 8, 89));

		android.widget.ListAdapter adapter = createAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// Resets the shared request fields each time the menu is created. Type is not touched
		// here; the card and account handlers set it before they navigate.
		clearRequestInfo();
	}

	// Clear command request information....
	public void clearRequestInfo() {
		// Empties the request's card, account, parameter, information, password and tracking
		// fields and sets Command to 0.
		getRequestInfo().CardNumber = "";
		getRequestInfo().AccountNumber = "";
		getRequestInfo().Parameters = "";
		getRequestInfo().Command = 0;
		getRequestInfo().Informations = "";
		getRequestInfo().Password = "";
		getRequestInfo().TrackingCode = "";

	}

	// Create Menu Adapter....
	private android.widget.ListAdapter createAdapter() {
		ListAdapter listItem = new ListAdapter();
		listItem.addImageValue(R.drawable.cards, getString(R.string.TITLE_CARDS_LIST));

		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI || MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			listItem.addImageValue(R.drawable.accounts, getString(R.string.TITLE_ACCOUNTS_LIST));
		else if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
			listItem.addImageValue(R.drawable.accounts, getString(R.string.TITLE_SEPORDE_LIST));

		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			listItem.addImageValue(R.drawable.shaba, getString(R.string.OTHER_SERVICES));

		listItem.addImageValue(R.drawable.settings, getString(R.string.TITLE_SETTING));
		listItem.addImageValue(R.drawable.history, getString(R.string.TITLE_SETTINGS_LOGS));
		listItem.addImageValue(R.drawable.help, getString(R.string.TITLE_HELP));
		listItem.addImageValue(R.drawable.arm, getString(R.string.TITLE_ABOUT));
		listItem.addImageValue(R.drawable.exit, getString(R.string.TITLE_EXIT));

		// SimpleAdapter binds each row map's "label" and "icon" entries to R.id.label and
		// R.id.icon.
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(), getListLayout(), new String[] {
				"label", "icon" }, new int[] { R.id.label, R.id.icon });

		return adapter;
	}

	/**
	 * Takes the text after the last '=' and drops its final character. For example, "{icon=5,
	 * label=Help}" splits into three pieces, the last is "Help}", and "Help" is returned. An empty
	 * input gives a single empty piece, and substring(0, -1) then throws
	 * StringIndexOutOfBoundsException.
	 */
	public String getSelectedString(String value) {

		String[] val = value.split("=");
		return val[val.length - 1].substring(0, val[val.length - 1].length() - 1);
	}

	// Check for exit run program....
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity only finishes if the user confirms
		// in the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.MSG_EXIT))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.TITLE_YES),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									finish();
								}
							})
					.setNegativeButton(getString(R.string.TITLE_NO),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							}).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// Check for select option and run command....
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

		// Rows are matched with endsWith in this order, so the first title that the label ends
		// with wins.
		Object o = list.getAdapter().getItem(position);
		String selectedString = getSelectedString(o.toString());
		if (selectedString.endsWith(getString(R.string.TITLE_CARDS_LIST))) {
			// Cards use request type 8 and accounts use type 12.
			getRequestInfo().Type = 8;
			navigateTo(CardList.class);

		} else if (selectedString.endsWith(getString(R.string.TITLE_ACCOUNTS_LIST))
				|| selectedString.endsWith(getString(R.string.TITLE_SEPORDE_LIST))) {
			getRequestInfo().Type = 12;
			navigateTo(AccountList.class);
		} else if (selectedString.endsWith(getString(R.string.TITLE_SETTING))) {
			navigateTo(ConfigurationsList.class);
		} else if (selectedString.endsWith(getString(R.string.TITLE_HELP))) {
			navigateTo(HelpList.class);
		} else if (selectedString.endsWith(getString(R.string.TITLE_SETTINGS_LOGS))) {
			navigateTo(ChooseLog.class);
		} else if (selectedString.endsWith(getString(R.string.OTHER_SERVICES))) {
			navigateTo(OtherServicesActivity.class);
		} else if (selectedString.endsWith(getString(R.string.TITLE_ABOUT))) {
			navigateTo(AboutActivity.class);
		} else if (selectedString.endsWith(getString(R.string.TITLE_EXIT))) {
			// Shows the same confirmation dialog as the back key.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.MSG_EXIT))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.TITLE_YES),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									finish();
								}
							})
					.setNegativeButton(getString(R.string.TITLE_NO),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							}).show();
		}

	}
}
