package com.zenvetia.core.web.manage.suser.ifac;

import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.suser.oracle.dao.SUserGroups;

import java.util.HashMap;
import java.util.List;

/**
 * @Class Name : ISUserDao.java
 * @Description : 관리자 관리 DAO interface class
 *
 */
public interface ISUserDao {

	/**
	 * 관리자를 Insert 한다.
	 * @param pMap 등록할 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public void setUserInsert(HashMap pMap) throws DaoException;

	/**
	 * 관리자 정보를 Update 한다.
	 * @param pMap 변경할 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public void setUserUpdate(HashMap pMap) throws DaoException;

	/**
	 * 관리자를 삭제한다.
	 * @param pMap 삭제할 ID 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public void setUSerDelete(HashMap pMap) throws DaoException;

	/**
	 * 관리자 비밀번호를 변경한다.
	 * @param pMap 변경할 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public void setUserPwChange(HashMap pMap) throws DaoException;

	/**
	 * 관리자 그룹정보를 삭제한다.
	 * @param pMap 삭제할 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public void setUserGroupsDelete(HashMap pMap) throws DaoException;

	/**
	 * 관리자 상세 정보를 조회한다.
	 * @param pMap 상세 조회할 ID 정보를 담은 HashMap
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public HashMap getUserInfo(HashMap pMap) throws DaoException;

	/**
	 * 관리자 총 개수를 반환한다.
	 * @param pMap 검색 정보를 담은 HashMap
	 * @return 관리자 총 개수
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public int getUserCount(HashMap pMap) throws DaoException;

	/**
	 * 관리자 리스트를 반환한다.
	 * @param pMap 검색 정보를 담은 HashMap
	 * @return 관리자 리스트
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public List getUserList(HashMap pMap) throws DaoException;

	/**
	 * 관리자 로그인 정보를 확인한다.
	 * @param pMap 로그인 정보를 담은 HashMap
	 * @return 로그인 확인 정보
	 * @throws DaoException
	 */
	@SuppressWarnings("unchecked")
	public HashMap getUserLoginCheck(HashMap pMap) throws DaoException;

	/**
	 * <pre>
	 * 관리자의 그룹정보를 조회한다.
	 * 조회된 그룹 ID 행들(예: 1001,1003,1005)을 쉼표로 이어
	 * 처리할 수 있도록 Bean Class(SUserGroups.class)에 담아 반환한다.
	 * </pre>
	 * @param userId 그룹정보를 확인할 userid
	 * @return 관리자 그룹정보를 담은 SUserGroups
	 * @throws DaoException
	 */
	public SUserGroups getUserGroups(String userId) throws DaoException;

}
