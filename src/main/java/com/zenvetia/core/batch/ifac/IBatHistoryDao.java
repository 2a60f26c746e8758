/*
 * Declares data access for batch history records: insert, update, listing and counting with the
 * same parameter map, fetching the latest record, and deletion, each reporting failure with
 * DaoException.
 */
package com.zenvetia.core.batch.ifac;

import com.zenvetia.core.batch.domain.BatHistory;
import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IBatHistoryDao  {
	public Object insBatHistory(BatHistory batHistory) throws DaoException;  
	
	public int updBatHistory(BatHistory batHistory) throws DaoException;  
	
	public List selBatHistoryList(HashMap paramMap) throws DaoException;  
	
	public int selBatHistoryListCount(HashMap paramMap) throws DaoException;  	

	public Object selLastBatHistory(HashMap batHistory) throws DaoException;  
	
	public int deleteBatHistory(Map batHistory) throws DaoException;  
}
