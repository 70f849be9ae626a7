/*
 * Holds one project row's id and process instance id, filled by ProjectService and read as bean
 * properties by ProjectDataEngine.
 */
package com.melnelor.pcc.approve.entity.instance;

/**
 * 事项：数据库instances中表project的一行
 */
public class Project {

	private Integer id;

	private String processInstanceId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}
}
