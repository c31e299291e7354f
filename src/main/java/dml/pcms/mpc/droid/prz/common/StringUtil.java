package dml.pcms.mpc.droid.prz.common;

public class StringUtil {

	/** Left-pads s with '0' up to width characters. */
	public static String fixWidthZeroPad(String s, int width) {
		StringBuilder result = new StringBuilder(s);
		while (result.length() < width)
			result.insert(0, '0');
		return result.toString();
	}

	/** Removes the leading characters c of s. */
	public static String lefttrim(String s, char c) {
		int i = 0;
		while (i < s.length() && s.charAt(i) == c)
			i++;
		return s.substring(i);
	}
}
