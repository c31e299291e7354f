/*
 * Collects a transfer's destination, amount and recipient details, validates them, packs them into
 * a '#'-separated string on the shared request info and then moves on to PasswordActivity. The
 * bank reported by MpcInfo picks the layout in the constructor and decides in onCreate which
 * fields are looked up, so the owner, bank and description fields and the first and last name
 * fields are never both set. Validation and parameter building repeat the same bank test so they
 * only touch the fields that were set. The request info's destinationType and card mode steer the
 * labels, the checks and the packed string.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class TransferSatnaActivity extends BaseActivity
{

	private Button		okBtn;

	private Navigate	nvg;
	// Maskan
	private EditText	txtOwnerName, txtBankName, txtDescription;
	// End
	private EditText	txtFirstName, txtLastName;

	private EditText	txtSrcCard, txtDstCard, txtAmount ;
	private TextView	lblSrc, lblDes, lblFirstName, lblLastName, lblDesIR ;

	public TransferSatnaActivity()
	{
		// The layout is chosen before onCreate runs, and the ids looked up there depend on the
		// same bank test, so the two must stay in step.
		super(
					(MpcInfo.getBankName() == eBankName.MASKAN) ? R.layout.transfersatnaactivityowner : R.layout.transfersatnaactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(0x55, 0x07, 0x52));
		bannerTv.setText(R.string.EN_BANK_LOGO_TRANSFER_SATNA_ACTIVITY_OWNER);

		okBtn = (Button) findViewById(R.id.btnOK);

		nvg = new Navigate();

		txtSrcCard = (EditText) findViewById(R.id.txtSrcCard);
		txtDstCard = (EditText) findViewById(R.id.txtDstCard);
		lblSrc = (TextView) findViewById(R.id.lblSrc);
		lblDes = (TextView) findViewById(R.id.lblDes);
		lblDesIR = (TextView) findViewById(R.id.lblIR);
		txtAmount = (EditText) findViewById(R.id.txtAmount);

		// Only one group of fields is assigned here and the other stays null, so every later use
		// of either group sits behind this same bank test.
		if (MpcInfo.getBankName() == eBankName.MASKAN)
		{
			txtOwnerName = (EditText) findViewById(R.id.txtOwnerName);
			txtBankName = (EditText) findViewById(R.id.txtBankName);
			txtDescription = (EditText) findViewById(R.id.txtDescription);
		}
		else
		{
			txtFirstName = (EditText) findViewById(R.id.txtFirstName);
			txtLastName = (EditText) findViewById(R.id.txtLastName);
			lblFirstName = (TextView) findViewById(R.id.lblFirstName);
			lblLastName = (TextView) findViewById(R.id.lblLastName);
		}

		// For EN, any destinationType other than "3" or "4" switches the destination field to
		// plain text input, and the name fields are made visible.
		if (MpcInfo.getBankName() == eBankName.EN)
		{
			if (!getRequestInfo().destinationType.equals("3") && !getRequestInfo().destinationType.equals("4"))
				txtDstCard.setInputType(InputType.TYPE_CLASS_TEXT);

			lblFirstName.setVisibility(View.VISIBLE);
			lblLastName.setVisibility(View.VISIBLE);
			txtFirstName.setVisibility(View.VISIBLE);
			txtLastName.setVisibility(View.VISIBLE);
		}
		// The IR label stays visible only for AGRI.
		if(MpcInfo.getBankName() != eBankName.AGRI)
			lblDesIR.setVisibility(View.INVISIBLE);

		// In account mode the source field shows the account number and the labels follow
		// destinationType; in card mode it shows the card number and the layout's labels stay as
		// they are.
		if (!getRequestInfo().isCardMode())
		{
			if (MpcInfo.getBankName() == eBankName.EN)
				lblSrc.setText(getString(R.string.TITLE_SEPORDE_SOURCE));
			else
				lblSrc.setText(getString(R.string.TITLE_ACCOUNT_SOURCE));

			// These branches test Constants._BANK_NAME, not MpcInfo; for example, type "3" with a
			// non-AGRI value changes the banner and adds " IR " to the destination label.
			if (getRequestInfo().destinationType.equals("3") && Constants._BANK_NAME.equals(eBankName.AGRI))
				lblDes.setText(getString(R.string.AGRI_DESTINATION_IBAN));
			else if (getRequestInfo().destinationType.equals("3") && !Constants._BANK_NAME.equals(eBankName.AGRI))
			{
				bannerTv.setText(R.string.EN_BANK_LOGO_TRANSFER_SATNA_ACTIVITY);
				lblDes.setText(getString(R.string.DESTINATION_WITHOUT_IBAN_EN) + " IR ");
			}
			else if (getRequestInfo().destinationType.equals("4") && Constants._BANK_NAME.equals(eBankName.AGRI))
				lblDes.setText(getString(R.string.AGRI_DESTINATION_IBAN));
			else if (getRequestInfo().destinationType.equals("4") && !Constants._BANK_NAME.equals(eBankName.AGRI))
			{
				bannerTv.setText(R.string.EN_BANK_LOGO_TRANSFER_PAIA_ACTIVITY);
				lblDes.setText(getString(R.string.DESTINATION_WITHOUT_IBAN_EN)+ " IR ");
			}
				
			else
				lblDes.setText(getString(R.string.TITLE_ACCOUNT_DESTINATION));

			txtSrcCard.setText(getRequestInfo().AccountNumber);
		}
		else
			txtSrcCard.setText(getRequestInfo().CardNumber);

		okBtn.setOnClickListener(clickListener());
	}

	// / <summary>
	// / Is transfer valid.
	// / </summary>
	private boolean isTransferValid() 
	{
		// Each check throws an Exception carrying a localized message, and the catch shows it as a
		// long Toast and returns false, so only the first failing check is reported: empty
		// destination, empty amount, then the length and name rules, then the prefix rule.
		boolean retVal = true;
		String stringDstCard = (MpcInfo.getBankName() == eBankName.AGRI) ? txtDstCard.getText().toString() :  txtDstCard.getText().toString();
		try 
		{
			if ((MpcInfo.getBankName() == eBankName.AGRI) ? txtDstCard.getText().length() == 0 : txtDstCard.getText().length() == 0) {
				if (getRequestInfo().isCardMode())
					throw new Exception(getString(R.string.MSG_DES_CARD_LENTGH_INVALIDE));
				else
					throw new Exception(getString(R.string.MSG_DES_ACCOUNT_LENTGH_INVALIDE));
			}
			else if (txtAmount.getText().length() == 0) {
				throw new Exception(getString(R.string.MSG_AMOUNT_LENTGH_INVALIDE));
			}
			// With destinationType "3" or "4", the destination must have at least 24 characters
			// before any name is checked. The first and last name exist only outside the MASKAN
			// layout, so only there are they required.
			if (getRequestInfo().destinationType.equals("3") ||  getRequestInfo().destinationType.equals("4")) {
				// For example, a 22-character destination with type "3" fails here, and the name
				// fields are never checked.
				if(stringDstCard.length() < 24)
					throw new Exception(getString(R.string.WRONG_SHEBACODE_LENGTH)); 
				else if (MpcInfo.getBankName() != eBankName.MASKAN && (txtFirstName.getText().length() == 0 || txtLastName.getText().length() == 0)) {
					throw new Exception(getString(R.string.MSG_TITLE_EMPTY));
				}
			}
			
			// Only for MASKAN or EN in card mode: the first eight characters of the source and the
			// destination are compared with a fixed prefix, and a value shorter than eight cannot
			// match it. For example, "6280237012345678" is cut to "62802370" and rejected.
			if ((MpcInfo.getBankName() == eBankName.MASKAN || MpcInfo.getBankName() == eBankName.EN) && getRequestInfo().isCardMode() == true)
			{
				String dstCard = (MpcInfo.getBankName() == eBankName.AGRI) ? txtDstCard.getText().toString() : txtDstCard.getText().toString();
				String srcCard = txtSrcCard.getText().toString();

				if (dstCard.length() >= 8)
					dstCard = dstCard.substring(0, 8);

				if (srcCard.length() >= 8)
					srcCard = srcCard.substring(0, 8);

				if (srcCard.equals("62802370") || dstCard.equals("62802370"))
					throw new Exception(getString(R.string.MSG_TRANSFER_PAYMENT_INVALID));
			}
		}
		catch (Exception e)
		{
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Get the Request Parameters.
	 * 
	 * @return Request Parameters
	 */
	private String getRequestParameters()
	{
		// Fields are appended as destination, amount, destinationType and then bank-specific
		// values, and each one ends with "#", including the last. For example, type "3" outside
		// MASKAN and AGRI gives "IR<dst>#<amount>#3#<first>#<last>#".
		String parameters = "";

		if (getRequestInfo().destinationType.equals("3") ||  getRequestInfo().destinationType.equals("4")) {
			// AGRI returns early with just the destination, amount and type, so no name fields are
			// appended.
			if (MpcInfo.getBankName() == eBankName.AGRI)
			{
				parameters += "IR" + txtDstCard.getText().toString() + "#";
				parameters += txtAmount.getText().toString() + "#";
				parameters += getRequestInfo().destinationType + "#";

				return parameters;
			}
			else
			{
				parameters += "IR" + txtDstCard.getText().toString() + "#";
			}

		}
		else
		{
			// Destination types other than "3" and "4" send the destination text without the "IR"
			// prefix.
			parameters += txtDstCard.getText().toString() + "#";
		}

		parameters += txtAmount.getText().toString() + "#";
		parameters += getRequestInfo().destinationType + "#";

		if (MpcInfo.getBankName() == eBankName.MASKAN)
		{
			parameters += txtOwnerName.getText().toString() + "#";
			parameters += txtBankName.getText().toString() + "#";
			parameters += txtDescription.getText().toString() + "#";
		}
		else
		{
			parameters += txtFirstName.getText().toString() + "#";
			parameters += txtLastName.getText().toString() + "#";
		}

		return parameters;
	}

	private OnClickListener clickListener()
	{
		return new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

				if (isTransferValid())
				{
					// The packed string is stored on the shared request info only after validation
					// passes; on failure nothing is stored and the user stays on this screen.
					getRequestInfo().Parameters = getRequestParameters();
					navigateTo(PasswordActivity.class);
				}

			}
		};
	}

	// ///////////// Menu /////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// These item ids must match the cases in onOptionsItemSelected: FIRST opens settings and
		// FIRST + 1 opens the command list.
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	/**
	 * Event Of Item Selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		switch (item.getItemId())
		{
			case Menu.FIRST:
				intent = new Intent(this, ConfigurationsList.class);
				startActivity(intent);
				break;
			case Menu.FIRST + 1:
				intent = new Intent(this, CommandList.class);
				startActivity(intent);
				break;
			default:
				// Ids that are not handled here go to the base class, whose result is returned.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
