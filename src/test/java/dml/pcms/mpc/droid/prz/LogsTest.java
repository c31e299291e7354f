/*
 * Drives the app under Robolectric from the main menu that a first run over SMS leaves open, and
 * checks the two log screens reached through ChooseLog: the list of all requests and the e-voucher
 * list. Each test first creates entries by sending requests, such as version checks or top-ups on
 * a newly added card, with AppDriver's bank and SMS helpers answering or dropping them. It then
 * compares what the screen lists through rows(), which turns each entry into its label plus a
 * state word read from the row icon. Delete and recheck go through SettingsTest.contextMenu, and
 * list positions count the banner as 0.
 */
package dml.pcms.mpc.droid.prz;

import static dml.pcms.mpc.droid.prz.AppDriver.*;
import static dml.pcms.mpc.droid.prz.SettingsTest.contextMenu;
import static dml.pcms.mpc.droid.prz.SettingsTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.ui.CardActivity;
import dml.pcms.mpc.droid.prz.ui.CardList;
import dml.pcms.mpc.droid.prz.ui.ChooseLog;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfigurationsList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.EvoucherActivity;
import dml.pcms.mpc.droid.prz.ui.EvoucherLogsList;
import dml.pcms.mpc.droid.prz.ui.LogActivity;
import dml.pcms.mpc.droid.prz.ui.LogsList;
import dml.pcms.mpc.droid.prz.ui.PasswordActivity;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.ServicesList;
import dml.pcms.mpc.droid.prz.ui.ValidateAlertForm;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** The log of requests and the e-voucher log, after a first run over SMS. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
	/**
	 * A new driver is built before each test and stopped after it; its bank and sms members supply
	 * the request checks and reply delivery used below.
	 */
	private AppDriver app;
	/**
	 * The main menu returned by the first run; log(), checkVersion() and card() all start by
	 * clicking a row of this activity.
	 */
	private CommandList menu;

	@Before
	public void start() throws Exception {
		app = new AppDriver();
		menu = app.firstRunOverSms();
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Main menu -> Logs -> the row titled title, which opens a cls. */
	private <T extends ListActivity> T log(int title, Class<T> cls) {
		// Rows are found by their visible title, so the lookup follows the current language's
		// resources.
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SETTINGS_LOGS));
		ChooseLog logs = next(ChooseLog.class);
		clickRow(logs, android.R.id.list, logs.getString(title));
		return next(cls);
	}

	/** label and icon of each row of a list screen. */
	private static List<String> rows(ListActivity a) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < a.getListAdapter().getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) a.getListAdapter().getItem(i);
			// The icon is unboxed to int, so a row map without an "icon" entry would throw a
			// NullPointerException here.
			int icon = (Integer) row.get("icon");
			// Any icon other than success or doubt is reported as failed, so a new icon kind would
			// show up in assertions as "(failed)".
			rows.add(row.get("label") + (icon == R.drawable.success ? " (answered)" : icon == R.drawable.doubt ? " (waiting)" : " (failed)"));
		}
		return rows;
	}

	/** Taps row (list position, the banner is 0) of a list screen. */
	private static void tap(ListActivity a, int row) {
		// The view is null and the id 0, so only the position reaches the list's click handler;
		// idling the main looper runs the posted work so the screen it opens exists before next()
		// is called.
		a.getListView().performItemClick(null, row, 0);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	/** Settings -> Check Version, confirmed and sent; the wait notice leads back to the settings. */
	private void checkVersion() {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SETTING));
		ConfigurationsList settings = next(ConfigurationsList.class);
		clickRow(settings, android.R.id.list, settings.getString(R.string.TITLE_CHECK_VERSION));
		// Confirming sends the request, and the positive answer closes the wait notice; no reply
		// is delivered here, so callers choose whether and when to deliver one.
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		next(ConfigurationsList.class);
	}

	@Test
	public void theLogShowsEachRequestWithItsStateAndDateAndARecheckFetchesTheMissingAnswer() {
		// The first check is answered, the bank drops the next request, and the second check gets
		// no reply, which the false from sms.deliver confirms.
		checkVersion();
		app.deliver(ResponseActivity.class);
		app.bank.dropNext();
		checkVersion();
		assertEquals(false, app.sms.deliver(menu.getApplication()));

		LogsList logs = log(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG, LogsList.class);
		// Each row label is the request name, a spaced line break and today's Shamsi date, so
		// rows() yields, for example, "Check Version \n <date> (waiting)".
		String today = " \n " + DateHelper.getCurrentShamsiDate();
		// Newest first: the unanswered second check, the answered first check, and the key
		// exchange from the first run.
		assertEquals(List.of("Check Version" + today + " (waiting)", "Check Version" + today + " (answered)",
				"Key Exchange" + today + " (answered)"), rows(logs));

		// Position 2 is the second entry (the banner is 0), the answered version check, so its
		// detail screen shows the bank's reply fields.
		tap(logs, 2);
		String shown = messages(next(LogActivity.class));
		assertTrue(shown, shown.contains("Current Version: 7.6.1.40100") && shown.contains("Result: Application is Updated"));

		// Deleting that entry at position 2 leaves only the waiting check and the key exchange.
		contextMenu(logs, 2, logs.getString(R.string.TITLE_DELETE));
		assertEquals(List.of("Check Version" + today + " (waiting)", "Key Exchange" + today + " (answered)"), rows(logs));

		// Recheck on the waiting entry asks the bank again; after the dialog the app returns to
		// ChooseLog, and the delivered reply must carry command 46.
		contextMenu(logs, 1, logs.getString(R.string.TITLE_RECHECK));
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		next(ChooseLog.class);
		app.deliver(ResponseActivity.class);
		assertEquals(46, app.bank.lastRequest().command);
		// The log is reopened rather than reused so its rows are read again; the rechecked entry
		// is now answered and no new entry was added.
		logs = log(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG, LogsList.class);
		assertEquals(List.of("Check Version" + today + " (answered)", "Key Exchange" + today + " (answered)"), rows(logs));
	}

	/** Adds a card (PIN 12345) and opens its services. */
	private ServicesList card() {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_CARDS_LIST));
		// The add-card row is looked up with menu's strings, which share the app's resources with
		// CardList.
		clickRow(next(CardList.class), android.R.id.list, menu.getString(R.string.TITLE_ADD_CARD));
		CardActivity form = next(CardActivity.class);
		type(form, R.id.txtCardNumber, "6274121234567890");
		type(form, R.id.txtCardTitle, "Salary");
		click(form, R.id.btnCardOK);
		click(next(ValidateAlertForm.class), R.id.btnOK);
		// Saving the card sends a request that needs the PIN, so the whole send() sequence runs
		// before the card list returns.
		send();
		clickRow(next(CardList.class), android.R.id.list, "Salary");
		return next(ServicesList.class);
	}

	/** Types the card's PIN, confirms, and closes the bank's answer and the wait notice. */
	private void send() {
		PasswordActivity pin = next(PasswordActivity.class);
		type(pin, R.id.cardPassword, "12345");
		click(pin, R.id.btnPassOK);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		// The bank's reply is delivered and its OK button closes it, and then the wait notice is
		// dismissed; callers expect the screen that was open before the send to come back.
		click(app.deliver(ResponseActivity.class), R.id.btnOK);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
	}

	/** Buys a top-up of the operator at position operator, from the card's services, and returns to them. */
	private ServicesList topUp(ServicesList card, int operator) {
		clickRow(card, android.R.id.list, card.getString(R.string.TITLE_CHARGE_PURCHASE));
		EvoucherActivity voucher = next(EvoucherActivity.class);
		((Spinner) voucher.findViewById(R.id.vendorsList)).setSelection(operator);
		click(voucher, R.id.btnOK);
		send();
		return next(ServicesList.class);
	}

	@Test
	public void theTopUpsMadeAreListedAndATapShowsOne() {
		// Two top-ups: first with spinner position 1, then with position 0, both from the same
		// card's services.
		topUp(topUp(card(), 1), 0);
		EvoucherLogsList vouchers = log(R.string.LIST_VIEW_CHOOSE_LOG_THREE_EVOUCHER, EvoucherLogsList.class);
		String today = " \n " + DateHelper.getCurrentShamsiDate();
		assertEquals(List.of("Evoucher" + today + " (answered)", "Evoucher" + today + " (answered)"), rows(vouchers));

		// Newest first, so position 2 is the older top-up, the one made with position 1; its
		// detail is expected to name the TITLE_MCI operator.
		tap(vouchers, 2);
		String shown = messages(next(LogActivity.class));
		assertTrue(shown, shown.contains(menu.getString(R.string.TITLE_MCI)));
	}

	@Test
	public void aLoneTopUpIsListedEvenAsTheOldestEntryAndItsDeleteRemovesItAlone() {
		// With no top-ups yet, the e-voucher list shows the no-data toast and finishes at once.
		EvoucherLogsList vouchers = log(R.string.LIST_VIEW_CHOOSE_LOG_THREE_EVOUCHER, EvoucherLogsList.class);
		assertEquals(menu.getString(R.string.MSG_NODATA_TO_DISPLAY), ShadowToast.getTextOfLatestToast());
		assertTrue(vouchers.isFinishing());

		topUp(card(), 0);
		checkVersion();
		app.deliver(ResponseActivity.class);
		LogsList logs = log(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG, LogsList.class);
		// The two oldest entries are deleted from the bottom up (4 then 3), so the first delete
		// does not shift the row the second one targets.
		contextMenu(logs, 4, logs.getString(R.string.TITLE_DELETE));
		contextMenu(logs, 3, logs.getString(R.string.TITLE_DELETE));
		String today = " \n " + DateHelper.getCurrentShamsiDate();
		assertEquals(List.of("Check Version" + today + " (answered)", "Evoucher" + today + " (answered)"), rows(logs));

		// The top-up is now the oldest entry of the whole log and is still listed on the e-voucher
		// screen.
		vouchers = log(R.string.LIST_VIEW_CHOOSE_LOG_THREE_EVOUCHER, EvoucherLogsList.class);
		assertEquals(List.of("Evoucher" + today + " (answered)"), rows(vouchers));
		// Deleting it here empties the e-voucher list and removes only that entry from the full
		// log; the version check stays.
		contextMenu(vouchers, 1, vouchers.getString(R.string.TITLE_DELETE));
		assertEquals(List.of(), rows(vouchers));
		assertEquals(List.of("Check Version" + today + " (answered)"), rows(log(R.string.LIST_VIEW_CHOOSE_LOG_ALL_LOG, LogsList.class)));
	}
}
