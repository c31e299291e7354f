/*
 * Maps command byte codes to localized display names. Each name is fetched from ResourceManager by
 * resource key under the translator's current language. Most codes map straight to one key. Codes
 * 102, 105, 106, 114 and 119 also read the held CommandInfo, its parameter 2 or its Type, so
 * setCommandInfo must be called before asking for those names. Code 104 depends on the configured
 * bank name.
 */
package dml.pcms.mpc.droid.prz;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.ResourceManager;

import java.util.regex.Matcher;

public abstract class CommandTranslator {
	private CommandInfo commandInfo = null;
	private String language = "";	
	/**
	 * Package-visible, and overwritten by every 102 or 106 lookup with that command's parameter 2.
	 */
	String transferType = "";
	public CommandTranslator(String Language) {
		language = Language;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Returns null rather than "" when no CommandInfo has been set.
	 */
	public String getCommandName() {
		return (getCommandInfo() == null) ? null : getCommandName(getCommandInfo().Command);
	}

	/**
	 * Unlisted codes fall through to default and return an empty name.
	 */
	public String getCommandName(byte Command) {
		String name = "";

		switch (Command) {
		case 100:
			name = getResourceName("KeyExchange");
			break;
		case 9:
			name = getResourceName("ActivationKeyExchange");
			break;

		case 101:
			name = getResourceName("balance");
			break;

		case 102:
			// Parameter 2 picks the transfer name: "1" account, "2" card, "3" satna, "4" paia. Any
			// other value keeps the generic fundrequest name.
			transferType = getCommandInfo().getPatameter(2);
			name  = getResourceName("fundrequest");
			if(transferType.equals("1"))
				name  = getResourceName("transferfundtoaccount");
			else if(transferType.equals("2"))
				name  = getResourceName("transferfundtocard");
			else if(transferType.equals("4"))
				name  = getResourceName("transferpaia");
			else if(transferType.equals("3"))
				name  = getResourceName("transfersatna");
			break;

		case 103:
			name = getResourceName("billrequest");
			break;

		case 87:
			name = getResourceName("treelasttransfers");
			break;
			
		case 88:
			name = getResourceName("treelastbills");
			break;

		case 105:
			// A Type of 8 selects the card wording; any other Type gives the account wording.
			if (getCommandInfo().Type == 8)
			{
				name = getResourceName("savecardrequest");
			}
			else
			{
				name = getResourceName("saveaccountrequest");
			}
			break;

		case 106:

			transferType = getCommandInfo().getPatameter(2);

			name  = getResourceName("fundrequest");

			if(transferType.equals("1"))
				name  = getResourceName("transferfundtoaccount");
			else if(transferType.equals("2"))
				name  = getResourceName("transferfundtocard");
			else if(transferType.equals("4"))
				name  = getResourceName("transferpaia");
			else if(transferType.equals("3"))
				name  = getResourceName("transfersatna");
			
			break;

		case 94:
			name = getResourceName("cmdchequeblock");
			break;

		case 95:
			name = getResourceName("cmdchequeissuerequest");
			break;

		case 96:
			name = getResourceName("cmdchequeconfirmamount");
			break;

		case 93:
			name = getResourceName("cmdchequeissuereport");
			break;

		case 92:
			name = getResourceName("cmdchequestatus");
			break;

		case 91:
			name = getResourceName("tenlasttransaction");
			break;

		case 80:
			name = getResourceName("paiainquiry");
			break;

		case 107:
			name = getResourceName("updatephonessuccess");
			break;

		case 120:
			name = this.getResourceName("srvchangepassword");
			break;

		case 118:
			name = this.getResourceName("installmentstatus");
			break;

		case 121:
			name = this.getResourceName("evoucher");
			break;

		case 124:
			name = this.getResourceName("evoucherrfid");
			break;

		case 125:
			name = this.getResourceName("evoucherrfidbalance");
			break;

			case 108:
			name = this.getResourceName("cmdUpdateConfigs");
			break;
			case 99:
				name = this.getResourceName("cmdthreelastevoucher");
				break;

		case 110:
		// Codes 110 and 116 share the purchase name.
		case 116:
			name = getResourceName("purchase");
			break;
		case 113:
			name = getResourceName("sendtomail");
			break;
		case 89:
			name = getResourceName("sendtofax");
			break;

		case 109:
			name = getResourceName("purchaseverify");
			break;

		case 112:
			name = getResourceName("payment");
			break;

		case 111:
			name = getResourceName("paymentverify");
			break;

		case 123:
			name = getResourceName("cmdCheckVersion");
			break;

		case 119:
			name = (getCommandInfo().Type == 8) ?
					getResourceName("releasecard") :
						getResourceName("accountrelease");
			break;

		case 114:
			name = (getCommandInfo().Type == 8) ?
					getResourceName("lockcard") :
						getResourceName("accountblock");
			break;

		case 104:
			// Only the EN bank shows "statement" for code 104; every other bank gets the
			// transaction tree name.
			if (MpcInfo.getBankName()== Enumeration.eBankName.EN)
			{
				name = getResourceName("statement");
			}
			else
			{
				name = getResourceName("treelasttransaction");
			}
			break;

		case 98:
			name = getResourceName("cmdshebacode");
			break;

		case 97:
			name = getResourceName("cmdsubcide");
			break;
		case 115:
			name = getResourceName("merchantconfirmation");
			break;

		default:
			break;
		}

		return name;
	}

	/**
	 * Lookups always use the language current at call time, so setLanguage takes effect on the
	 * next name.
	 */
	protected String getResourceName(String ResourceName) {
		return ResourceManager.getResourceName(getLanguage(), ResourceName);
	}

	public CommandInfo getCommandInfo() {
		return commandInfo;
	}

	public void setCommandInfo(CommandInfo commandInfo) {
		this.commandInfo = commandInfo;
	}

	protected String getEVoucherChargeMethod(String RfidInfo, String passwordForEncrypt) {
		// Only the first "P" in the RFID info is replaced by the password, taken literally.
		return RfidInfo.replaceFirst("P", Matcher.quoteReplacement(passwordForEncrypt));
	}
}
