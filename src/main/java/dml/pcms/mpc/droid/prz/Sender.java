/*
 * Sends a text by SMS through the platform SmsManager, split into as many parts as the text needs.
 * Both SendSMS paths send on the calling thread. A send failure is shown as a toast with the
 * exception text, not thrown. The constructor ignores its argument.
 */
package dml.pcms.mpc.droid.prz;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;

public class Sender implements Runnable {
	private Context con;
	private String message;
	private String phoneNumber;

	public Sender(String sendPort) {
	}

	public void run() {
		try {
			sendMessage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void SendSMS(String msg, String PhoneNumber,boolean isForSynchronize,Context context) throws Exception {
		message = msg;
		phoneNumber = PhoneNumber;
		con = context;
		// Both branches run on the caller's thread; run() only adds a catch that prints anything
		// sendMessage lets escape.
		if(isForSynchronize)// if send sms for synchronize then phone is send synchronous
			this.run();
		else sendMessage();
	}

	private void sendMessage() {
		try {
			PendingIntent.getActivity(con, 0, new Intent(
					con, Sender.class), 0);
			SmsManager sms = SmsManager.getDefault();
			// divideMessage cuts the text into pieces that each fit one SMS. The parts are sent
			// with no sent or delivery intents, so no delivery result comes back.
			ArrayList<String> parts = sms.divideMessage(message);
			// in haminjori be jash miram ke matnesh betonim chandta chandta bashe
			sms.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
		} catch (Exception ex) {
			Toast.makeText(con,ex.toString(),Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Always returns an empty string.
	 */
	protected String doInBackground(String... arg0) {
		return "";
	}

}
