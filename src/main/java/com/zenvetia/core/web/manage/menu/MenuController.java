/*
 * Request handlers for the menu admin screens. Most parse the request into a HashMap with
 * WebUtil.parseRequestMap, call MenuBiz, and return a ModelAndView naming a view. Write actions
 * add a command marker (add, pos, group, update or del) to the parsed map and render the shared
 * menuAction view with that map as "map". Info and third-level lookups place an XML string under
 * "ajaxText" for the menuAjaxMsg view. Every handler catches any exception and only logs it, so a
 * failure still returns the ModelAndView built so far, which may not have a view name yet.
 */
package com.zenvetia.core.web.manage.menu;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class MenuController extends SGAdminController {
	
	/**
	 * Set through setMenuBiz; the data handlers call it without a null check.
	 */
	private MenuBiz menuBiz = null;

	/**
	 * @return the menuBiz
	 */
	public MenuBiz getMenuBiz() {
		return menuBiz;
	}
	
	public void setMenuBiz(MenuBiz menuBiz) {
		this.menuBiz = menuBiz;
	}

	public ModelAndView header(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/common/tiles/admin/header");
			
			WebUtil.parseRequestMap(request);
		
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView left(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/common/tiles/admin/left");
			
			WebUtil.parseRequestMap(request);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuManage(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/menuManage");
			
			WebUtil.parseRequestMap(request);
			
			List menuList = menuBiz.selAllMenuList();
			 
			mav.addObject("menuAllList", menuList);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}

	public ModelAndView menuAdd(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/menuAdd");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}

	public ModelAndView menuNameAddAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			// insMenuName returns the same map with the generated menu_id and menu_pos, so the
			// view receives the new id.
			pMap = menuBiz.insMenuName(pMap);
			
			// Tells the shared menuAction view which operation has just finished.
			pMap.put("command", "add");
			mav.addObject("map", pMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuPositionAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			String thread = pMap.get("menu_thread").toString();
			String id = pMap.get("menu_id").toString();
			
			menuBiz.updMenuPos(pMap);
			
			pMap.put("command", "pos");
			mav.addObject("map", pMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuInfoAction(HttpServletRequest request, HttpServletResponse response) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// selMenuInfo returns an XML fragment with the menu's fields and its read and write
			// group lists.
			mav.addObject("ajaxText", menuBiz.selMenuInfo(pMap));
			mav.setViewName("/core/manage/menu/menuAjaxMsg");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView groupList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/groupList");
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			List groupList = menuBiz.selGroupList(pMap);
			
			mav.addObject("groupList", groupList);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuGroupAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// setMenuGrant overwrites group_id with the last group it inserted, so the map passed
			// to the view holds that single id and not the submitted list.
			menuBiz.setMenuGrant(pMap);
			
			pMap.put("command", "group");
			mav.addObject("map", pMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuUpdateAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			String thread = pMap.get("menu_thread").toString();
			String id = pMap.get("menu_id").toString();

			menuBiz.updMenuUpdate(pMap);
			
			pMap.put("command", "update");
			mav.addObject("map", pMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuDeleteAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// delMenuDelete cuts menu_id down to its level prefix, so the view sees the prefix
			// that was deleted.
			menuBiz.delMenuDelete(pMap);
			
			pMap.put("command", "del");
			mav.addObject("map", pMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuThirdView(HttpServletRequest request, HttpServletResponse response) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// The session data supplies GROUPS for selUserMenuThird, which also writes group_id
			// and menu_id into this same map.
			HashMap userMap = (HashMap) this.getSession(request);
			
			// A missing menu_id throws NullPointerException here, which is only logged.
			mav.addObject("ajaxText", menuBiz.selUserMenuThird(pMap.get("menu_id").toString(), userMap));
			mav.setViewName("/core/manage/menu/menuAjaxMsg");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		
		return mav;
	}
	
	public ModelAndView blank(HttpServletRequest request, HttpServletResponse response) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap pMap = WebUtil.parseRequestMap(request);
			
			// The model keeps a reference to this map, so the menu_id replaced on the next line is
			// what the view sees.
			mav.addObject("map", pMap);
			pMap.put("menu_id", pMap.get("hmenu_id"));
			mav.addObject("menuInfo", menuBiz.selMenuInfoData(pMap));
			
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		
		return mav;
	}
}
