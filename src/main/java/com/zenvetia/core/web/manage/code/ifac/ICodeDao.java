package com.zenvetia.core.web.manage.code.ifac;

import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;
import java.util.List;

/**
 * Data access for code groups and their codes; every method takes its query parameters as a map
 * and signals failure with DaoException.
 */
public interface ICodeDao {
	
	public List selCodeGroupList(HashMap pMap) throws DaoException;	// 코드그룹 리스트
	
	public HashMap selCodeGroupInfo(HashMap pMap) throws DaoException;	// 코드그룹 정보
	
	public void insCodeGroupInsert(HashMap pMap) throws DaoException;	// 코드그룹 INSERT
	
	public void updCodeGroupUpdate(HashMap pMap) throws DaoException;	// 코드그룹 UPDATE
	
	public void delCodeGroupDelete(HashMap pMap) throws DaoException;	// 코드그룹 DELETE

	/**
	 * Returns the number of codes matching the map, for paging alongside selCodeList.
	 */
	public int selCodeCount(HashMap pMap) throws DaoException;	// 코드 COUNT
	
	public List selCodeList(HashMap pMap) throws DaoException;	// 코드 리스트
	
	public HashMap selCodeInfo(HashMap pMap) throws DaoException;	// 코드 정보
	
	public void insCodeInsert(HashMap pMap) throws DaoException;	// 코드 INSERT
	
	public void updCodeUpdate(HashMap pMap) throws DaoException;	// 코드 UPDATE
	
	public void delCodeDelete(HashMap pMap) throws DaoException;	// 코드 DELETE
	
	/**
	 * Deletes codes for several groups in one call, unlike delCodeDelete which removes a single
	 * code.
	 */
	public void delCodeDeleteGroups(HashMap pMap) throws DaoException;	// 코드그룹 일괄 DELETE
	
	/**
	 * 코드그룹으로 검색
	 * @param pMap
	 * @return
	 * @throws DaoException
	 */
	public List selCodeByGid(HashMap pMap) throws DaoException;
	
	/**
	 * 코드 ID 전체 리스트
	 * @return
	 * @throws DaoException
	 */
	public List selectCodeid() throws DaoException;

	
}
