/*
 * Records whether a payment is by card or by account in the shared request, then opens the card
 * list. Both buttons share this activity as their listener. The chosen code is stored before
 * navigation, so it is already set when PaymentsCardsList opens.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChoosePaymentType extends BaseActivity implements
		View.OnClickListener {

	private Button btnChoosePaymentTypeCard;
	private Button btnChoosePaymentTypeAccount;

	public ChoosePaymentType() {
		super(R.layout.choosepaymenttype);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		btnChoosePaymentTypeCard = (Button) findViewById(R.id.btnChoosePaymentTypeCard);
		btnChoosePaymentTypeAccount = (Button) findViewById(R.id.btnChoosePaymentTypeAccount);

		btnChoosePaymentTypeCard.setOnClickListener(this);
		btnChoosePaymentTypeAccount.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The card button sets paymentType to 8; any other click, which here is the account
		// button, sets it to 12.
		if (v.equals(btnChoosePaymentTypeCard))
			getRequestInfo().paymentType = 8;
		else
			getRequestInfo().paymentType = 12;
		navigateTo(PaymentsCardsList.class, null, false);
		// finish drops this chooser from the back stack after navigating.
		finish();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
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
		return super.onOptionsItemSelected(item);
	}

}
