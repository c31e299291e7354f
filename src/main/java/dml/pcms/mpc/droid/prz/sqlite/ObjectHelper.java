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
				// Any public method without parameters whose name contains "get" in any case is
				// treated as a field getter.
				if (method.getName().toLowerCase().contains("get") && method.getParameterTypes().length == 0) {
					methodList.add(method);
				}
			}
			// Drops getClass and getUnique, which every InfoBase has and which are no fields.
			methodList.remove(info.getClass().getMethod("getClass"));
			methodList.remove(info.getClass().getMethod("getUnique"));
			for (Method method : methodList) {
				String fName = method.getName().substring(3).toLowerCase();
				// A getter of another type (an int one, say) gives its value as text.
				Object value = method.invoke(info, null);
				String fValue = value == null ? null : value.toString();
				// The tabel_name getter supplies the table name and is kept out of the values.
				if(fName.equals("tabel_name")){
					tabelName=fValue;
					continue;
				}
				retList.add(new Pair(fName, fValue));
			}

		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		return retList;
	}
	public String generateInsertQuery(){
		String names="";
		String placeholders="";
		for (Pair<String, String> pair : feildsAndValues) {
			names+=pair.first + ",";
			placeholders+="?,";
		}
		// drop the trailing comma
		if (placeholders.length() > 0)
			placeholders = placeholders.substring(0, placeholders.length()-1);
		if (names.length() > 0)
			names = names.substring(0, names.length()-1);
		// Each getter names its column; the values are bound to the ? in the order of
		// getFeildNameAndValues().
		String query="insert into "+ tabelName+ " ("+names+") values("+placeholders+")";
		return query;
	}
}
