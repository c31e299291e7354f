/*
 * Lets the user choose between sending requests by SMS or over the web service and, for SMS, which
 * SMS center number is active. onCreate seeds the SMS center table when it is empty, fills the
 * spinner from that table and wires the two radio buttons. It then checks the saved choice from
 * UserBc, which runs the listeners that show or hide the spinner and mark a row active. onClick
 * saves the choice, optionally starts the next step of first-login setup, and finishes.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.SmsCenterPhoneInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SmsGprsTypeSendForm extends BaseActivity implements View.OnClickListener {

	private RadioGroup chkRadioGrp;
	private RadioButton chkGPRS;
	private RadioButton chkSMS;
	private Button btnOk;
	private Button btnupdate;
	private Spinner smsNumbers;
	private ArrayList<String> TypeSendArrayList;
	private Dao<UserInfo, Integer> smsTypeSendDao;
	private Dao<SmsCenterPhoneInfo, Integer> phoneNumberBc;
	private ArrayList<String> phoneNumbers;
	private List<UserInfo> smsSendTypeList;
	private List<SmsCenterPhoneInfo> phoneNumberList;
	/**
	 * Two separate helpers each supply one DAO, and onDestroy closes both.
	 */
	private DataBaseHelper helper = null;
	private DataBaseHelper helperdb = null;
	/**
	 * Read from the launching intent; when true, the update button stays hidden and Ok continues
	 * into setup screens.
	 */
	private boolean LoadAfterFirstLogin = false;

	public SmsGprsTypeSendForm() {
		super(R.layout.smsgprstypesend);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		LoadAfterFirstLogin = getIntent().getBooleanExtra(
				"LoadAfterFirstLogin", false);
		helper = new DataBaseHelper(this);
		helperdb = new DataBaseHelper(this);

		try {

			phoneNumberBc = helper.getSmsCenterPhoneInfoDao();
			smsTypeSendDao = helperdb.getUserInfoDao();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Must run before getbanksNumberList so that a fresh install shows the seeded rows rather
		// than the fallback list.
		saveNumberInFirst();

		chkRadioGrp = (RadioGroup) findViewById(R.id.rgSendType);
		chkSMS = (RadioButton) findViewById(R.id.chkSMS);
		
		smsNumbers = (Spinner) findViewById(R.id.vendorsList);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, getbanksNumberList());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smsNumbers.setAdapter(adapter);
		smsNumbers.setSelection(getActiveIndex());
		smsNumbers.setVisibility(View.INVISIBLE);

		btnOk = (Button) findViewById(R.id.btnSaveSMSSendType);
		btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setVisibility(View.INVISIBLE);
		btnOk.setOnClickListener(this);
		btnupdate.setOnClickListener(this);

		chkGPRS = (RadioButton) findViewById(R.id.chkGPRS);
		// Unchecking the other button fires its listener too, but that listener does nothing
		// because it checks isChecked first.
		chkGPRS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				if (chkGPRS.isChecked()) {
					chkSMS.setChecked(false);
					chkGPRS.setChecked(true);
					btnupdate.setVisibility(View.INVISIBLE);
					smsNumbers.setVisibility(View.INVISIBLE);
					// The spinner's selected number is marked active even in web-service mode,
					// where the spinner is hidden.
					setIsActive((String) smsNumbers.getSelectedItem());
				}
			}
		});

		chkSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				if (chkSMS.isChecked()) {
					chkGPRS.setChecked(false);
					chkSMS.setChecked(true);

					// The update button only appears when this screen is reached outside
					// first-login setup.
					if (LoadAfterFirstLogin == false) {
						btnupdate.setVisibility(View.VISIBLE);
					}

					smsNumbers.setVisibility(View.VISIBLE);
					setIsActive((String) smsNumbers.getSelectedItem());
				}
			}
		});

		// These setChecked calls come after the listeners are registered, so they also set
		// visibility and the active row. If the stored type is neither SMS nor WebService, no
		// button is checked and the spinner stays hidden.
		UserBc bc = new UserBc(getBaseContext());
		if (bc.getSMSSendType() == Enumeration.eSendType.SMS) {
			chkSMS.setChecked(true);
			chkGPRS.setChecked(false);
		} else if (bc.getSMSSendType() == Enumeration.eSendType.WebService) {
			chkGPRS.setChecked(true);
			chkSMS.setChecked(false);
		}

	}

	/**
	 * Returns the position of the first active row, or the list size if no row is active. For
	 * example, with two rows and none active it returns 2. When the table was empty and the
	 * fallback list was used, phoneNumberList is empty and this returns 0.
	 */
	public int getActiveIndex() {
		int index = 0;

		for (index = 0; index < phoneNumberList.size(); index++) {
			if (phoneNumberList.get(index).getIsActive() == true)
				break;
		}
		return index;
	}

	@Override
	public void onClick(View view) {
		// Only btnOk and btnupdate use this listener, and either path ends in finish().
		if (view.equals(btnOk)) {
			if (chkSMS.isChecked()) {
				Constants._MESSAGE_TYPE_SEND = Enumeration.eSendType.SMS;
			} else if (chkGPRS.isChecked()) {
				Constants._MESSAGE_TYPE_SEND = Enumeration.eSendType.WebService;
			}
			UserBc bc = new UserBc(getBaseContext());
			bc.setSMSSendType(Constants._MESSAGE_TYPE_SEND);
			bc.setURL(bc.getURL());
			setIsActive((String) smsNumbers.getSelectedItem());
			if (LoadAfterFirstLogin == true) {
				// The next screen depends on MpcInfo's send type. For SMS, a MASKAN bank goes to
				// national-code entry and other banks send a Type 4 / Command 100 request with
				// "##" parameters. Otherwise the mobile-number screen opens with
				// ShowOnlyMobileNumber set.
				if (MpcInfo.getMessageTypeSend() == Enumeration.eSendType.SMS) {
					if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
						navigateTo(GetNationalCodeInSMSTypeActivity.class,
								false);
					else {
						String Parameters = "";
						this.getRequestInfo().Type = 4;
						this.getRequestInfo().Command = 100;
						Parameters += "##";
						this.getRequestInfo().Parameters = Parameters;
						navigateTo(ConfirmSendActivity.class);
					}
				} else {
					Bundle params = new Bundle();
					params.putBoolean("ShowOnlyMobileNumber", true);
					navigateTo(GetMobileNumberActivity.class, params, false);
				}

			}
		}

		else if (view.equals(btnupdate)) {

			// The update request uses Command 107 and goes through ConfirmSendActivity. It is
			// reachable only in SMS mode outside first-login setup.
			this.getRequestInfo().Type = 4;
			this.getRequestInfo().Command = 107;
			setIsActive((String) smsNumbers.getSelectedItem());
			navigateTo(ConfirmSendActivity.class);
		}

		finish();
	}

	/**
	 * Writes rows only when the table is empty, so later launches keep the user's active choice.
	 * PRODUCT builds create one active production number. TEST builds for MASKAN and AGRI create
	 * an inactive production row and then an active test row. EN TEST creates only an active test
	 * row. Any other bank or version type writes nothing.
	 */
	public void saveNumberInFirst() {
		try {
			List<SmsCenterPhoneInfo> phoneNumberList = phoneNumberBc
					.queryForAll();

			if (phoneNumberList.size() == 0) {
				SmsCenterPhoneInfo phone1 = new SmsCenterPhoneInfo();
				SmsCenterPhoneInfo phone2 = new SmsCenterPhoneInfo();
				if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN) {
					if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT) {

						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone2);
					} else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) {
						phone1.setIsActive(false);
						phone1.setNumber(MpcInfo
								.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone1);

						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(phone2);
					}

				} else if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
					if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT) {

						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone2);
						
					} else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) {
						phone1.setIsActive(false);
						phone1.setNumber(MpcInfo
								.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone1);

						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(phone2);
					}

				} else if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {

					if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT) {

						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone2);
					} 
					else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) 
					{
						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(phone2);
					}
				}
			}
		} catch (Exception ex) {
			// Any failure while seeding is discarded here, and the screen continues with whatever
			// the table holds.
			ex.getMessage();
		}
	}

	/**
	 * Returns the stored numbers in query order. Only when the table is empty does it build a list
	 * from MpcInfo, and that list is never saved. A TEST fallback puts the test number first, for
	 * example [test, production] for AGRI, while the seeded rows store production first.
	 */
	private List<String> getbanksNumberList() {
		phoneNumbers = new ArrayList<String>();
		try {
			phoneNumberList = phoneNumberBc.queryForAll();
			if (phoneNumberList.size() != 0) {
				for (SmsCenterPhoneInfo smsCenterPhoneInfo : phoneNumberList) {
					phoneNumbers.add(smsCenterPhoneInfo.getNumber());
				}
			} else if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
				if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) {
					phoneNumbers.add(MpcInfo.getSMSProviderTestNumber());
					phoneNumbers.add(MpcInfo.getSMSProviderProductionNumber());
				} else {
					phoneNumbers
							.add(MpcInfo.getSMSProviderProductionNumber());
				}

			} else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN) {
				if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) {
					phoneNumbers.add(MpcInfo.getSMSProviderTestNumber());
					phoneNumbers.add(MpcInfo.getSMSProviderProductionNumber());
				} else {
					phoneNumbers
							.add(MpcInfo.getSMSProviderProductionNumber());
				}

			} else if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {
				if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST) {
					phoneNumbers.add(MpcInfo.getSMSProviderTestNumber());
				} else {
					phoneNumbers
							.add(MpcInfo.getSMSProviderProductionNumber());
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return phoneNumbers;
	}

	/**
	 * Clears every active row, then marks the row whose number matches as active, so at most one
	 * row is active afterwards. A number with no matching row makes get(0) throw, which is caught
	 * here.
	 */
	public void setIsActive(String phoneNumber) {
		try {
			List<SmsCenterPhoneInfo> NumberList = phoneNumberBc.query(phoneNumberBc.queryBuilder().where().eq("isActive", true).prepare());
			for (SmsCenterPhoneInfo smsCenterPhoneInfo : NumberList) {
				smsCenterPhoneInfo.setIsActive(false);
				phoneNumberBc.update(smsCenterPhoneInfo);
			}
			SmsCenterPhoneInfo activeNumber = phoneNumberBc.query(
					phoneNumberBc.queryBuilder().where()
							.eq("number", phoneNumber).prepare()).get(0);
			activeNumber.setIsActive(true);
			phoneNumberBc.update(activeNumber);
			// Refreshes the cached list so that getActiveIndex matches the new active flags.
			phoneNumberList = phoneNumberBc.queryForAll();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		helper.close();
		helperdb.close();
	}
}
