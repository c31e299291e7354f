/*
 * Offers two languages. A tap stores the chosen locale tag on the first stored user record, sets
 * it as the default locale and in the resources configuration, and passes it to
 * BaseListActivity.setLanguage. The listener is built once in getSelectionListener, which also
 * fetches the DAO and the user record. A confirmation dialog follows each tap, and its OK button
 * opens CommandList with FLAG_ACTIVITY_CLEAR_TOP.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeLaguageActivity extends BaseActivity {
	public ChangeLaguageActivity() {
		super(R.layout.changelanguageactivity);
	}

	private ListView lView;
	/**
	 * Listener built by getSelectionListener; it is null when that setup failed.
	 */
	private AdapterView.OnItemClickListener listener;
	private Dao<UserInfo, Integer> userInfoBc;
	private DataBaseHelper helper;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	String fontPath = "titr.ttf";
    	Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
    	TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
    	bannerTv.setTypeface(tf, Typeface.NORMAL);
    	bannerTv.setTextSize(20);
    	bannerTv.setTextColor(Color.rgb(85, 7, 82));
    	
		// The helper must be set before getSelectionListener runs, because that method asks it for
		// the DAO.
		helper = new DataBaseHelper(this);
		
    	lView = (ListView) findViewById(R.id.languageList);
		lView.setAdapter(new ArrayAdapter<String>(this,
			android.R.layout.simple_dropdown_item_1line,getLanguageList()));
		lView.setOnItemClickListener(getSelectionListener());
	}

	private AdapterView.OnItemClickListener getSelectionListener() {
		try
		{
			 // If the DAO or the user record cannot be read the method returns null and list clicks
			 // are ignored.
			 userInfoBc = helper.getUserInfoDao();
		        // The listener holds the record, so every tap updates the same object.
		        listener = new AdapterView.OnItemClickListener() {
		        	// The user record is read once, when the listener is created.
		        	UserInfo userInfo = userInfoBc.queryForAll().get(0);
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						Configuration config = getBaseContext().getResources().getConfiguration();

						// Position 1 is the English entry and position 0 the first entry of
						// getLanguageList; they store en_US and fa_IR.
						if(position == 1)
						{
							userInfo.setLanguage("en_US");
							// A failed update is only logged. The locale below is still applied
							// for this run, but the stored language stays unchanged.
							try {
								userInfoBc.update(userInfo);
							} catch (SQLException e) {
								e.printStackTrace();
							}
							Locale locale = new Locale ("en");
							// Locale.setDefault changes the process-wide default, while
							// config.locale changes what resources resolve against once
							// updateConfiguration runs.
							Locale.setDefault(locale);
							config.locale = locale;
							BaseListActivity.setLanguage("en_US");
						}
						else if(position == 0)
						{
							userInfo.setLanguage("fa_IR");
							try {
								userInfoBc.update(userInfo);
							} catch (SQLException e) {
								e.printStackTrace();
							}
							Locale locale = new Locale ("fa");
							Locale.setDefault(locale);
							config.locale = locale;
							BaseListActivity.setLanguage("fa_IR");
						}
						getBaseContext().getResources().updateConfiguration(config, null);

			        	
			    		AlertDialog.Builder adb = new AlertDialog.Builder(ChangeLaguageActivity.this);
			    		adb.setTitle(getString(R.string.CHANGE_LANGUAGE));
			    		adb.setMessage(getString(R.string.CHANGED_LANGUAGE));
			    		adb.setPositiveButton(getString(R.string.TITLE_OK), new DialogInterface.OnClickListener() {
			    			public void onClick(DialogInterface dialog, int id) {
			    				navigateTo(CommandList.class,Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    			}
			    		});
			    		adb.show();
					}
				};
		}
		catch(Exception e)
		{
			e.printStackTrace();
			listener = null;
		}
		return listener;
	}

	/**
	 * Index order matters: the listener treats index 0 as the fa_IR choice and index 1 as English.
	 */
	private List<String> getLanguageList() {
		List<String> languageStr = new ArrayList<String>();
		languageStr.add("\u0641\u0627\u0631\u0633\u06cc");
		languageStr.add("English");
		return languageStr;
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		 menu.add(1, 1, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		 menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		 return true;
	}

	/**
	 * Ids 1 and 2 come from onCreateOptionsMenu; any other id goes to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:{
			startActivity(new Intent(this, ConfigurationsList.class));
			 break;
		 }
		 case 2:{
			 startActivity(new Intent(this, CommandList.class));
			 break;
		 }

		 default:
			 return super.onOptionsItemSelected(item);
		 }
		 return true;
	}

}
