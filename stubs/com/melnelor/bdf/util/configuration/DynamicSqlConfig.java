// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had:
// reads <root><sql name="..">statement</sql></root> from the classpath file dir/file.
package com.melnelor.bdf.util.configuration;

import com.melnelor.bdf.util.exception.BaseException;

import java.io.InputStream;
import java.util.Set;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.core.io.ClassPathResource;

public class DynamicSqlConfig {

	private final String sql;

	private DynamicSqlConfig(String sql) {
		this.sql = sql;
	}

	/**
	 * The named SQL of dir/file, or null when the file does not name it.
	 */
	public static DynamicSqlConfig getConfigInfo(String dir, String file, String name) {
		try (InputStream in = new ClassPathResource(dir + "/" + file).getInputStream()) {
			for (Element element : new SAXReader().read(in).getRootElement().elements("sql")) {
				if (element.attributeValue("name").equals(name)) {
					return new DynamicSqlConfig(element.getTextTrim());
				}
			}
			return null;
		} catch (Exception e) {
			throw new BaseException(dir + "/" + file + ": " + e.getMessage());
		}
	}

	public String getMixSqlStr(Set<String> params, Set<String> args) {
		return sql;
	}
}
