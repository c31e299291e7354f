/*
 * Shows the result of one command, taken from the LogInfo passed in the launching intent. The
 * request and response held in that log are run through their translators in the language of the
 * first stored user, and the resulting name/value pairs become rows of a list: request rows first,
 * then response rows, then the response date and time when the response has one. The command name
 * is shown as a heading, and the OK button closes the screen.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.CommandResponseTranslator;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResponseActivity extends BaseActivity {

	private ListView messageList;
	private TextView commandName;
	private String TrackingCode;
	private byte command;
	private byte resultStatus;
	private String language;
	private CommandRequestTranslator translator;
	private LinearLayout linear;
	private Button btnOK;
	private LogInfo logInfo;
	private DataBaseHelper helper;
	private Dao<UserInfo, Integer> userInfoBc;
	private Navigate nvg;

	public ResponseActivity() {
		super(R.layout.messageactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			btnOK = (Button) findViewById(R.id.btnOK);
			btnOK.setOnClickListener(okClickListener());
			// The LogInfo must be in the intent extras under Constants._LOGINFO; if it is absent,
			// the exception is caught below and the rest of the setup is skipped.
			logInfo = (LogInfo) this.getIntent().getExtras()
					.get(Constants._LOGINFO);

			helper = new DataBaseHelper(this);
			// The DAO has to be ready before createResponseTable, which reads the language from
			// it.
			userInfoBc = helper.getUserInfoDao();
			messageList = (ListView) findViewById(R.id.messageList);
			messageList.setAdapter(createResponseTable());
			commandName = (TextView) findViewById(R.id.txtCommandName);
			commandName.setText(logInfo.getCommandName());
			TrackingCode = logInfo.getTrackingCode();
			resultStatus = logInfo.getResult();
			command=logInfo.getCommand();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the list rows in display order and returns null if reading the user table throws
	 * SQLException, leaving the list without an adapter.
	 */
	private ListAdapter createResponseTable() {
		try {
			ArrayList<ListItemInfo> items = new ArrayList<ListItemInfo>();

			// The language comes from the first UserInfo row; an empty table throws
			// IndexOutOfBoundsException, which is not caught here and so reaches the catch in
			// onCreate.
			language = userInfoBc.queryForAll().get(0).getLanguage();

			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(
					logInfo.getCommandRequestInfo(), this.language);
			CommandResponseTranslator responseTranslator = new CommandResponseTranslator(
					logInfo.getCommandResponseInfo(), this.language);

			NameValueList reqMes = new NameValueList();
			requestTranslator.fetchMessages(reqMes);
			NameValueList resMes = new NameValueList();
			// The response translator is also given the request info, so it can take the request
			// into account when it builds its messages.
			responseTranslator.fetchMessage(resMes, logInfo
					.getCommandRequestInfo());

			for (int i = 0; i < reqMes.size(); i++) {
				items.add(new ListItemInfo(reqMes.getNameValue(i).getName(),
						reqMes.getNameValue(i).getValue()));
			}
			for (int i = 0; i < resMes.size(); i++) {
				items.add(new ListItemInfo(resMes.getNameValue(i).getName(),
						resMes.getNameValue(i).getValue()));
			}
			// Date and time rows are added only when the response timestamp is not blank after
			// trimming.
			if (!logInfo.getCommandResponseInfo().ResponseDateTime.trim()
					.equals("")) {
				String strDate = "";
				String strTime = "";
				try {
					// For the MASKAN and EN banks at major version 5 or above, the timestamp is
					// split with the WithoutConvert helpers. Other combinations go through getDate
					// and getTime.
					if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo
							.getBankName() == Enumeration.eBankName.EN)
							&& MpcInfo.getVersionMajor() >= 5) {
						strDate = DateHelper
								.getDateWithoutConvert(logInfo
										.getCommandResponseInfo().ResponseDateTime);
						strTime = DateHelper
								.getTimeWithoutConvert(logInfo
										.getCommandResponseInfo().ResponseDateTime);
					} else {
						strDate = DateHelper.getDate(logInfo
								.getCommandResponseInfo().ResponseDateTime);
						strTime = DateHelper.getTime(logInfo
								.getCommandResponseInfo().ResponseDateTime);
					}
				} catch (Exception e) {
					// Any exception while splitting the timestamp is caught here, and fixed date
					// and time strings are shown so the two rows still appear.
					strDate = "2222/22/22";
					strTime = "22:22:22";
				}
				items.add(new ListItemInfo(getString(R.string.DATE), strDate));
				items.add(new ListItemInfo(getString(R.string.TIME), strTime));
			}

			// The row layout is chosen from the language, and R.id.txtName is the text view that
			// the adapter fills in each row.
			return new MobileListAdapter(this, getMessageLayout(language),
					R.id.txtName, items);

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	private View.OnClickListener okClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle reqinfoBundle = new Bundle(1);
				reqinfoBundle.putSerializable("REQUEST_INFO", getRequestInfo());
				// finish closes this screen and returns to the activity below it in the back
				// stack.
				finish();
			}
		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(1, Menu.FIRST + 1, Menu.FIRST - 1,
				R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
