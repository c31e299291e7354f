/*
 * ORMLite row holding one merchant id with a generated key; the no-argument constructor, used when
 * reading rows, starts with an empty id.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class MerchantInfo{

	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String MerchantId="";
	
	public MerchantInfo(String merchantId)
	{
		super();
		this.MerchantId=merchantId;
	}
	public MerchantInfo()
	{
		super();
		this.MerchantId="";
	}
	
	public String getMerchantId()
	{
		return MerchantId;
	}
	
	public void setMerchantId(String merchantId) {
		MerchantId = merchantId;
	}
}
