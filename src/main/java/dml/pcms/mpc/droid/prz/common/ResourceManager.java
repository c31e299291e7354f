/*
 * Looks up localized strings by key: the static helpers set the language on one lazily created
 * shared instance, which then fetches that language's Resources from ResourceBuilder and reads the
 * key from its table.
 */
package dml.pcms.mpc.droid.prz.common;

import dml.pcms.mpc.droid.prz.ResourceBuilder;
import dml.pcms.mpc.droid.prz.Resources;

public class ResourceManager {
	private static ResourceManager resourceManager = null;
	private String language = "fa_IR";

	private ResourceManager(){}

	private static ResourceManager getInstance(String language) {
		if (resourceManager == null)
			resourceManager = new ResourceManager();
		// Replaced on each call, as every caller shares this single instance.
		resourceManager.language = language;
		return resourceManager;
	}

	public static String getResourceName(String language, String name) {
		return getInstance(language).getResourceName(name);
	}


	/**
	 * The width argument is ignored; the result equals the two-argument form.
	 */
	public static String getResourceName(String language, String name, int width) {
		return getInstance(language).getResourceName(name);
	}

	/**
	 * Exact, case-sensitive match against six TITLE_ keys; a null name throws
	 * NullPointerException.
	 */
	public boolean getCommandNameValid(String name) {
		return name.equals(ResourceName.TITLE_COMMAND_CANCEL) ||
               name.equals(ResourceName.TITLE_COMMAND_OK) ||
               name.equals(ResourceName.TITLE_EMAIL_DELETE) ||
               name.equals(ResourceName.TITLE_FAX_DELETE) ||
               name.equals(ResourceName.TITLE_MERCHANT_DELETE) ||
               name.equals(ResourceName.TITLE_ANOTHER_ACTION);

	}
	public String getResourceName(String name) {
		
		Resources resources = ResourceBuilder.getResources(language);
		String resourceName = resources.Resource().get(name);
		
		return resourceName;
		
	}

}
