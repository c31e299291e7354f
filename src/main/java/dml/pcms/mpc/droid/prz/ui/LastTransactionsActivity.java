/*
 * Asks how many recent transactions to fetch and stores that count in the shared request info
 * before opening the password screen. The count comes from a spinner filled from the
 * transaction_count array. The options menu opens the settings list or the command list.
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
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class LastTransactionsActivity extends BaseActivity {

	private Spinner transactionCount;

	public LastTransactionsActivity() {
		super(R.layout.lasttransaction);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// change banner font
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20F);
		bannerTv.setTextColor(Color.rgb(0x55, 0x07, 0x52));

		// The spinner with id vendorsList is the one that holds the transaction count choices.
		transactionCount = (Spinner) findViewById(R.id.vendorsList);

		ArrayAdapter<CharSequence> countList = ArrayAdapter
				.createFromResource(this, R.array.transaction_count,
						android.R.layout.simple_spinner_item);
		countList
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The simple_spinner_item layout is used for the closed spinner and the dropdown layout
		// for the open list.
		transactionCount.setAdapter(countList);

		Button okBtn = (Button) findViewById(R.id.btnOK);
		okBtn.setOnClickListener(onClickListener());
	}

	private View.OnClickListener onClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Writing the parameters first ensures the password screen sees the selected
				// count.
				setRequestParameters();
				navigateTo(PasswordActivity.class);
			}
		};
	}

	private void setRequestParameters() {
		String parameters = "";

		// This overwrites any earlier Parameters. For example, choosing "5" stores "5#". The
		// trailing "#" is always appended.
		parameters += (String) transactionCount.getSelectedItem();
		parameters += "#";
		getRequestInfo().Parameters = parameters;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids added here are the same ones switched on in onOptionsItemSelected.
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
			// Menu items not added by this screen go to the base class.
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
