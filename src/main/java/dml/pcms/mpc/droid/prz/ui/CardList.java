/*
 * Shows the user's saved cards as a list headed by an add-card row, and reloads the list from the
 * local database on every resume. Taps are routed into the request state shared through
 * getRequestInfo(). A tap on the add row clears the card number and title and opens CardActivity.
 * A tap on a card looks the card up by its title, copies its fields into the request state and
 * opens ServicesList. A long press offers delete or edit for the pressed card, which is held in a
 * field from menu creation until an item is selected. Every resume first resets the card fields of
 * the request state.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardList extends BaseListActivity {
	/**
	 * Card chosen by the last long press. It is set in onCreateContextMenu and read by
	 * onContextItemSelected, so nothing else should reassign it in between.
	 */
	private CardInfo cardInfo;
	private Dao<CardInfo, Integer> cardBc ;
	private DataBaseHelper helper;
	/**
	 * Rows from the latest createAdapter query, in query order; the context menu indexes into it
	 * by list position.
	 */
	private List<CardInfo> cardList ;
	private static Context con;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try
		{
		super.onCreate(savedInstanceState);
		bannerTxtSet(getString(R.string.EN_BANK_LOGO_CARD_ACTIVITY));
		
    	String fontPath = "titr.ttf";
    	android.graphics.Typeface tf = android.graphics.Typeface.createFromAsset(getAssets(), fontPath);
    	TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
    	bannerTv.setTypeface(tf, android.graphics.Typeface.NORMAL);
    	bannerTv.setTextSize(20);
    	bannerTv.setTextColor(Color.rgb(85, 7, 82));
        
		// The helper and DAO must exist before createAdapter runs, since it queries through
		// cardBc. If getting the DAO throws SQLException, the catch below means onCreate sets no
		// adapter.
		helper = new DataBaseHelper(this);
    	cardBc=helper.getCardInfoDao(); 
        
		ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
		registerForContextMenu(getListView());
		clearCardRequestInfo();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		try
		{
		super.onResume();
		// The adapter is rebuilt on each resume, so cards added, edited or deleted on other
		// screens show up when the user comes back.
		ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
		registerForContextMenu(getListView());
		// Resetting here drops any card previously copied into the request state whenever this
		// screen is shown again.
		clearCardRequestInfo();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	 // Returns the text after the last '=' of an item's string form, without its closing character
	 public String getSelectedString(String selectedString)
	    {
		 String[] strArray = selectedString.split("=");
		 // For the input "{icon=5, label=Home}", the last piece after splitting on '=' is "Home}",
		 // and dropping its final character gives "Home".
		 return strArray[strArray.length-1].substring(0, strArray[strArray.length-1].length()-1);
	    }
	 
	
	private ListAdapter createAdapter()
	{
		// Each row map carries a "label" text and an "icon" drawable id; the SimpleAdapter below
		// binds them to R.id.label and R.id.icon.
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
		
		// The add row always comes first, so card rows start after it.
		HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("label", getString(R.string.TITLE_ADD_CARD));
			map.put("icon", R.drawable.add);
			list.add(map);		
		
		try {
			// Only rows flagged saveFromCards are loaded; the isSaveFromCards check inside the
			// loop repeats that filter.
			cardList = cardBc.query(cardBc.queryBuilder().where().
					eq("saveFromCards" , true).prepare());

			for (CardInfo cardInfo : cardList)
			{
				map = new HashMap<String, Object>();
				if(cardInfo.isSaveFromCards())
				{
					// Card type 1 gets the cards icon and type 2 the payment icon. A card of any
					// other type is left out of the list.
					if(cardInfo.getCardType() == 1)
					{
						map.put("label", cardInfo.getTitle());
						map.put("icon", R.drawable.cards);
						list.add(map);
					}
					else if(cardInfo.getCardType() == 2)
					{
						map.put("label", cardInfo.getTitle());
						map.put("icon", R.drawable.payment);
						list.add(map);
					}
				}
			}
		} catch (SQLException e) {
			// On a query failure the list holds only the add row.
			e.printStackTrace();
		}
		

		SimpleAdapter adapter = new SimpleAdapter(this, list, getListLayout(),
				new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return (adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try
		{
			Object selectedValue = l.getItemAtPosition(position);
			
			// The row's map is turned into its string form, and getSelectedString pulls the label
			// out of it.
			String title = getSelectedString(selectedValue.toString());
			
			// A suffix match against the add-row label selects the add path; any other label is
			// treated as a card title.
			if (title.endsWith(getString(R.string.TITLE_ADD_CARD))) {
				getRequestInfo().CardNumber = "";
				getRequestInfo().CardTitle = "";
				navigateTo(CardActivity.class);
			} else {
				
				CardInfo cardinfo = getSelectedCardInfo(title);
				setCardRequestInfo(cardinfo);
				navigateTo(ServicesList.class);
			}
		}
		catch(Exception e)
		{
			
			Log.e("Card List Exception", e.getMessage());
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// Position 0 is the banner and 1 the add row; the cards follow from position 2.
		if (info.position > 1) {
			cardInfo = cardList.get(info.position-2);

			menu.setHeaderTitle(cardInfo.getTitle());

			// Item id 0 means delete and id 5 means edit; onContextItemSelected switches on these
			// ids.
			menu.add(0, 0, 1,getString(R.string.MENU_DELETE_CARD));

			menu.add(0, 5, 2,getString(R.string.MENU_EDIT_CARD));

			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {
		case 0: {
			// Deletes the card held since the long press, then rebuilds the adapter so its row
			// disappears.
			deleteCardInfo(cardInfo);
			ListAdapter adapter = createAdapter();
			setListAdapter(adapter);
			break;
		}

		case 5:{
			// Edit copies the card into the request state and opens CardActivity with
			// ispaymentcard false. Finishing removes this screen from the back stack.
			setCardRequestInfo(cardInfo);
			Bundle b = new Bundle(1);
			b.putBoolean("ispaymentcard",false);
			navigateTo(CardActivity.class, b);
			finish();
			break;
		}
		}
		// Returns true for every item, including ids not handled above.
		return true;
	}

	/**
	 * Creating menu on the click of menu button
	 */

	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 22 opens settings and id 2 opens home in onOptionsItemSelected; the order values
		// place home before settings.
		menu.add(1, 22, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);

		return true;
	}

	/**
	 * Called whenever a menu item is selected
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Object selectedObject = getListAdapter().getItem((int) getSelectedItemId());

		
		switch (item.getItemId()) {
		case 0: {
			String title = getSelectedString(selectedObject.toString());
			CardInfo cardInfo = getSelectedCardInfo(title);
			deleteCardInfo(cardInfo);
			ListAdapter adapter = createAdapter();
			setListAdapter(adapter);
			return false;
		}
		case 1:
		{
			String title = getSelectedString(selectedObject.toString());
			CardInfo cardinfo = getSelectedCardInfo(title);
			getRequestInfo().CardNumber = "";
			getRequestInfo().CardTitle = "";
			navigateTo(CardActivity.class);
			break;
		}

		case 2: {
			// Both navigation cases finish this screen before starting the next one.
			finish();
			startActivity(new Intent(this, CommandList.class));
			return true;
		}
		case 5:{
			String title = getSelectedString(selectedObject.toString());
			CardInfo cardinfo = getSelectedCardInfo(title);
			setCardRequestInfo(cardinfo);
			navigateTo(CardActivity.class);
			finish();
			break;
		}
		case 22: {
			finish();
			startActivity(new Intent(this, ConfigurationsList.class));
			return true;
		}
		}
		return false;

	}

	/**
	 * A failed delete is only logged, and callers rebuild the list regardless.
	 */
	private void deleteCardInfo(CardInfo cardinfo) {
		try {
			cardBc.delete(cardinfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the shared request state from a stored card. Type is always set to 8, the same value
	 * clearCardRequestInfo uses.
	 */
	private void setCardRequestInfo(CardInfo cardinfo) {
		getRequestInfo().CardNumber = cardinfo.getCardNumber();
		getRequestInfo().Cvv2 = cardinfo.getCvv2();
		getRequestInfo().ExpireDate = cardinfo.getExpireDate();
		getRequestInfo().CardTitle = cardinfo.getTitle();
		getRequestInfo().Type = 8;
		getRequestInfo().CardAccountType = cardinfo.getCardType();
		getRequestInfo().services = cardinfo.getServices();
	}

	/**
	 * Resets the fields that setCardRequestInfo fills: strings become empty and CardAccountType
	 * goes back to 1.
	 */
	private void clearCardRequestInfo() {
		getRequestInfo().CardNumber = "";
		getRequestInfo().Cvv2 = "";
		getRequestInfo().ExpireDate = "";
		getRequestInfo().CardTitle = "";
		getRequestInfo().Type = 8;
		getRequestInfo().CardAccountType = 1;
		getRequestInfo().services = "";
	}
	
	public CardInfo getSelectedCardInfo(String selectedCard)
    {
		CardInfo cardinfo = null;
		try {
			
			// Matches on the exact title, so if several cards share a title only the first
			// matching row is used.
			cardinfo = cardBc.queryForFirst(cardBc.queryBuilder().where().
					eq("title" , selectedCard).prepare());
			// The expire date and CVV2 are replaced with fixed values on the returned object only;
			// nothing is written back to the database.
			cardinfo.setExpireDate("0");
			cardinfo.setCvv2("999");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cardinfo;
    }
}
