package com.zenvetia.core.batch.ifac;

import com.zenvetia.core.exception.DaoException;

import java.util.HashMap;

/**
 * Declares five procedure bindings and one SQL binding, each taking the batch work values as a
 * HashMap; the procedure methods return Object, while bindSql returns an int.
 */
public interface IJobDao  {
	public Object bindProcedure1(HashMap batWork) throws DaoException;
	public Object bindProcedure2(HashMap batWork) throws DaoException;
	public Object bindProcedure3(HashMap batWork) throws DaoException;
	public Object bindProcedure4(HashMap batWork) throws DaoException;
	public Object bindProcedure5(HashMap batWork) throws DaoException;
	public int bindSql(HashMap batWork) throws DaoException;
}
