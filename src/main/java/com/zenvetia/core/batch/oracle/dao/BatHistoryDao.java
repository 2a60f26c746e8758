/*
 * Maps each batch-history operation to one statement in the "BatHistory" SQL map namespace. Each
 * method runs its statement through a BaseDao helper, which rethrows Spring's DataAccessException
 * as DaoException.
 */
package com.zenvetia.core.batch.oracle.dao;

import com.zenvetia.core.batch.domain.BatHistory;
import com.zenvetia.core.batch.ifac.IBatHistoryDao;
import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatHistoryDao extends BaseDao implements IBatHistoryDao {
	
	public BatHistoryDao() {
	}

	
	public Object insBatHistory(BatHistory batHistory) throws DaoException{
  		return insert("BatHistory.insertBatHistory", batHistory);
  	}
      
  	public int updBatHistory(BatHistory batHistory) throws DaoException{
  		return update("BatHistory.updateBatHistory", batHistory);
  	}
  	
  	public List selBatHistoryList(HashMap searchMap)throws DaoException{
  		return queryForList("BatHistory.selectBatHistoryList", searchMap);
  	}
  	
  	public int selBatHistoryListCount(HashMap searchMap)throws DaoException{
  		// The count is 0 both when the statement counts no rows and when it yields a null result,
  		// because queryForInt turns null into 0.
  		return queryForInt("BatHistory.selectBatHistoryListCount", searchMap);
  	}	
  	
  	public Object selLastBatHistory(HashMap searchMap) throws DaoException{
  		return queryForObject("BatHistory.selectLastBatHistory",searchMap);
  	}


	public int deleteBatHistory(Map map) throws DaoException {
		return delete("BatHistory.deleteBatHistory",map);
	}
	
	
}
