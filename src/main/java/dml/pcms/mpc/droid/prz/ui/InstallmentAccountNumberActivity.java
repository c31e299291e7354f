/*
 * Collects an installment account number on the shared password screen layout. When the number is
 * not empty, it puts the number into the request parameters and hands off to ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class InstallmentAccountNumberActivity extends BaseActivity {

	private TextView lblPass;

	private EditText insAccNo;

	private Button passOkBtn;

	private Navigate nvg = new Navigate();

	public InstallmentAccountNumberActivity() {
		// Reuses the password layout; onCreate relabels it, and the view with id cardPassword
		// holds the account number.
		super(R.layout.passwordactivity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		passOkBtn = (Button) findViewById(R.id.btnPassOK);
		passOkBtn.setOnClickListener(clickListener());
		lblPass = (TextView) findViewById(R.id.lblPass);
		lblPass.setText(getString(R.string.INSTALLMENT_ACCOUNT_NUMBER));
		insAccNo = (EditText) findViewById(R.id.cardPassword);
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				checkPass(v);

			}
		};
	}

	public void checkPass(View v) {

		// Only emptiness is checked; any non-empty text, spaces included, is accepted.
		if (insAccNo.getText().toString().length() <= 0)

		{
			Toast.makeText(getBaseContext(), getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE), Toast.LENGTH_LONG).show();
		} else {
			// Parameters is cleared first so values from an earlier request are not sent along.
			// The account number is then added before "2", and Type is set to 12 before
			// ConfirmSendActivity opens.
			getRequestInfo().Parameters = "";
			getRequestInfo().AddParameter(insAccNo.getText().toString());
			getRequestInfo().AddParameter("2");
			getRequestInfo().Type=12;
			navigateTo(ConfirmSendActivity.class);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuItem mnuSetting = menu.add(1, 1, 1, R.string.TITLE_SETTING);
		mnuSetting.setIcon(R.drawable.settings);
		MenuItem mnuHomePage = menu.add(1, 2, 0, R.string.TITLE_HOME);
		mnuHomePage.setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Unlike HelpList, this screen does not finish before starting the new one, so back
			// returns to it.
			Intent StartActSettingPage = new Intent(this, ConfigurationsList.class);
			startActivity(StartActSettingPage);
			break;

		case 2:
			Intent StartActBackHome = new Intent(this, CommandList.class);
			startActivity(StartActBackHome);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
