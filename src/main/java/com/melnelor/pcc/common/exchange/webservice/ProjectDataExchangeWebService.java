/*
 * JAX-WS endpoint that hands each call to the exchangeService bean, which is fetched from the
 * Spring context on every call.
 */
package com.melnelor.pcc.common.exchange.webservice;

import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.interfaces.jaxws.exchange.IProjectDataExchangeWebService;
import com.melnelor.pcc.common.exchange.service.ExchangeService;

import javax.jws.WebService;

@WebService(targetNamespace = "http://www.vendor.example/dap")
public class ProjectDataExchangeWebService implements IProjectDataExchangeWebService {
	
	private ExchangeService getExchangeService() {
		return (ExchangeService)SpringContextUtil.getBean("exchangeService");
	}	
	
	/**
	 * 实体数据转换为业务系统数据
	 */
	 @Override
	 public Boolean exportData(int projectId,String name) {
		 return getExchangeService().exportData(projectId,name);
	 }

	/**
	 * 根据流程实例id实体数据转换为业务系统数据
	 */
	@Override
	public Boolean exportDataByProcessInstId(String processInstId,String name) {
		// -1 stands for "no project": a null processInstId, or an instance with no project, leaves
		// it at -1 and the method returns false without running any exchange SQL.
		int projectId = -1;
		if(null != processInstId){
			projectId = getExchangeService().getProjectIdByProcessInstId(processInstId,name);
		}
		Boolean result = false;
		if(-1 != projectId){
			result = getExchangeService().exportData(projectId,name);
		}
    	return result;
	}

}
