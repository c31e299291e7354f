/*
 * Collects a branch code and a cheque book size for a cheque book request, appends both to the
 * shared request parameters and then opens the password screen. The spinner is filled from the
 * cheque_book_count array. The OK handler checks the input, maps the selection to a count and
 * navigates, in that order. The options menu opens settings or the command list.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChequeIssueRequest extends BaseActivity {

	EditText txtChequeBranch;
	Spinner cmbChequeBookCount;

	Button btnOk;

	public ChequeIssueRequest() {
		super(R.layout.chequeissuerequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		txtChequeBranch = (EditText) findViewById(R.id.txtChequeBranchCode);
		cmbChequeBookCount = (Spinner) findViewById(R.id.cmbChequeBookCount);
		btnOk = (Button) findViewById(R.id.btnChequeRequestOk);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.cheque_book_count,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cmbChequeBookCount.setAdapter(adapter);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String chequeBranch = txtChequeBranch.getText().toString().trim();

				// A code of only spaces counts as empty because of the trim above, so the toast
				// shows and nothing is added to the request.
				if (chequeBranch.equals(""))
					Toast.makeText(getBaseContext(),
							R.string.MSG_COMPLETE_ALL_INFO, Toast.LENGTH_SHORT)
							.show();
				else {
					String bookCount = "10";
					// Positions 0, 1 and 2 map to 10, 25 and 50 books. Any other position, such as
					// no selection, keeps the default of 10.
					switch (cmbChequeBookCount.getSelectedItemPosition()) {
					case 0:
						bookCount = "10";
						break;
					case 1:
						bookCount = "25";
						break;
					case 2:
						bookCount = "50";
						break;
					}
					
					// The branch is added before the count, so the request's parameters hold them
					// in that order.
					getRequestInfo().AddParameter(chequeBranch);
					getRequestInfo().AddParameter(bookCount);

					navigateTo(PasswordActivity.class);
				}
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 must match the cases in onOptionsItemSelected. Home has order 0, so it
		// is listed before settings.
		menu.add(1, 1, 1, R.string.TITLE_SETTING)
				.setIcon(R.drawable.settings);
		menu.add(1, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}


	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Setting Click
			startActivity(new Intent(this, ConfigurationsList.class));
			return true;
		case 2:
			// Home
			startActivity(new Intent(this, CommandList.class));
			return true;
		}
		// Ids other than 1 and 2 fall through to the base handling.
		return super.onOptionsItemSelected(item);
	}

}
