/*
 * Loads one named data-exchange definition from an XML file on the classpath and keeps its SQL
 * entries. The constructor reads the file named by the data.exchange.configfile property, or the
 * default path, and parses it with dom4j. It then picks the first exchenge element whose name
 * attribute equals the given name and turns each of its sql children into an ExchangeContent, in
 * document order. The file is read again on every construction.
 */
package com.melnelor.pcc.common.exchange.helper;

import com.melnelor.bdf.util.exception.BaseException;
import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.properties.GlobalProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

/**
 * 数据交换模块
 */
public class ExchangeInfo {
	
	//数据交换名称
	private String name;
	
	/**
	 * 数据交换sql
	 */
	private List<ExchangeContent> sqls = new ArrayList<ExchangeContent>();
	
	public List<ExchangeContent> getSqls() {
		return sqls;
	}

	public void setSqls(List<ExchangeContent> sqls) {
		this.sqls = sqls;
	}
	
	public ExchangeInfo(String name){
		this.setName(name);
		SAXReader saxReader = new SAXReader();
		String file = GlobalProperties.getProperty("data.exchange.configfile", "dataexchange/dataExchangeConfig.xml");
		Resource resource = new ClassPathResource(file);
		InputStream inputStream = null;
		Document document = null;
		// A read or parse failure is logged and rethrown as BaseException naming the file; the
		// stream is closed in finally, and a failure to close is only logged.
		try{
			inputStream = resource.getInputStream();
			document = saxReader.read(inputStream);
		}catch(Exception e){
			Loggers.error(this, e);
			throw new BaseException("读取数据交换配置失败："+ file);
		}finally{
			if(inputStream != null){
				try{
					inputStream.close();
				}catch(IOException e){
					Loggers.error(this, e);
				}
			}
		}
		
		// document is non-null here because any failure above has already thrown.
		this.initProperties(document);
	}	

	/**
	 * 解析xml文件
	 * @param document
	 */
	private void initProperties(Document document) {
		//按名称比对属性，避免名称拼入XPath表达式
		Element element = null;
		// String.valueOf turns a null name into the text "null" before the comparison.
		for(Object node : document.selectNodes("/root/exchenge")){
			Element candidate = (Element) node;
			if(String.valueOf(this.getName()).equals(candidate.attributeValue("name"))){
				element = candidate;
				break;
			}
		}
		// An unknown name stops construction with BaseException, so no ExchangeInfo exists without
		// a matched element.
		if(element == null){
	    	throw new BaseException("没有找到要执行的数据转换配置："+ this.getName());
	    }	
		
		//解析sql参数
		Element elementSql;
		// Entries are appended in the order of the sql children, which is the order ExchangeEngine
		// runs them in.
		for(Object object : element.selectNodes("sql")){
			elementSql = (Element) object;
			sqls.add(new ExchangeContent(elementSql));
		}
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
