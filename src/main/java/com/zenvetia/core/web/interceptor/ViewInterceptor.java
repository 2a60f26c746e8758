/*
 * Normalizes the view name a controller returns. A missing or empty name is replaced with one that
 * WebUtil.getViewName derives from the request. A name that does not start with "/", "redirect:"
 * or "forward:" gets a leading "/", so "board/list" becomes "/board/list".
 */
package com.zenvetia.core.web.interceptor;

import com.zenvetia.core.util.StringUtil;
import com.zenvetia.core.web.util.WebUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * <pre>
 * Class   : ViewInterceptor<br>
 * Desc    : JSP 조회에 대한 보완 Interceptor<br>
 * </pre>
 */
public class ViewInterceptor extends HandlerInterceptorAdapter {
	protected final Log logger = LogFactory.getLog(getClass());

	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		logger.debug("preHandle");
		return true;
	}

	public void postHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		String viewName = null;
		try {
			if (modelAndView != null)
				viewName = modelAndView.getViewName();
			logger.debug("viewName :"+viewName);
			// A null ModelAndView skips both branches. Any exception here is swallowed and the
			// response goes on with the view name unchanged.
			if (modelAndView != null && StringUtil.isNullOrEmpty(viewName)) { // viewName이 null or empty string 일경우
				modelAndView.setViewName(WebUtil.getViewName(request));
			} else if (modelAndView != null && !viewName.startsWith("/") && !viewName.startsWith("redirect:") && !viewName.startsWith("forward:")){ // 최선두 / 가 없을경우
				modelAndView.setViewName("/"+viewName);				
			}
		} catch (Exception e) {
			// ignored
		}
	}
	
	
	public void afterCompletion(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		logger.debug("afterCompletion");
	}
	
}
