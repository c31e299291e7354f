// Stands in for the phone network and its SMS centre under Robolectric: gives the phone the "isms"
// service SmsManager needs, carries the SMS the app sent to the bank (BankGateway.answer) and
// delivers the bank's answer to the app as the network does, a data SMS to port 1235.
package bank;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager.TextMultipartParams;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SmsCentre {
	private final BankGateway bank;
	private final String phoneNumber;
	private TextMultipartParams carried;

	/** phoneNumber: the phone's own number, which the bank sees as the sender. */
	public SmsCentre(BankGateway bank, String phoneNumber) {
		this.bank = bank;
		this.phoneNumber = phoneNumber;
	}

	/** Registers the "isms" service, so that SmsManager.divideMessage and sending work. */
	public void install() {
		Binder binder = new Binder();
		ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
				(proxy, m, args) -> m.getName().equals("asBinder") ? binder
						: m.getReturnType().isPrimitive() && m.getReturnType() != void.class
								? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null);
		ShadowServiceManager.addBinderService("isms", ISms.class, sms);
	}

	/** The text (parts joined) of the last SMS the app sent, or null if it sent none. */
	public String lastSentText() {
		TextMultipartParams p = sent();
		return p == null ? null : String.join("", p.getParts());
	}

	/** The number the last SMS was sent to, or null. */
	public String lastSentTo() {
		TextMultipartParams p = sent();
		return p == null ? null : p.getDestinationAddress();
	}

	/**
	 * Carries the SMS the app sent since the last call to the bank and delivers its answer to the
	 * app's receivers, then idles the main looper. False if the app sent nothing new, or if the bank
	 * gave no answer (refused, or withheld by dropNext).
	 */
	public boolean deliver(Context app) {
		TextMultipartParams p = sent();
		if (p == null || p == carried)
			return false;
		carried = p;
		String reply = bank.answer(String.join("", p.getParts()), phoneNumber);
		if (reply == null)
			return false;
		List<byte[]> pdus = new ArrayList<>();
		for (int i = 0; i < reply.length(); i += 70)
			pdus.add(pdu(p.getDestinationAddress(), reply.substring(i, Math.min(reply.length(), i + 70))));
		Intent intent = new Intent("android.intent.action.DATA_SMS_RECEIVED", Uri.parse("sms://localhost:1235"));
		intent.putExtra("pdus", pdus.toArray());
		for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0))
			app.sendOrderedBroadcast(new Intent(intent).setComponent(
					new ComponentName(r.activityInfo.packageName, r.activityInfo.name)), null);
		ShadowLooper.idleMainLooper();
		return true;
	}

	private static TextMultipartParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
	}

	/** SMS-DELIVER, UCS-2: no SMSC, sender (swapped nibbles), PID 0, DCS 8, time stamp, user data. */
	private static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String digits = from.replaceAll("\\D", "");
		out.write(0);
		out.write(0x04);
		out.write(digits.length());
		out.write(0x81);
		swapped(out, digits.length() % 2 == 0 ? digits : digits + "F");
		out.write(0);
		out.write(0x08);
		swapped(out, new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date()) + "00");
		byte[] data = text.getBytes(StandardCharsets.UTF_16BE);
		out.write(data.length);
		out.write(data, 0, data.length);
		return out.toByteArray();
	}

	private static void swapped(ByteArrayOutputStream out, String s) {
		for (int i = 0; i < s.length(); i += 2)
			out.write(Integer.parseInt("" + s.charAt(i + 1) + s.charAt(i), 16));
	}
}
