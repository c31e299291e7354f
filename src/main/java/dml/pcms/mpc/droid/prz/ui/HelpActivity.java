package dml.pcms.mpc.droid.prz.ui;

import android.os.Bundle;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/**
 * Shows one help topic: the title and the text HelpList passes as extras.
 */
public class HelpActivity extends BaseActivity {

	public HelpActivity() {
		super(R.layout.help);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("helptitle"));
		((TextView) findViewById(R.id.help_contents)).setText(getIntent().getStringExtra("helpinfo"));
	}
}
