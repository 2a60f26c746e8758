package com.zenvetia.core.web.manage.board.ifac;

import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.web.manage.board.domain.Board;
import com.zenvetia.core.web.manage.board.domain.FaqBoard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BoardDao 인터페이스.
 */
public interface IBoardDao
{
    /**
     * Method name is spelled setBaordSecret; implementations and callers must match that spelling.
     */
    public void setBaordSecret(HashMap map) throws DaoException;

    /**
     * Parameters come through a raw HashMap, so the keys each query expects are not checked at
     * compile time and a wrong key surfaces only at run time.
     */
    public void setBoardReadCnt(HashMap map) throws DaoException;

    /**
     * Notice posts are fetched separately from getBoardList, so a caller that merges the two lists
     * must handle any overlap itself.
     */
    public List getNoticeBoard(HashMap map) throws DaoException;

    /**
     * 전체게시판 개수 핸들링.
     *
     * @param map
     * @return int
     * @throws DaoException
     */
    public int getBoardCount(HashMap map) throws DaoException;

    /**
     * 전체게시판 목록 핸들링.
     *
     * @param map
     * @return List
     * @throws DaoException
     */
    public List getBoardList(HashMap map) throws DaoException;

    /**
     * 전체게시판 입력 핸더링.
     *
     * @param insertMap
     * @throws DaoException
     */
    public void setBoardInsert(Map insertMap) throws DaoException;

    /**
     * 전체게시판 수정 핸더링.
     *
     * @param updateMap
     * @throws DaoException
     */
    public void setBoardUpdate(HashMap updateMap) throws DaoException;

    /**
     * 전체게시판 삭제 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setBoardDelete(HashMap deleteMap) throws DaoException;

    /**
     * 전체게시판 파일 삭제 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setBoardDeleteFile(HashMap deleteMap) throws DaoException;


    /**
     * board_seq 가져오기 핸들링.(입력시)
     *
     * @return int
     * @throws DaoException
     */
    public int getBoardSeq() throws DaoException;

    /**
     * 상세보기 Thread값의 position번호 가져오기.
     *
     * @param searchMap
     * @return String
     * @throws DaoException
     */
    public String getBoardThread(Map searchMap) throws DaoException;

    /**
     * 전체게시판 상세보기 핸들링.
     *
     * @param viewMap
     * @return Board
     * @throws DaoException
     */
    public Board getBoardView(HashMap viewMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 File Insert 핸들링.
     *
     * @param insertMap
     * @throws DaoException
     */
    public void setBoardFileInsert(Map insertMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 File List 핸들링.
     *
     * @param listMap
     * @return List
     * @throws DaoException
     */
    public List getBoardFileList(HashMap listMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 File Download 핸들링.
     *
     * @param downloadMap
     * @return Object
     * @throws DaoException
     */
    public Object getDownloadFile(HashMap downloadMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 Talk List 핸들링.
     *
     * @param listMap
     * @return List
     * @throws DaoException
     */
    public List getBoardTalkList(HashMap listMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 Talk Insert 핸들링.
     *
     * @param insertMap
     * @throws DaoException
     */
    public void setBoardTalkInsert(HashMap insertMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 Talk Delete 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setBoardTalkDelete(HashMap deleteMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 Talks Delete 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setBoardTalkDeletes(HashMap deleteMap) throws DaoException;

    /**
     * QNA게시판 개수 핸들링.
     *
     * @param map
     * @return int
     * @throws DaoException
     */
    public int getBoardQnACount(HashMap map) throws DaoException;

    /**
     * QNA게시판 목록 핸들링.
     *
     * @param map
     * @return List
     * @throws DaoException
     */
    public List getBoardQnAList(HashMap map) throws DaoException;

    /**
     * QNA비밀번호 게시판 개수 핸들링.
     *
     * @param map
     * @return int
     * @throws DaoException
     */
    public int getBoardQnASecreteCount(HashMap map) throws DaoException;

     /**
     * QNA비밀번호 게시판 목록 핸들링.
     *
     * @param map
     * @return List
     * @throws DaoException
     */
    public List getBoardQnASecreteList(HashMap map) throws DaoException;

    /**
     * QNA게시판 입력 핸들링.
     *
     * @param insertMap
     * @throws DaoException
     */
    public void setBoardQnaInsert(HashMap insertMap) throws DaoException;

    /**
     * QNA게시판 상세보기 핸들링.
     *
     * @param viewMap
     * @return Object
     * @throws DaoException
     */
    public Object getBoardQnaView(HashMap viewMap) throws DaoException;

    /**
     * QNA게시판 답변 핸들링.
     *
     * @param ansWerMap
     * @throws DaoException
     */
    public void setBoardQnaAnsWer(HashMap ansWerMap) throws DaoException;

    /**
     * QNA게시판 수정 핸들링.
     *
     * @param updateMap
     * @throws DaoException
     */
    public void setupdateQnaBoard(HashMap updateMap) throws DaoException;

    /**
     * QNA게시판 삭제 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setDeleteQnaBoard(HashMap deleteMap) throws DaoException;

    /**
     * FAQ게시판 개수 핸들링.
     *
     * @param map
     * @return int
     * @throws DaoException
     */
    public int getBoardFaqCount(HashMap map) throws DaoException;

    /**
     * FAQ게시판 목록 핸들링.
     *
     * @param map
     * @return List
     * @throws DaoException
     */
    public List getBoardFaqList(HashMap map) throws DaoException;

    /**
     * FAQ게시판 추가 핸들링.
     *
     * @param insertMap
     * @throws DaoException
     */
    public void setBoardFaqInsert(HashMap insertMap) throws DaoException;

    /**
     * FAQ게시판 수정 핸들링.
     *
     * @param updateMap
     * @throws DaoException
     */
    public void setBoardFaqUpdate(HashMap updateMap) throws DaoException;

    /**
     * FAQ게시판 삭제 핸들링.
     *
     * @param deleteMap
     * @throws DaoException
     */
    public void setBoardFaqDelete(HashMap deleteMap) throws DaoException;

    /**
     * FAQ게시판 분류 핸들링.
     *
     * @param faqMap
     * @return List
     * @throws DaoException
     */
    public List getFaqCode(HashMap faqMap) throws DaoException;

    /**
     * FAQ게시판 상세보기 핸들링.
     *
     * @param viewMap
     * @return FaqBoard
     * @throws DaoException
     */
    public FaqBoard getFaqBoardView(HashMap viewMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 게시판의 이전글 관리 핸더링.
     * 
     * @param reqMap
     * @return HashMap
     * @throws DaoException
     */
    public HashMap getBoardAhead(HashMap reqMap) throws DaoException;

    /**
     * 전체게시판 & 인트라넷 게시판의 다음글 관리 핸더링.
     * 
     * @param reqMap
     * @return HashMap
     * @throws DaoException
     */
    public HashMap getBoardNext(HashMap reqMap) throws DaoException;


    /**
     * Two password lookups with numbered names; what separates them is decided by the map each
     * caller passes, not by this interface.
     */
    public HashMap getBoardPasswd01(HashMap reqMap ) throws DaoException;

    public HashMap getBoardPasswd02(HashMap reqMap ) throws DaoException;

  }
