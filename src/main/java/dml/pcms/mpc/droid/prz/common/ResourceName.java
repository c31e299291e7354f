/*
 * Collects fixed keys and ids shared across the app as public constants, with no behavior of its
 * own. The TITLE_ and MESSAGE_ strings are keys of the kind ResourceManager passes to a Resources
 * table, and ResourceManager.getCommandNameValid tests a name against six of the TITLE_ keys with
 * equals; the COMMAND_ strings and IMAGE_ integers are plain values for callers to compare.
 * Because matching is by value with exact case, the string a constant holds decides what it
 * matches, and constants holding the same string are interchangeable.
 */
package dml.pcms.mpc.droid.prz.common;

public class ResourceName {


	/**
	 * Title keys are mostly lowercase or camelCase strings, and equals is case-sensitive, so each
	 * must be written exactly as the table stores it; 'balanceAccount' and 'balanceaccount' would
	 * count as different keys.
	 */
	public final static String TITLE_ABOUT                   = "about";
	public final static String TITLE_ACCOUNT                 = "account";
	/**
	 * Holds 'manageaccounts', the same value as TITLE_ACCOUNTS_LIST, so either constant passed to
	 * a lookup reads the same entry.
	 */
	public final static String TITLE_ACCOUNTS                = "manageaccounts";
	public final static String TITLE_ACCOUNT_NEW             = "newaccount";
	public final static String TITLE_ACCOUNT_EDIT            = "editaccount";
	public final static String TITLE_ACCOUNT_NAME            = "accountname";
	public final static String TITLE_ACCOUNT_NUMBER          = "accountnumber";
	public final static String TITLE_ACCOUNT_BLOCK           = "accountblock";
	public final static String TITLE_ACCOUNT_RELEASE         = "accountrelease";

	/**
	 * Only the value 'accountpassword' takes part in any comparison; the mixed-case constant name
	 * has no effect on matching.
	 */
	public final static String TITLE_ACCOUNTPassword = "accountpassword";

	

	/**
	 * Fax title keys; TITLE_FAX_LIST and TITLE_FAX_DELETE appear further down with the email and
	 * merchant keys.
	 */
	public final static String TITLE_FAX_NEW = "faxnew";
	public final static String TITLE_FAX_NUMBER = "faxnumber";
	public final static String TITLE_FAX_TITTLE = "faxtitle";
	
	/**
	 * PIN prompts use distinct keys for new, repeated new, current and old PIN entries, so each
	 * prompt can carry its own text.
	 */
	public final static String TITLE_ACCOUNT_ENTER_NEW_PIN = "newaccountpin";
	public final static String TITLE_ACCOUNT_ENTER_NEW_PIN_AGAIN = "newaccountpinagain";
	public final static String TITLE_ACCOUNT_ENTER_PIN = "accountpin";
	public final static String TITLE_OLDACCOUNT_ENTER_PIN = "oldaccountpin";
	public final static String TITLE_CHANGE_ACC_PASSWORD = "changepass";
	/**
	 * Not among the six keys getCommandNameValid accepts, whereas TITLE_COMMAND_OK and
	 * TITLE_COMMAND_CANCEL are, so a name equal to 'cmdDelete' tests false there.
	 */
	public final static String TITLE_COMMAND_DELETE = "cmdDelete";
	public final static String TITLE_COMMAND_OK = "cmdOk";
	/**
	 * The cancel title's value is 'cmdBack', not a string containing 'cancel'; getCommandNameValid
	 * matches on this value, and it differs from COMMAND_CANCEL and COMMAND_BACK.
	 */
	public final static String TITLE_COMMAND_CANCEL = "cmdBack";

	

	public final static String TITLE_ACCOUNT_ADD             = "addaccount";
	public final static String TITLE_ACCOUNT_DELETE          = "deleteaccount";
	
	/**
	 * Same value 'manageaccounts' as TITLE_ACCOUNTS; changing one without the other makes the two
	 * constants read different entries.
	 */
	public final static String TITLE_ACCOUNTS_LIST           = "manageaccounts";

	public final static String TITLE_ALERT                   = "alert";
	/**
	 * Accepted by getCommandNameValid together with the OK and cancel keys and the email, fax and
	 * merchant delete keys.
	 */
	public final static String TITLE_ANOTHER_ACTION          = "cmdanotheraction";

