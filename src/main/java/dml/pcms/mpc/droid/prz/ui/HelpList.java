/*
 * Shows a list of help topics for the configured bank. When a topic is tapped, it builds a help
 * text from language-specific resource strings and opens HelpActivity with it. onCreate reads the
 * user's language from the first stored UserInfo row and only then builds the list, because every
 * label and every help line is looked up through getResourceName with that language.
 * onListItemClick maps the tapped label back to a topic, picks an ordered list of resource keys,
 * and joins their texts with one of three formatting helpers. The text and title are passed in a
 * Bundle under "helpinfo" and "helptitle".
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.ResourceManager;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class HelpList extends BaseListActivity {
	/**
	 * Opened in onCreate and closed in onDestroy; here it is only used to read the UserInfo table.
	 */
	private DataBaseHelper helper;
	/**
	 * Language code read from UserInfo; it stays null if the query throws SQLException, and is
	 * then passed as null to ResourceManager for every lookup.
	 */
	private String language;
	private String strHelp;
	/**
	 * Scratch fields shared by every click branch: each branch replaces resourcesName with its own
	 * key list and overwrites strHelp, so nothing carries over from a previous tap.
	 */
	private String[] resourcesName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bannerTxtSet(getString(R.string.TITLE_HELP));

		// Font Preferences
		String fontPath = "titr.ttf";
		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		// Applying font
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		helper = new DataBaseHelper(this);
		
		try {
			// get(0) needs at least one UserInfo row; with an empty table it throws
			// IndexOutOfBoundsException, which the SQLException handler below does not catch.
			Dao<UserInfo, Integer> usrBc = helper.getUserInfoDao();
			UserInfo usrInfo = usrBc.queryForAll().get(0);
			language = usrInfo.getLanguage();
			bannerTxtSet(getString(R.string.TITLE_HELP));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Must run after language is set, since createAdapter resolves every label through
		// getResourceName.
		ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
		
	}

	// Returns the text after the last '=' of the item's string form, without its final character
	public String getSelectedString(String inputStr) {
		// Example: for the input "{x=Balance}" the last part after splitting on '=' is "Balance}",
		// and dropping its final character leaves "Balance". An empty input splits to one empty
		// part, and substring(0, -1) then throws StringIndexOutOfBoundsException.
		String[] parts = inputStr.split("=");
		
		return parts[parts.length-1].substring(0,parts[parts.length-1].length()-1);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object o = l.getItemAtPosition(position);

		// The item is a HashMap built in createAdapter, so its string form has the map's
		// "key=value" pairs inside braces; the branches below compare what is left against each
		// topic label.
		String selected = getSelectedString(o.toString());
		Bundle params = new Bundle();
		// Labels are tested with endsWith in this order, so the first topic whose label is a
		// suffix of the selected text wins, and text matching no label opens nothing. Each label
		// is looked up again through getResourceName, so it must resolve the same way as when the
		// list was built.
		if(selected.endsWith(getResourceName("balanceAccount"))){	
			resourcesName = new String[5];
			// The first key is the topic heading; CreateTextFromResource ends it with a colon and
			// every later step with a period.
			resourcesName[0] = "balanceAccounthelp";
			resourcesName[1] = "accountHelp";
			resourcesName[2] = "selectbalancehelp";
			resourcesName[3] = "passAccounthelp";
			resourcesName[4] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("balanceAccount"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("transferFundFromCard"))){
			resourcesName = new String[7];
			resourcesName[0] = "transferhelp";
			resourcesName[1] = "cardhelp";
			resourcesName[2] = "selectfundhelp";
			resourcesName[3] = "destcardhelp";
			resourcesName[4] = "amounthelp";
			resourcesName[5] = "pinhelp";
			resourcesName[6] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("transferFundFromCard"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("balanceCard"))){
			resourcesName = new String[5];
			resourcesName[0] = "balancehelp";
			resourcesName[1] = "cardhelp";
			resourcesName[2] = "selectbalancehelp";
			resourcesName[3] = "pinhelp";
			resourcesName[4] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("balanceCard"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("paymentpay"))){
			resourcesName = new String[4];
			resourcesName[0] = "choosePaymentCard";
			resourcesName[1] = "paymentConfirmationCard";
			resourcesName[2] = "enteryourPIN2";
			resourcesName[3] = "receiveYourResponse";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("paymentpay"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("billFromCard"))){
			resourcesName = new String[7];
			resourcesName[0] = "billCardhelp";
			resourcesName[1] = "cardhelp";
			resourcesName[2] = "selectpaybillhelp";
			resourcesName[3] = "billhelp";
			resourcesName[4] = "payhelp";
			resourcesName[5] = "pinhelp";
			resourcesName[6] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("billFromCard"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("transferFundFromAccount"))){
			resourcesName = new String[7];
			resourcesName[0] = "transferAccounthelp";
			resourcesName[1] = "accountHelp";
			resourcesName[2] = "selectfundhelp";
			resourcesName[3] = "destaccounthelp";
			resourcesName[4] = "amounthelp";
			resourcesName[5] = "passAccounthelp";
			resourcesName[6] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("transferFundFromAccount"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("billFromAccount"))){
			resourcesName = new String[7];
			resourcesName[0] = "billAccounthelp";
			resourcesName[1] = "accountHelp";
			resourcesName[2] = "selectpaybillhelp";
			resourcesName[3] = "billhelp";
			resourcesName[4] = "payhelp";
			resourcesName[5] = "passAccounthelp";
			resourcesName[6] = "confirmhelp";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("billFromAccount"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("passwordTypesHelp"))){
			resourcesName = new String[4];
			resourcesName[0] = "pinLoginhelp";
			resourcesName[1] = "changePinloginhelp";
			resourcesName[2] = "pin2help";
			resourcesName[3] = "ramzhesabhelp";
			
			// Uses the undotted joiner, so the four password descriptions are listed one per line
			// with no heading colon and no periods.
			strHelp = CreateTextFromResourceWithoutDots(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("passwordTypesHelp"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("changepass"))){
			resourcesName = new String[7];
			// Here the heading is the third key, so CreateTextFromResourceForChangePassword puts
			// the colon after index 2 and periods after the two lines before it and the lines
			// after it.
			resourcesName[0] = "note";
			resourcesName[1] = "addaccounttolist";
			resourcesName[2] = "firststep";
			resourcesName[3] = "selectaccountmenu";
			resourcesName[4] = "selectchangepassword";
			resourcesName[5] = "enterpasswords";
			resourcesName[6] = "verifytosend";
			
			strHelp = CreateTextFromResourceForChangePassword(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("changepass"));
			navigateTo(HelpActivity.class,params);
		}
		else if(selected.endsWith(getResourceName("RecheckResponceButton"))){
			resourcesName = new String[6];
			resourcesName[0] = "planfirst";
			resourcesName[1] = "gotohistory";
			resourcesName[2] = "selectyellowtransaction";
			resourcesName[3] = "selectrecheck";
			resourcesName[4] = "confirmhelp";
			resourcesName[5] = "WaitforResponce";
			
			strHelp = CreateTextFromResource(resourcesName);
			params.putString("helpinfo", strHelp);
			params.putString("helptitle", getResourceName("RecheckResponceButton"));
			navigateTo(HelpActivity.class,params);
		}
	}
	/////////////////////////////////////////////////////////Help Text Creation
	private String CreateTextFromResource(String[] resourcesName) {
		// Prefixes every resolved string with a newline; the first gets ":" plus an extra newline
		// and the rest get ".". Example with keys resolving to A, B, C: "\n" becomes "\n\nA:\n",
		// then "\n\nA:\n\nB.", then "\n\nA:\n\nB.\nC.". An empty key array returns just "\n".
		String strHelp = "\n";
		for(int i=0;i<resourcesName.length;i++){
			strHelp += "\n" + getResourceName(resourcesName[i]);
			if(i == 0){
				strHelp += ":";
				strHelp += "\n";
			}
			else
				strHelp += ".";
		}
		return strHelp;
	}
	
	private String CreateTextFromResourceForChangePassword(String[] resourcesName) {
		// Same layout as CreateTextFromResource except that the colon and blank line follow index
		// 2: keys resolving to A, B, C, D give "\n\nA.\nB.\nC:\n\nD.".
		String strHelp = "\n";
		for(int i=0;i<resourcesName.length;i++){
			strHelp += "\n" + getResourceName(resourcesName[i]);
			if(i == 2){
				strHelp += ":";
				strHelp += "\n";
			}
			else
				strHelp += ".";
		}
		return strHelp;
	}

	private String CreateTextFromResourceWithoutDots(String[] resourcesName) {
		// Joins the resolved strings with leading newlines only, so A and B give "\n\nA\nB".
		String strHelp = "\n";
		for(int i=0;i<resourcesName.length;i++){
			strHelp += "\n" + getResourceName(resourcesName[i]);
			
		}
		return strHelp;
	}

	/**
	 * Builds one map per topic with a "label" text and an "icon" drawable id. SimpleAdapter binds
	 * those keys to R.id.label and R.id.icon in the row layout from getListLayout. Which topics
	 * appear, and in what order, depends on MpcInfo.getBankName(); any other bank value yields an
	 * empty list.
	 */
	private ListAdapter createAdapter() {

		ArrayList<HashMap<String, Object>> contentItems = new ArrayList<HashMap<String, Object>>();

		// This first map is never added; each branch below starts a fresh map for every row.
		HashMap<String, Object> item = new HashMap<String, Object>();
		if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN) {
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("balanceCard"));
			item.put("icon", R.drawable.balance);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("transferFundFromCard"));
			item.put("icon", R.drawable.fund);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("billFromCard"));
			item.put("icon", R.drawable.bill);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("paymentpay"));
			item.put("icon", R.drawable.payment);
			contentItems.add(item);
		} else if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("balanceCard"));
			item.put("icon", R.drawable.balance);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("transferFundFromCard"));
			item.put("icon", R.drawable.fund);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("billFromCard"));
			item.put("icon", R.drawable.bill);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("balanceAccount"));
			item.put("icon", R.drawable.balance);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("transferFundFromAccount"));
			item.put("icon", R.drawable.fund);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("passwordTypesHelp"));
			item.put("icon", R.drawable.pin);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("changepass"));
			item.put("icon", R.drawable.lock);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("RecheckResponceButton"));
			item.put("icon", R.drawable.checkversion);
			contentItems.add(item);
		} else if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("balanceAccount"));
			item.put("icon", R.drawable.balance);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("balanceCard"));
			item.put("icon", R.drawable.balance);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("transferFundFromAccount"));
			item.put("icon", R.drawable.fund);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("transferFundFromCard"));
			item.put("icon", R.drawable.fund);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("billFromAccount"));
			item.put("icon", R.drawable.bill);
			contentItems.add(item);
			item = new HashMap<String, Object>();
			item.put("label", getResourceName("billFromCard"));
			item.put("icon", R.drawable.bill);
			contentItems.add(item);
		}

		// creating new SimpleAdapter for listing items
		ListAdapter adapter = new SimpleAdapter(this, contentItems,
				getListLayout(), new String[] { "label", "icon" }, new int[] {
						R.id.label, R.id.icon });
		return adapter;
	}

	/**
	 * Every label and help line goes through here, so all lookups use the language read in
	 * onCreate.
	 */
	public String getResourceName(String key) {
		return ResourceManager.getResourceName(language, key);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids 1 and 2 are what onOptionsItemSelected switches on; the home item has order 0,
		// so it is listed before settings.
		MenuItem mnuSetting = menu.add(1, 1, 1, R.string.TITLE_SETTING);
		mnuSetting.setIcon(R.drawable.settings);
		MenuItem mnuHomePage = menu.add(1, 2, 0, R.string.TITLE_HOME);
		mnuHomePage.setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 1:
			// finish() takes this list off the back stack before the new screen starts, so back
			// does not return here.
			finish();
			Intent StartActSettingPage = new Intent(HelpList.this,
					ConfigurationsList.class);
			startActivity(StartActSettingPage);
			break;

		case 2:
			finish();
			Intent StartActBackHome = new Intent(HelpList.this,
					CommandList.class);
			startActivity(StartActBackHome);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database helper created in onCreate.
		helper.close();
	}
}
