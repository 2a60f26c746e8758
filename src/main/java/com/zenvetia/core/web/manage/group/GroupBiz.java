/*
 * Sits between GroupController and IGroupDao, passing request maps through and shaping what comes
 * back. The user list gets a PageNavigator that sizes the page from a row count before the rows
 * are read. Adding a group computes a G-numbered ID first. Adding or removing members splits a
 * comma-separated admin_id value. Several methods write keys into the caller's map, and the
 * controller later hands that map to the view.
 */
package com.zenvetia.core.web.manage.group;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.manage.group.ifac.IGroupDao;
import com.zenvetia.core.web.util.PageNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Business layer for admin groups; the list lookups log and swallow exceptions, so callers get null
 * or an empty map instead of an error, while the group code and the changes throw a BizException.
 */
public class GroupBiz {
	
	/**
	 * Uses the runtime class, so logs from a subclass carry the subclass name.
	 */
	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Injected through setGroupDao, and every method dereferences it, so it must be set before any
	 * call.
	 */
	private IGroupDao groupDao;
	
	public IGroupDao getGroupDao() {
		return groupDao;
	}

	public void setGroupDao(IGroupDao groupDao) {
		this.groupDao = groupDao;
	}

	public List selGroupList(Map pMap) {
		List rList = null;
		try {
			rList = this.groupDao.getGroupList(pMap);
		}catch (Exception e) {
			logger.error(e,e);
		}
		return rList;
	}
	
	/**
	 * Pads the number from the DAO to three digits after "G": 7 gives "G007", 42 gives "G042", 123
	 * gives "G123". A failure is thrown, so no group is inserted without an ID.
	 */
	public String selGroupCode(Map pMap) throws BizException{
		String code = "";
		try {
			int gCode = groupDao.getGroupCode(pMap);
			if (gCode < 10) {
				code = "G00"+gCode;
			}else if (gCode >=10 && gCode <100) {
				code = "G0"+gCode;
			}else if (gCode >= 100) {
				code = "G"+gCode;
			}
		}catch(Exception e) {
			logger.error(e,e);
			throw new BizException("", "그룹 번호 조회 에러");
		}
		return code;
	}

	public void insGroupCode(Map pMap) throws BizException{
		try {
			// The new ID is written into the caller's map so the insert statement can read
			// group_id and the caller sees the assigned ID afterwards.
			pMap.put("group_id", selGroupCode(pMap));
			this.groupDao.setInsertGroup(pMap);
		}catch (Exception e) {
			logger.error(e,e);
			throw new BizException("", "그룹 등록 에러");
		}
	}
	public void delGroup(Map pMap) throws BizException{
		try {
			this.groupDao.setDeleteGroup(pMap);
		}catch (Exception e){
			logger.error(e,e);
			throw new BizException("", "그룹 삭제 에러");
		}
	}
	public void updGroup(Map pMap) throws BizException{
		try {
			this.groupDao.setUpdateGroup(pMap);
		}catch (Exception e){
			logger.error(e,e);
			throw new BizException("", "그룹 수정 에러");
		}
	}
	
	/**
	 * Declares BizException but catches everything, so a failure gives null.
	 */
	public List selGroupUsers(Map pMap) throws BizException {
		List rList = null;
		try {
			rList = this.groupDao.getGroupUsers(pMap);
		}catch (Exception e){
			logger.error(e,e);
		}
		return rList;
	}
	
	public HashMap selUsers(Map pMap) throws BizException {
		PageNavigator pNavi = null;
		int totalCnt = 0;
		HashMap rMap = new HashMap();
		try {
			// Order matters: the total count goes to the navigator first, and then the navigator's
			// start and end rows, as strings, are put into pMap for the page query. With page size
			// 10, the paging window is drawn from this count and page size. If any step throws,
			// rMap may lack "userList" or "pageNavi".
			totalCnt = this.groupDao.getUsersCount(pMap);
			pNavi = new PageNavigator();
			pNavi.setParameterMap(pMap);
			pNavi.setTotalRow(totalCnt);
			pNavi.setPageSize(10);
			rMap.put("pageNavi", pNavi);
			pMap.put("start", Integer.toString(pNavi.getStartRow()));
			pMap.put("end", Integer.toString(pNavi.getEndRow()));
			rMap.put("userList", this.groupDao.getUsers(pMap));
		}catch (Exception e){
			logger.error(e,e);
		}
		return rMap;
	}
	
	public void insUserGroups(Map pMap) throws BizException{
		try {
			// A missing admin_id throws NullPointerException, which becomes the BizException
			// below. For "a,,b" the split gives "a", "", "b", and only "a" and "b" are inserted,
			// one call each. The key is overwritten each time, so afterwards the map holds the
			// last ID.
			String[] admin_id = pMap.get("admin_id").toString().split(",");
			if (admin_id != null && admin_id.length > 0) {
				for (int i=0;i< admin_id.length;i++) {
					if (admin_id != null && !admin_id[i].equals("")) {
						pMap.put("admin_id", admin_id[i]);
						this.groupDao.setInsertUserGroups(pMap);	
					}
				}
			}
			
		}catch (Exception e){
			logger.error(e,e);
			throw new BizException("", "그룹 회원 등록 에러");
		}
	}
	
	public void delUserGroups(Map pMap) throws BizException{
		try {
			String[] admin_id = pMap.get("admin_id").toString().split(",");
			if (admin_id != null && admin_id.length > 0) {
					// Unlike the insert, the whole String array replaces the comma string and goes
					// to a single delete call.
					pMap.put("admin_id", admin_id);
					this.groupDao.setDeleteUserGroups(pMap);	
			}
		}catch (Exception e){
			logger.error(e,e);
			throw new BizException("", "그룹 회원 삭제 에러");
		}
	}

	public List selMenuGroups(Map pMap) throws BizException{
		List rList = null;
		try {
			rList = this.groupDao.getMenuGroups(pMap);
		}catch(Exception e) {
			logger.error(e,e);
		}
		return rList;
	}
	
}
