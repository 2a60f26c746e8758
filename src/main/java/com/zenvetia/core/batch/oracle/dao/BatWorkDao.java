/*
 * Forwards batch_work and job queries to statements in the "BatWork" SQL map namespace through
 * BaseDao, so every data-access failure reaches callers as DaoException.
 */
package com.zenvetia.core.batch.oracle.dao;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.batch.ifac.IBatWorkDao;
import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;

import java.util.List;
import java.util.Map;

public class BatWorkDao extends BaseDao implements IBatWorkDao {


	public BatWorkDao() {
	}

	//job 리스트를 구한다.
	public List selectJobList(Map searchMap)throws DaoException{
		return queryForList("BatWork.selectJobList", searchMap);
	}	
	
	//batch_work 정보를 구한다.
	public Object selectBatWork(Map searchMap)throws DaoException{
		// Yields null when no row matches, since iBATIS queryForObject returns null for an empty
		// result.
		return queryForObject("BatWork.selectBatWork", searchMap);
	}	

	//batch_work를 업데이트 한다.
	public int updBatWork(BatWork batWork) throws DaoException {
		return update("BatWork.updateBatWork", batWork);
	}

	//실패한 batch 결과를 업데이트 한다.
	public int updBatchResultForFail() throws DaoException {
		// No parameter object is passed, so BaseDao.update takes its statement-only path and the
		// statement must bind no values; the return is the affected row count.
		return update("BatWork.updateBatchResultForFail");
	}
	


	//batch_work를 리스트를 구한다.
	public List selectBatWorkList(Map searchMap)throws DaoException{
		return queryForList("BatWork.selectBatWorkList", searchMap);
	}
	

	//batch_work를 리스트 카운트를 구한다.
	public int selectBatWorkListCount(Map searchMap)throws DaoException{
		// A null count result becomes 0 through BaseDao.queryForInt.
		return queryForInt("BatWork.selectBatWorkListCount", searchMap);
	}
	
	//batch_work를 insert한다.
	public Object insBatWork(BatWork batWork) throws DaoException{
		return insert("BatWork.insertBatWork", batWork);
	}
	
	//batch_work를 delete한다.
	public int deleteBatWork(Map map) throws DaoException{
		return delete("BatWork.deleteBatWork", map);
	}

}
