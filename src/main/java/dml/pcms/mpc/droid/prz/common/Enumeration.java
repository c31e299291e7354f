/*
 * Defines the fixed codes the app uses to describe services, send channels, banks, command
 * versions, encryption methods, build type, web service protocols and mobile frameworks. Each enum
 * holds the wire value it stands for, and most have a static EnumValueOf that scans values() in
 * declaration order for the first match. A scan that finds no match returns a fixed fallback
 * constant instead of throwing.
 */
package dml.pcms.mpc.droid.prz.common;

public class Enumeration {

	/**
	 * Numeric codes for the two key lengths; there is no reverse lookup, so callers only go from
	 * constant to code.
	 */
	public enum EXChangeKeySize{
		KeySize16byte(1),
		KeySize24byte(2);

		private int value;

		EXChangeKeySize(int value){
			this.value=value;
		}

		public int getValue(){
			return this.value;
		}
	}

	/**
	 * Two-letter service codes; NOTHING carries the empty code and is the fallback for unknown
	 * input.
	 */
	public enum ServiceITEM {
		NOTHING(""),
		IBAN("IN"),
		BILL_PAYMENT("BP"),
		TRANSFER_FUNDU_TO_ACCOUNT("FU"),
		FUND_TRANSFER_PAIA("PI"),
		FUND_TRANSFER_SATNA("SA"),
		SEND_TO_MAIL("EM"),
		BALANCE("BL"),
		SUBSIDIES("SU"),
		GET_TRANSACTIONS("LT"),
		RELEASE("RE"),
		GET_INSTALLMENT_STATUS("IF"),
		PAYMENT("PY"),
		BLOCK("BK"),
		EVOUCHER("EV"),
		PURCHASE("PU"),
		CHARGE_RFID("RF"),
		TRANSFER_FUNDU_TO_CARD("FC"),
		CHEQUE_CONFRIM_AMOUNT("CC"),
		CHEQUE_ISSUE_REUQEST("CR"),
		CHEQUE_ISSUE_REPORT("CP"),
		CHEQUE_BLOCK("CB"),
		CHEQUE_STATUS("CS");


		private String value;

		ServiceITEM(String value){
			this.value=value;
		}

		public String getValue(){
			return this.value;
		}


		/**
		 * Exact, case-sensitive match on the code, so "bl" does not find BALANCE and returns
		 * NOTHING; a null argument also ends in NOTHING because equals(null) is false.
		 */
		public static ServiceITEM EnumValueOf(String value){
			for(ServiceITEM t:ServiceITEM.values())
				if(t.getValue().equals(value))
					return t;

			return ServiceITEM.NOTHING;

		}
	}

	public enum eSendType{
		SMS("sms"),
		WebService("webService");

		private String value;

		eSendType(String value){
			this.value=value;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Both sides are lowercased, so "SMS" and "WEBSERVICE" match; a null input throws on
		 * toLowerCase, and any unmatched text falls back to SMS.
		 */
		public static eSendType EnumValueOf(String inputValue){
			for(eSendType t:eSendType.values()){
				String val=t.getValue();
				if( val.toLowerCase().equals(inputValue.toLowerCase()))
					return t;
			}
			return eSendType.SMS;
		}
	}

	public enum eBankName{
		MASKAN("maskan"),
		AGRI("keshavarzi"),
		BANK_SHAHR("bankshahr"),
		EN("eghtesadnovin");

		private String value;

		eBankName(String value){
			this.value=value;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Case-insensitive match on the stored name; unmatched input yields the first constant
		 * rather than an error.
		 */
		public static eBankName EnumValueOf(String inputValue){
			for(eBankName t:eBankName.values()){
				String val=t.getValue();
				if( val.toLowerCase().equals(inputValue.toLowerCase()))
					return t;
			}
			return eBankName.MASKAN;
		}
	}


	public enum eCommandVersionMajor{
		None(0),
		FirstReleaseMaskan(1),
		SecondReleaseAgri(2),
		ReturnPINInResponse(3),
		BillPaymentEvoucherHasConfirm(4),
		ReturnOriginalDateFromMpc(5),
		SendCardAccountTypeInResponse(6),
		GPRS(7);

		private int value;

		eCommandVersionMajor(int value){
			this.value=value;
		}

		public int getValue(){
			return this.value;
		}

		/**
		 * Linear scan over the integer codes 0 to 7; any other number, such as 9, maps to None.
		 */
		public static eCommandVersionMajor EnumValueOf(int value){
			for(eCommandVersionMajor t:eCommandVersionMajor.values())
				if(t.getValue()==value)
					return t;

			return eCommandVersionMajor.None;
		}
	}

	public enum eCommandVersionMinor{
		None(0),
		AllFrameworks(1),
		iOSJailBreak(2),
		iOSAppStore(3);

		private int value;

		eCommandVersionMinor(int value){
			this.value=value;
		}

		public int getValue(){
			return this.value;
		}

		public static eCommandVersionMinor EnumValueOf(int value){
			for(eCommandVersionMinor t:eCommandVersionMinor.values())
				if(t.getValue()==value)
					return t;

			return eCommandVersionMinor.None;
		}
	}
	public enum eEncrypotionMethod{
		TripleDes(1),
		RSA(2),
		AES(3);

		private int value;

		eEncrypotionMethod(int value){
			this.value=value;
		}

		public int getValue(){
			return this.value;
		}
	}

	public enum eVersionType{
		TEST,
		PRODUCT;
	}


	public enum eWebServiceProtocol{
		HTTP("http://"),
		HTTPS("https://");

		private String value;

		eWebServiceProtocol(String value){
			this.value=value;
		}

		public String getValue(){
			return this.value;
		}

		public static eWebServiceProtocol EnumValueOf(String inputValue){
			for(eWebServiceProtocol t:eWebServiceProtocol.values()){
				String val=t.getValue();
				if( val.toLowerCase().equals(inputValue.toLowerCase()))
					return t;
			}
			return eWebServiceProtocol.HTTP;
		}
	}
	public enum MobileFramework{
		J2ME(0x01),
		LWUIT(0x02),
		Android(0x03),
		iPhone(0x04);

		private int value;

		MobileFramework(int value){
			this.value=value;
		}

		public int getValue(){
			return this.value;
		}


		/**
		 * Codes 1 to 4 map to their constants; any other value, including 0, falls back to Android
		 * rather than failing.
		 */
		public static MobileFramework EnumValueOf(int value){
			for(MobileFramework t:MobileFramework.values())
				if(t.getValue()==value)
					return t;

			return MobileFramework.Android;

		}
	}



}
