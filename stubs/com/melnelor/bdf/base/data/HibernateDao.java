// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.base.data;

import java.util.Map;

public interface HibernateDao {

	/**
	 * Runs named-parameter SQL on the DataSource bean dbName; true when rows changed.
	 */
	boolean sqlExecute(String dbName, String sql, Map<String, Object> args);
}
