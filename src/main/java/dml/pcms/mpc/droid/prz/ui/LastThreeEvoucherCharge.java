/*
 * Lets the user choose a mobile operator for the last e-voucher charge query and then opens the
 * password screen. The spinner's selected label is turned into an operator code. Both the code and
 * the label are written into the shared request info, which is where the password screen can read
 * them. The options menu opens either the settings list or the command list.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class LastThreeEvoucherCharge extends BaseActivity {

	private Spinner vendorsList;

	/**
	 * Hands this screen's layout resource to BaseActivity, which owns the content view that the
	 * findViewById calls in onCreate rely on.
	 */
	public LastThreeEvoucherCharge() {
		super(R.layout.lastevouchertransactionactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// change banner font
		String fontPath = "titr.ttf";
		// The banner font is read from the "titr.ttf" asset on every create, so that file must
		// ship in the app's assets.
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20F);
		bannerTv.setTextColor(Color.rgb(0x55, 0x07, 0x52));

		vendorsList = (Spinner) findViewById(R.id.LastEvoucherVendorsList);
		ArrayAdapter<CharSequence> operatorList = ArrayAdapter.createFromResource(this,
				R.array.operators_list, android.R.layout.simple_spinner_item);
		operatorList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		vendorsList.setAdapter(operatorList);

		Button okBtn = (Button) findViewById(R.id.btnLastEvoucherOK);
		okBtn.setOnClickListener(onClickListener());
	}

	private View.OnClickListener onClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Parameters must be written before navigating, because the next screen works from
				// whatever the request info holds at that moment.
				setRequestParameters();
				navigateTo(PasswordActivity.class);
			}
		};
	}

	private void setRequestParameters() {
		String parameters = "";

		String operators = (String) vendorsList.getSelectedItem();
		// Matching is done against localized string resources, so the operators_list entries must
		// equal those strings exactly. Irancell gives "1", MCI "2" and Ritel "3". Any other label
		// leaves Parameters empty.
		if (operators.equals(getString(R.string.TITLE_IRANCELL)))
			parameters += "1";
		else if (operators.equals(getString(R.string.TITLE_MCI)))
			parameters += "2";
		else if (operators.equals(getString(R.string.TITLE_RITEL)))
			parameters += "3";

		getRequestInfo().Parameters = parameters;
		// Informations keeps the displayed operator name, not the numeric code.
		getRequestInfo().Informations = operators;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids Menu.FIRST (settings) and Menu.FIRST + 1 (home) must match the cases in
		// onOptionsItemSelected.
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE, R.string.TITLE_HOME)
				.setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case Menu.FIRST:
			Intent i = new Intent(this, ConfigurationsList.class);
			startActivity(i);
			break;
		case Menu.FIRST + 1:
			i = new Intent(this, CommandList.class);
			startActivity(i);
			break;

		default:
			// Ids this screen did not add are left to the base class to handle.
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
