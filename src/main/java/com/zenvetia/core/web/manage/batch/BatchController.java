/*
 * Admin web handlers for batch jobs: each parses the request into a HashMap with WebUtil, hands it
 * to BatchBiz and puts the outcome on a ModelAndView. The list and form handlers set no view name.
 * The write, update, delete, result-update and execute handlers render the batchResult view with a
 * result of "true" or "false" plus a return URL. Each handler logs exceptions and still returns
 * whatever ModelAndView was built, so a failure in BatchBiz shows up only as a missing model
 * entry.
 */
package com.zenvetia.core.web.manage.batch;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.ModelAndView;

public class BatchController extends SGAdminController {

	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Injected via setter; all data work is delegated to it.
	 */
	private BatchBiz batchBiz;

	public void setBatchBiz(BatchBiz batchBiz) {
		this.batchBiz = batchBiz;
	}
	
	/** 
	 * batchList
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			
			// Paging inputs in the request map go straight to BatchBiz, which returns a map
			// holding pageNavi and batWorkList.
			HashMap requestMap = WebUtil.parseRequestMap(request);
			mav.addObject("batWorkData", batchBiz.selBatWorkList(requestMap));
		} catch (Exception e) {
			logger.error(e, e);
		}
		
		return mav;
	}
	
	/** 
	 * batchHistoryList
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchHistoryList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			
			HashMap requestMap = WebUtil.parseRequestMap(request);
			// The returned map holds pageNavi and batHistoryList for the history page.
			mav.addObject("batHistoryData", batchBiz.selBatHistoryList(requestMap));
		} catch (Exception e) {
			logger.error(e, e);
		}
		
		return mav;
	}
	
	/** 
	 * batchWriteForm
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchWriteForm(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			HashMap paramMap = WebUtil.parseRequestMap(request);
			// Serves both the new and the edit form, since selBatchInfo adds batWork only when
			// batch_cd is present.
			mav.addObject("batWorkData", batchBiz.selBatchInfo(paramMap));
			// actionType from the request is passed through so the page can tell which mode it is
			// in.
			mav.addObject("actionType", paramMap.get("actionType"));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}	
	
	/** 
	 * batchWrite
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchWrite(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView("/core/manage/batch/batchResult");
			mav.addObject("returnUrl", "/core/manage/batch/batchList.sg");
			HashMap paramMap = WebUtil.parseRequestMap(request);
			
			// The admin session map is read under the inherited sessionName. With no such session
			// the lookup fails, the exception is logged and result is never set.
			HashMap sessionMap = (HashMap) WebUtil.getSessionAttribute(request, sessionName);
			paramMap.put("ADMIN_ID", sessionMap.get("ADMIN_ID"));
			
			// insBatchWork throws BizException on failure, which lands in the catch below, so
			// "result" is present only when the insert ran without error.
			mav.addObject("result", String.valueOf(batchBiz.insBatchWork(paramMap)));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}
	
	/** 
	 * batchUpdate
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchUpdate(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {			
			mav = new ModelAndView("/core/manage/batch/batchResult");
			mav.addObject("returnUrl", "/core/manage/batch/batchList.sg");
			HashMap requestMap = WebUtil.parseRequestMap(request);			
			
			HashMap sessionMap = (HashMap) WebUtil.getSessionAttribute(request, sessionName);
			// ADMIN_ID is recorded as the registrant of the update as well.
			requestMap.put("ADMIN_ID", sessionMap.get("ADMIN_ID"));
			
			mav.addObject("result", String.valueOf(batchBiz.updBatchWork(requestMap)));
		} catch (Exception e) {
			logger.error(e, e);
		}
		
		return mav;
	}
	/** 
	 * batchDelete
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchDelete(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {			
			mav = new ModelAndView("/core/manage/batch/batchResult");
			mav.addObject("returnUrl", "/core/manage/batch/batchList.sg");
			HashMap requestMap = WebUtil.parseRequestMap(request);
			// No session read here; the request map alone identifies the job whose record and
			// history are deleted.
			mav.addObject("result", String.valueOf(batchBiz.delBatchWork(requestMap)));
		} catch (Exception e) {
			logger.error(e, e);
		}
		
		return mav;
	}
	/** 
	 * batchResultUpdate
	 * @param request
	 * @param response
	 * @return ModelAndView
	*/	
	public ModelAndView batchResultUpdate(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {			
			mav = new ModelAndView("/core/manage/batch/batchResult");
			mav.addObject("returnUrl", "/core/manage/batch/batchList.sg");
			HashMap requestMap = WebUtil.parseRequestMap(request);			
			
			HashMap sessionMap = (HashMap) WebUtil.getSessionAttribute(request, sessionName);
			requestMap.put("ADMIN_ID", sessionMap.get("ADMIN_ID"));
			
			// Reschedules the job through updBatchWorkForFail, which marks it for execution and
			// records the success result code.
			mav.addObject("result", String.valueOf(batchBiz.updBatchWorkForFail(requestMap)));
		} catch (Exception e) {
			logger.error(e, e);
		}
		
		return mav;
	}
	
	/** 
	 * batchExecuteForm
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchExecuteForm(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			HashMap paramMap = WebUtil.parseRequestMap(request);
			mav.addObject("batWorkData", batchBiz.selBatchInfo(paramMap));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}	
	
	/** 
	 * batchExecute
	 * @param request
	 * @param response	 
	 * @return ModelAndView
	*/
	public ModelAndView batchExecute(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView("/core/manage/batch/batchResult");
			// The page is opened from another window. Instead of redirecting, it runs this script
			// to reload the opener's list.
			mav.addObject("returnUrl", "");
			mav.addObject("executeScript", "opener.location.href=\"/core/manage/batch/batchList.sg\";");
			HashMap paramMap = WebUtil.parseRequestMap(request);
			// Only the request map is used and no ADMIN_ID is added, since
			// updBatchWorkForExecution does not read it.
			mav.addObject("result", String.valueOf(batchBiz.updBatchWorkForExecution(paramMap)));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}

}
