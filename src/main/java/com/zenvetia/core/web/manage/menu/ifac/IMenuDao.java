/*
 * Declares menu data access: menu add, update, position change and delete, menu lists, read and
 * write grants per menu and group, per-user menus and grant lookups, and navigation data. Every
 * method except getAllMenuList takes its inputs as a raw HashMap, so callers must supply whatever
 * keys the implementation expects.
 */
package com.zenvetia.core.web.manage.menu.ifac;

import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;
import java.util.List;

public interface IMenuDao {
	public void setInsertMenuNm(HashMap pMap);
	public void setInsertMenu(HashMap pMap);
	public void setUpdateMenu(HashMap pMap);
	public void setDeleteMenu(HashMap pMap);
	public HashMap getMenuAdd01(HashMap pMap);
	public HashMap getMenuAdd02(HashMap pMap);
	public HashMap getMenuAdd03(HashMap pMap);
	public void setUpdateMenuPos(HashMap pMap);
	public List getAllMenuList();
	public List getFirstMenuList(HashMap pMap);
	public List getSecondMenuList(HashMap pMap);
	public List getThirdMenuList(HashMap pMap);
	
	public HashMap getMenuInfo(HashMap pMap);
	public List getMenuReadGrant(HashMap pMap);
	public List getMenuWriteGrant(HashMap pMap);
	public void setInsertMenuReadGrant(HashMap pMap);
	public void setInsertMenuWriteGrant(HashMap pMap);
	public void setDeleteMenuReadGrant(HashMap pMap);
	public void setDeleteMenuWriteGrant(HashMap pMap);
	public List getGroupReaderList(HashMap pMap);
	public List getGroupWriterList(HashMap pMap);
	
	/**
	 * Of the per-user lookups, only getUserMenuFirst declares no DaoException.
	 */
	public List getUserMenuFirst(HashMap pMap);
	public List getUserMenuSecond(HashMap pMap) throws DaoException;
	public List getUserMenuThird(HashMap pMap) throws DaoException;
	/**
	 * Both grant lookups return a primitive int, so a caller never receives null from them.
	 */
	public int getUserReadGrant(HashMap pMap) throws DaoException;
	public int getUserWriteGrant(HashMap pMap) throws DaoException;
	
	public HashMap selectMenuNavi(HashMap pMap) throws DaoException;
	
}
