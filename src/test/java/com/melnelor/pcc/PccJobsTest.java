/*
 * Integration tests against the Spring context in spring-context.xml and its instances data
 * source, each starting from one project row. Bookmark values are checked through a MockMvc post
 * and a direct OfficeService call. Exports are checked through the web service, by project id and
 * by process instance id, by reading the rows in project_export.
 */
package com.melnelor.pcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.bdf.base.session.SessionContent;
import com.melnelor.bdf.util.exception.BaseException;
import com.melnelor.pcc.common.exchange.webservice.ProjectDataExchangeWebService;
import com.melnelor.pcc.common.office.dto.BookmarkParamDTO;
import com.melnelor.pcc.common.office.service.OfficeService;

import java.util.Collections;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-context.xml")
public class PccJobsTest {

	@Resource
	private WebApplicationContext context;
	@Resource
	private DataSource instances;
	@Resource
	private OfficeService officeService;

	/**
	 * Built with new rather than injected, so Spring sets none of its fields.
	 */
	private final ProjectDataExchangeWebService webService = new ProjectDataExchangeWebService();
	private JdbcTemplate jdbc;

	@Before
	public void setUp() {
		jdbc = new JdbcTemplate(instances);
		// Export rows are deleted first, leaving one known project and an empty export table.
		jdbc.update("delete from project_export");
		jdbc.update("delete from project");
		// The values are id 7, process instance 900 and Bridge; Bridge comes back under NAME in
		// the view and report bookmarks.
		jdbc.update("insert into project values (7, '900', 'Bridge')");
	}

	/**
	 * Lets JSON be written with single quotes: {'a':1} becomes {"a":1}; an apostrophe inside a
	 * value would be turned into a double quote too.
	 */
	private static String json(String text) {
		return text.replace('\'', '"');
	}

	@Test
	public void bookmarkDataReadsBusinessObjectViewAndConfiguredSql() throws Exception {
		String body = MockMvcBuilders.webAppContextSetup(context).build()
				.perform(post("/pcc/common/office/v1/bookmark/data?projectId=7&userId=1")
						.contentType(MediaType.APPLICATION_JSON)
						.content(json("[{'table':'project','field':'processInstanceId'},"
								+ "{'table':'project_view','field':'name','subTable':true},"
								+ "{'table':'project_report','field':'NAME','subTable':false}]")))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		ObjectMapper mapper = new ObjectMapper();
		// Trees are compared, so key order and spacing are ignored: project gives a property map,
		// the subTable true view gives a list of rows, and the subTable false report gives one
		// row.
		assertEquals(mapper.readTree(json("{'success':true,'data':{'project':{'processInstanceId':'900'},"
				+ "'project_view':[{'NAME':'Bridge'}],'project_report':{'ID':7,'NAME':'Bridge'}}}")), mapper.readTree(body));
		// MockMvc runs the request on this thread, so a login user left in the thread local would
		// show here.
		assertNull(SessionContent.getThreadLocalLoginUser());
	}

	@Test(expected = IllegalArgumentException.class)
	public void bookmarkDataRefusesFieldMissingFromView() throws Exception {
		BookmarkParamDTO bookmark = new BookmarkParamDTO();
		bookmark.setTable("project_view");
		// This text is not a single column name, and the call must throw before any value is
		// returned.
		bookmark.setField("pid, name from project_view union select 1");
		bookmark.setSubTable(true);
		officeService.getBookmarkValue(7, 1, Collections.singletonList(bookmark));
	}

	@Test
	public void exportDataCopiesTheProject() {
		assertTrue(webService.exportData(7, "projectExport"));
		// queryForObject also fails unless exactly one export row exists, so this checks that one
		// copy was written.
		assertEquals(Integer.valueOf(7), jdbc.queryForObject("select project_id from project_export", Integer.class));
	}

	@Test
	public void exportDataByProcessInstIdExportsTheProjectFound() {
		assertTrue(webService.exportDataByProcessInstId("900", "projectExport"));
		assertEquals(Integer.valueOf(7), jdbc.queryForObject("select project_id from project_export", Integer.class));
	}

	@Test
	public void exportDataByProcessInstIdAnswersFalseWithoutProject() {
		// A null id and an id with no matching project both give false and write nothing.
		assertFalse(webService.exportDataByProcessInstId(null, "projectExport"));
		assertFalse(webService.exportDataByProcessInstId("901", "projectExport"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from project_export", Integer.class));
	}

	@Test(expected = BaseException.class)
	public void exportDataRefusesUnknownExchange() {
		// An unrecognised exchange name must raise BaseException.
		webService.exportData(7, "noSuchExchange");
	}
}
