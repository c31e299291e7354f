/*
 * Asks for a card or account password, checks its length by bank and mode, and then either sends
 * the request at once or goes to a confirmation screen. onCreate styles the banner with a bundled
 * font and picks the banner and label text from the card mode and bank name. checkPass runs on the
 * button click: it rejects a bad length with a toast, stores the password on the request info, and
 * routes by command, bank, version and type.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class PasswordActivity extends BaseActivity {

	private TextView lblPass;
	private EditText txtCardPass;
	/**
	 * Used by checkPass to send the request directly on the routes that skip confirmation.
	 */
	private Navigate nvg = new Navigate();
	private Button passOkBtn;

	public PasswordActivity() {

		super(R.layout.passwordactivity);
	}

	@Override
	protected void onCreate(Bundle SavedInstanceState) {
		super.onCreate(SavedInstanceState);

		// The banner font is loaded from the app's assets each time the screen is created.
		final String customFont = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(),
				 customFont);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
		
		
		passOkBtn = (Button) findViewById(R.id.btnPassOK);
		passOkBtn.setOnClickListener(clickListener());

		lblPass = (TextView) findViewById(R.id.lblPass);
		// Account mode shows the Seporde title for the EN bank and the account title otherwise;
		// card mode always shows the card title.
		if (getRequestInfo().isCardMode() == false) {
			if (MpcInfo.getBankName() == Enumeration.eBankName.EN){
				bannerTv.setText(getString(R.string.TITLE_SEPORDE_PASSWORD));
				lblPass.setText(getString(R.string.TITLE_SEPORDE_PASSWORD));
			}else{
				bannerTv.setText(getString(R.string.TITLE_ACCOUNT_PASSWORD));
				lblPass.setText(getString(R.string.TITLE_ACCOUNT_PASSWORD));
			}

		} else {
			
			bannerTv.setText(getString(R.string.TITLE_CARD_PASSWORD));
			lblPass.setText(getString(R.string.TITLE_CARD_PASSWORD));
			
		}

		txtCardPass = (EditText) findViewById(R.id.cardPassword);

	}

	

	private android.view.View.OnClickListener clickListener() {

		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				checkPass(v);					
			}
		};

	}

	public void checkPass(View v) {

		// Checks run in order and the first failure stops: MASKAN or EN in card mode need 5 to 12
		// characters, MASKAN or EN in account mode at least 6, any other case at least 4. E.g. EN
		// in card mode with 4 digits fails the first check, while AGRI with 3 digits fails only
		// the last.
		if (((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)|| (MpcInfo.getBankName() == Enumeration.eBankName.EN))
				&& (getRequestInfo().isCardMode())
				&& (txtCardPass.getText().toString().length() < 5 || txtCardPass
						.getText().toString().length() > 12)) {

			Toast.makeText(getBaseContext(),
					getString(R.string.MSG_PASSWORD_BETWEEN_5_12),
					Toast.LENGTH_LONG).show();
			return;

		} else if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN)
				&& !getRequestInfo().isCardMode()
				&& txtCardPass.getText().toString().length() < 6) {
			Toast.makeText(getBaseContext(),
					getString(R.string.MSG_ACCOUNT_PASSWORD_LESSS_6),
					Toast.LENGTH_LONG).show();
			return;

		} else if (txtCardPass.getText().toString().length() < 4) {
			Toast.makeText(getBaseContext(),
					getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE),
					Toast.LENGTH_LONG).show();

			return;
		}

		
		// Stored only after every length check has passed.
		getRequestInfo().Password = txtCardPass.getText().toString();

		// && binds tighter than ||, so this means command 102 with destinationType neither "3" nor
		// "4", or command 103 on AGRI with major version 4 or more and type 8; these are sent
		// straight away and all other requests go through ConfirmSendActivity.
		if ((getRequestInfo().Command == 102) &&( !getRequestInfo().destinationType.equals("3"))&&( !getRequestInfo().destinationType.equals("4"))
			||
			(getRequestInfo().Command == 103)  && (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)&& (MpcInfo.getVersionMajor()>=4) && 
			(getRequestInfo().Type == 8))
			{

			nvg.sendCommandAndSwitch(this, getRequestInfo(),
					v.getContext());
		} else {
			navigateTo(ConfirmSendActivity.class);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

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

		// Menu.FIRST opens the configuration list, Menu.FIRST + 1 the command list, and any other
		// id goes to the base class.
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
