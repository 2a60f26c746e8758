package com.zenvetia.core.web.manage.group.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.group.ifac.IGroupDao;

import java.util.List;
import java.util.Map;

public class GroupDao extends BaseDao implements IGroupDao
{

	/**
	 * The map argument is not passed on; the next code comes from a query that takes no
	 * parameters.
	 */
	public int getGetGroupCode(Map prhsMap) throws DaoException
	{
		return this.queryForInt("Group.selectGroupCode");
	}

	public void setInsertGroup(Map prhsMap) throws DaoException
	{
		this.insert("Group.insertGroup", prhsMap);
	}

	public void setUpdateGroup(Map rhtMap) throws DaoException
	{
		this.update("Group.updateGroup", rhtMap);
	}

	/* Removes the group's read, write and user grants before the group itself */
	public void setDeleteGroup(Map rhtMap) throws DaoException
	{
		// Grant rows go first so no read, write or user grant is left pointing at a removed group.
		this.delete("Group.deleteReadGrantGroup", rhtMap);
		this.delete("Group.deleteWriteGrantGroup", rhtMap);
		this.delete("Group.deleteUserGrantGroup", rhtMap);
		this.delete("Group.deleteGroup", rhtMap);
	}

	/**
	 * Returns the rows of the mapped list query, filtered by whatever keys the map carries.
	 */
	public List getGroupList(Map rhtMap) throws DaoException
	{
		return this.queryForList("Group.selectGroupList", rhtMap);
	}

	public List getGroupUsers(Map rhtMap) throws DaoException
	{
		return this.queryForList("Group.selectGroupUsers", rhtMap);
	}
	
	public int getUsersCount(Map rhtMap) throws DaoException
	{
		return this.queryForInt("Group.selectUsersCount", rhtMap);
	}
	
	public List getUsers(Map rhtMap) throws DaoException
	{
		return this.queryForList("Group.selectUsers", rhtMap);
	}

	/**
	 * Adds one user-to-group link built from the keys in the map.
	 */
	public void setInsertUserGroups(Map rhtMap) throws DaoException
	{
		this.insert("Group.insertUserGroup", rhtMap);
		
	}

	public void setDeleteUserGroups(Map rhtMap) throws DaoException
	{
		this.delete("Group.deleteUserGroup", rhtMap);
		
	}

	public List getMenuGroups(Map rhtMap) throws DaoException
	{
		return this.queryForList("Group.selectMenuGroups", rhtMap);
	}
	
}
