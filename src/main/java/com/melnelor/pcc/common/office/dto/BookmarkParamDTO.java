/*
 * Names one bookmark to fill: a table or business object, its field, and whether it yields a list
 * of rows.
 */
package com.melnelor.pcc.common.office.dto;

/**
 * 书签：表名、字段、是否子表
 */
public class BookmarkParamDTO {

	private String table;

	private String field;

	/**
	 * May be null, as when the JSON omits it.
	 */
	private Boolean subTable;

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public Boolean getSubTable() {
		return subTable;
	}

	public void setSubTable(Boolean subTable) {
		this.subTable = subTable;
	}
}
