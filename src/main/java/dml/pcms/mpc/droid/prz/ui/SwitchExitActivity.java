/*
 * Shows the switch-exit layout with its banner styled in the titr.ttf asset font at size 20 and a
 * fixed purple color. Its single button simply finishes the activity, returning to whichever
 * screen is below it in the back stack.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class SwitchExitActivity extends BaseActivity {

	Button btnSwitchExit;

	public SwitchExitActivity() {
		super(R.layout.switchexit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		btnSwitchExit = (Button) findViewById(R.id.btnSwitchExit);
		btnSwitchExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
