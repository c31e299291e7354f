/*
 * Builds the row data for a SimpleAdapter: each row is a HashMap with a "label" text and an "icon"
 * drawable id, kept in insertion order, and getList returns that same live list.
 */
package dml.pcms.mpc.droid.prz.ui;

import java.util.ArrayList;
import java.util.HashMap;

public class ListAdapter {

	private ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();

	public void addImageValue(int image, String value) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("label", value);
		map.put("icon", image);
		itemList.add(map);

	}

	public ArrayList<HashMap<String, Object>> getList() {
		return itemList;
	}

}
