/*
 * REST controller that returns Word bookmark values for a project. A POST to bookmark/data takes
 * projectId and an optional userId as request parameters and a JSON list of bookmark descriptions
 * as the body. The values come from the office service, and the resulting map is passed to the
 * inherited success method.
 */
package com.melnelor.pcc.common.office.controller;

import com.melnelor.bdf.base.controller.LoggedinController;
import com.melnelor.pcc.common.office.dto.BookmarkParamDTO;
import com.melnelor.pcc.common.office.service.OfficeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"PCC-审批事项"})
@RestController
@RequestMapping(OfficeRestURL.V1)
public class OfficeController extends LoggedinController {
   
    @Resource
    private OfficeService officeService;

    @ResponseBody
    @ApiOperation(value = "获取：书签值", notes = "获取：书签值", response = String.class)
    @RequestMapping(value = "bookmark/data", method = {RequestMethod.POST})
    public String getBookmarkValue(@ApiParam(value = "事项Id", required = true) @RequestParam(required = true) Integer projectId,
    							@ApiParam(value = "用户Id", required = false) @RequestParam(required = false) Integer userId,
    							@ApiParam(value = "书签列表", required = true) @RequestBody List<BookmarkParamDTO> params,
    							HttpServletRequest request,
    							HttpServletResponse response) throws Exception {
        // The map is keyed by table name, holding one row map for ordinary tables and a list of
        // rows for sub-tables.
        return success(officeService.getBookmarkValue(projectId,userId,params));
    }
}
