/*
 * Parses one sql element into its data source name, its trimmed statement text and its argument
 * names.
 */
package com.melnelor.pcc.common.exchange.helper;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * 数据交换sql：&lt;sql dbName="数据源" args="参数1,参数2"&gt;语句&lt;/sql&gt;
 */
public class ExchangeContent {

	private String dbName;

	private String sql;

	private Map<String, Object> args = new HashMap<String, Object>();

	public ExchangeContent(Element element) {
		this.dbName = element.attributeValue("dbName");
		this.sql = element.getTextTrim();
		// A missing args attribute defaults to empty and blank pieces are dropped, so args="a, ,b"
		// yields keys a and b, each with a null value.
		for (String arg : element.attributeValue("args", "").split(",")) {
			if (!arg.trim().isEmpty()) {
				args.put(arg.trim(), null);
			}
		}
	}

	public String getDbName() {
		return dbName;
	}

	public String getSql() {
		return sql;
	}

	public Map<String, Object> getArgs() {
		return args;
	}
}
