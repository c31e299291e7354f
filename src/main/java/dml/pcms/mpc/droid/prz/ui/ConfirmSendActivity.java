/*
 * Shows the pending command from the shared request info as name/value rows and asks the user to
 * confirm it. onCreate may assign a fresh tracking code, stores the request info back, builds the
 * table and then shows the command name. Building the table creates the translator, so it must
 * come before the name line. OK either routes to PasswordActivity or sends the command through
 * Navigate.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;

public class ConfirmSendActivity extends BaseActivity {
	public ConfirmSendActivity() {
		super(R.layout.confrimtosend);
	}

	private Button btnOK;
	private Button btnRETURN;
	private ListView messageList;
	private TextView txtCommandDescription;
	private TextView commandName;
	private byte command;
	private CommandRequestTranslator translator;
	private String language;
	private DataBaseHelper helper;
	private Dao<UserInfo, Integer> userInfoBc;
	private Navigate nvg;

	// Initialization of activity....
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			helper = new DataBaseHelper(this);
			userInfoBc = helper.getUserInfoDao();
			nvg = new Navigate();
			
			btnOK = (Button) findViewById(R.id.btnOK);
			btnOK.setOnClickListener(okClickListener());
			messageList = (ListView) findViewById(R.id.messageList);
			CommandRequestInfo requestInfo = getRequestInfo();
			
			// A new tracking code is made for every command except 102. For 102 it is made only
			// when destinationType is "3" or "4", and in that case destinationType must be
			// non-null.
			if((requestInfo.Command!=102)||((requestInfo.Command==102) && ((requestInfo.destinationType.equals("3") == true) || (requestInfo.destinationType.equals("4") == true)))){
				requestInfo.TrackingCode = CommandRequestInfo
						.getNewTrackingCode();			
			}
			setRequestInfo(requestInfo);			
			// createResponseTable creates the translator that the next statement reads. Moving
			// this call later would make translator null there.
			messageList.setAdapter(createResponseTable());

			String sendCommand = getString(R.string.TITLE_CONFRIM_TO_SEND) + " "
					+ translator.getCommandName();
			commandName = (TextView) findViewById(R.id.txtCommandName);
			commandName.setText(sendCommand);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	// Event handling for Button OK....
	private View.OnClickListener okClickListener() {

		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The password screen comes first for command 102 with a destinationType other
				// than "3" or "4" on AGRI, MASKAN or EN. It also comes first for command 103 on
				// AGRI with major version 4 or higher and Type 8. Every other request is sent
				// directly.
				if(((getRequestInfo().Command==102) && ((getRequestInfo().destinationType.equals("3") == false) && (getRequestInfo().destinationType.equals("4") == false)) && (MpcInfo.getBankName()==Enumeration.eBankName.AGRI || MpcInfo.getBankName()==Enumeration.eBankName.MASKAN || MpcInfo.getBankName()==Enumeration.eBankName.EN)) || 
						(((getRequestInfo().Command==103) && (MpcInfo.getBankName()==Enumeration.eBankName.AGRI) && (MpcInfo.getVersionMajor()>=4) && (getRequestInfo().Type==8)))){
					navigateTo(PasswordActivity.class);
				} else {
					nvg.sendCommandAndSwitch(ConfirmSendActivity.this, getRequestInfo(), v.getContext());
				}

			}
		};
	}

	private android.widget.ListAdapter createResponseTable() {

		ArrayList<ListItemInfo> items = new ArrayList<ListItemInfo>();
		NameValueList messages;

		try {
			// The language comes from the first UserInfo row. If the table is empty, get(0) throws
			// IndexOutOfBoundsException. If the query fails, language keeps its previous value,
			// which is null on the first call.
			language = userInfoBc.queryForAll().get(0).getLanguage();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		translator = new CommandRequestTranslator(getRequestInfo(), language
				);

		messages = new NameValueList();
		messages.clear();
		translator.fetchMessages(messages);

		// With no messages the list is hidden, but an adapter with no items is still returned and
		// set.
		if (messages.size() == 0) {
			messageList.setVisibility(View.INVISIBLE);
		}

		for (int i = 0; i < messages.size(); i++)
			items.add(new ListItemInfo(messages.getNameValue(i).getName(),
					messages.getNameValue(i).getValue()));

		// The row layout is chosen from the language read above.
		final android.widget.ListAdapter listAdapter = new MobileListAdapter(this,
				getMessageLayout(language), R.id.txtName, items);

		return listAdapter;
	}

}
