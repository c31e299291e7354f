/*
 * Shows the services available for the card or account held in the shared request info, and turns
 * a tap on one of them into a command setup and a move to the next screen. onCreate reads the
 * stored card or account type from the local database, resets the request, and builds the list
 * through createAdapter, which picks one of three bank-specific builders. Each list row is a map;
 * onListItemClick recovers the row's label with getSelectedString and matches it against string
 * resources to set Command, parameters and other request fields before navigating. For one bank
 * the IBAN is computed on the device with a mod-97 check and shown in a dialog. The database
 * helper opened in onCreate is closed in onDestroy.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.math.BigInteger;
import dml.pcms.mpc.droid.InvalidAccountNoException;
import dml.pcms.mpc.droid.InvalidIbanException;
import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.common.StringUtil;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;
import org.bouncycastle.util.Strings;

import java.sql.SQLException;
import java.util.List;

/**
 * List screen whose request info, banner, list layout and navigation helpers are inherited from
 * BaseListActivity or its parents.
 */
public class ServicesList extends BaseListActivity {

	/**
	 * Created in onCreate and closed in onDestroy; both DAOs below come from it.
	 */
	private DataBaseHelper helper;
	private Dao<AccountInfo, Integer> accountBc;
	/**
	 * Rows matching the request's account number; read only in onCreate to take the first row's
	 * type.
	 */
	private List<AccountInfo> accounts;
	private Dao<CardInfo, Integer> cardBc;
	private List<CardInfo> cards;
	/**
	 * Type of the stored card or account as text, taken from the first matching row. It stays null
	 * when no row matches or the lookup fails, and createAdapter then treats it as "1". The value
	 * "2" selects a separate, shorter service list in the EN and MASKAN builders.
	 */
	private String cardAccountType = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The banner text is set first, then the banner view is restyled with a font loaded from
		// the app assets; createFromAsset throws if that asset file is missing.
		bannerTxtSet(this
				.getString(R.string.EN_BANK_LOGO_SERVICE_LIST));
		String fontPath = "titr.ttf";
	    Typeface tf = Typeface.createFromAsset(this.getAssets(), fontPath);
	    TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
	    bannerTv.setTypeface(tf, Typeface.NORMAL);
	    bannerTv.setTextSize(20);
	    bannerTv
	    .setTextColor(Color.rgb(85,7,82));
		// If either lookup or the encryption throws, control skips clearRequestInfo,
		// cardAccountType keeps its current value, and the list is still built below with
		// defaults.
		try {
			helper = new DataBaseHelper(this);

			// Card mode looks up the stored card by number, and account mode looks up the stored
			// account by number; the columns hold the numbers encrypted. Only the first match is
			// used, to read its type.
			if (this.getRequestInfo().isCardMode()) {

				cardBc = helper.getCardInfoDao();
				QueryBuilder<CardInfo, Integer> cardQuery = cardBc.queryBuilder();
				cards = cardBc.query(cardQuery
						.where()
						.eq("cardNumber", Helper.encodeToBase64(Helper.EncryptMessage(true,
								this.getRequestInfo().CardNumber, BankSingleton.getActiveBank().getDefaultTripleDesKey())))
						.prepare());
				if (cards.size() > 0) {
					// Appending "" turns the numeric type into a string such as "2", which the
					// builders compare with equals.
					cardAccountType = cards.get(0).getCardType() + "";
				}
			} else {
				accountBc = helper.getAccountInfoDao();
				QueryBuilder<AccountInfo, Integer> accountQuery = accountBc
						.queryBuilder();
				accounts = accountBc.query(accountQuery
						.where()
						.eq("accountNumber", Helper.encodeToBase64(Helper.EncryptMessage(true,
								this.getRequestInfo().AccountNumber, BankSingleton.getActiveBank().getDefaultTripleDesKey())))
						.prepare());
				if (accounts.size() > 0)
					cardAccountType = accounts.get(0).getAccountType() + "";

			}
			// Clears the command, parameters, password and tracking code left over from an earlier
			// operation; each menu choice clears them again, so AddParameter calls start from blank
			// parameters after Back too.
			clearRequestInfo();

		} catch (SQLException e) {
			// SQL errors are only printed, and other exceptions are dropped without output.
			e.printStackTrace();
		} catch (Exception e1) {

		}
		// Runs whether or not the lookup succeeded, so the screen always gets a list, possibly an
		// empty one.
		android.widget.ListAdapter adapter = createAdapter();
		setListAdapter(adapter);
	}
	
	/**
	 * Recovers the visible label from a list row's text form. For a row printed as {icon=12,
	 * label=Balance}, splitting on "=" gives "{icon", "12, label" and "Balance}", and dropping the
	 * last character of the final piece leaves "Balance". This relies on the label being the last
	 * key shown and containing no "="; onListItemClick compares the result with string resources.
	 */
	public String getSelectedString(String string)
    {
		// the label is the last "key=value" pair of the item's map text, without the closing brace
		String[] strArray = string.split("=");
		return strArray[(strArray.length - 1)].substring(0, strArray[(strArray.length - 1)].length() - 1);
   }

	/**
	 * Builds the EN menu from fixed lists chosen by mode, type and card prefix; the services
	 * string is not consulted. In card mode, type "2" gets four entries, other cards whose first
	 * six digits equal the literal prefix get nine, and the rest get four. In account mode, type
	 * "2" gets five entries and every other type gets nine. Rows appear in the order they are
	 * added.
	 */
	private ListAdapter createAdapterEN(ListAdapter listItem,String cardAccountType){
		if (this.getRequestInfo().isCardMode()) {
			if (cardAccountType.equals("2")) {
				listItem.addImageValue(R.drawable.payment,
						getString(R.string.TITLE_GET_INSTALLMENT_STATUS));
				listItem.addImageValue(R.drawable.last3trans,
						getString(R.string.TITLE_STATEMENTS));
				listItem.addImageValue(R.drawable.block,
						getString(R.string.TITLE_BLOCK_CARD));
				listItem.addImageValue(R.drawable.release,
						getString(R.string.TITLE_RELEASE_CARD));
			} else if (this.getRequestInfo().CardNumber.substring(0, 6).equals("627412")){
				listItem.addImageValue(R.drawable.balance,
						getString(R.string.TITLE_BALANCE));
				listItem.addImageValue(R.drawable.fund,
						getString(R.string.TITLE_TRANSFER_FUNDU_TO_CARD));
				listItem.addImageValue(R.drawable.bill,
						getString(R.string.TITLE_BILL));
				listItem.addImageValue(R.drawable.evoucher,
						getString(R.string.TITLE_CHARGE_PURCHASE));
				listItem.addImageValue(R.drawable.last3trans,
						getString(R.string.TITLE_STATEMENTS));
				listItem.addImageValue(R.drawable.email,
						getString(R.string.TITLE_SEND_TO_MAIL));
				listItem.addImageValue(R.drawable.fax,
						getString(R.string.TITLE_SEND_TO_FAX));
				listItem.addImageValue(R.drawable.block,
						getString(R.string.TITLE_BLOCK_CARD));
				listItem.addImageValue(R.drawable.release,
						getString(R.string.TITLE_RELEASE_CARD));
			} else {
				listItem.addImageValue(R.drawable.balance,
						getString(R.string.TITLE_BALANCE));
				listItem.addImageValue(R.drawable.bill,
						getString(R.string.TITLE_BILL));
				listItem.addImageValue(R.drawable.evoucher,
						getString(R.string.TITLE_CHARGE_PURCHASE));
				listItem.addImageValue(R.drawable.release,
						getString(R.string.TITLE_RELEASE_CARD));
			}
		} else if (cardAccountType.equals("2")) {
			listItem.addImageValue(R.drawable.payment,
					getString(R.string.TITLE_GET_INSTALLMENT_STATUS));
			listItem.addImageValue(R.drawable.last3trans,
					getString(R.string.TITLE_GET_TRANSACTIONS));
			listItem.addImageValue(R.drawable.shaba,
					getString(R.string.TITLE_SHABA));
			listItem.addImageValue(R.drawable.block,
					getString(R.string.TITLE_BLOCK_ACCOUNT));
			listItem.addImageValue(R.drawable.release,
					getString(R.string.TITLE_RELEASE_ACCOUNT));

		} else {

			listItem.addImageValue(R.drawable.balance,
					getString(R.string.TITLE_BALANCE));
			listItem.addImageValue(R.drawable.fund,
					getString(R.string.TITLE_TRANSFER_FUNDU_TO_SEPORDE));
			listItem.addImageValue(R.drawable.transfersatna,
					getString(R.string.TITLE_FUND_TRANSFER_SATNA_RTGS));
			listItem.addImageValue(R.drawable.transferpaia,
					getString(R.string.TITLE_FUND_TRANSFER_PAIA_ACH));
			listItem.addImageValue(R.drawable.shaba,
					getString(R.string.TITLE_SHABA));
			listItem.addImageValue(R.drawable.last3trans,
					getString(R.string.TITLE_STATEMENTS));
			listItem.addImageValue(R.drawable.email,
					getString(R.string.TITLE_SEND_TO_MAIL));
			listItem.addImageValue(R.drawable.fax,
					getString(R.string.TITLE_SEND_TO_FAX));
			listItem.addImageValue(R.drawable.release,
					getString(R.string.TITLE_RELEASE_SEPORDE));
		}
		
		return listItem;
		
	}
	
	/**
	 * Builds the AGRI menu from two fixed lists, eight entries in card mode and ten in account
	 * mode; neither the type nor the services string changes it.
	 */
	private ListAdapter createAdapterAgri(ListAdapter listItem){
		if(this.getRequestInfo().isCardMode()){
			listItem.addImageValue(R.drawable.balance,
					getString(R.string.TITLE_BALANCE));
			listItem.addImageValue(R.drawable.fund,
					getString(R.string.TITLE_TRANSFER_FUNDU_TO_CARD));
			listItem.addImageValue(R.drawable.bill,
					getString(R.string.TITLE_BILL));
			listItem.addImageValue(R.drawable.evoucher,
					getString(R.string.TITLE_CHARGE_PURCHASE));
			listItem.addImageValue(R.drawable.last3trans,
					getString(R.string.TITLE_LAST_E_VOUCHER_TRANSACTIONS));
			listItem.addImageValue(R.drawable.last3trans,
					getString(R.string.TITLE_GET_TRANSACTIONS));
			listItem.addImageValue(R.drawable.block,
					getString(R.string.TITLE_BLOCK_CARD));
			listItem.addImageValue(R.drawable.release,
					getString(R.string.TITLE_RELEASE_CARD));
		} else {
			listItem.addImageValue(R.drawable.balance,
					getString(R.string.TITLE_BALANCE));
			listItem.addImageValue(R.drawable.fund,
					getString(R.string.TITLE_TRANSFER_FUNDU_TO_ACCOUNT));
			listItem.addImageValue(R.drawable.transferpaia,
					getString(R.string.TITLE_FUND_TRANSFER_PAIA));
			listItem.addImageValue(R.drawable.transferpaia,
					getString(R.string.TITLE_PAIA_TRACE));
			listItem.addImageValue(R.drawable.cheque,
					getString(R.string.TITLE_AGRI_CHEQUE_STATUS));
			listItem.addImageValue(R.drawable.payment,
					getString(R.string.TITLE_LOAN_INSTALLMENT_PAYMENT));
			listItem.addImageValue(R.drawable.bill,
					getString(R.string.TITLE_BILL));
			listItem.addImageValue(R.drawable.last3trans,
					getString(R.string.TITLE_GET_TRANSACTIONS));
			listItem.addImageValue(R.drawable.pin,
					getString(R.string.TITLE_CHANGE_ACCOUNT_PASS));
			listItem.addImageValue(R.drawable.release,
					getString(R.string.TITLE_RELEASE_ACCOUNT));
		}
		return listItem;
	}
	
	/**
	 * Builds the MASKAN menu from the services string sent for this card or account. Each code
	 * found turns on a flag, and the flags then add entries in a fixed order that does not depend
	 * on the order of the codes. The release flags start true, so a release entry is present
	 * whatever the string holds, and type "2" shows a smaller set in each mode.
	 */
	private ListAdapter createAdapterMaskan(ListAdapter listItem,String services,String cardAccountType){
		if(this.getRequestInfo().isCardMode()){
			boolean hasBillPayment = false;
			boolean hasEVoucher = false;
			boolean hasFundToCard = false;
			boolean hasSendToEMail = false;
			boolean hasBalance = false;
			boolean hasLastTransactions = false;
			boolean hasRelease = true;
			boolean hasInstallmentInfo = false;
			boolean hasPayment = false;
			boolean hasBlock=false;
			boolean hasPurchase=false;
			boolean hasRFID = false;
			// An empty string leaves every flag except release false, so only the release entry
			// appears.
			if (services.equals("")) {
			} else {

				// each ';'-separated entry starts with a two-character service code
				String[] service = services.split(";");
				for (int i = 0; i < service.length; i++) {
					String serviceString = service[i].substring(0, 2);
					int avalQty = 1 ;
					if (serviceString.equals(Enumeration.ServiceITEM.BILL_PAYMENT.getValue())) {
						if (avalQty == 1)
							hasBillPayment = true;
					}
					else if (serviceString.equals(Enumeration.ServiceITEM.EVOUCHER.getValue())) {
							if (avalQty == 1)
							   hasEVoucher = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.TRANSFER_FUNDU_TO_CARD.getValue()))
					{
						if (avalQty == 1)

							hasFundToCard = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.SEND_TO_MAIL.getValue())) {
						if (avalQty == 1)
							hasSendToEMail = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.BALANCE.getValue())) {
						if (avalQty == 1)
							hasBalance = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.GET_TRANSACTIONS.getValue())) {
						
							if (avalQty == 1)
							hasLastTransactions = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.RELEASE.getValue())) {
						if (avalQty == 1)
							hasRelease = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.GET_INSTALLMENT_STATUS.getValue())) {
						if (avalQty == 1)
							hasInstallmentInfo = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.PAYMENT.getValue())) {
						if (avalQty == 1)
							hasPayment = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.BLOCK.getValue())) {
						if (avalQty == 1)
							hasBlock = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHARGE_RFID.getValue())) {
						if (avalQty == 1)
							hasRFID = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.PURCHASE.getValue())) {
						if (avalQty == 1)
							hasPurchase = true;
					}
					

				}

			}

			// For type "2", the balance, transfer, bill, voucher, RFID, purchase and payment codes
			// are parsed but not shown, while installment status appears only for this type.
			if (cardAccountType.equals("2")) {

				if (hasInstallmentInfo)
					listItem.addImageValue(R.drawable.payment,
							getString(R.string.TITLE_GET_INSTALLMENT_STATUS));
				if (hasLastTransactions)
					listItem.addImageValue(R.drawable.last3trans,
							getString(R.string.TITLE_GET_TRANSACTIONS));
				if (hasSendToEMail)
					listItem.addImageValue(R.drawable.email,
							getString(R.string.TITLE_SEND_TO_MAIL));
				if (hasBlock)
					listItem.addImageValue(R.drawable.block,
							getString(R.string.TITLE_BLOCK_CARD));
				if (hasRelease)
					listItem.addImageValue(R.drawable.release,
							getString(R.string.TITLE_RELEASE_CARD));
			} else {
				if (hasBalance)
					listItem.addImageValue(R.drawable.balance,
							getString(R.string.TITLE_BALANCE));
				if(hasFundToCard)
					listItem.addImageValue(R.drawable.fund,
							getString(R.string.TITLE_TRANSFER_FUNDU_TO_CARD));
				if (hasBillPayment)
					listItem.addImageValue(R.drawable.bill,
							getString(R.string.TITLE_BILL));
				if (hasEVoucher)
					listItem.addImageValue(R.drawable.evoucher,
							getString(R.string.TITLE_CHARGE_PURCHASE));
				if(hasRFID)
					listItem.addImageValue(R.drawable.rfid,
							getString(R.string.TITLE_CHARGE_RFID));
				if(hasPurchase)
					listItem.addImageValue(R.drawable.purchase,
							getString(R.string.TITLE_PURCHASE));
				if(hasPayment)
					listItem.addImageValue(R.drawable.payment,
							getString(R.string.TITLE_PAYMENT));	
				// Here the transactions code is shown under the statements title, but type "2"
				// shows it under the transactions title; for MASKAN, onListItemClick routes the
				// two titles to different screens.
				if (hasLastTransactions)
					listItem.addImageValue(R.drawable.last3trans,
							getString(R.string.TITLE_STATEMENTS));
				if(hasBlock)
					listItem.addImageValue(R.drawable.block,
							getString(R.string.TITLE_BLOCK_CARD));
				if(hasRelease)
					listItem.addImageValue(R.drawable.release,
							getString(R.string.TITLE_RELEASE_CARD));	
			}
		}else{
			//account mode main servcies maskan bank
			
			boolean hasIBAN = false;
			boolean hasBillPayment = false;
			boolean hasEVoucher = false;
			boolean hasFundToAccount = false;
			boolean hasTransferPaia = false;
			boolean hasTransferSata = false;
			boolean hasSendToEMail = false;
			boolean hasBalance = false;
			boolean hasSubcide = false;
			boolean hasLastTransactions = false;
			boolean hasRelease = true;
			boolean hasInstallmentInfo = false;
			boolean hasPayment = false;
			boolean hasBlock=false;
			boolean hasPurchase=false;
			boolean hasConfirmAmount = false;
			boolean hasChequeRequest = false;
			boolean hasChequeReport = false;
			boolean hasChequeBlock = false;
			boolean hasChequeStatus = false;
			// Account mode parses the string the same way as card mode, with extra codes for IBAN,
			// account transfers, subsidies and the five cheque operations.
			if (services.equals("")) {
			} else {

				String[] service = services.split(";");
				for (int i = 0; i < service.length; i++) {
					String serviceString = service[i].substring(0, 2);
					int avalQty = 1 ;
					if (serviceString.equals(Enumeration.ServiceITEM.BILL_PAYMENT.getValue())) {
						if (avalQty == 1)
							hasBillPayment = true;
					}
					else if (serviceString.equals(Enumeration.ServiceITEM.IBAN.getValue())) {
						if (avalQty == 1)
							hasIBAN = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.EVOUCHER.getValue())) {
							if (avalQty == 1)
							   hasEVoucher = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.TRANSFER_FUNDU_TO_ACCOUNT.getValue()))
					{
						if (avalQty == 1)
						
							hasFundToAccount = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.FUND_TRANSFER_PAIA.getValue())) {
							if (avalQty == 1)
							hasTransferPaia = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.FUND_TRANSFER_SATNA.getValue())) {
						if (avalQty == 1)
							hasTransferSata = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.SEND_TO_MAIL.getValue())) {
						if (avalQty == 1)
							hasSendToEMail = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.BALANCE.getValue())) {
						if (avalQty == 1)
							hasBalance = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.SUBSIDIES.getValue())) {
						if (avalQty == 1)
							hasSubcide = true;
					}else if (serviceString.equals(Enumeration.ServiceITEM.GET_TRANSACTIONS.getValue())) {
						if (avalQty == 1)
							hasLastTransactions = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.RELEASE.getValue())) {
						if (avalQty == 1)
							hasRelease = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.GET_INSTALLMENT_STATUS.getValue())) {
						if (avalQty == 1)
							hasInstallmentInfo = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.PAYMENT.getValue())) {
						if (avalQty == 1)
							hasPayment = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHEQUE_CONFRIM_AMOUNT.getValue())) {
						if (avalQty == 1)
							hasConfirmAmount = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHEQUE_ISSUE_REUQEST.getValue())) {
						if (avalQty == 1)
							hasChequeRequest = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHEQUE_ISSUE_REPORT.getValue())) {
						if (avalQty == 1)
							hasChequeReport = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHEQUE_BLOCK.getValue())) {
						if (avalQty == 1)
							hasChequeBlock = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.CHEQUE_STATUS.getValue())) {
						if (avalQty == 1)
							hasChequeStatus = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.BLOCK.getValue())) {
						if (avalQty == 1)
							hasBlock = true;
					} else if (serviceString.equals(Enumeration.ServiceITEM.PURCHASE.getValue())) {
						if (avalQty == 1)
							hasPurchase = true;
					} 

				}

			}

			// Type "2" in account mode shows installment status, transactions, mail, IBAN, block
			// and release only.
			if (cardAccountType.equals("2")) {

				if (hasInstallmentInfo)
					listItem.addImageValue(R.drawable.payment,
							getString(R.string.TITLE_GET_INSTALLMENT_STATUS));
				if (hasLastTransactions)
					listItem.addImageValue(R.drawable.last3trans,
							getString(R.string.TITLE_GET_TRANSACTIONS));
				if (hasSendToEMail)
					listItem.addImageValue(R.drawable.email,
							getString(R.string.TITLE_SEND_TO_MAIL));
				if (hasIBAN)
					listItem.addImageValue(R.drawable.shaba,
							getString(R.string.TITLE_SHABA));
				if (hasBlock)
					listItem.addImageValue(R.drawable.block,
							getString(R.string.TITLE_BLOCK_ACCOUNT));
				if (hasRelease)
					listItem.addImageValue(R.drawable.release,
							getString(R.string.TITLE_RELEASE_ACCOUNT));
			} else {
				
				if (hasBalance)
					listItem.addImageValue(R.drawable.balance,
							getString(R.string.TITLE_BALANCE));
				if(hasFundToAccount)
					listItem.addImageValue(R.drawable.fund,
							getString(R.string.TITLE_TRANSFER_FUNDU_TO_ACCOUNT));
				if(hasTransferSata)
					listItem.addImageValue(R.drawable.transfersatna,
							getString(R.string.TITLE_FUND_TRANSFER_SATNA));
				if(hasTransferPaia)
					listItem.addImageValue(R.drawable.transferpaia,
							getString(R.string.TITLE_FUND_TRANSFER_PAIA));
				if (hasBillPayment)
					listItem.addImageValue(R.drawable.bill,
							getString(R.string.TITLE_BILL));
				if (hasEVoucher)
					listItem.addImageValue(R.drawable.evoucher,
							getString(R.string.TITLE_CHARGE_PURCHASE));
				if(hasPurchase)
					listItem.addImageValue(R.drawable.purchase,
							getString(R.string.TITLE_PURCHASE));
				if(hasPayment)
					listItem.addImageValue(R.drawable.payment,
							getString(R.string.TITLE_PAYMENT));	
				// Any one of the five cheque codes produces a single cheque operations entry.
				if(hasChequeBlock || hasChequeReport || hasConfirmAmount || hasChequeRequest || hasChequeStatus)
					listItem.addImageValue(R.drawable.cheque,
							getString(R.string.TITLE_CHEQUE_OPERATIONS));

				if(hasSubcide)
					listItem.addImageValue(R.drawable.subsidies,
							getString(R.string.TITLE_SUBSIDIES));
				if (hasIBAN)
					listItem.addImageValue(R.drawable.shaba,
							getString(R.string.TITLE_SHABA));
				if (hasLastTransactions)
					listItem.addImageValue(R.drawable.last3trans,
							getString(R.string.TITLE_GET_TRANSACTIONS));
				if (hasSendToEMail)
					listItem.addImageValue(R.drawable.email,
							getString(R.string.TITLE_SEND_TO_MAIL));
				
				if(hasBlock)
					listItem.addImageValue(R.drawable.block,
							getString(R.string.TITLE_BLOCK_ACCOUNT));
				if(hasRelease)
					listItem.addImageValue(R.drawable.release,
							getString(R.string.TITLE_RELEASE_ACCOUNT));
			}
		
		}
		return listItem;
	}
	
	/**
	 * Normalises the inputs, fills the local list through the builder for the configured bank, and
	 * wraps it in a SimpleAdapter that binds each row's "label" and "icon" keys to the row
	 * layout's label and icon views. A bank other than AGRI, EN or MASKAN gets an empty list.
	 */
	private android.widget.ListAdapter createAdapter() {

		ListAdapter listItem = new ListAdapter();
		// services comes from the request info and may be null; it becomes "" so the MASKAN parser
		// can call equals and split on it.
		String services = this.getRequestInfo().services;
		if (services == null)
			services = "";
		// Null when the database lookup found nothing or failed; "1" keeps the equals calls in the
		// builders from throwing and selects their non-"2" lists.
		if (cardAccountType == null)
			cardAccountType = "1";
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			listItem = createAdapterAgri(listItem);
		else if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
		{
			listItem = createAdapterEN(listItem,cardAccountType);
		}else if(MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
		{
			listItem = createAdapterMaskan(listItem,services,cardAccountType);
		}
		

		return new SimpleAdapter(this, listItem.getList(), getListLayout(),
				new String[] { "label", "icon" }, new int[] { R.id.label,
						R.id.icon });
	}

	/**
	 * Clears the request, recovers the tapped label and walks a chain of label tests; the first
	 * matching branch sets Command and any extra fields, then navigates. Branch order matters
	 * where tests overlap: for banks other than MASKAN the transactions branch also catches the
	 * statements title, so the MASKAN-only statements branch further down is reached only for
	 * MASKAN. A label that matches no branch does nothing beyond the clear.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		clearRequestInfo();
		String Items = getSelectedString(l.getItemAtPosition(position)
				.toString());
		// Labels are compared with resource strings, so a row is handled only if its label equals
		// the resource text exactly, or ends with it for the endsWith tests.
		if (Items.equals(this.getString(R.string.TITLE_BALANCE))) {
			this.getRequestInfo().Command = 101;
			navigateTo(PasswordActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_CHARGE_PURCHASE))) {
			this.getRequestInfo().Command = 121;
			navigateTo(EvoucherActivity.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_CHARGE_RFID))) {
			navigateTo(EvoucherRFIDActivity.class);
		} else if (Items.endsWith(this.getString(R.string.TITLE_GET_TRANSACTIONS)) || (Items.endsWith(this.getString(R.string.TITLE_STATEMENTS))
				&& MpcInfo.getBankName() != Enumeration.eBankName.MASKAN)) {
			// The account or card type is appended as a parameter before moving to the next
			// screen. The next screen depends on the bank: EN goes straight to the transaction
			// list, and AGRI and MASKAN ask for the password first. MASKAN's statements entry
			// opens its report menu further below.
			this.getRequestInfo().Command = 104;
			// The parameter is the request's CardAccountType field, not the cardAccountType read
			// from the database in onCreate.
			this.getRequestInfo().AddParameter(
					this.getRequestInfo().CardAccountType + "");
			if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
			navigateTo(LastTransactionsActivity.class);
			else if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI || MpcInfo.getBankName() == Enumeration.eBankName.MASKAN){
				navigateTo(PasswordActivity.class);
			}
		} else if (Items.endsWith(this.getString(R.string.TITLE_LAST_E_VOUCHER_TRANSACTIONS))) {
			// Goes straight to the voucher history screen with command 99, without the password
			// screen.
			this.getRequestInfo().Command = 99;
			navigateTo(LastThreeEvoucherCharge.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_BLOCK_CARD))) {
			// Card and account titles share commands: 114 for both block titles and 119 for every
			// release title.
			this.getRequestInfo().Command = 114;
			navigateTo(PasswordActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_BLOCK_ACCOUNT))) {
			this.getRequestInfo().Command = 114;
			navigateTo(PasswordActivity.class);
		}else if (Items.equals(this.getString(R.string.TITLE_RELEASE_CARD))) {
			this.getRequestInfo().Command = 119;
			navigateTo(PasswordActivity.class);
		}else if (Items.equals(this.getString(R.string.TITLE_PAIA_TRACE))) {
			// PAIA trace sets command 80 and opens the inquiry screen directly.
			this.getRequestInfo().Command = 80;
			navigateTo(PaiaInquryActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_RELEASE_ACCOUNT))) {
			this.getRequestInfo().Command = 119;
			navigateTo(PasswordActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_RELEASE_SEPORDE))) {
			this.getRequestInfo().Command = 119;
			navigateTo(PasswordActivity.class);
		}
		else if(Items.equals(this.getString(R.string.TITLE_SHABA))){
						// EN computes the IBAN on the device from the account number and shows it
						// in a dialog. A number without four groups or a failed length check only
						// prints the stack trace, so no dialog appears. Other banks set command 98
						// and go to the password screen.
						if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {
							new NameValueList();
							String iban;
							try {
								iban = DisplayShebaCode(this.getRequestInfo().AccountNumber);
								AlertDialog.Builder adb = new AlertDialog.Builder(this);
								adb.setTitle(getString(R.string.SHEBA));
								adb.setMessage(iban);
								adb.setPositiveButton(getString(R.string.TITLE_OK), null);
								adb.show();
							} catch (InvalidAccountNoException e) {
								e.printStackTrace();
							} catch (InvalidIbanException e) {
								e.printStackTrace();
							}
							
							
						}
						else{
							this.getRequestInfo().Command = 98;
							navigateTo(PasswordActivity.class);
						}
					
		}
		else if(Items.equals(this.getString(R.string.TITLE_SUBSIDIES))){
				// Subsidies sets command 97 and goes to the password screen.
				this.getRequestInfo().Command = 97;
				navigateTo(PasswordActivity.class);
		}

		else if (Items.equals(this
				.getString(R.string.TITLE_TRANSFER_FUNDU_TO_CARD))) {

			// destinationType marks the transfer target: "2" for card, "1" for account or seporde,
			// and "3" and "4" for the two interbank titles, which share command 102 and
			// TransferSatnaActivity.
			this.getRequestInfo().destinationType = "2";
			this.getRequestInfo().Command = 106;

			navigateTo(TransferMoneyCardActivity.class);

		} else if (Items.equals(this
				.getString(R.string.TITLE_TRANSFER_FUNDU_TO_ACCOUNT))
				|| Items.equals(this
						.getString(R.string.TITLE_TRANSFER_FUNDU_TO_SEPORDE))) {
			this.getRequestInfo().destinationType = "1";
			this.getRequestInfo().Command = 106;

			navigateTo(TransferMoneyActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_FUND_TRANSFER_SATNA))
				|| Items.equals(this
						.getString(R.string.TITLE_FUND_TRANSFER_SATNA_RTGS))) {

			this.getRequestInfo().destinationType = "3";
			this.getRequestInfo().Command = 102;

			navigateTo(TransferSatnaActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_FUND_TRANSFER_PAIA))
				|| Items.equals(this
						.getString(R.string.TITLE_FUND_TRANSFER_PAIA_ACH))) {
			this.getRequestInfo().destinationType = "4";
			this.getRequestInfo().Command = 102;
			navigateTo(TransferSatnaActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_BILL))) {

			// Command 122 is used only when the request type is 8, the bank is AGRI and the
			// configured major version is 4 or higher; every other case uses 103.
			if ((this.getRequestInfo().Type == 8)&& (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)&& (MpcInfo.getVersionMajor() >= 4))
				this.getRequestInfo().Command = 122;
			else
				this.getRequestInfo().Command = 103;
			if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
				navigateTo(ChooseBillPaymentType.class);
			else
			navigateTo(BillPaymentActivity.class);
		} else if (Items.equals(this.getString(R.string.TITLE_SEND_TO_MAIL))) {
			// The mail and fax list screens are opened with a bundle whose "issendmode" entry is
			// "true".
			this.getRequestInfo().Command = 113;
			final Intent mainIntent = new Intent(v.getContext(),
			 EmailList.class);
			Bundle bundle = new Bundle();
			bundle.putString("issendmode", "true");
			navigateTo(EmailList.class,bundle);
		}

		else if (Items.equals(this.getString(R.string.TITLE_SEND_TO_FAX))) {
			this.getRequestInfo().Command = 89;
			final Intent mainIntent = new Intent(v.getContext(),
			 FaxList.class);
			Bundle bundle = new Bundle();
			bundle.putString("issendmode", "true");
			navigateTo(FaxList.class,bundle);
		}
		
		else if (Items.equals(this.getString(R.string.TITLE_PURCHASE))){
			
			navigateTo(PurchaseActivity.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_CHEQUE_OPERATIONS))){
			navigateTo(ChequeServicesList.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_STATEMENTS))
				&& MpcInfo.getBankName() == Enumeration.eBankName.MASKAN){
			navigateTo(LastTransactionsServicesList.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_PAYMENT))){
			// Command 111 is shared with loan installment payment below. Card mode also sets
			// paymentType 8 and opens the card payments list; account mode opens that list for
			// AGRI and a payment type chooser for other banks.
			this.getRequestInfo().Command = 111;
			
			if(this.getRequestInfo().isCardMode()){
				this.getRequestInfo().paymentType = 8;
				
				navigateTo(PaymentsCardsList.class);
			}
			else{

				if(MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
				navigateTo(PaymentsCardsList.class);
				else
				navigateTo(ChoosePaymentType.class);
				
			}
		}
		else if (Items.equals(this.getString(R.string.TITLE_CHANGE_ACCOUNT_PASS))){
			// The card number is added as the only parameter for the password change.
			this.getRequestInfo().Command = 120;
			this.getRequestInfo().AddParameter(this.getRequestInfo().CardNumber);
			navigateTo(ChangePasswordActivity.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_AGRI_CHEQUE_STATUS))){
			// AGRI cheque status sets command 92 and opens the cheque serial screen.
			this.getRequestInfo().Command = 92;
			navigateTo(ChequeSerial.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_LOAN_INSTALLMENT_PAYMENT))){
			this.getRequestInfo().Command = 111;
			navigateTo(InstallmentAccountNumberActivity.class);
		}
		else if (Items.equals(this.getString(R.string.TITLE_GET_INSTALLMENT_STATUS))){
			// Installment status adds two parameters in order, the number and then a flag: the
			// card number and "1" with paymentType 8 in card mode, or the account number and "2"
			// with paymentType 12 otherwise.
			this.getRequestInfo().Command = 118;
			if(this.getRequestInfo().isCardMode()){
			this.getRequestInfo().paymentType = 8;
			this.getRequestInfo().AddParameter(this.getRequestInfo().CardNumber);
			this.getRequestInfo().AddParameter("1");
			}
			else{
				this.getRequestInfo().paymentType = 12;
				this.getRequestInfo().AddParameter(this.getRequestInfo().AccountNumber);
				this.getRequestInfo().AddParameter("2");
			}
			navigateTo(PasswordActivity.class);
		}
	}
	public void setRequestinfo(){

		CommandRequestInfo requestInfo= this.getRequestInfo();
		this.getRequestInfo().CardNumber =requestInfo.CardNumber;
		this.getRequestInfo().CardTitle=requestInfo.CardTitle;
		this.getRequestInfo().Cvv2=requestInfo.Cvv2;
		this.getRequestInfo().destinationType=requestInfo.destinationType;
		this.getRequestInfo().ExpireDate=requestInfo.ExpireDate;
		this.getRequestInfo().TrackingCode=requestInfo.TrackingCode;
		this.getRequestInfo().AccountNumber=requestInfo.AccountNumber;
		this.getRequestInfo().Informations=requestInfo.Informations;
		this.getRequestInfo().Parameters=requestInfo.Parameters;
		this.getRequestInfo().Alias=requestInfo.Alias;
		
	}
	/**
	 * Resets the per-operation fields of the shared request info and leaves the card and account
	 * numbers and services untouched, so the list can be rebuilt and the next choice starts from
	 * command 0.
	 */
	private void clearRequestInfo (){
		this.getRequestInfo().Parameters = "";
		this.getRequestInfo().Command = 0;
		this.getRequestInfo().Informations = "";
		this.getRequestInfo().Password = "";
		this.getRequestInfo().TrackingCode = "";
		}
	
	/**
	 * Builds an IBAN from an account number written as four hyphen-separated groups. When
	 * fixWidthZeroPad pads on the left, "1-2-3-4" becomes "0001", "002", "00000003" and "004". The
	 * leading "0" makes "0000100200000003004", 19 digits, and the padded bank code gives
	 * "0550000100200000003004". With "IR" and two check digits the result has 26 characters.
	 */
	private String DisplayShebaCode(String AccountNumber) throws InvalidAccountNoException, InvalidIbanException
	{
	    String IRAN_COUNTRY_CODE = "IR";

	    String[] accountParts = Strings.split(AccountNumber, '-');

	    // Anything other than exactly four groups, such as "1-2-3", is rejected before any
	    // padding.
	    if(accountParts.length != 4)
	        throw new InvalidAccountNoException("Given account no. is not valid according to formatting rules described by Central Bank.");


	    String BBAN = StringUtil.fixWidthZeroPad(accountParts[0], 4);
	    BBAN += StringUtil.fixWidthZeroPad(accountParts[1], 3);
	    BBAN += StringUtil.fixWidthZeroPad(accountParts[2], 8);
	    BBAN += StringUtil.fixWidthZeroPad(accountParts[3], 3);

	    // zero pad BBAN
	    BBAN = "0" + BBAN;
	    // add bank code prefix, padded to three digits
	    String bankCode = "55";
	    bankCode = StringUtil.fixWidthZeroPad(bankCode , 3);


	    BBAN =bankCode + BBAN;

	    //check/control digits of iban is computed using mod-97 alg.
	    String checkDigits = computeIbanCheckDigits(IRAN_COUNTRY_CODE + "00" + BBAN);

	    //now every thing is done just make normal iban by concating with each part

	    String IBAN = IRAN_COUNTRY_CODE + checkDigits + BBAN;
	    return IBAN;

	}

	/**
	 * Takes the 26-character string with "00" in the check position, drops its first four
	 * characters, and appends the digits that stand for the country letters and the "00", then
	 * reads the result as one number. The check digits are 98 minus that number mod 97, padded to
	 * two places. Because the remainder runs from 0 to 96, the digits run from 02 to 98.
	 */
	private static String computeIbanCheckDigits(String iban) throws InvalidIbanException
	{
	    // A string of any other length is rejected here, and the caller's catch prints the
	    // exception. A non-digit in the remaining part makes the BigInteger constructor throw
	    // NumberFormatException, which is not one of the two declared exceptions.
	    if (iban.length() != 26) throw new InvalidIbanException("IBAN length must be exactly 26 characters.");

	    final String numericAlphabetEquivalents = "182700"; // I=18, R=27 followed by the "00" placeholder

	    String ibanWithoutCountry = iban.substring(4);

	    //now concat number created/converted for alphanumeric characters of country-code and "00" to make the final number that is needed for next step
	    ibanWithoutCountry += numericAlphabetEquivalents;

	    // check digits = 98 - (number mod 97)
	    BigInteger bigIbanNumber = new BigInteger(ibanWithoutCountry);
		// Example: for "IR00" followed by "0550000100200000003004", the number read is
		// 0550000100200000003004182700. If its remainder were 95, the result would be 98 - 95 = 3,
		// padded to "03".
		int modulus97 = (bigIbanNumber.remainder(new BigInteger("97"))).intValue();
		return StringUtil.fixWidthZeroPad(String.valueOf(98 - modulus97),2);
	}

	/**
	 * Adds settings with id Menu.FIRST and home with id Menu.FIRST + 1. Home has order 0, so it
	 * sorts before settings, whose order is Menu.FIRST; onOptionsItemSelected matches these ids.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST,
				R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(
				R.drawable.arm);
		return true;
	}

	/**
	 * Settings opens ConfigurationsList and home opens CommandList, each as a new activity; any
	 * other item goes to the superclass, and its result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		case Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}

	/**
	 * Closes the database helper created in onCreate after the base cleanup has run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		helper.close();
	}
}
