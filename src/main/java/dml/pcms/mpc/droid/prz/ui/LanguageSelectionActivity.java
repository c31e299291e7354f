/*
 * Lets the user pick Persian or English and stores the choice as a UserInfo row. It then switches
 * the default locale and the language held by BaseListActivity, and returns to FirstLoginActivity
 * once the user confirms a dialog. List positions are tied to the order in getLanguageList:
 * position 0 is Persian and 1 is English.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class LanguageSelectionActivity extends BaseActivity {

	private ListView lView;

	/**
	 * Obtained when the click listener is built and used inside it to insert the chosen language.
	 */
	private Dao<UserInfo, Integer> userInfoBc;

	private DataBaseHelper helper;

	public LanguageSelectionActivity() {
		super(R.layout.languageselection);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

				//Font Preferences 
				String fontPath = "titr.ttf"; 
				//Loading Font Face 
				Typeface tf = Typeface.createFromAsset(getAssets(), fontPath); 

				//Applying font
               TextView bannerTv= (TextView) findViewById (R.id.bannertxt);
                bannerTv.setTypeface(tf, Typeface.NORMAL);
                bannerTv.setTextSize(20);
                bannerTv.setTextColor(Color.rgb(85, 7, 82));
		helper = new DataBaseHelper(this);
		lView = (ListView) findViewById(R.id.languageList);
		// Shows the plain string list with the platform dropdown row layout.
		lView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, getLanguageList()));
		lView.setOnItemClickListener(getSelectionListener());
	}

	private List<String> getLanguageList() {
		List<String> languageStr = new ArrayList<String>();
		// Order matters: onItemClick maps position 0 to fa_IR and position 1 to en_US.
		languageStr.add("فارسی");
		languageStr.add("English");

		return languageStr;
	}

	private AdapterView.OnItemClickListener getSelectionListener() {
		// Stays null if getUserInfoDao throws; the list then gets a null click listener, and taps
		// do nothing.
		AdapterView.OnItemClickListener listener=null;
		try {
			userInfoBc = helper.getUserInfoDao();

			listener = new AdapterView.OnItemClickListener() {

				// One UserInfo object is created per listener and reused across taps; each tap
				// sets its language and calls create with it.
				UserInfo userInfo = new UserInfo();

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
					if (position == 1) {
						  userInfo.setLanguage("en_US");
						  try {
							// A failed insert is only printed; the locale still changes and the
							// dialog still appears.
							userInfoBc.create(userInfo);
						} catch (SQLException e) {
							e.printStackTrace();
						}
						  Locale locale = new Locale("en"); 
						  Locale.setDefault(locale);
          Configuration config = new Configuration();
          config.locale = locale;
          // Updates the base context's resources so later getString calls, such as the dialog
          // texts below, resolve in the new locale.
          getBaseContext().getResources().updateConfiguration(config, 
                                             null);
           BaseListActivity.setLanguage("en_US");
					}

					if(position == 0) {
						 userInfo.setLanguage("fa_IR");
						  try {
							userInfoBc.create(userInfo);
						} catch (SQLException e) {
							e.printStackTrace();
						}
						  Locale locale = new Locale("fa"); 
	         Locale.setDefault(locale);
	         Configuration config = new Configuration();
	         config.locale = locale;
	         // Here the static language is set before the configuration update, the reverse of the
	         // English branch; both end in the same state.
	         BaseListActivity.setLanguage("fa_IR");
	         getBaseContext().getResources().updateConfiguration(config, 
	                                            null);
					}

					AlertDialog.Builder adb = new AlertDialog.Builder(LanguageSelectionActivity.this);
	                adb.setTitle(getString(R.string.CHANGE_LANGUAGE));
	                adb.setMessage(getString(R.string.CHANGED_LANGUAGE));
	                adb.setPositiveButton(getString(R.string.TITLE_OK), new DialogInterface.OnClickListener() {
                	 public void onClick(DialogInterface dialog, int id) {
                		 // Passes FLAG_ACTIVITY_CLEAR_TOP with the navigation to
                		 // FirstLoginActivity, and this screen then finishes itself.
                		 navigateTo(FirstLoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                		 LanguageSelectionActivity.this.finish();
                	 }});
	          
	          adb.show();
	          
				}

			};
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return listener;

	}
	
}
