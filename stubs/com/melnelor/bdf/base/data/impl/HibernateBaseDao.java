// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had:
// named-parameter SQL on the DataSource bean named dbName, through spring-jdbc.
package com.melnelor.bdf.base.data.impl;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.bdf.util.spring.SpringContextUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("baseDao")
public class HibernateBaseDao implements HibernateDao {

	private NamedParameterJdbcTemplate template(String dbName) {
		return new NamedParameterJdbcTemplate((DataSource) SpringContextUtil.getBean(dbName));
	}

	@Override
	public boolean sqlExecute(String dbName, String sql, Map<String, Object> args) {
		return template(dbName).update(sql, args) > 0;
	}

	/**
	 * The single value; numbers come back as BigDecimal, as Oracle's NUMBER does.
	 */
	public Object SQLUnique(String dbName, String sql, Map<String, Object> args) {
		Object value = template(dbName).queryForObject(sql, args, Object.class);
		return value instanceof Number ? new BigDecimal(value.toString()) : value;
	}

	public List<Map<String, Object>> sqlAsMap(String dbName, String sql, Map<String, Object> args) {
		return template(dbName).queryForList(sql, args);
	}
}
