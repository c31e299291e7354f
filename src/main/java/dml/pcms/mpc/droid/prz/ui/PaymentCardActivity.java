/*
 * Collects a new payment card or account number and appends it to the shared request before moving
 * to send confirmation. The request's payment-card mode decides between cards and accounts, which
 * selects the title, the empty-field message, what gets saved and the marker parameter. Once a
 * non-empty number passes the check, a non-cancelable dialog asks whether to store it. Yes saves a
 * row and appends the number plus "1" for a card or "2" for an account; No appends only the
 * number.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;

public class PaymentCardActivity extends BaseActivity {

	private EditText txtCardNumber;
	private TextView paymentCardTitle;
	private Button btnCardOK;
	/**
	 * Database helper created in onCreate and used by both save methods.
	 */
	private DataBaseHelper helper;

	public PaymentCardActivity() {
		super(R.layout.paymentcardactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		String fontPath = "titr.ttf";  
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf,Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
		
		setContentView(R.layout.paymentcardactivity);
		helper = new DataBaseHelper(this);

		paymentCardTitle = (TextView) findViewById(R.id.paymentCardTitle);

		txtCardNumber = (EditText) findViewById(R.id.txtCardNumber);

		if (getRequestInfo().isPaymentCardMode())
			paymentCardTitle.setText(R.string.TITLE_NEW_CARD_PAYMENT);
		else
			paymentCardTitle.setText(R.string.TITLE_NEW_ACCOUNT_PAYMENT);

		btnCardOK = (Button) findViewById(R.id.btnCardOK);
		btnCardOK.setOnClickListener(clickListener());

	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String title;
				if (getRequestInfo().isPaymentCardMode())
				{
					title = getString(R.string.MSG_ALLOW_SAVING_PAYMENT_CARD);
				}else
				{
					title = getString(R.string.MSG_ALLOW_SAVING_PAYMENT_ACCOUNT);
				}
					
				
				// On an empty field nothing further happens; isValidCard has already shown the
				// toast.
				if (isValidCard()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
					// With setCancelable(false), back presses and outside taps cannot dismiss the
					// dialog, so one of the two buttons always decides the next step.
					builder.setMessage(title).setCancelable(
							false).setPositiveButton(getString(R.string.TITLE_YES),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// The save runs before the parameters are appended; an
									// SQLException there is only printed, and navigation still
									// proceeds.
									if (getRequestInfo().isPaymentCardMode())
										savePaymentCard();
									else
										savePaymentAccount();

									getRequestInfo().AddParameter(txtCardNumber.getText().toString());
									if (getRequestInfo().isPaymentCardMode())
										getRequestInfo().AddParameter("1");
									else
										getRequestInfo().AddParameter("2");
									navigateTo(ConfirmSendActivity.class);
								}
							}).setNegativeButton(getString(R.string.TITLE_NO), new DialogInterface.OnClickListener() {
						// Skips saving and the marker parameter; only the typed number is added to
						// the request.
						public void onClick(DialogInterface dialog, int id) {
							getRequestInfo().AddParameter(txtCardNumber.getText().toString());
							navigateTo(ConfirmSendActivity.class);
							dialog.cancel();
						}
					}).show();
				}
			}
		};
	}

	/**
	 * Stores the typed number as both title and card number, with empty cvv2 and expiry and card
	 * type 2. PaymentsCardsList lists cards whose type is 2, so a saved entry appears there.
	 */
	private void savePaymentCard() {
		try {
			CardInfo cardInfo = new CardInfo();
			cardInfo.setTitle(txtCardNumber.getText().toString());
			cardInfo.setCardNumber(txtCardNumber.getText().toString());
			cardInfo.setCvv2("");
			cardInfo.setExpireDate("");
			cardInfo.setCardType((byte) 2);
			cardInfo.setSaveFromCards(false);

			Dao<CardInfo, Integer> cardBc = helper.getCardInfoDao();
			cardBc.create(cardInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for accounts: the number doubles as the title, and account type 2 matches the
	 * filter PaymentsCardsList uses for accounts.
	 */
	private void savePaymentAccount() {
		try {
			AccountInfo accountInfo = new AccountInfo();

			accountInfo.setTitle(txtCardNumber.getText().toString());
			accountInfo.setAccountNumber(txtCardNumber.getText().toString());
			accountInfo.setAccountType((byte) 2);
			accountInfo.setSaveFromAccounts(false);

			Dao<AccountInfo, Integer> accountBc = helper.getAccountInfoDao();
			accountBc.create(accountInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only checks that the field is not empty; any length above zero passes. The thrown exception
	 * carries the mode-specific message to the toast, and the method then returns false.
	 */
	private boolean isValidCard() {
		try {
			String cardnumber = txtCardNumber.getText().toString();
			if (cardnumber.length() == 0) {
				if (getRequestInfo().isPaymentCardMode())
					throw new Exception(getString(R.string.MSG_CARD_NUMBER_EMPTY));
				else
					throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));
			}
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, android.view.Menu.FIRST, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, android.view.Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.view.Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case android.view.Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
