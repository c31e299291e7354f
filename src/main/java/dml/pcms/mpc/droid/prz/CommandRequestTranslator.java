/*
 * Builds the confirmation summary for a command request: fetchMessages reads the stored
 * CommandRequestInfo and, by its numeric Command code, adds localized label/value pairs to a
 * NameValueList supplied by the caller. Labels come from the parent translator's getResourceName
 * for the language given at construction. Values come from the card or account number, positional
 * parameters, information fields, or a '#'-separated Parameters string, and some amounts and bill
 * details pass through Helper and BillInfo. MpcInfo's bank name and major version decide which
 * entries appear for some commands. The request info must be set, through the two-argument
 * constructor or setCommandInfo, before fetchMessages runs.
 */
package dml.pcms.mpc.droid.prz;

import dml.pcms.mpc.droid.prz.common.BillInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import org.bouncycastle.util.Strings;

public class CommandRequestTranslator extends CommandTranslator {
	/**
	 * Separator for the raw Parameters string in commands 103, 106 and 122; for example
	 * "1234#5678" splits into "1234" and "5678".
	 */
	private char chrSpltr = "#".charAt(0);

	/**
	 * Passes the language to the parent for resource lookups and stores the request info, so
	 * fetchMessages can be called straight away.
	 */
	public CommandRequestTranslator(CommandRequestInfo requsetInfo,
			String language) {
		super(language);
		setCommandInfo(requsetInfo);
	}

	/**
	 * Sets only the language; request info must be stored with setCommandInfo before
	 * fetchMessages, which dereferences it without a null check.
	 */
	public CommandRequestTranslator(String language) {
		super(language);
	}

	/**
	 * Returns the stored command info cast to CommandRequestInfo, or null when none has been set;
	 * the cast fails if a different info type was stored.
	 */
	private CommandRequestInfo getCommandRequsetInfo() {
		return (CommandRequestInfo) (getCommandInfo() == null ? null
				: getCommandInfo());
	}

