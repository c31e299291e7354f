/*
 * Robolectric tests of card and deposit handling. Each test starts a fresh AppDriver and first run
 * over SMS and begins at the main menu. The helpers chain screens in the order the app starts
 * them: cardForm/fill or fillDeposit, then the notice screen, then send (password) and confirm
 * (bank answer read off ResponseActivity). Every started screen must be taken with next() in turn.
 * Bank-side state is set on app.bank before a request and checked there afterwards.
 */
package dml.pcms.mpc.droid.prz;

import static dml.pcms.mpc.droid.prz.AppDriver.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.AccountENActivity;
import dml.pcms.mpc.droid.prz.ui.AccountList;
import dml.pcms.mpc.droid.prz.ui.CardActivity;
import dml.pcms.mpc.droid.prz.ui.CardList;
import dml.pcms.mpc.droid.prz.ui.ChangePasswordActivity;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.PasswordActivity;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.ServicesList;
import dml.pcms.mpc.droid.prz.ui.ValidateAccountForm;
import dml.pcms.mpc.droid.prz.ui.ValidateAlertForm;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** Cards and deposits: register, edit, delete, and their services menu, against the bank's stand-in (SMS). */
@RunWith(RobolectricTestRunner.class)
public class CardsDepositsTest {
	/**
	 * Successful bank answers contain this text. Checks use contains, so other rows in the answer
	 * do not matter.
	 */
	private static final String SUCCESS = "Accomplished Successfully.";
	/**
	 * DEPOSIT has four dash-separated parts, which fillDeposit types into the form's four fields.
	 */
	private static final String CARD = "6274121234567890", DEPOSIT = "123-1-4567-1";
	private AppDriver app;
	private CommandList menu;

