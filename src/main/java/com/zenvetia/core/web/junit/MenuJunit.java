/*
 * Loads the business and DAO Spring XML files from absolute file-system paths and drives MenuBiz
 * against the database configured there, writing rows rather than asserting results. testConfig
 * inserts two menus at thread "2", each followed by 900 entries at thread "3". Each new row is
 * granted through setMenuGrant, using the map insMenuName returns.
 */
package com.zenvetia.core.web.junit;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.manage.menu.MenuBiz;

import java.util.HashMap;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * <pre>
 * Class   : MenuJunit
 * Desc    : SGF Menu 팩키지 테스트 케이스.
 * </pre>
 */
public class MenuJunit extends TestCase {
	/**
	 * Logger
	 */
	private final Log logger = LogFactory.getLog(getClass());	
	
	/**
	 * menu 팩키지 인스턴스변수
	 */	
	private MenuBiz 	menuBiz = null;
	

	/**
	 * 생성자
	 * 
	 * @param name 테스트 케이스 이름
	 */	
	public MenuJunit(String name) { 
		super(name);
	}
	
	/**
	 * 테스트 환경 설정
	 * 
	 * @throws Exception
	 * @see junit.framework.TestCase#setUp()
	 */	
	protected void setUp() throws Exception {
	}

	/**
	 * 테스트환경 resource 해제
	 * 
	 * @throws Exception
	 * @see junit.framework.TestCase#tearDown()
	 */	
	protected void tearDown() throws Exception {
	}
	
	/**
	 * 테스트 케이스
	 */	
	public void testConfig() {
		FileSystemXmlApplicationContext context = null;
		String[] scripts = null;
        
		scripts = new String[]   {"D:\\PROJECT\\SGF\\WEB-INF\\SGWeb-core-business.xml"
								,"D:\\PROJECT\\SGF\\WEB-INF\\SGWeb-core-dao.xml"};
			
		try {
			// If the context cannot be built, fail throws, so getBean below never runs on a null
			// context.
			context = new FileSystemXmlApplicationContext(scripts);
			
		}catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}	
	
		menuBiz = (MenuBiz) context.getBean("menuBiz");
		
		// One map is reused for every insert; each step overwrites the same four keys before
		// calling insMenuName.
		HashMap rtnMap = new HashMap();
        rtnMap.put("menu_id", "000");
        rtnMap.put("menu_nm", "테스트001");
        rtnMap.put("menu_pos", "6");
        rtnMap.put("menu_thread", "2");        	
    	
		try {
			// Only a BizException is caught here, unlike the loops below, which catch Exception.
			HashMap resultMap = menuBiz.insMenuName(rtnMap);		
			resultMap.put("command", "r");
			resultMap.put("group_id", "G001,");		
			menuBiz.setMenuGrant(resultMap);
		}
        catch (BizException bizException) {
            logger.error(bizException, bizException);
        }	
        

        
        // Runs 900 times with menu_pos "0" to "899" under menu_id "000007", so names run from
        // "테스트0010" to "테스트001899". Any exception is logged and the loop goes on, so one failed
        // insert does not stop the rest.
        for(int i=0;i<900;i++){
            rtnMap.put("menu_id", "000007");
            rtnMap.put("menu_nm", "테스트001"+i);
            rtnMap.put("menu_pos",Integer.toString(i));
            rtnMap.put("menu_thread", "3");        	
        	
    		try {
    			HashMap resultMap = menuBiz.insMenuName(rtnMap);		
    			resultMap.put("command", "r");
    			resultMap.put("group_id", "G001,");		
    			menuBiz.setMenuGrant(resultMap);
    		}
            catch (Exception bizException) {
                logger.error(bizException, bizException);
            }
        }        
        
        
		rtnMap.put("menu_id", "000");
        rtnMap.put("menu_nm", "테스트002");
        rtnMap.put("menu_pos", "7");
        rtnMap.put("menu_thread", "2");        	
    	
		try {
			HashMap resultMap = menuBiz.insMenuName(rtnMap);		
			resultMap.put("command", "r");
			resultMap.put("group_id", "G001,");		
			menuBiz.setMenuGrant(resultMap);
		}
        catch (BizException bizException) {
            logger.error(bizException, bizException);
        }	
        

        
        // Same as the first loop, but under menu_id "000008" with names starting at "테스트0020".
        for(int i=0;i<900;i++){
            rtnMap.put("menu_id", "000008");
            rtnMap.put("menu_nm", "테스트002"+i);
            rtnMap.put("menu_pos",Integer.toString(i));
            rtnMap.put("menu_thread", "3");        	
        	
    		try {
    			HashMap resultMap = menuBiz.insMenuName(rtnMap);		
    			resultMap.put("command", "r");
    			resultMap.put("group_id", "G001,");		
    			menuBiz.setMenuGrant(resultMap);
    		}
            catch (Exception bizException) {
                logger.error(bizException, bizException);
            }
        }		
        // Releases the context's resources once every insert has run.
        context.close();
	}	
	

	
}
