/*
 * Shows a splash layout for 3000 ms and then opens the first real screen. onCreate counts KeyInfo
 * rows and stores the target class in clazz: LanguageSelectionActivity when there are none,
 * otherwise LoginActivity. A delayed runnable then starts that class and finishes the splash.
 * onDestroy removes pending callbacks so the launch cannot fire after the activity is gone, and
 * closes the database helper.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.KeyInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.Locale;

public class SplashActivity extends BaseActivity {

	private static int SPLASH_TIME_OUT = 3000;
	private String userLanguage;
	private Dao<UserInfo, Integer> userInfoBc;
	private DataBaseHelper helper;
	private Handler handler = new Handler();

	public SplashActivity() {
		super(R.layout.splashactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity);
		chooseStartActivity();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(SplashActivity.this,
						getStartActivity());
				startActivity(i);
				finish();
			}
		}, SPLASH_TIME_OUT);

	}

	/**
	 * Builds a click handler that makes the same KeyInfo-based choice as chooseStartActivity, but
	 * navigates immediately. It relies on helper already being created.
	 */
	private View.OnClickListener enterclickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Class<?> clazz;
					/** table KeyInfo*/
					Dao<KeyInfo, Integer> keyInfoBc = helper.getKeyInfoDao();
					int kiSize = keyInfoBc.queryForAll().size();
					if(kiSize==0)
					{
						clazz = LanguageSelectionActivity.class ;
					} else {
						clazz = LoginActivity.class;
					}
					
					navigateTo(clazz);
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
	}

	/**
	 * Requires helper to be open and at least one UserInfo row to exist; the language of the first
	 * row decides the locale. "en_US" maps to "en" and "fa_IR" to "fa", and any other value leaves
	 * the configuration unchanged.
	 */
	public void setLocale() {
		try {
			userInfoBc = helper.getUserInfoDao();
			userLanguage = userInfoBc.queryForAll().get(0).getLanguage();
			Locale locale = getResources().getConfiguration().locale;
			if (userLanguage.equals("en_US")) {
				Locale locale1 = new Locale("en");
				Locale.setDefault(locale1);
				Configuration config1 = new Configuration();
				config1.locale = locale1;
				getBaseContext().getResources().updateConfiguration(config1,
						null);
			} else if (userLanguage.equals("fa_IR")) {
				Locale locale2 = new Locale("fa");
				Locale.setDefault(locale2);
				Configuration config2 = new Configuration();
				config2.locale = locale2;
				getBaseContext().getResources().updateConfiguration(config2,
						null);
				onConfigurationChanged(config2);
			}
			Locale currentLocale = getResources().getConfiguration().locale;
			System.out.println(currentLocale.getLanguage());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Set by chooseStartActivity and read by the delayed runnable through getStartActivity, so
	 * onCreate must choose it before posting.
	 */
	Class<?> clazz;

	private void chooseStartActivity() {
		int kiSize = 0;
		helper = new DataBaseHelper(this);
		
		try {
			/** table userInfo*/
			helper.getUserInfoDao();
			/** table KeyInfo*/
			Dao<KeyInfo, Integer> keyInfoBc = helper.getKeyInfoDao();
			// If reading fails, kiSize stays 0 and the language-selection screen is chosen.
			kiSize = keyInfoBc.queryForAll().size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if(kiSize==0)
		{
			clazz = LanguageSelectionActivity.class;
		} else {
			clazz = LoginActivity.class;
		}

	}

	private Class getStartActivity() {
		return clazz;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		helper.close();
	}
}
