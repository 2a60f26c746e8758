package com.zenvetia.core.web.manage.menu;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Admin controller for menu management. Every handler catches its own exceptions and only logs
 * them, so an error still returns the view already set, or a view with no name if the error came
 * first.
 */
public class MenuController extends SGAdminController {
	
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

	/**
	 * Parses the request and adds nothing to the model.
	 */
	public ModelAndView header(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/common/tiles/admin/header");
			
			WebUtil.parseRequestMap(reqMap);
		
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView left(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/common/tiles/admin/left");
			
			WebUtil.parseRequestMap(reqMap);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuManage(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/menuManage");
			
			WebUtil.parseRequestMap(reqMap);
			
			List menuList = menuBiz.selAllMenuList();
			 
			mav.addObject("menuAllList", menuList);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}

	public ModelAndView menuAdd(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/menuAdd");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}

	/**
	 * menuBiz.insMenuName rewrites menu_id and menu_pos in this map, so the page shows the
	 * generated id.
	 */
	public ModelAndView menuNameAddAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			// These locals are read but not used.
			String menuID = (String)prhsMap.get("menu_id");
			String menuThread = (String)prhsMap.get("menu_thread");
			
			prhsMap = menuBiz.insMenuName(prhsMap);
			
			prhsMap.put("command", "add");
			mav.addObject("map", prhsMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuPositionAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			// Throws if menu_thread or menu_id is missing, before any position is changed.
			String thread = prhsMap.get("menu_thread").toString();
			String id = prhsMap.get("menu_id").toString();
			
			menuBiz.updMenuPos(prhsMap);
			
			prhsMap.put("command", "pos");
			mav.addObject("map", prhsMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	/**
	 * Returns the XML from selMenuInfo as ajax text for the menuAjaxMsg view.
	 */
	public ModelAndView menuInfoAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			StringBuffer retValue = new StringBuffer();
			retValue.append(menuBiz.selMenuInfo(prhsMap));
			
			mav.addObject("ajaxText", retValue.toString());
			mav.setViewName("/core/manage/menu/menuAjaxMsg");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	/**
	 * The list is null unless command is "r" or "w".
	 */
	public ModelAndView groupList(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			mav.setViewName("/core/manage/menu/groupList");
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			List groupList = menuBiz.selGroupList(prhsMap);
			
			mav.addObject("groupList", groupList);
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	/**
	 * The command parameter chooses read or write grants in the business layer. It is then
	 * overwritten with "group" for the result view.
	 */
	public ModelAndView menuGroupAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			// If setMenuGrant fails, the exception is logged and no view name is set.
			menuBiz.setMenuGrant(prhsMap);
			
			prhsMap.put("command", "group");
			mav.addObject("map", prhsMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuUpdateAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			String thread = prhsMap.get("menu_thread").toString();
			String id = prhsMap.get("menu_id").toString();

			menuBiz.updMenuUpdate(prhsMap);
			
			prhsMap.put("command", "update");
			mav.addObject("map", prhsMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	public ModelAndView menuDeleteAction(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			menuBiz.delMenuDelete(prhsMap);
			
			prhsMap.put("command", "del");
			mav.addObject("map", prhsMap);
			mav.setViewName("/core/manage/menu/menuAction");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		return mav;
	}
	
	/**
	 * Menu items are filtered by the groups of the session user, not by request data. menu_id must
	 * have at least 6 characters.
	 */
	public ModelAndView menuThirdView(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			StringBuffer retValue = new StringBuffer();
			// The session object is cast to HashMap and must hold GROUPS.
			HashMap userMap = (HashMap) this.getSession(reqMap);
			retValue.append(menuBiz.selUserMenuThird(prhsMap.get("menu_id").toString(), userMap));
			
			mav.addObject("ajaxText", retValue.toString());
			mav.setViewName("/core/manage/menu/menuAjaxMsg");
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		
		return mav;
	}
	
	/**
	 * No view name is set, so the view comes from the request path.
	 */
	public ModelAndView blank(HttpServletRequest reqMap, HttpServletResponse rspMap) {
		
		ModelAndView mav = null;
		
		try {
			mav = new ModelAndView();
			
			HashMap prhsMap = WebUtil.parseRequestMap(reqMap);
			
			// The same map instance is added before hmenu_id is copied into menu_id, so the view
			// also sees that change.
			mav.addObject("map", prhsMap);
			prhsMap.put("menu_id", prhsMap.get("hmenu_id"));
			mav.addObject("menuInfo", menuBiz.selMenuInfoData(prhsMap));
			
			
		} catch (Exception e) {
			this.logger.error(e, e);
		}
		
		
		return mav;
	}
}
