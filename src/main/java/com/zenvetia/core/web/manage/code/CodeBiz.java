package com.zenvetia.core.web.manage.code;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.manage.code.ifac.ICodeDao;
import com.zenvetia.core.web.util.PageNavigator;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Code group and code maintenance; the lookups log exceptions and return what they have, while
 * inserts, updates and deletes log and throw a BizException whose message the action view shows.
 */
public class CodeBiz {

	private ICodeDao codeDao = null;
	
	protected final Log logger = LogFactory.getLog(getClass());
	
	public ICodeDao getCodeDao() {
		return codeDao;
	}
	
	public void setCodeDao(ICodeDao codeDao) {
		this.codeDao = codeDao;
	}
	
	public HashMap selCodeList(HashMap searchData, HttpServletRequest request) throws BizException
	{
		HashMap retMap = new HashMap();
		try
		{
			// The count runs before paging so the navigator can compute row bounds from the total.
			int iCount = codeDao.selCodeCount(searchData);
			PageNavigator pageNavi = new PageNavigator();
			pageNavi.setRequest(request);
			pageNavi.setTotalRow(iCount);
			// Page size defaults to 10 unless "user_rows" is present and non-empty; a non-numeric
			// value throws, is logged, and leaves the result without "codeList".
			int pagesize = 10;
			if(searchData.get("user_rows")!=null && !searchData.get("user_rows").toString().equals("") )
			{
				pagesize = Integer.parseInt(searchData.get("user_rows").toString());
				
			}
			
			
			pageNavi.setPageSize(pagesize);
			
			retMap.put("pageNavi", pageNavi);
			
			// Row bounds go into the search map as strings for the list query, which must run
			// after this point.
			searchData.put("start", Integer.toString(pageNavi.getStartRow()));
			searchData.put("end", Integer.toString(pageNavi.getEndRow()));
		
			retMap.put("codeList", codeDao.selCodeList(searchData));
		}
		catch(Exception e){
			logger.error(e,e);
		}
		
		return retMap;
	}
	
	public List selCodeGroupList(HashMap searchData) throws BizException
	{
		List list = null;
		try
		{
			list = codeDao.selCodeGroupList(searchData);			
			return list;
		}
		catch(Exception e){
			logger.error(e,e);
		}
		
		return list;
	}
	
	public void insCodeGroupInsert(HashMap searchData) throws BizException
	{
		
		try{
			codeDao.insCodeGroupInsert(searchData);
		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 그룹 등록 에러");
		}
	}
	
	
	public void delCodeGroupDelete(HashMap searchData) throws BizException
	{
		
		
		try{
			
			// "cd_gid" may hold several ids joined by commas; a missing key throws
			// NullPointerException, which deletes nothing and reaches the caller.
			String[] CD_GID = searchData.get("cd_gid").toString().split(",");
			
			for(int iLoop=0; iLoop<CD_GID.length; iLoop++){
				
				if(CD_GID[iLoop]!=null && !CD_GID[iLoop].equals("")){
					// The map is overwritten with each single id, so after the loop "cd_gid" holds
					// only the last non-empty id.
					searchData.put("cd_gid", CD_GID[iLoop]);
					// Codes of the group are deleted before the group itself; the loop stops at
					// the first failure, leaving earlier groups already deleted, and reports it.
					codeDao.delCodeDeleteGroups(searchData);
					codeDao.delCodeGroupDelete(searchData);
				}
				
			}	

		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 그룹 삭제 에러");
		}
	}
	
	public void updCodeGroupUpdate(HashMap searchData) throws BizException
	{
		
		try{
			codeDao.updCodeGroupUpdate(searchData);
		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 그룹 수정 에러");
		}
	}
	
	
	public HashMap selCodeGroupInfo(HashMap searchData) throws BizException
	{
		HashMap map = null;
		
		try
		{
			map = codeDao.selCodeGroupInfo(searchData);
			
			return map;
		}
		catch(Exception e){
			logger.error(e,e);
		}
		
		return map;
	}
	
	public HashMap selCodeInfo(HashMap searchData) throws BizException
	{
		HashMap map = null;
		
		try
		{
			map = codeDao.selCodeInfo(searchData);
			
			return map;
		}
		catch(Exception e){
			logger.error(e,e);
		}
		
		return map;
	}
	
	public void insCodeInsert(HashMap searchData) throws BizException
	{
		
		
		try{
			codeDao.insCodeInsert(searchData);

		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 등록 에러");
		}
	}
	
	public void updCodeUpdate(HashMap searchData) throws BizException{
		try{
			codeDao.updCodeUpdate(searchData);
		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 수정 에러");
		}
	}
	
	public void delCodeDelete(HashMap searchData) throws BizException{
		try{
			
			// "cd_gid" and "cd_id" are parallel comma lists paired by position; if "cd_id" has
			// fewer entries the indexing throws, the remaining pairs are skipped and the caller is told.
			String[] CD_GID = searchData.get("cd_gid").toString().split(",");
			String[] CD_ID = searchData.get("cd_id").toString().split(",");
			
			for(int iLoop=0; iLoop<CD_GID.length; iLoop++){
				
				// Pairs where either part is empty are skipped, e.g. "A,,C" with "1,2,3" deletes
				// only A/1 and C/3.
				if(CD_GID[iLoop]!=null && !CD_GID[iLoop].equals("") && CD_ID[iLoop] != null && !CD_ID[iLoop].equals("")){
					searchData.put("cd_gid", CD_GID[iLoop]);
					searchData.put("cd_id", CD_ID[iLoop]);
					
					codeDao.delCodeDelete(searchData);
				}
				
			}

		}
		catch(Exception e)
		{
			logger.error(e,e);
			throw new BizException("", "코드 삭제 에러");
		}
	}
}
