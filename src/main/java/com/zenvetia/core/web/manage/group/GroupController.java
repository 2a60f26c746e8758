/*
 * Spring MVC handlers for admin group screens. Each one turns the request parameters into a
 * HashMap with WebUtil, calls GroupBiz and puts the results on a ModelAndView. Reads go to list
 * views. Group and member changes go to the shared groupAction view, with the parameter map as
 * "command", after GroupBiz has filled in keys such as group_id. Each handler logs any exception
 * and still returns its ModelAndView, so a failed change reaches the view without "command".
 */
package com.zenvetia.core.web.manage.group;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class GroupController extends SGAdminController {

	/**
	 * Injected through setGroupBiz, and every handler uses it.
	 */
	private GroupBiz groupBiz;

	public GroupBiz getGroupBiz() {
		return groupBiz;
	}

	public void setGroupBiz(GroupBiz groupBiz) {
		this.groupBiz = groupBiz;
	}
	
	public ModelAndView groupList(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupList");
			HashMap pMap = WebUtil.parseRequestMap(request);
			// selGroupList returns null on failure, so the view can receive a null list.
			mv.addObject("groupList",this.groupBiz.selGroupList(pMap));
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView groupIns(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			this.groupBiz.insGroupCode(pMap);
			// By now pMap holds the group_id generated by insGroupCode, so the action view can
			// show the new ID.
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView groupDel(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			this.groupBiz.delGroup(pMap);
			// If delGroup throws, this line is skipped and the view renders without "command".
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView groupUpd(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			this.groupBiz.updGroup(pMap);
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}

	public ModelAndView groupUsersList(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupUsersList");
			HashMap pMap = WebUtil.parseRequestMap(request);
			// The same parameter map drives both the group list and the member lookup.
			mv.addObject("groupList",this.groupBiz.selGroupList(pMap));
			mv.addObject("groupUsers",this.groupBiz.selGroupUsers(pMap));
			// Passed back so the view can reuse the request's filter values.
			mv.addObject("pMap", pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}

	public ModelAndView userList(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		HashMap rMap = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/usersListT");
			HashMap pMap = WebUtil.parseRequestMap(request);
			// selUsers adds "start" and "end" to pMap, so the "pMap" model carries the paging
			// window too.
			rMap = this.groupBiz.selUsers(pMap);
			// If selUsers failed internally, these keys are absent and the model gets nulls.
			mv.addObject("userList",rMap.get("userList"));
			mv.addObject("pageNavi", rMap.get("pageNavi"));
			mv.addObject("pMap", pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView userGroupIns(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			this.groupBiz.insUserGroups(pMap);
			// After the call, admin_id in pMap is only the last ID inserted, not the submitted
			// comma list.
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView userGroupDel(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			mv = new ModelAndView();
			mv.setViewName("/core/manage/group/groupAction");
			HashMap pMap = WebUtil.parseRequestMap(request);
			this.groupBiz.delUserGroups(pMap);
			// delUserGroups has replaced admin_id with a String array, so "command" carries that
			// array.
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
	public ModelAndView menuGroups(HttpServletRequest request, HttpServletResponse response){
		ModelAndView mv = null;
		try {	
			// Unlike the other handlers, no view name is set here, so the view is not chosen by
			// this method.
			mv = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			mv.addObject("menuList",this.groupBiz.selMenuGroups(pMap));
			mv.addObject("command",pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return mv;
	}
	
}