	public final static String TITLE_BALANCE                 = "balance";
	/**
	 * Camel-case values such as 'balanceAccount' and 'billFromCard' keep their capitals in
	 * comparison.
	 */
	public final static String TITLE_BALANCE_ACCOUNT         = "balanceAccount";
	public final static String TITLE_BALANCE_CARD            = "balanceCard";
	public final static String TITLE_BLOCK_CARD              = "lockcard";
	public final static String TITLE_BILL                    = "bill";
	public final static String TITLE_BILL_FROM_ACCOUNT       = "billFromAccount";
	public final static String TITLE_BILL_FROM_CARD          = "billFromCard";
	
	/**
	 * 'managesourcecard' is also the value of TITLE_CARDS_LIST further down.
	 */
	public final static String TITLE_CARDS                   = "managesourcecard";
	public final static String TITLE_CARD_NEW                = "newcard";
	public final static String TITLE_CARD_EDIT               = "editsourcecard";
	public final static String TITLE_CARD_NAME               = "cardname";
	public final static String TITLE_CARD_NUMBER             = "cardnumber";
	public final static String TITLE_CARD_ENTER_PIN          = "cardpin";
	public final static String TITLE_CARD_ENTER_PIN2         = "cardpin2";
	public final static String TITLE_CARD_ENTER_NEW_PIN2     = "newcardpin2";
	
	public final static String TITLE_CARD_ADD                = "addsourcecard";
	public final static String TITLE_CARD_DELETE             = "deletesourcecard";
	
	/**
	 * Repeats the value of TITLE_CARDS, so both constants look up one key.
	 */
	public final static String TITLE_CARDS_LIST              = "managesourcecard";

	/**
	 * These cheque and related titles start with 'cmd' like the command-button keys, yet
	 * getCommandNameValid lists none of them, so they test false there.
	 */
	public final static String TITLE_CHEQUE_ISSUE_REQUEST    = "cmdchequeissuerequest";
	public final static String TITLE_CHEQUE_ISSUE_REPORT     = "cmdchequeissuereport";
	public final static String TITLE_CHEQUE_BLOCK            = "cmdchequeblock";
	public final static String TITLE_CHEQUE_STATUS           = "cmdchequestatus";
	public final static String TITLE_CHEQUE_CONFIRM_AMOUNT   = "cmdchequeconfirmamount";
	public final static String TITLE_SHEBA_CODE              = "cmdshebacode";
	public final static String TITLE_THREE_LAST_EVOUCHER     = "cmdthreelastevoucher";
	
	/**
	 * 'changepassword' is also the value of TITLE_SETTINGS_PASSWORD; TITLE_SRV_CHANGE_PASSWORD and
	 * TITLE_CHANGE_ACC_PASSWORD hold different keys.
	 */
	public final static String TITLE_CHANGE_PASSWORD         = "changepassword";
	public final static String TITLE_SUBCIDE                 = "cmdsubcide";
	public final static String TITLE_ENTER_AMOUNT            = "enterAmount";

	public final static String TITLE_EMAIL_LIST              = "emaillist";
	public final static String TITLE_EMAIL_ADDRESS           = "emailaddress";
	public final static String TITLE_EMAIL_NEW               = "emailnew";
	/**
	 * One of the delete keys accepted by getCommandNameValid, like TITLE_FAX_DELETE and
	 * TITLE_MERCHANT_DELETE.
	 */
	public final static String TITLE_EMAIL_DELETE            = "deletesourceemail";
	public final static String TITLE_EMAIL_TITLE             = "emailitle";

	public final static String TITLE_FAX_LIST                = "faxlist";
	public final static String TITLE_FAX_DELETE              = "deletesourcefax";
	/**
	 * 'exit' is shared with TITLE_SEND_CONFIRM below.
	 */
	public final static String TITLE_EXIT                    = "exit";

	public final static String TITLE_FONT_SIZE               = "fontSize";
	public final static String TITLE_PASSWORD_TYPES          = "passwordTypesHelp";

	public final static String TITLE_GET_INSTALLMENT_STATUS  = "installmentstatus";
	/**
	 * 'paymentinfo' is also the value of TITLE_PAYMENT_INFO, so both read one entry.
	 */
	public final static String TITLE_GET_PAYMENT_INFO        = "paymentinfo";
	public final static String TITLE_GET_TRANSACTIONS        = "treelasttransaction";

