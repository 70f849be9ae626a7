// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had:
// global properties are read from the JVM's system properties.
package com.melnelor.bdf.util.properties;

public class GlobalProperties {

	public static String getProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}
}
