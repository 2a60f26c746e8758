/*
 * Sits between the board-master controller and IBoardMstDao, wrapping each DAO call in a try
 * block. Creating a board takes a new id from the DAO, creates tables named from that id according
 * to board_type, writes the names into the caller's map and then inserts the master row.
 * Statistics list every board with the same map, query each board's table in turn, and pass all
 * rows through setMerge for per-TDATE totals.
 */
package com.zenvetia.core.web.manage.boardmst;

import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.web.manage.boardmst.ifac.IBoardMstDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The lookups and the FAQ category changes catch every exception and only log it, so callers get
 * null or an unchanged state after a failure. Creating, changing and removing a board throw a
 * BizException.
 */
public class BoardMstBiz {
	/**
	 * Stays null until setBoardMstDao is called; since every method catches Exception, a missing
	 * DAO shows up as a logged NullPointerException and a null result or BizException.
	 */
	private IBoardMstDao boardMstDao = null;
	protected final Log logger = LogFactory.getLog(getClass());

	public void setBoardMstDao(IBoardMstDao boardMstDao) {
		this.boardMstDao = boardMstDao;
	}

	// 게시판 리스트 조회
	public List selBoardMstList(HashMap map) throws BizException {
		List boardMstList = null;
		try {
			boardMstList = boardMstDao.selBoardMstList(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return boardMstList;
	}

	// 게시판 수정시 정보 조회
	public HashMap selBaordMstInfo(HashMap map) throws BizException {
		HashMap boardInfo = null;
		try {
			boardInfo = boardMstDao.selBaordMstInfo(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return boardInfo;
	}

	// 게시판 추가시에 테이블 생성 및 게시판 정보 입력
	public void insBoardMst(HashMap map) throws BizException {
		String tableName = "";
		String fileTableName = "";
		String talkTableName = "";

		try {
			int boardId = boardMstDao.selBoardId();
			
			// board_type selects which tables to build; if the key is absent, toString throws
			// NullPointerException, which the catch turns into BizException. A value other than
			// the three codes creates no table and sets no board_table, yet the master row is
			// still inserted. Example: id 7 and type "001" give TB_BOARD7, TB_BOARDFILE7 and
			// TB_BOARTALK7.
			if (map.get("board_type").toString().equals("001")) {
				tableName = "TB_BOARD" + boardId;
				fileTableName = "TB_BOARDFILE" + boardId;
				talkTableName = "TB_BOARTALK" + boardId;
				boardMstDao.createFreeTable(tableName);
				boardMstDao.createFreeTableFile(fileTableName);
				boardMstDao.createFreeTableTalk(talkTableName);

				map.put("board_table", tableName);
				map.put("board_table_file", fileTableName);
				map.put("board_table_talk", talkTableName);
			} else if (map.get("board_type").toString().equals("002")) {
				tableName = "TB_QBOARD" + boardId;
				fileTableName = "TB_BOARDFILE" + boardId;
				boardMstDao.createQnaboard(tableName);
				boardMstDao.createFreeTableFile(fileTableName);

				map.put("board_table_file", fileTableName);
				map.put("board_table", tableName);
			} else if (map.get("board_type").toString().equals("003")) {
				tableName = "TB_FBOARD" + boardId;
				boardMstDao.createFaqboard(tableName);
				map.put("board_table", tableName);
			}
			// Stored as a String in the caller's map, so the caller sees board_id and the table
			// names after the call returns.
			map.put("board_id", Integer.toString(boardId));
			// The tables are created before the master row. If this insert fails, the tables
			// created above stay in place, and the error reaches the caller.
			boardMstDao.insBoardMst(map);

		} catch (Exception e) {
			// Any exception, DaoException included, is logged and replaced by a BizException with
			// an empty first argument; the original exception is not passed on.
			logger.error(e, e);
			throw new BizException("", "게시판 생성 에러");
		}
	}

	// 게시판 수정
	public void updateBoardMst(HashMap map) throws BizException {
		try {
			boardMstDao.updateBoardMst(map);
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "게시판 수정 에러");
		}
	}

	// 게시판 삭제
	public void delBoardMst(HashMap map) throws BizException {
		try {
			boardMstDao.delBoardMst(map);
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "게시판 삭제 에러");
		}
	}

	// 게시판 마스터테이블 조회
	public HashMap selBoardMstInfo(HashMap map) throws BizException {
		return null;
	}

	// 게시판 마스터테이블 변경
	public void updBoardMstInfo(HashMap map) throws BizException {

	}

	// FAQ 카테고리 전체 조회
	public List selFaqCategory(HashMap map) throws BizException {
		List cateList = null;
		try {
			cateList = boardMstDao.selFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return cateList;
	}

	// FAQ 카테고리 등록
	public void insFaqCategory(HashMap map) throws BizException {
		try {
			boardMstDao.insFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
	}

	// FAQ 카테고리 수정
	public void updFaqCategory(HashMap map) throws BizException {
		try {
			boardMstDao.updFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
	}

	// FAQ 카테고리 삭제
	public void delFaqCategory(HashMap map) throws BizException {
		try {
			boardMstDao.delFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
	}


	// 통계 날짜(TDATE)별 건수 합산 후 날짜순 정렬, 전체 합계는 map의 TOTAL에 저장
	public List setMerge(List boardTotalList, HashMap map) {
		// Sums CNT per TDATE across all rows, then emits one row per TDATE in ascending String
		// order. Example: rows ("05","3"), ("05","4"), ("02","1") give ("02","1"), ("05","7") and
		// TOTAL "8". An empty list yields an empty list and TOTAL "0".
		List totalList = new ArrayList();
		HashMap tempMap = new HashMap();
		String tdate = "";
		int total = 0;

		for (Iterator it = boardTotalList.iterator(); it.hasNext();) {
			HashMap boardTotal = (HashMap) it.next();

			// A row missing TDATE or CNT throws NullPointerException, and a CNT that is not an int
			// throws NumberFormatException; neither is caught here.
			tdate = boardTotal.get("TDATE").toString();
			String cnt = boardTotal.get("CNT").toString();

			if (tempMap.get(tdate) == null) {
				tempMap.put(tdate, cnt);
			} else {
				String before_cnt = (String) tempMap.get(tdate);
				tempMap.put(tdate, String.valueOf(Integer.parseInt(cnt) + Integer.parseInt(before_cnt)));
			}

		}

		// TreeMap orders keys as Strings, so unpadded values sort lexically, e.g. "10" before "9".
		Map tmap = new TreeMap(tempMap);
		for (Iterator it = tmap.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			HashMap tmpMap = new HashMap();
			tmpMap.put("TDATE", key);
			tmpMap.put("CNT", tempMap.get(key));
			total += Integer.parseInt(tempMap.get(key).toString());
			totalList.add(tmpMap);
		}

		// Writes into the caller's map; the controller exposes that map to the view, which is how
		// the grand total reaches the page.
		map.put("TOTAL", Integer.toString(total));

		return totalList;
	}

	// 게시판 통계
	public List selBaordMstTotal(HashMap map) throws BizException {
		List boardTotalList = null;
		List boardTotal = null;

		try {
			List selTotalList = new ArrayList();
			// Uses the same request map for the board list; if that lookup failed it returns null,
			// the iterator call throws, and the whole method logs and returns null.
			List boardList = selBoardMstList(map);

			for (Iterator it = boardList.iterator(); it.hasNext();) {
				HashMap tmp = (HashMap) it.next();

				// 년별 통계 조회
				if (map.get("command").equals("year")) {
					map.put("tb_table", tmp.get("BOARD_TABLE"));
					List yearList = boardMstDao.selBoardTotalYear(map);
					for (Iterator iy = yearList.iterator(); iy.hasNext();) {
						HashMap year_total = (HashMap) iy.next();
						selTotalList.add(year_total);
					}
				}

				// 특정 년도 월별 통계 조회
				if (map.get("command").equals("month")) {
					map.put("tb_table", tmp.get("BOARD_TABLE"));
					String[] currentDate = DateUtil.getCurrentDateArr();
					String year = "";
					// A missing yeardate falls back to the first element of
					// DateUtil.getCurrentDateArr and is written back, so later boards and the view
					// use the same year.
					if (map.get("yeardate") == null) year = currentDate[0];
					else year = map.get("yeardate").toString();
					map.put("yeardate", year);

					List monthList = boardMstDao.selBoardTotalMonth(map);

					for (Iterator im = monthList.iterator(); im.hasNext();) {
						HashMap month_total = (HashMap) im.next();
						selTotalList.add(month_total);
					}
				}

				// 특정 년 특정 월별 통계 조회
				if (map.get("command").equals("day")) {
					map.put("tb_table", tmp.get("BOARD_TABLE"));
					String[] currentDate = DateUtil.getCurrentDateArr();
					String year = "";
					String month = "";
					String monthdate = "";

					if (map.get("year") == null) year = currentDate[0];
					else year = map.get("year").toString();
					if (map.get("month") == null) month = currentDate[1];
					else month = map.get("month").toString();

					map.put("year", year);
					map.put("month", month);
					monthdate = year + month;
					map.put("monthdate", monthdate);

					List dayList = boardMstDao.selBoardTotalDay(map);

					for (Iterator id = dayList.iterator(); id.hasNext();) {
						HashMap day_total = (HashMap) id.next();
						selTotalList.add(day_total);
					}
				}

				// 게시판 이름별 통계 조회
				if (map.get("command").equals("name")) {
					map.put("board_nm", tmp.get("BOARD_NM"));
					map.put("tb_table", tmp.get("BOARD_TABLE"));
					List nameList = boardMstDao.selBoardTotal(map);
					for (Iterator in = nameList.iterator(); in.hasNext();) {
						HashMap name_total = (HashMap) in.next();
						selTotalList.add(name_total);
					}
				}

			}
			// Merging after the loop sums rows from different boards that share a TDATE into one
			// row.
			boardTotalList = setMerge(selTotalList, map);

		} catch (Exception e) {
			logger.error(e, e);
		}
		return boardTotalList;
	}
	
	// 게시판 코드 조회
	public List selBoardCodeList() throws BizException{
		List codeList = null;
		
		try{
			codeList = boardMstDao.selBoardCodeList();
		}catch(Exception e){
			logger.error(e,e);
		}
		
		return codeList;
	}
}
