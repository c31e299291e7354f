/*
 * Holds the fields of one bill and is built only through Create. Create picks a provider from
 * BillAnalysisProviderFactory, sets its language and lets it fill the remaining fields. Because
 * Create returns whatever analysis returns, callers get null when analysis fails.
 */
package dml.pcms.mpc.droid.prz.common;

public class BillInfo
{
	public String amountIdentityNumber;
	public String billIdentityNumber;
	public String billMessage;
	public int periodNumber;
	public int yearNumber;
	public int priceNumber;
	public String billType;
	public String serviceNumber;
	public long docNumber;
	public int billId;

	/**
	 * These defaults leave no String field null and every number zero before analysis runs.
	 */
	private BillInfo(String amountIdentityNumber, String billIdentityNumber)
	{
		billMessage = "";
		periodNumber = 0;
		yearNumber = 0;
		priceNumber = 0;
		billType = "";
		serviceNumber = "";
		docNumber = 0;
		billId = 0;

		this.amountIdentityNumber = amountIdentityNumber;
		this.billIdentityNumber = billIdentityNumber;
	}
	
	/**
	 * Leaves serviceNumber empty, so the code-based provider reports the bill as type8 with id 10.
	 */
	public static BillInfo Create(String amountIdentityNumber, String billIdentityNumber, String language, byte mpcVersionMajor) {
		BillInfo billInfo = new BillInfo(amountIdentityNumber, billIdentityNumber);
		
		BillAnalysisProviderBase billAnalys = BillAnalysisProviderFactory.getBillAnalysisProvider(mpcVersionMajor);
		
		billAnalys.language = language;
		return billAnalys.analysis(billInfo);		
	}

	public static BillInfo Create(String amountIdentityNumber, String billIdentityNumber, String language, String serviceNumber, byte mpcVersionMajor) {
		BillInfo billInfo = new BillInfo(amountIdentityNumber, billIdentityNumber);
		// Only BillAnalysisProviderFromMpc reads serviceNumber; the digit-parsing provider takes
		// the service from billIdentityNumber.
		billInfo.serviceNumber = serviceNumber;
		
		BillAnalysisProviderBase billAnalys = BillAnalysisProviderFactory.getBillAnalysisProvider(mpcVersionMajor);
		
		billAnalys.language = language;
		return billAnalys.analysis(billInfo);		
	}
}
