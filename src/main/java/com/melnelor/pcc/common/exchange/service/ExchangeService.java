/*
 * Exports project data by exchange name and maps process instance ids to project ids.
 */
package com.melnelor.pcc.common.exchange.service;

public interface ExchangeService {

	Boolean exportData(int projectId, String name);

	int getProjectIdByProcessInstId(String processInstId, String name);
}
