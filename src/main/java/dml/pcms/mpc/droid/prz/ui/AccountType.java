/*
 * Collects an account type, and for the AGRI bank an account number, then writes both into the
 * request info and opens ConfirmSendActivity. onCreate fills the spinner from the accounttype_list
 * array. A click on OK runs setAccountRequestInfo, then setRequestParameters, then navigates.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class AccountType extends BaseActivity implements View.OnClickListener {

	private Button btnOk;
	private EditText txtAccountNumber;
	private Spinner accountTypeList;
	private TextView lblAccNo;
	public AccountType() {
		super(R.layout.accounttypeactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		lblAccNo = (TextView) findViewById(R.id.lblAccNo);
		txtAccountNumber = (EditText) findViewById(R.id.txtAccNo);
		accountTypeList = (Spinner) findViewById(R.id.accountTypeList);
		
		// INVISIBLE keeps the fields' space in the layout; the hidden number field is still read
		// when OK is pressed.
		if(MpcInfo.getBankName() != Enumeration.eBankName.AGRI){
			lblAccNo.setVisibility(View.INVISIBLE);
			txtAccountNumber.setVisibility(View.INVISIBLE);
		}
		
		ArrayAdapter<CharSequence> accountTypeAdapter = ArrayAdapter
				.createFromResource(this, R.array.accounttype_list,
						android.R.layout.simple_spinner_item);
		accountTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountTypeList.setAdapter(accountTypeAdapter);

	    btnOk = (Button) findViewById(R.id.btnAccountTypeOK);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		
		setAccountRequestInfo();
		setRequestParameters();
		navigateTo(ConfirmSendActivity.class);
	}

	/**
	 * Encodes the spinner choice followed by "#": credit account gives "0#", installment account
	 * gives "2#", and any other entry gives just "#". Matching is by the localized strings, so the
	 * array entries must equal these string resources.
	 */
	private void setRequestParameters() {

		String strAccountType = "";

		String selectedType = (String) accountTypeList.getSelectedItem();
		if (selectedType.equals(getString(R.string.Creditaccount)))
			strAccountType += "0";
		else if (selectedType.equals(getString(R.string.Installmentaccount)))
			strAccountType += "2";

		strAccountType += "#";
		getRequestInfo().Parameters = strAccountType;
	}

	private void setAccountRequestInfo() {
		CommandRequestInfo requestInfo = getRequestInfo();
		// Stores the raw text of the number field, possibly empty, with no checks on its content.
		requestInfo.AccountNumber = txtAccountNumber.getText().toString();
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(Menu.FIRST, 1, 1, R.string.TITLE_SETTING).setIcon(
				R.drawable.settings);
		menu.add(Menu.FIRST, 2, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Unlike AccountList, this screen is not finished after starting the next one, so back
		// returns here.
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case 2:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
