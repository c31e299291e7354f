package dml.pcms.mpc.droid.prz.sqlite;

import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an InfoBase's getter values by reflection and turns them into an insert statement.
 */
public class ObjectHelper {

	private String tabelName;
	public String getTabelName() {
		return tabelName;
	}

	private List<Pair<String, String>> feildsAndValues;
	private InfoBase info;

	public ObjectHelper(InfoBase info) {
		this.info = info;
		feildsAndValues = getFeildNameAndValues();

	}

	public List<Pair<String, String>> getFeildNameAndValues() {
		List<Pair<String, String>> retList = new ArrayList<Pair<String, String>>();
		try {

			Method[] mtd = info.getClass().getMethods();
			List<Method> methodList = new ArrayList<Method>();
			for (Method method : mtd) {
				// Any public method whose name contains "get" in any case is treated as a field
				// getter.
				if (method.getName().toLowerCase().contains("get")) {
					methodList.add(method);
				}
			}
			// Drops the last collected method, which depends on the order getMethods returns; an
			// empty list would throw here.
			methodList.remove(methodList.size() - 1);
			for (Method method : methodList) {
				String fName = method.getName().substring(3).toLowerCase();
				// Each getter must return a String, or the cast fails.
				String fValue = (String) method.invoke(info, null);
				// The tabel_name getter supplies the table name and is kept out of the values.
				if(fName.equals("tabel_name")){
					tabelName=fValue;
					continue;
				}
				retList.add(new Pair(fName, fValue));
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return retList;
	}
	public String generateInsertQuery(){
		String tmp="";
		for (Pair<String, String> pair : feildsAndValues) {
			tmp+=pair.second + ",";
		}
		// drop the trailing comma
		if (tmp.length() > 0)
			tmp = tmp.substring(0, tmp.length()-1);
		// Values are inserted in getter order without column names or quoting.
		String query="insert into "+ tabelName+ " values("+tmp+")";
		return query;
	}
}
