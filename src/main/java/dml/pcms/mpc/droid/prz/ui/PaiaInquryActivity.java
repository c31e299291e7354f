/*
 * Collects a code typed into a single field and forwards it for confirmation. The constructor
 * hands the layout to BaseActivity, onCreate wires the button and the field, and a click stores
 * the request parameters on the request info before opening ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class PaiaInquryActivity extends BaseActivity {

	private EditText txtPaiaCode;
	private Button passOkBtn;

	public PaiaInquryActivity() {

		super(R.layout.paiainquiryactivity);
	}

	@Override
	protected void onCreate(Bundle SavedInstanceState) {
		super.onCreate(SavedInstanceState);

		passOkBtn = (Button) findViewById(R.id.btnPaiaInquiry);
		passOkBtn.setOnClickListener(clickListener());

		txtPaiaCode = (EditText) findViewById(R.id.paiaCode);

	}

	private android.view.View.OnClickListener clickListener() {

		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Built at click time so the parameters hold the field's current text.
				getRequestInfo().Parameters = getRequestParameters();
				navigateTo(ConfirmSendActivity.class);
			}
		};

	}

	/**
	 * Formats the code as a "#"-terminated parameter string, e.g. "12345" becomes "12345#"; an
	 * empty field gives "#".
	 */
	private String getRequestParameters() {
		String result = "";
		result = result + txtPaiaCode.getText().toString() + "#";
		return result;
	}

	/**
	 * Settings and home items whose ids onOptionsItemSelected dispatches on.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuItem settingItem = menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST,
				R.string.TITLE_SETTING);
		settingItem.setIcon(R.drawable.settings);

		MenuItem homeItem = menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE,
				R.string.TITLE_HOME);
		homeItem.setIcon(R.drawable.arm);

		return true;
	}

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
