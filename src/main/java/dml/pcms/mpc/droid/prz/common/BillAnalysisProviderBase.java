/*
 * Base for bill analyzers; language must be set before analysis runs.
 */
package dml.pcms.mpc.droid.prz.common;

public abstract class BillAnalysisProviderBase
{
	public String language;
	
	public abstract BillInfo analysis(BillInfo billInfo);
}
