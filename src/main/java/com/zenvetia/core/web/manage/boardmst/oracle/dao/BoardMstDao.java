/*
 * Implements IBoardMstDao by forwarding each call to a "BoardMst." statement through the inherited
 * BaseDao helpers, passing the caller's id or HashMap on unchanged. No method adds logic of its
 * own. Reads use queryForInt, queryForList or queryForObject, and writes use insert, update or
 * delete, so a statement's result or failure reaches the caller as is. Map keys must match what
 * each named statement reads.
 */
package com.zenvetia.core.web.manage.boardmst.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.boardmst.ifac.IBoardMstDao;

import java.util.HashMap;
import java.util.List;

public class BoardMstDao extends BaseDao
	implements  IBoardMstDao {	

	public int selBoardId() throws DaoException {
		return  this.queryForInt("BoardMst.selectBoardId");
	}
	
	/**
	 * Table creation runs as an update: a query would keep waiting for the result set that DDL
	 * never gives.
	 */
	public void createFreeTable(String id) throws DaoException {
		update("BoardMst.createFreeboard",id);
	}
	
	/**
	 * Like createFreeTable, this runs through update with the id as the only parameter; the file
	 * and talk variants differ only in statement name.
	 */
	public void createFreeTableFile(String id) throws DaoException {
		update("BoardMst.createFreeboardFile",id);
	}
	
	public void createFreeTableTalk(String id) throws DaoException {
		update("BoardMst.createFreeboardTalk",id);
	}

	public void createFaqboard(String id) throws DaoException {
		update("BoardMst.createFaqboard",id);
	}

	public void createQnaboard(String id) throws DaoException {
		update("BoardMst.createQnaboard",id);
	}
	
	public List selBoardMstList(HashMap pMap) throws DaoException {
		return queryForList("BoardMst.selectBoardMstList",pMap);
	}
	
	public void insBoardMst(HashMap pMap) throws DaoException {
		this.insert("BoardMst.insertBoardMst",pMap);
	}

	public void updateBoardMst(HashMap pMap) throws DaoException {
		this.update("BoardMst.updateBoardMst",pMap);
	}
	
	public void delBoardMst(HashMap pMap) throws DaoException {
		this.delete("BoardMst.deleteBoardMst",pMap);
	}	
	
	public  HashMap selBaordMstInfo(HashMap pMap) throws DaoException {
		// The single result is cast to HashMap: null passes through as null, while any other
		// result type fails here with ClassCastException.
		return (HashMap)this.queryForObject("BoardMst.selectBoardMstInfo",pMap);
	}
	
	public List selFaqCategory(HashMap pMap)throws DaoException {
		return queryForList("BoardMst.selectFaqCategory",pMap);
	}
	
	public void insFaqCategory(HashMap pMap)throws DaoException {
	    this.insert("BoardMst.insertFaqCategory",pMap);		
	}
	
	public void updFaqCategory(HashMap pMap)throws DaoException {
	    this.update("BoardMst.updateFaqCategory",pMap);			
	}
	
	public void delFaqCategory(HashMap pMap)throws DaoException {
		this.delete("BoardMst.deleteFaqCategory",pMap);
	}	
	
	/**
	 * The four total queries share one shape, sending the same map to statements whose ids differ
	 * only in the period suffix Year, Month, Day or none.
	 */
	public List selBoardTotalYear(HashMap map) throws DaoException {
		return queryForList("BoardMst.selectBoradTotalYear",map);
	}
	

	public List selBoardTotalMonth(HashMap map) throws DaoException {
		return queryForList("BoardMst.selectBoradTotalMonth",map);
	}
	

	public List selBoardTotalDay(HashMap map) throws DaoException {
		return queryForList("BoardMst.selectBoradTotalDay",map);
	}
	

	public List selBoardTotal(HashMap map) throws DaoException {
		return queryForList("BoardMst.selectBoradTotal",map);
	}
	

	public List selBoardCodeList() throws DaoException {
		// Together with selBoardId, one of only two calls here that send no parameter object.
		return queryForList("BoardMst.selectBoradCode");
	}

}
