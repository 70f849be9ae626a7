/*
 * Resolves Word-report bookmark values for a project. Bookmark requests are first grouped by
 * table, then each table name is tried in turn as a business object of ProjectDataEngine, a
 * database view filtered by pid, or a dynamic SQL entry in wordReport.xml. The rows found become
 * the value under that table name. During the work the thread-local login user is replaced by the
 * requested user and restored afterwards.
 */
package com.melnelor.pcc.common.office.service;

import com.melnelor.bdf.base.data.impl.HibernateBaseDao;
import com.melnelor.bdf.base.session.SessionContent;
import com.melnelor.bdf.util.array.ArrayUtil;
import com.melnelor.bdf.util.configuration.DynamicSqlConfig;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pcc.approve.entity.instance.Project;
import com.melnelor.pcc.approve.service.ProjectService;
import com.melnelor.pcc.approve.strategy.ProjectDataEngine;
import com.melnelor.pcc.common.office.dto.BookmarkParamDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("officeService")
public class OfficeServiceImpl implements OfficeService{
	
	@Resource
	private ProjectService approveService;
	@Resource
	private ORUPAdapter orupAdapter;
	@Resource
	private HibernateBaseDao baseDao;
	
	
	@Override
	public Map<String,Object> getBookmarkValue(Integer projectId,Integer userId,List<BookmarkParamDTO> params) throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();
		// projectId must be non-null; unboxing null throws NullPointerException.
		Project project =  approveService.getProject(projectId.intValue());
		// The current login user is saved so the finally block can restore it even when a lookup
		// throws.
		Object loginUser = SessionContent.getThreadLocalLoginUser();
		UserDTO user = orupAdapter.getUser(userId);
		SessionContent.setThreadLocalLoginUser(user);
		try{
			ProjectDataEngine projectDataEngine = new ProjectDataEngine();
			projectDataEngine.init(project);
			
			Map<String, Map<String, Object>> bookmarks = formatParam(params);
			for(String key :bookmarks.keySet()){
				Map<String,Object> table = bookmarks.get(key);
				Boolean subTable = (Boolean) table.get("subTable");
				@SuppressWarnings("unchecked")
				List<String> fields = (List<String>) table.get("fields");
				List<Map<String,Object>> ls_data = getTableValue(projectId,key,fields,projectDataEngine);
				// When subTable is not true (false or null) the bookmark gets the first row only,
				// or null if there are none; for example rows [r1, r2] give r1.
				if(!Boolean.TRUE.equals(subTable)){
					result.put(key, ls_data.isEmpty() ? null : ls_data.get(0));
				}else{
					result.put(key, ls_data);
				}
			}
			return result;
		}finally{
			SessionContent.setThreadLocalLoginUser(loginUser);
		}
	}
	
	public List<Map<String,Object>> getTableValue(Integer projectId,String tableName,List<String> fields,ProjectDataEngine projectDataEngine) throws Exception{
		List<Map<String,Object>> ls_data = new ArrayList<Map<String,Object>>();
		// A null engine makes the method build one for the project, so it can be called on its
		// own.
		if(projectDataEngine == null){
			projectDataEngine = new ProjectDataEngine();
			Project project =  approveService.getProject(projectId.intValue());
			projectDataEngine.init(project);
		}
		
		//判断业务对象
		if (projectDataEngine.checkInBusinessObject(tableName)) {
			Map<String,Object> data = new HashMap<String,Object>();
			for (String field : fields) {
				data.put(field, projectDataEngine.getValue(tableName, field));
			}
			
			// A business object always yields exactly one row.
			ls_data.add(data);
		}
		//判断视图
		else if (checkInView(tableName)) {
			ls_data = getValuesByView(projectId,tableName,fields);
		}
		//判断自定义SQL
		else if (checkInConf(tableName)) {
			ls_data = getValuesByConf(projectId,tableName,fields);
		}
		
		
		// A name matching none of the three sources gives an empty list.
		return ls_data;
	}
	
	public Boolean checkInView(String viewName){
		String sql = "select count(*) from user_views v where v.view_name=:tableName";
		Map<String, Object> args = new HashMap<String, Object>();
		// The name is upper-cased so it matches how the dictionary stores it.
		args.put("tableName", viewName.toUpperCase());
		BigDecimal count = (BigDecimal) baseDao.SQLUnique("instances",sql, args);
		return !count.toString().equals("0");
	}
	
	@SuppressWarnings({ "unchecked" })
	public List<Map<String,Object>> getValuesByView(Integer projectId,String tableName,List<String> fields){
		// Every field must be a column of the view before it goes into the SQL text; a null or
		// unknown field throws IllegalArgumentException.
		for (String field : fields) {
			if (field == null || !checkColumnInView(tableName, field)) {
				throw new IllegalArgumentException("视图字段不存在：" + field);
			}
		}
		String sql = "select %s from %s v where v.pid=:projectId";
		// Field names and the view name are put into the SQL text with String.format; only
		// projectId is bound as a parameter.
		sql = String.format(sql, ArrayUtil.getIdString(fields),tableName);
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("projectId", projectId);
		List<Map<String, Object>> ls = baseDao.sqlAsMap("instances", sql, args);
		// An empty result becomes one row with every field set to "", so bookmarks show blank
		// instead of null; a null result is returned as is.
		if( ls != null && ls.size() ==0){
			Map<String,Object> data = new HashMap<String,Object>();
			for (String field : fields) {
				data.put(field, "");
			}
			ls = new ArrayList<Map<String,Object>>();
			ls.add(data);
		}
		return ls;
	}
	
	@SuppressWarnings({ "unchecked" })
	public List<Map<String,Object>> getValuesByConf(Integer projectId,String tableName,List<String> fields){
	    DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "wordReport.xml", tableName);
	    Map<String, Object> args = new HashMap<String,Object>();
	    args.put("projectId", projectId);
	    // Only projectId is passed to the configured SQL; fields are used only to build the blank
	    // fallback row.
	    List<Map<String,Object>> ls = baseDao.sqlAsMap("instances", config.getMixSqlStr(args.keySet(), args.keySet()), args);
	    if( ls != null && ls.size() ==0){
			Map<String,Object> data = new HashMap<String,Object>();
			for (String field : fields) {
				data.put(field, "");
			}
			ls = new ArrayList<Map<String,Object>>();
			ls.add(data);
		}
	    return ls;
	}
	
	private boolean checkColumnInView(String viewName, String columnName){
		String sql = "select count(*) from user_tab_columns c where c.table_name=:tableName and c.column_name=:columnName";
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("tableName", viewName.toUpperCase());
		args.put("columnName", columnName.toUpperCase());
		BigDecimal count = (BigDecimal) baseDao.SQLUnique("instances",sql, args);
		return !count.toString().equals("0");
	}
	
	public Boolean checkInConf(String confName){
		DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "wordReport.xml", confName);
		// A null config means wordReport.xml has no entry with that name.
		return config !=null;
	}
	
	/**
	 * Groups bookmarks by table, keeping field order and dropping duplicate fields; subTable comes
	 * from the first entry seen for a table. For example (T,a,false), (T,b,true), (T,a) give T
	 * with subTable false and fields [a, b].
	 */
	public Map<String,Map<String,Object>> formatParam(List<BookmarkParamDTO> params){
		Map<String,Map<String,Object>> bookmarks = new HashMap<String, Map<String,Object>>();
		for (BookmarkParamDTO dto : params) {
			if (bookmarks.get(dto.getTable()) != null) {
				Map<String, Object> table = bookmarks.get(dto.getTable());
				@SuppressWarnings("unchecked")
				List<String> fields = (List<String>) table.get("fields");
				Boolean flag = false;
				for (String field : fields) {
					if(field.equals(dto.getField())){
						flag = true;
						break;
					}
				}
				if(flag == false){
					fields.add(dto.getField());
				}
			}else{
				Map<String, Object> table = new HashMap<String ,Object>();
				table.put("subTable", dto.getSubTable());
				List<String> fields = new ArrayList<String>();
				fields.add(dto.getField());
				table.put("fields", fields);
				bookmarks.put(dto.getTable(), table);
			}
		}
		return bookmarks;
	}
	
}
