package dml.pcms.mpc.droid.prz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import bank.BankGateway;
import bank.SmsCentre;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.FirstLoginActivity;
import dml.pcms.mpc.droid.prz.ui.KeyWaitSplash;
import dml.pcms.mpc.droid.prz.ui.LanguageSelectionActivity;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.SmsGprsTypeSendForm;
import dml.pcms.mpc.droid.prz.ui.SplashActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/**
 * The shared test driver: the app under Robolectric with the bank's gateway (BankGateway on
 * 127.0.0.1) and the SMS centre. Make one per test and stop() it afterwards. Screens are followed as
 * the app starts them: next(cls) opens the screen started last, whoever started it; when one step
 * starts several (a bank answer: the target, then ResponseActivity over it), next() takes them
 * newest first. GPRS answers arrive on a thread of their own: use awaitReply(cls).
 */
public class AppDriver {
	/** The phone's own number, the sender the bank sees for SMS. */
	public static final String PHONE = "09121234567";
	/** The login password the first runs set. */
	public static final String PASSWORD = "1234";

	public final BankGateway bank;
	public final SmsCentre sms;

	/** Starts the gateway on 127.0.0.1 and installs the SMS centre. */
	public AppDriver() throws IOException {
		bank = new BankGateway().start();
		sms = new SmsCentre(bank, PHONE);
		sms.install();
	}

	/** Stops the gateway. */
	public void stop() {
		bank.stop();
	}

	/** Starts the app anew from the launcher (splash, 3 s) and opens the screen it leads to, a cls. */
	public static <T extends Activity> T launch(Class<T> cls) {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Robolectric.buildActivity(SplashActivity.class).setup();
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		return next(cls);
	}

	/** Opens the screen the app started last (from any screen or a bank reply); it must be a cls. */
	public static <T extends Activity> T next(Class<T> cls) {
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Carries the SMS the app sent last to the bank, delivers the answer, opens the screen it started (a cls). */
	public <T extends Activity> T deliver(Class<T> cls) {
		assertTrue("no new SMS, or the bank did not answer", sms.deliver(RuntimeEnvironment.getApplication()));
		return next(cls);
	}

	/** Waits (10 s at most) until a GPRS answer has started a cls, and opens it. */
	public static <T extends Activity> T awaitReply(Class<T> cls) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			if (top != null && top.getComponent().getClassName().equals(cls.getName()))
				return next(cls);
			Thread.sleep(50);
		}
		fail("no answer opened " + cls.getSimpleName());
		return null;
	}

	/** Points the app's web-service setting at the gateway (after the first login stored the user). */
	public void useGateway() {
		new UserBc(RuntimeEnvironment.getApplication()).setURL(bank.address());
	}

	/** Types text into the EditText id of screen a. */
	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view id of screen a. */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Clicks the row of list id whose item is text, or whose label is text (menus). */
	public static void clickRow(Activity a, int id, String text) {
		AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String item = String.valueOf(list.getAdapter().getItem(i));
			if (item.equals(text) || item.endsWith("label=" + text + "}")) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i)); // a row as the user taps it
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		fail("no row " + text);
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last. */
	public static void answerDialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog shown", dialog);
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Drives a fresh install to the send-type form: English, password PASSWORD twice. */
	public static SmsGprsTypeSendForm firstRunToSendType() {
		LanguageSelectionActivity languages = launch(LanguageSelectionActivity.class);
		clickRow(languages, R.id.languageList, "English");
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		FirstLoginActivity first = next(FirstLoginActivity.class);
		type(first, R.id.txtPassword, PASSWORD);
		type(first, R.id.txtRepassword, PASSWORD);
		click(first, R.id.btnLogin);
		return next(SmsGprsTypeSendForm.class);
	}

	/**
	 * Drives a fresh install's first run over SMS: the bank's answer shows the key exchange's result
	 * over the main menu; OK closes it, and the main menu is returned.
	 */
	public CommandList firstRunOverSms() {
		SmsGprsTypeSendForm form = firstRunToSendType();
		click(form, R.id.chkSMS);
		click(form, R.id.btnSaveSMSSendType);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		next(KeyWaitSplash.class);
		click(deliver(ResponseActivity.class), R.id.btnOK);
		return next(CommandList.class);
	}
}
