/*
 * Reads a national code, refuses one under 10 characters after trimming, and otherwise puts a
 * type-4, command-100 request in the shared request info before opening ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/**
 * Asks the national code and sends it with the key exchange (command 100) over SMS.
 */
public class GetNationalCodeInSMSTypeActivity extends BaseActivity implements View.OnClickListener {

	public GetNationalCodeInSMSTypeActivity() {
		super(R.layout.getnationalcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.btnSaveNationalCode).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String nationalCode = ((EditText) findViewById(R.id.txtNationlCode)).getText().toString().trim();
		if (nationalCode.length() < 10)
			Toast.makeText(this, R.string.MSG_NATIONALCODE_SHORT_LENGTH, Toast.LENGTH_SHORT).show();
		else {
			getRequestInfo().Type = 4;
			getRequestInfo().Command = 100;
			// National code N becomes "N##", in the same '#'-terminated form the mobile-number
			// screen uses.
			getRequestInfo().Parameters = nationalCode + "##";
			navigateTo(ConfirmSendActivity.class);
		}
	}
}
