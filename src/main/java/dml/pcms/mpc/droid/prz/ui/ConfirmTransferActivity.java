/*
 * Shows a transfer confirmation screen that displays the "info" extra and, on OK, turns the shared
 * request into command 102 with a fresh parameter string. It then moves to the next step according
 * to the bank from MpcInfo. The request object returned by getRequestInfo is shared across
 * screens: its parameters 0 and 1 are read here as the destination number and amount, so an
 * earlier screen must have filled them. The back key, the Return button and the Cancel menu item
 * all lead to CommandList.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ConfirmTransferActivity extends BaseActivity {

	private Button btnOK, btnRETURN;
	private TextView ownername, lblOwner;
	private EditText txtAmount;
	private String owner = "";

	public ConfirmTransferActivity() {
		super(R.layout.confrimtransfer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		/* Call onCreate methode of the Paren */
		super.onCreate(savedInstanceState);

		String fontPath = "titr.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		// The owner text shown on screen is taken from the "info" extra exactly as passed, with no
		// formatting.
		Bundle bundle = getIntent().getExtras();
		String info = (String) bundle.get("info");

		ownername = (TextView) findViewById(R.id.cardOwnerName);
		btnRETURN = (Button) findViewById(R.id.btnRETURN);
		btnOK = (Button) findViewById(R.id.btnOK);

		btnOK.setOnClickListener(okClickListener());
		btnRETURN.setOnClickListener(returnClickListener());
		ownername.setText(info);

		getRequestInfo();
	}

	@Override
	public boolean onKeyDown(int keyCOde, KeyEvent e) {
		// Returning true for the back key tells Android the key was consumed, so the default back
		// handling does not run and CommandList opens instead.
		boolean handled = false;

		switch (keyCOde) {

		case KeyEvent.KEYCODE_BACK:
			handled = true;
			navigateTo(CommandList.class);
			break;

		default:
			handled = super.onKeyDown(keyCOde, e);
			break;
		}

		return handled;
	}

	private View.OnClickListener okClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				getRequestInfo().Command = 102;
				// getRequestParameters runs before Parameters is assigned, so it still reads the
				// request's earlier parameters 0 and 1.
				getRequestInfo().Parameters = getRequestParameters();

				// AGRI
				if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
					navigateTo(PasswordActivity.class);
				// MASKAN // EN
				else if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
						|| MpcInfo.getBankName() == Enumeration.eBankName.EN)
					navigateTo(ConfirmSendActivity.class);
			}
		};
	}

	/**
	 * Joins three fields, each followed by '#': the destination number after Helper.replace of " "
	 * with "", the amount after Helper.removeChar of ',', and destinationType. The result always
	 * has the form A#B#C# with a trailing '#'.
	 */
	private String getRequestParameters() {

		String params = "";

		// Dest. Number
		String destNum = getRequestInfo().getPatameter(0);
		destNum = Helper.replace(destNum, " ", "");
		params += destNum + "#";

		// Amount
		String amount = getRequestInfo().getPatameter(1);
		amount = Helper.removeChar(amount, ',');
		params += amount + "#";

		// Dest Card Type
		params += getRequestInfo().destinationType + "#";

		return params;
	}

	private View.OnClickListener returnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigateTo(CommandList.class);
			}
		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 0 and 1 given here are the values onOptionsItemSelected switches on.
		menu.add(0, 0, 1, "OK");
		menu.add(0, 1, 2, "Cancel");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unlike the OK button, the OK menu item sets only Command and goes to PasswordActivity
		// for every bank, without rebuilding Parameters.
		Class destinationClass = null;
		switch (item.getItemId()) {
		case 0:
			getRequestInfo().Command = 102;
			destinationClass = PasswordActivity.class;
			break;

		case 1:
			destinationClass = CommandList.class;
			break;
		}

		navigateTo(destinationClass);
		return false;
	}
}
