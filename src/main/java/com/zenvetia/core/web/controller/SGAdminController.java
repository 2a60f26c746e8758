package com.zenvetia.core.web.controller;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.web.util.WebUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

/**
 * <p>운영자 Controller입니다. 운영자Controller 구현시 해당 클래스를 상속받아 구현합니다.</p>
 * @ClassName : SGAdminController.java 
 */
public class SGAdminController extends MultiActionController {
	
	/**
	 * The session key is read once from configuration when the class loads and is shared by all
	 * admin controllers.
	 */
	protected static String sessionName = SGConfigManager.getString("common.session.admin.name");
	
	public SGAdminController() {
	}
	
	public SGAdminController(Object delegate) {
		super(delegate);
	}
	
	
	/**
	 * 운영자 세션정보 조회
	 * @param request
	 * @return
	 */
	protected Object getSession(HttpServletRequest request) {
		return WebUtil.getSessionAttribute(request, sessionName);
	}
	
	/**
	 * 운영자 세션입력
	 * @param obj
	 * @param request
	 */
	protected void setSession(Object obj, HttpServletRequest request) {
		WebUtil.setSession(obj, request, sessionName);
	}
	
	/**
	 * 세션 삭제
	 * @param request
	 */
	protected void setSessionOut(HttpServletRequest request) {
		WebUtil.removeSession(request, sessionName);
	}
	/**
	 * 운영자 IP 주소 조회 
	 * @param request
	 * @return Object
	 */
	protected Object getRemoteIp(HttpServletRequest request, String id) {

		return WebUtil.getRemoteIp(request);
	}
	
	/**
	 * 권한 조회
	 * @param request
	 * @return
	 */
	protected String getAuth(HttpServletRequest request) {
		String auth = null;
		
		return auth;
	}
	
	/**
	 * 권한 확인
	 * @param request
	 * @param gid
	 * @return 
	 */
	protected boolean getAuth(HttpServletRequest request, String gid) {
	
		boolean auth = false;
		
		return auth;
	}
	
	/**
	 * 뷰 이름 조회
	 * @param request
	 * @return
	 */
	protected String getViewName(HttpServletRequest request) {
		return WebUtil.getViewName(request);
	}
	
}
