/*
 * Lets the user pick one of three font sizes, stores the choice on the first stored user record
 * and applies it at once by changing the resources' font scale. The stored size is kept in
 * userFontSize as 1, 2 or 3. It is read in onCreate and mapped to a list index by getActiveIndex,
 * and the tapped position plus one gives the new size. After any tap a dialog confirms the change,
 * and its OK button closes the screen.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChangeFontSizeActivity extends BaseActivity {
	public ChangeFontSizeActivity() {
		super(R.layout.changefontsize);
	}
	/**
	 * Stored size from 1 to 3. It stays 0 when no user record exists, and getActiveIndex shows
	 * that as the first row.
	 */
	private int userFontSize ;
	Dao<UserInfo, Integer> userInfoBc = null;
	private DataBaseHelper helper;
	private ListView lView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	String fontPath = "titr.ttf";
    	android.graphics.Typeface tf = android.graphics.Typeface.createFromAsset(getAssets(), fontPath);
    	TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
    	bannerTv.setTypeface(tf, android.graphics.Typeface.NORMAL);
    	bannerTv.setTextSize(20);
    	bannerTv.setTextColor(Color.rgb(85, 7, 82));
		
		lView = (ListView) findViewById(R.id.fontSizeList);

		helper = new DataBaseHelper(this);
		try
		{
	        userInfoBc=helper.getUserInfoDao();
			List<UserInfo> userList = userInfoBc.queryForAll();
			
			// With no user record the size is left at 0.
			if(userList.size() != 0)
			{
				UserInfo userinfo = userList.get(0);
				userFontSize = userinfo.getFontSize();
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
        
		lView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice,getFontSize()));
		lView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lView.setOnItemClickListener(getSelectionListener());
		// Checks the row for the stored size before any tap.
		lView.setItemChecked(getActiveIndex(), true);
	}

	private AdapterView.OnItemClickListener getSelectionListener() {
		return new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				AlertDialog.Builder adb = new AlertDialog.Builder(ChangeFontSizeActivity.this);
				
				Configuration config = getBaseContext().getResources().getConfiguration();
				
				// Picking the size already stored skips the database write and the configuration
				// change, but the dialog below is still shown. For example, with size 2 stored, a
				// tap on position 1 gives 2 and nothing is written.
				if(position + 1 != userFontSize)
				{
					try
					{
				        
						// Assumes at least one user record exists; with none, get(0) throws and
						// the catch below skips the write.
						UserInfo userinfo = userInfoBc.queryForAll().get(0);
	
						// Position 0 maps to size 1 with scale 0.5, position 1 to size 2 with 1.0,
						// and position 2 to size 3 with 1.5.
						if(position == 0)
						{
							userinfo.setFontSize(1);
							config.fontScale=0.5f;
						}
						else if(position == 1)
						{
							userinfo.setFontSize(2);
							config.fontScale=1.0f;
						}
						else if(position == 2)
						{
							userinfo.setFontSize(3);
							config.fontScale=1.5f;
						}
				        
						userInfoBc.update(userinfo);
						// userFontSize only advances once update succeeds, so after a failed write
						// the old size stays checked below.
						userFontSize = position + 1;
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					
					// This runs outside the try, so the new scale is applied even when update
					// throws after the branch above has set it.
					getBaseContext().getResources().updateConfiguration(config, null);
				}
				// Re-checks the row for the current size, which moves the check back to the old
				// row when the size did not change.
				lView.setItemChecked(getActiveIndex(), true);
				
				adb.setTitle(getString(R.string.TITLE_CHANGE_FONT_SIZE));
				adb.setMessage(getString(R.string.MSG_CHANGE_SUCCESSFULLY));
				adb.setPositiveButton(getString(R.string.TITLE_OK),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						});
				adb.show();
			}
		};
	}
	
	/**
	 * Maps the stored size to a list index: 2 gives 1, 3 gives 2, and any other value, 0 included,
	 * gives 0.
	 */
	private int getActiveIndex()
	{
		int result = 0;
		if(userFontSize == 2)
		{
			result = 1;
		}
		else if(userFontSize == 3)
		{
			result = 2;
		}
		return result;
	}

	/**
	 * The order of these labels must match the position-to-size mapping in the listener.
	 */
	private List<String> getFontSize() {
		List<String> sizeList = new ArrayList<String>();
		sizeList.add(getString(R.string.TITLE_SMALL));
		sizeList.add(getString(R.string.TITLE_MEDIUM));
		sizeList.add(getString(R.string.TITLE_LARG));
		return sizeList;
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 1, R.string.TITLE_SETTING).setIcon(
				R.drawable.settings);
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}

	/**
	 * Ids 1 and 2 come from onCreateOptionsMenu; any other id goes to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1: {
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		}
		case 2: {
			startActivity(new Intent(this, CommandList.class));
			break;
		}

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
