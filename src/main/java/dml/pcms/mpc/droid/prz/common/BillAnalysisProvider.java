/*
 * Parses and validates a pair of bill and amount identity numbers. The Cast methods peel
 * fixed-width digit fields off the right end of each string into instance fields. BillType and
 * BillTypeID turn the service digit into a localized name and a numeric id, and analysis copies
 * these into a BillInfo. IdentityNumberControl checks the check digits separately through
 * GetControlNumber, a mod-11 scheme. All state is per instance and is overwritten by each call.
 */
package dml.pcms.mpc.droid.prz.common;

public class BillAnalysisProvider extends BillAnalysisProviderBase
{
	private String strBillIdentityNumber;
	private String strAmountIdentityNumber;
	private int controlNumber1;
	private int controlNumber2;
	private long controlNumber;
	private int servicenumber;
	private long organizationNumber;
	private long folderNumber;
	private int periodNumber;
	private int yearNumber;
	private int priceNumber;

	/**
	 * Returns 0 when both numbers pass, 1 when both fail, 2 when only the amount number fails, 3
	 * when only the bill number fails, and 4 if anything throws, such as a non-digit character, a
	 * null, or a string too short to slice. The both-failed case must be tested first, or it would
	 * be reported as 2.
	 */
	public int IdentityNumberControl(String billIdentityNumber, String amountIdentityNumber)
	{
		try
		{
			strBillIdentityNumber = billIdentityNumber;
			strAmountIdentityNumber = amountIdentityNumber;
			// Both checks read strBillIdentityNumber and strAmountIdentityNumber, so those must be
			// assigned first.
			boolean BillIdentityControl = BillIdentityNumberControl();
			boolean AmountIdentityControl = AmountIdentityNumberControl();
			if (!AmountIdentityControl && !BillIdentityControl)
			{
				return 1; // Tutar no ve Fatura no Hatali
			}
			if (!AmountIdentityControl)
			{
				return 2; // Tutar No Hatali
			}
			if (!BillIdentityControl)
			{
				return 3; // Fatura no Hatali
			}

			return 0; // No Hata
		}
		catch (Exception ex)
		{
			return 4; // Diger
		}
	}

	/**
	 * Runs the same parsing as analysis into the instance fields; any exception is swallowed.
	 */
	public void IdentityNumberCast(String amountIdentityNumber, String billIdentityNumber, int iPeriodNumber, int iYearNumber, int iPriceNumber, String strBillType, long lDocNumber, int billId)
	{
		try
		{
			strBillIdentityNumber = billIdentityNumber;
			strAmountIdentityNumber = amountIdentityNumber;
			BillIdentityNumberCast(billIdentityNumber);
			AmountIdentityNumberCast(amountIdentityNumber, billIdentityNumber);
			strBillType = BillType();
			billId = BillTypeID();
			iPeriodNumber = periodNumber;
			iYearNumber = yearNumber;
			iPriceNumber = priceNumber;
			lDocNumber = folderNumber;

		}
		catch (Exception ex)
		{
		}
	}
	
	@Override
	public BillInfo analysis(BillInfo billInfo)
	{
		// Parses only and does not check the check digits; IdentityNumberControl does that.
		try
		{
			strBillIdentityNumber = billInfo.billIdentityNumber;
			strAmountIdentityNumber = billInfo.amountIdentityNumber;
			BillIdentityNumberCast(billInfo.billIdentityNumber);
			AmountIdentityNumberCast(billInfo.amountIdentityNumber, billInfo.billIdentityNumber);
			
			billInfo.billType = this.BillType();
			billInfo.billId = this.BillTypeID();
			billInfo.periodNumber = this.periodNumber;
			billInfo.yearNumber = this.yearNumber;
			billInfo.priceNumber = this.priceNumber;
			billInfo.docNumber = this.folderNumber;

		}
		catch (Exception ex)
		{
			// A null billInfo or any other failure makes the method return null, which
			// BillInfo.Create passes on to its caller.
			billInfo = null;
		}

		return billInfo;
	}

	/**
	 * There are two check digits. The next-to-last digit must be the control number of everything
	 * before the last two digits. The last digit must be the control number of the bill number
	 * followed by everything before the last digit, which ties the amount number to its bill.
	 */
	private boolean AmountIdentityNumberControl()
	{
		int strAmtIdNumLen = strAmountIdentityNumber.length();
		int ctrlNumber1 = GetControlNumber(strAmountIdentityNumber.substring(0, strAmtIdNumLen - 2));

		return (String.valueOf(ctrlNumber1).equals(String.valueOf(strAmountIdentityNumber.charAt(strAmtIdNumLen - 2)))
				&& String.valueOf(GetControlNumber(String.valueOf(strBillIdentityNumber) + strAmountIdentityNumber.substring(0, strAmtIdNumLen - 1))).equals(String.valueOf(strAmountIdentityNumber.charAt(strAmtIdNumLen - 1))));
		
	}

