/*
 * Writes debug trace lines for a method's start, return value and end, and an error line for a
 * thrown exception, all from AspectJ join point data. The three debug methods share one recipe:
 * cut the long signature text before its opening parenthesis, split it on dots, take the
 * second-to-last segment as the class name, and put that in front of the short signature. The
 * class keeps no state beyond its logger, so calls need no order.
 */
package com.zenvetia.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

/**
 * 
 * <pre>
 * Method 특정 Method의 실행 Log 처리
 * </pre>
 *
 */
public class MethodLogger {
    
    // LOG
    protected final Log logger = LogFactory.getLog(getClass());
    
    /**
     * 
     * <pre>
     * Method 실행 전 메시지 로깅
     * </pre>
     *
     * @param jp
     */
    public void beforeMethod(JoinPoint jp){
        String longStringSignature = jp.getSignature().toLongString();
        // Ending at indexOf("(") - 1 also drops the last letter of the method name: "public void
        // com.a.Foo.run()" becomes "public void com.a.Foo.ru", whose last two dot segments are Foo
        // and ru, so arr[arr.length-2] is still Foo.
        longStringSignature = longStringSignature.substring(0, longStringSignature.indexOf("(") -1);

        String[] arr = longStringSignature.split("\\.");
        String className = arr[arr.length-2];
        String method = jp.getSignature().toShortString();

        StringBuffer sb = new StringBuffer("[START] ").append(className).append(".");
        sb.append(method).append(" | parameter:( ");

        Object[] params = jp.getArgs();
        if(params.length ==0){
            sb.append(")");
        }
        // Arguments are joined with commas and the last one closes the bracket: two arguments a
        // and b give "parameter:( a,b )", and no arguments give "parameter:( )".
        for(int i=0;i<params.length;i++) {
            sb.append(params[i]);
            sb.append((i==params.length-1)?" )":",");
        }
        logger.debug(sb);
    }
    
    /**
     * 
     * <pre>
     * Method 반환 값 로깅
     * </pre>
     *
     * @param jpsp
     * @param returningObj
     */
    public void returnMethod(JoinPoint.StaticPart jpsp, Object returningObj){
        String longStringSignature = jpsp.getSignature().toLongString();
        longStringSignature = longStringSignature.substring(0, longStringSignature.indexOf("(") -1);

        String[] arr = longStringSignature.split("\\.");
        String className = arr[arr.length-2];
        String method = jpsp.getSignature().toShortString();

        StringBuffer sb = new StringBuffer(className).append(".");
        sb.append(method).append(" | returning:( ");

        // A null return value appears as the text null.
        sb.append(returningObj).append(" ) ");
        logger.debug(sb);
    }
    
    /**
     * 
     * <pre>
     * Method 예외 발생시 에러 로깅
     * </pre>
     *
     * @param thrown
     */
    public void afterThrowing(Exception thrown) {
        logger.error(thrown);
    }
	
    /**
     * 
     * <pre>
     * Method 종료 후 메시지 로깅
     * </pre>
     *
     * @param jp
     */
    public void finallyMethod(JoinPoint jp){
        String longStringSignature = jp.getSignature().toLongString();
        longStringSignature = longStringSignature.substring(0, longStringSignature.indexOf("(") -1);

        String[] arr = longStringSignature.split("\\.");
        String className = arr[arr.length-2];
        String method = jp.getSignature().toShortString();

        StringBuffer sb = new StringBuffer("[END] ").append(className).append(".").append(method);
        logger.debug(sb);
    }    
}
