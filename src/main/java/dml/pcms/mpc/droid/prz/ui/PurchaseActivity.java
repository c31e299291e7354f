/*
 * Collects a merchant identifier and an amount for a purchase. When OK is pressed it sets command
 * code 109 and the "#"-terminated parameters on the request object from getRequestInfo, then
 * navigates to ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class PurchaseActivity extends BaseActivity {
	private TextView txtMerchantId;
	private TextView txtAmount;
	private Button btnOK;
	
	public PurchaseActivity ()
	{
		super(R.layout.purchaseactivity);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		txtMerchantId = (TextView) findViewById(R.id.txtMerchantId);
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(clickListener());
	}
	
	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Command and Parameters are set on the request object before navigating, so they
				// are already filled in when ConfirmSendActivity opens.
				getRequestInfo().Command = 109;
				getRequestInfo().Parameters = getRequestParameters();
				navigateTo(ConfirmSendActivity.class);
			}
		};
	}
	
	/**
	 * Each field's text is followed by '#', with no validation: merchant "123" and amount "5000"
	 * give "123#5000#", and two empty fields give "##".
	 */
	private String getRequestParameters()
	{
		String parameters = "";
		parameters += txtMerchantId.getText().toString() + "#";
		parameters += txtAmount.getText().toString() + "#";
		
		return parameters;
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		// Home uses id Menu.FIRST + 1 with order 0, so it is listed ahead of Settings.
		menu.add(1, Menu.FIRST + 1, Menu.FIRST - 1, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
}