	public final static String TITLE_TIKER                   = "tiker";
	public final static String TITLE_TITLE                   = "title";
	
	public final static String TITLE_HELP                    = "help";
	public final static String TITLE_MERCHANT                = "merchant";
	public final static String TITLE_MERCHANT_NEW            = "merchantnew";
	public final static String TITLE_MERCHANT_TITLE          = "merchanttitle";
	/**
	 * Third of the delete keys getCommandNameValid accepts.
	 */
	public final static String TITLE_MERCHANT_DELETE         = "deletesourcemerchant";

	public final static String TITLE_SEND_TO_MAIL            = "sendtomail";
	public final static String TITLE_SEND_TO_FAX             = "sendtofax";

	public final static String TITLE_OTHER_SERVICES          = "otherservices";
	public final static String TITLE_OTP                     = "otp";

	public final static String TITLE_PAYMENT                 = "payment";
	/**
	 * Duplicates the value of TITLE_GET_PAYMENT_INFO.
	 */
	public final static String TITLE_PAYMENT_INFO            = "paymentinfo";
	public final static String TITLE_PAYMENT_PAY             = "paymentpay";
	
	public final static String TITLE_NEW_PAYMENT_CARD        = "newpaymentcard";


    public final static String TITLE_PURCHASE = "purchase";
	public final static String TITLE_TRANSFER_FUNDU = "transferfund";
	public final static String TITLE_RELEASE_CARD            = "releasecard";
	/**
	 * Holds 'exit', the same key as TITLE_EXIT, so a lookup by this constant reads the exit entry
	 * rather than a separate confirm key.
	 */
	public final static String TITLE_SEND_CONFIRM            = "exit";
	public final static String TITLE_SURE                    = "sure";
	/**
	 * The only all-uppercase title value; a table key spelled 'status' would not match it.
	 */
	public final static String TITLE_STATUS  = "STATUS";
	public final static String TITLE_MESSAGE  = "message";

	public final static String TITLE_SETTING                 = "setting";
	public final static String TITLE_SETTINGS_USER           = "usersetting";
	public final static String TITLE_SRV_CHANGE_PASSWORD     = "srvchangepassword";
	public final static String TITLE_SETTINGS_LANG           = "language";
	public final static String TITLE_SETTINGS_EMAILS         = "emails";
	public final static String TITLE_SETTINGS_FAXES          = "faxes";
	public final static String TITLE_SETTINGS_MERCHANTS      = "merchants";
	public final static String TITLE_SETTINGS_BANK_NUMBERS   = "banknumbers";
	/**
	 * Same 'changepassword' value as TITLE_CHANGE_PASSWORD.
	 */
	public final static String TITLE_SETTINGS_PASSWORD       = "changepassword";
	public final static String TITLE_SETTINGS_LOGS  = "logs";
	

	
	/**
	 * Account and card transfer fields have separate source and destination keys but share one
	 * amount key.
	 */
	public final static String TITLE_TRANSFER_ACCOUNT_SOURCE = "sourceaccountnumber";
	public final static String TITLE_TRANSFER_ACCOUNT_DEST   = "destaccountnumber";
	/**
	 * 'amount' is also the value of TITLE_TRANSFER_CARD_AMOUNT, so account and card transfers look
	 * up the same amount label.
	 */
	public final static String TITLE_TRANSFER_ACCOUNT_AMOUNT = "amount";
	
	public final static String TITLE_TRANSFER_CARD_SOURCE    = "sourcecardnumber";
	public final static String TITLE_TRANSFER_CARD_DEST      = "destcardnumber";
	public final static String TITLE_TRANSFER_CARD_AMOUNT    = "amount";
	
	public final static String TITLE_TRANSFER_FUNDU_FROM_ACCOUNT = "transferFundFromAccount";
	public final static String TITLE_TRANSFER_FUNDU_FROM_Card = "transferFundFromCard";

	public final static String TITLE_TRANSFER_FUNDU_TO_ACCOUNT = "transferfundtoaccount";
	public final static String TITLE_TRANSFER_FUNDU_TO_CARD = "transferfundtocard";
	/**
	 * Mixed-case value, matched exactly as written.
	 */
	public final static String TITLE_RECHECK_RESPONCE    = "RecheckResponceButton";

	

