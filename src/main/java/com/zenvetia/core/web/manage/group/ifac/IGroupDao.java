/*
 * Data access contract GroupBiz uses for groups, their members and menu groups. Every method takes
 * the raw parameter Map and reports failures as DaoException. getGroupCode supplies the number
 * GroupBiz formats into a G-prefixed group ID.
 */
package com.zenvetia.core.web.manage.group.ifac;

import com.zenvetia.core.exception.DaoException;

import java.util.List;
import java.util.Map;

public interface IGroupDao {
	
	public int getGroupCode(Map pMap) throws DaoException;
	
	public void setInsertGroup(Map pMap) throws DaoException;
	
	public void setUpdateGroup(Map pMap) throws DaoException;
	
	public void setDeleteGroup(Map pMap) throws DaoException;
	
	public List getGroupList(Map pMap) throws DaoException;
	
	public List getGroupUsers(Map pMap) throws DaoException;
	
	public int getUsersCount(Map pMap) throws DaoException;
	
	public List getUsers(Map pMap) throws DaoException;
	
	public void setInsertUserGroups(Map pMap)throws DaoException;
	
	public void setDeleteUserGroups(Map pMap)throws DaoException;
	
	public List getMenuGroups(Map pMap)throws DaoException;
	
}
