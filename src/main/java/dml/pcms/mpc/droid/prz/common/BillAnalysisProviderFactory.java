/*
 * Picks a new bill analyzer on each call from the bank, the stored MPC major version and the
 * caller's version.
 */
package dml.pcms.mpc.droid.prz.common;

public class BillAnalysisProviderFactory
{
	public static BillAnalysisProviderBase getBillAnalysisProvider(byte mpcVersionMajor) {
		
		// Only AGRI with a stored major of 4 or more and a requested major of 8 gets the
		// code-based provider.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI &&
			MpcInfo.getVersionMajor() >= 4 && mpcVersionMajor == 8)
		{
			return new BillAnalysisProviderFromMpc();		
		}else
		{
			return new BillAnalysisProvider();			
		}
	}
}
