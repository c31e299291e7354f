/*
 * Fills the about screen with version text chosen by the bank the app is built for, and offers a
 * menu that leaves this screen for the settings list or the command list.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class AboutActivity extends BaseActivity
 {
	private TextView txtAbout;
	public AboutActivity() {super(R.layout.aboutactivityui);}
	public  void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		txtAbout = (TextView) findViewById(R.id.txtAbout);	
		String _VERSION_ABOUT;
		// Splitting on the period keeps only the text before the first dot, here "7", so
		// _VERSION_ABOUT becomes "7.2".
		String _V_Sdk="7.6.1.40100;30000000;1;".split("\\.")[0];
	    _VERSION_ABOUT=_V_Sdk+"."+"2";

		// AGRI and the fallback branch append to the text already in the layout, while EN replaces
		// it entirely with its own resource strings.
		if (MpcInfo.getBankName()==Enumeration.eBankName.AGRI)
			txtAbout.setText(txtAbout.getText().toString()+"\n Android Version: 6.1 \n" + Constants._BUILD);
		else if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
			txtAbout.setText("\n"+getString(R.string.ENSW)+"\n"
							+ getString(R.string.ENADDRESS)+"\n"
							+ getString(R.string.ENCENTER)+"\n"
							+ getString(R.string.EN_BANK_LOGO_VERSION)+": 7.6.1.40100");
		else				
			txtAbout.setText(txtAbout.getText().toString()+"\n Android Version:" + _VERSION_ABOUT +"\n" + Constants._BUILD);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, 1, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		// Order 0 places Home before Setting even though it is added second.
		menu.add(Menu.FIRST, 2, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 1:
			// finish() removes this screen so the next one does not return to it.
			finish();
			startActivity(new Intent(AboutActivity.this, ConfigurationsList.class));

			break;

		case 2:
			finish();
			startActivity(new Intent(AboutActivity.this, CommandList.class));
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	
	

}
