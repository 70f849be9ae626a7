/*
 * Runs one loaded data-exchange definition against the database: for each configured SQL entry it
 * fills that entry's argument map from the caller's arguments and executes it through the DAO. It
 * also turns a process instance id into a project id through the project service. Both
 * collaborators are fetched from the Spring context when an instance is built.
 */
package com.melnelor.pcc.common.exchange.helper;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.bdf.util.format.Parse;
import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.pcc.approve.entity.instance.Project;
import com.melnelor.pcc.approve.service.ProjectService;

import java.util.Map;

/**
 * 业务单元
 */
public class ExchangeEngine {

    /**
     * 数据库操作类
     */
    private HibernateDao baseDao = (HibernateDao) SpringContextUtil.getBean("baseDao");
    
    //服务类
    private ProjectService projectService = (ProjectService)SpringContextUtil.getBean("projectService");

    /**
     * 业务单元
     */
    private ExchangeInfo exchangeInfo;

    public ExchangeEngine(ExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    /**
     * 执行Sql语句
     * @return
     */
    public boolean execute(Map<String, Object> args){
    	boolean result = false;
    	// Only keys already in an entry's args are filled, so caller keys the entry does not
    	// declare are ignored and a declared key the caller omits gets null.
    	for (ExchangeContent sqlInfo : exchangeInfo.getSqls()) {
    		for (String key : sqlInfo.getArgs().keySet()) {
    			sqlInfo.getArgs().put(key, args.get(key));
			}
    		// Each statement overwrites result, so the method returns the last statement's
    		// outcome, or false when there are no entries.
    		result = baseDao.sqlExecute(sqlInfo.getDbName(), sqlInfo.getSql(), sqlInfo.getArgs());
		}
    	return result;
    }
    
    /**
     * 根据流程实例Id查询实体Id
     * @param processInstId
     * @return
     */
    public int getProjectIdByProcessInstId(String processInstId){
    	Project project = projectService.getProject(processInstId);
  	    if(project != null){
  		    return Parse.getInt(project.getId());
  	    }
  	    // -1 means no project was found for the instance; callers test for this value.
  	    return -1;
    }
}
