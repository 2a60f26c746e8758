package com.zenvetia.core.web.manage.suser;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.manage.suser.ifac.ISUserDao;
import com.zenvetia.core.web.manage.suser.oracle.dao.SUserGroups;
import com.zenvetia.core.web.util.PageNavigator;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 사용자 BIZ
 * @Class Name : SUserBiz
 */
public class SUserBiz {
	/**
	 * Injected through the setter. Every method dereferences it, so it must be set before any
	 * call.
	 */
	private ISUserDao suserDao = null;
	
	protected final Log logger = LogFactory.getLog(getClass()); 
	
	public SUserBiz(){
		
	}
	/**
	 * @return the suserDao
	 */
	public ISUserDao getSuserDao() {
		return suserDao;
	}
	/**
	 * @param suserDao the suserDao to set
	 */
	public void setSuserDao(ISUserDao suserDao) {
		this.suserDao = suserDao;
	}
	
	/**
	 * 사용자 정보
	 * @Method Name : selUserInfo
	 * @param pMap
	 * @return
	 * @throws BizException
	 */
	public HashMap selUserInfo(HashMap pMap) throws BizException{
		HashMap mMap = null;
		try{
			// Failures are logged and swallowed here. The caller gets null both for "no such user"
			// and for a query error.
			mMap = suserDao.getUserInfo(pMap);	
		}catch(Exception e){
			logger.error(e,e);
		}
		return mMap;
	}
	
	/**
	 * 사용자 리스트 
	 * @Method Name : selUserList
	 * @param pMap
	 * @return
	 * 	userList 사용자 리스트 
	 * 	pageNavi 페이지 객체
	 * @throws BizException
	 */
	public HashMap selUserList(HashMap pMap) throws BizException{
		HashMap mMap = new HashMap();
		PageNavigator pageNavi = null;
		
		try{
			// The count must come first because the navigator needs the total row count before it
			// can compute the start and end rows.
			int intRow = suserDao.getUserCount(pMap); // 전체 행수를 알아냄
			pageNavi = new PageNavigator();
			pageNavi.setParameterMap(pMap);
			pageNavi.setTotalRow(intRow);
			// The page size is fixed at 10 rows regardless of request parameters.
			pageNavi.setPageSize(10);
			
			mMap.put("pageNavi",pageNavi);
			
			// start and end are written back into the caller's pMap as strings. The list query
			// reads them from that same map, so this must come before getUserList.
			pMap.put("start",Integer.toString(pageNavi.getStartRow()));
			pMap.put("end",Integer.toString(pageNavi.getEndRow()));
			
			mMap.put("userList",suserDao.getUserList(pMap));
		}catch(Exception e){
			// On failure the returned map may lack pageNavi or userList, so callers get nulls for
			// those keys.
			logger.error(e,e);
		}
		return mMap;
	}
	
	/**
	 * 회원 등록
	 * @Method Name : insUser
	 * @param pMap
	 * @throws BizException
	 */
	public void insUser(HashMap pMap) throws BizException{
		try{
			suserDao.setUserInsert(pMap);
		}catch(Exception e){
			logger.error(e,e);
			// Write operations rethrow as BizException, whereas the reads in this class return
			// null on failure.
			throw new BizException("", "회원 등록 에러");
		}	
	}
	
	/**
	 * 회원정보수정
	 * @Method Name : updUser
	 * @param pMap
	 * @throws BizException
	 */
	public void updUser(HashMap pMap) throws BizException{
		try{
			suserDao.setUserUpdate(pMap);
		}catch(Exception e){
			logger.error(e,e);
			throw new BizException("", "회원 수정 에러");
		}	
	}
	
	/**
	 * 회원삭제 (회원 삭제 후 그룹 정보 삭제)
	 * @Method Name : delUser
	 * @param pMap
	 * @throws BizException
	 */
	public void delUser(HashMap pMap) throws BizException{
		try{
			// The user goes first, so a failed delete leaves the user's groups in place.
			suserDao.setUSerDelete(pMap);
			suserDao.setUserGroupsDelete(pMap);
		}catch(Exception e){
			logger.error(e,e);
			throw new BizException("", "회원 삭제 에러");
		}	
	}
	
	/**
	 * 유저 로그인 체그
	 * @Method Name : getUserLoginCheck
	 * @param pMap
	 * @return
	 * @throws BizException
	 */
	public HashMap getUserLoginCheck(HashMap pMap) throws BizException{
		HashMap mMap = null;
		try{
			// A null result means the login failed, and a query error produces the same null.
			return suserDao.getUserLoginCheck(pMap);	
		}catch(Exception e){
			logger.error(e,e);
		}
		return mMap;
	}
	/**
	 * 유저 권한 체크
	 * @Method Name : getUserGroups
	 * @param admin_id
	 * 		admin_id 회원 아이디
	 * @return
	 * @throws BizException
	 */
	public SUserGroups getUserGroups(String admin_id) throws BizException{
		SUserGroups suserGroups = null;
		try{
			// Returns null on failure. The login action calls getGroups on this result directly.
			return suserDao.getUserGroups(admin_id);	
		}catch(Exception e){
			logger.error(e,e);
		}
		return suserGroups;
	}
	
	/**
	 * 비밀번호 변경
	 * @Method Name : updPwUser
	 * @param pMap
	 * @throws BizException
	 */
	public void updPwUser(HashMap pMap) throws BizException{
		try{
			suserDao.setUserPwChange(pMap);
		}catch(Exception e){
			logger.error(e,e);
			throw new BizException("", "비밀번호 변경 에러");
		}	
	}
	
}
