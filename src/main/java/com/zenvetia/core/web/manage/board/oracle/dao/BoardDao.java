/*
 * Forwards board, attachment, guestbook, QnA and FAQ operations to named statements with the
 * "Board." prefix, passing the caller's parameter map unchanged to the query, insert, update and
 * delete helpers inherited from BaseDao. The class keeps no state and checks no input, so the
 * statement each method names decides which keys a map needs and which rows are touched. Reads
 * return a list, a count or one result cast to the type the caller expects; writes return nothing,
 * and failures surface as DaoException.
 */
package com.zenvetia.core.web.manage.board.oracle.dao;

import com.zenvetia.core.dao.BaseDao;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.board.domain.Board;
import com.zenvetia.core.web.manage.board.domain.FaqBoard;
import com.zenvetia.core.web.manage.board.ifac.IBoardDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardDao extends BaseDao implements IBoardDao {

	/**
	 * 게시물의 비밀글 여부 설정
	 */
	public void setBaordSecret(HashMap map) throws DaoException {
		update("Board.updateBoardSecret",map);
	}
	
	/**
	 * 게시물의 조회수 증가
	 */
	public void setBoardReadCnt(HashMap map) throws DaoException {
		update("Board.updateBoardReadCnt",map);
	}

	/**
	 * 게시판 공지글 가져오기
	 */
	public List getNoticeBoard(HashMap map) throws DaoException { 
		return queryForList("Board.selectNoticeBoard",map);
	}
	
	/**
	 * 게시판 총 정보 수
	 */
	public int getBoardCount(HashMap map) throws DaoException {
		return queryForInt("Board.selectBoardCount",map);
	}
	/**
	 * 게시판 리스트
	 */
	public List getBoardList(HashMap map) throws DaoException {
		return queryForList("Board.selectBoardList",map);
	}
	
	/**
	 * 게시판 시퀀스 가져오기
	 */
	public int getBoardSeq() throws DaoException {
		// The only method here that passes no parameter map; the statement takes no input and its
		// single result is read as an int.
		return queryForInt("Board.selectBoardSeq");
	}
	/**
	 * 신규 게시물 그룹번호 가져오기
	 */
	public String getBoardThread(Map map) throws DaoException {
		// The result is cast to String, so the statement must map its value to a String or this
		// line throws ClassCastException.
		return (String)queryForObject("Board.selectBoardThread",map);
	}
	/**
	 * 신규 게시물 입력
	 */
	public void setBoardInsert(Map map) throws DaoException {
		// Takes any Map rather than HashMap, as setBoardFileInsert and getBoardThread do, so
		// callers may pass other Map implementations.
		insert("Board.insertBoard", map);
	}
	/**
	 * 게시물 수정
	 */
	public void setBoardUpdate(HashMap map) throws DaoException {
		update("Board.updateBoard",map);
	}
	/**
	 * 게시물 삭제
	 */
	public void setBoardDelete(HashMap map) throws DaoException {
		delete("Board.deletetBoard",map);		
	}
	/**
	 * 게시물에 첨부된 파일 삭제
	 */
	public void setBoardDeleteFile(HashMap map) throws DaoException {
		delete("Board.deletetBoardFile",map);
	}
	/**
	 * 게시물 뷰 불러오기
	 */
	public Board getBoardView(HashMap map) throws DaoException {
		// Cast to Board; a statement result of another type throws ClassCastException here instead
		// of reaching the caller.
		return (Board)queryForObject("Board.selectBoardView",map);
	}

	/**
	 * 게시판 파일 입력
	 */
	public void setBoardFileInsert(Map map) throws DaoException {
		insert("Board.insertBoradFile",map);
	}
	/**
	 * 첨부된 파일 리스트
	 */
	public List getBoardFileList(HashMap map) throws DaoException {
		return queryForList("Board.selectBoardFileList",map);
	}
	/**
	 * 첨부된 파일 다운로드 불러오기
	 */
	public Object getDownloadFile(HashMap map) throws DaoException {
		// Returned as a plain Object; the caller decides which type to cast the attachment row to.
		return queryForObject("Board.selectBoardFile",map);
	}
	/**
	 * 방명록 리스트
	 */
	public List getBoardTalkList(HashMap map) throws DaoException {
		return queryForList("Board.selectBoardTalk",map);
	}
	/**
	 * 방명록 입력
	 */
	public void setBoardTalkInsert(HashMap map) throws DaoException {
		insert("Board.insertBoardTalk",map);
	}
	/**
	 * 방명록 글 삭제
	 */
	public void setBoardTalkDelete(HashMap map) throws DaoException {
		delete("Board.deleteBoardTalk",map); // 한개 삭제
	}
	/**
	 * 방명록 일괄 삭제
	 */
	public void setBoardTalkDeletes(HashMap map) throws DaoException {
		delete("Board.deleteBoardTalks",map);
	}
	
	/**
	 * QnA 비밀글 count
	 */
	public int getBoardQnASecreteCount(HashMap map) throws DaoException {
		return queryForInt("Board.selectBoardSecreteCount",map);
	}	
	
	/**
	 * QnA 비밀글
	 */
	public List getBoardQnASecreteList(HashMap map) throws DaoException {
		return queryForList("Board.selectBoardSecreteList",map);
	}
	/**
	 * QnA 리스트 count
	 */
	public int getBoardQnACount(HashMap map) throws DaoException {
		return queryForInt("Board.selectQnaBoardCount",map);
	}
	/**
	 * QnA 리스트
	 */
	public List getBoardQnAList(HashMap map) throws DaoException {
		return queryForList("Board.selectQnaBoardList",map);
	}
	/**
	 * QnA 게시글 입력
	 */
	public void setBoardQnaInsert(HashMap map) throws DaoException {
		insert("Board.insertQnaBoard",map);
	}
	/**
	 * QnA 게시글 뷰 불러오기
	 */
	public Object getBoardQnaView(HashMap map) throws DaoException {
		// Like getDownloadFile, the row comes back uncast, unlike the FAQ view below, which is
		// cast to FaqBoard.
		return queryForObject("Board.selectQnaBoardView",map);
	}
	/**
	 * QnA 답변하기
	 */
	public void setBoardQnaAnsWer(HashMap map) throws DaoException {
		update("Board.updateAnsWerQnaBoard",map);
	}
	/**
	 * QnA 게시글 수정
	 */
	public void setupdateQnaBoard(HashMap map) throws DaoException {
		update("Board.updateQnaBoard",map);
	}
	/**
	 * QnA 게시글 삭제
	 */
	public void setDeleteQnaBoard(HashMap map) throws DaoException {
		delete("Board.deleteQnaBoard",map);
	}
	/**
	 * FAQ 게시글 Count
	 */
	public int getBoardFaqCount(HashMap map) throws DaoException {
		return queryForInt("Board.selectFaqBoardCount",map);
	}
	/**
	 * FAQ 게시글 조회
	 */
	public List getBoardFaqList(HashMap map) throws DaoException {
		return queryForList("Board.selectFaqBoardList",map);
	}
	/**
	 * FAQ 게시글 입력
	 */
	public void setBoardFaqInsert(HashMap map) throws DaoException {
		insert("Board.insertFaqBoard",map);
	}
	/**
	 * FAQ 게시글 수정
	 */
	public void setBoardFaqUpdate(HashMap map) throws DaoException {
		update("Board.updateFqaBoard",map);
	}
	/**
	 * FAQ 게시글 삭제
	 */
	public void setBoardFaqDelete(HashMap map) throws DaoException {
		delete("Board.deleteFaqBoard",map);
	}
	/**
	 * FAQ 코드 
	 */
	public List getFaqCode(HashMap map) throws DaoException {
		return queryForList("Board.selectFaqCode",map);
	}
	/**
	 * FAQ 게시물 뷰 불러오기
	 */
	public FaqBoard getFaqBoardView(HashMap map) throws DaoException {
		return (FaqBoard)queryForObject("Board.selectFaqBoard",map);		
	}
	
	/**
	 * Returns the one row of Board.boardAhead as a HashMap keyed by column; getBoardNext below
	 * does the same with Board.boardNext, and both casts fail if the statement maps its result to
	 * another type.
	 */
	public HashMap getBoardAhead(HashMap map) throws DaoException {
		return (HashMap)queryForObject("Board.boardAhead",map);
	}
	 
	public HashMap getBoardNext(HashMap map) throws DaoException {
		return (HashMap)queryForObject("Board.boardNext",map);
	}
	
	/**
	 * Two separate statements, Board.boardPasswdCheck01 and Board.boardPasswdCheck02, each return
	 * one row as a HashMap; the caller chooses which to run and reads the result itself.
	 */
	public HashMap getBoardPasswd01(HashMap map) throws DaoException {
		return (HashMap)queryForObject("Board.boardPasswdCheck01",map);
	}
	
	public HashMap getBoardPasswd02(HashMap map) throws DaoException {
		return (HashMap)queryForObject("Board.boardPasswdCheck02",map);
	}
	
	
}
