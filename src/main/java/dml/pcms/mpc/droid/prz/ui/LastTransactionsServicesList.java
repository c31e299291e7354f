/*
 * Presents five last-transaction services and sets the matching command before moving on. On
 * create it looks up the card whose number is held in the shared request info, to read its card
 * type, and resets the per-command request fields. A tapped row is identified by its label text,
 * not by its position. That label selects a command code and the next screen: the e-voucher
 * operator picker, the password screen, or the email list in send mode.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class LastTransactionsServicesList extends BaseListActivity {

	/**
	 * ORMLite DAO for CardInfo rows keyed by Integer, obtained from the helper created in
	 * onCreate.
	 */
	private Dao<CardInfo, Integer> cardBc;
	private DataBaseHelper helper;
	private List<CardInfo> cards;
	private String cardType = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			helper = new DataBaseHelper(this);
			cardBc = helper.getCardInfoDao();
			QueryBuilder<CardInfo, Integer> cardBuilder;

			cardBuilder = cardBc.queryBuilder();
			// Filters on the cardNumber column using the card number already set in the request
			// info.
			cardBuilder.where().eq("cardNumber", getRequestInfo().CardNumber);
			PreparedQuery<CardInfo> p = cardBuilder.prepare();

			cards = cardBc.query(p);

			if (cards.size() > 0) {
				// Only the first match is used; with no match cardType stays null and createAdapter
				// sets it to "1".
				cardType = cards.get(0).getCardType() + "";
			}
			// Reached only if the query succeeds. A SQLException only prints its stack trace and
			// other exceptions are ignored, so in either case this reset is skipped while the list
			// is still built.
			clearRequestInfo();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e1) {

		}

		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);

	}

	/**
	 * Returns the text after the last '=' minus its final character. For "{icon=7, label=Bills}"
	 * the last piece is "Bills}", giving "Bills". An empty input makes substring(0, -1) throw
	 * StringIndexOutOfBoundsException.
	 */
	public String getSelectedString(String selectedText) {
		String[] splitedstrng = selectedText.split("=");
		return splitedstrng[splitedstrng.length - 1].substring(0,
				splitedstrng[splitedstrng.length - 1].length() - 1);
	}

	private android.widget.ListAdapter createAdapter() {

		ListAdapter listItem = new ListAdapter();
		if (cardType == null) {
			cardType = "1";
		}

		// Row order sets the display order only. Click handling compares label strings, so
		// reordering rows does not change which command is chosen.
		listItem.addImageValue(R.drawable.evoucher,
				getString(R.string.TITLE_LAST_E_VOUCHER_TRANSACTIONS));
		listItem.addImageValue(R.drawable.bill,
				getString(R.string.TITLE_LAST_PAYMENTS));
		listItem.addImageValue(R.drawable.payment,
				getString(R.string.TITLE_LAST_TRANSFERS));
		listItem.addImageValue(R.drawable.last3trans,
				getString(R.string.TITLE_GET_TRANSACTIONS));
		listItem.addImageValue(R.drawable.email,
				getString(R.string.TITLE_SEND_TO_MAIL));

		// The "label" and "icon" keys map to R.id.label and R.id.icon in the row layout, and they
		// must match the keys written by ListAdapter.addImageValue.
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Clearing first keeps Parameters, Password and similar fields from a previous command out
		// of the new one.
		clearRequestInfo();
		// The item is the HashMap built by ListAdapter, so toString() depends on the HashMap key
		// order putting "label" last. position counts the banner header, so the list view maps it.
		Object o = l.getItemAtPosition(position);
		String selectedText = getSelectedString(o.toString());
		if (selectedText.equals(getString(R.string.TITLE_LAST_E_VOUCHER_TRANSACTIONS))) {
			getRequestInfo().Command = 99;
			navigateTo(LastThreeEvoucherCharge.class);
		}
		if (selectedText.equals(getString(R.string.TITLE_LAST_PAYMENTS))) {
			getRequestInfo().Command = 88;
			navigateTo(PasswordActivity.class);
		}
		if (selectedText.equals(getString(R.string.TITLE_LAST_TRANSFERS))) {
			getRequestInfo().Command = 87;
			navigateTo(PasswordActivity.class);
		}
		if (selectedText.equals(getString(R.string.TITLE_GET_TRANSACTIONS))) {
			getRequestInfo().Command = 104;
			// Parameters was emptied just above, so the card account type, as text, is the only
			// parameter passed to AddParameter.
			getRequestInfo().AddParameter(
					"" + getRequestInfo().CardAccountType);
			navigateTo(PasswordActivity.class);
		}

		if (selectedText.equals(getString(R.string.TITLE_SEND_TO_MAIL))) {
			getRequestInfo().Command = 113;
			Intent intent = new Intent(v.getContext(), EmailList.class);
			Bundle bundle = new Bundle();
			// EmailList receives "issendmode" set to the string "true" in the bundle handed to
			// navigateTo.
			bundle.putString("issendmode", "true");
			navigateTo(EmailList.class, bundle);
		}
	}

	public void setRequestinfo() {
		CommandRequestInfo request = getRequestInfo();
		getRequestInfo().CardNumber = request.CardNumber;
		getRequestInfo().CardTitle = request.CardTitle;
		getRequestInfo().Cvv2 = request.Cvv2;
		getRequestInfo().destinationType = request.destinationType;
		getRequestInfo().ExpireDate = request.ExpireDate;
		getRequestInfo().TrackingCode = request.TrackingCode;
		getRequestInfo().AccountNumber = request.AccountNumber;
		getRequestInfo().Informations = request.Informations;
		getRequestInfo().Parameters = request.Parameters;
		getRequestInfo().Alias = request.Alias;
	}

	/**
	 * Only per-command fields are reset. Card identity fields such as CardNumber and AccountNumber
	 * are kept.
	 */
	private void clearRequestInfo() {
		getRequestInfo().Parameters = "";
		getRequestInfo().Command = 0;
		getRequestInfo().Informations = "";
		getRequestInfo().Password = "";
		getRequestInfo().TrackingCode = "";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids added here are the same ones handled in onOptionsItemSelected.
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE, R.string.TITLE_HOME)
				.setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case Menu.FIRST:
			Intent i = new Intent(this, ConfigurationsList.class);
			startActivity(i);
			break;
		case Menu.FIRST + 1:
			i = new Intent(this, CommandList.class);
			startActivity(i);
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
