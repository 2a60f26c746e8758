package com.zenvetia.core.web.manage.menu.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.menu.ifac.IMenuDao;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Menu 연계
 * @Class Name : MenuDao
 */
public class MenuDao extends BaseDao implements IMenuDao{
	/**
	 * 메뉴 계산 1 - 대메뉴
	 * @Method Name : getMenuAdd01
	 * @param pMap
	 * @return
	 * @throws DataAccessException
	 */
	public HashMap getMenuAdd01(HashMap pMap) throws DataAccessException{
		// This is a single-row lookup. It yields null when no row matches, and the cast needs the
		// mapped result type to be a HashMap.
		return (HashMap)getSqlMapClientTemplate().queryForObject("Menu.selectAdd01",pMap);
	}
	/**
	 * 메뉴 계산 2 - 중메뉴
	 * @Method Name : getMenuAdd02
	 * @param pMap
	 * @return
	 * @throws DataAccessException
	 */
	public HashMap getMenuAdd02(HashMap pMap) throws DataAccessException{
		return (HashMap)getSqlMapClientTemplate().queryForObject("Menu.selectAdd02",pMap);
	}
	/**
	 * 메뉴 계산 3 - 소메뉴 
	 * @Method Name : getMenuAdd03
	 * @param pMap
	 * @return
	 * @throws DataAccessException
	 */
	public HashMap getMenuAdd03(HashMap pMap) throws DataAccessException{
		return (HashMap)getSqlMapClientTemplate().queryForObject("Menu.selectAdd03",pMap);
	}
	/**
	 * 메뉴 위치정보 업데이트
	 * @Method Name : setUpdateMenuPos
	 * @param pMap
	 * @throws DataAccessException
	 */
	public void setUpdateMenuPos(HashMap pMap) throws DataAccessException{
		getSqlMapClientTemplate().insert("Menu.updateMenuPos",pMap);
	}
	/**
	 * 메뉴 정보 등록
	 * @Method Name : setInsertMenuNm
	 * @param pMap
	 * @throws DataAccessException
	 */
	public void setInsertMenuNm(HashMap pMap) throws DataAccessException{
		getSqlMapClientTemplate().insert("Menu.insertMenuNm",pMap);
	}
	/**
	 * 구분값 등록 (동작 없음)
	 * @Method Name : setInsertMenu
	 * @param pMap
	 */
	public void setInsertMenu(HashMap pMap){
	
	}
	/**
	 * 메뉴 업데이트
	 * @Method Name : setUpdateMenu
	 * @param pMap
	 * @throws DataAccessException
	 */
	public void setUpdateMenu(HashMap pMap){
		getSqlMapClientTemplate().insert("Menu.updateMenu",pMap);
	}
	/**
	 * 메뉴 삭제
	 * @Method Name : setDeleteMenu
	 * @param pMap
	 * @throws DataAccessException
	 */
	public void setDeleteMenu(HashMap pMap){
		getSqlMapClientTemplate().delete("Menu.deleteMenu",pMap);
	}
	/**
	 * 메뉴리스트
	 * @Method Name : getAllMenuList
	 * @return
	 * @throws DataAccessException
	 */
	public List getAllMenuList() throws DataAccessException{
		// Takes no parameters. The result is every row of the mapped query, an empty list rather
		// than null when there are none.
		return getSqlMapClientTemplate().queryForList("Menu.selectAllMenu");
	}
	
	/**
	 * 메뉴 첫번째 리스트 (항상 null)
	 * @Method Name : getFirstMenuList
	 * @param pMap
	 * @return
	 */
	public List getFirstMenuList(HashMap pMap){
		List mList = null;
		
		return mList ;
	}
	
	/**
	 * 두번째메뉴리스트 (항상 null)
	 * @Method Name : getSecondMenuList
	 * @param pMap
	 * @return
	 */
	public List getSecondMenuList(HashMap pMap){
		List mList = null;
		
		return mList ;
	}
	
