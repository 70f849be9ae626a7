/*
 * Exposes the Project given to init as the business object named project; getValue ignores name
 * and reads the bean property field, e.g. processInstanceId.
 */
package com.melnelor.pcc.approve.strategy;

import com.melnelor.pcc.approve.entity.instance.Project;

import org.springframework.beans.BeanWrapperImpl;

/**
 * 事项业务对象：事项本身，名为project
 */
public class ProjectDataEngine {

	private Project project;

	public void init(Project project) {
		this.project = project;
	}

	public boolean checkInBusinessObject(String name) {
		return "project".equals(name);
	}

	public Object getValue(String name, String field) {
		return new BeanWrapperImpl(project).getPropertyValue(field);
	}
}
