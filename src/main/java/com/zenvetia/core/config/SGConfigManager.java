package com.zenvetia.core.config;

import com.zenvetia.core.exception.ConfigException;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.configuration.ConfigurationFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * config information reader class
 * 
 * apache configuration을 사용하한다
 *
 */
public class SGConfigManager {

    /** class logger */
    protected static final Log logger = LogFactory.getLog(SGConfigManager.class);

    private static org.apache.commons.configuration.Configuration config = null;

    private static final String BASE_CONFIG_FILE = "/config/sg-base-config.xml";

    /**
     * Lazily loads the configuration on first use, with no synchronization. If loading fails,
     * config stays null and the next call retries.
     */
    private static org.apache.commons.configuration.Configuration getConfig() {
        if (config == null) {
            config = newConfigInstance();
        }

        return config;
    }
    
    /**
     * 설정파일 생성
     * @return Configuration
     */
    private static org.apache.commons.configuration.Configuration newConfigInstance(){
        
        org.apache.commons.configuration.Configuration config = null;

        // Every failure, including a missing file, is logged and yields null rather than
        // propagating. Callers then fail on getConfig() with a NullPointerException.
        try {
            ConfigurationFactory factory = new ConfigurationFactory();
            
            URL url = getConfigFileUrl();
            if(url == null) return config;
            
            factory.setConfigurationURL(url);
            config = factory.getConfiguration();
        } catch (ConfigException e) {
        	logger.error(e.getMessage());
            return config;
        } catch (Exception e) {
        	logger.error(e.getMessage());
            return config;
        } 
        
        return config;
    }
    
    /**
     * Looks in the context class loader first, then falls back to SGConfigManager.class resources; throws
     * ConfigException only when both lookups return null.
     */
    private static URL getConfigFileUrl() throws Exception {
        URL url = getDefaultClassLoader().getResource(BASE_CONFIG_FILE.substring(1)); // 클래스로더 경로는 / 없이 시작한다.

        if (url == null) {
            // 컨텍스트 클래스로더에서 찾지 못하면 클래스 리소스로 다시 찾는다.
            url = SGConfigManager.class.getResource(BASE_CONFIG_FILE);
            
            if (url == null) {
                throw new ConfigException("sg-base-config.xml 파일을 찾을수 없습니다." + getDefaultClassLoader());
            }
        }
        
		logger.info("loaded config file : " + url.toString());
		return url;
    }

	public static ClassLoader getDefaultClassLoader() {
		ClassLoader cl = null;

		try {
			cl = Thread.currentThread().getContextClassLoader();
		} catch (Throwable ex) {
			if (logger.isDebugEnabled()) logger.error(ex, ex);
		}
		return cl;
	}

	
    /**
     * config 파일로 정의된 패턴에 해당하는 문자열을 돌려준다
     *
     * @param pattern
     * @return String of the pattern, null if pattern not found
     */
    public static String getString(String pattern) {
        String result = null;

        // Catching Throwable also covers the NullPointerException thrown when the configuration
        // could not be loaded, so this returns null instead.
        try {
            result = getConfig().getString(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 정수를 돌려준다
     *
     * @param pattern
     * @return int of the pattern, 0 on error
     */
    public static int getInt(String pattern) {
        // A missing key and a failed load both return 0, so callers cannot tell them apart from a
        // stored 0.
        int result = 0;

        try {
            result = getConfig().getInt(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 정수를 돌려준다
     *
     * @param pattern
     * @return long of the pattern, 0 on error
     */
    public static long getLong(String pattern) {
        long result = 0;

        try {
            result = getConfig().getLong(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 정수를 돌려준다
     *
     * @param pattern
     * @return Integer of the pattern, defaultValue if pattern not found, null on error
     */
    public static Integer getInteger(String pattern, Integer defaultValue) {
        // The default is applied only when the key is absent; on any error the result is null, not
        // defaultValue.
        Integer result = null;

        try {
            result = getConfig().getInteger(pattern, defaultValue);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 문자열들을 돌려준다
     *
     * @param pattern
     * @return List of the pattern, null on error
     */
    public static List getList(String pattern) {
        List result = null;

        try {
            result = getConfig().getList(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 불리언 값을 돌려준다
     *
     * @param pattern
     * @return boolean of the pattern, false on error
     */
    public static boolean getBoolean(String pattern) {
        boolean result = false;

        try {
            result = getConfig().getBoolean(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

    /**
     * config 파일로 정의된 패턴에 해당하는 문자열 배열을 돌려준다
     *
     * @param pattern
     * @return String array of the pattern, null on error
     */
    public static String[] getStringArray(String pattern) {
        String[] result = null;

        try {
            result = getConfig().getStringArray(pattern);
        } catch (Throwable e) {
            logger.error(e, e);
        }

        return result;
    }

	/**
     * Determine whether the configuration contains the requested key.
     */
    public static boolean containsKey(String pattern) {
        return getConfig().containsKey(pattern);
    }	
    
    /**
     * Not wrapped in try/catch, so a configuration load failure propagates to the caller.
     */
    public static Iterator getKeys(String pattern) {
        return getConfig().getKeys(pattern);
    }

    /**
     * group view를 위해서 hashmap에 pattern명하에 있는 key와 value를 담아서 돌려준다.    
     *
     * @param pattern
     * @return hashmap
     */
    public static HashMap getHashMap(String pattern) {
        HashMap resultMap = new HashMap();
        Iterator keys = null;

        // Throws if the configuration failed to load, because getConfig() returns null in that
        // case.
        keys = getConfig().getKeys(pattern);
		Object key = null;
        while (keys.hasNext()) {
        	key = keys.next();
        	resultMap.put(key,getString( (String) key));
        }

        return resultMap;
    }

    public static void main(String[] args) {
        System.out.println(getHashMap("common.exception.SIGNCERT"));
    }

}
