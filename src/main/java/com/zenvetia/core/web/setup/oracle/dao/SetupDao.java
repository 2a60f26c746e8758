/*
 * Carries out the setup operations by statement id through inherited BaseDao helpers and Spring's
 * iBATIS SqlMapClientTemplate, using ids in the "Setup" namespace. Lookups return the integer from
 * queryForInt unchanged. Creates pass an id with a null parameter to the inherited insert. Data
 * loads run fixed, numbered statements one after another. The insert methods for TB_BATHISTORY,
 * TB_BOARDMST, TB_FAQCODE and TB_ST_BOARD have no statements, and SetupBiz never calls them.
 */
package com.zenvetia.core.web.setup.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.setup.ifac.ISetupDao;

public class SetupDao extends BaseDao implements ISetupDao {
	
	/* ADMIN */
	public int checkAdmin(String tableName) throws DaoException {
		
		// The table name is the only parameter, and the count comes back as is. SetupBiz reads 1
		// as present and 0 as absent, and any other value as neither.
		return queryForInt("Setup.selectAdminCount", tableName);
	}	
	
	/* DDL */
	
	public void createTB_ADMIN() throws DaoException {
		
		// The parameter object is null because the statement takes no input. Every create method
		// below has this form with its own id.
		insert("Setup.createTB_ADMIN",null);
	}	
	
	public void createTB_ADMINGROUP() throws DaoException {
		
		insert("Setup.createTB_ADMINGROUP",null);
	}	
	
	
	public void createTB_BATHISTORY() throws DaoException {
		
		insert("Setup.createTB_BATHISTORY",null);
	}	
	
	public void createTB_BATWORK() throws DaoException {
		
		insert("Setup.createTB_BATWORK",null);
	}	
	
	public void createTB_BOARDMST() throws DaoException {
		
		insert("Setup.createTB_BOARDMST",null);
		
	}
	
	public void createTB_CDDETAIL() throws DaoException {
		
		insert("Setup.createTB_CDDETAIL",null);
	}	
	
	public void createTB_CDMST() throws DaoException {
				
		insert("Setup.createTB_CDMST",null);
	}
	
	public void createTB_FAQCODE() throws DaoException {
		
		insert("Setup.createTB_FAQCODE",null);
	}
	
	public void createTB_GROUP() throws DaoException {
		
		insert("Setup.createTB_GROUP",null);
	}	
	
	public void createTB_MENU() throws DaoException {
		
		insert("Setup.createTB_MENU",null);
	}	

	public void createTB_READMENUGRANT() throws DaoException {
		
		insert("Setup.createTB_READMENUGRANT",null);
	}	
	
	public void createTB_ST_BOARD() throws DaoException {
		
		insert("Setup.createTB_ST_BOARD",null);
	}	
	
	public void createTB_WRITEMENUGRANT() throws DaoException {
		
		insert("Setup.createTB_WRITEMENUGRANT",null);
	}	
	

	/* DML */
		// ADMIN
		public void insertTB_ADMIN() throws DaoException
		{
			// This goes straight to the template, not through the BaseDao helper. Errors from it
			// arrive as Spring's unchecked DataAccessException, not as DaoException.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_ADMIN");
		}
		
		// ADMINGROUP
		public void insertTB_ADMINGROUP() throws DaoException
		{
			// Statements run in the order written; if one throws, the later ones in this method do
			// not run.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_ADMINGROUP1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_ADMINGROUP2");
	
		}
		
		// BATHISTORY
		public void insertTB_BATHISTORY() throws DaoException
		{
	
		}
		
		// BATWORK
		public void insertTB_BATWORK() throws DaoException
		{
			// Two statements, run in order; SetupBiz calls this only right after creating
			// TB_BATWORK.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_BATWORK1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_BATWORK2");
	
		}
		
		// BOARDMST
		public void insertTB_BOARDMST() throws DaoException
		{
	
		}
		
		
		// CDDETAIL
		public void insertTB_CDDETAIL() throws DaoException
		{
			
			// Twelve statements, CDDETAIL1 to CDDETAIL12. Adding a row means adding a statement id
			// and a line here.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL3");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL4");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL5");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL6");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL7");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL8");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL9");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL10");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL11");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDDETAIL12");
	
		}
		
		// CDMST
		public void insertTB_CDMST() throws DaoException
		{
	
			// Four statements; SetupBiz calls this only right after creating TB_CDMST.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDMST1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDMST2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDMST3");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_CDMST4");
	
		}
		
		// FAQCODE
		public void insertTB_FAQCODE() throws DaoException
		{
	
		}
		
		// GROUP
		public void insertTB_GROUP() throws DaoException
		{
	
			// Three statements, run in order.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_GROUP1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_GROUP2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_GROUP3");
	
		}
		
		// MENU
		public void insertTB_MENU() throws DaoException
		{
			
			// Eighteen statements, MENU1 to MENU18, run in sequence. If MENU5 throws, MENU6 to
			// MENU18 never run, and MENU1 to MENU4 have already run.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU3");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU4");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU5");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU6");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU7");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU8");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU9");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU10");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU11");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU12");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU13");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU14");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU15");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU16");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU17");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_MENU18");
	
		}
		
		// READMENUGRANT
		public void insertTB_READMENUGRANT() throws DaoException
		{
	
			// Six statements, READMENUGRANT1 to READMENUGRANT6, run in order.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT3");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT4");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT5");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_READMENUGRANT6");
	
		}
		
		// ST_BOARD
		public void insertTB_ST_BOARD() throws DaoException
		{
	
		}
		
		// WRITEMENUGRANT
		public void insertTB_WRITEMENUGRANT() throws DaoException
		{
	
			// Eighteen statements, WRITEMENUGRANT1 to WRITEMENUGRANT18. A throw at any one skips
			// the rest, and SetupBiz then stops with the exception.
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT1");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT2");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT3");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT4");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT5");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT6");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT7");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT8");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT9");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT10");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT11");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT12");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT13");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT14");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT15");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT16");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT17");
			this.getSqlMapClientTemplate().insert("Setup.insertTB_WRITEMENUGRANT18");
	
		}
		/* sequence */
		public int seqCheck(String sequence) throws DaoException{
				
	
			int SeqLast = 0; 
				   
			// The sequence name is the only parameter. SetupBiz creates the sequence only when
			// this is 0, so any nonzero result counts as present.
			SeqLast = queryForInt("Setup.seqCheck", sequence);
			
	
			// Logged at debug level for each of the five names that SetupBiz checks.
			logger.debug("SEQUENCE Name : " + sequence + ", Last Number : " + SeqLast);
			
			return SeqLast;
		}
		
		public void createBoardFileSeq() throws DaoException {
			
			// Same form as the table creates: statement id only, no parameter. SetupBiz calls
			// these in the order board file, board id, board, board talk, FAQ category.
			insert("Setup.createBoardFileSeq",null);

		}	
		
		public void createBoardIdSeq() throws DaoException {
			
			insert("Setup.createBoardIdSeq",null);

		}	
		
		public void createBoardSeq() throws DaoException {
			
			insert("Setup.createBoardSeq",null);

		}	

		public void createBoardTalkSeq() throws DaoException {
			
			insert("Setup.createBoardTalkSeq",null);

		}	
		
		public void createFaqCategorySeq() throws DaoException {
			
			insert("Setup.createFaqCategorySeq",null);

		}	
}
