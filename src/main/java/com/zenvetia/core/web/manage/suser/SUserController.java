package com.zenvetia.core.web.manage.suser;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.setup.SetupBiz;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * 사용자 컨트롤러
 * @Class Name : SUserController
 */
public class SUserController extends SGAdminController {
	/**
	 * Both collaborators are injected through their setters.
	 */
	private SUserBiz suserBiz = null;
	private SetupBiz setupBiz = null;
	
	public SUserBiz getSuserBiz() {
		return suserBiz;
	}
	public void setSuserBiz(SUserBiz suserBiz) {
		this.suserBiz = suserBiz;
	}
	
	public SetupBiz getSetupBiz() {
		return setupBiz;
	}
	public void setSetupBiz(SetupBiz setupBiz) {
		this.setupBiz = setupBiz;
	}
	
	/**
	 * 로그인
	 * 설치 여부에 따라 로그인, 설치 메시지, 설치 화면 중 하나로 이동
	 * @Method Name : userLogin
	 */
	public ModelAndView userLogin(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		try {
			mv = new ModelAndView();
			
			WebUtil.parseRequestMap(request);
			
			// With no session, the install state is checked before the login form is offered. A
			// logged-in user skips the check.
			if (getSession(request) == null) {
				logger.debug("#######################CHECK DEBUG###################1");
				int checkCount = setupBiz.checkTable();// 설치여부 체크
				logger.debug("#######################CHECK DEBUG###################2");
				// Only the exact expected count shows the login form. Any other count above 1,
				// including one above 13, shows the setup message. 0 or 1 shows the setup screen.
				if (checkCount == 13) {//13:체크테이블수|| 모든 테이블 생성 완료
					logger.debug("#######################CHECK DEBUG###################3");
					mv.setViewName("/core/manage/suser/userLogin");
					logger.debug("#######################CHECK DEBUG###################4");
				} else if (checkCount > 1) {//어떤 문제가 발생하여 테이블이 생성되지 않음
					mv.setViewName("/core/manage/setup/message");
				} else {//DB가 연결안되어 PROPERTIES 값이 없는 경우
					mv.setViewName("/core/manage/setup/setup");
				}
			} else {
				mv.setViewName("/admin/main/main");
			}
			logger.debug("#######################CHECK DEBUG###################6666");
		} catch (Exception e) {
			// If checkTable throws, mv is returned with no view name set.
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 로그아웃
	 * @Method Name : userLogOut
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userLogOut(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;

		try {
			logger.debug("[START]");
			mv = new ModelAndView();
			
			// The view is set before the session is cleared, so a failure in setSessionOut still
			// returns the login view.
			mv.setViewName("/core/manage/suser/userLogin");
			setSessionOut(request);
			
		} catch (Exception e) {
			logger.error(e, e);
		} finally {
			logger.debug("[END]");
		}
		return mv;
	}
	
	/**
	 * 사용자 리스트
	 * @Method Name : userList
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			logger.debug("[START]");
			
			mv = new ModelAndView();
			
			HashMap mMap = null;
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			// selUserList always returns a map, but after a logged error the userList and pageNavi
			// entries may be absent.
			mMap = suserBiz.selUserList(pMap);
			
			mv.addObject("userList", mMap.get("userList"));
			mv.addObject("pageNavi", mMap.get("pageNavi"));
			
			// By this point pMap also carries the start and end values added by selUserList.
			mv.addObject("pMap", pMap);
		} catch (Exception e) {
			logger.error(e, e);
		} finally {
			logger.debug("[END]");
		}
		return mv;
	}
	
	/**
	 * 로그인 처리 
	 * @Method Name : userLoginAction
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userLoginAction(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			logger.debug("[START]");
			mv = new ModelAndView();
			
			HashMap mMap = null;
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			mMap = suserBiz.getUserLoginCheck(pMap);
			
			// null covers both wrong credentials and a lookup error. Both go to the login error
			// view.
			if (mMap == null) {
				//로그인 에러
				mv.setViewName("/core/manage/suser/loginError");
			} else {
				//로그인 성공
				mMap.put("GROUPS", suserBiz.getUserGroups(mMap.get("ADMIN_ID").toString()).getGroups());
				// GROUPS is put into mMap before setSession so that the stored session carries the
				// user's groups.
				setSession(mMap, request);
				// Exposes the freshly stored session to the view rendered by this request.
				request.setAttribute("loginSession", getSession(request));				
				mv.setViewName("/admin/main/main");
			}
			
			
		} catch (Exception e) {
			logger.error(e, e);
		} finally {
			logger.debug("[END]");
		}
		return mv;
	}
	
	/**
	 * 유저 정보 폼
	 * @Method Name : userAddForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userAddForm(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}

	/**
	 * 유저 등록
	 * @Method Name : userIns
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userIns(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
			// The view is set before the write, so a BizException still lands on userAction. Only
			// a successful write adds "command", so its absence marks a failed one.
			mv.setViewName("/core/manage/suser/userAction");
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			suserBiz.insUser(pMap);
			
			mv.addObject("command", pMap);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 유저 수정 폼
	 * @Method Name : userModForm
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userModForm(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			mv = new ModelAndView();
			mv.addObject("userInfo", suserBiz.selUserInfo(pMap));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 유저 정보 수정
	 * @Method Name : userUps
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userUps (HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
			mv.setViewName("/core/manage/suser/userAction");
			HashMap pMap = WebUtil.parseRequestMap(request);		//파라미터
			
			suserBiz.updUser(pMap);
			
			mv.addObject("command", pMap);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 유저 정보 삭제
	 * @Method Name : userDel
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userDel(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
			mv.setViewName("/core/manage/suser/userAction");
			
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			//삭제 코드
			suserBiz.delUser(pMap);
			
			mv.addObject("command", pMap);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 비밀번호 변경
	 * @Method Name : pwChange
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView pwChange(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
			mv.addObject("map", WebUtil.parseRequestMap(request));
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 유저 비밀번호 변경 처리
	 * @Method Name : userPwUps
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userPwUps(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			mv = new ModelAndView();
			mv.setViewName("/core/manage/suser/userAction");
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			suserBiz.updPwUser(pMap);
			
			mv.addObject("command", pMap);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	/**
	 * 아이디 중복 체크
	 * @Method Name : userAjaxIdCheck
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView userAjaxIdCheck(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mv = null;
		
		try {
			HashMap pMap = WebUtil.parseRequestMap(request);	//파라미터
			mv = new ModelAndView();
			
			mv.setViewName("/core/manage/suser/userAjaxMsg");
			
			// The duplicate check reuses selUserInfo. The reply is "<admin_id>||1" when a row
			// exists and "<admin_id>||0" otherwise, for example "abc||1". A missing admin_id gives
			// "null||0".
			HashMap sMap = suserBiz.selUserInfo(pMap);	
			StringBuffer sb = new StringBuffer();
			sb.append(pMap.get("admin_id")+"||");
			// A lookup error also yields null here, so it is reported as "0", the same as an
			// unused id.
			sb.append(sMap == null ? "0" : "1");
						
			mv.addObject("ajaxText", sb.toString());
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mv;
	}
	
	
	public ModelAndView index(HttpServletRequest request, HttpServletResponse response) {
		
		// Always returns the setup screen, without the install or session checks that userLogin
		// performs.
		ModelAndView mv = new ModelAndView();
		mv.setViewName("/core/manage/setup/setup");
		
		return mv;
	}
}
