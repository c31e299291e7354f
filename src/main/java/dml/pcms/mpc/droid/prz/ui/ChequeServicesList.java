/*
 * Lists the cheque services for the current card and bank and starts the chosen cheque command.
 * onCreate reads the card type from the local database, clears the previous request state and
 * builds the list. For MASKAN and EN the rows come from the service codes in the request's
 * services string, for AGRI only a status row appears, and for other banks the list is empty. A
 * click matches the row's label against the same string resources, sets Command and opens
 * ChequeSerial, ChequeIssueRequest or EmailList.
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

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class ChequeServicesList extends BaseListActivity {

	/**
	 * Opened in onCreate and closed in onDestroy.
	 */
	private DataBaseHelper helper;
	private Dao<CardInfo, Integer> cardBc;
	private List<CardInfo> cards;
	private String cardType = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			helper = new DataBaseHelper(this);
			cardBc = helper.getCardInfoDao();

			// Looks up the stored card by number to get its card type; on any failure cardType stays
			// null and the list is still built.
			cards = cardBc.query(cardBc
					.queryBuilder()
					.where()
					.eq("cardNumber",
							getRequestInfo().CardNumber).prepare());
			// An empty result leaves cardType null, which createAdapter later replaces with "1".
			// Appending "" turns the stored type into text.
			if (cards.size() > 0)
				cardType = cards.get(0).getCardType() + "";
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		// Clears command, parameters and password left from a previous request before a new
		// cheque command starts, also when the card lookup failed.
		clearRequestInfo();
		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
	}

	/**
	 * Pulls the label out of a list row's toString by taking the text after the last "=" and
	 * dropping its final character. For a row printed as "{icon=7, label=Status}", the last piece
	 * is "Status}" and the result is "Status". A label that itself contains "=" would be cut to
	 * the text after it.
	 */
	public String getSelectedString(String input) {
		String[] strArray = input.split("=");
		return strArray[strArray.length - 1].substring(0,
				strArray[strArray.length - 1].length() - 1);
	}

	private android.widget.ListAdapter createAdapter() {
		ListAdapter listItem = new ListAdapter();
		if (cardType == null)
			cardType = "1"; // If There is no card

		/**
		 * Maskan & EN
		 */
		if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN
				|| MpcInfo.getBankName() == Enumeration.eBankName.EN) {
			// Base on send services to server we can decide which item sow on
			// list.
			String services = getRequestInfo().services;

			boolean chequeConfirmAmount = false;
			boolean chequeIssueRequest = false;
			boolean chequeIssueReport = false;
			boolean chequeBlock = false;
			boolean chequeStatus = false;

			// An empty services string gives no rows for these banks.
			if (!services.equals("")) {
				String[] parts = services.split(";");

				// Each ";"-separated entry is identified by its first two characters only, so
				// every entry needs at least two characters or substring throws. Unknown codes
				// change nothing, and repeated codes only set the same flag again.
				for (int i = 0; i < parts.length; i++) {
					String service = parts[i].substring(0, 2);
					int status = 1;

					if (service.equals(Enumeration.ServiceITEM.CHEQUE_CONFRIM_AMOUNT
							.getValue())
							&& status == 1)
						chequeConfirmAmount = true;
					else if (service
							.equals(Enumeration.ServiceITEM.CHEQUE_ISSUE_REUQEST
									.getValue()) && status == 1)
						chequeIssueRequest = true;
					else if (service
							.equals(Enumeration.ServiceITEM.CHEQUE_ISSUE_REPORT
									.getValue()) && status == 1)
						chequeIssueReport = true;
					else if (service.equals(Enumeration.ServiceITEM.CHEQUE_BLOCK
							.getValue()) && status == 1)
						chequeBlock = true;
					else if (service
							.equals(Enumeration.ServiceITEM.CHEQUE_STATUS
									.getValue()) && status == 1)
						chequeStatus = true;
				}
			}

			// Rows are added in a fixed order (confirm amount, issue request, issue report, block,
			// status), whatever the order of the codes in services.
			if (chequeConfirmAmount == true)
				listItem.addImageValue(R.drawable.chequeconfirm,
						getString(R.string.TITLE_CHEQUE_CONFRIM_AMOUNT));
			if (chequeIssueRequest == true)
				listItem.addImageValue(R.drawable.chequerequest,
						getString(R.string.TITLE_CHEQUE_ISSUE_REUQEST));
			if (chequeIssueReport == true)
				listItem.addImageValue(R.drawable.last3trans,
						getString(R.string.TITLE_CHEQUE_ISSUE_REPORT));
			if (chequeBlock == true)
				listItem.addImageValue(R.drawable.block,
						getString(R.string.TITLE_CHEQUE_BLOCK));
			if (chequeStatus == true)
				listItem.addImageValue(R.drawable.status,
						getString(R.string.TITLE_CHEQUE_STATUS));
		}
		/**
		 * Agriculture
		 */
		else if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
			listItem.addImageValue(R.drawable.status,
					getString(R.string.TITLE_CHEQUE_STATUS));
		}
		// The "label" and "icon" keys bind each row's map to the label and icon views of the list
		// layout.
		android.widget.ListAdapter adapter = new SimpleAdapter(this, listItem.getList(),
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Rows are matched by their displayed label, so these checks depend on the same string
		// resources used in createAdapter. position counts the banner header, so the list view
		// maps it.
		Object o = l.getItemAtPosition(position);
		String selected = getSelectedString(o.toString());
		// Command values set here are 96 for confirm amount, 95 for issue request, 93 for issue
		// report, 92 for status and 94 for block. ChequeSerial reads 96 to show its amount field.
		if (selected.equals(getString(R.string.TITLE_CHEQUE_CONFRIM_AMOUNT))) {
			getRequestInfo().Command = 96;
			navigateTo(ChequeSerial.class);
		} else if (selected
				.equals(getString(R.string.TITLE_CHEQUE_ISSUE_REUQEST))) {
			getRequestInfo().Command = 95;
			navigateTo(ChequeIssueRequest.class);
		} else if (selected
				.equals(getString(R.string.TITLE_CHEQUE_ISSUE_REPORT))) {
			getRequestInfo().Command = 93;
			Intent intent = new Intent(v.getContext(), EmailList.class);
			Bundle extras = new Bundle();
			extras.putString("issendmode", "true");
			// The report command opens EmailList with the "issendmode" extra set to "true".
			navigateTo(EmailList.class, extras);
		} else if (selected.endsWith(getString(R.string.TITLE_CHEQUE_STATUS))) {
			getRequestInfo().Command = 92;
			navigateTo(ChequeSerial.class);
		} else if (selected.equals(getString(R.string.TITLE_CHEQUE_BLOCK))) {
			getRequestInfo().Command = 94;
			navigateTo(ChequeSerial.class);
		}
	}

	public void setRequestinfo() {
		final CommandRequestInfo request = getRequestInfo();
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
	 * Card fields such as CardNumber are left as they are, so the chosen card carries into the new
	 * command.
	 */
	private void clearRequestInfo() {
		getRequestInfo().Parameters = "";
		getRequestInfo().Command = 0;
		getRequestInfo().Informations = "";
		getRequestInfo().Password = "";
		getRequestInfo().TrackingCode = "";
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
			return true;
		case 2:
			// Home
			startActivity(new Intent(this, CommandList.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database helper created in onCreate.
		helper.close();
	}
}
