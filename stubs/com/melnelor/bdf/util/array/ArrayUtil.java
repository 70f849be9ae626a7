// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.util.array;

import java.util.List;

public class ArrayUtil {

	public static String getIdString(List<String> ids) {
		return String.join(",", ids);
	}
}
