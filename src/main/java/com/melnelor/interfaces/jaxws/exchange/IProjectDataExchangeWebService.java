/*
 * Exports a project's data by named exchange, keyed by project id or process instance id.
 */
package com.melnelor.interfaces.jaxws.exchange;

/**
 * 项目数据交换WebService
 */
public interface IProjectDataExchangeWebService {

	Boolean exportData(int projectId, String name);

	Boolean exportDataByProcessInstId(String processInstId, String name);
}
