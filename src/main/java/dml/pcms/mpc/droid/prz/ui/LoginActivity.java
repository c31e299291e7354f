/*
 * Checks a typed password against the hash stored in the first user row, then picks the next
 * screen from the configured bank, the stored key rows and the user's send type. onCreate builds
 * the database helper and wires the login button. The click handler calls validateUser first, and
 * only on success reads the key and user tables through isDefultKey, isDefaultActivationKey and
 * isGPRSSelected. Before most navigations it sets Type and Command, and once Parameters, on the
 * object returned by getRequestInfo. Each lookup catches SQLException and returns false.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.KeyInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class LoginActivity extends BaseActivity
{
	private Button btnLogin;

	private EditText txtpassword;

	DataBaseHelper helper;

	private Dao<UserInfo, Integer> userInfoBc;

	private Dao<KeyInfo, Integer> keyInfoBc;
	
	UserInfo info2;

	public LoginActivity() {
		super(R.layout.loginactivity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Every lookup method below reads through this helper, so none of them may run before
		// onCreate has built it.
		helper = new DataBaseHelper(getBaseContext());
		try {
			// validateUser and isGPRSSelected fetch this DAO again themselves, so a failure here
			// only prints the trace.
			userInfoBc = helper.getUserInfoDao();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		
		btnLogin = (Button)findViewById(R.id.btnLogin);

		txtpassword = (EditText)findViewById(R.id.txtLoginPass);
		
		Log.i("phone", "THIS ELEMENT" );

		btnLogin.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				String password = txtpassword.getText().toString();
				// Passwords shorter than four characters are rejected with a toast before any
				// database read; for example "123" never reaches validateUser.
				if(password.length() < 4)
				{
					Toast.makeText(getBaseContext(), R.string.MSG_PASSWORD_LENTGH_INVALIDE, Toast.LENGTH_SHORT).show();
				}
				else if(validateUser(password))
				{
					// Banks other than MASKAN, EN and AGRI skip the activation flow
					if(MpcInfo.getBankName() != Enumeration.eBankName.MASKAN &&
							MpcInfo.getBankName() != Enumeration.eBankName.EN &&
							MpcInfo.getBankName() != Enumeration.eBankName.AGRI)
					{
						// For these banks, if the last key row still holds the default key,
						// command 100 of type 4 is prepared and the confirm screen opens;
						// otherwise the command list opens directly.
						if(isDefultKey())
						{
							getRequestInfo().Type = 4;
							getRequestInfo().Command = 100;
							Intent confirm = new Intent(v.getContext(), ConfirmSendActivity.class);

							navigateTo(ConfirmSendActivity.class);
						}
						else
						{
							Intent menu = new Intent(v.getContext(), CommandList.class);

							navigateTo(CommandList.class);
						}
					}
					else if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
							MpcInfo.getBankName() == Enumeration.eBankName.EN ||
							MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
							&& !isDefaultActivationKey() )
					{
						// The bank branches are tried in order. For MASKAN, EN or AGRI, when the
						// first key row's activation flag is false, command 9 is prepared and the
						// next screen gets LoadAfterFirstLogin set to true.
						getRequestInfo().Type = 4;
						getRequestInfo().Command = 9;

						Bundle params = new Bundle();
						params.putBoolean("LoadAfterFirstLogin", true);
						// EN goes to SmsGprsTypeSendForm, while MASKAN and AGRI go to
						// ChooseSMSSendType.
						if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
							navigateTo(SmsGprsTypeSendForm.class, params);
						else
							navigateTo(ChooseSMSSendType.class, params);
						
					}else if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
							MpcInfo.getBankName() == Enumeration.eBankName.EN ||
							MpcInfo.getBankName() == Enumeration.eBankName.AGRI) 
							&& isDefaultActivationKey() 
							&& isDefultKey() 
							&& isGPRSSelected())
					{
						// This branch needs the activation flag set, the last key still default
						// and the first user's send type equal to WebService; the mobile number
						// screen then opens with ShowOnlyMobileNumber false.
						getRequestInfo().Type = 4;
						getRequestInfo().Command = 100;

						Bundle params = new Bundle();
						params.putBoolean("ShowOnlyMobileNumber", false);

						navigateTo(GetMobileNumberActivity.class, params);

					}else if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
							MpcInfo.getBankName() == Enumeration.eBankName.EN ||
							MpcInfo.getBankName() == Enumeration.eBankName.AGRI) 
							&& isDefaultActivationKey() 
							&& isDefultKey() 
							&& !isGPRSSelected()
							&& MpcInfo.getBankName() == Enumeration.eBankName.MASKAN) {
						// This is the same state, but the send type is not WebService and the bank
						// is MASKAN, so the national code screen opens.
						getRequestInfo().Type = 4;
						getRequestInfo().Command = 100;
						navigateTo(GetNationalCodeInSMSTypeActivity.class);
					}
					else if((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN ||
							MpcInfo.getBankName() == Enumeration.eBankName.EN ||
							MpcInfo.getBankName() == Enumeration.eBankName.AGRI) && 
							isDefaultActivationKey() && 
							isDefultKey() && 
							!isGPRSSelected()
							&& MpcInfo.getBankName() != Enumeration.eBankName.MASKAN) {
						
						// This is the same state for EN or AGRI: the request carries "##" as its
						// parameters and goes to the confirm screen.
						String parameters = "";
						parameters += "##";
						
						getRequestInfo().Type = 4;
						getRequestInfo().Command = 100;
						getRequestInfo().Parameters = parameters;
						navigateTo(ConfirmSendActivity.class);
					}
					else
					{
						// This is reached when the activation flag is set but the last key row no
						// longer matches the default key.
						Intent menu = new Intent(v.getContext(),CommandList.class );

						navigateTo(CommandList.class);
					}
				}
				else
				{
					Toast.makeText(getBaseContext(), R.string.MSG_LOGIN_UNSUCESS, Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Reads all key rows and compares the last row's encrypted key with the hex form of
	 * Constants._DEFAULT_KEY; at least one key row must exist.
	 */
	private boolean isDefultKey() {
		try
		{
			 Dao<KeyInfo, Integer> keyInfoDao = helper.getKeyInfoDao();
			 List<KeyInfo> keyinfoList = keyInfoDao.queryForAll();
			 // The last row returned is used here, while isDefaultActivationKey reads the first
			 // row.
			 KeyInfo info = keyinfoList.get(keyinfoList.size()-1);
			
			 return info.getEncKey().equals(Helper.byteToHex(Constants._DEFAULT_KEY));
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Hashes the typed password with Helper.md5Byte, hex-encodes it and compares it with the
	 * stored password of the first user row; an SQLException yields false, which the caller shows
	 * as a failed login.
	 */
	private boolean validateUser(String password) 
	{
		try
		{
			userInfoBc = helper.getUserInfoDao();
			List<UserInfo> list = userInfoBc.queryForAll();
			UserInfo user = list.get(0);

			return user.getPass().equals(Helper.byteToHex(Helper.md5Byte(password)));
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * This is true only when the first user's send type equals the value of
	 * Enumeration.eSendType.WebService.
	 */
	private boolean isGPRSSelected(){
		try
		{
			userInfoBc = helper.getUserInfoDao();

			List<UserInfo> list = userInfoBc.queryForAll();
			UserInfo user = list.get(0);
			return user.getSendType().equals(Enumeration.eSendType.WebService.getValue());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns the activation flag of the first key row; an SQLException yields false, which routes
	 * the caller into the activation branch.
	 */
	private boolean isDefaultActivationKey(){
		try
		{	
			 keyInfoBc = helper.getKeyInfoDao();

			 List<KeyInfo> list = keyInfoBc.queryForAll();
			 KeyInfo info = list.get(0);
			 return info.getActKey();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return false;

	}

}
