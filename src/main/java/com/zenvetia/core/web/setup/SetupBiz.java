/*
 * Checks for and builds the thirteen setup tables and five sequences through an injected
 * ISetupDao. checkTable counts the listed tables whose lookup returns exactly 1, and creates any
 * listed sequence whose lookup returns 0. insCreateTable creates each table whose lookup returns 0
 * and, for most of them, loads its rows. The controller calls insCreateTable and then checkTable
 * again, and treats a count of 13 as a finished setup. setSetupDao must run before either method.
 */
package com.zenvetia.core.web.setup;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.setup.ifac.ISetupDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SetupBiz {

	/**
	 * Set only through setSetupDao; null until then.
	 */
	private ISetupDao setupDao = null;

	protected final Log logger = LogFactory.getLog(getClass());

	public ISetupDao getSetupDao() {
		return setupDao;
	}

	public void setSetupDao(ISetupDao setupDao) {
		this.setupDao = setupDao;
	}

	// =============================================================

	public int checkTable() throws BizException {

		// One is added for each table whose lookup returns exactly 1, so with all thirteen present
		// the result is 13. A table reported as 0, 2 or any other value is not counted.
		int totalTable = 0; // Table의 총 수가 13이어야함.
		try {
			if (1 == setupDao.checkAdmin("TB_ADMIN")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_ADMINGROUP")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_BATHISTORY")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_BATWORK")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_BOARDMST")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_CDDETAIL")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_CDMST")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_FAQCODE")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_GROUP")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_MENU")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_READMENUGRANT")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_ST_BOARD")) {
				totalTable++;
			}
			if (1 == setupDao.checkAdmin("TB_WRITEMENUGRANT")) {
				totalTable++;
			}
			/* SEQUENCE 체크 */
			if (0 == setupDao.seqCheck("BOARDFILE_SEQ")) {
				// Each of the five sequence checks creates its sequence when seqCheck returns 0,
				// so this method also builds missing sequences. If a table lookup above throws,
				// these checks never run.
				setupDao.createBoardFileSeq();
			}
			if (0 == setupDao.seqCheck("BOARD_ID")) {
				setupDao.createBoardIdSeq();
			}
			if (0 == setupDao.seqCheck("BOARD_SEQ")) {
				setupDao.createBoardSeq();
			}
			if (0 == setupDao.seqCheck("BOARDTALK_SEQ")) {
				setupDao.createBoardTalkSeq();
			}
			if (0 == setupDao.seqCheck("FAQCATEGORY_SEQ")) {
				setupDao.createFaqCategorySeq();
			}

			logger.debug("TotalTable Number : " + totalTable);

		} catch (Exception e) {
			// Any exception ends the checks early and is only logged, so the caller gets the count
			// reached so far. For example, if the sixth lookup throws, the result is at most 5,
			// and no BizException reaches the caller.
			logger.error(e, e);
		}
		return totalTable;
	}

	// =============================================================

	public int insCreateTable() throws Exception {

		// Stays 0 and is compared with each lookup, so a table is built only when checkAdmin
		// returns 0. A table reported as 1 is left alone, so a repeat call builds just the missing
		// ones.
		int totalTable = 0; // 0이면 Table이 없음.
		try {
			if (totalTable == setupDao.checkAdmin("TB_ADMIN")) {
				setupDao.createTB_ADMIN(); // Admin DDL
				setupDao.insertTB_ADMIN(); // Admin DML
			}
			if (totalTable == setupDao.checkAdmin("TB_ADMINGROUP")) {
				setupDao.createTB_ADMINGROUP(); // ADMINGROUP DDL
				setupDao.insertTB_ADMINGROUP(); // ADMINGROUP DML
			}
			if (totalTable == setupDao.checkAdmin("TB_BATHISTORY")) {
				// Only the table is created here. TB_BATHISTORY, TB_BOARDMST, TB_FAQCODE and
				// TB_ST_BOARD get no insert call.
				setupDao.createTB_BATHISTORY(); // BATHISTORY DDL
			}
			if (totalTable == setupDao.checkAdmin("TB_BATWORK")) {
				setupDao.createTB_BATWORK(); // BATWORK DDL
				setupDao.insertTB_BATWORK(); // BATWORK DML
			}
			if (totalTable == setupDao.checkAdmin("TB_BOARDMST")) {
				setupDao.createTB_BOARDMST(); // BOARDMST DDL
			}
			if (totalTable == setupDao.checkAdmin("TB_CDDETAIL")) {
				setupDao.createTB_CDDETAIL(); // CDDETAIL DDL
				setupDao.insertTB_CDDETAIL(); // CDDETAIL DML
			}
			if (totalTable == setupDao.checkAdmin("TB_CDMST")) {
				setupDao.createTB_CDMST(); // CDMST DDL
				setupDao.insertTB_CDMST(); // CDMST DML
			}
			if (totalTable == setupDao.checkAdmin("TB_FAQCODE")) {
				setupDao.createTB_FAQCODE(); // FAQCODE DDL
			}
			if (totalTable == setupDao.checkAdmin("TB_GROUP")) {
				setupDao.createTB_GROUP(); // GROUP DDL
				setupDao.insertTB_GROUP(); // GROUP DML
			}
			if (totalTable == setupDao.checkAdmin("TB_MENU")) {
				setupDao.createTB_MENU(); // MENU DDL
				setupDao.insertTB_MENU(); // MENU DML
			}
			if (totalTable == setupDao.checkAdmin("TB_READMENUGRANT")) {
				setupDao.createTB_READMENUGRANT(); // READMENUGRANT DDL
				setupDao.insertTB_READMENUGRANT(); // READMENUGRANT DML
			}
			if (totalTable == setupDao.checkAdmin("TB_ST_BOARD")) {
				setupDao.createTB_ST_BOARD(); // ST_BOARD DDL
			}
			if (totalTable == setupDao.checkAdmin("TB_WRITEMENUGRANT")) {
				setupDao.createTB_WRITEMENUGRANT(); // WRITEMENUGRANT DDL
				setupDao.insertTB_WRITEMENUGRANT(); // WRITEMENUGRANT DML
			}

		} catch (Exception e) {

			// The first failure skips every later table and reaches the caller wrapped in a plain
			// Exception.
			throw new Exception(e);
		}
		// Returned only when no step threw, so 1 does not mean that all 13 tables now exist.
		return 1;
	}

}
