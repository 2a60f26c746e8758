/*
 * Declares what the setup code needs from storage: a per-name table lookup, a create and an insert
 * for each of thirteen tables, and a lookup and a create for five sequences. SetupBiz drives them
 * by comparing lookup results with 0 or 1.
 */
package com.zenvetia.core.web.setup.ifac;

import com.zenvetia.core.exception.DaoException;

public interface ISetupDao {
	
	/* ADMIN 테이블 */
	int checkAdmin(String tableName) throws DaoException;

	/**
	 * SetupBiz calls each create before its insert, and never calls the insert for TB_BATHISTORY,
	 * TB_BOARDMST, TB_FAQCODE or TB_ST_BOARD.
	 */
	void createTB_ADMIN() throws DaoException;
	void insertTB_ADMIN() throws DaoException;

	void createTB_ADMINGROUP() throws DaoException;
	void insertTB_ADMINGROUP() throws DaoException;

	void createTB_BATHISTORY() throws DaoException;
	void insertTB_BATHISTORY() throws DaoException;

	void createTB_BATWORK() throws DaoException;
	void insertTB_BATWORK() throws DaoException;
	
	void createTB_BOARDMST() throws DaoException;
	void insertTB_BOARDMST() throws DaoException;
	
	void createTB_CDDETAIL() throws DaoException;
	void insertTB_CDDETAIL() throws DaoException;
	
	void createTB_CDMST() throws DaoException;
	void insertTB_CDMST() throws DaoException;
	
	void createTB_FAQCODE() throws DaoException;
	void insertTB_FAQCODE() throws DaoException;
	
	void createTB_GROUP() throws DaoException;
	void insertTB_GROUP() throws DaoException;
	
	void createTB_MENU() throws DaoException;
	void insertTB_MENU() throws DaoException;
	
	void createTB_READMENUGRANT() throws DaoException;
	void insertTB_READMENUGRANT() throws DaoException;
	
	void createTB_ST_BOARD() throws DaoException;
	void insertTB_ST_BOARD() throws DaoException;
	
	void createTB_WRITEMENUGRANT() throws DaoException;
	void insertTB_WRITEMENUGRANT() throws DaoException;
	
	//sequence
	int seqCheck(String sequence)throws DaoException;
	
	/**
	 * SetupBiz calls each of these only after seqCheck for that sequence returns 0.
	 */
	void createBoardFileSeq() throws DaoException;
	void createBoardTalkSeq() throws DaoException;
	void createBoardIdSeq() throws DaoException;
	void createBoardSeq() throws DaoException;
	void createFaqCategorySeq() throws DaoException;
}
