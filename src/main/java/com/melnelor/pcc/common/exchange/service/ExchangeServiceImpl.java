/*
 * Spring bean "exchangeService" behind the exchange operations; each call builds a fresh
 * ExchangeInfo, which reads the XML again, and a fresh ExchangeEngine.
 */
package com.melnelor.pcc.common.exchange.service;

import com.melnelor.pcc.common.exchange.helper.ExchangeEngine;
import com.melnelor.pcc.common.exchange.helper.ExchangeInfo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component("exchangeService")
public class ExchangeServiceImpl implements ExchangeService{
	
	/**
	 * 实体数据转换为业务系统数据
	 */
	@Override
	public Boolean exportData(int projectId,String name) {
		ExchangeInfo exchangeInfo = new ExchangeInfo(name);
		Map<String, Object> args = new HashMap<String, Object>();
		// Only entries that declare a projectId argument receive this value.
		args.put("projectId", projectId);
		ExchangeEngine exchangeEngine = new ExchangeEngine(exchangeInfo);
		return exchangeEngine.execute(args);
	}
	
	/**
	 * 根据流程实例Id查询实体Id
	 * @param processInstId
	 * @return
	 */
	@Override
	public int getProjectIdByProcessInstId(String processInstId,String name){
		// The definition is loaded even though the lookup uses only the project service, so an
		// unknown name still throws BaseException here.
		ExchangeInfo exchangeInfo = new ExchangeInfo(name);
		ExchangeEngine exchangeEngine = new ExchangeEngine(exchangeInfo);
		return exchangeEngine.getProjectIdByProcessInstId(processInstId);
	}
}
