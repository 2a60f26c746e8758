/*
 * Adds menu and permission data to the model after a controller runs, choosing what to add by the
 * name of the handler's direct superclass. For a superclass name ending in SGAdminController, and
 * only when an admin session map exists, it stores any hmenu_id request parameter in that session
 * map and then asks the menuBiz bean for menus, navigation and read and write grants. For one
 * ending in SGUserController it exposes the menutype and user session values. preHandle always
 * returns true and afterCompletion only logs, so no request is blocked here.
 */
package com.zenvetia.core.web.interceptor;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.web.manage.menu.MenuBiz;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * <pre>
 * Class  : GrantInterceptor<br>
 * Comment : 요청 URI 별 권한 체크를 위한 인터셉터.<br>
 * </pre>
 */
public class GrantInterceptor extends HandlerInterceptorAdapter {
	protected final Log logger = LogFactory.getLog(getClass());

	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		
		logger.debug("preHandle");
		return true;
	}

	public void postHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		
		try {
			// The class name is cut from the default Object.toString form "name@hash". If the
			// handler's toString has no '@', indexOf gives -1 and substring throws; the catch at
			// the end logs it, and the view renders without these model entries.
			String handlerStr = handler.toString();
			logger.debug("handler.toString() : "+handler.toString());			
			int atIdx = handlerStr.indexOf('@');
			String className = handlerStr.substring(0, atIdx);
			logger.debug("className : "+className);
			Class handlerClass = Class.forName(className);
			Class superClass = handlerClass.getSuperclass();
			String superClassName = superClass.getName();
			logger.debug("superClass : "+superClassName);			
			// Only the immediate superclass is matched, so a controller two levels below
			// SGAdminController falls into the unsupported branch.
			if(superClassName.endsWith("SGAdminController")){
				HashMap reqParamMap = WebUtil.parseRequestMap(request);
				logger.debug("SGAdminController");
				MenuBiz menuBiz = (MenuBiz) WebUtil.getBeanByBeanID(request, "menuBiz");
				HashMap sessionMap = (HashMap) WebUtil.getSessionAttribute(request, SGConfigManager.getString("common.session.admin.name"));
				if(sessionMap!=null){
					if(reqParamMap.get("hmenu_id")!=null){
						// The attribute is removed and then set again with the map that now holds
						// the new hmenu_id.
						WebUtil.removeSession(request, SGConfigManager.getString("common.session.admin.name"));				
						sessionMap.put("hmenu_id", reqParamMap.get("hmenu_id").toString());
						WebUtil.setSession(sessionMap, request, SGConfigManager.getString("common.session.admin.name"));
					}				
					List menuFirst = menuBiz.selUserMenuFirst(sessionMap);
					List menuSecond = menuBiz.selUserMenuSecond(sessionMap);
					int colReadGrant = menuBiz.selUserReadGrant(sessionMap);
					int colWriteGrant = menuBiz.selUserWriteGrant(sessionMap);				
					
					// With no hmenu_id in the session map, both grants default to "1"; otherwise
					// the values queried above are stored as strings.
					if(sessionMap.get("hmenu_id")!=null){
						modelAndView.addObject("readGrant", Integer.toString(colReadGrant));
						modelAndView.addObject("writeGrant", Integer.toString(colWriteGrant));
					}else{
						modelAndView.addObject("readGrant", "1");
						modelAndView.addObject("writeGrant", "1");
					}
					
					modelAndView.addObject("menuNavi", menuBiz.selectMenuNavi(sessionMap));
					modelAndView.addObject("menuFirst", menuFirst);
					modelAndView.addObject("menuSecond", menuSecond);
					modelAndView.addObject("sessionMap", WebUtil.getSessionAttribute(request, SGConfigManager.getString("common.session.admin.name")));
				}
				logger.debug("SGAdminController011111");									
			}else if(superClassName.endsWith("SGUserController")){			
				logger.debug("01  SGUserController");
				modelAndView.addObject("menutype", WebUtil.getSessionAttribute(request, "mgbn"));
				modelAndView.addObject("sessionUserMap", WebUtil.getSessionAttribute(request, SGConfigManager.getString("common.session.user.name")));
				logger.debug("02  SGUserController");					
		    }else{
		    	logger.debug(handler.toString());
				logger.debug("SGF 에서 지원하지 않는 Controller 입니다.");
		    }
			
		} catch(java.lang.ClassNotFoundException ne) {			
			logger.error(ne, ne);
		} catch(Exception e) {
			logger.error(e, e);
		}
	}
	
	
	public void afterCompletion(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		logger.debug("afterCompletion");
	}
	
}