	/**
	 * Each test runs against a new gateway and install, so no card, deposit or balance carries
	 * over.
	 */
	@Before
	public void start() throws Exception {
		app = new AppDriver();
		menu = app.firstRunOverSms();
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void cardIsRegisteredStoredEncryptedRenamedAndDeleted() throws Exception {
		// A 15-digit number is refused, and so is a full number with an empty title. Only then is
		// a valid card filled in.
		CardActivity form = cardForm();
		fill(form, "627412123456789", "Salary");
		assertEquals(form.getString(R.string.MSG_CARD_TITLE_IS_TOO_SHORT), ShadowToast.getTextOfLatestToast());
		fill(form, CARD, "");
		assertEquals(form.getString(R.string.MSG_CARD_TITLE_EMPTY), ShadowToast.getTextOfLatestToast());
		// No screen was started by the two refused submissions.
		assertNull(shadowOf(form.getApplication()).peekNextStartedActivity());
		fill(form, CARD, "Salary");
		click(next(ValidateAlertForm.class), R.id.btnOK);
		assertTrue(send("12345").contains(SUCCESS));
		// The registration reached the bank as command 105.
		assertEquals(105, app.bank.lastRequest().command);
		CardList cards = next(CardList.class);
		assertEquals(asList(form.getString(R.string.TITLE_ADD_CARD), "Salary"), labels(cards));
		// Reads the card table directly. Searching the column for the plain number finds nothing,
		// yet getCardNumber returns it, so the column holds another form of the number.
		Dao<CardInfo, Integer> stored = new DataBaseHelper(cards).getCardInfoDao();
		assertEquals(0, stored.queryForEq("cardNumber", CARD).size());
		assertEquals(CARD, stored.queryForAll().get(0).getCardNumber());

		// A different number under an existing title is refused as a duplicate.
		fill(cardForm(), "6037991234567890", "Salary");
		assertEquals(form.getString(R.string.MSG_TITLE_IS_DOUBLICATE), ShadowToast.getTextOfLatestToast());

		longPress(cards, "Salary", form.getString(R.string.MENU_EDIT_CARD));
		CardActivity edit = next(CardActivity.class);
		// When editing, the card number field is disabled and only the title can change.
		assertFalse(edit.findViewById(R.id.txtCardNumber).isEnabled());
		type(edit, R.id.txtCardTitle, "Wages");
		click(edit, R.id.btnCardOK);
		cards = next(CardList.class);
		assertEquals(asList(form.getString(R.string.TITLE_ADD_CARD), "Wages"), labels(cards));
		// Delete removes the row at once. No dialog is answered before the list is checked.
		longPress(cards, "Wages", form.getString(R.string.MENU_DELETE_CARD));
		assertEquals(asList(form.getString(R.string.TITLE_ADD_CARD)), labels(cards));
	}

	@Test
	public void depositIsRegisteredRenamedAndDeleted() {
		AccountList deposits = addDeposit(DEPOSIT, "Home");
		// The deposit list shows two fixed rows, add and change-password, before any deposit.
		String add = menu.getString(R.string.TITLE_ADD_SEPORDE), change = menu.getString(R.string.LABEL_CHANGE_SEP_PASSWORD);
		assertEquals(asList(add, change, "Home"), labels(deposits));

		longPress(deposits, "Home", menu.getString(R.string.MENU_EDIT_SEPORDE));
		AccountENActivity edit = next(AccountENActivity.class);
		// The edit form is refilled from the stored deposit: the customer-number field shows the
		// third part of DEPOSIT.
		assertEquals("4567", ((TextView) edit.findViewById(R.id.txtCustomerNumber)).getText().toString());
		assertFalse(edit.findViewById(R.id.txtBranchNumber).isEnabled());
		type(edit, R.id.txtAccountTitle, "House");
		click(edit, R.id.btnAccountOK);
		deposits = next(AccountList.class);
		assertEquals(asList(add, change, "House"), labels(deposits));
		longPress(deposits, "House", menu.getString(R.string.MENU_DELETE_SEPORDE));
		assertEquals(asList(add, change), labels(deposits));
	}

	@Test
	public void balanceShowsTheBanksAmountAndAWrongPasswordTheBanksRefusal() {
		// The balance is set before the card is registered. The answer shows it with thousand
		// separators: 2500000 gives "2,500,000".
		app.bank.setOpeningBalance(2500000);
		ServicesList card = open(addCard(CARD, "Salary"), "Salary");
		clickRow(card, android.R.id.list, menu.getString(R.string.TITLE_BALANCE));
		assertTrue(send("12345").contains("2,500,000"));
		clickRow(next(ServicesList.class), android.R.id.list, menu.getString(R.string.TITLE_BALANCE));
		// The card was registered with PIN 12345, so 54321 draws the bank's refusal.
		assertTrue(send("54321").contains("Incorrect PIN."));
		next(ServicesList.class);

		// Deposits take a six-digit password. 123456 matches addDeposit, and 654321 does not.
		app.bank.setOpeningBalance(7340000);
		ServicesList deposit = open(addDeposit(DEPOSIT, "Home"), "Home");
		clickRow(deposit, android.R.id.list, menu.getString(R.string.TITLE_BALANCE));
		assertTrue(send("123456").contains("7,340,000"));
		clickRow(next(ServicesList.class), android.R.id.list, menu.getString(R.string.TITLE_BALANCE));
		assertTrue(send("654321").contains("Incorrect PIN."));
	}

	/** ISO 13616 check digits worked out by hand: 0550012300100004567001 182700 mod 97 = 78, 98 - 78 = 20; 0550200185012345678999 182700 mod 97 = 76, so 22. */
	@Test
	public void ibanOfADepositIsComputedOnThePhone() {
		addDeposit(DEPOSIT, "Home");
		AccountList deposits = addDeposit("2001-850-12345678-999", "Shop");
		// iban() never calls send, so the IBAN dialog appears without a bank exchange.
		assertEquals("IR200550012300100004567001", iban(deposits, "Home"));
		assertEquals("IR220550200185012345678999", iban(deposits, "Shop"));
	}

	@Test
	public void blockedCardIsMarkedAndReleasedCardOrDepositLeavesItsList() {
		ServicesList card = open(addCard(CARD, "Salary"), "Salary");
		clickRow(card, android.R.id.list, menu.getString(R.string.TITLE_BLOCK_CARD));
		assertTrue(send("12345").contains(SUCCESS));
		// The block is checked on the bank's side, not only in the answer text.
		assertTrue(app.bank.holding(CARD).blocked);
		// After a successful release the app goes back to the main menu, and the card list then
		// holds only the add row.
		clickRow(next(ServicesList.class), android.R.id.list, menu.getString(R.string.TITLE_RELEASE_CARD));
		assertTrue(send("12345").contains(SUCCESS));
		next(CommandList.class);
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_CARDS_LIST));
		assertEquals(asList(menu.getString(R.string.TITLE_ADD_CARD)), labels(next(CardList.class)));

