/*
 * Collects a destination and an amount for a transfer, checks them and packs them into the shared
 * request info before moving to the next screen. onCreate fills the source field from the request
 * info, using the card number in card mode and the account number otherwise. In account mode it
 * also relabels the fields by bank and destination type. Pressing OK runs isTransferValid, stores
 * the getRequestParameters string in getRequestInfo().Parameters, and opens ConfirmSendActivity
 * for AGRI or PasswordActivity for any other bank.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class TransferMoneyActivity extends BaseActivity {

	private Button okBtn;
	private EditText txtSrcCard;
	private EditText txtDstCard;
	private EditText txtAmount;
	private Navigate nvg;
	private TextView lblSrc;
	private TextView lblDes;


	public TransferMoneyActivity(){
		// Hands the layout resource to BaseActivity; onCreate looks up views by id, so each id
		// used below must exist in that layout.
		super(R.layout.transfermoneyactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		String fontPath = "titr.ttf";
		 Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		    // Applying font
		    TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		    bannerTv.setTypeface(tf,Typeface.NORMAL);
		    bannerTv.setTextSize(20);
		    bannerTv.setTextColor(Color.rgb(85, 7, 82));
		    
		    
		 
		okBtn = (Button)findViewById(R.id.btnOK);
		nvg = new Navigate();
		
		txtSrcCard = (EditText)findViewById(R.id.txtSrcCard);
		txtDstCard = (EditText)findViewById(R.id.txtDstCard);
		
		// For EN the destination field is switched to the phone keyboard type, overriding whatever
		// input type the layout declares.
		if(MpcInfo.getBankName()==eBankName.EN)
			txtDstCard.setInputType(InputType.TYPE_CLASS_PHONE);
		txtAmount = (EditText)findViewById(R.id.txtAmount);
		
		/*	changing label for Card and Account number */
		if(!getRequestInfo().isCardMode()){
			
			lblSrc = (TextView)findViewById(R.id.lblSrc);
			lblDes = (TextView)findViewById(R.id.lblDes);
			
			if(MpcInfo.getBankName()==eBankName.EN)
				lblSrc.setText(getString(R.string.TITLE_SEPORDE_SOURCE));
			else 
				lblSrc.setText(getString(R.string.TITLE_ACCOUNT_SOURCE));
			
				
			// This chain tests Constants._BANK_NAME, while the other bank checks here use
			// MpcInfo.getBankName(). Destination types "3" and "4" get the AGRI label for AGRI, or
			// the generic label followed by " IR " for any other bank. Every other type falls back
			// to the bank-specific account label.
			if(getRequestInfo().destinationType.equals("3") && (Constants._BANK_NAME.equals(eBankName.AGRI))){
					lblDes.setText(getString(R.string.AGRI_DESTINATION_IBAN));
					
				}
			else if(getRequestInfo().destinationType.equals("3") && (!Constants._BANK_NAME.equals(eBankName.AGRI))){
				lblDes.setText(getString(R.string.DESTINATION_WITHOUT_IBAN)+" IR "); 
				
			}else if(getRequestInfo().destinationType.equals("4") && (Constants._BANK_NAME.equals(eBankName.AGRI))){
				lblDes.setText(getString(R.string.AGRI_DESTINATION_IBAN)); 
			
			}else if(getRequestInfo().destinationType.equals("4") && (!Constants._BANK_NAME.equals(eBankName.AGRI))){
				lblDes.setText(getString(R.string.DESTINATION_WITHOUT_IBAN)+" IR "); 
			
			}else {
				if(MpcInfo.getBankName()==eBankName.EN)
					lblDes.setText(getString(R.string.TITLE_SEPORDE_DESTINATION));
				else 
					lblDes.setText(getString(R.string.TITLE_ACCOUNT_DESTINATION));
			}
			
			txtSrcCard.setText(getRequestInfo().AccountNumber);
			
			
		}else
			txtSrcCard.setText(getRequestInfo().CardNumber);
		
		okBtn.setOnClickListener(clickListener());
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// When validation fails, isTransferValid has already shown a toast, so nothing is
				// stored and the screen stays put.
				if(isTransferValid() == true)
				{
					getRequestInfo().Parameters = getRequestParameters();
					if(MpcInfo.getBankName()==eBankName.AGRI)
						navigateTo(ConfirmSendActivity.class);
					else
						navigateTo(PasswordActivity.class);
				}
			}
		};
	}

	/**
	 * Checks run in a fixed order: empty destination, empty amount, short entry for types "3"/"4",
	 * then equal source and destination. The first failure throws an Exception whose message
	 * becomes the toast, so only one message shows and validation stays false.
	 */
	private boolean isTransferValid() {
		boolean validation = false;
		String message = "";
		
		try
		{
			if(txtDstCard.getText().length()== 0)
			{
				if(getRequestInfo().isCardMode())
				message = getString(R.string.MSG_DES_CARD_LENTGH_INVALIDE);
				else {
					message = getString(R.string.MSG_DES_ACCOUNT_LENTGH_INVALIDE);
				}
				throw new Exception(message);
			}
			else if(txtAmount.getText().length()== 0)
			{
				message = getString(R.string.MSG_AMOUNT_LENTGH_INVALIDE);
				throw new Exception(message);
			}
			
			// For types "3" and "4" the user types the number without the IR prefix, which
			// getRequestParameters adds. At least 24 characters are required, so a 23-character
			// entry is rejected; there is no upper bound.
			if((getRequestInfo().destinationType.equals("3")
					|| getRequestInfo().destinationType.equals("4")))
			{
				if((txtDstCard.getText()).length()<24){
					     message = getString(R.string.WRONG_SHEBACODE_LENGTH);
					   throw new Exception(message);
				}
			}
				
			if((MpcInfo.getBankName() == eBankName.MASKAN || MpcInfo.getBankName() == eBankName.EN)&& getRequestInfo().isCardMode()){
					
					String strDesc = txtDstCard.getText().toString();
					String strSrc = txtSrcCard.getText().toString();
					String strDescBin = "";
					String strSrcBin = "";
					if(strDesc.length() >= 8)			
						strDescBin = strDesc.substring(0, 8);
					if(strSrc.length() >= 8)			
						strSrcBin = strSrc.substring(0, 8);
			
			}
			
			// Compares the raw text, so "1234" and " 1234" count as different cards.
			if(txtSrcCard.getText().toString().equals(txtDstCard.getText().toString()))
			{
				message = getString(R.string.EQUAL_SRC_DSC);
				throw new Exception(message);
			}
			else
			{
				validation = true;
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();;
		}
		return validation;
	}

	/** 
	 * Builds the request as destination#amount#destinationType#
	 * (IBAN destinations get the "IR" prefix).
	 */
	private String getRequestParameters() {
		// For example, destination "123", amount "5000" and type "1" give "123#5000#1#", while
		// type "3" with "0123…" gives "IR0123…#5000#3#".
		String msg = "";

		if( !getRequestInfo().destinationType.equals("3")
				&&!getRequestInfo().destinationType.equals("4"))
			msg += txtDstCard.getText().toString() + "#";
		else 
			msg += "IR" + txtDstCard.getText().toString() + "#";

		msg += txtAmount.getText().toString() + "#";
		msg += getRequestInfo().destinationType + "#";

		return msg;
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		 // Item ids 1 and 2 are the ones onOptionsItemSelected switches on; changing one side
		 // means changing the other.
		 menu.add(1, 1, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		 menu.add(1, 2, Menu.NONE, R.string.TITLE_HOME).setIcon(R.drawable.arm);

		 return true;
	}
	

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	boolean processed = true;
   // Id 1 opens ConfigurationsList and id 2 opens CommandList, and both return true. Any other id
   // is left to the superclass.
   switch (item.getItemId())
	  { 
	     case 1:
		     startActivity(new Intent(TransferMoneyActivity.this,ConfigurationsList.class));
							
		      break;
	     case 2:
		    startActivity(new Intent(TransferMoneyActivity.this,CommandList.class));
		     break;
			   
	     default:	  
	      processed = super.onOptionsItemSelected(item);
	      break;
	   }

	 return processed;
	}
	
}
