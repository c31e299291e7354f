/*
 * Builds an e-voucher charge request: the user picks an operator, the amount spinner is refilled
 * with that operator's amounts, and OK writes an operator code and amount into the shared request
 * before opening PasswordActivity. The operator list comes from a resource chosen by the bank in
 * MpcInfo. Amounts are loaded only through the vendor spinner's selection callback, which Android
 * also fires for the initially shown item once the listener is set.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class EvoucherActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener {

	private Spinner vendorsList, chargeAmountList;

	// Constructor
	public EvoucherActivity() {
		super(R.layout.evoucheractivity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String fontPath = "titr.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		vendorsList = (Spinner) findViewById(R.id.vendorsList);

		int resource;

		// AGRI uses operators_list; every other bank uses operators_list_maskan.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			resource = R.array.operators_list;
		else
			resource = R.array.operators_list_maskan;

		ArrayAdapter<CharSequence> operatorList = ArrayAdapter
				.createFromResource(this, resource,
						android.R.layout.simple_spinner_item);

		operatorList
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		vendorsList.setAdapter(operatorList);

		chargeAmountList = (Spinner) findViewById(R.id.amountsList);
		// The listener is attached after chargeAmountList is found, so the first selection
		// callback has a spinner to fill.
		vendorsList.setOnItemSelectedListener(this);

		Button okBtn = (Button) findViewById(R.id.btnOK);
		okBtn.setOnClickListener(onClickListener());
	}

	private View.OnClickListener onClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setRequestParameters();
				navigateTo(PasswordActivity.class);
			}
		};
	}

	/**
	 * Compares the shown operator text with string resources; any operator that is neither the
	 * Irancell title nor the MCI title gets the ritel amounts.
	 */
	private void updateVoucherAmount(String operator) {
		ArrayAdapter<CharSequence> voucherAmount;

		if (operator.equals(getString(R.string.TITLE_IRANCELL)))
			voucherAmount = ArrayAdapter.createFromResource(this,
					R.array.voucher_amounts_Irancell,
					android.R.layout.simple_spinner_item);
		else if (operator.equals(getString(R.string.TITLE_MCI)))
			voucherAmount = ArrayAdapter.createFromResource(this,
					R.array.voucher_amounts_mci,
					android.R.layout.simple_spinner_item);
		else
			voucherAmount = ArrayAdapter.createFromResource(this,
					R.array.voucher_amounts_ritel,
					android.R.layout.simple_spinner_item);

		voucherAmount
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chargeAmountList.setAdapter(voucherAmount);
	}

	private void setRequestParameters() {
		String params = "";
		String operatorSelected = (String) vendorsList.getSelectedItem();
		String chargeAmountSelected = (String) chargeAmountList
				.getSelectedItem();

		// Maps the operator title to a code of 1, 2 or 3. For MCI with amount "10000", the result
		// is "2#10000#". An operator matching none of the titles adds no code, so the string
		// starts with '#'.
		if (operatorSelected.equals(getString(R.string.TITLE_IRANCELL)))
			params += "1";
		else if (operatorSelected.equals(getString(R.string.TITLE_MCI)))
			params += "2";
		else if (operatorSelected.equals(getString(R.string.TITLE_RITEL)))
			params += "3";

		params += "#";
		params += chargeAmountSelected + "#";

		getRequestInfo().Parameters = params;
		// Informations keeps the operator's display text alongside the coded parameters.
		getRequestInfo().Informations = operatorSelected;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// The item at pos is the operator's display text, which updateVoucherAmount matches
		// against titles.
		updateVoucherAmount((String) parent.getItemAtPosition(pos));
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/** Creates Settings menu button when pressed. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/* Add the different menus */
		menu.add(1, Menu.FIRST, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		// Order 0 places Home before Settings in the menu.
		menu.add(1, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}

	/** Called when a menu button is pressed. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {

		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;

		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
