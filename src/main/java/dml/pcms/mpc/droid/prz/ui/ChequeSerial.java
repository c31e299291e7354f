/*
 * Collects the cheque identity for the cheque commands chosen in ChequeServicesList and appends it
 * to the shared request before the password screen. Which fields show depends on the bank and on
 * Command. For AGRI the series input is hidden and the serial label is retitled. For Command 96 an
 * amount field is shown and required. The OK handler checks the visible fields, then adds the
 * serial, the series and, only for 96, the amount.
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
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChequeSerial extends BaseActivity {

	EditText txtChequeSeries;
	EditText txtChequeSerial;
	EditText txtChequeAmount;
	TextView lblChequeSeries;
	TextView lblchequeserial;
	TextView lblchequeamount;
	Button btnOk;

	public ChequeSerial() {
		super(R.layout.chequeserial);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		txtChequeSeries = (EditText) findViewById(R.id.txtChequeSeries);
		lblChequeSeries = (TextView) findViewById(R.id.lblChequeSeries);
		lblchequeserial = (TextView) findViewById(R.id.lblchequeserial);
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			lblchequeserial.setText(getString(R.string.TITLE_CHEQUE_SERIAL_PAGE));
		txtChequeSerial = (EditText) findViewById(R.id.txtChequeSerial);
		txtChequeAmount = (EditText) findViewById(R.id.txtChequeAmount);
		lblchequeamount = (TextView) findViewById(R.id.lblchequeamount);
		// Hiding the series input also drops it from the check, since the OK handler tests the
		// series only while it is visible. An empty series is still added as a parameter.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
			txtChequeSeries.setVisibility(View.INVISIBLE);
			lblChequeSeries.setVisibility(View.INVISIBLE);
		}
		// Command 96 is set by ChequeServicesList for amount confirmation. Here it makes the
		// amount field visible; otherwise the field keeps the visibility from the layout.
		if (getRequestInfo().Command == 96) {
			txtChequeAmount.setVisibility(View.VISIBLE);
			lblchequeamount.setVisibility(View.VISIBLE);
		}
		btnOk = (Button) findViewById(R.id.btnChequeOk);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String chequeSerial = txtChequeSerial.getText().toString()
						.trim();
				String chequeSeries = txtChequeSeries.getText().toString()
						.trim();
				boolean isAvailable = false;
				if (getRequestInfo().Command == 96)
					isAvailable = true;
				String chequeAmount = txtChequeAmount.getText().toString()
						.trim();
				// Empty text leaves the amount at 0, which fails the check when an amount is
				// required. Other text is parsed with Long.valueOf, so leading zeros drop: "0050"
				// is later added as "50".
				long ichequeAmount = 0;
				if (!chequeAmount.equals(""))
					ichequeAmount = Long.valueOf(chequeAmount);
				// Blocks the request when the serial is empty, when a visible series is empty, or
				// when an amount is required and is 0.
				if (chequeSerial.equals("")
						|| (txtChequeSeries.getVisibility()==View.VISIBLE&& chequeSeries.equals("") ) 
						|| (isAvailable && ichequeAmount==0))
					Toast.makeText(getBaseContext(),
							R.string.MSG_COMPLETE_ALL_INFO, Toast.LENGTH_SHORT)
							.show();
				else {
					// The serial always comes before the series, and the amount, when present, is
					// the third parameter.
					getRequestInfo().AddParameter(chequeSerial);
					getRequestInfo().AddParameter(chequeSeries);
					if (isAvailable) {
						getRequestInfo().AddParameter(
								String.valueOf(ichequeAmount));
					}
					navigateTo(PasswordActivity.class);
				}
			}
		});
	}

	/**
	 * Same menu as the other screens: id 1 opens settings and id 2 opens the command list.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Setting Click
			startActivity(new Intent(this, ConfigurationsList.class));
			return true;
		case 2:
			// Home
			startActivity(new Intent(this, CommandList.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
