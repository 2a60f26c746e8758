/*
 * Wraps Spring's SqlMapClientTemplate for the DAO subclasses. Each helper picks the template
 * overload with or without a parameter object, runs the named iBATIS statement and rethrows
 * DataAccessException as DaoException. queryForString and queryForInt build on queryForObject and
 * convert its result. The one-argument overloads delegate to the two-argument forms with a null
 * parameter.
 */
package com.zenvetia.core.dao;

import com.ibatis.sqlmap.client.event.RowHandler;
import com.zenvetia.core.exception.DaoException;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BaseDao extends SqlMapClientDaoSupport {

    /** The logger instance for this class. */
    protected final Log logger = LogFactory.getLog(getClass());
    
	public Object queryForObject(String statementName) throws  DaoException {
		return queryForObject(statementName,null);
	}
	
	public Object queryForObject(String statementName, Object parameterObject) throws  DaoException { 
		Object  obj = null;
		
		try{
			// A null parameter selects the template's statement-only overload, so callers pass
			// null for statements that bind nothing.
			if (parameterObject == null){
				obj = getSqlMapClientTemplate().queryForObject(statementName);
			}else{
				obj = getSqlMapClientTemplate().queryForObject(statementName, parameterObject);
			}
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		return obj;
	}
	
	public String queryForString(String statementName, Object parameterObject) throws  DaoException { 
		String retStr = "";
		
		try{
			Object obj = null;
			if (parameterObject == null){
				obj = queryForObject(statementName);
			}else{
				obj = queryForObject(statementName, parameterObject);
			}
			
			// A null result, such as no matching row, becomes the empty string rather than null.
			if(obj != null)  retStr = obj.toString();
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		
		return retStr;
	}
	
	public String queryForString(String statementName) throws  DaoException {
		
		return queryForString(statementName, null);
	}
	
	public int queryForInt(String statementName, Object parameterObject) throws  DaoException { 
		int retInt = 0;

		try{
			Object obj = null;
			if (parameterObject == null){
				obj = queryForObject(statementName);
			}else{
				obj = queryForObject(statementName, parameterObject);
			}
			// Conversion goes through the text form. A value printing as "42" yields 42, while one
			// printing as "4.0" makes Integer.parseInt throw NumberFormatException, which is not
			// wrapped in DaoException. A null result yields 0.
			if(obj != null) retInt =  Integer.parseInt(obj.toString());
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		
		return retInt;
	}
	
	public int queryForInt(String statementName) throws  DaoException { 
		return queryForInt(statementName, null);
	}
	
	
	public Object insert(String statementName, Object parameterObject) throws  DaoException{
		Object obj = null;		
		try{
			// Unlike update and queryForObject, this passes the parameter to the template as
			// given, even when it is null.
			obj = getSqlMapClientTemplate().insert(statementName, parameterObject);
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		return obj;
	}
	
	
	public int update(String statementName, Object parameterObject) throws  DaoException{
		int result = 0;
		
		try{
			// Same null rule as queryForObject: with no parameter the statement-only overload
			// runs, which is the path update(String) relies on.
			if (parameterObject == null)
				result = getSqlMapClientTemplate().update(statementName);
			else
				result = getSqlMapClientTemplate().update(statementName, parameterObject);
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}

		return result;
	}
	
	public int update(String statementName) throws  DaoException {
		return update(statementName, null);
	}
	
	public int delete(String statementName, Object parameterObject) throws DaoException {
		int result = 0;
		try{
			// As with insert, the parameter reaches the template unchanged, null included.
			result = getSqlMapClientTemplate().delete(statementName, parameterObject);
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		return result;
	}
	
	public List queryForList(String statementName) throws  DaoException { 
		return queryForList(statementName, null);
	}
	
	public List queryForList(String statementName, Object parameterObject) throws  DaoException { 
		List resultList = null;
		
		try{
			if(parameterObject == null){
				resultList = getSqlMapClientTemplate().queryForList(statementName);		
			}else{
				resultList = getSqlMapClientTemplate().queryForList(statementName, parameterObject);		
			}
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		
		return resultList;
	}
	
	
	/**
	 * Runs the statement with no parameter and hands each row to rowHandler instead of collecting
	 * a list, so nothing is returned.
	 */
	public void queryWithRowHandler(String statementName, RowHandler rowHandler) throws  DaoException { 
		queryWithRowHandler(statementName, null, rowHandler);
	}
	
	public void queryWithRowHandler(String statementName, Object parameterObject, RowHandler rowHandler) throws  DaoException { 
		try{
				if(parameterObject == null){
					getSqlMapClientTemplate().queryWithRowHandler(statementName, rowHandler);
				}else{
					getSqlMapClientTemplate().queryWithRowHandler(statementName, parameterObject, rowHandler);
				}
		}catch(DataAccessException ex){
			throw new DaoException(ex);
		}
		 
	}

	
}
