/*
 * Asks for a report type (transaction or daily) and a count, then sets command code 89 on the
 * request object from getRequestInfo and appends "type#count#" to its parameters. After that it
 * opens PasswordActivity with an "issendmode" flag and closes itself. The two radio buttons are
 * kept mutually exclusive by listeners in code, with the transaction option checked at start.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.ValidationException;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class SendTransactionToFax extends BaseActivity implements
		View.OnClickListener {
	private RadioButton tran;
	private RadioButton daily;
	private EditText txtCount;
	private Button btnOk;
	private Dao<UserInfo, Integer> smsTypeSendDao;
	private boolean LoadAfterFirstLogin = false;

	private DataBaseHelper helper = null;

	public SendTransactionToFax() {
		super(R.layout.sendtransactiontofax);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		tran = (RadioButton) findViewById(R.id.chkTRAN);
		daily = (RadioButton) findViewById(R.id.chkDAILY);

		// set default selected
		tran.setChecked(true);

		// Each listener unchecks the other button when its own becomes checked, so checking daily
		// unchecks tran and checking tran unchecks daily.
		tran.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton v, boolean checked) {
				if (tran.isChecked()) {
					daily.setChecked(false);
				}
			}
		});

		daily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton v, boolean checked) {
				if (daily.isChecked()) {
					tran.setChecked(false);
				}
			}
		});

		txtCount = (EditText) findViewById(R.id.EditText01);
		btnOk = (Button) findViewById(R.id.btnSaveSMSSendType);
		// The count starts empty, so onClick rejects the form until something is typed.
		txtCount.setText("");
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only emptiness is checked, so any non-empty text, such as "0", is accepted as the count.
		if (txtCount.getText().toString().length() == 0) {
			try {
				// The exception is thrown and caught right away so its message can be shown as the
				// toast.
				throw new ValidationException(getString(R.string.MSG_TITLE_EMPTY));
			} catch (ValidationException e) {
				Toast.makeText(getBaseContext(), e.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			// "0" is used for transaction and also when neither button is checked, and "1" is used
			// for daily.
			String type = "0";
			if (tran.isChecked()) {
				type = "0";
			} else if (daily.isChecked()) {
				type = "1";
			}
			String parameters = "";
			String count = txtCount.getText().toString();

			getRequestInfo().Command = 89;
			parameters += type + "#";
			parameters += count + "#";

			// The new text is appended to any parameters already on the request, not assigned:
			// starting from an empty string, daily with count 5 gives "1#5#".
			getRequestInfo().Parameters += parameters;

			Intent secondActivity = new Intent(v.getContext(), FaxList.class);
			Bundle params = new Bundle();
			params.putString("issendmode", "true");
			// PasswordActivity receives the bundle with "issendmode" set to "true", and finish
			// removes this form from the back stack.
			navigateTo(PasswordActivity.class, params);
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		// Home gets id Menu.FIRST + 1 and order 0, so it appears before Settings.
		menu.add(1, Menu.FIRST + 1, Menu.FIRST - 1,
				R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
