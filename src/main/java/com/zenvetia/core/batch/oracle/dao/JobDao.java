/*
 * Runs statements from the "Job" SQL map namespace. Five numbered queryForObject calls each return
 * whatever single object their statement produces, and one update call reports a row count.
 */
package com.zenvetia.core.batch.oracle.dao;

import com.zenvetia.core.batch.ifac.IJobDao;
import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;

public class JobDao extends BaseDao implements IJobDao {


	public JobDao() {
	}

	public Object bindProcedure1(HashMap param) throws DaoException {
		
		return queryForObject("Job.executeProc1", param);
	}
	
	public Object bindProcedure2(HashMap param) throws DaoException {
		return queryForObject("Job.executeProc2", param);
	}
	
	public Object bindProcedure3(HashMap param) throws DaoException {
		return queryForObject("Job.executeProc3", param);
	}

	public Object bindProcedure4(HashMap param) throws DaoException {
		return queryForObject("Job.executeProc4", param);
	}

	public Object bindProcedure5(HashMap param) throws DaoException {
		return queryForObject("Job.executeProc5", param);
	}
	
	public int bindSql(HashMap param) throws DaoException {
		// Goes through BaseDao.update, so the result is the affected row count, and a null param
		// runs the statement with no bound values.
		return update("Job.executeSql", param);
	}

}
