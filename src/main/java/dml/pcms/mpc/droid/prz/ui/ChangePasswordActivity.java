/*
 * Collects the current password and a new one typed twice, and checks them. On success it fills
 * the shared request state with command 120, the new password as parameters and the current
 * password, then opens ConfirmSendActivity. The length rules depend on MpcInfo.getBankName(): the
 * EN bank needs a new password of at least 8 characters, and any other bank needs at least 4 in
 * each field.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChangePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText txtNewPassword;
	private EditText txtNewPasswordRep;
	private EditText txtCurrentPassword;
	private Button btnOk;
	

	public ChangePasswordActivity() {
		super(R.layout.changepasswordactivity);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	String fontPath = "titr.ttf";
    	android.graphics.Typeface tf = android.graphics.Typeface.createFromAsset(getAssets(), fontPath);
    	TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
    	bannerTv.setTypeface(tf, android.graphics.Typeface.NORMAL);
    	bannerTv.setTextSize(20);
    	bannerTv.setTextColor(Color.rgb(85, 7, 82));
		
		txtNewPassword = (EditText) findViewById(R.id.txtNewPassword);
		txtNewPasswordRep = (EditText) findViewById(R.id.txtNewPasswordRep);
		txtCurrentPassword = (EditText) findViewById(R.id.txtCurrentPassword);
		btnOk = (Button) findViewById(R.id.btnChangePasswordOK);
		btnOk.setOnClickListener(this);
	}

	/**
	 * Rules are checked in order, and the first failure throws with its message, which is shown as
	 * a short toast before false is returned. For the EN bank, a 2-character current password with
	 * a 9-character new one repeated exactly passes, since only the new password's length is
	 * checked there. For another bank the same input fails the first rule.
	 */
	private boolean isValidPassword() {
		boolean isValid = true;
		try {
				if(txtNewPassword.getText().length() < 4 || txtCurrentPassword.getText().length() < 4)
				{
					if(MpcInfo.getBankName() != Enumeration.eBankName.EN)
					{
						throw new Exception(getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE));
					}
				}
				
				if(txtNewPasswordRep.getText().length() < 4)
				{
					if(MpcInfo.getBankName() != Enumeration.eBankName.EN)
					{
						throw new Exception(getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE));
					}
				}
				
				
				if(txtNewPassword.getText().length() < 8)
				{
					if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
					{
						throw new Exception(getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE_EN));
					}
				}
				
				// The repeat must equal the new password exactly, for every bank.
				if(txtNewPasswordRep.getText().toString().compareTo(
						txtNewPassword.getText().toString()) != 0)
				{
					throw new Exception(getString(R.string.MSG_PASSWORD_REPEAT_INVALIDE));
				}
                
				
		} catch (Exception e) {
			android.widget.Toast.makeText(this, e.getMessage(),
					android.widget.Toast.LENGTH_SHORT).show();
			isValid = false;
		}

		return isValid;
	}
	
	/**
	 * The new password is followed by "#", so "1234" gives "1234#".
	 */
	private String getRequestParameters()
	{
		String parameters="";
		parameters += txtNewPassword.getText().toString() + "#";
		return parameters;
	}

	@Override
	public void onClick(View v) {
		// When validation fails nothing is set, and the user stays on this screen with the toast
		// shown.
		if (isValidPassword())
		{
			getRequestInfo().Command = 120;
			getRequestInfo().Parameters = getRequestParameters();

			getRequestInfo().Password = txtCurrentPassword.getText().toString();
			navigateTo(ConfirmSendActivity.class);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 menu.add(1, 1, 1, R.string.TITLE_SETTING).setIcon(
	                R.drawable.settings);
		 menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(
					R.drawable.arm);
		 return true;
	 }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids 1 and 2 come from onCreateOptionsMenu; any other id goes to the superclass.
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
