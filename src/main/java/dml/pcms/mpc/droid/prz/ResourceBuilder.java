/*
 * Returns the resource table for "fa_IR" or "en_US", and null for any other language.
 */
package dml.pcms.mpc.droid.prz;

public class ResourceBuilder {
	public final static Resources getResources(String Language){

		Resources resources = null;

		if (Language.equals("fa_IR")){
			resources = new Resources_fa_IR();
		}
		else if(Language.equals("en_US")){
			resources = new Resources_en_US();
		}

		return resources;
	}
}
