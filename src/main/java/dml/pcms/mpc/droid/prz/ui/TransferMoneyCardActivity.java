/*
 * Drives a card transfer screen that collects a destination card and an amount, plus CVV2 and
 * expiry when the destination is not a local bank card. Focus leaving any input field calls
 * setVisibleItems, which asks CardBinBc about the destination and shows or hides the CVV2 views.
 * Validation and getRequestParameters then read those views' visibility, so this visibility
 * carries the decision between steps. Pressing OK validates, stores the parameter string in
 * getRequestInfo().Parameters and navigates by bank: AGRI and EN go to ConfirmSendActivity, any
 * other bank to PasswordActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardBinBc;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;

public class TransferMoneyCardActivity extends BaseActivity {

	private Button okBtn;
	private EditText txtSrcCard;
	private EditText txtDstCard;
	private EditText txtAmount;
	private EditText txtCvv2;
	private EditText txtExpireDateYear;
	private EditText txtExpireDateMonth;
	private TextView lblCvv2;
	private LinearLayout layout;
	private DataBaseHelper helper;
	private String language; 
	

	private Navigate nvg;
	private TextView lblSrc;
	private TextView lblDes;



	public TransferMoneyCardActivity(){
		super(R.layout.transfermoneycardactivity);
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
		txtAmount = (EditText)findViewById(R.id.txtAmount);
		
		

		txtSrcCard.setText(getRequestInfo().CardNumber);
		
		lblCvv2 = (TextView) findViewById(R.id.lblCvv2);
		txtCvv2 = (EditText) findViewById(R.id.txtCvv2);
		txtExpireDateYear = (EditText) findViewById(R.id.txtExpireDateYEAR);
		txtExpireDateMonth = (EditText) findViewById(R.id.txtExpireDateMONTH);
		layout = (LinearLayout)findViewById(R.id.layouttransfermoney);
		
		okBtn.setOnClickListener(clickListener());
		
		
		txtDstCard.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Re-evaluate whether CVV2 and expiry fields are needed when focus leaves a field
		View.OnFocusChangeListener flistener = new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
		        // Runs only on losing focus, so typing alone never changes visibility; the user
		        // must leave one of these five fields first.
		        if (!hasFocus) 
		           setVisibleItems();
		    }
		};
		
		txtDstCard.setOnFocusChangeListener(flistener);
		txtAmount.setOnFocusChangeListener(flistener);
		txtCvv2.setOnFocusChangeListener(flistener);
		txtExpireDateYear.setOnFocusChangeListener(flistener);
		txtExpireDateMonth.setOnFocusChangeListener(flistener);
		
	}

	/**
	 * A blank or whitespace-only destination hides the CVV2 views, as does a card CardBinBc
	 * reports as local. Only a non-blank, non-local card shows them. INVISIBLE still reserves
	 * their space in the layout, unlike GONE.
	 */
	private void setVisibleItems() {
		CardBinBc bc = new CardBinBc(this);
		
		String descCard = txtDstCard.getText().toString();
		
		if(!descCard.trim().equals("")){
		
			if(!bc.isLocalBankCard(descCard)){
				txtCvv2.setVisibility(View.VISIBLE);
				lblCvv2.setVisibility(View.VISIBLE);
				layout.setVisibility(View.VISIBLE);
				
				
			}
			else{
				txtCvv2.setVisibility(View.INVISIBLE);
				lblCvv2.setVisibility(View.INVISIBLE);
				layout.setVisibility(View.INVISIBLE);
				
			}
		}
		else{
			txtCvv2.setVisibility(View.INVISIBLE);
			lblCvv2.setVisibility(View.INVISIBLE);
			layout.setVisibility(View.INVISIBLE);	
		}
			
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// On failure isTransferValid has already shown its toast, so no parameters are
				// stored and no navigation happens.
				if(isTransferValid() == true)
				{
					getRequestInfo().Parameters = getRequestParameters();
					if(MpcInfo.getBankName()==eBankName.AGRI)
						navigateTo(ConfirmSendActivity.class);
					else if(MpcInfo.getBankName() == eBankName.EN){
						getRequestInfo().Password = "111111";
						navigateTo(ConfirmSendActivity.class);
					}else
						navigateTo(PasswordActivity.class);
				}
			}
		};
	}

	private boolean isTransferValid() {
		boolean validation = false;
		String message = "";
		
		// Reads the language of the first stored UserInfo row into the language field. A
		// SQLException is only printed, and the helper is closed before the field checks start.
		helper = new DataBaseHelper(this);
		try {
			Dao<UserInfo, Integer> usrBc = helper.getUserInfoDao();
			UserInfo usrInfo = usrBc.queryForAll().get(0);
			language=usrInfo.getLanguage();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		helper.close();
		
		try
		{
			if(txtDstCard.getText().length()== 0)
			{
				message = getString(R.string.MSG_DES_CARD_LENTGH_INVALIDE);
				throw new Exception(message);
			}
			else if(getRequestInfo().isCardMode() && txtDstCard.getText().length()< 16 ){
				message = getString(R.string.MSG_DES_CARD_LENTGH);
				throw new Exception(message);
			}
			
			else if(txtAmount.getText().length()== 0)
			{
				message = getString(R.string.MSG_AMOUNT_LENTGH_INVALIDE);
				throw new Exception(message);
			}
			
			else	if((MpcInfo.getBankName() == eBankName.MASKAN || MpcInfo.getBankName() == eBankName.EN) && getRequestInfo().isCardMode()){
					
					String strDesc = txtDstCard.getText().toString();
					String strSrc = txtSrcCard.getText().toString();
					String strDescBin = "";
					String strSrcBin = "";
					if(strDesc.length() >= 8)			
						strDescBin = strDesc.substring(0, 8);
					if(strSrc.length() >= 8)			
						strSrcBin = strSrc.substring(0, 8);
					
					if(layout.getVisibility()== View.VISIBLE && txtCvv2.getText().toString().length() <1){
						message = getString(R.string.MSG_TITLE_EMPTY);
						throw new Exception(message);
					}	
					else if(layout.getVisibility()== View.VISIBLE ){
						// A month must be non-empty and not above 12, so "0" passes. Non-numeric
						// text makes Integer.valueOf throw NumberFormatException, which the catch
						// below turns into a toast carrying that exception's message.
						String month = txtExpireDateMonth.getText().toString();
						if(month.length()<1 || Integer.valueOf(month)>12){
							message = getString(R.string.EnterExpireMonthCorrectly);
							throw new Exception(message);
						}
					}
					// The year needs at least two characters, for example "03"; "3" is rejected.
					if(layout.getVisibility()== View.VISIBLE && txtExpireDateYear.getText().toString().length() < 2){
							message = getString(R.string.EnterExpireYearCorrectly);
							throw new Exception(message);
						}
			
			}
			
			// This last check applies to every bank, and only after it passes does validation
			// become true.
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
	 * Builds the request as destination#amount#destinationType#cvv2#expireYearMonth#
	 * (CVV2 and expiry are empty when their fields are hidden).
	 */
	private String getRequestParameters() {
		// Each optional value is read only while that view's own visibility is VISIBLE.
		// setVisibleItems toggles txtCvv2 directly but touches the expiry fields only through
		// layout. A single-digit month is zero-padded, so CVV2 "123", year "03" and month "5" end
		// the string with "123#0305#".
		String msg = "";

			msg += txtDstCard.getText().toString() + "#";

		msg += txtAmount.getText().toString() + "#";
		msg += getRequestInfo().destinationType + "#";

		String cvv2 = "";
		String expireYear = "";
		String expireMonth = "";
		 if(txtExpireDateYear.getVisibility()== View.VISIBLE)
			 expireYear = txtExpireDateYear.getText().toString();
		 if(txtExpireDateMonth.getVisibility()== View.VISIBLE)
			 expireMonth = txtExpireDateMonth.getText().toString();
		 if(expireMonth.length() == 1)
			 expireMonth = "0"+expireMonth;
			if(txtCvv2.getVisibility() == View.VISIBLE)
				cvv2 = txtCvv2.getText().toString();
			 msg += cvv2+"#";
			 msg += expireYear +""+expireMonth+"#";
		
		return msg;
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		 // Ids 1 and 2 must match the cases in onOptionsItemSelected below.
		 menu.add(1, 1, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		 menu.add(1, 2, Menu.NONE, R.string.TITLE_HOME).setIcon(R.drawable.arm);

		 return true;
	}
	

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	boolean processed = true;
   // Id 1 opens ConfigurationsList and id 2 opens CommandList, both returning true. Other ids
   // defer to the superclass.
   switch (item.getItemId())
	  { 
	     case 1:
		     startActivity(new Intent(TransferMoneyCardActivity.this,ConfigurationsList.class));
							
		      break;
	     case 2:
		    startActivity(new Intent(TransferMoneyCardActivity.this,CommandList.class));
		     break;
			   
	     default:	  
	      processed = super.onOptionsItemSelected(item);
	      break;
	   }

	 return processed;
	}
	
}