	private boolean BillIdentityNumberControl()
	{
		// The last digit must equal the control number of the preceding digits; for example "1236"
		// passes because GetControlNumber("123") is 6.
		int ctrlNumber = GetControlNumber(strBillIdentityNumber.substring(0, strBillIdentityNumber.length() - 1));
		return String.valueOf(ctrlNumber).equals(String.valueOf(strBillIdentityNumber.charAt(strBillIdentityNumber.length() - 1)));
	}

	/**
	 * Weights run from 2 to 7, starting at the rightmost digit, and then repeat. Remainders 0 and
	 * 1 of the weighted sum mod 11 give 0; any other remainder gives 11 minus it, so the result is
	 * always 0 to 9. Example "123": 3*2+2*3+1*4 = 16, 16 mod 11 = 5, result 11-5 = 6.
	 */
	private int GetControlNumber(String strControlNumber)
	{
		long sum = 0;
		long counter = 1;

		for (int i = 0; i < strControlNumber.length(); i++)
		{
			// Resetting at 7 keeps the weight counter+1 within 2 to 7.
			if (counter == 7)
				counter = 1;

			// A non-digit character throws NumberFormatException here.
			sum += Long.parseLong(String.valueOf(strControlNumber.charAt(strControlNumber.length() - (i + 1)))) * (counter + 1);
			counter++;
		}
		sum = sum % 11;

		if (sum == 0 || sum == 1)
		{
			sum = 0;
		}
		else
		{
			sum = 11 - sum;
		}
		return (int) sum;
	}

	private String BillType()
	{
		String billType = "";
		// Service digits 1 to 5 get their own resource keys; every other digit, including 0, falls
		// to type6.
		switch (servicenumber)
		{
			case 1:
				billType = ResourceManager.getResourceName(language, "type1");
			break;

			case 2:
				billType = ResourceManager.getResourceName(language, "type2");
			break;

			case 3:
				billType = ResourceManager.getResourceName(language, "type3");
			break;

			case 4:
				billType = ResourceManager.getResourceName(language, "type4");
			break;

			case 5:
				billType = ResourceManager.getResourceName(language, "type5");
			break;

			default:
				billType = ResourceManager.getResourceName(language, "type6");
			break;

		}

		return billType;
	}

	private int BillTypeID()
	{
		int billType = 0;

		// Digits 1 to 5 get the same ids that BillAnalysisProviderFromMpc gives WA, EL, GA, TC and
		// MC; any other digit gets 6, the id of MN there.
		switch (servicenumber)
		{
			case 1:
				billType = 7;
			break;

			case 2:
				billType = 2;
			break;

			case 3:
				billType = 5;
			break;

			case 4:
				billType = 3;
			break;

			case 5:
				billType = 4;
			break;

			default:
				billType = 6;
			break;
		}

		return billType;
	}

	/**
	 * Reads right to left: check digit, one service digit, three organization digits, and the rest
	 * as the folder number; for example "1234567" gives control 7, service 6, organization 345 and
	 * folder 12.
	 */
	private void BillIdentityNumberCast(String billIdentityNumber)
	{
		// Parse errors are swallowed, so fields set before the failure keep their new values and
		// the remaining fields keep values from an earlier call.
		try
		{
			controlNumber = Long.parseLong(String.valueOf(billIdentityNumber.charAt(billIdentityNumber.length() - 1)));
			String strCallCast = billIdentityNumber.substring(0, billIdentityNumber.length() - 1);
			servicenumber = Integer.parseInt(String.valueOf(strCallCast.charAt(strCallCast.length() - 1)));
			strCallCast = String.valueOf(strCallCast.substring(0, strCallCast.length() - 1));
			organizationNumber = Long.parseLong(strCallCast.substring((strCallCast.length() - 3)));
			folderNumber = Long.parseLong(String.valueOf(strCallCast.substring(0, strCallCast.length() - 3)));
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Reads right to left: two check digits, two period digits, one year digit, and the rest as a
	 * price in thousands; for example "1230512" gives controlNumber1 2, controlNumber2 1, period
	 * 5, year 3 and price 12000.
	 */
	private void AmountIdentityNumberCast(String amountIdentityNumber, String billIdentityNumber)
	{
		try
		{
			strBillIdentityNumber = billIdentityNumber;
			strAmountIdentityNumber = amountIdentityNumber;
			controlNumber1 = Integer.parseInt(String.valueOf(amountIdentityNumber.charAt(amountIdentityNumber.length() - 1)));
			String strCallCast2 = amountIdentityNumber.substring(0, amountIdentityNumber.length() - 1);
			controlNumber2 = Integer.parseInt(String.valueOf(strCallCast2.charAt(strCallCast2.length() - 1)));
			strCallCast2 = strCallCast2.substring(0, strCallCast2.length() - 1);
			periodNumber = Integer.parseInt(strCallCast2.substring(strCallCast2.length() - 2));
			strCallCast2 = strCallCast2.substring(0, strCallCast2.length() - 2);
			yearNumber = Integer.parseInt(String.valueOf(strCallCast2.charAt(strCallCast2.length() - 1)));
			priceNumber = Integer.parseInt(strCallCast2.substring(0, strCallCast2.length() - 1)) * 1000;
		}
		catch (Exception e)
		{

		}
	}
}
