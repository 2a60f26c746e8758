/*
 * Spring handlers for the code and code group admin screens. Each parses the request into a
 * HashMap with WebUtil.parseRequestMap, calls CodeBiz, and adds the results plus that map as
 * "pMap" to a ModelAndView. Display handlers leave the view name for Spring to derive from the
 * request. Handlers that change data target "/core/manage/code/codeAction", mostly with a
 * "command" key naming the action, and put a caught exception's message under "error". Every
 * handler logs exceptions instead of throwing them.
 */
package com.zenvetia.core.web.manage.code;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class CodeController extends SGAdminController {

	/**
	 * Filled by setter injection; while it is null, each handler's CodeBiz call throws
	 * NullPointerException, which that handler's catch logs.
	 */
	private CodeBiz codeBiz = null;
	
	public CodeBiz getCodeBiz() {
		return codeBiz;
	}
	
	public void setCodeBiz(CodeBiz codeBiz) {
		this.codeBiz = codeBiz;
	}

	public ModelAndView codeList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			// CodeBiz writes "start" and "end" for the current page into pMap, so the pMap added
			// below carries the page window. CodeBiz logs its own failures and returns what it
			// filled, so "codeList" and "pageNavi" may be null instead of raising an error.
			HashMap map = codeBiz.selCodeList(pMap, request);
		    
			mav.addObject("codeList", map.get("codeList"));
		    mav.addObject("pageNavi", map.get("pageNavi"));
		    mav.addObject("pMap", pMap);
			
		}
		catch(Exception e){
			logger.error(e, e);
		}
		return mav;
	}
	
	public ModelAndView codeCreate(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			// Same group query as codeGroupList, filtered by the request map.
			mav.addObject("groupList", codeBiz.selCodeGroupList(pMap));
			mav.addObject("pMap", pMap);
		}
		catch(Exception e) {
			logger.error(e, e);
		}
		return mav;
	}

	public ModelAndView codeInsert(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			pMap.put("command", "codeAdd");
			// pMap is added before the insert, so the view gets it even on failure; the update,
			// delete and group modify handlers add it afterwards and leave only "error" when they
			// fail.
			mav.addObject("pMap", pMap);
			// An insert failure is thrown by CodeBiz, and the catch below reports it in this view.
			codeBiz.insCodeInsert(pMap);
			
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	public ModelAndView codeModify(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			// CodeBiz swallows lookup failures, so "codeInfo" is null rather than an error when
			// the query throws.
			mav.addObject("codeInfo", codeBiz.selCodeInfo(pMap));
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
		}
		return mav;
	}
	
	public ModelAndView codeUpdate(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			pMap.put("command", "codeMod");
			
			codeBiz.updCodeUpdate(pMap);
			
			mav.addObject("pMap", pMap);
			
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	public ModelAndView codeDelete(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			pMap.put("command", "codeDel");
			// CodeBiz splits the comma lists "cd_gid" and "cd_id" and overwrites them in this same
			// map pair by pair, so the view sees the last pair handled: "A,B" and "1,2" leave
			// cd_gid "B" and cd_id "2".
			codeBiz.delCodeDelete(pMap);
			
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	public ModelAndView codeGroupList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try 
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			mav.addObject("groupList", codeBiz.selCodeGroupList(pMap));
			mav.addObject("pMap", pMap);
		}
		catch(Exception e) {
			logger.error(e, e);
		}
		return mav;
	}
	
	public ModelAndView codeGroupCreate(HttpServletRequest request, HttpServletResponse response) {
		
		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			// Only echoes the request map; no CodeBiz call is made.
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
		}
		return mav;
	}
	
	public ModelAndView codeGroupInsert(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// No "command" key is set here, unlike the other handlers that use the action view.
			mav.addObject("pMap", pMap);
			
			codeBiz.insCodeGroupInsert(pMap);
			
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	public ModelAndView codeGroupDelete(HttpServletRequest request, HttpServletResponse response)
	{
		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			pMap.put("command", "del");
			
			// Each id in the comma list has its codes deleted and then the group itself; pMap ends
			// up holding only the last id handled, so "G1,G2" leaves "G2".
			codeBiz.delCodeGroupDelete(pMap);
			
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	/**
	 * Saves a group change with command "mod", while codeGroupMod only reads the group for
	 * display.
	 */
	public ModelAndView codeGroupModify(HttpServletRequest request, HttpServletResponse response){
		
		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView("/core/manage/code/codeAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			pMap.put("command", "mod");
			
			codeBiz.updCodeGroupUpdate(pMap);
			
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
			// The action view reports the failure.
			mav.addObject("error", e.getMessage());
		}
		return mav;
	}
	
	
	public ModelAndView codeGroupMod(HttpServletRequest request, HttpServletResponse response){

		ModelAndView mav = null;
		try
		{
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// Null when the lookup fails, since CodeBiz logs the error and returns the unfilled
			// result.
			mav.addObject("groupInfo", codeBiz.selCodeGroupInfo(pMap));
			mav.addObject("pMap", pMap);
		}
		catch(Exception e)
		{
			logger.error(e, e);
		}
		return mav;
	}
}
