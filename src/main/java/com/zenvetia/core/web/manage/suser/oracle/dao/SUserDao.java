/*
 * Implements the manager DAO by passing each HashMap of parameters to a named mapped statement in
 * the User namespace, through the insert, update, delete and query helpers inherited from BaseDao,
 * and casting their results to the interface's types. getUserGroups is the one method with logic
 * of its own: it folds a user's group rows into a single comma-joined string wrapped in
 * SUserGroups.
 */
package com.zenvetia.core.web.manage.suser.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.suser.ifac.ISUserDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @Class Name : SUserDao.java
 * @Description : 관리자 관리 Dao class
 *
 */
@SuppressWarnings("unchecked")
public class SUserDao extends BaseDao implements ISUserDao {

	/**
	 *{@inheritDoc}
	 */
	public void setUserInsert(HashMap pMap) throws DaoException {
		
		insert("User.insertUser",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public void setUserUpdate(HashMap pMap) throws DaoException {
		
		update("User.updateUser",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public void setUSerDelete(HashMap pMap) throws DaoException {
	
		insert("User.deleteUser",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public void setUserGroupsDelete(HashMap pMap) throws DaoException {
		
		delete("User.deleteUserGroups",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public HashMap getUserInfo(HashMap pMap) throws DaoException {
		
		return (HashMap)queryForObject("User.selectUser",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public int getUserCount(HashMap pMap) throws DaoException {
		
		return queryForInt("User.selectUserCount",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public List getUserList(HashMap pMap) throws DaoException {
		
		return queryForList("User.selectUserList",pMap);
		
	}

	/**
	 *{@inheritDoc}
	 */
	public HashMap getUserLoginCheck(HashMap pMap) throws DaoException {
		
		return (HashMap)queryForObject("User.selectLoginUser",pMap);
		 
	}

	/**
	 *{@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	public SUserGroups getUserGroups(String userId) throws DaoException {
		
		List list = queryForList("User.selectUserGroups",userId);
		
		StringBuffer strBuf = new StringBuffer();
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			HashMap map = (HashMap) iterator.next();
			
			// Each row is read as a HashMap keyed by GROUP_ID. Rows that are null, or whose
			// GROUP_ID is null or blank, are skipped, so they never add an empty entry to the
			// list.
			if (map != null && map.get("GROUP_ID")!=null && !map.get("GROUP_ID").toString().equals("") ) {
				strBuf.append(map.get("GROUP_ID").toString()+",");
			}
		}
		
		String result_group = strBuf.toString();
		
		// Every kept ID adds its text plus a comma, so a non-empty buffer always ends in a comma,
		// which is cut here. Rows 1001 and 1003 give "1001,1003," and then "1001,1003". When no
		// rows are kept, the result is an SUserGroups with an empty string.
		if (!result_group.equals("") && result_group.length()>1) {
			return new SUserGroups(result_group.substring(0,result_group.length()-1));
		}else{
			return new SUserGroups("");
		}
		
	}

	/**
	 *{@inheritDoc}
	 */
	public void setUserPwChange(HashMap pMap) throws DaoException {
		
		update("User.updAdminPwChange",pMap);
		
	}

}
