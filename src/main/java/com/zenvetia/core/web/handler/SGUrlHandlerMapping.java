package com.zenvetia.core.web.handler;

import com.zenvetia.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.handler.AbstractUrlHandlerMapping;

/**
 * <pre>
 * Class  : SGUrlHandlerMapping 
 * Desc   : prefix 가 있는  url 처리
 * </pre>
 */
public class SGUrlHandlerMapping extends AbstractUrlHandlerMapping {

	private boolean detectHandlersInAncestorContexts = false;
	
	private String prefixContext = null;
	
    
    /**
     * prefixContext setter
     * @param prefixContext
     */
	public void setPrefixContext(String prefixContext) {
		this.prefixContext = prefixContext;
	}
	
    /**
     * initApplicationContext 시 DetectHandlers 를 query 하기위한 setter
     * @param detectHandlersInAncestorContexts
     */
	public void setDetectHandlersInAncestorContexts(boolean detectHandlersInAncestorContexts) {
		this.detectHandlersInAncestorContexts = detectHandlersInAncestorContexts;
	}
	
	/**
	 * SGUrlHandlerMapping의 Handler 조회 메소드
	 */
	protected Object getHandlerInternal(HttpServletRequest request) throws Exception {
		String lookupPath = getLookupPathForRequest(request);
		logger.debug("prefixContext===>"+prefixContext);
		if (logger.isDebugEnabled()) {
			logger.debug("Looking up handler for [" + lookupPath + "]");
		}
		Object handler = lookupHandler(lookupPath, request);
		logger.debug(handler);
		if (handler == null) {
			// We need to care for the default handler directly, since we need to
			// expose the PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE for it as well.
			Object rawHandler = null;
			// Because the last segment is dropped, every single-segment URI such as "/index.do"
			// arrives here as "/" and can reach the root handler.
			if ("/".equals(lookupPath)) {
				rawHandler = getRootHandler();
			}
			if (rawHandler == null) {
				rawHandler = getDefaultHandler();
			}
			if (rawHandler != null) {
				validateHandler(rawHandler, request);
				handler = buildPathExposingHandler(rawHandler, lookupPath);
			} else {
				// Returning null lets the dispatcher go on to any other handler mapping.
				logger.warn("존재 하지 않는 Controller 이름 입니다. Controller 이름은 SGWeb-*-service.xml 의 bean 태그 안의 name 속성의 값과 같습니다.");
			}
		}
		
		return handler;
	}    

	
	/**
	 * 빈들을 등록한다. bean name이 "/" 로 시작되거나, Alias가 "/"로 시작하면
	 * SGUrlHandlerMapping의 Handler로 등록한다.
	 */
	public void initApplicationContext() throws BeansException {
		// detectHandlers reads getApplicationContext(), so it runs after the base initialization.
		super.initApplicationContext();
		detectHandlers();
	}
	
	
	
	/**
	 * 빈들을 등록한다. bean name이 "/" 로 시작되거나, Alias가 "/"로 시작하면
	 * SGUrlHandlerMapping의 Handler로 등록한다.
	 * 
	 * @throws BeansException
	 */
	protected void detectHandlers() throws BeansException {

		if(logger.isDebugEnabled()) {
			logger.debug("URL mappings 정보 : " + getApplicationContext() );
		}
		// Every bean of any type is examined; with the ancestor flag set, parent contexts are
		// scanned as well.
		String[] beanNames = (this.detectHandlersInAncestorContexts) ?
				BeanFactoryUtils.beanNamesForTypeIncludingAncestors(getApplicationContext(), Object.class) :
				getApplicationContext().getBeanNamesForType(Object.class);

		// Take any bean name that we can determine URLs for.
		for ( int i=0; i < beanNames.length; i++){
			String beanName = beanNames[i];
			String[] urls = determineUrlsForHandler(beanName);
			// Beans with no name or alias starting with "/" are skipped and never become handlers.
			if (!ObjectUtils.isEmpty(urls)) {
				// URL paths found: Let's consider it a handler.
				registerHandler(urls, beanName);
				logger.debug("registered bean id : '"+beanNames[i]+"'");
			}
		}
	}

	/**
	 * 등록하고자 하는 Handler 정보를 가져온다. 
	 * 
	 * @param beanName	등록하고자 하는 Controller의 이름 
	 * @return 등록하고자 하는 빈의 이름과 Alias들을 String Array 형태로 만든다.
	 */
	protected String[] determineUrlsForHandler(String beanName) {
		List urls = new ArrayList();
		// A bean name starting with "/" is registered as-is, without prefixContext. Only aliases
		// get the prefix.
		if (beanName.startsWith("/")) {
			urls.add(beanName);
		}
		String[] aliases = getApplicationContext().getAliases(beanName);
		for (int i = 0; i < aliases.length; i++) {
			if (aliases[i].startsWith("/")) {
				// A null or empty prefixContext leaves the alias unchanged. With prefixContext
				// "/app", alias "/user" is registered as "/app/user".
				if(StringUtil.isNullOrEmpty(prefixContext))
					urls.add(aliases[i]);
				else
					urls.add(prefixContext + aliases[i]);				
			}
		}
		return StringUtils.toStringArray(urls);
	}	
	
	
    /**
     * request의 업무 URL부분만 뽑아낸다.
     *
     * @param request request객체
     * @return request URI
     */	
	private String getLookupPathForRequest(HttpServletRequest request) {
		String lookupPath = request.getRequestURI();
		// Drops the last path segment of the full request URI. "/app/user/list.do" becomes
		// "/app/user", and "/list.do" or "/" becomes "/" because the cut index is never below 1.
		lookupPath = lookupPath.substring(0, Math.max(lookupPath.lastIndexOf('/'), 1)); // 루트("/")는 그대로 둔다
		return lookupPath;
	}	
}
