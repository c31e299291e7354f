/*
 * Drives the settings, help and about screens under Robolectric from the main menu left by a first
 * run over SMS, and checks what the app stores and shows. Stored values are read back through
 * UserBc, and requests and replies go through AppDriver's bank and SMS helpers. setting() is the
 * shared path into each settings row. The static helpers labels, messages and contextMenu are also
 * used by LogsTest; contextMenu picks an item from a row's long-press menu by its text.
 */
package dml.pcms.mpc.droid.prz;

import static dml.pcms.mpc.droid.prz.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.graphics.Color;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.AboutActivity;
import dml.pcms.mpc.droid.prz.ui.ChangeFontSizeActivity;
import dml.pcms.mpc.droid.prz.ui.ChangeLaguageActivity;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfigurationsList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.EmailActivity;
import dml.pcms.mpc.droid.prz.ui.EmailList;
import dml.pcms.mpc.droid.prz.ui.FaxActivity;
import dml.pcms.mpc.droid.prz.ui.FaxList;
import dml.pcms.mpc.droid.prz.ui.HelpActivity;
import dml.pcms.mpc.droid.prz.ui.HelpList;
import dml.pcms.mpc.droid.prz.ui.LoginActivity;
import dml.pcms.mpc.droid.prz.ui.ProgramChangePassword;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.SmsGprsTypeSendForm;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** Settings, help and about, reached from the main menu after a first run over SMS. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private AppDriver app;
	/**
	 * Replaced whenever a test expects the main menu to be opened again, such as after a language
	 * change, so later clicks go to the live activity.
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

	private static UserInfo user() {
		// A new UserBc reads the stored user record each time, so assertions see what the screens
		// saved rather than a cached copy.
		return new UserBc(RuntimeEnvironment.getApplication()).getUserInfo();
	}

	/** The labels of a list's rows (SimpleAdapter maps) or its plain items. */
	static List<String> labels(android.widget.Adapter adapter) {
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			labels.add(adapter.getItem(i) instanceof Map ? String.valueOf(((Map<?, ?>) adapter.getItem(i)).get("label"))
					: String.valueOf(adapter.getItem(i)));
		return labels;
	}

	/** Main menu -> Settings -> the row titled title, which opens a cls. */
	private <T extends Activity> T setting(int title, Class<T> cls) {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SETTING));
		ConfigurationsList settings = next(ConfigurationsList.class);
		clickRow(settings, android.R.id.list, settings.getString(title));
		return next(cls);
	}

	@Test
	public void persianShowsTheMainMenuAndSettingsInPersianAndEnglishComesBack() {
		ChangeLaguageActivity language = setting(R.string.CHANGE_LANGUAGE, ChangeLaguageActivity.class);
		// Picking Persian and confirming restarts the main menu, and the stored language becomes
		// fa_IR.
		clickRow(language, R.id.languageList, "فارسی");
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		menu = next(CommandList.class);
		assertEquals("fa_IR", user().getLanguage());
		// The seven Persian menu labels in menu order; after the switch, rows must be found by
		// their Persian text.
		assertEquals(List.of("كارت هاي من", "سپردههاي من", "تنظيمات كاربري", "تاريخچه", "راهنما", "درباره", "خروج"),
				labels(((ListView) menu.findViewById(R.id.list)).getAdapter()));
		clickRow(menu, R.id.list, "تنظيمات كاربري");
		ConfigurationsList settings = next(ConfigurationsList.class);
		assertEquals("تنظيمات كاربري", ((TextView) settings.findViewById(R.id.bannertxt)).getText().toString());
		assertTrue(labels(settings.getListAdapter()).contains("تغيير زبان"));

		clickRow(settings, android.R.id.list, "تغيير زبان");
		clickRow(next(ChangeLaguageActivity.class), R.id.languageList, "English");
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		menu = next(CommandList.class);
		// Switching back stores en_US, and the English labels return.
		assertEquals("en_US", user().getLanguage());
		assertTrue(labels(((ListView) menu.findViewById(R.id.list)).getAdapter()).contains("Settings"));
	}

	@Test
	public void largeFontIsStoredAndTickedAndASecondChangeIsStoredToo() {
		ChangeFontSizeActivity font = setting(R.string.TITLE_CHANGE_FONT_SIZE, ChangeFontSizeActivity.class);
		ListView sizes = font.findViewById(R.id.fontSizeList);
		// The stored size s is ticked at list position s - 1: medium (2) at the start, large (3)
		// at position 2.
		assertEquals(1, sizes.getCheckedItemPosition());
		clickRow(font, R.id.fontSizeList, font.getString(R.string.TITLE_LARG));
		assertEquals(3, user().getFontSize());
		assertEquals(2, sizes.getCheckedItemPosition());

		// the dialog is left with Back and the size first stored is picked again
		clickRow(font, R.id.fontSizeList, font.getString(R.string.TITLE_MEDIUM));
		// A second change is stored as well, and the tick moves back to position 1.
		assertEquals(2, user().getFontSize());
		assertEquals(1, sizes.getCheckedItemPosition());
	}

	@Test
	public void appPasswordNeedsTheOldOneAndTwoEqualNewOnesAndTheNextLoginTakesTheNewOne() {
		ProgramChangePassword change = setting(R.string.TITLE_CHANGE_PASSWORD, ProgramChangePassword.class);
		type(change, R.id.txtOldPassword, "9999");
		type(change, R.id.txtNewPassword, "5678");
		type(change, R.id.txtNewPasswordRep, "5678");
		click(change, R.id.btnOk);
		// A wrong old password is refused first, before the new ones are checked.
		assertEquals(change.getString(R.string.MSG_LOGIN_UNSUCESS_CHANGE_PASSWORD), ShadowToast.getTextOfLatestToast());

		type(change, R.id.txtOldPassword, PASSWORD);
		type(change, R.id.txtNewPassword, "567");
		type(change, R.id.txtNewPasswordRep, "567");
		click(change, R.id.btnOk);
		// With the right old password, a three-character new one is refused for its length.
		assertEquals(change.getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE), ShadowToast.getTextOfLatestToast());

		// The old password field still holds PASSWORD, so only the new fields are retyped.
		type(change, R.id.txtNewPassword, "5678");
		type(change, R.id.txtNewPasswordRep, "5679");
		click(change, R.id.btnOk);
		assertEquals(change.getString(R.string.MSG_PASSWORD_REPEAT_INVALIDE), ShadowToast.getTextOfLatestToast());

		type(change, R.id.txtNewPasswordRep, "5678");
		click(change, R.id.btnOk);
		// Success shows the log-out notice and returns to the main menu; the stored password is
		// now 5678.
		assertEquals(change.getString(R.string.MSG_LOGOUT_FOR_CHANGES), ShadowToast.getTextOfLatestToast());
		next(CommandList.class);

		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.txtLoginPass, PASSWORD);
		click(login, R.id.btnLogin);
		// The old password is refused at the next login, and only the new one opens the menu.
		assertEquals(login.getString(R.string.MSG_LOGIN_UNSUCESS), ShadowToast.getTextOfLatestToast());
		type(login, R.id.txtLoginPass, "5678");
		click(login, R.id.btnLogin);
		next(CommandList.class);
	}

	@Test
	public void bankNumbersUpdateTakesTheBanksListAndTheSendTypeIsKept() {
		// The bank is given two SMS centre numbers before the update, and the update reply must
		// carry command 107.
		app.bank.setSmsCentreNumbers("30001111", "30002222");
		SmsGprsTypeSendForm form = setting(R.string.TITLE_SMSSendType, SmsGprsTypeSendForm.class);
		click(form, R.id.btnupdate);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		next(ConfigurationsList.class);
		app.deliver(ResponseActivity.class);
		assertEquals(107, app.bank.lastRequest().command);
		// the next SMS goes to the first of the bank's new numbers
		click(setting(R.string.TITLE_CHECK_VERSION, ConfirmSendActivity.class), R.id.btnOK);
		// The first number from the bank's list becomes the SMS destination.
		assertEquals("30001111", app.sms.lastSentTo());
		app.deliver(ResponseActivity.class);

		form = setting(R.string.TITLE_SMSSendType, SmsGprsTypeSendForm.class);
		// The form's spinner lists both numbers in the bank's order.
		assertEquals(List.of("30001111", "30002222"), labels(((Spinner) form.findViewById(R.id.vendorsList)).getAdapter()));
		click(form, R.id.chkGPRS);
		click(form, R.id.btnSaveSMSSendType);
		// Choosing GPRS is stored as the WebService send type, and the form shows it ticked when
		// opened again.
		assertEquals(Enumeration.eSendType.WebService, new UserBc(form).getSMSSendType());

		form = setting(R.string.TITLE_SMSSendType, SmsGprsTypeSendForm.class);
		assertTrue(((android.widget.RadioButton) form.findViewById(R.id.chkGPRS)).isChecked());
		click(form, R.id.chkSMS);
		((Spinner) form.findViewById(R.id.vendorsList)).setSelection(1);
		click(form, R.id.btnSaveSMSSendType);
		assertEquals(Enumeration.eSendType.SMS, new UserBc(form).getSMSSendType());
		// viewing the form and going back keeps the chosen second number
		setting(R.string.TITLE_SMSSendType, SmsGprsTypeSendForm.class).onBackPressed();
		click(setting(R.string.TITLE_CHECK_VERSION, ConfirmSendActivity.class), R.id.btnOK);
		assertEquals("30002222", app.sms.lastSentTo());
	}

	@Test
	public void emailAddressesAreAddedEditedAndDeletedAndAnEmptyTitleIsRefused() {
		EmailList emails = setting(R.string.TITLE_EMAIL, EmailList.class);
		clickRow(emails, android.R.id.list, emails.getString(R.string.TITLE_NEW_EMAIL));
		EmailActivity email = next(EmailActivity.class);
		assertEquals(Color.rgb(85, 7, 82), ((TextView) email.findViewById(R.id.bannertxt)).getCurrentTextColor()); // the banner keeps its style
		type(email, R.id.txtEmailAddress, "ali@example.com");
		click(email, R.id.btnOK);
		// An empty title is refused, and the typed address stays in its field, so only the title
		// is typed next.
		assertEquals(email.getString(R.string.MSG_EMAIL_TITLE_EMPTY), ShadowToast.getTextOfLatestToast());
		type(email, R.id.txtEmailTitle, "Work");
		click(email, R.id.btnOK);
		emails = next(EmailList.class);
		// The new-email row always comes first, followed by the saved titles.
		assertEquals(List.of(emails.getString(R.string.TITLE_NEW_EMAIL), "Work"), labels(emails.getListAdapter()));

		clickRow(emails, android.R.id.list, "Work");
		email = next(EmailActivity.class);
		// Opening a saved row fills the form with its stored address, and a save replaces that
		// address.
		assertEquals("ali@example.com", ((TextView) email.findViewById(R.id.txtEmailAddress)).getText().toString());
		type(email, R.id.txtEmailAddress, "ali@example.org");
		click(email, R.id.btnOK);
		emails = next(EmailList.class);
		clickRow(emails, android.R.id.list, "Work");
		assertEquals("ali@example.org", ((TextView) next(EmailActivity.class).findViewById(R.id.txtEmailAddress)).getText().toString());

		// Position 2 is the "Work" row (banner 0, new-email row 1).
		contextMenu(emails, 2, emails.getString(R.string.MENU_DELETE_EMAIL));
		assertEquals(List.of(emails.getString(R.string.TITLE_NEW_EMAIL)), labels(emails.getListAdapter()));
	}

	@Test
	public void faxNumbersAreAddedEditedAndDeletedAndAnEmptyTitleIsRefused() {
		FaxList faxes = setting(R.string.TITLE_FAX, FaxList.class);
		clickRow(faxes, android.R.id.list, faxes.getString(R.string.TITLE_NEW_FAX));
		FaxActivity fax = next(FaxActivity.class);
		type(fax, R.id.txtFaxNumber, "02188001122");
		click(fax, R.id.btnOK);
		assertEquals(fax.getString(R.string.MSG_FAX_TITLE_EMPTY), ShadowToast.getTextOfLatestToast());
		type(fax, R.id.txtFaxTitle, "Office");
		click(fax, R.id.btnOK);
		assertEquals(fax.getString(R.string.MSG_FAX_SAVED), ShadowToast.getTextOfLatestToast());
		// Unlike the email form, the fax form finishes after saving, so the list is opened again
		// through setting().
		assertTrue(fax.isFinishing());

		faxes = setting(R.string.TITLE_FAX, FaxList.class);
		clickRow(faxes, android.R.id.list, "Office");
		fax = next(FaxActivity.class);
		type(fax, R.id.txtFaxNumber, "02188003344");
		click(fax, R.id.btnOK);
		assertEquals(fax.getString(R.string.MSG_FAX_SAVED), ShadowToast.getTextOfLatestToast());

		faxes = setting(R.string.TITLE_FAX, FaxList.class);
		clickRow(faxes, android.R.id.list, "Office");
		assertEquals("02188003344", ((TextView) next(FaxActivity.class).findViewById(R.id.txtFaxNumber)).getText().toString());
		contextMenu(faxes, 2, faxes.getString(R.string.MENU_DELETE_FAX));
		assertEquals(List.of(faxes.getString(R.string.TITLE_NEW_FAX)), labels(faxes.getListAdapter()));
	}

	@Test
	public void longPressOnTheNewEmailOrFaxRowOpensNoMenu() {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Child 1 is the new-email or new-fax row, after the banner at child 0; if no new dialog
		// appeared, neither long-press opened a menu.
		setting(R.string.TITLE_EMAIL, EmailList.class).getListView().getChildAt(1).performLongClick();
		setting(R.string.TITLE_FAX, FaxList.class).getListView().getChildAt(1).performLongClick();
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aSecondAddressOrFaxUnderATakenTitleATakenAddressAndAnAddressWithoutAtAreRefused() {
		EmailList emails = setting(R.string.TITLE_EMAIL, EmailList.class);
		// Each entry is title, address and the expected toast: the first is saved, then a taken
		// title, a taken address and an address without @ are refused.
		Object[][] addresses = { { "Work", "ali@example.com", emails.getString(R.string.MSG_EMAIL_CHANGE) },
				{ "Work", "reza@example.com", emails.getString(R.string.MSG_TITLE_IS_DOUBLICATE) },
				{ "Home", "ali@example.com", "This email address is already saved." }, { "Home", "ali.example.com", emails.getString(R.string.MSG_EMAIL_INVALID) } };
		for (Object[] entry : addresses) {
			clickRow(emails, android.R.id.list, emails.getString(R.string.TITLE_NEW_EMAIL));
			EmailActivity email = next(EmailActivity.class);
			type(email, R.id.txtEmailTitle, (String) entry[0]);
			type(email, R.id.txtEmailAddress, (String) entry[1]);
			click(email, R.id.btnOK);
			assertEquals(entry[2], ShadowToast.getTextOfLatestToast());
		}
		FaxList faxes = setting(R.string.TITLE_FAX, FaxList.class);
		// Each entry is a number and the expected message id; the second uses the taken title
		// "Office" and is refused.
		for (Object[] entry : new Object[][] { { "02188001122", R.string.MSG_FAX_SAVED }, { "02188005566", R.string.MSG_TITLE_IS_DOUBLICATE } }) {
			clickRow(faxes, android.R.id.list, faxes.getString(R.string.TITLE_NEW_FAX));
			FaxActivity fax = next(FaxActivity.class);
			type(fax, R.id.txtFaxTitle, "Office");
			type(fax, R.id.txtFaxNumber, (String) entry[0]);
			click(fax, R.id.btnOK);
			assertEquals(fax.getString((Integer) entry[1]), ShadowToast.getTextOfLatestToast());
		}
		// After the refusals, only one saved entry remains in each list.
		assertEquals(List.of(emails.getString(R.string.TITLE_NEW_EMAIL), "Work"), labels(setting(R.string.TITLE_EMAIL, EmailList.class).getListAdapter()));
		assertEquals(List.of(faxes.getString(R.string.TITLE_NEW_FAX), "Office"), labels(setting(R.string.TITLE_FAX, FaxList.class).getListAdapter()));
	}

	@Test
	public void versionCheckShowsTheBanksAnswer() {
		// The bank reports a newer version, so the reply names it and tells the user to update;
		// the request must be command 123.
		app.bank.setLatestVersion("7.6.2.50000");
		click(setting(R.string.TITLE_CHECK_VERSION, ConfirmSendActivity.class), R.id.btnOK);
		ResponseActivity answer = app.deliver(ResponseActivity.class);
		assertEquals(123, app.bank.lastRequest().command);
		String shown = messages(answer);
		assertTrue(shown, shown.contains("Last Version: 7.6.2.50000"));
		assertTrue(shown, shown.contains("Result: Get New Version"));
	}

	@Test
	public void eachHelpTopicOpensItsTitleAndSteps() {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_HELP));
		HelpList help = next(HelpList.class);
		// Each topic is a list title and a sentence its page must contain; the list must hold
		// exactly these eight.
		String[][] topics = { { "Card Balance", "Follow These Steps To Get Your Card Balance:" },
				{ "Transfer Fund From Card", "Follow these steps to transfer fund from your card:" },
				{ "Bill Payment From Card", "Follow These Steps To Pay the Bill from Your Card:" },
				{ "Account Balance", "Follow these steps to receive your account balance:" },
				{ "Transfer Fund From Account", "Follow these steps to transfer fund from your account:" },
				{ "Password types", "Login PIN: from more security" },
				{ "Change Account Password", "Follow These Steps to Change Your Account Password:" },
				{ "Recheck Responce", "Follow These Steps if You have not recieved your transaction responce:" } };
		assertEquals(topics.length, help.getListAdapter().getCount());
		for (String[] topic : topics) {
			clickRow(help, android.R.id.list, topic[0]);
			HelpActivity page = next(HelpActivity.class);
			assertEquals(topic[0], page.getTitle().toString());
			String text = ((TextView) page.findViewById(R.id.help_contents)).getText().toString();
			assertTrue(text, text.contains(topic[1]));
		}
	}

	@Test
	public void aboutShowsTheBanksLinesAndTheVersion() {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_ABOUT));
		AboutActivity about = next(AboutActivity.class);
		String text = ((TextView) about.findViewById(R.id.txtAbout)).getText().toString();
		// The about text must contain the three bank lines from resources and the version after
		// the logo label.
		for (int line : new int[] { R.string.ENSW, R.string.ENADDRESS, R.string.ENCENTER })
			assertTrue(text, text.contains(about.getString(line)));
		assertTrue(text, text.contains(about.getString(R.string.EN_BANK_LOGO_VERSION) + ": 7.6.1.40100"));
	}

	/** The name and value of every row a response screen shows, one a line. */
	static String messages(Activity a) {
		ListView list = a.findViewById(R.id.messageList);
		String text = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			// Each row becomes name, ": ", value and extra value, so callers can search for text
			// such as "Result: ...".
			text += ((TextView) row.findViewById(R.id.txtName)).getText() + ": " + ((TextView) row.findViewById(R.id.txtValue)).getText()
					+ ((TextView) row.findViewById(R.id.txtExValue)).getText() + "\n";
		}
		return text;
	}

	/** Long-presses row (list position, the banner is 0) of a list screen and picks item from its context menu. */
	static void contextMenu(ListActivity a, int row, String item) {
		ListView list = a.getListView();
		// getChildAt counts only the laid-out children, so the list position is shifted by the
		// first visible one.
		list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// The context menu shows as the latest AlertDialog, and its items are matched by their
		// text.
		AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++)
			if (String.valueOf(items.getItem(i)).equals(item)) {
				// Clicking runs the chosen action, and idling the looper lets the list refresh
				// before the caller reads it.
				org.robolectric.Shadows.shadowOf(dialog).clickOnItem(i);
				org.robolectric.shadows.ShadowLooper.idleMainLooper();
				return;
			}
		// Reached only when no item has that text, for example when a row offers no such menu
		// entry.
		org.junit.Assert.fail("no menu item " + item);
	}
}
