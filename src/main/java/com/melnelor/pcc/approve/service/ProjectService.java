/*
 * Loads one project row from the instances data source into a Project, by id or by process
 * instance id; both lookups share one query helper.
 */
package com.melnelor.pcc.approve.service;

import com.melnelor.bdf.base.data.impl.HibernateBaseDao;
import com.melnelor.bdf.util.format.Parse;
import com.melnelor.pcc.approve.entity.instance.Project;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("projectService")
public class ProjectService {

	@Resource
	private HibernateBaseDao baseDao;

	public Project getProject(int id) {
		return findProject("id", id);
	}

	/**
	 * 根据流程实例Id查询事项
	 */
	public Project getProject(String processInstId) {
		return findProject("process_instance_id", processInstId);
	}

	/**
	 * The column goes into the SQL text, so only fixed column names are passed, while the value is
	 * bound as :value. A null value compares with = null, matches nothing and yields null.
	 */
	private Project findProject(String column, Object value) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("value", value);
		List<Map<String, Object>> rows = baseDao.sqlAsMap("instances",
				"select id, process_instance_id from project where " + column + "=:value", args);
		if (rows.isEmpty()) {
			return null;
		}
		Map<String, Object> row = rows.get(0);
		Project project = new Project();
		project.setId(Parse.getInt(row.get("id")));
		project.setProcessInstanceId((String) row.get("process_instance_id"));
		return project;
	}
}
