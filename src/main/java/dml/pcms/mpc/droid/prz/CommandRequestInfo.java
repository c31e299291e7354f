/*
 * Extends CommandInfo with card, account, credential and response fields, and produces the
 * encrypted request string. getRequestString reads the encryption, MAC and public keys from KeyBc
 * for the given Android Context, hands them with this object to CommandBuilder, and then closes
 * the key store. It returns "" when Encrypt is false or when any exception is caught.
 */
package dml.pcms.mpc.droid.prz;

import android.content.Context;

import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.sqlite.KeyBc;
import org.bouncycastle.util.Strings;

import java.io.IOException;

public class CommandRequestInfo extends CommandInfo {
	public String Alias = "";
	public String AESKey = "";
	public String AccountNumber = "";
	public String CardNumber = "";
	public String Cvv2 = "";
	public String Password = "";
	public String OTA = "";
	public String ExpireDate = "";
	public String CardTitle = "";
	public String AccountTitle = "";
	public String destinationType = "1";


	// Response
	private String sendDate = "";
	public String services = "";
	public byte Result = 0;
	public String ResponseDateTime = "";
	public String receivedDate = "";
	public String Response = "";

	public CommandRequestInfo() {
		super();
		this.Encrypt = true;
		this.Type = 4;
		this.paymentType=4;
		this.CardAccountType = 1;
	}

	/**
	 * Type, paymentType and CardAccountType keep the CommandInfo field defaults (4, 4 and 1), the
	 * same values the no-argument constructor sets.
	 */
	public CommandRequestInfo(String cardNumber, byte command, String cvv2,
			String password, String expireDate, String parameters, boolean encrypt) {

		this.CardNumber = cardNumber;
		this.Command = command;
		this.Cvv2 = cvv2;
		this.Password = password;
		this.ExpireDate = expireDate;
		this.Parameters = parameters;
		this.Encrypt = encrypt;
	}

	/**
	 * Groups the card number into blocks of four separated by spaces through Helper, then trims
	 * the edges.
	 */
	public String getFormatedCardNumber() {
		return Helper.getSplitedString(this.CardNumber, 4, ' ').trim();
	}

	public String getFormatedAccountNumber() {
		return this.AccountNumber.trim();
	}

	/**
	 * Passes a null AES key string on to CommandBuilder.
	 */
	public String getRequestString(Context con) throws IOException {
		return getRequestString(con, null);
	}

	public String getRequestString(Context con, String AESKey)
			throws IOException {
		String result = "";

		try {
			CommandBuilder builder = new CommandBuilder(this);

			if (Encrypt) {
				KeyBc keybc = new KeyBc(con);

				String encKey = keybc.GetEncKey();

				String macKey = keybc.GetMacKey();

				String pubkey = keybc.GetPubKey();
		 
				result = builder.getCommand(encKey, macKey, pubkey, AESKey);

				keybc.close();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
      
	/**
	 * Copies the request fields into a fresh instance. CommandName, Alias, AESKey, the response
	 * fields and sendDate are not copied and keep their defaults.
	 */
	public CommandRequestInfo clone() {
		CommandRequestInfo c = new CommandRequestInfo();
		c.AccountNumber = this.AccountNumber;
		c.AccountTitle = this.AccountTitle;
		c.CardNumber = this.CardNumber;
		c.CardTitle = this.CardTitle;
		c.Command = this.Command;
		c.Cvv2 = this.Cvv2;
		c.Encrypt = this.Encrypt;
		c.ExpireDate = this.ExpireDate;
		c.OTA = this.OTA;
		c.Parameters = this.Parameters;
		c.Password = this.Password;
		c.TrackingCode = this.TrackingCode;
		c.Type = this.Type;
		c.paymentType = this.paymentType;
		c.destinationType = this.destinationType;
		c.Informations=this.Informations;
		c.CardAccountType = this.CardAccountType;
		return c;
	}

	/**
	 * The amount is the second "#"-separated parameter; for example, Parameters "123#5000" gives
	 * 5000. Fewer than two items or a non-numeric value makes this throw.
	 */
	public long getTransferAmount() {
		long ret = 0;
		// the amount is the second parameter of commands 106 and 102
		if (this.Command == 106
				|| this.Command == 102) {

			String[] lines = Strings.split(Parameters, chrSpltr);
			ret = Long.parseLong(lines[1]);
		}
		return ret;
	}

	public boolean isCardMode() {
		return this.Type == 8;
	}
	
	
	public boolean isPaymentCardMode() {
		return this.paymentType == 8;
	}
	public boolean isCreditMode() {
		return this.CardAccountType == 1;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	/**
	 * The code is the current time in milliseconds as decimal text, so two calls in the same
	 * millisecond return the same code.
	 */
	public static String getNewTrackingCode() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Returns 0 whatever the fields hold.
	 */
	public byte getCardType() {
		return 0;
	}

}
