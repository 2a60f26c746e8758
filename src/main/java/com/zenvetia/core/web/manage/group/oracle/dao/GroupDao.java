/*
 * Sends group administration calls to named statements through the inherited BaseDao helpers,
 * passing the caller's map as the statement parameter. getGroupCode is the only method that
 * ignores its map. setDeleteGroup is the only one that runs more than one statement, and it issues
 * its four deletes in a fixed order.
 */
package com.zenvetia.core.web.manage.group.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.group.ifac.IGroupDao;

import java.util.List;
import java.util.Map;

public class GroupDao extends BaseDao implements IGroupDao
{

	/**
	 * pMap is not forwarded: the statement runs with no parameters, so the result cannot depend on
	 * any value the caller supplies.
	 */
	public int getGroupCode(Map pMap) throws DaoException
	{
		return this.queryForInt("Group.selectGroupCode");
	}

	public void setInsertGroup(Map pMap) throws DaoException
	{
		this.insert("Group.insertGroup", pMap);
	}

	public void setUpdateGroup(Map pMap) throws DaoException
	{
		this.update("Group.updateGroup", pMap);
	}

	/* Removes the group's read, write and user grants before the group itself */
	public void setDeleteGroup(Map pMap) throws DaoException
	{
		this.delete("Group.deleteReadGrantGroup", pMap);
		this.delete("Group.deleteWriteGrantGroup", pMap);
		this.delete("Group.deleteUserGrantGroup", pMap);
		this.delete("Group.deleteGroup", pMap);
	}

	public List getGroupList(Map pMap) throws DaoException
	{
		return this.queryForList("Group.selectGroupList", pMap);
	}

	public List getGroupUsers(Map pMap) throws DaoException
	{
		return this.queryForList("Group.selectGroupUsers", pMap);
	}
	
	/**
	 * Runs selectUsersCount on the same kind of map that getUsers passes to selectUsers, so a
	 * caller can fetch a count and a list with one set of criteria.
	 */
	public int getUsersCount(Map pMap) throws DaoException
	{
		return this.queryForInt("Group.selectUsersCount", pMap);
	}
	
	public List getUsers(Map pMap) throws DaoException
	{
		return this.queryForList("Group.selectUsers", pMap);
	}

	public void setInsertUserGroups(Map pMap) throws DaoException
	{
		this.insert("Group.insertUserGroup", pMap);
		
	}

	public void setDeleteUserGroups(Map pMap) throws DaoException
	{
		this.delete("Group.deleteUserGroup", pMap);
		
	}

	public List getMenuGroups(Map pMap) throws DaoException
	{
		return this.queryForList("Group.selectMenuGroups", pMap);
	}
	
}