	/**
	 * Command values are uppercase identifiers, apart from the list commands noted below, and are
	 * compared by value, so two constants with equal strings would stand for the same command.
	 */
	public final static String COMMAND_NONE                  = "NONE";
	public final static String COMMAND_ABOUT                 = "ABOUT";
	/**
	 * COMMAND_CANCEL is 'CANCEL', separate from the 'BACK' of COMMAND_BACK and from the title key
	 * 'cmdBack'.
	 */
	public final static String COMMAND_CANCEL                = "CANCEL";
	public final static String COMMAND_ACCOUNTS_MANAGE       = "ACCOUNTS_MANAGE";
	public final static String COMMAND_ACCOUNT_NEW           = "ACCOUNT_NEW";
	public final static String COMMAND_ACCOUNT_EDIT          = "ACCOUNT_EDIT";	
	public final static String COMMAND_ACCOUNT_DELETE        = "ACCOUNT_DELETE";
	/**
	 * Accept and deny variants use distinct values, so an equals test separates the two answers;
	 * the same pairing recurs for cards, bills, merchants, transfers, send confirmation and
	 * welcome rules.
	 */
	public final static String COMMAND_ACCOUNT_ACCEPT_ASIGN  = "ACCOUNT_ACCEPT_ASIGN";
	public final static String COMMAND_ACCOUNT_DENY_ASIGN    = "ACCOUNT_DENY_ASIGN";
	public final static String COMMAND_ACCOUNT_PASSWORD_VALID = "ACCOUNT_PASSWORD_VALID";
	public final static String COMMAND_ACCOUNT_NEW_PASSWORD_VALID = "ACCOUNT_NEW_PASSWORD_VALID";
	public final static String COMMAND_ACCOUNT_SELECT        = "ACCOUNT_SELECT";
	public final static String COMMAND_ACCOUNT_VALIDATE      = "ACCOUNT_VALIDATE";

public final static String COMMAND_BACK                  = "BACK";
	public final static String COMMAND_BILL_PAYMENT_VALID    = "BILL_PAYMENT_VALID";
	public final static String COMMAND_BILL_PAYMENT_ACCEPT   = "BILL_PAYMENT_ACCEPT";
	public final static String COMMAND_BILL_PAYMENT_DENY     = "BILL_PAYMENT_DENY";
	
	
	public final static String COMMAND_CARDS_MANAGE          = "CARDS_MANAGE";
	public final static String COMMAND_CARD_NEW              = "CARD_NEW";
	public final static String COMMAND_CARD_EDIT             = "CARD_EDIT";
	public final static String COMMAND_CARD_DELETE           = "CARD_DELETE";
	public final static String COMMAND_CARD_ACCEPT_ASIGN     = "CARD_ACCEPT_ASIGN";
	public final static String COMMAND_CARD_DENY_ASIGN       = "CARD_DENY_ASIGN";
	public final static String COMMAND_CARD_PASSWORD_VALID   = "CARD_PASSWORD_VALID";
	public final static String COMMAND_CARD_SELECT           = "CARD_SELECT";
	public final static String COMMAND_CARD_VALIDATE         = "CARD_VALIDATE";

	public final static String COMMAND_CHANGE_PASSWORD       = "CHANGE_PASSWORD";

	public final static String COMMAND_EMAIL_LIST            = "EMAIL_LIST";
	public final static String COMMAND_EMAIL_NEW             = "EMAIL_NEW";
	public final static String COMMAND_EMAIL_EDIT            = "EMAIL_EDIT";
	public final static String COMMAND_EMAIL_SEND            = "EMAIL_SEND";

	/**
	 * Value 'Fax_LIST' mixes case, so it does not equal 'FAX_LIST'; compare against the constant
	 * rather than a retyped string.
	 */
	public final static String COMMAND_FAX_LIST              = "Fax_LIST";
	public final static String COMMAND_FAX_NEW               = "FAX_NEW";
	public final static String COMMAND_FAX_EDIT              = "FAX_EDIT";
	public final static String COMMAND_EXIT                  = "EXIT";
	public final static String COMMAND_CREDIT_CARD_SELECT    = "CREDIT_CARD_SELECT";
	public final static String COMMAND_DELETE_CANCEL         = "DELETE_CANCEL";
	
