/*
 * Builds the English text table for the app. One constructor call fills a Hashtable that maps
 * string keys to display strings, and the overridden Resource() hands that same table to any
 * caller. Keys cover help steps, command labels, card and account screens, bill types, error and
 * status messages, version notices and numeric response codes. Values are plain text; some have
 * embedded line breaks or a {0} placeholder, which the table stores unformatted. The constructor
 * runs its put calls in sequence, so a key that is put twice keeps its last value.
 */
package dml.pcms.mpc.droid.prz;

import java.util.Hashtable;

/**
 * Extends Resources and overrides its Resource() accessor. Every string is loaded during
 * construction, so an instance is ready as soon as new returns and needs no later setup call.
 */
public class Resources_en_US extends Resources {

	/**
	 * Each instance gets its own table, created by the field initializer so it exists before the
	 * constructor body's first put. Hashtable methods are synchronized and reject null keys and
	 * values, so every entry needs a non-null key and a non-null value. A get for a key that was
	 * never put returns null, not a default text.
	 */
	private Hashtable<String, String> resource = new Hashtable<String, String>();

	/**
	 * Fills the table with a fixed list of put calls and does nothing else. Order matters only for
	 * repeated keys, because Hashtable.put replaces the previous value. For example, account is
	 * first set to " Account" and later to "Account", so a lookup returns "Account" without the
	 * leading space. The same last-put-wins rule decides paymentcard, bill, sendtomail, faxes and
	 * paymentorginamount.
	 */
	public Resources_en_US() {

		// The help keys hold either a heading sentence or a step line. Step lines begin with "- "
		// so they read as bullet items when shown one under another. The table itself keeps no
		// ordering, so the order in which a screen shows these lines is not stored here.
		resource.put("help", "Help");

		resource.put("yearhelp", "- Enter Card's/Account's Expiration Year");

		resource.put("paybillhelp", "Follow This Steps To Pay a Bill");

		resource.put("monthhelp", "- Enter Card's/Account's Expiration Month");

		resource.put("selectbillhelp", "- Select Bill Type");

		resource.put("nexthelp", "- Select Next");

		// This heading and the step lines around it form a group; each line is a separate key, so
		// adding a step means adding a new key rather than editing one long string.
		resource.put("balancehelp", "Follow These Steps To Get Your Card Balance");

		resource.put("payhelp", "- Enter Bill Payment ID");

		resource.put("selectbalancehelp", "- Select Balance From Main Menu");

		resource.put("confirmhelp", "- Confirm Sending the Transaction");

		resource.put("cvv2help", "- Enter CVV2");

		resource.put("destcardhelp", "- Select Destination Card");

		resource.put("selectpaybillhelp", "- Select Pay Bill from Main Menu");

		resource.put("billCardhelp", "Follow These Steps To Pay the Bill from Your Card");

		resource.put("billAccounthelp", "Follow These Steps To Pay the Bill from Your Account");

		resource.put("billhelp", "- Enter Bill ID");

		resource.put("amounthelp", "- Enter Amount in Rials");

		resource.put("pinhelp", "- Enter Card's PIN");

		resource.put("sendHelp", "- Select Send");

		resource.put("selectfundhelp", "- Select Transfer Fund from Main Menu");

		resource.put("cardhelp", "- Select Your Card");

		resource.put("selectsettinghelp", "- Select Setting from Main Menu");

		// A long value wraps across two source lines but is still a single string literal
		// argument, so the wrap adds no whitespace to the text.
		resource.put("selectusersettinghelp",
				"- Select User Setting to Change Language or Password from Setting Menu");

		resource.put("selectmycardshelp", "- Select My Cards/Accounts to Change Card Information");

		resource.put("selectpaymentnumbershelp",
				"- Select Bank Numbers to Change Active Bank Telephone");

		resource.put("selectlogshelp", "- Select Logs to View 10 Last Transactions");

		resource.put("acceptsettinghelp", "- After change settings before exit save it");

		resource.put("transferhelp", "Follow these steps to transfer fund from your card");

		resource.put("balanceAccounthelp",
				"Follow these steps to receive your account balance");

		resource.put("accountHelp", "- Select your account");

		resource.put("passAccounthelp", "- Enter account's password");

		resource.put("transferAccounthelp",
				"Follow these steps to transfer fund from your account");

		resource.put("destaccounthelp", "- Select destination account");

		// titleyes and titleno carry the same words as cmdYes and cmdNo further down, but under
		// separate keys, so changing one label does not change the other.
		resource.put("titleyes", "Yes");

		resource.put("titleno", "No");

		resource.put("invalidmerchant", "Invalid Merchant");

		// Password-type help: a heading plus three one-sentence descriptions of the login PIN,
		// PIN2 and the account PIN. Unlike the step lines above, these have no "- " prefix.
		resource.put("passwordTypesHelp", "Password types");

		resource.put("pinLoginhelp",
				"Login PIN: from more security to login mobile banking software.");

		resource.put("changePinloginhelp",
				"Change PIN: in setting menu by selecting <Change PIN> you can change your login pin.");

		resource.put("pin2help",
				"PIN2: use PIN2 in card transactions (card menu). you can change this pin from ATM or internetbank.");

		resource.put("ramzhesabhelp",
				"Account PIN: use this pin in account transactions (accounts menu). you can get this pin from bank.");

		// Card management labels start here. Some values carry a trailing space, such as cardpin
		// "Enter Card's PIN ", and any text joined onto them inherits that spacing.
		resource.put("managesourcecard", "My Cards");

		resource.put("addsourcecard", "Add Card");

		resource.put("deletesourcecard", "Delete Card");

		resource.put("editsourcecard", "Edit Card");

		resource.put("cardname", "Card Name");

		resource.put("cardnumber", "Card Number");

		resource.put("sourcecardnumber", "Your Card");

		resource.put("destcardnumber", "Destination Card");

		resource.put("cardpin", "Enter Card's PIN ");

		resource.put("cardpin2", "PIN2");

		resource.put("newcardpin2", "New PIN2");

		resource.put("managedestcard", "Destination Cards");

		resource.put("deletecard", "Delete Card");

		resource.put("cardsavefalse", "Saving Card Was failed!");

		resource.put("cardexist", "Card Already Exists!");

		resource.put("tocard", "To Card");

		resource.put("fromcard", "From Card");

		// The leading space in " Card" survives because card is never put again, unlike account
		// below.
		resource.put("card", " Card");

		resource.put("access", "You Are Not Authorized To Use This Card!!!");

		resource.put("cardnumbererror", "Please Enter Card Number Again!");

		// Mapped to an empty string, so a get returns "" instead of null. A check for a missing
		// entry that compares with null will treat this key as present. badbill, acceptrules2 to
		// acceptrules4, badbalance, badfund and getversion behave the same way.
		resource.put("cardWarning", "");

		resource.put("invalidcard", "Invalid Card Number!");

		resource.put("cvv2", "CVV2");

		resource.put("expyear", "Expiration Year");

		// The digit limits in this message and in the later password, mobile, national code, IBAN
		// and RFID messages exist only as wording. This class checks none of them, so changing a
		// limit means changing the matching text here as well.
		resource.put("pinerror", "PIN Must Be 4 To 12 Digits Long!");

		resource.put("adddestcard", "Add Card ...");

		resource.put("cardsavetrue", "Card Was Saved Successfully.");

		resource.put("selectcard", "Select Your Card");

		resource.put("montherror", "Please enter card's Expiration Month Again!");

		resource.put("expmonth", "Expiration Month");

		resource.put("enterpin", "Please Enter Your PIN.");

		resource.put("pin", "PIN");

		resource.put("incorrectpin", "Incorrect PIN.");

		resource.put("yearerror", "Please Enter Expiration Year Again!");

		resource.put("cvv2error", "Please Enter CVV2 Again!");

		resource.put("savecardrequest", "Your Request To Save Card");

		resource.put("editcard", "Edit Card");

		resource.put("expiredate", "Expire Date ");

		resource.put("newcard", "New Card");

		resource.put("assgincard", "This Card is Usable Only From This Mobile");

		resource.put("savecard", "Save Card");

		resource.put("cardNotActive", "Card Is Not Active.");

		// Record and activation messages for cards. Each is a separate key, so a result with no
		// matching key gets null from the table rather than one of these texts.
		resource.put("cardNotRegister", "No Card Record.");

		resource.put("cardServiceNotRegister", "No CardService Record.");

		resource.put("cardasignanother", "This Card Asigned to Another Mobile.");

		resource.put("cardnumberexist", "This Card Number Already Exists.");

		resource.put("cardtitleerorr", "Card Title Is Empty .");

		resource.put("cardServiceNotActive", "Card Service Is Not Active.");

		resource.put("nocardexist", "No Card is Defined");

		resource.put("cardMobileNotRegister", "No CardMobile Record.");

		resource.put("cardtype", "Card Type");

		resource.put("creditcard", "Credit Card");

		// First put for paymentcard. The later put replaces "Credit Card" with "Payment Card", so
		// once construction finishes, lookups return "Payment Card".
		resource.put("paymentcard", "Credit Card");

		resource.put("lockcard", "Lock Card");

		resource.put("releasecard", "Release Card");

		resource.put("emailtitleerorr", "Email Address Not Found");

		resource.put("cardisblock", "Card is Blocked");

		// sendtomail is put again further down as "Send Statement To Email", and that later value
		// is the one kept.
		resource.put("sendtomail", "SendToMail");

		resource.put("srvchangepassword", "Change Password");

		resource.put("manageaccounts", "My Accounts");

		resource.put("addaccount", "Add Account");

		resource.put("deleteaccount", "Delete Account");

		resource.put("editaccount", "Edit Account");

		resource.put("accountname", "Account Name");

		resource.put("accountnumber", "Account Number");

		resource.put("toaccount", "To Account");

		resource.put("sourceaccountnumber", "Your Account");

		resource.put("destaccountnumber", "Destination Account");

		resource.put("accountpin", "Enter Account's Old PIN ");

		resource.put("newaccountpin", "Enter Account's New PIN ");

		resource.put("newaccountpinagain", "Enter Account's New PIN Again");

		// Overwritten later by "Account"; see the constructor note on repeated keys.
		resource.put("account", " Account");

		resource.put("accountError", "Invalid Account Number!");

		resource.put("saveaccountrequest", "Your Request To Save Account");

		resource.put("newaccount", "New Account");

		resource.put("assginaccount", " This Account is Usable Only From This Mobile");

		resource.put("destinationAccountOwner", "Destination Account Owner");

		resource.put("destinationCardOwner", "Destination Card Owner");

		resource.put("accountpassword", "Account Password");

		resource.put("accountNotActive", "Account Is Not Active.");

		resource.put("accountNotRegister", "No Account Record.");

		resource.put("accountMobileNotRegister", "No AccountMobile Record.");

		resource.put("accountServiceNotRegister", "No AccountService Record.");

		resource.put("accountasignanother", "This Account is Asigned to Another Mobile .");

		resource.put("accountnumberexist", "This Account Number Already Exists.");

		resource.put("accounttitleerorr", "Account Title/Number Is Empty.");

		resource.put("accountServiceNotActive", "Account Service Is Not Active.");

		// Second put for account. This value, with no leading space, is the one that Resource()
		// callers read.
		resource.put("account", "Account");

		resource.put("accountblock", "Account Block");

		resource.put("accountrelease", "Account Release");

		// The bill types are numbered type1 to type8, with no gaps. Appending 1 through 8 to
		// "type" finds a value, while "type0" or "type9" returns null.
		resource.put("type1", "Water Bill");

		resource.put("type2", "Electricity Bill");

		resource.put("type3", "Gas Bill");

		resource.put("type4", "Land Line Phone Bill");

		resource.put("type5", "Mobile Phone Bill");

		resource.put("type6", "Civil Service Bill");

		resource.put("type7", "Police Bill");

		resource.put("type8", "Other Service Bill");

		resource.put("billhistory", "Bill Transactions");

		resource.put("billcode", "Bill ID");

		resource.put("paymentcode", "Payment ID");

		resource.put("selectbill", "Select Bill");

		resource.put("billresult", "Bill Payment Result");

		resource.put("paymentcodeerror", "Bad Payment ID! Please Try Again.");

		resource.put("deletebill", "Delete Bill Payment");

		resource.put("serviceerror", "Sorry, This Bill Is Not Valid!");

		resource.put("badbill", "");

		resource.put("billpaied", "The Specified Transaction Is Already In Progress!");

		resource.put("servicetype", "Bill Type");

		resource.put("billrequest", "Your Request To Pay");

		// bill is put again later as "Bill", so this "Pay Bill" value does not survive
		// construction.
		resource.put("bill", "Pay Bill");

		resource.put("billcodeerror", "Bad Bill ID!");

		resource.put("paiainquiry", "ACH Inquiry");

		// Command labels use the cmd prefix. cmdCancel and cmdBack both resolve to "Back", so
		// those two commands show the same word.
		resource.put("cmdSend", "Send");

		resource.put("cmdNext", "Next");

		resource.put("cmdMain", "Main");

		resource.put("cmdDelete", "Delete");

		resource.put("cmdDeleteAll", "Delete All");

		resource.put("cmdNo", "No");

		resource.put("cmdBack", "Back");

		resource.put("cmdCancel", "Back");

		resource.put("cmdRetry", "Retry");

		resource.put("cmdSelect", "Select");

		resource.put("cmdTrackRequest", "Track Request");

		resource.put("cmdSave", "Save");

		resource.put("cmdConfirm", "Confirm");

		resource.put("cmdYes", "Yes");

		resource.put("cmdSet", "Set");

		resource.put("cmdExit", "Exit");

		resource.put("cmdCheckVersion", "Check Version");

		resource.put("cmdReSend", "ReSend");

		resource.put("cmdHelp", "Help");

		resource.put("cmdupdatephones", "Update Numbers");

		resource.put("cmdOk", "Ok");

		resource.put("cmdanotheraction", "Continue");

		resource.put("authenticate", "Login");

		resource.put("setpassword", "Set Password");

		resource.put("newpassword", "New Password");

		resource.put("passwordfail", "Password Was Failed!");

		resource.put("retypepassword", "Re-Type");

		resource.put("badpassword", "Wrong Password!");

		resource.put("passwordsuccess", "Password Was Set.");

		resource.put("enterpass", "Please Enter Password");

		resource.put("clearpassword", "Clear Password");

		resource.put("changepassword", "Change Password");

		resource.put("enterpassword", "Password");

		resource.put("retypepasswrong", "Retyped Password Is Wrong");

		resource.put("passminlengthwrong", "Minimum Password Length Is 4 Characters");

		resource.put("passmaxlengthwrong", "Maximum Password Length Is 12 Character");

		resource.put("oldpassword", "Old Password");

		resource.put("oldpasswordincorrect", " Old Password Is Incorrect ");

		// The key-exchange texts differ only by key case: KeyExchange and keyExchangeFail are
		// distinct entries, because Hashtable keys compare by exact string equality.
		resource.put("startKeyExchange", "Key Exchange Started");

		resource.put("KeyExchange", "Key Exchange");

		resource.put("keyExchangeFail", "Key Exchange Failed!");

		// acceptrules holds the full agreement line. acceptrules2 to acceptrules4 are present as
		// keys but map to empty strings.
		resource.put("acceptrules", "I Accept Mobile Banking Contract Terms!");

		resource.put("acceptrules2", "");

		resource.put("acceptrules3", "");

		resource.put("acceptrules4", "");

		resource.put("accessbalance", "Aceessable Balance");

		resource.put("balance", "Balance");

		resource.put("balanceAccount", "Account Balance");

		resource.put("balanceCard", "Card Balance");

		resource.put("deletebalance", "Delete Balance");

		resource.put("badbalance", "");

		resource.put("balanceR", "Balance (Rials)");

		resource.put("balanceresult", "Balance Statement");

		resource.put("enterdestcard", "Enter Destination Card ...");

		resource.put("transferfund", "Transfer Fund");

		resource.put("transferfundtocard", "Transfer Fund To Card");

		resource.put("transferfundtoaccount", "Transfer Fund To Account");

		resource.put("selectdestcard", "Select Destination Card");

		resource.put("deletefund", "Delete Transfer Fund");

		resource.put("fromaccount", "From Account");

		resource.put("fundrequest", "Your Request To Transfer Fund");

		resource.put("badfund", "");

		resource.put("transferAmountIsEmpty", "Enter Amount For Transfer");

		// The limit messages give no amounts, so the same text serves whatever limit caused the
		// refusal.
		resource.put("exceedTransitionLimit", "Transaction Exceeds Withdrawal Amount Limit.");

		resource.put("exceedTransitionCountLimit",
				"Transaction Exceeds Withdrawal Count Limit.");

		resource.put("destinationaccountisempty", "Destination Account Is Empty.");

		resource.put("transferFundFromCard", "Transfer Fund From Card");

		resource.put("transferFundFromAccount", "Transfer Fund From Account");

		// Screens look these texts up by key. Renaming a key here without changing every lookup
		// makes get return null, so wording changes belong in the value only.
		resource.put("treelasttransaction", "Three Last Transaction");

		resource.put("tenlasttransaction", "Five Last Transaction");

		resource.put("opratorname", "Charge Vendor");

		resource.put("chargeamount", "Charge Amount in Rial");

		resource.put("evoucher", "Evoucher");

		resource.put("chargeserial", "Charge Serial");

		resource.put("chargepassword", "Charge Password");

		resource.put("chargemethod", "Charge Method");

		resource.put("irancell", "Irancell");

		resource.put("mci", "MCI");

		resource.put("evoucherrfidbalance", "Pay Toll Balance");

		resource.put("evoucherrfid", "Purchase Pay Toll Charge");

		resource.put("evoucherrfidserial", "Pay Toll serial");

		resource.put("requestedevoucherrfid", "Requested Charge Amount");

		resource.put("completedevoucherrfid", "Performed charge Amount");

		resource.put("purchase", "Purchase");

		resource.put("purchaseverify", "Purchase Verify");

		resource.put("merchantid", "Merchant ID");

		resource.put("merchantcode", "Merchant Code");

		resource.put("merchantlocation", "Merchant Location");

		resource.put("merchantconfirmation", "Merchant Confirm");

		resource.put("acceptpurchase", "Do you Accept Purchase?");

		resource.put("merchantconfirm", "Merchant Confirm");

		resource.put("merchantdeny", "Merchant Deny Purchase");

		resource.put("purchasesuccess", "Success Purchase.");

		// Second put for paymentcard. "Payment Card" replaces the earlier "Credit Card" and is
		// what lookups return.
		resource.put("paymentcard", "Payment Card");

		resource.put("payment", "Payment");

		resource.put("paymentverify", "Payment Verify");

		resource.put("paymentid", "Loan Card Number");

		resource.put("paymentaccountid", "Loan Account Number");

		resource.put("payername", "Loan Card's Owner Name");

		resource.put("payernameaccount", "Loan Account's Owner Name");

		// paymentorginamount is put again later with identical text, so the repeat leaves the
		// lookup result unchanged.
		resource.put("paymentorginamount", "Origin Amount");

		resource.put("paymentamount", "Payment Amount");

		resource.put("fristpaymentdate", "First Payment Date");

		resource.put("paymentremainamount", "Payment Remain");

		resource.put("newpaymentcard", "New Payment Card");

		resource.put("paymentinfo", "Payment Info");

		resource.put("openingdate", "Opening Date");

		resource.put("accountstatus", "Account Status");

		resource.put("installmentcard", "Installment Card");

		resource.put("savingcard", "Saving Card");

		resource.put("installmentstatus", "Installment Status");

		resource.put("choosepaymenttype", "Choose Payment Type");

		resource.put("chequeSerial", "Cheque Serial");

		resource.put("chequeSeries", "Cheque Series");

		resource.put("chequeBranch", "Cheque Branch");

		resource.put("chequeBookType", "Cheque Book Type");

		resource.put("chequeBookCount", "Cheque Book Count");

		resource.put("destinationIBAN", "Destination IBAN");

		resource.put("IBAN", "IBAN");

		resource.put("chequeStatus", "Cheque Status");

		resource.put("cmdchequeblock", "Cheque Block");

		resource.put("cmdchequestatus", "Cheque Status");

		resource.put("cmdchequeconfirmamount", "Cheque Confirm Amount");

		resource.put("cmdchequeissuerequest", "Cheque Issue Request");

		resource.put("cmdchequeissuereport", "Cheque Issue Report");

		resource.put("cmdsubcide", "Subcide Report");

		resource.put("cmdthreelastevoucher", "Three last E-Vouchers");

		resource.put("cmdshebacode", "IBAN Number");

		resource.put("www", "www.greenfield.example");

		resource.put("pending", "Is Being Processed.");

		resource.put("motto", "Our motto is \"New Approach to Modern Banking\".");

		resource.put("maskanMotto", "Our motto is \"New Approach to Modern Banking\".");

		// Contains a {0} placeholder that the table stores literally. Substituting a value such as
		// 2 for {0} gives "Version 2".
		resource.put("version", "Version {0}");

		resource.put("minorversionmismatch", "Please Update Settings.");

		resource.put("majorversionmismatch",
				"The Version of Mobile Banking You Are Using Is Outdated. You May Get the Latest Version From Bank Site.");

		resource.put("getversion", "");

		// newVersion, maskanNewVersion and badVersion all end with "From" and no location, so
		// anything that completes the sentence has to be joined on after lookup.
		resource.put("newVersion",
				"A New Version Of Mobile Banking Is Available. You May Get The Latest Version From");

		// The maskan-prefixed keys repeat earlier messages in a second title variant. Editing one
		// variant leaves the other untouched.
		resource.put("maskanNewVersion",
				"A New Version Of Harborline Mobile Banking Is Available. You May Get The Latest Version From");

		resource.put("badVersion",
				"The Version Of Mobile Banking You Are Using Is Outdated. You May Get The Latest Version From");

		resource.put("latestVersion", "you are using the latest version of Greenfield Mobile Banking.");

		resource.put("maskanLatestVersion", "you are using the latest version of Harborline Mobile Banking.");

		// Uses the same {0} placeholder form as version; substituting 3 would give "Latest
		// Version: 3".
		resource.put("avalableVersion", "Latest Version: {0}");

		resource.put("lastversion", "Last Version");

		resource.put("currentversion", "Current Version");

		resource.put("getnewversion", "Get New Version");

		resource.put("updated", "Application is Updated");

		resource.put("unknownversioncommand", "Unknown result");

		resource.put("copyRight", "Greenfield Mobile Banking© Sample Software Ltd. All rights reserved.");

		resource.put("about", "About");

		resource.put("wait", "Please Wait ...");

		resource.put("date", "Date");

		resource.put("time", "Hour");

		resource.put("zaman", "Time");

		resource.put("result", "Result");

		resource.put("sure", "Are You Sure?");

		resource.put("deleteall", "Delete All");

		resource.put("invalidTrackNumber",
				"Sorry, No Request With The Given Tracking Number Exists.");

		resource.put("sentsuccessful", "Request Sent Successfully. Please wait to Receive Response.");

		resource.put("sentunsuccessful", "Request Was Not Sent.");

		resource.put("sendingmessage", "Sending Request");

		resource.put("requestSent", "Request Has Been Sent.");

		resource.put("responseerror", "Response Message Is Incorrect");

		// The about texts embed a newline and then a carriage return, and they end after "Version
		// : ". The version itself has to be added after lookup, because the table holds none.
		resource.put("aboutmessage", "Greenfield Mobile Banking \n\r Version : ");

		resource.put("maskanAboutmessage", "Harborline Mobile Banking \n\r Version : ");

		resource.put("withamount", "Amount ");

		resource.put("amount", "Amount (Rials) ");

		resource.put("enterAmount", "Please Enter Amount");

		resource.put("amountError", "Please Enter Amount!");

		resource.put("success", "Accomplished Successfully.");

		resource.put("fail", "Accomplished Unsuccessfully.");

		resource.put("title", "Greenfield Mobile Banking");

		resource.put("maskanTitle", "Harborline Mobile Banking");

		resource.put("bankshahrTitle", "Riverside Mobile Banking");

		resource.put("rial", "Rial");

		resource.put("senderror", "Error sending Request! Please Try Again.");

		resource.put("message", "Message");

		resource.put("alert", "Alert");

		// The embedded \n splits this alert text into two lines.
		resource.put("beforeSendingAlert", "During Send Message\nPlease Wait!");

		resource.put("tracknumber", "Tracking Number");

		resource.put("error", "Error");

		resource.put("invalidtemplate", "Sorry, Then Given Command Syntax is Wrong.");

		resource.put("mobileNotRegister", "No Mobile Record.");

		resource.put("mobileNotActive", "Mobile Not Active.");

		resource.put("transactioncode", "Refrence Number");

		resource.put("yourrequest", "Your Request For ");

		resource.put("from", "From");

		resource.put("otp", "OTP ");

		resource.put("requestwithoutresponse", " Number Of Requset Without Respnse  ");

		resource.put("responsenoshow", " Recieved Count Response Don't Show.");

		resource.put("accepttransaction", " Press Ok To Continue Action. ");

		resource.put("trackingcode", "Refrence Number");

		resource.put("action", "Action");

		resource.put("response", "Response");

		resource.put("showreceiveresponse", "Show Response After Receive.");

		resource.put("controlyouraccount",
				"You Have Count Transaction Without Response. Please Check Your Account.");

		resource.put("emailitle", "Title");

		resource.put("emailaddress", "Email Address");

		resource.put("emaillist", "Email List");

		resource.put("emailnew", "New Email");

		// faxes is put here and again below with the identical "Faxes", so the second put changes
		// nothing visible.
		resource.put("faxes", "Faxes");

		resource.put("faxnumber", "Fax Number (by City Code)");

		resource.put("faxlist", "Fax List");

		resource.put("faxnew", "New Fax");

		resource.put("faxtitle", "Fax Title");

		resource.put("waitforresponse", "Wait for Response ...");

		resource.put("emailnotsend", "Email Was not Sent.");

		resource.put("merchantnotregister", "Merchant is Not Registered");

		resource.put("serviceauthority",
				"In Order To Use This Service, You Must Register First");

		resource.put("useWinMob", "Do you Use Windows Mobile in Your Phone?");

		resource.put("balancehistory", "Balance Transactions");

		resource.put("clearhistory", "Clear History");

		resource.put("history", "Transaction History");

		resource.put("exit", "Exit");

		resource.put("otherservices", "Other Services");

		resource.put("cardsetting", "Cards");

		resource.put("logs", "Logs");

		resource.put("paymentnumberstitle", "Mobile Payment Numbers");

		resource.put("paymentnumbersselect", "Select Mobile Payment Number");

		resource.put("updatephones", "Update Numbers");

		resource.put("updatephonessuccess", "SMS Center Phone Numbers Updated.");

		resource.put("exitmessage",
				"Request Was Sent Successfully \nDo You Want to Send Another Request?");

		resource.put("waitmessage",
				"Request is Sending ,\nThe Response Will Be Shown After a Moment");

		resource.put("usersetting", "User Setting");

		resource.put("banknumbers", "Bank Numbers");

		resource.put("applychanges", "To Apply Changes Please Restart the Application");

		resource.put("english", "English");

		resource.put("setting", "Settings");

		resource.put("language", "Select Language");

		resource.put("cmdUpdateConfigs", "Update Configs");

		resource.put("emails", "Emails");

		// Duplicate of the earlier faxes entry with the same text.
		resource.put("faxes", "Faxes");

		resource.put("emailtitleempty",
				"Email Title or Email Is Empty\n Note :Your Email Should Include @ ");

		resource.put("faxtitleempty", "Fax Title or Fax Number Is Empty");

		resource.put("emailexist", "Email Already Exists");

		resource.put("faxexist", "Fax Already Exists");

		resource.put("deletesourceemail", "Delete Email");

		resource.put("deletesourcefax", "Delete Fax");

		resource.put("deletesourcemerchant", "Delete Merchant");

		resource.put("phoneModel", "Phone Model");

		resource.put("otherPhoneModel", "Other Phone Model");

		resource.put("fontSize", "Change Font Size ");

		resource.put("Small", "Small");

		resource.put("Medium", "Medium");

		resource.put("Larg", "Larg");

		resource.put("FontSizeIsOk", "Do You See This Writing in a Suitable Size?");

		// Numeric response codes are stored as string keys, each mapping to one message. Because
		// they are text, "00" and "0" are different entries: converting the integer 0 to a string
		// gives "0", which finds nothing, while "00" finds the approval text.
		resource.put("00", "Transaction is Approved.");

		// "100" is a three-character key, separate from the two-digit ones. Only the codes put
		// here have messages; any other code returns null.
		resource.put("100", "Transaction Declined or Cannot be Completed.");

		resource.put("14", "Card Number is Not Valid.");

		resource.put("15", "Card Issuer is Not Known.");

		resource.put("33", "Card is Expired.");

		resource.put("36", "Card is Restricted.");

		resource.put("38", "Allowable PIN Tries Exceeded.");

		resource.put("41", "Card Has Been Reported as Lost.");

		resource.put("43", "Card Has Been Reported as Stolen.");

		resource.put("92", "Issuer Bank is Not Known.");

		resource.put("51", "No Sufficient Funds.");

		resource.put("79", "No Account is Defined.");

		resource.put("55", "Incorrect PIN.");

		resource.put("with", " In ");

		resource.put("transferto", "Transfer To");

		resource.put("buy", "Buy");

		resource.put("deposit", "Credit");

		resource.put("removal", "Debit");

		resource.put("withdrawal", "Withdrawal");

		// Second put for bill. After this line, lookups return "Bill", not "Pay Bill".
		resource.put("bill", "Bill");

		resource.put("billFromAccount", "Bill Payment From Account");

		resource.put("billFromCard", "Bill Payment From Card");

		// Replaces the earlier sendtomail value "SendToMail".
		resource.put("sendtomail", "Send Statement To Email");

		resource.put("paymentpay", "Using Card Payment");

		resource.put("choosePaymentCard", "Choose Payment Card You Want to Use");

		resource.put("paymentConfirmationCard",
				"After Receiving Confirmation, Enter Aamount you Want to Pay ");

		resource.put("enteryourPIN2", "Enter Your Second PIN ");

		resource.put("receiveYourResponse", "After a While, You Will See Successful Response");

		resource.put("merchantnew", "New Merchant");

		resource.put("merchanttitle", "Merchant Terminal Code");

		resource.put("merchants", "Merchant List");

		resource.put("mrchandtitleempty", "Merchant Title Is Empty");

		resource.put("changesendtype", "Change send type");

		resource.put("changesendtype_sendtype", "Send Type");

		resource.put("transfersatna", "RTGS Fund Transfer");

		resource.put("transferpaia", "ACH Fund Transfer");

		resource.put("chequeoperations", "Cheque Operations");

		resource.put("subsidies", "Subsidies Report");

		resource.put("shaba", "IBAN Number");

		resource.put("chargerfid", "Charge RFID");

		resource.put("rfidserial", "RFID Card Serial");

		resource.put("Paytollbalance", "Pay Toll Balance");

		resource.put("PaytollEVoucher", "Pay Toll Evoucher");

		resource.put("otherRFIDPrices", "Other Amounts");

		resource.put("Paytollchargeamount", "Charge Amounts");

		resource.put("paytollserial", "Pay Toll Serial");

		resource.put("paytollservice", "Pay Toll Service");

		resource.put("shebadestination", "Destination IBAN");

		resource.put("other", "other");

		resource.put("balancerfid", "RFID Balance");

		resource.put("newpaymentaccount", "New Payment Account");

		resource.put("assginpaymentaccount", "Do You Want to Save Payment Account List?");

		// States two rules for other charge amounts: a 30000 minimum and a multiple of 10000.
		// Under those rules 40000 meets both, while 45000 meets the minimum but is not a multiple
		// of 10000. The table only supplies the words.
		resource.put("RFID_Error_OtherAmount30000",
				"Minimum Charge Amount Must be 30000 rials");

		resource.put("RFID_Error_OtherAmount10000", "Charge Amount Must be a Multiple of 10000");

		resource.put("RFID_Error_13digits", "RFID Serial Card Must Be 13 Digits");

		resource.put("lastevouchertransaction", "Last 3 Evoucher Transaction");

		resource.put("entermobilenumber", "Mobile Number");

		resource.put("enteractivationcode", "Activation Code");

		resource.put("ActivationKeyExchange", "Activation Key Exchange");

		resource.put("ActivationKeySent", "Activation Key Sent Successfully");

		resource.put("ActivationKeyExchangeStarted", "Activation Key Exchange Started");

		resource.put("SwitchExit",
				"In Order to Continue the Operations, Please Run the Application Again");

		resource.put("mobilelengthwrong", "Mobile Number Length must be 12 Digits");

		resource.put("pinlengthwrong", "Activation Key Length is Short");

		resource.put("wrongmobileentry", "Mobile Number is Wrong");

		resource.put("activationkeyisinvalid", "Activation Key is Invalid");

		resource.put("nationalcodeisinvalid", "National Code is Invalid");

		resource.put("nationalCodelengthwrong", "National Code Must be 10 Digits");

		resource.put("enternationalcode", "Enter National Code");

		resource.put("SerialWrongCheckDigit", "RFID Serial Card is Wrong");

		resource.put("accountpassmaxlengthwrong",
				"PIN Should be at Least 6 Digits and Should be Obtained from Your Bank Branch");

		resource.put("leavescount", "Leaves Count");

		// These keys begin with digits, which a string key allows. They pair with the leavescount
		// label just above.
		resource.put("10counts", "10 Leaves");

		resource.put("25counts", "25 Leaves");

		resource.put("50counts", "50 Leaves");

		resource.put("wrongshebacode", "Please Enter IBAN Correctly");

		resource.put("noreportfound", "No Report Found");

		resource.put("oldstatus", "Old Status");

		resource.put("newstatus", "New Status");

		resource.put("datechangestatus", "Date of Status changed");

		// Two-letter keys map to status words. Keys are case-sensitive, so "cl" would find nothing
		// where "CL" finds "Expired".
		resource.put("CL", "Expired");

		resource.put("RT", "Returned");

		resource.put("PS", "Passed");

		resource.put("NP", "Not Proccessed");

		resource.put("DB", "Blocked");

		resource.put("TB", "Temporarily Blocked");

		resource.put("PR", "Incompeletely Returned");

		// The length stated here is wording only; nothing in this class counts IBAN digits.
		resource.put("wrongshebacodelength", "IBAN Length Should be 24 Digits");

		resource.put("status", "Status");

		resource.put("paiatracecode", "ACH Trace Code");

		resource.put("paiatransactioncode", "ACH Tracking Code");

		resource.put("paymentorginamount", "Origin Amount");

		resource.put("currentloanamount", "Current Loan Amount");

		resource.put("dueamount", "Due Amount");

		resource.put("paiacode", "ACH Code");

		resource.put("paymenttype", "Payment Type");

		resource.put("name", "Name");

		resource.put("chequedate", "Cheque Date");

		resource.put("chequeamount", "Cheque Amount");

		resource.put("statement", "Statement");

		resource.put("treelasttransfers", "Last Transfers");

		resource.put("treelastbills", "Last Bill Payments");

		resource.put("treelastevouchers", "Last E-Vouchers");

		resource.put("sendtofax", "Send Statement to Fax");

		resource.put("dailycount", "Daily Count");

		resource.put("transactioncount", "Transaction Count");

		// Change-password help follows the same layout as the earlier help groups: a heading, two
		// notes, then "- " step lines.
		resource.put("firststep", "Follow These Steps to Change Your Account Password");

		resource.put("note",
				"Account Password can be Changed Only if There Exist at Least One Account in Account Menu");

		resource.put("addaccounttolist",
				"Account Password is the Same for All Accounts of a Customer");

		resource.put("selectaccountmenu", "- Go to My Accounts Menu");

		resource.put("selectchangepassword", "- Select Change Password Menu");

		resource.put("enterpasswords", "- Enter Current Password and the New Password");

		resource.put("verifytosend", "- Verify to Send Transaction");

		resource.put("changepass", "Change Account Password");

		resource.put("installmentamountcoefficientexceeds",
				"Installment Amount is More Than the Limit");

		// Ends with a newline, so any text shown directly after it starts on a new line.
		resource.put("validate", "Dear customer,\n");

		resource.put("validatecard",
				"After confirmation, this card could be used just for the current SIM card. Please un-assign your card by selecting the\"Release\"button before changing the SIM card. Otherwise, contact any Northstar branches.");

		resource.put("validateaccount",
				"After Confirmation, This Account Could be Used Just current SIM card. Please un-assign your account by selecting the\"Release\"button before changing the SIM card. Otherwise, contact any Northstar branches.");

		resource.put("fname", "First Name");

		resource.put("lname", "Last Name");

		resource.put("RecheckResponceButton", "Recheck Responce");

		// Recheck help uses the same pattern: one heading key followed by separate "- " step keys,
		// each looked up on its own.
		resource.put("planfirst",
				"Follow These Steps if You have not recieved your transaction responce");

		resource.put("gotohistory", "- Go to History menu");

		resource.put("selectyellowtransaction", "- Press and hold desired yellow color Transaction");

		resource.put("selectrecheck", "- Select Recheck Responce Command");

		resource.put("WaitforResponce", "- Wait for Responce");

	}

	/**
	 * Returns this instance's own table, not a copy. A put or remove by any caller changes what
	 * every other holder of this object reads. Hashtable's synchronization keeps single calls
	 * consistent across threads, but a sequence such as check-then-put is not atomic.
	 */
	@Override
	public Hashtable<String, String> Resource() {
		return resource;
	}

}
