/*
 * Lists stored payment cards or accounts, chosen by the request's payment-card mode, below a
 * leading "add" row. Tapping a stored entry loads it by title, writes its number, a card/account
 * marker and a type code into the shared request, and opens send confirmation. Tapping the add row
 * opens PaymentCardActivity. A long press on a stored entry offers deletion, after which the
 * adapter is rebuilt so list rows and the cached lists line up again.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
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

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentsCardsList extends BaseListActivity {
	/**
	 * Entry picked in onCreateContextMenu, kept until onContextItemSelected deletes it.
	 */
	private AccountInfo accountInfo;
	private CardInfo cardInfo;
	/**
	 * These lists hold entities in the same order as list rows 1 onward; row 0 is the add entry.
	 */
	private List<AccountInfo> accountList;
	private ArrayList<CardInfo> cardList;
	private DataBaseHelper helper;
	private Dao<CardInfo, Integer> cardBc;
	private Dao<AccountInfo, Integer> accountBc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			helper = new DataBaseHelper(this);
			cardBc = helper.getCardInfoDao();
			accountBc = helper.getAccountInfoDao();
			ListAdapter adapter = createAdapter();

			setListAdapter(adapter);
			registerForContextMenu(getListView());
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds rows as label/icon maps. Row 0 is the add entry, followed by one row per card with
	 * cardType 2 or per account with accountType 2, in query order. In card mode cardList is
	 * refilled, and in account mode accountList is replaced. If the query throws, only the add row
	 * is shown.
	 */
	private ListAdapter createAdapter() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map = new HashMap<String, Object>();
		if (getRequestInfo().isPaymentCardMode())
			map.put("label", getString(R.string.TITLE_ADD_CARD));
		else
			map.put("label", getString(R.string.TITLE_ADD_ACCOUNT));

		map.put("icon", R.drawable.add);
		list.add(map);
		try {
			if (getRequestInfo().isPaymentCardMode()) {
				cardList = new ArrayList<CardInfo>();
				List<CardInfo> paymentCardList = cardBc.query(cardBc.queryBuilder().where().eq("cardType", (byte) 2).prepare());

				for (CardInfo cardInfoOriginal : paymentCardList) {
					cardList.add(cardInfoOriginal);
					map = new HashMap<String, Object>();
					map.put("label", cardInfoOriginal.getTitle());
					map.put("icon", R.drawable.payment);
					list.add(map);
				}
			} else {
				accountList = accountBc.query(accountBc.queryBuilder().where().eq("accountType", (byte) 2).prepare());
				for (AccountInfo accountInfo : accountList) {
					map = new HashMap<String, Object>();
					map.put("label", accountInfo.getTitle());
					map.put("icon", R.drawable.payment);
					list.add(map);
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		ListAdapter adapter = new SimpleAdapter(this, list, getListLayout(), new String[] { "label", "icon" },
				new int[] { R.id.label, R.id.icon });
		return adapter;

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// position 0 is the "add" entry, which has no context menu
		if (info.position != 0) {
			if (getRequestInfo().isPaymentCardMode()) {
				// Row p maps to element p-1 because of the add row; for example, the second stored
				// card sits at row 2 and is cardList.get(1).
				cardInfo = cardList.get(info.position - 1);
				menu.setHeaderTitle(cardInfo.getTitle());
				menu.add(0, 0, 1, getString(R.string.MENU_DELETE_CARD));

			} else {
				accountInfo = accountList.get(info.position - 1);
				menu.setHeaderTitle(accountInfo.getTitle());
				// Id 3 rather than 0 lets onContextItemSelected tell account deletion from card
				// deletion.
				menu.add(0, 3, 1, getString(R.string.MENU_DELETE_ACCOUNT));

			}

			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			deleteCardInfo(cardInfo);
			// Rebuilding re-queries the table, so the deleted entry disappears and positions
			// realign with cardList or accountList.
			setListAdapter(createAdapter());
			break;
		case 3:
			deleteAccountInfo(accountInfo);
			setListAdapter(createAdapter());
			break;
		}

		return true;
	}

	private void deleteCardInfo(CardInfo cardInfo) {
		try {
			cardBc.delete(cardInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void deleteAccountInfo(AccountInfo accountInfo) {
		try {
			accountBc.delete(accountInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the text after the last "=" in the row map's printed form and drops its final
	 * character. If a row prints as "{icon=5, label=My Card}", the pieces are "{icon", "5, label"
	 * and "My Card}", which gives "My Card".
	 */
	public String getSelectedString(String input) {
		String[] strArray;
		strArray = input.split("=");
		return strArray[strArray.length - 1].substring(0, strArray[strArray.length - 1].length() - 1);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {

			Object o = this.getListAdapter().getItem(position);

			String selected = getSelectedString(o.toString());

			// The add row is recognised by its label ending with one of the add titles; every
			// other row is looked up by its title.
			if (!selected.endsWith(getString(R.string.TITLE_ADD_CARD))
					&& !selected.endsWith(getString(R.string.TITLE_ADD_ACCOUNT))) {
				if (getRequestInfo().isPaymentCardMode()) {
					CardInfo cardinfo = getSelectedCardInfo(selected);
					setCardRequestInfo(cardinfo);
				} else {
					AccountInfo accountinfo = getSelectedAccountInfo(selected);
					setAccountRequestInfo(accountinfo);
				}

				navigateTo(ConfirmSendActivity.class);
			} else {
				navigateTo(PaymentCardActivity.class);
			}
		} catch (Exception e) {
			// Any failure, such as a title with no matching row, is only logged, and the screen
			// stays.
			Log.e("Card List Exception", e.getMessage());
		}
	}

	private void setCardRequestInfo(CardInfo cardinfo) {
		getRequestInfo().Cvv2 = cardinfo.getCvv2();
		getRequestInfo().ExpireDate = cardinfo.getExpireDate();
		getRequestInfo().CardTitle = cardinfo.getTitle();
		// Parameters are cleared first, so only the space-free card number and marker "1" are
		// carried. The type code is 8 in card mode and 12 otherwise.
		getRequestInfo().Parameters = "";
		getRequestInfo().AddParameter(cardinfo.getCardNumber().replace(" ", ""));
		getRequestInfo().AddParameter("1");

		if (getRequestInfo().isCardMode()) {
			getRequestInfo().Type = 8;
		} else {
			getRequestInfo().Type = 12;
		}
	}

	private void setAccountRequestInfo(AccountInfo accountinfo) {
		getRequestInfo().AccountTitle = accountinfo.getTitle();
		// Same reset as for cards, with the space-free account number and marker "2".
		getRequestInfo().Parameters = "";
		getRequestInfo().AddParameter(accountinfo.getAccountNumber().replace(" ", ""));
		getRequestInfo().AddParameter("2");

		if (getRequestInfo().isCardMode()) {
			getRequestInfo().Type = 8;
		} else {
			getRequestInfo().Type = 12;
		}
	}

	/**
	 * Returns the first card with this exact title, so the earlier row wins when titles repeat.
	 * Its expiry and cvv2 are overwritten on the returned object only, without being written back
	 * here, before setCardRequestInfo copies them.
	 */
	public CardInfo getSelectedCardInfo(String cardTitle) {
		CardInfo card = null;
		try {
			card = cardBc.queryForFirst(cardBc.queryBuilder().where().eq("title", cardTitle).prepare());
			card.setExpireDate("0");
			card.setCvv2("999");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return card;
	}

	public AccountInfo getSelectedAccountInfo(String accountTitle) {
		AccountInfo account = null;
		try {
			account = accountBc.queryForFirst(accountBc.queryBuilder().where().eq("title", accountTitle).prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return account;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, android.view.Menu.FIRST, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, android.view.Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.view.Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case android.view.Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
