// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.base.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

public class LoggedinController {

	/**
	 * JSON text of a success answer holding the data.
	 */
	protected String success(Object data) throws Exception {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("success", true);
		answer.put("data", data);
		return new ObjectMapper().writeValueAsString(answer);
	}
}
