/*
 * Offers two bill payment paths, card and barcode, and opens the chosen one in place of this
 * screen. onCreate styles the banner with the titr.ttf asset font. It registers the activity
 * itself as the listener for both buttons, so onClick tells them apart by comparing the clicked
 * view.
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
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ChooseBillPaymentType extends BaseActivity implements
		View.OnClickListener {
	private Button btnChoosePaymentTypeCard;
	private Button btnChoosePaymentTypeAccount;

	public ChooseBillPaymentType() {
		super(R.layout.choosebillpaymenttype);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Typeface.createFromAsset needs titr.ttf in the app's assets, and the
		// choosebillpaymenttype layout must contain the bannertxt view.
		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
			bannerTv.setTypeface(tf, Typeface.NORMAL);
			bannerTv.setTextSize(20);
			bannerTv.setTextColor(Color.rgb(85, 7, 82));
		btnChoosePaymentTypeCard = (Button) findViewById(R.id.btnChoosePaymentTypeCard);
		btnChoosePaymentTypeAccount = (Button) findViewById(R.id.btnChoosePaymentTypeAccount);

		btnChoosePaymentTypeCard.setOnClickListener(this);
		btnChoosePaymentTypeAccount.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the card button leads to BillPaymentActivity; any other view routed here opens
		// BarCodeBillPaymentActivity.
		if (v.equals(btnChoosePaymentTypeCard))
			navigateTo(BillPaymentActivity.class);
		else
			navigateTo(BarCodeBillPaymentActivity.class);
		// finish removes this chooser, so Back from the payment screen does not return to it.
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
