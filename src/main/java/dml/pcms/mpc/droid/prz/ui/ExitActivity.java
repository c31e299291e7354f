/*
 * Sets a blank layout and calls finish as soon as onCreate runs, so starting it only closes it.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ExitActivity extends BaseActivity {
	public ExitActivity() {
		super(R.layout.blank);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