	/**
	 * First-login commands; the plain login get-key command below has its own value.
	 */
	public final static String COMMAND_FIRST_LOGIN_BACK      = "FIRST_LOGIN_BACK";
	public final static String COMMAND_FIRST_LOGIN_GET_KEY   = "FIRST_LOGIN_GET_KEY";
	public final static String COMMAND_FIRST_LOGIN_OK        = "FIRST_LOGIN_OK";

	public final static String COMMAND_FONT_SIZE             = "FONT_SIZE";
	public final static String COMMAND_GET_KEY_WAIT_DISMISS  = "GET_KEY_WAIT_DISMISS";
	public final static String COMMAND_GET_KEY_WAIT_EXIT     = "GET_KEY_WAIT_EXIT";
	public final static String COMMAND_GET_KEY_WAIT_RETRY    = "GET_KEY_WAIT_RETRY";
	
	public final static String COMMAND_HELP                  = "HELP";

	public final static String COMMAND_LOGIN_BACK            = "LOGIN_BACK";
	/**
	 * Holds 'FIRST_GET_KEY', which differs from the 'FIRST_LOGIN_GET_KEY' of
	 * COMMAND_FIRST_LOGIN_GET_KEY, so the two stay separate commands despite the similar wording.
	 */
	public final static String COMMAND_LOGIN_GET_KEY         = "FIRST_GET_KEY";
	public final static String COMMAND_LOGIN_OK              = "LOGIN_OK";
	public final static String COMMAND_LOGIN_PASS_INCORRECT  = "LOGIN_PASS_INCORRECT";
	
	public final static String COMMAND_LOGS_SELECT      = "LOGS_SELECT";
	

	public final static String COMMAND_OK                    = "OK";


	public final static String COMMAND_OTP_VALID             = "OTP_VALID";

	/**
	 * 'Merchant_LIST' is mixed case like 'Fax_LIST'; the other merchant commands are uppercase.
	 */
	public final static String COMMAND_MERCHANT_LIST         = "Merchant_LIST";
	public final static String COMMAND_MERCHANT_EDIT         = "MERCHANT_EDIT";
	public final static String COMMAND_MERCHANT_NEW          = "MERCHANT_NEW";
	public final static String COMMAND_MERCHANT_ACCEPT       = "MERCHANT_ACCEPT";
	public final static String COMMAND_MERCHANT_DENY         = "MERCHANT_DENY";

	public final static String COMMAND_PAYMENT_CARD_SELECT = "PAYMENT_CARD_SELECT";

	public final static String COMMAND_PAYMENT_VALID         = "PAYMENT_VALID";
	public final static String COMMAND_PAYMENT_NUMBER_UPDATE = "PAYMENT_NUMBER_UPDATE";
	public final static String COMMAND_PURCHASE_VALID        = "PURCHASE_VALID";

	/**
	 * Service commands carry the SERVICE_ prefix in their values; COMMAND_SERVICES_SELECT does
	 * not.
	 */
	public final static String COMMAND_SERVICES_SELECT       = "SERVICES_SELECT";
	public final static String COMMAND_SERVICE_AUTHENTICATION = "SERVICE_AUTHENTICATION";
	public final static String COMMAND_SERVICE_BALANCE       = "SERVICE_BALANCE";
	public final static String COMMAND_SERVICE_BILL_PAYMENT  = "SERVICE_BILL_PAYMENT";
	public final static String COMMAND_SERVICE_CHANGE_PASSWORD = "SERVICE_CHANGE_PASSWORD";
	public final static String COMMAND_SERVICE_GET_INSTALLMENT_INFO = "SERVICE_GET_INSTALLMENT_INFO";
	public final static String COMMAND_SERVICE_GET_TRANSACTIONS = "SERVICE_GET_TRANSACTIONS";
	public final static String COMMAND_SERVICE_LOCK_CARD     = "SERVICE_LOCK_CARD";
	public final static String COMMAND_SERVICE_OTHER_SERVICE = "SERVICE_OTHER_SERVICE";
	public final static String COMMAND_SERVICE_PAYMENT       = "SERVICE_PAYMENT";
	public final static String COMMAND_SERVICE_PURCHASE      = "SERVICE_PURCHASE";
	public final static String COMMAND_SERVICE_RELEASE_CARD  = "SERVICE_RELEASE_CARD";
	public final static String COMMAND_SERVICE_SEND_TO_MAIL  = "SERVICE_SEND_TO_MAIL";
	public final static String COMMAND_SERVICE_TRANSFER_FUND = "SERVICE_TRANSFER_FUND";

