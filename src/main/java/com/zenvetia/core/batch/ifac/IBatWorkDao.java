package com.zenvetia.core.batch.ifac;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.exception.DaoException;

import java.util.List;
import java.util.Map;

/**
 * Declares data access for batch work rows, mostly driven by a parameter map, with listing and
 * counting sharing the same map; every method reports failure with DaoException.
 */
public interface IBatWorkDao  {
	
	public List selectJobList(Map paramMap) throws DaoException;
	
	public Object selectBatWork(Map paramMap) throws DaoException;
	
	public int updBatWork(BatWork batWork) throws DaoException;
	
	/**
	 * Takes no arguments, so the rows it changes are chosen by the implementation alone.
	 */
	public int updBatchResultForFail() throws DaoException;
	
	public List selectBatWorkList(Map paramMap) throws DaoException;
	
	public int selectBatWorkListCount(Map paramMap) throws DaoException;
	
	public Object insBatWork(BatWork batWork) throws DaoException;

	public int deleteBatWork(Map paramMap) throws DaoException;
}
