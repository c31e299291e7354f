/*
 * Shows an indeterminate progress dialog with a wait message over a blank screen, plus an exit
 * button that closes the activity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class KeyWaitSplash extends BaseActivity {
	private Button btnWaitDialog;

	public KeyWaitSplash() {
		super(R.layout.blank);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		btnWaitDialog = (Button) findViewById(R.id.btnWaitDialog);
		// The blank layout's button is hidden, so the dialog is the only visible control.
		btnWaitDialog.setVisibility(View.INVISIBLE);

		ProgressDialog dlg = new ProgressDialog(this);
		dlg.setButton(getString(R.string.TITLE_EXIT), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (KeyWaitSplash.this != null) {
					KeyWaitSplash.this.finish();
				}
			}
		});
		// Because the dialog is cancelable, back dismisses only the dialog and leaves the activity
		// open; only the exit button calls finish().
		dlg.setCancelable(true);
		dlg.setIndeterminate(true);
		dlg.setMessage(getString(R.string.MSG_WAIT_FOR_RESPONSE));
		dlg.show();
	}
}
