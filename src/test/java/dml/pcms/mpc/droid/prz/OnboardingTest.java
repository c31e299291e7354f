/*
 * Runs the first-start, activation and login flows under Robolectric and checks what the bank side
 * of AppDriver received: command number, key flag, sender and the SMS number used. Over SMS the
 * first run ends in the main menu after a key exchange. Over GPRS, activation is answered first,
 * and the key exchange follows at the next start, once the activation key is typed. The login and
 * first-login tests check the refusal toasts and that a refused attempt starts no new activity.
 */
package dml.pcms.mpc.droid.prz;

import static dml.pcms.mpc.droid.prz.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import bank.BankGateway;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfigurationsList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.FirstLoginActivity;
import dml.pcms.mpc.droid.prz.ui.GetMobileNumberActivity;
import dml.pcms.mpc.droid.prz.ui.LanguageSelectionActivity;
import dml.pcms.mpc.droid.prz.ui.LoginActivity;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.SmsGprsTypeSendForm;
import dml.pcms.mpc.droid.prz.ui.SwitchExitActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** First run, activation and login over SMS and GPRS, against the bank's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
	/**
	 * The driver is made fresh for each test but no first run happens in setup, since some tests
	 * begin before the app is set up.
	 */
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver();
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void firstRunOverSmsExchangesKeysAndOpensTheMainMenu() {
		CommandList menu = app.firstRunOverSms();
		BankGateway.Request exchange = app.bank.lastRequest();
		assertEquals(100, exchange.command);
		// The key exchange goes out with key flag 2, while the request after it carries flag 1.
		assertEquals(2, exchange.keyFlag);
		assertEquals("20005016", app.sms.lastSentTo());

		// the next request is sealed with the keys the bank issued, or the bank could not read it
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SETTING));
		ConfigurationsList settings = next(ConfigurationsList.class);
		clickRow(settings, android.R.id.list, settings.getString(R.string.TITLE_CHECK_VERSION));
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		// deliver returns true here because the bank answered the version check.
		assertTrue(app.sms.deliver(settings.getApplication()));
		assertEquals(123, app.bank.lastRequest().command);
		assertEquals(1, app.bank.lastRequest().keyFlag);
	}

	/** GPRS: activation (9) answered over HTTP, then at the next start the key exchange (100) with the bank's key. */
	private Activity activateOverGprsAndExchange(boolean rightKey) throws Exception {
		SmsGprsTypeSendForm form = firstRunToSendType();
		// The driver is switched to its gateway before GPRS is chosen, so the first GPRS send is
		// answered over HTTP.
		app.useGateway();
		click(form, R.id.chkGPRS);
		click(form, R.id.btnSaveSMSSendType);
		GetMobileNumberActivity mobile = next(GetMobileNumberActivity.class);
		type(mobile, R.id.txtMobileNumber, PHONE);
		click(mobile, R.id.btnSaveMobileNumber);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		// The activation reply leads to SwitchExitActivity, and leaving there ends this start; the
		// bank must have seen command 9.
		click(awaitReply(SwitchExitActivity.class), R.id.btnSwitchExit);
		assertEquals(9, app.bank.lastRequest().command);

		// A new launch of the login screen stands for the next start of the app.
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.txtLoginPass, PASSWORD);
		click(login, R.id.btnLogin);
		mobile = next(GetMobileNumberActivity.class);
		type(mobile, R.id.txtMobileNumber, PHONE);
		String key = app.bank.activationKey(PHONE);
		// A wrong key is made by adding 1 modulo 1000000 and padding to six digits, so it always
		// differs from the right one and keeps its length; for example 999999 becomes 000000. This
		// assumes the bank's key is numeric.
		type(mobile, R.id.txtActivationKey, rightKey ? key : String.format("%06d", (Integer.parseInt(key) + 1) % 1000000));
		click(mobile, R.id.btnSaveMobileNumber);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		return awaitReply(ResponseActivity.class);
	}

	@Test
	public void firstRunOverGprsActivatesThenExchangesKeysAtTheNextStart() throws Exception {
		// Accepting the reply leads to the main menu, and the last request must be the key
		// exchange sent from PHONE.
		click(activateOverGprsAndExchange(true), R.id.btnOK);
		next(CommandList.class);
		assertEquals(100, app.bank.lastRequest().command);
		assertEquals(PHONE, app.bank.lastRequest().sender);
	}

	@Test
	public void wrongActivationKeyIsRefusedAndAskedForAgainAtTheNextStart() throws Exception {
		Activity refusal = activateOverGprsAndExchange(false);
		// The reply's values are joined line by line, so a refusal is found by its text anywhere
		// in the screen.
		assertTrue(rows(refusal).contains("Activation Key is Invalid"));
		click(refusal, R.id.btnOK);

		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.txtLoginPass, PASSWORD);
		click(login, R.id.btnLogin);
		// The activation key field is shown again at the next start, so the key must be typed a
		// second time.
		assertTrue(next(GetMobileNumberActivity.class).findViewById(R.id.txtActivationKey).isShown());
	}

	/** The values a response screen shows, one a line. */
	private static String rows(Activity a) {
		ListView list = a.findViewById(R.id.messageList);
		String text = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			// Each row view is built anew with a null convertView, and only the value and extra
			// value are read, not the name that SettingsTest.messages also reads.
			text += ((TextView) row.findViewById(R.id.txtValue)).getText() + "" + ((TextView) row.findViewById(R.id.txtExValue)).getText() + "\n";
		}
		return text;
	}

	@Test
	public void loginRefusesAWrongPasswordAndOpensTheMenuWithTheRightOne() {
		app.firstRunOverSms();
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.txtLoginPass, "4321");
		click(login, R.id.btnLogin);
		assertEquals(login.getString(R.string.MSG_LOGIN_UNSUCESS), ShadowToast.getTextOfLatestToast());
		// A refused login starts nothing, so the login screen stays in front.
		assertNull(shadowOf(login).peekNextStartedActivity());

		type(login, R.id.txtLoginPass, PASSWORD);
		click(login, R.id.btnLogin);
		next(CommandList.class);
	}

	@Test
	public void firstLoginRefusesPasswordsThatDifferOrAreShort() {
		LanguageSelectionActivity languages = launch(LanguageSelectionActivity.class);
		clickRow(languages, R.id.languageList, "English");
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		FirstLoginActivity first = next(FirstLoginActivity.class);

		type(first, R.id.txtPassword, "1234");
		// Two passwords that differ are refused before their length is looked at.
		type(first, R.id.txtRepassword, "1235");
		click(first, R.id.btnLogin);
		assertEquals(first.getString(R.string.TITLE_NOT_PASSWORD_EQ), ShadowToast.getTextOfLatestToast());

		// Equal passwords of three characters are refused as too short, and no next screen is
		// started.
		type(first, R.id.txtPassword, "123");
		type(first, R.id.txtRepassword, "123");
		click(first, R.id.btnLogin);
		assertEquals(first.getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(first).peekNextStartedActivity());
	}

	@Test
	public void exitAsksAndYesClosesTheMainMenu() {
		CommandList menu = app.firstRunOverSms();
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_EXIT));
		// Exit only asks; the menu finishes only once the positive button is pressed.
		assertEquals(menu.getString(R.string.MSG_EXIT), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(menu.isFinishing());
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
