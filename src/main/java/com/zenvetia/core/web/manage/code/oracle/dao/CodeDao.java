/*
 * Implements ICodeDao by handing each call to a statement named in the "Code" namespace through
 * the inherited BaseDao helpers, passing the caller's parameter map unchanged. Lists, counts and
 * single rows come back as returned, and any failure surfaces as DaoException.
 */
package com.zenvetia.core.web.manage.code.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.code.ifac.ICodeDao;

import java.util.HashMap;
import java.util.List;

public class CodeDao extends BaseDao implements ICodeDao {
	
	public List selCodeGroupList(HashMap pMap) throws DaoException {
		return this.queryForList("Code.selectCodeGroup", pMap);
	}
	
	public void insCodeGroupInsert(HashMap pMap) throws DaoException {
		this.insert("Code.insertCodeGroup", pMap);
	}
	
	public void updCodeGroupUpdate(HashMap pMap) throws DaoException {
		this.update("Code.updateCodeGroup", pMap);
	}
	
	public void delCodeGroupDelete(HashMap pMap) throws DaoException {
		this.delete("Code.deleteCodeGroup", pMap);
	}

	public int selCodeCount(HashMap pMap) throws DaoException {
		return this.queryForInt("Code.selectCodeCount", pMap);
	}
	
	public List selCodeList(HashMap pMap) throws DaoException {
		return this.queryForList("Code.selectCode", pMap);
	}
	
	public void insCodeInsert(HashMap pMap) throws DaoException {
		this.insert("Code.insertCode", pMap);
	}
	
	public void updCodeUpdate(HashMap pMap) throws DaoException {
		this.update("Code.updateCode", pMap);
	}
	
	public void delCodeDelete(HashMap pMap) throws DaoException {
		this.delete("Code.deleteCode", pMap);
	}

	/**
	 * The single-row result is cast to HashMap, so a statement that maps to another type fails
	 * here with ClassCastException.
	 */
	public HashMap selCodeGroupInfo(HashMap pMap) throws DaoException {
		return (HashMap) this.queryForObject("Code.selectCodeGroupInfo", pMap);
	}
	
	public HashMap selCodeInfo(HashMap pMap) throws DaoException {
		return (HashMap) this.queryForObject("Code.selectCodeInfo", pMap);
	}
	
	/**
	 * One delete call whose statement receives the whole map, so how many rows go is set by the
	 * map and the statement.
	 */
	public void delCodeDeleteGroups(HashMap pMap) throws DaoException {
		this.delete("Code.deleteCodeGroups", pMap);
	}
	
	public List selCodeByGid(HashMap pMap) throws DaoException {
		return this.queryForList("Code.selectCodeByGid", pMap);
	}

	@Override
	public List selectCodeid() throws DaoException {
		// Takes no parameters, so it uses the one-argument queryForList.
		return this.queryForList("Code.selectCodeid");
	}

}
