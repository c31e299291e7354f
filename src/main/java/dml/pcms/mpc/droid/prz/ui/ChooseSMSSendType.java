/*
 * Lets the user choose whether messages go out by SMS or by web service, and edit the service URL.
 * onCreate loads the saved choice and URL from UserBc into the two radio buttons and the text
 * field. onClick copies the checked option into the shared Constants._MESSAGE_TYPE_SEND and saves
 * it and the URL through UserBc. When the activity is started with the LoadAfterFirstLogin extra,
 * onClick also moves on to the next first-login screen before finishing.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChooseSMSSendType extends BaseActivity implements

		View.OnClickListener {
	private DataBaseHelper helper = null;

	private RadioButton chkSMS, chkGPRS;
	private Button btnOk;
	private Dao<UserInfo, Integer> smsTypeSendDao;
	private List<UserInfo> smsSendTypeList;
	private EditText txtURL;

	private ArrayList<String> TypeSendArrayList;

	/**
	 * Read from the "LoadAfterFirstLogin" intent extra and defaults to false; only when true does
	 * onClick navigate onward instead of just closing.
	 */
	private boolean LoadAfterFirstLogin = false;

	public ChooseSMSSendType() {
		super(R.layout.choosesmssendtype);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoadAfterFirstLogin = getIntent().getBooleanExtra(
				"LoadAfterFirstLogin", false);

		helper = new DataBaseHelper(this);
		try {

			smsTypeSendDao = helper.getUserInfoDao();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		chkSMS = (RadioButton) findViewById(R.id.chkSMS);
		// Whenever SMS becomes checked, GPRS is unchecked, so at most one of the two stays
		// checked.
		chkSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (chkSMS.isChecked() == true) {
					chkGPRS.setChecked(false);
				}

			}
		});

		chkGPRS = (RadioButton) findViewById(R.id.chkGPRS);
		// This mirrors the SMS listener: checking GPRS unchecks SMS.
		chkGPRS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (chkGPRS.isChecked() == true) {
					chkSMS.setChecked(false);
				}

			}
		});

		txtURL = (EditText) findViewById(R.id.EditText01);

		btnOk = (Button) findViewById(R.id.btnSaveSMSSendType);

		UserBc bc = new UserBc(getBaseContext());

		// If the stored type is neither SMS nor WebService, both buttons stay unchecked.
		if (bc.getSMSSendType() == Enumeration.eSendType.SMS)
			chkSMS.setChecked(true);
		else if (bc.getSMSSendType() == Enumeration.eSendType.WebService)
			chkGPRS.setChecked(true);
		txtURL.setText(bc.getURL());

		btnOk.setOnClickListener(this);
	}

	public void onClick(View v) {

		// If neither button is checked, Constants._MESSAGE_TYPE_SEND keeps its earlier value, and
		// that value is what gets saved below.
		if (chkSMS.isChecked() == true) {
			Constants._MESSAGE_TYPE_SEND = dml.pcms.mpc.droid.prz.common.Enumeration.eSendType.SMS;
		} else if (chkGPRS.isChecked() == true) {
			Constants._MESSAGE_TYPE_SEND = dml.pcms.mpc.droid.prz.common.Enumeration.eSendType.WebService;
		}

		UserBc bc = new UserBc(getBaseContext());
		bc.setSMSSendType(Constants._MESSAGE_TYPE_SEND);

		// For the EN bank the edited text is ignored and the stored URL is written back unchanged.
		if (MpcInfo.getBankName() != Enumeration.eBankName.EN) {
			bc.setURL(txtURL.getText().toString());
		} else {
			bc.setURL(bc.getURL());
		}

		if (LoadAfterFirstLogin) {
			// The branch depends on MpcInfo.getMessageTypeSend(), not directly on the buttons. In
			// SMS mode, MASKAN asks for a national code, and every other bank queues command 100
			// of type 4 with "##" as parameters for confirmation. Any other mode asks only for the
			// mobile number.
			if (MpcInfo.getMessageTypeSend() == Enumeration.eSendType.SMS) {

				if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
					navigateTo(GetNationalCodeInSMSTypeActivity.class, false);
				else {
					String parameters = "";
					getRequestInfo().Type = 4;
					getRequestInfo().Command = 100;
					parameters = parameters + "##";
					getRequestInfo().Parameters = parameters;
					navigateTo(ConfirmSendActivity.class);
				}
			} else {
				Bundle params = new Bundle();
				params.putBoolean("ShowOnlyMobileNumber", true);
				navigateTo(GetMobileNumberActivity.class, params, false);
			}
		}

		// This runs on every path, so the screen always closes after saving, whether or not it
		// navigated onward.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database helper opened in onCreate.
		helper.close();
	}
}
