/*
 * Adds or renames an account whose number is entered in four parts (branch, type, customer,
 * serial) and joined with hyphens. Stored numbers are looked up in encrypted form, built from the
 * active bank's default Triple DES key and Base64. A non-empty AccountNumber in the shared request
 * info switches to edit mode by splitting it into the four fields and locking them, and that lock
 * later tells an edit from a new entry. On OK, a new account is checked for a duplicate title and
 * handed to the validation form, while an existing one has its title updated.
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

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class AccountENActivity extends BaseActivity {

	private EditText txtAccountTitle;
	private Button btnAccountOK;
	private EditText txtBranchNumber;
	private EditText txtAccountType;
	private EditText txtCustomerNumber;
	private EditText txtAccountSerial;
	
	private List<AccountInfo> accountList;
	private DataBaseHelper helper;
	private Dao<AccountInfo, Integer> accountBc;

	public AccountENActivity() {
		super(R.layout.accountenactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String fontPath = "titr.ttf"; 

		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath); 


		// The layout must contain bannertxt, or findViewById returns null and the styling calls
		// below throw.
		TextView bannerTv = (TextView)findViewById(R.id.bannertxt); 

		bannerTv.setTypeface(tf,Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
		
		btnAccountOK = (Button) findViewById(R.id.btnAccountOK);
		txtAccountTitle = (EditText) findViewById(R.id.txtAccountTitle);
		
		txtBranchNumber = (EditText) findViewById(R.id.txtBranchNumber);
		txtAccountType = (EditText) findViewById(R.id.txtAccountType);
		txtCustomerNumber = (EditText) findViewById(R.id.txtCustomerNumber);
		txtAccountSerial = (EditText) findViewById(R.id.txtAccountSerial);
		if (getRequestInfo().AccountNumber.length() != 0) {// its edited
			// account number is stored as branch-type-customer-serial
			String[] accParts = getRequestInfo().AccountNumber.split("-");
			// The guards keep a number with fewer than four parts from throwing: "012-1-345-6"
			// fills all four fields, while "012-1" fills only branch and type.
			if(accParts.length > 0)
				txtBranchNumber.setText(accParts[0]);
			if(accParts.length > 1)
				txtAccountType.setText(accParts[1]);
			if(accParts.length > 2)
				txtCustomerNumber.setText(accParts[2]);
			if(accParts.length > 3)
				txtAccountSerial.setText(accParts[3]);
			
			// Locking all four number fields marks edit mode; the click listener reads
			// txtBranchNumber.isEnabled() to tell the two modes apart.
			txtAccountSerial.setEnabled(false);
			txtBranchNumber.setEnabled(false);
			txtAccountType.setEnabled(false);
			txtCustomerNumber.setEnabled(false);
			txtAccountTitle.setText(getRequestInfo().AccountTitle);			

		}

		btnAccountOK.setOnClickListener(clickListener());
		helper = new DataBaseHelper(this);

		try {
			accountBc = helper.getAccountInfoDao();
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}


	/**
	 * The branch needs at least 3 characters and each other part at least 1, and all four failures
	 * share one message. The flag turns false only in the catch.
	 */
	private boolean isValidAccount() {
		boolean validAccount =true;
		try {
			String BranchNumber = txtBranchNumber.getText().toString();
			String AccountType = txtAccountType.getText().toString();
			String CustomerNumber = txtCustomerNumber.getText().toString();
			String AccountSerial = txtAccountSerial.getText().toString();
			String accTitle = txtAccountTitle.getText().toString();
			
			if (BranchNumber.length() < 3)
				throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));
			
			if (AccountType.length() < 1)
				throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));
			
			if (CustomerNumber.length() < 1)
				throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));
			
			if (AccountSerial.length() < 1)
				throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));

			if (accTitle.length() == 0)
				throw new Exception(getString(R.string.MSG_TITLE_EMPTY));

			validAccount =true;

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			validAccount =false;
		}
		return validAccount;
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					
					if (isValidAccount()) {
						// The duplicate-title check runs only for new entries, so an edit may keep
						// its own title.
						if (txtBranchNumber.isEnabled() && isExitsAccountTitle()){
							Toast.makeText(v.getContext(), getString(R.string.MSG_TITLE_IS_DOUBLICATE), Toast.LENGTH_SHORT).show();
						}else if (isExitsAccountNumber()) {
								updateAccountInfo(false);
								Toast.makeText(v.getContext(),getString(R.string.MSG_SUCCESS_ACCOUNT_EDIT), Toast.LENGTH_SHORT).show();
								Bundle requestParam = new Bundle();
								requestParam.putSerializable("REQUEST_INFO", getRequestInfo());
								navigateTo(AccountList.class,requestParam);
								finish();							
						} else {
							// An unknown number is not saved here; Command 105, Type 12 and the
							// plain hyphenated number and title are left in the request info for
							// ValidateAccountForm.
							getRequestInfo().Command=105;
							setAccountRequestInfo();
							navigateTo(ValidateAccountForm.class);
							finish();
						}
					} 							
			}
		};
	}
	
	/**
	 * Titles are compared trimmed against every stored row; any exception, such as a null DAO or a
	 * null stored title, is reported as no duplicate.
	 */
	private boolean isExitsAccountTitle() {
		boolean accountTitleExists = false;
		try {
			List<AccountInfo> accountList = accountBc.queryForAll();
			for (int cont = 0; cont < accountList.size(); cont++) {
				if ((accountList.get(cont).getTitle().trim()).equals(txtAccountTitle.getText().toString().trim())) {
					return true;
				}
			}
			return accountTitleExists;

		} catch (Exception ex) {
			return accountTitleExists;
		}
	}
	

	private boolean isExitsAccountNumber() {
		boolean accountExists = false;
		try {
			// Refreshes the accountList field with all rows; the local list declared next shadows
			// it and holds only rows whose stored number equals the encrypted input.
			accountList = accountBc.queryForAll();
			// stored account numbers are encrypted, so look up the encrypted form
			List<AccountInfo> accountList = accountBc.query(accountBc.queryBuilder().where().eq("accountNumber", getAccountNumberEncrypted(getAccountNumber().toString())).prepare());
			// Any match counts as existing; on an exception control falls through to return false.
			if(accountList.size() != 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		} catch (Exception ex) {
		}
		
		return accountExists;
	}
	
	
	private void setAccountRequestInfo() {
		CommandRequestInfo requestInfo = getRequestInfo();
		AccountInfo accountInfo = getAccountInfo();

		requestInfo.AccountNumber = accountInfo.getAccountNumber();
		requestInfo.AccountTitle = accountInfo.getTitle();
		getRequestInfo().Type = 12;

	}

	public AccountInfo getAccountInfo() {
		AccountInfo accountInfo = new AccountInfo();
		accountInfo.setAccountNumber(getAccountNumber());
		accountInfo.setTitle(txtAccountTitle.getText().toString());
		return accountInfo;
	}
	
	/**
	 * Each part is trimmed before joining, so " 012 ", "1", "345", "6" gives "012-1-345-6". This
	 * plain form is what gets encrypted for lookups and stored in the request info.
	 */
	private String getAccountNumber()
	{
		return (txtBranchNumber.getText().toString().trim())+"-"+
							txtAccountType.getText().toString().trim()+"-"+
							txtCustomerNumber.getText().toString().trim()+"-"+
							txtAccountSerial.getText().toString().trim();
	}
	
	
	/**
	 * Finds the row by encrypted number and changes only its title; get(0) needs a match, and the
	 * only caller passes isNew as false after isExitsAccountNumber returned true.
	 */
	private void updateAccountInfo(boolean isNew) {
		try {
			accountList = accountBc.queryForAll();
			List<AccountInfo> accountList = accountBc.query(accountBc.queryBuilder().where().eq("accountNumber", getAccountNumberEncrypted(getAccountNumber().toString())).prepare());
			AccountInfo accountinfo = accountList.get(0);

			accountinfo.setTitle(txtAccountTitle.getText().toString());

			if (isNew)
				accountBc.create(accountinfo);
			else
				accountBc.update(accountinfo);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Encrypts with mode flag true and Base64-encodes the bytes; on any exception the initial
	 * empty string is returned unchanged.
	 */
	public String getAccountNumberEncrypted(String accNum)
	{
		String encryptedAccountNumber = "";
		try {
			byte[] encrypted = Helper.EncryptMessage(true, accNum,
					BankSingleton.getActiveBank().getDefaultTripleDesKey());
			encryptedAccountNumber = Helper.encodeToBase64(encrypted);
		} catch (Exception e) {
		} 
		return encryptedAccountNumber;
	}
	
	/**
	 * Base64-decodes the input, calls EncryptMessage with flag false (the opposite of the encrypt
	 * path) and reads the bytes as UTF-8; on any exception the empty initial value is returned.
	 */
	public String getAccountNumberDecrypted(String accNum)
	{
		String decryptedAccountNumber = "";
		try {
			byte[] decrypted = Helper.EncryptMessage(false, Helper.decodeFromBase64(accNum), BankSingleton.getActiveBank()
					.getDefaultTripleDesKey());
			 decryptedAccountNumber = new String(decrypted, "UTF-8");
		} catch (Exception e) {
		} 
		return decryptedAccountNumber;
		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, 1, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		// Order 0 lists Home before Setting.
		menu.add(Menu.FIRST, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 1:
			// This screen is not finished here, so pressing Back in the started screen returns to
			// it.
			startActivity(new Intent(AccountENActivity.this, ConfigurationsList.class));

			break;

		case 2:
			startActivity(new Intent(AccountENActivity.this, CommandList.class));
			break;
		default:
			// Unknown ids are passed to the base class, whose result is returned.
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}	

}
