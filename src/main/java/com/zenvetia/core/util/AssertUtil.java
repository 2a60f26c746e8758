/*
 * Logs the given message at error level when a value is null or empty, and never throws, so
 * callers always carry on. The two-argument check picks its emptiness test by runtime type; any
 * other non-null object only logs warnings.
 */
package com.zenvetia.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssertUtil {
	protected static final Log logger = LogFactory.getLog(AssertUtil.class);
	
	@SuppressWarnings("unchecked")
	public static void isNotNullOrNotEmpty(Object obj, String msg){
		if(obj == null){
			logger.error(msg);
		}else if(obj instanceof ArrayList){
			ArrayList arrayList = (ArrayList)obj; 
			if(arrayList.size() ==0){
				logger.error(msg);
			}
		}else if(obj instanceof HashMap || obj instanceof Map ){
			Map map = (Map)obj;
			if( map.size()==0){
				logger.error(msg);
			}
		}else if(obj instanceof String[]){
			String[] arr = (String[])obj;
			if(arr.length==0){
				logger.error(msg);
			}
		}else if(obj instanceof String){
			String str = (String)obj;
			// trim makes whitespace-only strings count as empty.
			if(str.trim().length()==0){
				logger.error(msg );
			}
		}else{
			logger.warn("객체 비교는 inNotNull 메소드를 사용해 주세요.");
			logger.warn(obj);
		}
	}

	public static void isNotNull(Object obj, String msg){
		if(obj == null)
			logger.error(msg);
	}
	
	public static void isNotNullOrNotEmpty(Object obj){
		isNotNullOrNotEmpty(obj, "객체가 null 입니다.");
	}
}
