/*
 * Lets the user add a new account or rename a saved one by entering a plain account number and a
 * title. A non-empty AccountNumber in the shared request info puts the screen in edit mode by
 * locking the number field, and that enabled state is later read back to tell a new entry from an
 * edit. On OK the input is checked and the stored accounts are searched. An edit updates the title
 * in the database, while a new number is copied into the request info and handed to the password
 * screen.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class AccountActivity extends BaseActivity {

	private EditText txtAccountNumber;
	private EditText txtAccountTitle;
	private Button btnAccountOK;
	private DataBaseHelper helper;
	private Dao<AccountInfo, Integer> accountBc;

	public AccountActivity() {
		super(R.layout.accountactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountactivity);
		btnAccountOK = (Button) findViewById(R.id.btnAccountOK);
		txtAccountTitle = (EditText) findViewById(R.id.txtAccountTitle);
		txtAccountNumber = (EditText) findViewById(R.id.txtAccountNumber);
		// The shared request info must hold a non-null AccountNumber before this screen opens, or
		// length() throws.
		if (getRequestInfo().AccountNumber.length() != 0) {// its edited
			txtAccountNumber.setText(getRequestInfo().AccountNumber);
			txtAccountNumber.setEnabled(false);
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 18, 1, getString(R.string.TITLE_RETURN));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		
		case 18:
			navigateTo(AccountList.class);
			break;

		default:
			break;
		}
		// false is returned for every item, including the handled return item 18.
		return false;
	}

	/**
	 * Each check throws with a localized message so that the single catch shows it as a toast; the
	 * result is true only when both fields are non-empty.
	 */
	private boolean isValidAccount() {
		boolean validAccount = false;
		try {
			String accnumber = txtAccountNumber.getText().toString();
			String accTitle = txtAccountTitle.getText().toString();
			if (accnumber.length() == 0)
				throw new Exception(getString(R.string.MSG_ACCOUNT_NUMBER_EMPTY));

			if (accTitle.length() == 0)
				throw new Exception(getString(R.string.MSG_ACCOUNT_TITLE_EMPTY));

			validAccount = true;

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return validAccount;
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					
					if (isValidAccount()) {
						// Only rows flagged isSaveFromAccounts count, so a matching unflagged row
						// falls through to the new-account path.
						if (isExitsAccountNumber()) {
							// An enabled number field means a new entry, so a number already
							// stored only shows the MSG_ACOUNT_SAVED message and nothing is
							// written.
							if (txtAccountNumber.isEnabled()) {
								Toast.makeText(v.getContext(),getString(R.string.MSG_ACOUNT_SAVED), Toast.LENGTH_SHORT).show();
								
							} else {
								updateAccountInfo(false);
								Toast.makeText(v.getContext(),getString(R.string.MSG_SUCCESS_ACCOUNT_EDIT), Toast.LENGTH_SHORT).show();
								navigateTo(AccountList.class);
								finish();
							}

						} else {
							// A new account is not written here; its number and title, Command 105
							// and Type 12 are left in the shared request info for the next screen.
							getRequestInfo().Command=105;
							setAccountRequestInfo();
							navigateTo(PasswordActivity.class);

						}

					} 			
							
			}
		};
	}
	

	/**
	 * Numbers are compared trimmed, so " 123" matches a stored "123"; any exception, including a
	 * DAO left null by a failed lookup in onCreate, yields false.
	 */
	private boolean isExitsAccountNumber() {
		boolean accountExists = false;
		try {
			List<AccountInfo> accountList = accountBc.queryForAll();
			for (int cont = 0; cont < accountList.size(); cont++) {
				if ((accountList.get(cont).getAccountNumber().trim()).equals(txtAccountNumber.getText().toString().trim())) {
					if (accountList.get(cont).isSaveFromAccounts()) {
						return true;
					}
				}

			}

			return accountExists;

		} catch (Exception ex) {
			return accountExists;
		}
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
		accountInfo.setAccountNumber(txtAccountNumber.getText().toString());
		accountInfo.setTitle(txtAccountTitle.getText().toString());
		return accountInfo;
	}
	
	
	/**
	 * Queries by the untrimmed number and edits the first row; get(0) needs at least one match.
	 * The only caller passes false, so update is used rather than create.
	 */
	private void updateAccountInfo(boolean isNew) {
		try {
			List<AccountInfo> accountList = accountBc.query(accountBc.queryBuilder().where().eq("accountNumber", txtAccountNumber.getText().toString()).prepare());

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
}
