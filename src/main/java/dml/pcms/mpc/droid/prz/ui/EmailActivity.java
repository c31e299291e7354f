/*
 * Adds or edits one saved email entry, a title plus an address, stored through an ORMLite Dao.
 * When started with a non-empty "emailaddress" extra, it loads the matching row and later updates
 * it in place; otherwise it creates a new row. Saving validates the fields, rejects a title or
 * address already used by another row, persists the entry and closes this screen. It then either
 * continues a send flow, putting the address into the shared request and opening PasswordActivity,
 * or returns to EmailList.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.ValidationException;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.EmailInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class EmailActivity extends BaseActivity {

	private DataBaseHelper helper;
	private Dao<EmailInfo, Integer> emailbc;
	private Button btnOk;
	private EditText txtEmailAddress;
	private TextView txtEmailTitle;
	/**
	 * Held as the string "true" or "false" rather than a boolean; onCreate maps any extra value
	 * other than "true" to "false".
	 */
	private String isSendMode;
	/**
	 * Null means create mode; non-null is the row being edited, which the save handler updates
	 * instead of creating a new one.
	 */
	private EmailInfo emailinfo = null;

	// Constructor
	public EmailActivity() {
		super(R.layout.emailactivity);

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.emailactivity);

		String fontPath = "titr.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		try {
			helper = new DataBaseHelper(this);
			emailbc = helper.getEmailInfoDao();

			// A missing "issendmode" extra counts as "false", so callers such as EmailList's edit
			// path need not pass it.
			if (getIntent().getExtras().get("issendmode") != null) {
				isSendMode = (String) getIntent().getExtras().get("issendmode");
				isSendMode = isSendMode.equals("true") ? "true" : "false";
			} else
				isSendMode = "false";

		} catch (SQLException e) {
			e.printStackTrace();
		}

		txtEmailTitle = (EditText) findViewById(R.id.txtEmailTitle);
		txtEmailAddress = (EditText) findViewById(R.id.txtEmailAddress);

		btnOk = (Button) findViewById(R.id.btnOK);
		btnOk.setOnClickListener(clickListener());

		String emailAddress = (String) getIntent().getExtras().get(
				"emailaddress");

		// A null or blank "emailaddress" leaves emailinfo null, which puts the screen in create
		// mode.
		if (emailAddress != null) {
			if (emailAddress.trim().length() != 0) {
				try {
					// Takes the first stored row whose emailAddress column equals the extra; that
					// row becomes the one edited on save.
					emailinfo = emailbc.query(
							emailbc.queryBuilder().where()
									.eq("emailAddress", emailAddress)
									.prepare()).get(0);
				} catch (SQLException e1) {

					e1.printStackTrace();
				}
				txtEmailTitle.setText(emailinfo.getEmailTitle());
				txtEmailAddress.setText(emailinfo.getEmailAddress());
			}
		}
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				try {

					String emailTitle = txtEmailTitle.getText().toString()
							.trim();
					String emailAddress = txtEmailAddress.getText().toString()
							.trim();

					// Format checks run first, so an empty or malformed entry never reaches the
					// database queries below.
					validateEmailFormat(emailTitle, emailAddress);

					boolean isTitleDoublicate = existEmailTitle(emailTitle);
					boolean isAddressDoublicate = existEmailAddress(emailAddress);

					// In create mode, any existing row with the same title or address blocks the
					// save, and the title check wins when both match.
					if (emailinfo == null) {

						if (isTitleDoublicate)
							throw new ValidationException(
									getString(R.string.MSG_TITLE_IS_DOUBLICATE));
						else if (isAddressDoublicate)
							throw new ValidationException(
									getString(R.string.MSG_EMAIL_SAVED));
						else {
							EmailInfo email = new EmailInfo(emailTitle, emailAddress);
							emailbc.create(email);
							emailinfo = email;
						}
					} else {
						// In edit mode, a duplicate only counts when that field changed, so
						// re-saving an unchanged entry does not clash with its own row. For
						// example, editing "Work"/"a@b" to "Work"/"c@d" checks only the address.
						if (!emailinfo.getEmailTitle().equals(emailTitle)) {
							if (isTitleDoublicate)
								throw new ValidationException(
										getString(R.string.MSG_TITLE_IS_DOUBLICATE));
						}
						if (!emailinfo.getEmailAddress().equals(emailAddress)) {

							if (isAddressDoublicate)
								throw new ValidationException(
										getString(R.string.MSG_EMAIL_SAVED));
						}

						emailinfo.setEmailTitle(emailTitle);
						emailinfo.setEmailAddress(emailAddress);
						emailbc.update(emailinfo);
					}

					showMessage(getString(R.string.MSG_EMAIL_CHANGE));
					// finish() closes this screen before the next one is opened, so going back
					// later does not return here.
					finish();

					if (isSendMode.equals("true")) {
						// Builds the send request as address, '#', then CardAccountType, the same
						// shape EmailList builds for a saved entry.
						getRequestInfo().Parameters = emailAddress
								+ "#"
								+ getRequestInfo().CardAccountType;
						navigateTo(PasswordActivity.class);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("issendmode", "false");
						navigateTo(EmailList.class, bundle);
					}

				} catch (ValidationException ve) {
					// Validation failures show their message in a toast and leave the screen open;
					// any other exception is only printed.
					showMessage(ve.getMessage());
					ve.printStackTrace();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		};
	}

	private void showMessage(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Checks run in order: title, then address, then the '@'. Any address containing '@' passes,
	 * so "a@" is accepted while "ab" fails with MSG_EMAIL_INVALID.
	 */
	private void validateEmailFormat(String emailTitle, String emailAddress)
			throws ValidationException {
		if (emailTitle.length() == 0)
			throw new ValidationException(
					getString(R.string.MSG_EMAIL_TITLE_EMPTY));
		else if (emailAddress.length() == 0)
			throw new ValidationException(
					getString(R.string.MSG_EMAIL_ADDRESS_EMPTY));
		else if (emailAddress.indexOf("@") == -1)
			throw new ValidationException(getString(R.string.MSG_EMAIL_INVALID));
	}

	/**
	 * Returns true when at least one stored row has exactly this address, including the row
	 * currently being edited.
	 */
	private boolean existEmailAddress(String emailAddress) {
		boolean flag = false;
		List<EmailInfo> emailsList = null;
		try {
			emailsList = emailbc.query(emailbc.queryBuilder().where()
					.eq("emailAddress", emailAddress).prepare());

		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (emailsList.size() > 0)
			flag = true;
		else
			flag = false;

		return flag;
	}

	/**
	 * Same check on the title column; any exception is logged and reported as false, meaning not a
	 * duplicate.
	 */
	private boolean existEmailTitle(String emailTitle) {
		boolean flag = false;
		try {
			List<EmailInfo> emailsList = emailbc.query(emailbc.queryBuilder()
					.where().eq("emailTitle", emailTitle).prepare());

			if (emailsList.size() != 0)
				flag = true;
			else
				flag = false;
		} catch (Exception e) {
			Log.v("EmailActivityError", e.getMessage());
		}

		return flag;
	}

	/** Creates Settings menu button when pressed. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/* Add the different menus */
		menu.add(1, Menu.FIRST, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		// Order 0 places Home before Settings in the menu even though Home has the higher id.
		menu.add(1, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);

		return true;
	}

	/** Called when a menu button is pressed. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the two items handled here; any other item is passed to the base class.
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
