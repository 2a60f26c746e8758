package com.zenvetia.core.web.setup;

import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.controller.SGAdminController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Admin controller for first-run setup: checks the schema and, on request, builds missing tables.
 */
public class SetupController extends SGAdminController {

	private SetupBiz setupBiz	= null;
	
	public SetupBiz getSetupBiz() {
		return setupBiz;
	}
	public void setSetupBiz(SetupBiz setupBiz) {
		this.setupBiz = setupBiz;
	}
	
	/**
	 * Sets a view only when all 13 tables exist; otherwise the returned ModelAndView has no view
	 * name and view resolution is left to the framework.
	 */
	public ModelAndView setup(HttpServletRequest request, HttpServletResponse response)
		throws DaoException
	{
		ModelAndView mav		= new ModelAndView();
		
		try{
			
			/* Table 체크 */
			int totalTable = 0 ; // Table의 총수가 13이 되어야함.
			
			totalTable = setupBiz.checkTable();

			logger.debug("checkTable 값 : "+totalTable);
			/* Table수가 13개 */
			if(totalTable == 13){
				mav.setViewName("/core/manage/suser/index");
			}
		}catch(Exception e){
			logger.error(e,e);
		}
		finally{
			logger.debug("[SETUP CONTROLLER - setup]");
		}
		return mav;
	}
	
	/**      
	 *<pre>
	 * @param request
	 * @param response
	 * @return
	 * @throws DaoException
	 * Table 생성 후 결과 메시지 페이지로 이동.
	 *</pre>
	 */
	public ModelAndView message(HttpServletRequest request, HttpServletResponse response)
		throws DaoException
	{
		
		// Creates missing tables, then rechecks the schema to report the outcome to the message
		// view.
		ModelAndView mav		= new ModelAndView();
		
		try{
			/* Table 생성 */
			setupBiz.insCreateTable();
			// The view is set before the recheck so the message page is still shown if the recheck
			// result is partial.
			mav.setViewName("/core/manage/setup/message");
			
			// 테이블 다시 확인
			/* Table 체크 */
			int totalTable = 0 ; // Table의 총수가 13이 되어야함.
			
			totalTable = setupBiz.checkTable();

			logger.debug("checkTable 값 : "+totalTable);
			/* Table수가 13개 */
			if(totalTable == 13){
				// The value "seccess" is kept as spelled because the view compares against this
				// literal.
				mav.addObject("setup","seccess");
			}
			else{
				mav.addObject("setup","fail");
			}
		}catch(Exception e){
			// If table creation throws, the message page reports the failure.
			logger.error(e,e);
			mav.setViewName("/core/manage/setup/message");
			mav.addObject("setup","fail");
		}finally{
			logger.debug("[SETUP CONTROLLER - message]");
		}
		return mav;
	}

}
