package dml.pcms.mpc.droid.prz.ui;

/**
 * A title and a value shown as one row by MobileListAdapter.
 */
public class ListItemInfo {
	private String title;
	private String value;

	public ListItemInfo(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}
}