	/**
	 * Chooses the entries by the request's Command code and adds them to nameValues; a code with
	 * no case adds nothing. Each key is a localized label, so a key repeated within one call
	 * replaces the earlier value only if NameValueList does so.
	 */
	public void fetchMessages(NameValueList nameValues) {
		// Declared outside the switch because commands 102 and 106 both assign it.
		String amount = "";
		switch (getCommandRequsetInfo().Command) {
		case 80:
			nameValues.put(getResourceName("paiacode"), getCommandRequsetInfo()
					.getPatameter(0));
			break;
		case 87:
			// Card mode shows the formatted card number; otherwise the raw AccountNumber is shown.
			// Many of the cases below follow the same pattern.
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 88:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 89:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			nameValues.put(getResourceName("faxnumber"),
					getCommandRequsetInfo().getPatameter(0));
			// Parameter 1 chooses the label for parameter 2: with parameters "x", "0", "5" the
			// entry is transactioncount = 5, and any value other than "0" labels it dailycount.
			if (getCommandRequsetInfo().getPatameter(1).equals("0")) {
				nameValues.put(getResourceName("transactioncount"),
						getCommandRequsetInfo().getPatameter(2));
			} else {
				nameValues.put(getResourceName("dailycount"),
						getCommandRequsetInfo().getPatameter(2));
			}

			break;
		case 91:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 92:
		case 94:
			nameValues.put(getResourceName("accountnumber"),
					getCommandRequsetInfo().AccountNumber);
			nameValues.put(getResourceName("chequeSerial"),
					getCommandRequsetInfo().getPatameter(0));
			// The cheque series entry is left out for the AGRI bank, so only the account and
			// serial are shown there.
			if (MpcInfo.getBankName() != Enumeration.eBankName.AGRI)
				nameValues.put(getResourceName("chequeSeries"),
						getCommandRequsetInfo().getPatameter(1));
			break;
		case 113:
		case 119:
		case 93:
		case 97:
		case 98:
		case 114:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 95:
			nameValues.put(getResourceName("accountnumber"),
					getCommandRequsetInfo().AccountNumber);
			nameValues.put(getResourceName("chequeBranch"),
					getCommandRequsetInfo().getPatameter(0));
			nameValues.put(getResourceName("chequeBookCount"),
					getCommandRequsetInfo().getPatameter(1));
			break;

		case 96:
			nameValues.put(getResourceName("accountnumber"),
					getCommandRequsetInfo().AccountNumber);
			nameValues.put(getResourceName("chequeSerial"),
					getCommandRequsetInfo().getPatameter(0));
			nameValues.put(getResourceName("chequeSeries"),
					getCommandRequsetInfo().getPatameter(1));
			nameValues.put(getResourceName("amount"),
					getCommandRequsetInfo().getPatameter(2));
			break;
		case 99:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);

			nameValues.put(getResourceName("opratorname"),
					getCommandRequsetInfo().getInformation(0));

			break;
		case 101:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 120:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;

		case 124:

			// Always shows the card number, whatever the card mode; parameter 1 is the serial and
			// parameter 0 the requested value, formatted with getThreePoint.
			nameValues.put(getResourceName("cardnumber"), getCommandRequsetInfo()
					.getFormatedCardNumber());
			nameValues.put(getResourceName("evoucherrfidserial"), getCommandRequsetInfo().getPatameter(1));
			nameValues.put(getResourceName("requestedevoucherrfid"), Helper.getThreePoint(getCommandRequsetInfo().getPatameter(0)));
		
			break;
		case 125:
			
			nameValues.put(getResourceName("evoucherrfidserial"), getCommandRequsetInfo().getPatameter(0));
		
			break;
		case 102:

			// toCard and paymentAccountID are declared here but stay in scope for the later cases
			// of the switch, which is why those cases assign "" before use.
			String toCard = "";

			String ownerName = "";
			// Destination and amount are read only when there are at least two parameters;
			// otherwise both stay "", and an empty amount is still passed to getThreePoint below.
			if (getCommandRequsetInfo().getParameters().length > 1) {
				toCard = getCommandRequsetInfo().getPatameter(0);
				amount = getCommandRequsetInfo().getPatameter(1);
			}
			if (getCommandRequsetInfo().getInformations().length > 0) {
				ownerName = getCommandRequsetInfo().getInformation(0);
			}

			if (getCommandRequsetInfo().isCardMode()) {

				nameValues.put(getResourceName("fromcard"),
						getCommandRequsetInfo().getFormatedCardNumber());
				// The destination card goes through Helper.getSplitedString with 4 and a space,
				// then is trimmed.
				nameValues.put(getResourceName("tocard"),
						Helper.getSplitedString(toCard, 4, ' ').trim());

				nameValues.put(getResourceName("destinationCardOwner"),
						ownerName);

			} else {
				nameValues.put(getResourceName("fromaccount"),
						getCommandRequsetInfo().AccountNumber);

				// Destination types "3" and "4" label the destination as an IBAN and leave out the
				// owner name; any other type is shown as a plain account with its owner.
				if (getCommandRequsetInfo().destinationType.equals("3")
						|| getCommandRequsetInfo().destinationType.equals("4"))
					nameValues.put(getResourceName("destinationIBAN"),
							toCard.trim());
				else
					nameValues.put(getResourceName("toaccount"), toCard.trim());

				if (!getCommandRequsetInfo().destinationType.equals("3")
						&& !getCommandRequsetInfo().destinationType.equals("4"))
					nameValues.put(getResourceName("destinationAccountOwner"),
							ownerName);

				// For the EN bank with an IBAN destination, first and last names are read from
				// parameters 3 and 4, so such requests need at least five parameters, more than
				// the guard above checks.
				if ((getCommandRequsetInfo().destinationType.equals("3") || getCommandRequsetInfo().destinationType
						.equals("4")) && MpcInfo.getBankName() == Enumeration.eBankName.EN) {
					nameValues.put(getResourceName("fname"),
							getCommandRequsetInfo().getPatameter(3));
					nameValues.put(getResourceName("lname"),
							getCommandRequsetInfo().getPatameter(4));
				}

			}

			// The amount key joins the withamount and rial labels, giving a form such as
			// "label(rial)".
			nameValues.put(getResourceName("withamount") + "("
					+ getResourceName("rial") + ")", Helper.getThreePoint(amount));
			break;
		case 103:
			toCard = "";
			String paymentAccountID = "";

			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);

