/*
 * Declares board master data access: an int from selBoardId, five create operations keyed by a
 * string id, and list, info, insert, update and delete for board master records and FAQ
 * categories, all taking raw HashMap parameters. It also declares four total queries and a
 * parameterless code list. Every method may throw DaoException, so callers handle one failure
 * type.
 */
package com.zenvetia.core.web.manage.boardmst.ifac;

import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;
import java.util.List;

public interface IBoardMstDao {	
	
	public int selBoardId() throws DaoException;
	
	public void createFreeTable(String id) throws DaoException;
	
	public void createFreeTableFile(String id) throws DaoException;
	
	public void createFreeTableTalk(String id) throws DaoException;
	
	public void createFaqboard(String id) throws DaoException;

	public void createQnaboard(String id) throws DaoException;	
	
	public List selBoardMstList(HashMap pMap ) throws DaoException;
	
	/**
	 * The single-record lookup returns a HashMap, where the list methods return a raw List.
	 */
	public HashMap selBaordMstInfo(HashMap pMap ) throws DaoException;
	
	public void insBoardMst(HashMap pMap ) throws DaoException;
	
	public void updateBoardMst(HashMap pMap ) throws DaoException;
	
	public void delBoardMst(HashMap pMap ) throws DaoException;
	
	public List selFaqCategory(HashMap pMap)throws DaoException;

	public void insFaqCategory(HashMap pMap)throws DaoException;
	
	public void updFaqCategory(HashMap pMap)throws DaoException;
	
	public void delFaqCategory(HashMap pMap)throws DaoException;
	
	public List selBoardTotalYear(HashMap pMap)throws DaoException;
	
	public List selBoardTotalMonth(HashMap pMap)throws DaoException;
	
	public List selBoardTotalDay(HashMap pMap)throws DaoException;
	
	public List selBoardTotal(HashMap pMap)throws DaoException;
	
	public List selBoardCodeList() throws DaoException;
}
