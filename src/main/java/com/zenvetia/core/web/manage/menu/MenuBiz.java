/*
 * Turns menu administration requests into IMenuDao calls and builds the XML fragments the admin
 * screens read. Most methods rewrite keys such as menu_id, menu_pos and group_id in the caller's
 * map and then pass that same map to the DAO, so callers see those changes afterwards. Menu ids
 * are handled as prefixes: the first three characters identify a level-one menu and the first six
 * a level-two menu, with the level given as the menu_thread string "1", "2" or "3". Several
 * methods log failures and rethrow them as BizException.
 */
package com.zenvetia.core.web.manage.menu;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.manage.menu.ifac.IMenuDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MenuBiz {
	
	/**
	 * Must be set through setMenuDao before any query or update method runs, since those methods
	 * dereference it without a null check.
	 */
	IMenuDao menuDao = null;
	protected final Log logger = LogFactory.getLog(getClass());
	/**
	 * @return the menuDao
	 */
	public IMenuDao getMenuDao() {
		return menuDao;
	}
	/**
	 * @param menuDao the menuDao to set
	 */
	public void setMenuDao(IMenuDao menuDao) {
		this.menuDao = menuDao;
	}
	
	public List selAllMenuList() throws BizException
	{
		return menuDao.getAllMenuList();
	}
	
	public HashMap selMenuAdd01(HashMap pMap)  throws BizException
	{
		return menuDao.getMenuAdd01(pMap);
	}
	
	public HashMap selMenuAdd02(HashMap pMap) throws BizException
	{
		return menuDao.getMenuAdd02(pMap);
	}
	
	public HashMap selMenuAdd03(HashMap pMap) throws BizException
	{
		return menuDao.getMenuAdd03(pMap);
	}
	
	public void updMenuPos(HashMap pMap) throws BizException
	{
		try {
			// Each '/'-separated id gets its index as its position. For example, "001/003/002"
			// stores 001 at 0, 003 at 1 and 002 at 2. An empty menu_str still splits into one
			// empty element, so one update runs with an empty id.
			String[] menu_str = pMap.get("menu_str").toString().split("/");
			
			if(menu_str != null && menu_str.length > 0)
			{
				for(int i=0;i<menu_str.length;i++)
				{
					// A fresh map is built for each id so that each DAO call receives only that
					// menu's id and position, not the whole request.
					HashMap updMap = new HashMap();
					updMap.put("menu_id", menu_str[i]);
					updMap.put("menu_pos", Integer.toString(i));
					menuDao.setUpdateMenuPos(updMap);
				}
			}
		}catch(Exception e)
		{
			logger.error(e, e);
			// A missing menu_str or a DAO failure ends up here. This method does not reverse the
			// position updates that were sent before the failure.
			throw new BizException("","메뉴 순서 변경 에러");
		}
		
	}

	public HashMap insMenuName(HashMap pMap) throws BizException
	{
		// The incoming menu_id is the parent's id. Levels 2 and 3 append the DAO's returned
		// MENU_ID to it; for example, parent 001 plus returned 002 gives 001002.
		String menuID = (String)pMap.get("menu_id");
		
		// A missing menu_thread throws NullPointerException, which is not wrapped here. A value
		// other than 1, 2 or 3 leaves menu_id and menu_pos as the caller sent them.
		if(pMap.get("menu_thread").toString().equals("1"))
		{
			HashMap getAdd01 = selMenuAdd01(pMap);
				
			// Level one takes the DAO's id outright instead of appending it, since a top-level
			// menu has no parent prefix.
			pMap.put("menu_id", getAdd01.get("MENU_ID").toString().trim());
			
			pMap.put("menu_pos", getAdd01.get("MENU_POS"));
		} else if(pMap.get("menu_thread").toString().equals("2"))
		{
			HashMap getAdd02 = selMenuAdd02(pMap);
			menuID += getAdd02.get("MENU_ID").toString().trim();
			pMap.put("menu_id", menuID);
			
			pMap.put("menu_pos", getAdd02.get("MENU_POS"));
		}  else if(pMap.get("menu_thread").toString().equals("3"))
		{
			HashMap getAdd03 = selMenuAdd03(pMap);
			menuID += getAdd03.get("MENU_ID").toString().trim();
			pMap.put("menu_id", menuID);

			pMap.put("menu_pos", getAdd03.get("MENU_POS"));
		}
		
		
		
		// Runs only after menu_id and menu_pos have been filled in. The same map is returned so
		// the caller can see the generated id and position.
		menuDao.setInsertMenuNm(pMap);
		
		return pMap;
	}
	
	public HashMap selMenuInfoData(HashMap reqMap) throws BizException
	{
		return menuDao.getMenuInfo(reqMap);
	}
	
	public String selMenuInfo(HashMap pMap) throws BizException
	{
		StringBuffer retValue = new StringBuffer();
		HashMap getMenuMap = menuDao.getMenuInfo(pMap);
		
		retValue.append("<MENUINFO>");
		retValue.append("<MENU_ID><![CDATA[" + getMenuMap.get("MENU_ID") + "]]></MENU_ID>\n");
		retValue.append("<MENU_NM><![CDATA[" + getMenuMap.get("MENU_NM") + "]]></MENU_NM>\n");
		retValue.append("<MENU_PATH><![CDATA[" + getMenuMap.get("MENU_PATH") + "]]></MENU_PATH>\n");
		retValue.append("<MENU_THREAD><![CDATA[" + getMenuMap.get("MENU_THREAD") + "]]></MENU_THREAD>\n");
		retValue.append("<MENU_POS><![CDATA[" + getMenuMap.get("MENU_POS") + "]]></MENU_POS>\n");
		String readid = "";
		String readnm = "";
		String writeid = "";
		String writenm = "";
		
		// Each group is prepended, so the joined string lists rows in reverse order and ends with
		// a comma. For example, rows G1 then G2 give "G2,G1,".
		List readlist = menuDao.getMenuReadGrant(pMap);
		Iterator readIterator = readlist.iterator();
		while(readIterator.hasNext())
		{
			HashMap tempMap = (HashMap) readIterator.next();
			readid = tempMap.get("GROUP_ID") + "," + readid;
			readnm = tempMap.get("GROUP_NM") + "," + readnm;
		}
		List writelist = menuDao.getMenuWriteGrant(pMap);
		Iterator writeIterator = writelist.iterator();
		while(writeIterator.hasNext())
		{
			HashMap tempMap = (HashMap) writeIterator.next();
			writeid = tempMap.get("GROUP_ID") + "," + writeid;
			writenm = tempMap.get("GROUP_NM") + "," + writenm;
		}
		// With no read groups, the element holds a fixed message instead of a CDATA list, so
		// readers of this XML must handle both forms.
		if(readid.equals(""))
		{
			retValue.append("<MENU_READID>읽기그룹이없습니다.</MENU_READID>\n");
			retValue.append("<MENU_READNM>읽기그룹이없습니다.</MENU_READNM>\n");
		} else
		{
			retValue.append("<MENU_READID><![CDATA[" + readid + "]]></MENU_READID>\n");
			retValue.append("<MENU_READNM><![CDATA[" + readnm + "]]></MENU_READNM>\n");
		}
		
		if(writeid.equals(""))
		{
			retValue.append("<MENU_WRITEID>쓰기그룹이없습니다.</MENU_WRITEID>\n");
			retValue.append("<MENU_WRITENM>쓰기그룹이없습니다.</MENU_WRITENM>\n");
		} else
		{
			retValue.append("<MENU_WRITEID><![CDATA[" + writeid + "]]></MENU_WRITEID>\n");
			retValue.append("<MENU_WRITENM><![CDATA[" + writenm + "]]></MENU_WRITENM>\n");
		}
		
		retValue.append("</MENUINFO>");
				
		return retValue.toString();
	}
	
	/**
	 * command "r" selects reader groups and "w" selects writer groups. Any other value returns
	 * null, and a missing command throws NullPointerException.
	 */
	public List selGroupList(HashMap pMap) throws BizException
	{
		List list = null;
		
		if(pMap.get("command").toString().equals("r"))
		{
			list = menuDao.getGroupReaderList(pMap);
		}else if(pMap.get("command").toString().equals("w"))
		{
			list = menuDao.getGroupWriterList(pMap);
		}
		
		return list;
	}
	
	/**
	 * The menu's existing read or write grants are deleted first, then one grant is inserted for
	 * each non-empty group id. group_id in pMap is overwritten with each id in turn, so after the
	 * call it holds the last id inserted. An empty group_id still splits into one empty element,
	 * so the delete runs and no insert follows, which clears that grant type.
	 */
	public void setMenuGrant(HashMap pMap) throws BizException
	{
		try {
			if (pMap.get("command").equals("r"))
			{
				String[] groups = pMap.get("group_id").toString().split(",");
	
				
				if(groups != null && groups.length > 0)
				{
					menuDao.setDeleteMenuReadGrant(pMap);
					for(int i=0;i<groups.length;i++)
					{
						// Empty segments, as in "G1,,G2", are skipped so that no grant is inserted
						// for a blank group.
						if(!groups[i].equals(""))
						{
							pMap.put("group_id", groups[i]);
							menuDao.setInsertMenuReadGrant(pMap);
						}
					}
				}
			}else if (pMap.get("command").equals("w"))
			{
				String[] groups = pMap.get("group_id").toString().split(",");
				
				if(groups != null && groups.length > 0)
				{
					menuDao.setDeleteMenuWriteGrant(pMap);
					for(int i=0;i<groups.length;i++)
					{
						if(!groups[i].equals(""))
						{
							pMap.put("group_id", groups[i]);
							menuDao.setInsertMenuWriteGrant(pMap);
						}
					}
				}
	
				
			}
		} catch(Exception e)
		{
			logger.error(e, e);
			throw new BizException("","메뉴 권한 등록 에러");
		}
	}
	
	public void updMenuUpdate(HashMap pMap)
	{
		menuDao.setUpdateMenu(pMap);
	}
	
	/**
	 * menu_id is cut to the prefix for its level: the first 3 characters for level 1, the first 6
	 * for level 2, or the whole id for level 3. For example, 001002003 at level 2 becomes 001002.
	 * An id shorter than the cut length raises an exception, which is wrapped in BizException.
	 */
	public void delMenuDelete(HashMap pMap) throws BizException
	{
		try {
			String menuID = "";
			
			if(pMap.get("menu_thread").toString().equals("1"))
			{
				menuID = pMap.get("menu_id").toString().substring(0,3);
				pMap.put("menu_id", menuID);
			} else if(pMap.get("menu_thread").toString().equals("2"))
			{
				menuID = pMap.get("menu_id").toString().substring(0,6);
				pMap.put("menu_id", menuID);
			}  else if(pMap.get("menu_thread").toString().equals("3"))
			{
				menuID = pMap.get("menu_id").toString();
				pMap.put("menu_id", menuID);
			}
			
			// Read grants and write grants are removed before the menu row itself, in this order.
			menuDao.setDeleteMenuReadGrant(pMap);
			menuDao.setDeleteMenuWriteGrant(pMap);
			menuDao.setDeleteMenu(pMap);
	} catch(Exception e)
	{
		logger.error(e, e);
		throw new BizException("","메뉴 삭제 에러");
	}
	
}
	/**
	 * GROUPS holds comma-separated group ids. They are stored as a String array under group_id for
	 * the DAO query. A missing GROUPS throws NullPointerException.
	 */
	public List selUserMenuFirst(HashMap pMap)
	{
		pMap.put("group_id", pMap.get("GROUPS").toString().split(","));
		return menuDao.getUserMenuFirst(pMap);
		
	}
	
	public List selUserMenuSecond(HashMap pMap) throws BizException
	{
		List list = null;
		pMap.put("group_id", pMap.get("GROUPS").toString().split(","));
		// Without hmenu_id no query runs and null is returned. Otherwise the first three
		// characters select the level-one menu whose children are listed.
		if(pMap.get("hmenu_id") != null)
		{
			String menuID = pMap.get("hmenu_id").toString().substring(0,3);
			pMap.put("menu_id", menuID);
			
			try {
				list = menuDao.getUserMenuSecond(pMap);
			} catch(Exception e)
			{
				logger.error(e, e);
				throw new BizException("","메뉴 조회 에러");
			}
			
		}
		
		return list;
	}
	
	public String selUserMenuThird(String menuID, HashMap pMap) throws BizException
	{
		List list = null;
		HashMap tempMap = null;
		pMap.put("group_id", pMap.get("GROUPS").toString().split(","));
		StringBuffer retBuffer = new StringBuffer();
		// Cut to six characters so that any deeper id selects the children of its level-two menu.
		menuID = menuID.substring(0,6);
		pMap.put("menu_id", menuID);
		try {
			list = menuDao.getUserMenuThird(pMap);
			
			Iterator iterator = list.iterator();
			while(iterator.hasNext())
			{
				tempMap = (HashMap) iterator.next();
				retBuffer.append("<MENUINFO>");
				retBuffer.append("<MENU_ID><![CDATA[" + tempMap.get("MENU_ID").toString() + "]]></MENU_ID>");
				retBuffer.append("<MENU_NM><![CDATA[" + tempMap.get("MENU_NM").toString() + "]]></MENU_NM>");
				// A null or empty MENU_PATH is written as an empty CDATA section, so every
				// MENUINFO element contains a MENU_PATH. A null MENU_ID or MENU_NM throws, and
				// that is wrapped in BizException.
				if(tempMap.get("MENU_PATH") != null && !tempMap.get("MENU_PATH").toString().equals(""))
					retBuffer.append("<MENU_PATH><![CDATA[" + tempMap.get("MENU_PATH").toString() + "]]></MENU_PATH>");
				else
					retBuffer.append("<MENU_PATH><![CDATA[]]></MENU_PATH>");
				retBuffer.append("</MENUINFO>");
			}
			logger.debug("#######################################");
			logger.debug(retBuffer.toString());
			logger.debug("#######################################");
		} catch(Exception e)
		{
			logger.error(e, e);
			throw new BizException("","메뉴 조회 에러");
		}
		return retBuffer.toString();
	}
	
	public int selUserReadGrant(HashMap pMap) throws BizException
	{
		int cnt = 0;
		
		try {
			pMap.put("group_id", pMap.get("GROUPS").toString().split(","));
			// The DAO reads menu_id and admin_id, so hmenu_id and ADMIN_ID are copied under those
			// keys. group_id is set to the split GROUPS array as in the menu queries.
			pMap.put("menu_id", pMap.get("hmenu_id"));
			pMap.put("admin_id", pMap.get("ADMIN_ID"));
			cnt = menuDao.getUserReadGrant(pMap);
		} catch(Exception e)
		{
			logger.error(e, e);
			throw new BizException("","읽기 권한 조회 에러");
		}
		
		return cnt;
	}
	
	public int selUserWriteGrant(HashMap pMap) throws BizException
	{
		int cnt = 0;
		try {
			pMap.put("group_id", pMap.get("GROUPS").toString().split(","));
			pMap.put("menu_id", pMap.get("hmenu_id"));
			pMap.put("admin_id", pMap.get("ADMIN_ID"));
			cnt = menuDao.getUserWriteGrant(pMap);
		} catch(Exception e)
		{
			logger.error(e, e);
			throw new BizException("","쓰기 권한 조회 에러");
		}
		
		return cnt;
	}
	
	/**
	 * Joins the non-empty columns A, B and C with " > ". For example, A=Admin, B=Menu and C empty
	 * give "Admin > Menu". If A is empty but B is not, the result starts with " > ". A missing or
	 * empty menu_id returns "" without a query.
	 */
	public String selectMenuNavi(HashMap pMap) throws BizException
	{
		String retValue = "";
		
		try {
			
			if(pMap.get("menu_id") == null || pMap.get("menu_id").equals(""))
				return retValue;
			
			HashMap menuMap = menuDao.selectMenuNavi(pMap);
			
			if(menuMap != null)
			{
				if(menuMap.get("A") != null && !menuMap.get("A").toString().equals(""))
					retValue = menuMap.get("A").toString();
				
				if(menuMap.get("B") != null && !menuMap.get("B").toString().equals(""))
					retValue += " > " + menuMap.get("B").toString();
				
				if(menuMap.get("C") != null && !menuMap.get("C").toString().equals(""))
					retValue += " > " + menuMap.get("C").toString();
			}
		
		} catch(Exception e)
		{
			logger.error(e, e);
			throw new BizException("","메뉴 네비게이션 메소드 에러");
		}
		
		return retValue;
	}
}
