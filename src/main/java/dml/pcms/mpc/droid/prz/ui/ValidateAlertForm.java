/*
 * Shows the card-specific message in the user's saved language and, on OK, opens PasswordActivity
 * and finishes itself. onCreate reads the language from the first stored UserInfo row through
 * ormlite. The helper is opened in onCreate and closed in onDestroy.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.ResourceManager;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;

public class ValidateAlertForm extends BaseActivity implements OnClickListener
{
	private Button				btnOK;
	private String				language;
	private DataBaseHelper		helper;

	public ValidateAlertForm()
	{
		super(R.layout.validatealertform);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(0x55, 0x07, 0x52));
		bannerTv.setText(R.string.EN_BANK_LOGO_AGREEMENT);

		helper = new DataBaseHelper(this);
		Dao<UserInfo, Integer> usrBc;
		UserInfo usrInfo;
		try
		{
			usrBc = helper.getUserInfoDao();
			// This takes the first stored row; an empty table throws IndexOutOfBoundsException,
			// which only a SQLException catch does not handle.
			usrInfo = usrBc.queryForAll().get(0);
			language = usrInfo.getLanguage();
		}
		catch (SQLException e)
		{
			// On SQLException, language keeps its default null and is passed on to ResourceManager
			// unchanged.
			e.printStackTrace();
		}

		// The text is a newline, the "validate" text, two newlines, then the "validatecard" text;
		// this key is the only difference in content from the account form.
		String value = "\n" + ResourceManager.getResourceName(language, "validate") + "\n\n" + ResourceManager.getResourceName(language, "validatecard");

		TextView txtMessage = (TextView) findViewById(R.id.txtAbout);
		txtMessage.setText(value);

		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{

		// finish() follows navigation, so back from PasswordActivity skips this form.
		navigateTo(PasswordActivity.class);
		finish();
	}

	// ///////////// Menu /////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	/**
	 * Event Of Item Selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		switch (item.getItemId())
		{
			case Menu.FIRST:
				intent = new Intent(this, ConfigurationsList.class);
				startActivity(intent);
				break;
			case Menu.FIRST + 1:
				intent = new Intent(this, CommandList.class);
				startActivity(intent);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This closes the helper created in onCreate, which ties the database connection to the
		// activity's lifetime.
		helper.close();
	}
}