	public final static String COMMAND_SETTINGS              = "SETTINGS";
	/**
	 * The value is 'CONFIG_UPDATE', not 'CONFIGS_UPDATE' as the constant name reads, while the
	 * other CONFIGS_ constants keep the plural in their values.
	 */
	public final static String COMMAND_CONFIGS_UPDATE        = "CONFIG_UPDATE";
	public final static String COMMAND_CONFIGS_PAYMENTS_NUMBERS = "CONFIGS_PAYMENTS_NUMBERS";
	public final static String COMMAND_CONFIGS_LOGS          = "CONFIGS_LOGS";
	public final static String COMMAND_CONFIGS_USER_SETTINGS = "CONFIGS_USER_SETTINGS";

	/**
	 * Success and failure results as two distinct strings.
	 */
	public final static String COMMAND_SUCCESS               = "SUCCESS";
	public final static String COMMAND_FAILD                 = "FAILD";

	public final static String COMMAND_SEND_CONFIRM_ACCEPT   = "SEND_CONFIRM_ACCEPT";
	public final static String COMMAND_SEND_CONFIRM_DENY     = "SEND_CONFIRM_DENY";
	public final static String COMMAND_TRANSFER_ACCEPT       = "TRANSFER_ACCEPT";
	public final static String COMMAND_TRANSFER_DENY         = "TRANSFER_DENY";
	public final static String COMMAND_TRANSFER_VALID        = "TRANSFER_VALID";

	public final static String COMMAND_WELCOME_ACCEPT_RULES  = "WELCOME_ACCEPT_RULES";
	public final static String COMMAND_WELCOME_DENY_RULES    = "WELCOME_DENY_RULES";
	public final static String COMMAND_WELCOME_DISMISS       = "WELCOME_DISMISS";
	public final static String COMMAND_WELCOME_EXIST_PASS    = "WELCOME_EXIST_PASS";

