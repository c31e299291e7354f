/*
 * End-to-end Robolectric tests that drive the app's screens with AppDriver's static helpers, while
 * app.bank, a BankGateway, answers each request and keeps balances and transactions. Every test
 * starts from the main menu that firstRunOverSms returns. It registers a card (PIN 12345) or a
 * deposit (password 123456) through card or deposit, then walks a service form, the PIN screen,
 * the confirmation and the answer. Tests check both the rows the screens show and the plaintext of
 * the last request the gateway decoded. Refusal tests instead compare the latest toast and check
 * that no activity was started.
 */
package dml.pcms.mpc.droid.prz;

import static dml.pcms.mpc.droid.prz.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dml.pcms.mpc.droid.prz.ui.AccountENActivity;
import dml.pcms.mpc.droid.prz.ui.AccountList;
import dml.pcms.mpc.droid.prz.ui.BarCodeBillPaymentActivity;
import dml.pcms.mpc.droid.prz.ui.BillPaymentActivity;
import dml.pcms.mpc.droid.prz.ui.CardActivity;
import dml.pcms.mpc.droid.prz.ui.CardList;
import dml.pcms.mpc.droid.prz.ui.ChooseBillPaymentType;
import dml.pcms.mpc.droid.prz.ui.CommandList;
import dml.pcms.mpc.droid.prz.ui.ConfirmSendActivity;
import dml.pcms.mpc.droid.prz.ui.EmailActivity;
import dml.pcms.mpc.droid.prz.ui.EmailList;
import dml.pcms.mpc.droid.prz.ui.EvoucherActivity;
import dml.pcms.mpc.droid.prz.ui.FaxActivity;
import dml.pcms.mpc.droid.prz.ui.FaxList;
import dml.pcms.mpc.droid.prz.ui.LastTransactionsActivity;
import dml.pcms.mpc.droid.prz.ui.ListItemInfo;
import dml.pcms.mpc.droid.prz.ui.PasswordActivity;
import dml.pcms.mpc.droid.prz.ui.ResponseActivity;
import dml.pcms.mpc.droid.prz.ui.SendTransactionToFax;
import dml.pcms.mpc.droid.prz.ui.ServicesList;
import dml.pcms.mpc.droid.prz.ui.TransferMoneyActivity;
import dml.pcms.mpc.droid.prz.ui.TransferMoneyCardActivity;
import dml.pcms.mpc.droid.prz.ui.TransferSatnaActivity;
import dml.pcms.mpc.droid.prz.ui.ValidateAccountForm;
import dml.pcms.mpc.droid.prz.ui.ValidateAlertForm;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** Transfers, bills, top-up, statement and sending it to e-mail or fax, against the bank's stand-in (SMS). */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
	/**
	 * Matched with contains against the rows of an answer screen, so the rows around it don't
	 * matter.
	 */
	private static final String SUCCESS = "Accomplished Successfully.";
	/**
	 * Each holding the gateway registers starts at its opening balance of 10000000, which the
	 * balance asserts subtract from.
	 */
	private static final String CARD = "6274121234567890", OTHER = "6274129876543210", DEPOSIT = "123-1-4567-1";
	/**
	 * Check digits worked out by hand (weights 2..7 from the right, 11 - sum mod 11, 0 for 0 or 1): bill 1234567|001|2: sum 141,
	 * digit 2; payment 125 (thousand rial)|3|05: sum 66, digit 0; then over bill and payment: sum 201, digit 8.
	 */
	private static final String BILL = "123456700122", PAYMENT = "12530508";
	/**
	 * 24 characters; the satna refusal test drops one to get 23.
	 */
	private static final String IBAN = "550012300100004567001234"; // typed without IR
	private AppDriver app;
	/**
	 * The main CommandList. It also resolves strings through s and gives the package manager that
	 * the barcode test extends.
	 */
	private CommandList menu;

	@Before
	public void start() throws Exception {
		app = new AppDriver();
		// Rebuilt before every test, so each test starts its flows from the main menu.
		menu = app.firstRunOverSms();
	}

	@After
	public void stop() {
		// JUnit runs this even when a test fails.
		app.stop();
	}

	@Test
	public void cardToCardShowsTheOwnerThenMovesTheMoney() {
		// The owner has to be set before the 106 inquiry, because the gateway answers it from
		// owners. OTHER is registered first because the gateway credits a 102 transfer only to a
		// holding it already has.
		app.bank.setOwner(OTHER, "Ali Rezaei");
		card(OTHER, "Other");
		String shown = cardToCard(card(CARD, "Salary"), OTHER, "250000");
		assertTrue(shown, shown.contains("Destination Card Owner Ali Rezaei"));
		// The 102 answer carries an 8-digit reference, so the row must hold exactly 8 digits and
		// then a newline.
		assertTrue(shown, shown.matches("(?s).*Refrence Number \\d{8}\n.*"));
		assertEquals(102, app.bank.lastRequest().command);
		// 10000000 - 250000 = 9750000 on the source and 10250000 on the destination.
		assertEquals(10000000 - 250000, app.bank.holding(CARD).balance);
		assertEquals(10000000 + 250000, app.bank.holding(OTHER).balance);
	}

	@Test
	public void depositToDepositShowsTheOwnerThenMovesTheMoney() {
		String other = "123-1-4567-2";
		app.bank.setOwner(other, "Sara Ahmadi");
		deposit(other, "Other");
		// Registering the destination first lets the gateway credit it. deposit returns Home's
		// services, and the transfer row opens the form with the source already filled in.
		clickRow(deposit(DEPOSIT, "Home"), android.R.id.list, s(R.string.TITLE_TRANSFER_FUNDU_TO_SEPORDE));
		TransferMoneyActivity form = next(TransferMoneyActivity.class);
		assertEquals(DEPOSIT, text(form, R.id.txtSrcCard));
		type(form, R.id.txtDstCard, other);
		type(form, R.id.txtAmount, "400000");
		click(form, R.id.btnOK);
		// Unlike cardToCard, the deposit transfer asks for the password before the owner inquiry
		// and again after it.
		pin("123456");
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		// The inquiry's answer arrives on a second ConfirmSendActivity, which lists the
		// destination's owner before the final OK.
		ConfirmSendActivity confirm = app.deliver(ConfirmSendActivity.class);
		assertTrue(rows(confirm).contains("Destination Account Owner Sara Ahmadi"));
		click(confirm, R.id.btnOK);
		pin("123456");
		assertTrue(reply().contains("Refrence Number"));
		assertEquals(10000000 - 400000, app.bank.holding(DEPOSIT).balance);
		assertEquals(10000000 + 400000, app.bank.holding(other).balance);
	}

	@Test
	public void satnaAndPayaSendTheIbanWithIrAndTheReceiversName() {
		ServicesList services = deposit(DEPOSIT, "Home");
		// Each pair is a menu title and the code its request must carry: 3 for SATNA, 4 for PAYA.
		String[][] kinds = { { s(R.string.TITLE_FUND_TRANSFER_SATNA_RTGS), "3" }, { s(R.string.TITLE_FUND_TRANSFER_PAIA_ACH), "4" } };
		for (String[] kind : kinds) {
			clickRow(services, android.R.id.list, kind[0]);
			TransferSatnaActivity form = next(TransferSatnaActivity.class);
			satna(form, IBAN, "Reza", "Karimi");
			pin("123456");
			assertTrue(confirm().contains(SUCCESS));
			// The app puts IR in front of the typed IBAN. The tail is
			// IBAN#amount#code#first#last#.
			assertTrue(app.bank.lastRequest().plain.endsWith("|IR" + IBAN + "#300000#" + kind[1] + "#Reza#Karimi#"));
			// Takes the AccountList that the flow ends on before the next round clicks the same
			// services list again.
			next(AccountList.class);
		}
		// Two transfers of 300000 leave 10000000 - 600000 = 9400000.
		assertEquals(10000000 - 2 * 300000, app.bank.holding(DEPOSIT).balance);
	}

	@Test
	public void billByTypingIsPaid() {
		clickRow(card(CARD, "Salary"), android.R.id.list, s(R.string.TITLE_BILL));
		// This button leads to typed entry; the barcode test uses btnChoosePaymentTypeAccount
		// instead.
		click(next(ChooseBillPaymentType.class), R.id.btnChoosePaymentTypeCard);
		BillPaymentActivity form = next(BillPaymentActivity.class);
		type(form, R.id.txtBillId, BILL);
		type(form, R.id.txtBillPayment, PAYMENT);
		click(form, R.id.btnOK);
		pin("12345");
		assertTrue(confirm().contains("Refrence Number"));
		assertTrue(app.bank.lastRequest().plain.endsWith("|" + BILL + "#" + PAYMENT + "#"));
		// The gateway's 103 amount is the payment id without its last five digits, in thousands.
		// 12530508 gives 125, so 125000 is debited.
		assertEquals(10000000 - 125000, app.bank.holding(CARD).balance);
	}

	@Test
	public void billByBarCodeFillsBothIdsFromTheScanAndIsPaid() {
		// the scanner is another app: make zxing's scan intent resolvable, then answer it as the scanner does
		ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
		IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(scanner);
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(scanner, filter);

		clickRow(card(CARD, "Salary"), android.R.id.list, s(R.string.TITLE_BILL));
		click(next(ChooseBillPaymentType.class), R.id.btnChoosePaymentTypeAccount);
		BarCodeBillPaymentActivity form = next(BarCodeBillPaymentActivity.class);
		// The barcode form starts the scan by itself when it opens, so the intent is already
		// queued here.
		Intent scan = shadowOf(form).getNextStartedActivity();
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// Answers as the scanner would with 26 digits: a 0, the 12-digit bill id, five 0s and the
		// 8-digit payment id. The form must fill both fields from these.
		shadowOf(form).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "0" + BILL + "00000" + PAYMENT).putExtra("SCAN_RESULT_FORMAT", "ITF"));
		assertEquals(BILL, text(form, R.id.txtBillId));
		assertEquals(PAYMENT, text(form, R.id.txtBillPayment));
		click(form, R.id.btnOK);
		pin("12345");
		assertTrue(confirm().contains("Refrence Number"));
		assertTrue(app.bank.lastRequest().plain.endsWith("|" + BILL + "#" + PAYMENT + "#"));
	}

	@Test
	public void topUpShowsTheSerialPinAndTrackingCode() {
		// Position 1 of the operator spinner and position 1 of the amount spinner. Their request
		// must end in 2#20000#.
		String shown = topUp(card(CARD, "Salary"), 1, 1);
		assertTrue(app.bank.lastRequest().plain.endsWith("|2#20000#"));
		// Field 1 of the plaintext is the tracking code. The gateway's 121 reply echoes it as its
		// third field, and the screen shows it as the reference.
		String tc = app.bank.lastRequest().plain.split("\\|")[1];
		// The 12-digit serial and the 16-digit password come from the gateway's 121 reply, as
		// digits(12) and digits(16).
		assertTrue(shown, shown.matches("(?s).*Charge Serial \\d{12}\nCharge Password \\d{16}\nRefrence Number " + tc + "\n.*"));
		assertEquals(10000000 - 20000, app.bank.holding(CARD).balance);
	}

	@Test
	public void statementListsTheTransfersAndTopUpWithDirectionAmountAndShamsiDate() {
		// OTHER has to exist before the transfer so that it is credited and gets the credit entry
		// the statement lists.
		card(OTHER, "Other");
		cardToCard(card(CARD, "Salary"), OTHER, "250000");
		// The transfer flow ends on the card list, and Other's services are opened from there.
		clickRow(next(CardList.class), android.R.id.list, "Other");
		// Positions 0 and 0 buy the charge that the statement then shows as a 10,000 debit.
		topUp(next(ServicesList.class), 0, 0);
		clickRow(next(ServicesList.class), android.R.id.list, s(R.string.TITLE_STATEMENTS));
		LastTransactionsActivity form = next(LastTransactionsActivity.class);
		// Position 1 of the count spinner sends 5, as the |5# tail below checks. The gateway caps
		// the count at 10.
		select(form, R.id.vendorsList, 1);
		click(form, R.id.btnOK);
		pin("12345");
		String shown = confirm();
		assertTrue(app.bank.lastRequest().plain.endsWith("|5#"));
		String when = "Time 14\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\n";
		// The gateway walks the transactions from newest to oldest, so the top-up debit comes
		// before the earlier credit. Amounts show thousands separators, and each is followed by a
		// Shamsi time line starting with 14.
		assertTrue(shown, shown.matches("(?s).*Debit 10,000\n" + when + " \nCredit 250,000\n" + when + ".*"));
	}

	@Test
	public void statementGoesToANewEmailAddressOnceItHasAnAt() {
		clickRow(card(CARD, "Salary"), android.R.id.list, s(R.string.TITLE_SEND_TO_MAIL));
		clickRow(next(EmailList.class), android.R.id.list, s(R.string.TITLE_NEW_EMAIL));
		EmailActivity form = next(EmailActivity.class);
		type(form, R.id.txtEmailTitle, "Work");
		// Without an @ the form must refuse with a toast before any PIN screen opens.
		type(form, R.id.txtEmailAddress, "ali.example.com");
		click(form, R.id.btnOK);
		assertEquals(s(R.string.MSG_EMAIL_INVALID), ShadowToast.getTextOfLatestToast());
		type(form, R.id.txtEmailAddress, "ali@example.com");
		click(form, R.id.btnOK);
		pin("12345");
		assertTrue(confirm().contains(SUCCESS));
		// 113 is the command the gateway's default branch answers with sent.
		assertEquals(113, app.bank.lastRequest().command);
		assertTrue(app.bank.lastRequest().plain.endsWith("|ali@example.com#1"));
	}

	@Test
	public void lastTransactionsGoToASavedFaxNumber() {
		ServicesList services = card(CARD, "Salary");
		clickRow(services, android.R.id.list, s(R.string.TITLE_SEND_TO_FAX));
		clickRow(next(FaxList.class), android.R.id.list, s(R.string.TITLE_NEW_FAX));
		FaxActivity fax = next(FaxActivity.class);
		type(fax, R.id.txtFaxTitle, "Office");
		type(fax, R.id.txtFaxNumber, "02188001234");
		click(fax, R.id.btnOK);
		// A second pass through the services menu must list the saved entry under its title,
		// Office.
		clickRow(services, android.R.id.list, s(R.string.TITLE_SEND_TO_FAX));
		clickRow(next(FaxList.class), android.R.id.list, "Office");
		SendTransactionToFax form = next(SendTransactionToFax.class);
		// EditText01 holds how many transactions to send.
		type(form, R.id.EditText01, "5");
		click(form, R.id.btnSaveSMSSendType);
		// Here the PIN comes before the confirmation, which shows the count as a row.
		pin("12345");
		ConfirmSendActivity confirm = next(ConfirmSendActivity.class);
		String shown = rows(confirm);
		assertTrue(shown, shown.contains("Transaction Count 5"));
		click(confirm, R.id.btnOK);
		assertTrue(reply().contains(SUCCESS));
		// Tail: fax number#0#count#.
		assertTrue(app.bank.lastRequest().plain.endsWith("|02188001234#0#5#"));
	}

	@Test
	public void cardTransferRefusesTheSameCardAndAsksAnotherBanksCardForCvv2AndExpiry() {
		clickRow(card(CARD, "Salary"), android.R.id.list, s(R.string.TITLE_TRANSFER_FUNDU_TO_CARD));
		TransferMoneyCardActivity form = next(TransferMoneyCardActivity.class);
		type(form, R.id.txtAmount, "100000");
		type(form, R.id.txtDstCard, CARD);
		// A destination equal to the source is refused before any screen opens.
		refused(form, R.string.EQUAL_SRC_DSC);

		// With a destination that doesn't share the source's leading digits, leaving the field
		// shows the CVV2 and expiry inputs.
		leave(form, R.id.txtDstCard, "6037991234567890");
		assertEquals(View.VISIBLE, form.findViewById(R.id.txtCvv2).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.layouttransfermoney).getVisibility());
		// An empty CVV2 is refused with the same message as an empty title.
		refused(form, R.string.MSG_TITLE_EMPTY);
		type(form, R.id.txtCvv2, "123");
		// Month 13 and the one-digit year 5 are refused; 3 and 05 pass.
		type(form, R.id.txtExpireDateMONTH, "13");
		refused(form, R.string.EnterExpireMonthCorrectly);
		type(form, R.id.txtExpireDateMONTH, "3");
		type(form, R.id.txtExpireDateYEAR, "5");
		refused(form, R.string.EnterExpireYearCorrectly);
		type(form, R.id.txtExpireDateYEAR, "05");
		click(form, R.id.btnOK);
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		app.deliver(ConfirmSendActivity.class);
		// Tail: destination#amount#2#cvv2#expiry. The month goes out as 03, followed by the year
		// 05.
		assertTrue(app.bank.lastRequest().plain.endsWith("|6037991234567890#100000#2#123#0503#"));

		// A destination with the source's leading digits hides the extra inputs again.
		leave(form, R.id.txtDstCard, OTHER);
		assertEquals(View.INVISIBLE, form.findViewById(R.id.txtCvv2).getVisibility());
		assertEquals(View.INVISIBLE, form.findViewById(R.id.layouttransfermoney).getVisibility());
	}

	@Test
	public void satnaRefusesAnIbanShorterThan24AndAMissingName() {
		clickRow(deposit(DEPOSIT, "Home"), android.R.id.list, s(R.string.TITLE_FUND_TRANSFER_SATNA_RTGS));
		TransferSatnaActivity form = next(TransferSatnaActivity.class);
		// 23 characters, one short of the 24 the form requires.
		satna(form, IBAN.substring(1), "Reza", "Karimi");
		assertEquals(s(R.string.WRONG_SHEBACODE_LENGTH), ShadowToast.getTextOfLatestToast());
		satna(form, IBAN, "Reza", "");
		assertEquals(s(R.string.MSG_TITLE_EMPTY), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void billRefusesAWrongCheckDigitOfEitherId() {
		clickRow(card(CARD, "Salary"), android.R.id.list, s(R.string.TITLE_BILL));
		click(next(ChooseBillPaymentType.class), R.id.btnChoosePaymentTypeCard);
		BillPaymentActivity form = next(BillPaymentActivity.class);
		// A last digit of 3 instead of 2 breaks the bill id's own check digit.
		type(form, R.id.txtBillId, "123456700123");
		type(form, R.id.txtBillPayment, PAYMENT);
		refused(form, R.string.MSG_BILL_ID_INVALIDE);
		type(form, R.id.txtBillId, BILL);
		type(form, R.id.txtBillPayment, "12530509"); // second check digit, over bill and payment
		refused(form, R.string.MSG_BILL_PEYMENT_INVALIDE);
		type(form, R.id.txtBillPayment, "12530518"); // first check digit, over the payment alone
		refused(form, R.string.MSG_BILL_PEYMENT_INVALIDE);
	}

	private String s(int id) {
		// Strings come through the menu activity, so titles match the language the app is running
		// in.
		return menu.getString(id);
	}

	/** Adds a card (PIN 12345) from the main menu and opens its services menu. */
	private ServicesList card(String number, String title) {
		// Each call starts again from the main menu, so a test can add several cards.
		clickRow(menu, R.id.list, s(R.string.TITLE_CARDS_LIST));
		clickRow(next(CardList.class), android.R.id.list, s(R.string.TITLE_ADD_CARD));
		CardActivity form = next(CardActivity.class);
		type(form, R.id.txtCardNumber, number);
		type(form, R.id.txtCardTitle, title);
		click(form, R.id.btnCardOK);
		// The gateway creates a holding only on command 105, with the PIN that was sent and its
		// opening balance. Later transfers need that holding.
		click(next(ValidateAlertForm.class), R.id.btnOK);
		pin("12345");
		assertTrue(confirm().contains(SUCCESS));
		clickRow(next(CardList.class), android.R.id.list, title);
		return next(ServicesList.class);
	}

	/** Adds a deposit (password 123456) from the main menu and opens its services menu. */
	private ServicesList deposit(String number, String title) {
		clickRow(menu, R.id.list, s(R.string.TITLE_SEPORDE_LIST));
		clickRow(next(AccountList.class), android.R.id.list, s(R.string.TITLE_ADD_SEPORDE));
		AccountENActivity form = next(AccountENActivity.class);
		// Splits 123-1-4567-1 into branch 123, type 1, customer 4567 and serial 1. A number with
		// fewer than four parts throws ArrayIndexOutOfBoundsException.
		String[] part = number.split("-");
		type(form, R.id.txtBranchNumber, part[0]);
		type(form, R.id.txtAccountType, part[1]);
		type(form, R.id.txtCustomerNumber, part[2]);
		type(form, R.id.txtAccountSerial, part[3]);
		type(form, R.id.txtAccountTitle, title);
		click(form, R.id.btnAccountOK);
		click(next(ValidateAccountForm.class), R.id.btnOK);
		pin("123456");
		assertTrue(confirm().contains(SUCCESS));
		clickRow(next(AccountList.class), android.R.id.list, title);
		return next(ServicesList.class);
	}

	/** Card to card: destination and amount, the inquiry (106) answered with the owner, confirm, PIN, 102; both screens' rows. */
	private String cardToCard(ServicesList services, String destination, String amount) {
		clickRow(services, android.R.id.list, s(R.string.TITLE_TRANSFER_FUNDU_TO_CARD));
		TransferMoneyCardActivity form = next(TransferMoneyCardActivity.class);
		assertEquals(CARD, text(form, R.id.txtSrcCard));
		type(form, R.id.txtDstCard, destination);
		type(form, R.id.txtAmount, amount);
		click(form, R.id.btnOK);
		// The first confirmation sends the 106 owner inquiry without a PIN. The gateway skips its
		// password check for 106.
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		ConfirmSendActivity confirm = app.deliver(ConfirmSendActivity.class);
		assertEquals(106, app.bank.lastRequest().command);
		String owner = rows(confirm);
		click(confirm, R.id.btnOK);
		pin("12345");
		// Inquiry rows come first, then the rows of the final answer, so callers can check both in
		// one string.
		return owner + reply();
	}

	/** Top-up: operator and amount by position, PIN, 121; the answer's rows. */
	private String topUp(ServicesList services, int operator, int amount) {
		clickRow(services, android.R.id.list, s(R.string.TITLE_CHARGE_PURCHASE));
		EvoucherActivity form = next(EvoucherActivity.class);
		select(form, R.id.vendorsList, operator);
		select(form, R.id.amountsList, amount);
		click(form, R.id.btnOK);
		pin("12345");
		return confirm();
	}

	private static void satna(TransferSatnaActivity form, String iban, String first, String last) {
		// The amount is always 300000; the satna test's balance check relies on it.
		type(form, R.id.txtDstCard, iban);
		type(form, R.id.txtAmount, "300000");
		type(form, R.id.txtFirstName, first);
		type(form, R.id.txtLastName, last);
		click(form, R.id.btnOK);
	}

	private static void pin(String pin) {
		// Used both for card PINs (12345) and for deposit passwords (123456).
		PasswordActivity p = next(PasswordActivity.class);
		type(p, R.id.cardPassword, pin);
		click(p, R.id.btnPassOK);
	}

	/** Confirms the request; see reply. */
	private String confirm() {
		click(next(ConfirmSendActivity.class), R.id.btnOK);
		return reply();
	}

	/** The bank answers; returns the rows the answer shows, then closes it and the wait notice. */
	private String reply() {
		ResponseActivity answer = app.deliver(ResponseActivity.class);
		// The rows are read before OK closes the answer; the dialog's positive button then
		// dismisses the wait notice.
		String rows = rows(answer);
		click(answer, R.id.btnOK);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		return rows;
	}

	/** "title value" lines of a screen's messageList. */
	private static String rows(Activity a) {
		ListView list = a.findViewById(R.id.messageList);
		String rows = "";
		// An empty list gives an empty string. Items that are not ListItemInfo throw
		// ClassCastException.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ListItemInfo row = (ListItemInfo) list.getAdapter().getItem(i);
			rows += row.getTitle() + " " + row.getValue() + "\n";
		}
		return rows;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void select(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		// Spinner selection callbacks are posted to the main looper, so idling runs the form's
		// listener before the next step.
		ShadowLooper.idleMainLooper();
	}

	/** Types into field id and moves the focus on, as the user does. */
	private static void leave(Activity a, int id, String value) {
		a.findViewById(id).requestFocus();
		type(a, id, value);
		// Focusing txtAmount takes the focus off the field and fires its focus-change check.
		// Passing txtAmount itself as id would move nothing.
		a.findViewById(R.id.txtAmount).requestFocus();
	}

	/** OK is refused with message id, and no screen opens. */
	private static void refused(Activity a, int id) {
		click(a, R.id.btnOK);
		assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
		// peek leaves the started-activity queue as it is, so a started screen still shows up in
		// later checks.
		assertNull(shadowOf(a.getApplication()).peekNextStartedActivity());
	}
}
