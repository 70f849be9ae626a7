/*
 * Resolves bookmark values for a project and user into a map keyed by each bookmark's table.
 */
package com.melnelor.pcc.common.office.service;

import com.melnelor.pcc.common.office.dto.BookmarkParamDTO;

import java.util.List;
import java.util.Map;

public interface OfficeService {

	Map<String, Object> getBookmarkValue(Integer projectId, Integer userId, List<BookmarkParamDTO> params) throws Exception;
}
