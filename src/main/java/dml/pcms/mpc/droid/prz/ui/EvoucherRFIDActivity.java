/*
 * Collects input for a toll payment by RFID serial: a service, an amount and a 13-character
 * serial. The user chooses the service and either picks an amount from a spinner or types one when
 * the chosen spinner entry isn't numeric. onItemSelected shows or hides the amount widgets for the
 * current selection. The OK handler validates the input, then setRequestParameters writes the
 * command and a '#'-separated parameter string into the shared request before going to
 * PasswordActivity. The balance service sends command 125 with only the serial; the e-voucher
 * service sends 124 with the amount and the serial.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class EvoucherRFIDActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private EditText txtRFIDSerial;
	private Spinner chargeServiceList;
	private Spinner chargeAmountList;
	private TextView txtAmount;
	/**
	 * Custom amount field, visible only while the amount spinner holds a non-numeric entry.
	 */
	private EditText txtOtherAmount;
	private TextView lblOtherAmount;

	public EvoucherRFIDActivity() {
		// BaseActivity receives the layout to inflate.
		super(R.layout.evoucherrfidactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		txtRFIDSerial = (EditText) findViewById(R.id.txtRFIDSerial);
		chargeAmountList = (Spinner) findViewById(R.id.amountsList);
		chargeServiceList = (Spinner) findViewById(R.id.chargeServiceList);
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		lblOtherAmount = (TextView) findViewById(R.id.lblRFIDOtherAmount);
		txtOtherAmount = (EditText) findViewById(R.id.txtRFIDOtherAmount);

		// Service names come from a resource array and are compared against string resources to
		// pick the command.
		ArrayAdapter<CharSequence> ServiceList = ArrayAdapter.createFromResource(this, R.array.paytoll_service_list,
				android.R.layout.simple_spinner_item);
		ServiceList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chargeServiceList.setAdapter(ServiceList);

		updateVoucherAmount();

		Button okBtn = (Button) findViewById(R.id.btnOK);
		okBtn.setOnClickListener(onClickListener());

		// Both spinners share one listener, so changing either one refreshes which amount widgets
		// are shown.
		chargeServiceList.setOnItemSelectedListener(this);
		chargeAmountList.setOnItemSelectedListener(this);
	}

	private View.OnClickListener onClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Amount stays 0 for the balance service, which sends no amount.
				Integer amount = 0;
				String service = (String) chargeServiceList.getSelectedItem();
				if (!service.equals(getString(R.string.TITLE_PAY_TOLL_SERVICE_BALANCE))) {
					if (txtOtherAmount.getVisibility() == View.VISIBLE) {
						String sAmount = txtOtherAmount.getText().toString();
						// Empty input becomes "0", which then fails the minimum check below.
						if (sAmount.equals(""))
							sAmount = "0";
						// Non-digit or over-large input is refused like a missing amount.
						try {
							amount = Integer.valueOf(sAmount);
						} catch (NumberFormatException e) {
							Toast.makeText(EvoucherRFIDActivity.this, getString(R.string.MSG_AMOUNT_LENTGH_INVALIDE),
									Toast.LENGTH_SHORT).show();
							return;
						}
						// A custom amount must be at least 30000 and a multiple of 10000: 45000
						// fails the second test, 50000 passes both.
						if (amount < 30000) {
							Toast.makeText(EvoucherRFIDActivity.this, getString(R.string.RFID_Error_OtherAmount30000),
									Toast.LENGTH_SHORT).show();
							return;

						}
						// When the custom field is hidden, the spinner value is parsed directly;
						// onItemSelected hides the field only when that entry parses as an
						// integer.
						if (amount % 10000 != 0) {
							Toast.makeText(EvoucherRFIDActivity.this, getString(R.string.RFID_Error_OtherAmount10000),
									Toast.LENGTH_SHORT).show();
							return;
						}

					} else
						amount = Integer.valueOf(chargeAmountList.getSelectedItem().toString());
				}
				String serial = txtRFIDSerial.getText().toString();
				// Only the length is checked, exactly 13 characters; on failure focus returns to
				// the serial field.
				if (serial.length() != 13) {
					Toast.makeText(EvoucherRFIDActivity.this, getString(R.string.RFID_Error_13digits),
							Toast.LENGTH_SHORT).show();
					txtRFIDSerial.requestFocus();
				} else {
					setRequestParameters(String.valueOf(amount));
					navigateTo(PasswordActivity.class);
				}
			}
		};
	}

	private void updateVoucherAmount() {
		// Fills the amount spinner from its own resource array.
		ArrayAdapter<CharSequence> voucherAmount = ArrayAdapter.createFromResource(this, R.array.voucher_amounts_rfid,
				android.R.layout.simple_spinner_item);
		voucherAmount.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chargeAmountList.setAdapter(voucherAmount);
	}

	private void setRequestParameters(String amount) {
		String service = (String) chargeServiceList.getSelectedItem();
		String parameters = "";
		String serial = txtRFIDSerial.getText().toString();

		// A service matching neither title leaves Command as the shared request already held it.
		if (service.equals(getString(R.string.TITLE_PAY_TOLL_SERVICE_BALANCE)))
			getRequestInfo().Command = 125;
		else if (service.equals(getString(R.string.TITLE_PAY_TOLL_SERVICE_EVOUCHER)))
			getRequestInfo().Command = 124;

		// Example: command 124, amount 50000 and serial S give "50000#S#"; command 125 gives "S#".
		if (getRequestInfo().Command == 124)
			parameters = parameters + amount + "#";
		parameters = parameters + serial + "#";
		getRequestInfo().Parameters = parameters;
		getRequestInfo().Informations = "";
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Re-reads the service spinner whichever spinner fired, so the visibility always reflects
		// both selections.
		String service = (String) chargeServiceList.getSelectedItem();
		if (service.equals(getString(R.string.TITLE_PAY_TOLL_SERVICE_BALANCE))) {
			txtAmount.setVisibility(View.INVISIBLE);
			chargeAmountList.setVisibility(View.INVISIBLE);
			lblOtherAmount.setVisibility(View.INVISIBLE);
			txtOtherAmount.setVisibility(View.INVISIBLE);
		} else {
			txtAmount.setVisibility(View.VISIBLE);
			chargeAmountList.setVisibility(View.VISIBLE);
			try {
				// Parsing the selected amount decides visibility: a number hides the custom
				// fields, a parse failure shows them.
				Integer nTemp = Integer.valueOf(chargeAmountList.getSelectedItem().toString());
				lblOtherAmount.setVisibility(View.INVISIBLE);
				txtOtherAmount.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				lblOtherAmount.setVisibility(View.VISIBLE);
				txtOtherAmount.setVisibility(View.VISIBLE);
			}
		}
	}

	// Validates the serial's last digit as a check digit over the preceding digits.
	private boolean checkDigit() {
		String sTempValue = txtRFIDSerial.getText().toString();
		// Drops the last character and pads the front with three zeros before summing.
		sTempValue = "000" + sTempValue.substring(0, sTempValue.length() - 1);
		int nTemp = 0;
		for (int i = 0; i < sTempValue.length(); i++) {
			// At each odd 1-based position the digit is doubled and its digits added (7 gives 14,
			// adding 1+4), then the next digit is added unchanged.
			if ((i + 1) % 2 != 0) {
				String sTempoint = String.valueOf(sTempValue.charAt(i));
				sTempoint = String.valueOf(Integer.valueOf(sTempoint) * 2);
				for (int j = 0; j < sTempoint.length(); j++)
					nTemp += Integer.valueOf(String.valueOf(sTempoint.charAt(j)));
				if (i + 1 < sTempValue.length())
					nTemp += Integer.valueOf(String.valueOf(sTempValue.charAt(i + 1)));
			}
		}

		int module = nTemp / 10;
		// The check value is the distance to the next multiple of ten: a sum of 23 gives 30-23=7,
		// and a sum of 30 gives 10, which becomes 0.
		nTemp = (module + 1) * 10 - nTemp;
		if (nTemp / 10 != 0)
			nTemp = 0;
		sTempValue = txtRFIDSerial.getText().toString();
		// The check value is compared against the last character of the full serial.
		if (nTemp == Integer.valueOf(String.valueOf(sTempValue.charAt(sTempValue.length() - 1))))
			return true;
		else
			return false;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		// Order 0 puts Home before Settings.
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed = true;
		// Ids 1 and 2 match onCreateOptionsMenu; others go to the base class.
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case 2:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			processed = super.onOptionsItemSelected(item);
		}

		return processed;

	}

}
