/*
 * Handles the board-master admin pages: most handlers parse the request into a HashMap with
 * WebUtil.parseRequestMap, call BoardMstBiz and return a Spring ModelAndView. The board and FAQ
 * category write handlers all render boardMstAction, put a command key naming the operation into
 * the map and expose that map as the model attribute map. Every handler catches and logs
 * exceptions rather than throwing, so a failure still returns the ModelAndView built so far; the
 * statistics handler picks one of four views from command.
 */
package com.zenvetia.core.web.manage.boardmst;

import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class BoardMstController extends SGAdminController {
	private BoardMstBiz boardMstBiz = null;

	public BoardMstBiz getBoardMstBiz() {
		return boardMstBiz;
	}

	public void setBoardMstBiz(BoardMstBiz boardMstBiz) {
		this.boardMstBiz = boardMstBiz;
	}

	/*
	 * 게시판 관리 관련
	 */
	// 게시판 관리 리스트
	public ModelAndView boardMstList(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			logger.debug("[START]");
			mav = new ModelAndView();
			// The view is named before the lookup, so a failed lookup still renders the list page,
			// with boardMstList null.
			mav.setViewName("/core/manage/boardmst/boardMstList");

			HashMap map = WebUtil.parseRequestMap(request);
			List boardList = boardMstBiz.selBoardMstList(map);

			mav.addObject("boardMstList", boardList);
		} catch (Exception e) {
			logger.error(e, e);
		} finally {
			logger.debug("[END]");
		}
		return mav;
	}

	// 게시판 생성 페이지
	public ModelAndView boardMstCreate(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			// No request parsing is needed; the page only needs the code list, which is null if
			// the lookup failed.
			mav.addObject("boardCodeList",boardMstBiz.selBoardCodeList());
			mav.setViewName("/core/manage/boardmst/boardMstCreate");

		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}

	/**
	 * Creates a board and renders boardMstAction with command "add".
	 */
	public ModelAndView boardMstIns(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			HashMap map = WebUtil.parseRequestMap(request);

			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "add");

			// Types "002" and "003" have their reply, guestbook, file and notice flags forced to
			// "N" whatever the request sent, before the master row is written.
			if (map.get("board_type").toString().equals("002") || map.get("board_type").toString().equals("003")) {
				map.put("reply_yn", "N"); // 답변
				map.put("talk_yn", "N"); // 방명록
				map.put("file_yn", "N"); // 파일
				map.put("notice_yn", "N"); // 공지
			}

			// The map is added before insBoardMst runs; because it is the same object, the
			// board_id and table names that call writes into it are visible to the view after
			// success.
			mav.addObject("map", map);
			boardMstBiz.insBoardMst(map);
		} catch (Exception e) {
			logger.error(e, e);
			// Only the board write handlers report errors this way; the view receives whatever
			// message the exception carries.
			mav.addObject("error", e.getMessage()); // 실패를 알린다
		}
		return mav;
	}

	// 게시판 수정 페이지
	public ModelAndView boardMstMod(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();

			HashMap map = WebUtil.parseRequestMap(request);
			HashMap boardInfo = boardMstBiz.selBaordMstInfo(map);

			// BOARD_TYPE is read from the stored row, not the request; if the row lookup returned
			// null this throws, the catch logs it, and the page gets no boardInfo. FAQ categories
			// are loaded only for type "003".
			if (boardInfo.get("BOARD_TYPE").toString().equals("003")) {

				List faqCateList = boardMstBiz.selFaqCategory(map);
				mav.addObject("faqCateList", faqCateList);
			}

			mav.addObject("boardInfo", boardInfo);
			mav.addObject("map", map);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}

	// 게시판 수정
	public ModelAndView boardMstUpd(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			mav = new ModelAndView();

			HashMap map = WebUtil.parseRequestMap(request);
			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "mod");
			// Added before the flags below are forced, but since it is the same map the view still
			// sees the "N" values.
			mav.addObject("map", map);

			if (map.get("board_type").toString().equals("002") || map.get("board_type").toString().equals("003")) {
				map.put("reply_yn", "N"); // 답변
				map.put("talk_yn", "N"); // 방명록
				map.put("file_yn", "N"); // 파일
				map.put("notice_yn", "N"); // 공지
			}

			boardMstBiz.updateBoardMst(map);

		} catch (Exception e) {
			logger.error(e, e);
			mav.addObject("error", e.getMessage()); // 실패를 알린다
		}

		return mav;
	}

	// 게시판 삭제
	public ModelAndView boardMstDel(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;
		try {
			mav = new ModelAndView();
			HashMap map = WebUtil.parseRequestMap(request);

			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "del");
			mav.addObject("map", map);

			boardMstBiz.delBoardMst(map);
		} catch (Exception e) {
			logger.error(e, e);
			mav.addObject("error", e.getMessage()); // 실패를 알린다
		}

		return mav;
	}

	/**
	 * FAQ category handlers set no error key, because BoardMstBiz already swallows and logs
	 * category failures.
	 */
	public ModelAndView faqCateAdd(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			mav = new ModelAndView();

			HashMap map = WebUtil.parseRequestMap(request);
			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "faqAdd");
			mav.addObject("map", map);
			boardMstBiz.insFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}

		return mav;
	}

	public ModelAndView faqCateMod(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			mav = new ModelAndView();
			HashMap map = WebUtil.parseRequestMap(request);

			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "faqMod");
			mav.addObject("map", map);

			boardMstBiz.updFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}

	public ModelAndView faqCateDel(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			mav = new ModelAndView();
			HashMap map = WebUtil.parseRequestMap(request);

			mav.setViewName("/core/manage/boardmst/boardMstAction");
			map.put("command", "faqDel");
			mav.addObject("map", map);

			boardMstBiz.delFaqCategory(map);
		} catch (Exception e) {
			logger.error(e, e);
		}

		return mav;
	}

	// 게시판 간단 통계 현황
	public ModelAndView boardMstTotal(HttpServletRequest request, HttpServletResponse response) {
		ModelAndView mav = null;

		try {
			mav = new ModelAndView();
			HashMap map = WebUtil.parseRequestMap(request);
			String command = ((map.get("command") == null || map.get("command").equals("")) ? "year" : map.get(
					"command").toString());
			// 통계 조회가 기본값을 쓰도록 map에도 반영
			map.put("command", command);
			
			// An unrecognised command sets no view name and no totalList; only pMap is added.
			if (command.equals("year")) {
				mav.setViewName("/core/manage/boardmst/boardMstTotalYear");
				mav.addObject("totalList", boardMstBiz.selBaordMstTotal(map));
			} else if (command.equals("month")) {
				mav.setViewName("/core/manage/boardmst/boardMstTotalMonth");
				mav.addObject("totalList", boardMstBiz.selBaordMstTotal(map));
			} else if (command.equals("day")) {
				mav.setViewName("/core/manage/boardmst/boardMstTotalDay");
				mav.addObject("totalList", boardMstBiz.selBaordMstTotal(map));
			} else if (command.equals("name")) {
				mav.setViewName("/core/manage/boardmst/boardMstTotalName");				
				mav.addObject("totalList", boardMstBiz.selBaordMstTotal(map));
			}
			// pMap carries the TOTAL written by setMerge and any year or month defaulted during
			// the query.
			mav.addObject("pMap", map);

		} catch (Exception e) {
			logger.error(e, e);
		}
		return mav;
	}
}
