/*
 * Maps a BillInfo's two-letter serviceNumber to a localized bill type name and a numeric id,
 * without parsing the identity numbers. Any exception, such as one from a null serviceNumber,
 * makes analysis return null.
 */
package dml.pcms.mpc.droid.prz.common;

public class BillAnalysisProviderFromMpc extends BillAnalysisProviderBase {

	@Override
	public BillInfo analysis(BillInfo billInfo) {
		try
		{
			billInfo.billType = BillType(billInfo.serviceNumber);
			billInfo.billId = BillTypeID(billInfo.serviceNumber);
		}
		catch (Exception ex)
		{
			billInfo = null;
		}
		return billInfo;
	}

	/**
	 * Seven codes have their own resource keys; anything else, including the empty default that
	 * BillInfo sets, gets type8.
	 */
	private String BillType(String servicenumber) {
		String billType = "";

		if (servicenumber.equals("WA"))
			billType = ResourceManager.getResourceName(language, "type1");
		else if (servicenumber.equals("EL"))
			billType = ResourceManager.getResourceName(language, "type2");
		else if (servicenumber.equals("GA"))
			billType = ResourceManager.getResourceName(language, "type3");
		else if (servicenumber.equals("TC"))
			billType = ResourceManager.getResourceName(language, "type4");
		else if (servicenumber.equals("MC"))
			billType = ResourceManager.getResourceName(language, "type5");
		else if (servicenumber.equals("MN"))
			billType = ResourceManager.getResourceName(language, "type6");
		else if (servicenumber.equals("PL"))
			billType = ResourceManager.getResourceName(language, "type7");
		else
			billType = ResourceManager.getResourceName(language, "type8");

		return billType;
	}

	/**
	 * PL has no branch here, so it shares id 10 with unknown codes even though its name key is
	 * type7.
	 */
	private int BillTypeID(String servicenumber) {
		int billType = 0;

		if (servicenumber.equals("WA"))
			billType = 7;
		else if (servicenumber.equals("EL"))
			billType = 2;
		else if (servicenumber.equals("GA"))
			billType = 5;
		else if (servicenumber.equals("TC"))
			billType = 3;
		else if (servicenumber.equals("MC"))
			billType = 4;
		else if (servicenumber.equals("MN"))
			billType = 6;
		else
			billType = 10;

		return billType;
	}
}