	/**
	 * 마지막 메뉴 리스트 (항상 null)
	 * @Method Name : getThirdMenuList
	 * @param pMap
	 * @return
	 */
	public List getThirdMenuList(HashMap pMap){
		List mList = null;
		
		return mList ;
	}
	
	public HashMap getMenuInfo(HashMap pMap) throws DataAccessException{
		return (HashMap)getSqlMapClientTemplate().queryForObject("Menu.selectMenuInfo", pMap);
	}
	public List getMenuReadGrant(HashMap pMap) throws DataAccessException{
		// Returns the groups holding read grant on the menu identified in pMap. The list is empty,
		// not null, when no group holds it.
		return getSqlMapClientTemplate().queryForList("Menu.selectMenuReadGrant",pMap);
	}
	public List getMenuWriteGrant(HashMap pMap) throws DataAccessException{
		return getSqlMapClientTemplate().queryForList("Menu.selectMenuWriteGrant",pMap);
	}
	public void setInsertMenuReadGrant(HashMap pMap) throws DataAccessException{
		// Adds one read grant row per call. Repeated grants for the same group depend on the
		// table's constraints, not on this method.
		getSqlMapClientTemplate().insert("Menu.insertMenuReadGrant",pMap);
	}
	public void setInsertMenuWriteGrant(HashMap pMap) throws DataAccessException{
		getSqlMapClientTemplate().insert("Menu.insertMenuWriteGrant",pMap);
	}
	public void setDeleteMenuReadGrant(HashMap pMap) throws DataAccessException{
		// Removes the read grants matching pMap. Deleting when no row matches is not an error
		// here.
		getSqlMapClientTemplate().delete("Menu.deleteMenuReadGrant",pMap);
	}
	public void setDeleteMenuWriteGrant(HashMap pMap) throws DataAccessException{
		getSqlMapClientTemplate().delete("Menu.deleteMenuWriteGrant",pMap);
	}
	public List getGroupReaderList(HashMap pMap) throws DataAccessException{
		return getSqlMapClientTemplate().queryForList("Menu.selectGroupReaderList",pMap);
	}
	public List getGroupWriterList(HashMap pMap) throws DataAccessException{
		return getSqlMapClientTemplate().queryForList("Menu.selectGroupWriterList",pMap);
	}
	
	public List getUserMenuFirst(HashMap pMap){
		// Unlike the second and third levels, this lookup declares no DaoException. Template
		// errors still surface as unchecked DataAccessException.
		return getSqlMapClientTemplate().queryForList("Menu.selectUserMenuFirst",pMap);
	}
	public List getUserMenuSecond(HashMap pMap) throws DaoException{
		return getSqlMapClientTemplate().queryForList("Menu.selectUserMenutSecond",pMap);
	}
	public List getUserMenuThird(HashMap pMap) throws DaoException{
		return getSqlMapClientTemplate().queryForList("Menu.selectUserMenuThird",pMap);
	}
	
	public int getUserReadGrant(HashMap pMap) throws DaoException{
		// Goes through the BaseDao queryForInt helper instead of the template, so the single
		// result comes back as an int.
		return queryForInt("Menu.selectUserReadGrant",pMap);
	}
	public int getUserWriteGrant(HashMap pMap) throws DaoException{
		return queryForInt("Menu.selectUserWriteGrant",pMap);
	}
	
	
	/**
	 * 메뉴네비 조회
	 * @Method Name : selectMenuNavi
	 * @param pMap
	 * @return
	 * @throws DaoException
	 */
	public HashMap selectMenuNavi(HashMap pMap) throws DaoException{
		// Uses the BaseDao queryForObject helper. The cast requires the mapped result to be a
		// HashMap, and the result is null when no row matches.
		return (HashMap)queryForObject("Menu.selectMenuNavi" , pMap);
	}
}
