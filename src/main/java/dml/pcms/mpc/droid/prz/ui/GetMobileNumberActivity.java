/*
 * Collects a mobile number, plus an activation key unless the ShowOnlyMobileNumber extra is set,
 * and checks their lengths. It saves the number through KeyBc, fills the shared request info with
 * type, command and '#'-terminated parameters, then opens ConfirmSendActivity to send it.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.KeyBc;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/**
 * Asks the mobile number for the web-service path: alone to request activation (command 9), or
 * with the activation key the bank sent to exchange keys (command 100).
 */
public class GetMobileNumberActivity extends BaseActivity implements View.OnClickListener {

	private EditText txtMobileNumber;
	private EditText txtActivationKey;
	private boolean showOnlyMobileNumber;

	public GetMobileNumberActivity() {
		super(R.layout.getmobilenumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra the flag is false, so the key field stays visible and the key-exchange
		// path is taken.
		showOnlyMobileNumber = getIntent().getBooleanExtra("ShowOnlyMobileNumber", false);
		txtMobileNumber = (EditText) findViewById(R.id.txtMobileNumber);
		txtActivationKey = (EditText) findViewById(R.id.txtActivationKey);
		// The key field and its label are hidden together so the form shows only the mobile
		// number.
		if (showOnlyMobileNumber) {
			txtActivationKey.setVisibility(View.GONE);
			findViewById(R.id.lblActivationKey).setVisibility(View.GONE);
		}
		findViewById(R.id.btnSaveMobileNumber).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String mobileNumber = txtMobileNumber.getText().toString().trim();
		String activationKey = txtActivationKey.getText().toString().trim();
		// Lengths are checked after trimming: the mobile number needs at least 11 characters, and
		// the key needs at least 6 only when it is shown.
		if (mobileNumber.length() < 11)
			Toast.makeText(this, R.string.MSG_MOBILE_SHORT_LENGTH, Toast.LENGTH_SHORT).show();
		else if (!showOnlyMobileNumber && activationKey.length() < 6)
			Toast.makeText(this, R.string.MSG_ACTIVATION_KEY_SHORT_LENGTH, Toast.LENGTH_SHORT).show();
		else {
			// The number is stored before the request is confirmed, so it stays saved even if the
			// user backs out of the confirm screen.
			new KeyBc(this).saveMobileNumber(mobileNumber);
			getRequestInfo().Type = 4;
			getRequestInfo().Command = (byte) (showOnlyMobileNumber ? 9 : 100);
			// Each field ends with '#': mobile M alone gives "M#", and M with key K gives "M#K#".
			getRequestInfo().Parameters = showOnlyMobileNumber ? mobileNumber + "#"
					: mobileNumber + "#" + activationKey + "#";
			navigateTo(ConfirmSendActivity.class);
		}
	}
}