			// The raw Parameters string must split on '#' into at least two parts; otherwise the
			// bill and payment codes both stay "". The split is repeated for each part and gives
			// the same result each time.
			if (Strings.split(getCommandRequsetInfo().Parameters, chrSpltr).length > 1) {
				toCard = Strings.split(getCommandRequsetInfo().Parameters,
						chrSpltr)[0];
				paymentAccountID = Strings.split(
						getCommandRequsetInfo().Parameters, chrSpltr)[1];
			}
			// For AGRI at major version 4 or later with request Type 8, the bill type and price
			// come from the request's information fields, not from the codes alone.
			if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI
					&& MpcInfo.getVersionMajor() >= 4
					&& getCommandRequsetInfo().Type == 8) {

				nameValues.put(getResourceName("billcode"), toCard);
				nameValues.put(getResourceName("paymentcode"),
						paymentAccountID);
				String billType = getCommandRequsetInfo().getInformation(2);
				// Information 1 must be a decimal integer, or Integer.parseInt throws
				// NumberFormatException and no more entries are added.
				int billPrice = Integer.parseInt(getCommandRequsetInfo()
						.getInformation(1));

				BillInfo billInfo = BillInfo.Create(paymentAccountID, toCard,
						getLanguage(), billType,
						getCommandRequsetInfo().Type);
				nameValues.put(getResourceName("servicetype"), billInfo.billType);
				// Replaces the price that BillInfo.Create set, so the shown amount is the one sent
				// with the request.
				billInfo.priceNumber=billPrice;
				nameValues.put(getResourceName("amount"),
						Helper.getThreePoint(String.valueOf(billInfo.priceNumber)));
			} else {
				// In every other case, BillInfo.Create works out the service type and price from
				// the payment and bill codes, the language and the request Type.
				BillInfo billInfo = BillInfo.Create(paymentAccountID, toCard,
						getLanguage(), getCommandRequsetInfo().Type);
				nameValues.put(getResourceName("servicetype"), billInfo.billType);
				nameValues.put(getResourceName("amount"),
						Helper.getThreePoint(String
								.valueOf(billInfo.priceNumber)));
				nameValues.put(getResourceName("billcode"), toCard);
				nameValues.put(getResourceName("paymentcode"),
						paymentAccountID);

			}
			break;
		case 104:

			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 105:

			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			break;
		case 106:

			// Here the amount is formatted with getThreePoint when it is split out and again when
			// it is added below.
			toCard = "";
			amount = "";
			if (Strings.split(getCommandRequsetInfo().Parameters, chrSpltr).length > 1) {
				toCard = Strings.split(getCommandRequsetInfo().Parameters,
						chrSpltr)[0];
				amount = Helper.getThreePoint(Strings.split(getCommandRequsetInfo().Parameters,
						chrSpltr)[1]);
			}

			if (getCommandRequsetInfo().isCardMode()) {
				nameValues.put(getResourceName("fromcard"),
						getCommandRequsetInfo().getFormatedCardNumber());
				nameValues.put(getResourceName("tocard"), Helper
						.getSplitedString(toCard, 4, ' ').trim());
			} else {
				nameValues.put(getResourceName("fromaccount"),
						getCommandRequsetInfo().AccountNumber);
				// Types "4" and "3" both show the destination as an IBAN; any other type shows it
				// as a plain account.
				if (getCommandRequsetInfo().destinationType.equals("4"))
					nameValues.put(getResourceName("destinationIBAN"), toCard.trim());
				else if(getCommandRequsetInfo().destinationType.equals("3"))
					nameValues.put(getResourceName("destinationIBAN"), toCard.trim());
				else
				nameValues.put(getResourceName("toaccount"), toCard.trim());
			}

			nameValues.put(getResourceName("withamount") + "("
					+ getResourceName("rial") + ")", Helper.getThreePoint(amount));
			break;
		case 110:
		case 109:

			// Both commands always show the card number, whatever the card mode, with parameter 0
			// as merchant id and parameter 1 as amount.
			nameValues.put(getResourceName("cardnumber"), getCommandRequsetInfo()
					.getFormatedCardNumber());
			nameValues.put(getResourceName("merchantid"), getCommandRequsetInfo()
					.getPatameter(0));
			nameValues.put(getResourceName("amount"),
					Helper.getThreePoint(getCommandRequsetInfo().getPatameter(1)));

			break;

		case 111:
			// Unlike most cases, both branches use the formatted number and trim it.
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber().trim());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().getFormatedAccountNumber()
								.trim());

			// Payment-card mode shows parameter 0 passed through getSplitedString; otherwise it is
			// shown trimmed only.
			if (getCommandRequsetInfo().isPaymentCardMode()) {
				nameValues
						.put(getResourceName("paymentid"),
								Helper.getSplitedString(getCommandRequsetInfo()
										.getPatameter(0).trim(), 4, ' ').trim());
			} else {
				nameValues.put(getResourceName("paymentaccountid"),
						getCommandRequsetInfo().getPatameter(0).trim());
			}
			break;
		case 112:
			if (getCommandRequsetInfo().isCardMode()) {
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
				// In card mode parameter 0 goes through getSplitedString under either label; in
				// account mode further down it is only trimmed.
				if (getCommandRequsetInfo().isPaymentCardMode()) {
					nameValues.put(getResourceName("paymentid"), Helper
							.getSplitedString(
									getCommandRequsetInfo().getPatameter(0), 4,
									' ').trim());
				} else
					nameValues.put(getResourceName("paymentaccountid"), Helper
							.getSplitedString(
									getCommandRequsetInfo().getPatameter(0), 4,
									' ').trim());
				// A payer name is shown only when information 0 is not blank. AGRI labels it name
				// and other banks label it payername, so a blank name adds no entry.
				if (getCommandRequsetInfo().getInformation(0).trim().equals("") == false
						&& MpcInfo.getBankName() != Enumeration.eBankName.AGRI)
					nameValues.put(getResourceName("payername"),
							getCommandRequsetInfo().getInformation(0));
				else if (getCommandRequsetInfo().getInformation(0).trim()
						.equals("") == false
						&& MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
					nameValues.put(getResourceName("name"),
							getCommandRequsetInfo().getInformation(0));
				nameValues.put(
						getResourceName("paymentamount")
								+ getResourceName("with") + "("
								+ getResourceName("rial") + ")", Helper
								.getThreePoint(getCommandRequsetInfo()
										.getPatameter(1)));
			} else {

				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().getFormatedAccountNumber());
				if (getCommandRequsetInfo().isPaymentCardMode()) {
					nameValues.put(getResourceName("paymentid"),
							getCommandRequsetInfo().getPatameter(0).trim());
				} else
					nameValues.put(getResourceName("paymentaccountid"),
							getCommandRequsetInfo().getPatameter(0).trim());
				if (getCommandRequsetInfo().getInformation(0).trim()
						.equals("") == false
						&& MpcInfo.getBankName() != Enumeration.eBankName.AGRI)
					nameValues.put(getResourceName("payername"),
							getCommandRequsetInfo().getInformation(0));
				else if (getCommandRequsetInfo().getInformation(0).trim()
						.equals("") == false
						&& MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
					nameValues.put(getResourceName("name"),
							getCommandRequsetInfo().getInformation(0));
				nameValues.put(
						getResourceName("paymentamount")
								+ getResourceName("with") + "("
								+ getResourceName("rial") + ")", Helper
								.getThreePoint(getCommandRequsetInfo()
										.getPatameter(1)));
			}
			break;
		case 115:

			nameValues.put(getResourceName("cardnumber"), getCommandRequsetInfo()
					.getPatameter(0));
			nameValues.put(getResourceName("amount"),
					Helper.getThreePoint(getCommandRequsetInfo()
							.getPatameter(1)));
			break;
		case 116:
			// Parameter 0 must parse as an integer, or Integer.parseInt throws before any entry
			// for this command is added.
			byte purchaseType = (byte) Integer.parseInt(getCommandRequsetInfo()
					.getPatameter(0));
			// Card and account modes show the same parameter 1 unformatted; only the label
			// differs.
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getPatameter(1));
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().getPatameter(1));
			nameValues.put(getResourceName("amount"),
					Helper.getThreePoint(getCommandRequsetInfo()
							.getPatameter(2)));
			nameValues.put(getResourceName("merchantid"), getCommandRequsetInfo()
					.getPatameter(3));
			break;

		case 118:

			// This case checks payment-card mode, not card mode, to choose between the formatted
			// card number and the formatted account number.
			if (getCommandRequsetInfo().isPaymentCardMode())
				nameValues.put(getResourceName("paymentid"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("paymentaccountid"),
						getCommandRequsetInfo().getFormatedAccountNumber());
			break;
		case 121:
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);

			// Operator name comes from information 0 and the charge amount from parameter 1,
			// formatted with getThreePoint.
			nameValues.put(getResourceName("opratorname"),
					getCommandRequsetInfo().getInformation(0));
			nameValues.put(getResourceName("chargeamount"),
					Helper.getThreePoint(getCommandRequsetInfo()
							.getPatameter(1)));
			break;
		case 122:
			toCard = "";
			paymentAccountID = "";
			if (getCommandRequsetInfo().isCardMode())
				nameValues.put(getResourceName("cardnumber"),
						getCommandRequsetInfo().getFormatedCardNumber());
			else
				nameValues.put(getResourceName("accountnumber"),
						getCommandRequsetInfo().AccountNumber);
			// Same '#' split as command 103: with fewer than two parts, the bill and payment codes
			// are shown as empty strings.
			if (Strings.split(getCommandRequsetInfo().Parameters, chrSpltr).length > 1) {
				toCard = Strings.split(getCommandRequsetInfo().Parameters,
						chrSpltr)[0];
				paymentAccountID = Strings.split(
						getCommandRequsetInfo().Parameters, chrSpltr)[1];
			}

			nameValues.put(getResourceName("billcode"), toCard);
			nameValues.put(getResourceName("paymentcode"), paymentAccountID);
			// AGRI version 4 and later shows no bill details here
			if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI
					&& MpcInfo.getVersionMajor() >= 4) {

			} else {

				// BillInfo.Create works out the service type and price from the codes, the
				// language and the request Type.
				BillInfo billInfo = BillInfo.Create(paymentAccountID, toCard,
						getLanguage(), getCommandRequsetInfo().Type);
				nameValues.put(getResourceName("servicetype"), billInfo.billType);
				nameValues.put(getResourceName("amount"),
						Helper.getThreePoint(String
								.valueOf(billInfo.priceNumber)));

			}
			break;
		case 123:
			// Shows a fixed literal string as the current version, whatever the request holds.
			nameValues.put(getResourceName("currentversion"), "7.6.1.40100");
			break;
		default:
			break;
		}

	}

	/**
	 * Returns the localized label for resourceName followed by a newline when newline is true, or
	 * by a single space otherwise.
	 */
	private String addResource(String resourceName, boolean newline) {
		String temp = getResourceName(resourceName);
		if (newline)
			temp += "\n";
		else
			temp += " ";
		return temp;

	}

}
