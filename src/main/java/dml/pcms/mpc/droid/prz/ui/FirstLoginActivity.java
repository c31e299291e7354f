/*
 * First-run screen where the user sets a password of at least four characters. onCreate picks the
 * label text by bank, gets the user and SMS-center DAOs, and seeds default SMS center numbers when
 * that table is empty. On a valid, matching password, saveUser stores its MD5 hex with default
 * settings in the single user row. The bank then decides the next screen: MASKAN, EN and AGRI go
 * straight to a send-type screen with LoadAfterFirstLogin set, while other banks set request type
 * 4 and command 100 and open ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.SmsCenterPhoneInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class FirstLoginActivity extends BaseActivity {

	private Button btnLogin;
	private EditText txtRepassword;
	private EditText txtpassword;

	private Dao<UserInfo, Integer> userInfoBc;
	private Dao<SmsCenterPhoneInfo, Integer> phoneNumberBc;
	DataBaseHelper helper;
	UserInfo info2; 

	private TextView lblPASSWORD4FIRSTTIME;


	public FirstLoginActivity() {
		super(R.layout.firstloginactivity);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView banner = (TextView) findViewById(R.id.bannertxt);
		banner.setTypeface(tf, Typeface.NORMAL);
		banner.setTextSize(20);
		banner.setTextColor(Color.rgb(85, 7, 82)); 

		lblPASSWORD4FIRSTTIME = (TextView) findViewById(R.id.lblPASSWORD4FIRSTTIME);

		if (MpcInfo.getBankName() == Enumeration.eBankName.EN) 
			lblPASSWORD4FIRSTTIME.setText(R.string.PASSWORD4FIRSTTIMEN);
		else 
			lblPASSWORD4FIRSTTIME.setText(R.string.PASSWORD4FIRSTTIME);


		helper = new DataBaseHelper(this.getBaseContext());

		try {
			userInfoBc = helper.getUserInfoDao();
			phoneNumberBc=helper.getSmsCenterPhoneInfoDao();

			helper.close();

		} catch (SQLException e) {

			e.printStackTrace();
		}

		// Runs during onCreate, before the button is wired, so the default SMS center rows exist
		// before any navigation from this screen.
		saveNumberInFirst();

		btnLogin = (Button) findViewById(R.id.btnLogin);
		txtRepassword = (EditText) findViewById(R.id.txtRepassword);
		txtpassword = (EditText) findViewById(R.id.txtPassword);
		Log.i("phone", "THIS ELEMENT");

		btnLogin.setOnClickListener(getClickListener());

	}

	private View.OnClickListener getClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String repassword = txtRepassword.getText().toString();
				String password = txtpassword.getText().toString();

				// Length is checked before equality, so "123" and "124" show the length message
				// rather than the mismatch one.
				if (repassword.length() < 4 || password.length() < 4)
					Toast.makeText(getBaseContext(),R.string.MSG_PASSWORD_LENTGH_INVALIDE ,Toast.LENGTH_SHORT).show();
				else if(!password.equals(repassword))    
					Toast.makeText(getBaseContext(),R.string.TITLE_NOT_PASSWORD_EQ, Toast.LENGTH_SHORT).show();
				else
				{
					if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN || MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
					{
						saveUser(password);
						Bundle params = new Bundle();
						params.putBoolean("LoadAfterFirstLogin", true);
						// EN opens SmsGprsTypeSendForm; MASKAN and AGRI open ChooseSMSSendType.
						if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
							navigateTo(SmsGprsTypeSendForm.class, params, false);
						else
							navigateTo(ChooseSMSSendType.class, params, false); 
					} 
					else 
					{
						// register the password with the server before continuing
						getRequestInfo().Type = 4;
						getRequestInfo().Command = 100;
						saveUser(password);
						navigateTo(ConfirmSendActivity.class);
					}
				}
			} 
		};

	}

	/**
	 * Seeds the SMS center table only when it is empty, so later launches keep any changes.
	 * Production builds insert one active production number. TEST builds for MASKAN and AGRI
	 * insert the production number as inactive and the test number as active, while EN TEST
	 * inserts only the active test number. Banks other than these three insert nothing, and any
	 * exception is swallowed.
	 */
	public void saveNumberInFirst() {

		try {

			List<SmsCenterPhoneInfo> phoneNumberList= phoneNumberBc.queryForAll();


			if(phoneNumberList.size() == 0)
			{
				SmsCenterPhoneInfo info1=  new SmsCenterPhoneInfo();
				SmsCenterPhoneInfo info2=  new SmsCenterPhoneInfo();

				if(MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
				{
					if(MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT)
					{	
						info2.setIsActive(true);
						info2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(info2);
					}
					else if(MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{	
						info1.setIsActive(false);
						info1.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(info1);

						info2.setIsActive(true);
						info2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(info2);
					}
				}
				else if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
				{
					if(MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT)
					{	
						info2.setIsActive(true);
						info2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(info2);
					}
					else if(MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{	
						info2.setIsActive(true);
						info2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(info2);
					}
				}
				else if(MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
				{
					if(MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT)
					{	
						info1.setIsActive(true);
						info1.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(info1);
					}
					else if(MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{	
						info1.setIsActive(false);
						info1.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(info1);

						info2.setIsActive(true);
						info2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(info2);
					}
				}
			}					

		} catch (Exception ex) {
			ex.getMessage();

		}

	}


	/**
	 * Keeps a single user row: it creates one when the table is empty, otherwise it overwrites the
	 * first row's password hash, configs, font size 2, SMS send type and web service URL. The
	 * password is stored as the hex of its MD5 digest. It returns false on any exception, and the
	 * click listener does not check the result.
	 */
	private boolean saveUser(String password) {

		try {

			List<UserInfo> usrList = userInfoBc.queryForAll();

			if (usrList.size() == 0) {

				// Creates the row with the same defaults the update branch writes below, plus the
				// locale "en_US".
				UserInfo user= new UserInfo("en_US", Helper.byteToHex(Helper.md5Byte(password)), "7.6.1.40100;30000000;1;", 2, Enumeration.eSendType.SMS, MpcInfo.getCurrentWebServiceURL());
				userInfoBc.create(user);
			}

			else {

				UserInfo userInfo = usrList.get(0);
				userInfo.setConfigs("7.6.1.40100;30000000;1;");
				userInfo.setFontSize(2);
				// The enum's getValue is stored here, whereas the constructor above is given the
				// enum itself.
				userInfo.setSendType(Enumeration.eSendType.SMS.getValue()); 
				userInfo.setURL(MpcInfo.getCurrentWebServiceURL());
				userInfo.setPass(Helper.byteToHex(Helper.md5Byte(password)));
				userInfoBc.update(userInfo);
			}

			return true;

		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}

	}

}