	/**
	 * Image ids: 0 stands for no image, base ids run 1 to 26 plus 28 and 29 with 27 unused, and
	 * 101 to 129 hold the underscore-suffixed variants together with the accounts, cards, card,
	 * list and bank-number ids; no two constants share a value.
	 */
	public final static int IMAGE_NONE                       = 0;
	public final static int IMAGE_BALANCE                    = 1;
	/**
	 * Variant at base plus 100, e.g. IMAGE_BALANCE 1 gives 101; FUND, BILL, SETTING, PIN,
	 * LOCK_CARD, RELEASE_CARD and CHANGE_PASSWORD follow the same offset.
	 */
	public final static int IMAGE_BALANCE_                   = 101;
	public final static int IMAGE_ARM                        = 2;
	public final static int IMAGE_TITLE                      = 3;
	public final static int IMAGE_FUND                       = 4;
	public final static int IMAGE_FUND_                      = 104;
	public final static int IMAGE_BILL                       = 5;
	public final static int IMAGE_BILL_                      = 105;
	public final static int IMAGE_SETTING                    = 6;
	public final static int IMAGE_SETTING_                   = 106;
	public final static int IMAGE_ABOUT                      = 7;
	public final static int IMAGE_HELP                       = 8;
	public final static int IMAGE_NUMBERS                    = 9;
	public final static int IMAGE_EXIT                       = 10;
	public final static int IMAGE_WAIT                       = 11;
	public final static int IMAGE_GAZ                        = 12;
	public final static int IMAGE_MOBILE                     = 13;
	public final static int IMAGE_WATER                      = 14;
	public final static int IMAGE_MOKHABERAT                 = 15;
	public final static int IMAGE_SHAHRDARI                  = 16;
	public final static int IMAGE_BARGH                      = 17;
	public final static int IMAGE_OTHERSERVICES              = 18;
	public final static int IMAGE_PIN                        = 19;
	public final static int IMAGE_PIN_                       = 119;
	public final static int IMAGE_PURCHASE                   = 20;
	/**
	 * Off the plus-100 rule: PURCHASE is 20 but its variant is 124, and 120 is IMAGE_CARDS;
	 * PAYMENT is 21 with variant 125, while 121 is IMAGE_ACCOUNTS.
	 */
	public final static int IMAGE_PURCHASE_                  = 124;
	public final static int IMAGE_PAYMENT                    = 21;
	public final static int IMAGE_PAYMENT_                   = 125;
	public final static int IMAGE_EMAIL                      = 22;
	public final static int IMAGE_LOCK_CARD                  = 23;
	public final static int IMAGE_LOCK_CARD_                 = 123;
	public final static int IMAGE_PECUNIARY                  = 24;
	public final static int IMAGE_ADD                        = 25;
	public final static int IMAGE_HISTORY                    = 26;
	/**
	 * Numbered 29, after the 28 of RELEASE_CARD though listed before it; its variant is 129.
	 */
	public final static int IMAGE_CHANGE_PASSWORD            = 29;
	public final static int IMAGE_CHANGE_PASSWORD_           = 129;
	public final static int IMAGE_RELEASE_CARD               = 28;
	public final static int IMAGE_RELEASE_CARD_              = 128;
	/**
	 * ACCOUNTS, CARDS and CARD sit in the 120s without an underscore-free base of their own, so
	 * subtracting 100 does not give a related id; 121 minus 100 is IMAGE_PAYMENT.
	 */
	public final static int IMAGE_ACCOUNTS                   = 121;
	public final static int IMAGE_CARDS                      = 120;
	public final static int IMAGE_CARD                       = 122;
	/**
	 * List and bank-number ids, 127 and 126, complete the 119 to 129 block.
	 */
	public final static int  IMAGE_List = 127;
	public final static int IMAGE_BankNumber = 126;
	/**
	 * Message keys are lowercase or camelCase strings matched exactly, including the spelling
	 * inside each value.
	 */
	public final static String MESSAGE_ASSGIN_ACCOUNT = "assginaccount";
	public final static String MESSAGE_ASSGIN_CARD           = "assgincard";
	public final static String MESSAGE_CARD_NUMBER_EXIST     =  "cardnumberexist";
	public final static String MESSAGE_ACCOUNT_NUMBER_EXIST  =  "accountnumberexist";
	/**
	 * Duplicate-entry errors for email and fax get their own keys, as do empty titles for email,
	 * fax and merchant.
	 */
	public final static String MESSAGE_EMAIL_EXIST_ERROR    = "emailexist";
	public final static String MESSAGE_FAX_EXIST_ERROR      = "faxexist";
	public final static String MESSAGE_EMAIL_TITLE_EMPTY_ERROR    = "emailtitleempty";
	public final static String MESSAGE_FAX_TITLE_EMPTY_ERROR    = "faxtitleempty";
	public final static String MESSAGE_MERCHAND_TITLE_EMPTY_ERROR    = "mrchandtitleempty";
	public final static String MESSAGE_CARD_TITL_EERORR      =  "cardtitleerorr";
	public final static String MESSAGE_EMAIL_TITL_EERORR      = "emailtitleerorr";
	public final static String MESSAGE_ACCOUNT_TITL_EERORR   = "accounttitleerorr";
	public final static String MESSAGE_ABOUT                 = "aboutmessage";
	public final static String MESSAGE_MASKANABOUT                 = "maskanAboutmessage";
	/**
	 * Request outcome keys: 'requestSent', 'keyExchangeFail', 'sentsuccessful' and
	 * 'sentunsuccessful' are four distinct entries.
	 */
	public final static String MESSAGE_REQUEST_SENT                = "requestSent";
	public final static String MESSAGE_KEY_EXCHANGE_FAIL      = "keyExchangeFail";
	public final static String MESSAGE_REQUEST_SENT_SUCCESSFUL     = "sentsuccessful";
	public final static String MESSAGE_REQUEST_SENT_UNSUCCESSFUL     = "sentunsuccessful";
	
           
	/**
	 * Two further title keys with camelCase values.
	 */
	public final static String Bankshahr_TITLE_TITLE                  = "bankshahrTitle";
	public final static String Maskan_TITLE_TITLE                   = "maskanTitle";
    /**
     * Unlike every other member this field is neither static nor final, so it can only be read
     * through a ResourceName instance and each instance holds its own reassignable copy of the
     * key.
     */
    public String INSTALLMENT_AMOUNT_COEFFICIENT_EXCEEDS = "installmentamountcoefficientexceeds";

}
