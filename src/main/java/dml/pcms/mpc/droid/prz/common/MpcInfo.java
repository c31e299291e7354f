/*
 * Gives static read access to build and runtime settings: bank, build type, encryption method and
 * send channel from Constants, plus the language and URL stored per user through UserBc. It also
 * derives version numbers from a fixed version string and chooses a port and SMS number by bank.
 * resolveWebServiceAddress assembles the service endpoint from the configured protocol prefix, the
 * stored URL or the active bank's URL, and a fixed path.
 */
package dml.pcms.mpc.droid.prz.common;

import android.content.Context;

import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.Enumeration.eCommandVersionMajor;
import dml.pcms.mpc.droid.prz.common.Enumeration.eEncrypotionMethod;
import dml.pcms.mpc.droid.prz.common.Enumeration.eSendType;
import dml.pcms.mpc.droid.prz.common.Enumeration.eVersionType;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.ui.BankingApp;

public abstract class MpcInfo {
	
	public static eBankName getBankName(){
		return Constants._BANK_NAME;
	}
	
	public static String getLanguage(Context _context){
		return new UserBc(_context).getUserInfo().getLanguage();
	}
	
	public static eVersionType getVersionType(){
		return Constants._VERSION_TYPE;
	}

	/**
	 * Only the part before the first ';' is kept; the dotted fields of that part supply the major
	 * and minor numbers below.
	 */
	public static String getVersion(){
		String version = "7.6.1.40100;30000000;1;";
		String[] ver=version.split(";");
		version=ver[0];
		return version;
	}
	
	public static int getVersionMinor(){
		return Integer.parseInt(getVersion().split("\\.")[1]);
	}
	
	
	public static eEncrypotionMethod getEncryptionMethod(){
		return Constants._ENCRYPTION_METHOD;
	}
	
	
	public static int getVersionMajor(){
		return Integer.parseInt(getVersion().split("\\.")[0]);
	}
	
	
	public static eCommandVersionMajor getCommandVersionMajor(){
		return eCommandVersionMajor.EnumValueOf(getVersionMajor());
		
	}
	
	/**
	 * Maps the second dot field through eCommandVersionMajor.EnumValueOf, so a number without a
	 * matching code yields None.
	 */
	public static eCommandVersionMajor getCommandVersionMinor(){
		return eCommandVersionMajor.EnumValueOf(getVersionMinor());
		
	}
	
	
	
	public static eSendType getMessageTypeSend(){
		return Constants._MESSAGE_TYPE_SEND;
	}	
		
	
/**
 * The first two bank values share one port, and every other bank gets the second port.
 */
public static int getDefaultPort()
{
	int port=0;
	if(getBankName()==eBankName.MASKAN)
		port=Integer.valueOf("1235").intValue();
	else if(getBankName()==eBankName.EN)
		port=Integer.valueOf("1235").intValue();
	else
		port=Integer.valueOf("5321").intValue();
	
	return port;
}


public static String getSMSProviderTestNumber()
{
	String phone="";
	if(getBankName()==eBankName.MASKAN)
		phone="20002502";
	else if (getBankName()==eBankName.EN)
		phone="20005018";
	else
		phone="30007682";
	return phone;
}

public static String getSMSProviderProductionNumber()
{
	String phone="";
	if(getBankName()==eBankName.MASKAN)
		phone="20002503";
	else if (getBankName()==eBankName.EN)
		phone="20005016";
	else
		phone="30007856";
	return phone;
}

public static String getSMSProviderCurrentNumber()
{
	// PRODUCT builds use the production number; any other build type, that is TEST, uses the test
	// number.
	return getVersionType()==eVersionType.PRODUCT?getSMSProviderProductionNumber():getSMSProviderTestNumber();
}


public static String getCurrentWebServiceURL(){
	return BankSingleton.getActiveBank().getGRPSURL();
}

public static String resolveWebServiceAddress(){
	String Protocol= Constants._WEB_SERVICE_PROTOCOL.getValue();
	UserBc uBc = new UserBc(BankingApp.getAppContext());
	String serviceUrl = uBc.getURL();
	// A null or blank stored URL falls back to the active bank's URL; a non-blank one is used as
	// stored, without trimming.
	if(serviceUrl==null || serviceUrl.trim().equals(""))
		serviceUrl=getCurrentWebServiceURL();
	
	StringBuilder sbuilder=new StringBuilder();
	sbuilder.append(Protocol);
	sbuilder.append(serviceUrl);
	sbuilder.append("/DalroRa.asmx");
	sbuilder.trimToSize();
	return sbuilder.toString();
}

}