		ServicesList deposit = open(addDeposit(DEPOSIT, "Home"), "Home");
		// A deposit release follows the same path, with its six-digit password.
		clickRow(deposit, android.R.id.list, menu.getString(R.string.TITLE_RELEASE_SEPORDE));
		assertTrue(send("123456").contains(SUCCESS));
		next(CommandList.class);
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SEPORDE_LIST));
		assertEquals(asList(menu.getString(R.string.TITLE_ADD_SEPORDE), menu.getString(R.string.LABEL_CHANGE_SEP_PASSWORD)),
				labels(next(AccountList.class)));
	}

	@Test
	public void typeTwoCardAndDepositGetTheInstallmentMenuAndItsStatus() {
		// The bank is told the card is type 2 before registration. Its services menu then starts
		// with installment status, followed by the usual card rows.
		String loan = "6037991234567890", installments = menu.getString(R.string.TITLE_GET_INSTALLMENT_STATUS);
		app.bank.setType(loan, 2);
		app.bank.setOwner(loan, "Reza Karimi");
		ServicesList card = open(addCard(loan, "Loan"), "Loan");
		assertEquals(asList(installments, menu.getString(R.string.TITLE_STATEMENTS), menu.getString(R.string.TITLE_BLOCK_CARD),
				menu.getString(R.string.TITLE_RELEASE_CARD)), labels(card));
		clickRow(card, android.R.id.list, installments);
		next(PasswordActivity.class); // and Back: the request starts afresh
		clickRow(card, android.R.id.list, installments);
		assertTrue(send("12345").contains("Reza Karimi"));
		// The plain request ends with "|" + card number + "#1".
		assertTrue(app.bank.lastRequest().plain.endsWith("|" + loan + "#1"));

		// The type is set before the deposit is registered, so its menu opens with installment
		// status too.
		app.bank.setType(DEPOSIT, 2);
		ServicesList deposit = open(addDeposit(DEPOSIT, "Home"), "Home");
		assertEquals(installments, labels(deposit).get(0));
	}

	@Test
	public void depositPasswordChangeRefusesAShortOrUnrepeatedPasswordAndSendsAGoodOne() {
		AccountList deposits = addDeposit(DEPOSIT, "Home");
		clickRow(deposits, android.R.id.list, menu.getString(R.string.LABEL_CHANGE_SEP_PASSWORD));
		ChangePasswordActivity form = next(ChangePasswordActivity.class);
		// The new password "abc1234" (7 characters) is refused for length. "abcd1234" with a
		// differing repeat is refused as unrepeated. The matching pair goes through confirm
		// directly, since this form carries the current password itself.
		type(form, R.id.txtCurrentPassword, "123456");
		type(form, R.id.txtNewPassword, "abc1234");
		type(form, R.id.txtNewPasswordRep, "abc1234");
		click(form, R.id.btnChangePasswordOK);
		assertEquals(form.getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE_EN), ShadowToast.getTextOfLatestToast());
		type(form, R.id.txtNewPassword, "abcd1234");
		type(form, R.id.txtNewPasswordRep, "abcd1243");
		click(form, R.id.btnChangePasswordOK);
		assertEquals(form.getString(R.string.MSG_PASSWORD_REPEAT_INVALIDE), ShadowToast.getTextOfLatestToast());
		type(form, R.id.txtNewPasswordRep, "abcd1234");
		click(form, R.id.btnChangePasswordOK);
		assertTrue(confirm().contains(SUCCESS));
		next(AccountList.class);
		// The bank now holds the new deposit password.
		assertEquals("abcd1234", app.bank.holding(DEPOSIT).pin);
	}

	@Test
	public void passwordScreenRefusesAPinOutside5To12AndADepositPasswordUnder6() {
		// Goes to the card PIN screen without sending. PINs of 4 and 13 characters both fall
		// outside 5-12.
		fill(cardForm(), CARD, "Salary");
		click(next(ValidateAlertForm.class), R.id.btnOK);
		PasswordActivity pin = next(PasswordActivity.class);
		for (String wrong : new String[] { "1234", "1234567890123" }) {
			type(pin, R.id.cardPassword, wrong);
			click(pin, R.id.btnPassOK);
			assertEquals(pin.getString(R.string.MSG_PASSWORD_BETWEEN_5_12), ShadowToast.getTextOfLatestToast());
		}
		// Starts a deposit from the main menu. Its password screen refuses five characters and
		// starts no screen.
		fillDeposit(DEPOSIT, "Home");
		click(next(ValidateAccountForm.class), R.id.btnOK);
		pin = next(PasswordActivity.class);
		type(pin, R.id.cardPassword, "12345");
		click(pin, R.id.btnPassOK);
		assertEquals(pin.getString(R.string.MSG_ACCOUNT_PASSWORD_LESSS_6), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pin.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void longPressOnTheFixedRowsOpensNoMenu() {
		// Only the fixed rows are long-pressed here. longPress with null asserts that the latest
		// dialog is unchanged.
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_CARDS_LIST));
		longPress(next(CardList.class), menu.getString(R.string.TITLE_ADD_CARD), null);
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SEPORDE_LIST));
		AccountList deposits = next(AccountList.class);
		longPress(deposits, menu.getString(R.string.TITLE_ADD_SEPORDE), null);
		longPress(deposits, menu.getString(R.string.LABEL_CHANGE_SEP_PASSWORD), null);
	}

	/** From the main menu: My Cards, Add Card. */
	private CardActivity cardForm() {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_CARDS_LIST));
		clickRow(next(CardList.class), android.R.id.list, menu.getString(R.string.TITLE_ADD_CARD));
		return next(CardActivity.class);
	}

	/**
	 * Does not call next(). The caller checks a toast or takes the screen that opens.
	 */
	private static void fill(CardActivity form, String number, String title) {
		type(form, R.id.txtCardNumber, number);
		type(form, R.id.txtCardTitle, title);
		click(form, R.id.btnCardOK);
	}

	/** Adds a card (PIN 12345): number, title, the notice, PIN; the bank answers; the card list after. */
	private CardList addCard(String number, String title) {
		// Registers with PIN 12345, which later sends in these tests reuse.
		fill(cardForm(), number, title);
		click(next(ValidateAlertForm.class), R.id.btnOK);
		assertTrue(send("12345").contains(SUCCESS));
		return next(CardList.class);
	}

	/** From the main menu: My Deposits, Add Deposit, its four parts and title, OK. */
	private void fillDeposit(String number, String title) {
		clickRow(menu, R.id.list, menu.getString(R.string.TITLE_SEPORDE_LIST));
		clickRow(next(AccountList.class), android.R.id.list, menu.getString(R.string.TITLE_ADD_SEPORDE));
		AccountENActivity form = next(AccountENActivity.class);
		// A number must have exactly four dash-separated parts; fewer throws
		// ArrayIndexOutOfBoundsException.
		String[] part = number.split("-");
		type(form, R.id.txtBranchNumber, part[0]);
		type(form, R.id.txtAccountType, part[1]);
		type(form, R.id.txtCustomerNumber, part[2]);
		type(form, R.id.txtAccountSerial, part[3]);
		type(form, R.id.txtAccountTitle, title);
		click(form, R.id.btnAccountOK);
	}

	/** Adds a deposit (password 123456): the form, the notice, password; the bank answers; the deposit list after. */
	private AccountList addDeposit(String number, String title) {
		fillDeposit(number, title);
		click(next(ValidateAccountForm.class), R.id.btnOK);
		assertTrue(send("123456").contains(SUCCESS));
		return next(AccountList.class);
	}

	private static ServicesList open(ListActivity list, String title) {
		clickRow(list, android.R.id.list, title);
		return next(ServicesList.class);
	}

	/** The IBAN dialog of deposit title. */
	private String iban(AccountList deposits, String title) {
		// Opens the deposit's services, picks the Shaba row, and reads the dialog's message after
		// checking its title.
		clickRow(open(deposits, title), android.R.id.list, menu.getString(R.string.TITLE_SHABA));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.SHEBA), shadowOf(dialog).getTitle());
		return shadowOf(dialog).getMessage().toString();
	}

	/** Types the password and sends the request; see confirm. */
	private String send(String password) {
		// Fails unless the screen started last is PasswordActivity.
		PasswordActivity p = next(PasswordActivity.class);
		type(p, R.id.cardPassword, password);
		click(p, R.id.btnPassOK);
		return confirm();
	}

	/** Confirms the request, the bank answers; returns the values the answer shows, then closes it and the wait notice. */
	private String confirm() {
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		Activity reply = app.deliver(ResponseActivity.class);
		ListView list = reply.findViewById(R.id.messageList);
		String text = "";
		// getView with a null convertView builds each row fresh. Each row contributes its value
		// and extra value followed by a newline.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			text += ((TextView) row.findViewById(R.id.txtValue)).getText() + "" + ((TextView) row.findViewById(R.id.txtExValue)).getText() + "\n";
		}
		click(reply, R.id.btnOK);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		return text;
	}

	/** The labels a list screen shows below its banner. */
	private static List<Object> labels(ListActivity a) {
		// Starts at 1 to skip position 0. Each item is a map whose "label" entry is the shown
		// text.
		List<Object> labels = new ArrayList<>();
		for (int i = 1; i < a.getListView().getCount(); i++)
			labels.add(((Map<?, ?>) a.getListView().getItemAtPosition(i)).get("label"));
		return labels;
	}

	/** Long-presses the row label of a list screen and picks item from the menu that opens; item null: no menu may open. */
	private static void longPress(ListActivity a, String label, String item) {
		ListView list = a.getListView();
		// The latest dialog is kept so a new one can be told apart by identity.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Maps the label back to its child: 1 + its index. A missing label gives index -1 and so
		// child 0. getChildAt only counts rows laid out on screen.
		list.getChildAt(1 + labels(a).indexOf(label)).performLongClick();
		ShadowLooper.idleMainLooper();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		if (item == null) {
			assertSame(before, shown);
			return;
		}
		ListView items = shown.getListView();
		// Compares each menu entry's String.valueOf with item and clicks every one that matches.
		for (int i = 0; i < items.getCount(); i++)
			if (String.valueOf(items.getItemAtPosition(i)).equals(item))
				items.performItemClick(null, i, i);
		ShadowLooper.idleMainLooper();
	}
}
