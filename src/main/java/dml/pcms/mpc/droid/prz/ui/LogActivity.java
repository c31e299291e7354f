/*
 * Shows the details of one stored log entry. It takes a LogInfo and a language from the intent
 * extras. Translators turn the logged request and response into name/value rows, and date and time
 * rows are added when a response time exists. The command name in the header comes from the
 * request translator. The OK button, which would close the screen, is set up but hidden.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.CommandResponseTranslator;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.util.ArrayList;
import java.util.Calendar;

public class LogActivity extends BaseActivity {
	private ListView messageList;
	private Button btnOK;
	private TextView commandName;
	private LogInfo log;
	private String language;

	public LogActivity() {
		super(R.layout.messageactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry extras with "loginfo" and "language". Without extras, getExtras()
		// returns null and this line throws.
		log = (LogInfo) getIntent().getExtras().get("loginfo");
		language = (String) getIntent().getExtras().get("language");

		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(okClickListener());
		// INVISIBLE hides the button but keeps its space in the layout, and the click listener
		// stays attached.
		btnOK.setVisibility(View.INVISIBLE);

		messageList = (ListView) findViewById(R.id.messageList);
		messageList.setVerticalScrollBarEnabled(false);

		// The list is built before the command name is set. Both use translators created from the
		// same log and language.
		messageList.setAdapter(createResponseTable());

		commandName = (TextView) findViewById(R.id.txtCommandName);
		CommandRequestTranslator translator = new CommandRequestTranslator(
				log.getCommandRequestInfo(), language);
		commandName.setText(translator.getCommandName());
	}

	private android.widget.ListAdapter createResponseTable() {

		Calendar calendar = Calendar.getInstance();

		ArrayList<ListItemInfo> items = new ArrayList<ListItemInfo>();
		CommandRequestTranslator requestTranslator = new CommandRequestTranslator(
				log.getCommandRequestInfo(), language);
		CommandResponseTranslator responseTranslator = new CommandResponseTranslator(
				log.getCommandResponseInfo(), language);

		NameValueList reqMes = new NameValueList();
		requestTranslator.fetchMessages(reqMes);
		NameValueList resMes = new NameValueList();
		responseTranslator.fetchMessage(resMes, log.getCommandRequestInfo());

		// All request rows come before all response rows, each group in the order its translator
		// filled it.
		for (int i = 0; i < reqMes.size(); i++)
			items.add(new ListItemInfo(reqMes.getNameValue(i).getName(), reqMes
					.getNameValue(i).getValue()));

		for (int i = 0; i < resMes.size(); i++)
			items.add(new ListItemInfo(resMes.getNameValue(i).getName(), resMes
					.getNameValue(i).getValue()));

		// Date and time rows are added only when a response exists and its ResponseDateTime is not
		// blank.
		if (log.getCommandResponseInfo() != null
				&& !log.getCommandResponseInfo().ResponseDateTime.trim().equals(
						"")) {
			// Any exception not caught further in, such as getReceivedDate() returning null at the
			// trim call, skips both date and time rows.
			try {

				String strDate, strTime;
				// A blank received date shows fixed placeholder values instead of a real date and
				// time.
				if (log.getReceivedDate().trim().equals("")) {
					strDate = "3333/33/33";
					strTime = "33:33:33";
				} else {
					try {
						// For the MASKAN or EN bank with major version 5 or higher, date and time
						// are taken from the received date without conversion. Otherwise they come
						// from ResponseDateTime via the converting helpers.
						if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo
								.getBankName() == Enumeration.eBankName.EN)
								&& MpcInfo.getVersionMajor() >= 5) {
							strDate = DateHelper
									.getDateWithoutConvert(log
											.getReceivedDate());

							strTime = DateHelper.getTimeWithoutConvert(log
									.getReceivedDate());
						} else {
							strDate = DateHelper.getDate(
									log.getCommandResponseInfo().ResponseDateTime);
							strTime = DateHelper.getTime(
									log.getCommandResponseInfo().ResponseDateTime);
						}
					} catch (Exception e) {

						// A failure while parsing shows a different fixed placeholder pair, which
						// is not the one used for a blank date.
						strDate = "1111/11/11";
						strTime = "11:11:11";
					}
				}
				items.add(new ListItemInfo(getString(R.string.DATE), strDate));
				items.add(new ListItemInfo(getString(R.string.TIME), strTime));
			} catch (Exception e) {

			}
		}
		// The row layout is chosen from the language, and each row's name is bound to
		// R.id.txtName.
		MobileListAdapter adapter = new MobileListAdapter(this,
				getMessageLayout(language), R.id.txtName, items);

		return adapter;
	}

	private View.OnClickListener okClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids added here are the same ones switched on in onOptionsItemSelected.
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE, R.string.TITLE_HOME)
				.setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case Menu.FIRST:
			Intent i = new Intent(this, ConfigurationsList.class);
			startActivity(i);
			break;
		case Menu.FIRST + 1:
			i = new Intent(this, CommandList.class);
			startActivity(i);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
