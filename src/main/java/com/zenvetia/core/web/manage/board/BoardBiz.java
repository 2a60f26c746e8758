/*
 * Runs board screens by turning one request parameter map into DAO calls against a board whose
 * table names come from a board master row. boardChoiceMain is the entry point. It loads the
 * master row, picks a branch by board type code and board_command, writes the table names into the
 * same map, and calls small wrapper methods that read from that shared map and often add keys to
 * it. Read wrappers log failures and return null or 0, while boolean write wrappers report failure
 * as false. Paged lists derive their row window through PageNavigator, and new posts get a reply
 * thread key from getThread.
 */
package com.zenvetia.core.web.manage.board;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.web.biz.BaseDownloadBiz;
import com.zenvetia.core.web.manage.board.domain.Board;
import com.zenvetia.core.web.manage.board.domain.FaqBoard;
import com.zenvetia.core.web.manage.board.domain.QnaBoard;
import com.zenvetia.core.web.manage.board.ifac.IBoardDao;
import com.zenvetia.core.web.manage.boardmst.ifac.IBoardMstDao;
import com.zenvetia.core.web.servlet.vo.DownloadFileBean;
import com.zenvetia.core.web.util.PageNavigator;
import com.zenvetia.core.web.util.SGFileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends BaseDownloadBiz, and selFileInfo overrides its hook that supplies a file record for
 * download. The two DAO fields are filled through setters; until they are set, the wrappers below
 * run into a NullPointerException, which their catch blocks turn into a null, 0 or false result.
 */
public class BoardBiz extends BaseDownloadBiz {

    /**
     * Serves posts, attachments, comments and read counts. Table names travel in each call's map
     * under keys such as tb_board and tb_boardfile, so one instance can serve every board.
     */
    private IBoardDao boardDao = null;
    /**
     * Reads board master rows, which hold the type code, table names and option flags such as
     * NOTICE_YN and SECRET_YN that boardChoiceMain branches on.
     */
    private IBoardMstDao boardMstDao = null;

    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    protected final Log logger = LogFactory.getLog(this.getClass());

    public IBoardDao getBoardDao() {
        return boardDao;
    }

    /**
     * Must be called before any post, file or comment method runs. Until then those methods fail
     * inside their try blocks and only log the error.
     */
    public void setBoardDao(IBoardDao boardDao) throws BizException {
        this.boardDao = boardDao;
    }

    /**
     * @methodName : getNoticeBoard
     * @param map
     * @return List
     * @description : 공지사항 조회
     */
    public List getNoticeBoard(HashMap map) throws BizException {
        // Stays null when the DAO throws; the list branch of boardChoiceMain stores that null
        // under boardNoticeList without checking it.
        List infoList = null;

        try {
            infoList = boardDao.getNoticeBoard(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoList;
    }

    /**
     * @methodName : selFileInfo
     * @param map
     * @return DownloadFileBean
     * @description : 파일처리
     */
    @Override
    public DownloadFileBean selFileInfo(Map map) {
        // Returns null on any failure. A caller map that is not a HashMap fails the cast, a
        // missing board master leaves boardMap null so the get below throws, and a DAO error is
        // caught the same way.
        DownloadFileBean infoList = null;
        HashMap queryMap = null;
        HashMap boardMap = null;
        try {
        	queryMap = (HashMap) map;
        	// The master row is looked up with the keys the caller sent, and its attachment table
        	// name is what getDownloadFile needs under tb_boardfile. The key is written into the
        	// caller's own map, so it is still there after the call.
        	boardMap = this.getBoardMst(queryMap);
        	map.put("tb_boardfile", boardMap.get("BOARD_TABLE_FILE").toString());
            infoList = (DownloadFileBean) boardDao.getDownloadFile((HashMap) map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoList;
    }
    /**
     * @methodName : getBoardCount
     * @param map
     * @return int
     * @description : 건수조회
     */
    public int getBoardCount(HashMap map) throws BizException {
        // A failed count yields 0, so getBoardList still builds its paging as if the board were
        // empty instead of aborting the list.
        int total = 0;

        try {
            total = boardDao.getBoardCount(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return total;
    }

    /**
     * @methodName : getBoardMst
     * @param map
     * @return HashMap
     * @description : Board Master 정보
     */
    public HashMap getBoardMst(HashMap map) throws BizException {
        // A null result from the DAO and a DAO error both leave infoMap null; boardChoiceMain then
        // answers notfound.
        HashMap infoMap = null;

        try {
            infoMap = boardMstDao.selBaordMstInfo(map);
            logger.debug("==================Biz Statr===================");
            logger.debug(infoMap);
            logger.debug("==================Biz end===================");
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoMap;
    }
    /**
     * @methodName : delBoardDelete
     * @param map
     * @return boolean
     * @description : 게시글 삭제
     */
    public boolean delBoardDelete(HashMap map) throws BizException {
        // Returns true only if setBoardDelete completed. Because the finally block returns, the
        // BizException raised in the catch is discarded, and the caller sees only false. Every
        // boolean method in this class uses this same try/catch/finally shape, so their callers
        // must test the returned flag rather than catch an exception.
        boolean resultFlag = false;

        try {
            boardDao.setBoardDelete(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName : setBoardReadCnt
     * @param map
     * @description : 조회수 처리
     */
    public void setBoardReadCnt(HashMap map) throws BizException {
        // Failures are only logged, so the view branch still loads the post when the read count
        // cannot be updated.
        try {
            boardDao.setBoardReadCnt(map);
        } catch (Exception e) {
            logger.error(e, e);
        }
    }

    /**
     * @methodName : setBaordSecret
     * @param map
     * @description : 비밀글,일반글 처리
     */
    public void setBaordSecret(HashMap map) throws BizException {
        // Errors are logged and dropped; the secret command in boardChoiceMain adds no boardError
        // either way.
        try {
            boardDao.setBaordSecret(map);
        } catch (Exception e) {
            logger.error(e, e);
        }
    }
    /**
     * @methodName : getBoardAhead
     * @param map
     * @return HashMap
     * @description : 이전글 조회
     */
    public HashMap getBoardAhead(HashMap map) throws BizException {
        // Null when the DAO throws; the view branch stores the result under boardAhead as it is.
        HashMap infoList = null;
        try {
            infoList = boardDao.getBoardAhead(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoList;
    }
    /**
     * @methodName : getBoardNext
     * @param map
     * @return HashMap
     * @description : 다음글 조회
     */
    public HashMap getBoardNext(HashMap map) throws BizException {
        // Null when the DAO throws; the view branch stores the result under boardNext as it is.
        HashMap infoList = null;
        try {
            infoList = boardDao.getBoardNext(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoList;
    }

    /**
     * Returns the model map for the view. When a step fails, the method puts a boardError message
     * and returns at once, and DAO changes already made stay in place. An unknown board type or
     * command returns an empty map. board_command is required whenever a master row is found: if
     * it is missing, a NullPointerException leaves this method. Table names and derived values are
     * written back into the caller's map, so the caller sees them afterwards.
     */
    public HashMap boardChoiceMain(HashMap map, HttpServletRequest request) throws BizException {
    	/*게시판 설정 정보 가져오기*/
        HashMap infoMap = this.getBoardMst(map);
        logger.debug("==================Biz Statr===================");
        logger.debug(infoMap);
        logger.debug("==================Biz end===================");
        HashMap reultpMap = new HashMap();
        String BOARD_TYPE = "";
        String boardName = "";
        String board_Command = "";
        String board_Table = "";
        String b_Command = "";
        // A null infoMap comes from a failed or empty master lookup, and the else branch at the
        // end turns it into notfound.
        if (infoMap != null) {
        	/*BOARD_TYPE 게시판 유형 */
        	BOARD_TYPE = infoMap.get("BOARD_TYPE").toString();
        	/*board_Table 게시판의 게시글 테이블 명 */
        	board_Table = infoMap.get("BOARD_TABLE").toString();
        	/*board_Command 요청값 */
        	board_Command = map.get("board_command").toString();
        		/*일반게시판 */
                if (BOARD_TYPE.equals("001")) {
                	// Type 001 boards keep posts, attachments and comments in three tables. Every
                	// command except secret copies all three names into map under tb_board,
                	// tb_boardfile and tb_boardtalk before any DAO call.
                	String board_Table_File = infoMap.get("BOARD_TABLE_FILE").toString();
                    String board_Talk_File = infoMap.get("BOARD_TABLE_TALK").toString();
                    if (board_Command.equals("list")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // getBoardList replaces reultpMap, so boardNoticeList and boardInfo are
                        // added to the map that already holds pageNavi and boardList.
                        reultpMap = this.getBoardList(map,request);
                        // NOTICE_YN must be present in the master row; a null value throws
                        // NullPointerException here. Any value other than Y skips the notice
                        // query.
                        if(infoMap.get("NOTICE_YN").equals("Y")){
                        reultpMap.put("boardNoticeList", this.getNoticeBoard(map));
                        }
                        reultpMap.put("boardInfo", infoMap);
                    } else if (board_Command.equals("insert")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        reultpMap.put("boardInfo", infoMap);
                        // insBoardInsert writes the new board_seq into map, and insBoardFile then
                        // reads it from there to link the attachments, so these two calls must
                        // stay in this order. If the post saves but the attachments fail, the post
                        // remains and only boardError reports the problem.
                        if (!this.insBoardInsert(map)) {
                            logger.debug("#####BIZ001################");
                            reultpMap.put("boardError", "글 저장 실패");
                            return reultpMap;
                        } else {
                            if (!this.insBoardFile(map)) {
                                reultpMap.put("boardError", "첨부파일저장 실패");
                                return reultpMap;
                            }
                        }
                    } else if (board_Command.equals("update")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        reultpMap.put("boardInfo", infoMap);
                        // The update keeps the board_seq sent with the request. insBoardFile then
                        // adds any newly uploaded files to the same post; this path never removes
                        // existing attachment rows.
                        if (!this.updBoardUpdate(map)) {
                            reultpMap.put("boardError", "글수정 실패");
                            return reultpMap;
                        } else {
                            if (!this.insBoardFile(map)) {
                                reultpMap.put("boardError", "첨부파일저장 실패");
                                return reultpMap;
                            }
                        }
                    } else if (board_Command.equals("delete")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // Disk files are removed only after the attachment rows, the comments and
                        // the post have all been deleted. An early return leaves the disk files in
                        // place, even though some rows may already be gone. Example: for a post
                        // with two files whose comment delete fails, both attachment rows are
                        // already deleted but both files stay on disk.
                        SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                .getString("manage.upload-info.middlePath"));
                        HashMap paramFile;
                        ArrayList deleteArr = new ArrayList();
                        // selBoardFileList returns null on a DAO error. The iterator call then
                        // throws, and the exception leaves boardChoiceMain uncaught.
                        List selFileList = this.selBoardFileList(map);
                        for (Iterator itr = selFileList.iterator(); itr.hasNext();) {//파일 삭제
                            paramFile = (HashMap) itr.next();
                            HashMap tmpFileName = new HashMap();
                            tmpFileName.put("saveFileName", paramFile.get("FILENM1").toString());
                            tmpFileName.put("filePath", paramFile.get("FILEPATH"));
                            deleteArr.add(tmpFileName);
                            // fseq is overwritten on each pass, so each delBoardFile call targets
                            // one attachment row.
                            map.put("fseq", paramFile.get("FILE_SEQ").toString());
                            if (!this.delBoardFile(map)) {
                                reultpMap.put("boardError", "파일 삭제 실패");
                                return reultpMap;
                            }
                        }
                        if (!this.delBoardTalkDeletes(map)) {//리플 삭제
                            reultpMap.put("boardError", "댓글 삭제 실패");
                            return reultpMap;
                        }
                        if (!this.delBoardDelete(map)) {//본문글 삭제
                            reultpMap.put("boardError", "본문글 삭제 실패");
                            return reultpMap;
                        }
                        sgFileBean.deleteFile(deleteArr);
                    } else if (board_Command.equals("deleteArray")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                .getString("manage.upload-info.middlePath"));
                        HashMap paramFile;
                        ArrayList deleteArr = new ArrayList();
                        // board_seq holds a comma-separated list such as "12,15,". split gives
                        // ["12","15"], because Java drops trailing empty strings, and an empty
                        // middle entry, as in "12,,15", is skipped by the check below.
                        String[] boardList = map.get("board_seq").toString().split(",");
                        if (boardList != null) {
                            for (int i = 0; i < boardList.length; i++) {
                                if ((boardList[i] != null && !boardList[i].equals(""))) {
                                    // Overwriting board_seq makes every later call in this pass
                                    // act on this one post; after the loop, map holds the last
                                    // sequence processed.
                                    map.put("board_seq", boardList[i]);
                                    List selFileList = this.selBoardFileList(map);
                                    for (Iterator itr = selFileList.iterator(); itr.hasNext();) {
                                        paramFile = (HashMap) itr.next();
                                        HashMap tmpFileName = new HashMap();
                                        tmpFileName.put("saveFileName", paramFile.get("FILENM1").toString());
                                        tmpFileName.put("filePath", paramFile.get("FILEPATH"));
                                        // deleteArr is created once outside the loop. Each
                                        // deleteFile call below therefore receives the files
                                        // gathered for every post processed so far, not only the
                                        // current one.
                                        deleteArr.add(tmpFileName);
                                        map.put("fseq", paramFile.get("FILE_SEQ").toString());
                                        if (!this.delBoardFile(map)) {
                                            reultpMap.put("boardError", "파일 삭제 실패");
                                            return reultpMap;
                                        }
                                    }
                                    if (!this.delBoardTalkDeletes(map)) {
                                        reultpMap.put("boardError", "댓글 삭제 실패");
                                        return reultpMap;
                                    }
                                    if (!this.delBoardDelete(map)) {
                                        reultpMap.put("boardError", "본문글 삭제 실패");
                                        return reultpMap;
                                    }
                                    sgFileBean.deleteFile(deleteArr);
                                }
                            }
                        }
                    } else if (board_Command.equals("view")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // The read count is incremented before the post is loaded, and it is
                        // incremented even if the load then returns null.
                        this.setBoardReadCnt(map);
                        reultpMap.put("boardView", this.selBoardView(map));
                        reultpMap.put("boardInfo", infoMap);
                        // The file list, the comments and the neighbouring posts all use the
                        // board_seq and table keys already in map. Each wrapper returns null on
                        // its own failure without stopping the others.
                        reultpMap.put("boardFileList", this.selBoardFileList(map));
                        reultpMap.put("boardTalkList", this.selBoardTalkList(map));
                        reultpMap.put("boardAhead", this.getBoardAhead(map));
                        reultpMap.put("boardNext", this.getBoardNext(map));
                    } else if (board_Command.equals("replay")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // Loads only the post and the board settings; it writes nothing and does
                        // not touch the read count.
                        reultpMap.put("boardView", this.selBoardView(map));
                        reultpMap.put("boardInfo", infoMap);
                    } else if (board_Command.equals("talk_add")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // insBoardTalk reads the comment fields and board_seq from the request
                        // map, together with tb_boardtalk set just above.
                        if (!this.insBoardTalk(map)) {
                            reultpMap.put("boardError", "댓글 저장 실패");
                            return reultpMap;
                        }
                    } else if (board_Command.equals("fileDel")) {
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        try {
                            // Here the disk file is deleted first, inside its own try. If the
                            // lookup fails, a null bean is dereferenced, or the disk delete fails,
                            // the error is only logged, and the attachment row is still deleted
                            // below.
                            DownloadFileBean dFbean = (DownloadFileBean) boardDao.getDownloadFile(map);
                            SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                    .getString("manage.upload-info.middlePath"));
                            ArrayList deleteArr = new ArrayList();
                            HashMap tmpFileName = new HashMap();
                            tmpFileName.put("saveFileName", dFbean.getSaveFileName());
                            tmpFileName.put("filePath", dFbean.getFilePath());
                            deleteArr.add(tmpFileName);
                            sgFileBean.deleteFile(deleteArr);
                        } catch (Exception e) {
                            logger.error(e, e);
                        }
                        if (!this.delBoardFile(map)) {
                            reultpMap.put("boardError", "파일 삭제 실패");
                            return reultpMap;
                        }
                    }else if(board_Command.equals("secret")){
                    	// secret sets only the post table; setBaordSecret takes its other
                    	// parameters from the request map.
                    	map.put("tb_board", board_Table);
                    	this.setBaordSecret(map);
                    }else if(board_Command.equals("talkDelete")){
                    	map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        map.put("tb_boardtalk", board_Talk_File);
                        // talk_seq may list several comments separated by commas, and
                        // delBoardTalkDelete removes them one at a time.
                        if (!this.delBoardTalkDelete(map)) {
                            reultpMap.put("boardError", "댓글 삭제 실패");
                            return reultpMap;
                        }
                    }
                 } else if (BOARD_TYPE.equals("002")) {
                    //Q&A 게시판****************************************
                	 String board_Table_File = infoMap.get("BOARD_TABLE_FILE").toString();
                    if (board_Command.equals("list")) {
                        map.put("tb_qboard", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        reultpMap = this.getBoardQnAList(map, request);
                        reultpMap.put("boardInfo", infoMap);
                    } else if (board_Command.equals("serviceList")) {
                    	// SECRET_YN equal to Y switches to the secret-aware count and list
                    	// queries. Any other value uses the normal Q&A list, and a null value
                    	// throws NullPointerException.
                    	if(infoMap.get("SECRET_YN").equals("Y")){
                    		map.put("tb_qboard", board_Table);
                            map.put("tb_boardfile", board_Table_File);
                            reultpMap = this.getBoardQnASecreteList(map, request);
                            reultpMap.put("boardInfo", infoMap);
                    	}else{
                    		map.put("tb_qboard", board_Table);
                            map.put("tb_boardfile", board_Table_File);
                            reultpMap = this.getBoardQnAList(map, request);
                            reultpMap.put("boardInfo", infoMap);
                    	}
                    } else if (board_Command.equals("insert")) {
                        map.put("tb_qboard", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        try {
                            // Unlike type 001, the sequence is fetched here because
                            // insBoardQnaInsert does not assign one, and board_seq must be in map
                            // before insBoardFile links the attachments. If getBoardSeq fails, the
                            // error is logged, and whatever board_seq the request carried is used.
                            int boardSeq = this.boardDao.getBoardSeq();
                            map.put("board_seq", Integer.toString(boardSeq));
                        } catch (Exception e) {
                            logger.error(e, e);
                        }
                        reultpMap.put("boardInfo", infoMap);
                        if (!this.insBoardQnaInsert(map)) {
                            reultpMap.put("boardError", "Q&A 글 저장 실패");
                            return reultpMap;
                        } else {
                            if (!this.insBoardFile(map)) {
                                reultpMap.put("boardError", "첨부파일저장 실패");
                                return reultpMap;
                            }
                        }
                    } else if (board_Command.equals("view")) {
                        map.put("tb_qboard", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        reultpMap.put("boardView", this.selQnaBoardView(map));
                        reultpMap.put("boardInfo", infoMap);
                        // Re-stores board_seq as its String form before the file query. A missing
                        // board_seq throws NullPointerException here, after the view has already
                        // been loaded.
                        map.put("board_seq", map.get("board_seq").toString());
                        reultpMap.put("boardFileList", this.selBoardFileList(map));
                    } else if (board_Command.equals("answer")) {
                        map.put("tb_qboard", board_Table);
                        reultpMap.put("boardInfo", infoMap);
                        // Saves the answer through insBoardQnaAnsWer with only the post table set;
                        // no attachments are stored on this path.
                        if (!this.insBoardQnaAnsWer(map)) {
                            reultpMap.put("boardError", "Q&A 답변글 저장 실패");
                            return reultpMap;
                        }
                    } else if (board_Command.equals("fileDel")) {
                        // Follows the same disk-first, row-second file removal as the type 001
                        // fileDel branch, puts the table under tb_board, and also returns
                        // boardInfo.
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        try {
                            DownloadFileBean dFbean = (DownloadFileBean) boardDao.getDownloadFile(map);
                            SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                    .getString("manage.upload-info.middlePath"));
                            ArrayList deleteArr = new ArrayList();
                            HashMap tmpFileName = new HashMap();
                            tmpFileName.put("saveFileName", dFbean.getSaveFileName());
                            tmpFileName.put("filePath", dFbean.getFilePath());
                            deleteArr.add(tmpFileName);
                            sgFileBean.deleteFile(deleteArr);
                        } catch (Exception e) {
                            logger.error(e, e);
                        }
                        if (!this.delBoardFile(map)) {
                            reultpMap.put("boardError", "파일 삭제 실패");
                            return reultpMap;
                        }
                        reultpMap.put("boardInfo", infoMap);
                    } else if (board_Command.equals("update")) {
                        map.put("tb_qboard", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        reultpMap.put("boardInfo", infoMap);
                        if (!this.updBoardQnaUpdate(map)) {
                            reultpMap.put("boardError", "Q&A 글수정 실패");
                            return reultpMap;
                        } else {
                            if (!this.insBoardFile(map)) {
                                reultpMap.put("boardError", "첨부파일저장 실패");
                                return reultpMap;
                            }
                        }
                    } else if (board_Command.equals("delete")) {
                        map.put("tb_qboard", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        // Same order as the type 001 delete, without the comment step: attachment
                        // rows first, then the post through delBoardQnaDelete, then the disk
                        // files.
                        SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                .getString("manage.upload-info.middlePath"));
                        HashMap paramFile;
                        ArrayList deleteArr = new ArrayList();
                        List selFileList = this.selBoardFileList(map);
                        for (Iterator itr = selFileList.iterator(); itr.hasNext();) {//파일 삭제
                            paramFile = (HashMap) itr.next();
                            HashMap tmpFileName = new HashMap();
                            tmpFileName.put("saveFileName", paramFile.get("FILENM1").toString());
                            tmpFileName.put("filePath", paramFile.get("FILEPATH"));
                            deleteArr.add(tmpFileName);
                            map.put("fseq", paramFile.get("FILE_SEQ").toString());
                            if (!this.delBoardFile(map)) {
                                reultpMap.put("boardError", "Q&A 첨부파일 삭제 실패");
                                return reultpMap;
                            }
                        }
                        if (!this.delBoardQnaDelete(map)) {
                            reultpMap.put("boardError", "Q&A 글 삭제 실패");
                            return reultpMap;
                        }
                        sgFileBean.deleteFile(deleteArr);
                    } else if (board_Command.equals("deleteArray")) {
                        // Stores the post table under tb_board and removes each post with
                        // delBoardDelete, the same call type 001 uses, with no comment step.
                        // deleteArr accumulates across posts here too.
                        map.put("tb_board", board_Table);
                        map.put("tb_boardfile", board_Table_File);
                        SGFileBean sgFileBean = new SGFileBean(SGConfigManager
                                .getString("manage.upload-info.middlePath"));
                        HashMap paramFile;
                        ArrayList deleteArr = new ArrayList();
                        String[] boardList = map.get("board_seq").toString().split(",");
                        if (boardList != null) {
                            for (int i = 0; i < boardList.length; i++) {
                                if ((boardList[i] != null && !boardList[i].equals(""))) {
                                    map.put("board_seq", boardList[i]);
                                    List selFileList = this.selBoardFileList(map);
                                    for (Iterator itr = selFileList.iterator(); itr.hasNext();) {
                                        paramFile = (HashMap) itr.next();
                                        HashMap tmpFileName = new HashMap();
                                        tmpFileName.put("saveFileName", paramFile.get("FILENM1").toString());
                                        tmpFileName.put("filePath", paramFile.get("FILEPATH"));
                                        deleteArr.add(tmpFileName);
                                        map.put("fseq", paramFile.get("FILE_SEQ").toString());
                                        if (!this.delBoardFile(map)) {
                                            reultpMap.put("boardError", "Q&A 첨부파일 삭제 실패");
                                            return reultpMap;
                                        }
                                    }
                                    if (!this.delBoardDelete(map)) {
                                        reultpMap.put("boardError", "Q&A 글삭제 실패");
                                        return reultpMap;
                                    }
                                    sgFileBean.deleteFile(deleteArr);
                                }
                            }
                        }
                    }else if(board_Command.equals("secret")){
                    	map.put("tb_board", board_Table);
                    	this.setBaordSecret(map);
                    }
                } else if (BOARD_TYPE.equals("003")) {
                	//FaqService게시판 시작****************************************
                    if (board_Command.equals("list")) {
                        // FAQ boards use only a post table, passed as tb_fboard. The list result
                        // also carries the FAQ code list, which is read after the paging keys have
                        // been written into map.
                        map.put("tb_fboard", board_Table);
                        reultpMap = this.getBoardFaqList(map, request);
                        reultpMap.put("boardInfo", infoMap);
                        reultpMap.put("faqCode",this.getFaqCode(map));
                    } else if (board_Command.equals("insert")) {
                    	map.put("tb_fboard", board_Table);
                    	reultpMap.put("boardInfo", infoMap);
                        // Nothing else is stored for FAQ inserts; there is no attachment or thread
                        // handling on this board type.
                        if (!this.insBoardFaqInsert(map)) {
                            reultpMap.put("boardError", "FAQ 글 저장 실패");
                            return reultpMap;
                        }
                    	
                    } else if(board_Command.equals("update")){
                    	map.put("tb_fboard", board_Table);
                    	reultpMap.put("boardInfo", infoMap);
                    	if (!this.updBoardFaqUpdate(map)) {
                            reultpMap.put("boardError", "FAQ 글 수정 실패");
                            return reultpMap;
                        }
                    } else if(board_Command.equals("delete")){
                    	map.put("tb_fboard", board_Table);
                    	if (!this.delBoardFaqDelete(map)) {
                            reultpMap.put("boardError", "FAQ 글 수정 실패");
                            return reultpMap;
                        }
                    } else if (board_Command.equals("view")) {
                        // The view loads the FAQ post without a read count update, unlike type
                        // 001.
                        map.put("tb_fboard", board_Table);
                        reultpMap.put("boardView", this.getFaqBoardView(map));
                        reultpMap.put("boardInfo", infoMap);
                        // Re-stores board_seq as a String after the view is loaded; a missing
                        // board_seq throws NullPointerException here.
                        map.put("board_seq", map.get("board_seq").toString());
                    }
                  	else if (board_Command.equals("deleteArray")) {
                        map.put("tb_board", board_Table);
                        String[] boardList = map.get("board_seq").toString().split(",");
                        if (boardList != null) {
                            for (int i = 0; i < boardList.length; i++) {
                                if ((boardList[i] != null && !boardList[i].equals(""))) {
                                    map.put("board_seq", boardList[i]);
                                    // The boolean result is not checked, so a failed delete is
                                    // only logged, and the loop moves on to the next sequence.
                                    this.delBoardDelete(map);
                                }
                            }
                        }
                    }
                    //FaqService게시판 끝****************************************

                }

            } else {
                // Marks that no board master row was available, so no command ran.
                reultpMap.put("notfound", "notfound");
        } // end if
        return reultpMap;
    }

    /**
     * Returns 0 on DAO failure, and the FAQ list then pages as if the board were empty.
     */
    public int getBoardFaqCount(HashMap map) throws BizException {
        int total = 0;

        try {
            total = boardDao.getBoardFaqCount(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return total;
    }

    /**
     * Paged FAQ list. The count, the paging and the list query all share the request map, and the
     * list query reads the start and end keys written here.
     */
    public HashMap getBoardFaqList(HashMap map, HttpServletRequest request) throws BizException {
        HashMap resultmap = new HashMap();
        try {
        	// A count failure is swallowed by getBoardFaqCount and becomes 0, so paging still
        	// runs.
        	int total = this.getBoardFaqCount(map);
            PageNavigator pageNavi = new PageNavigator();
            // PageNavigator is given the request, the total row count and the page size, and
            // computes from them the start and end rows read below.
            pageNavi.setRequest(request);
            pageNavi.setTotalRow(total);
            int pageScale = 10;
            // user_rows overrides the page size. If it is absent or "", the size stays 10; "25"
            // gives 25. A non-numeric value such as "abc" throws NumberFormatException, which the
            // catch logs, and the returned map then lacks both pageNavi and boardList.
            if (map.get("user_rows") != null && !map.get("user_rows").toString().equals("")) {
                pageScale = Integer.parseInt(map.get("user_rows").toString());
            }
            pageNavi.setPageSize(pageScale);
            resultmap.put("pageNavi", pageNavi);
            // start and end go into map as Strings because the list query takes its row window
            // from that same map.
            map.put("start", Integer.toString(pageNavi.getStartRow()));
            map.put("end", Integer.toString(pageNavi.getEndRow()));
            resultmap.put("boardList",boardDao.getBoardFaqList(map));
        } catch (Exception e) {
            logger.error(e, e);
        }

        return resultmap;
    }

    /**
     * true once setBoardFaqInsert returns; false, with the error logged, when it throws.
     */
    public boolean insBoardFaqInsert(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setBoardFaqInsert(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * true once setBoardFaqUpdate returns; false, with the error logged, when it throws.
     */
    public boolean updBoardFaqUpdate(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setBoardFaqUpdate(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * true once setBoardFaqDelete returns; false when it throws. The FAQ delete branch turns false
     * into a boardError.
     */
    public boolean delBoardFaqDelete(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setBoardFaqDelete(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * Null on failure; the FAQ list branch stores the result under faqCode as it is.
     */
    public List getFaqCode(HashMap map) throws BizException {
      List faqCode = null;
      try {
        faqCode = boardDao.getFaqCode(map);
      } catch (Exception e) {
        logger.error(e, e);
      }

      return faqCode;
    }

    /**
     * Null when the DAO throws, and the view branch then stores null under boardView.
     */
    public FaqBoard getFaqBoardView(HashMap map) throws BizException {
        FaqBoard board = null;

        try {
            board = boardDao.getFaqBoardView(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return board;
    }
    //**end FAQ ****************************************************************
    public int getBoardQnACount(HashMap map) throws BizException {
        // Returns 0 on DAO failure, so getBoardQnAList still pages as if the board were empty.
        int total = 0;

        try {
            total = boardDao.getBoardQnACount(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return total;
    }
    /**
     * Counts through boardDao directly rather than through a logging wrapper. A count failure
     * therefore jumps to the catch and returns an empty map, whereas getBoardQnAList would page
     * with a total of 0. Page size and row window work as in getBoardFaqList.
     */
    public HashMap getBoardQnASecreteList(HashMap map, HttpServletRequest request) throws BizException {
        HashMap resultmap = new HashMap();
        try {
        	int total = this.boardDao.getBoardQnASecreteCount(map);
            PageNavigator pageNavi = new PageNavigator();
            pageNavi.setRequest(request);
            pageNavi.setTotalRow(total);
            int pageScale = 10;
            if (map.get("user_rows") != null && !map.get("user_rows").toString().equals("")) {
                pageScale = Integer.parseInt(map.get("user_rows").toString());
            }
            pageNavi.setPageSize(pageScale);
            resultmap.put("pageNavi", pageNavi);
            map.put("start", Integer.toString(pageNavi.getStartRow()));
            map.put("end", Integer.toString(pageNavi.getEndRow()));
            resultmap.put("boardList",boardDao.getBoardQnASecreteList(map));
        } catch (Exception e) {
            logger.error(e, e);
        }

        return resultmap;
    }
    /**
     * Same paging steps as getBoardFaqList, but counted by getBoardQnACount and listed by the Q&A
     * list query.
     */
    public HashMap getBoardQnAList(HashMap map, HttpServletRequest request) throws BizException {
        HashMap resultmap = new HashMap();
        try {
        	int total = this.getBoardQnACount(map);
            PageNavigator pageNavi = new PageNavigator();
            pageNavi.setRequest(request);
            pageNavi.setTotalRow(total);
            int pageScale = 10;
            if (map.get("user_rows") != null && !map.get("user_rows").toString().equals("")) {
                pageScale = Integer.parseInt(map.get("user_rows").toString());
            }
            pageNavi.setPageSize(pageScale);
            resultmap.put("pageNavi", pageNavi);
            map.put("start", Integer.toString(pageNavi.getStartRow()));
            map.put("end", Integer.toString(pageNavi.getEndRow()));
            resultmap.put("boardList",boardDao.getBoardQnAList(map));
        } catch (Exception e) {
            logger.error(e, e);
        }

        return resultmap;
    }

    /**
     * Accepts any Map but casts it to HashMap for the DAO; a different Map type fails the cast,
     * and the method returns false.
     */
    public boolean insBoardQnaInsert(Map map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setBoardQnaInsert((HashMap) map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * true once setupdateQnaBoard returns; false, with the error logged, when it throws.
     */
    public boolean updBoardQnaUpdate(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setupdateQnaBoard(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * The DAO result is cast to QnaBoard. A failed cast or DAO error is logged, and null is
     * returned.
     */
    public QnaBoard selQnaBoardView(HashMap map) throws BizException {
        QnaBoard board = null;

        try {
            board = (QnaBoard) boardDao.getBoardQnaView(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return board;
    }
    /**
     * true once the answer is stored; false, with the error logged, when setBoardQnaAnsWer throws.
     */
    public boolean insBoardQnaAnsWer(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setBoardQnaAnsWer(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }
    /**
     * true once setDeleteQnaBoard returns. The Q&A delete branch checks this before removing any
     * disk files.
     */
    public boolean delBoardQnaDelete(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {
            boardDao.setDeleteQnaBoard(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    //**end Q&A ****************************************************************
    /**
     * @methodName : getBoardList
     * @param map
     * @param request
     * @return HashMap
     * @description : 게시판정보조회(일반)
     */
    public HashMap getBoardList(HashMap map, HttpServletRequest request) throws BizException {
        // Paged list for type 001 boards. A count failure becomes a total of 0 through
        // getBoardCount, and a bad user_rows value leaves the map without pageNavi or boardList,
        // as in getBoardFaqList.
        HashMap resultmap = new HashMap();
        try {
        	int total = this.getBoardCount(map);
            PageNavigator pageNavi = new PageNavigator();
            pageNavi.setRequest(request);
            pageNavi.setTotalRow(total);
            int pageScale = 10;
            if (map.get("user_rows") != null && !map.get("user_rows").toString().equals("")) {
                pageScale = Integer.parseInt(map.get("user_rows").toString());
            }
            pageNavi.setPageSize(pageScale);
            resultmap.put("pageNavi", pageNavi);
            map.put("start", Integer.toString(pageNavi.getStartRow()));
            map.put("end", Integer.toString(pageNavi.getEndRow()));
            resultmap.put("boardList",boardDao.getBoardList(map));
        } catch (Exception e) {
            logger.error(e, e);
        }

        return resultmap;
    }

    public IBoardMstDao getBoardMstDao() {
        return boardMstDao;
    }

    /**
     * Must be set before getBoardMst or selFileInfo run; while it is unset, getBoardMst returns
     * null, and boardChoiceMain answers notfound.
     */
    public void setBoardMstDao(IBoardMstDao boardMstDao) {
        this.boardMstDao = boardMstDao;
    }

    /**
     * @description : 게시물 답변 쓰레드 검색
     * @param-request : boad_id    : 게시판 번호
     *                  pos        : 원 게시물 순번
     *                  tlen       : 답변 쓰레드 길이 +1
     *                  threaddata : 현재 답변 쓰레드 값
     * @return : 가장 큰 답변 쓰레드 값
     */
	public String getThreadData(int boad_id, int pos, int tlen, String threaddata, Map map){
		// Returns "" when there is no parent thread, or when the DAO throws; the stack trace is
		// printed rather than logged. boad_id, pos, tlen and threaddata are written into the
		// caller's map and stay there for the later setBoardInsert call.
		String threadData = "";
		if(threaddata == null || threaddata.equals("")){
			return "";
		}
		try{
            map.put("boad_id", Integer.toString(boad_id));
            map.put("pos", Integer.toString(pos));
            map.put("tlen", Integer.toString(tlen));
            map.put("threaddata", threaddata);
            threadData = boardDao.getBoardThread(map);
		}catch(Exception e){
			e.printStackTrace();
		}
		return threadData;
	}

	/**
     * @description : 게시물 답변 쓰레드 검색
     * @param-request : boad_id    : 게시판 번호
     *                  pos        : 원 게시물 순번
     *                  thread     : 현재 답변 쓰레드 값
     * @return : 가장 큰 답변 쓰레드 값에서 + 1 한 값
     */
	public String getThread(Map map){
		// board_id and pos must be numeric Strings in map. A missing or non-numeric value throws
		// out of this method, and insBoardInsert's catch then returns false.
		int boad_id = Integer.parseInt(map.get("board_id").toString());
        int pos = Integer.parseInt(map.get("pos").toString());
        String thread = (map.get("thread") != null && !map.get("thread").toString().equals(""))?map.get("thread").toString():"";
        String newThread = "";
        String threadData  = "";
        // There are three cases. With no parent thread the result is "A". When the parent has no
        // replies yet, "A" is appended, so "A" becomes "AA". Otherwise the last character of the
        // largest existing sibling is advanced by one, so after "AA" and "AB" under "A" the next
        // reply is "AC".
        if(thread != null && !thread.equals("")){
        	// tlen is the parent length plus one because a direct reply's thread is one character
        	// longer than its parent: a reply under "AB" has length 3.
        	threadData = this.getThreadData(boad_id, pos, thread.length()+1, thread, map);
        	if(threadData != null  && !threadData.equals("")){
        		String head = threadData.substring(0, threadData.length()-1);
        		char tail = threadData.charAt(threadData.length()-1);
        		// Adds one to the character's code point: 'B' (66) becomes 'C' (67).
        		tail += 1;
        		newThread = head+tail;
        	}else{
        		newThread = thread+"A";
        	}
        }else{
        	newThread = "A";
        }
        return newThread;
	}

    /**
     * Each uploadList entry must carry saveFileName, sourceFileName, filePath and fileSize. An
     * empty list inserts nothing and returns true. A null list or a missing key returns false, and
     * rows inserted before the failure are kept.
     */
    public boolean insBoardFile(Map map) throws BizException {
        boolean resultFlag = false;

        try {
            List uploadList = (List) map.get("uploadList");
            Iterator itr = uploadList.iterator();
            HashMap paramFile;
            while (itr.hasNext()) {
                paramFile = (HashMap) itr.next();
                // The file values are copied into map under filenm1, filenm2, filepath and
                // filesize and inserted with the board_seq already there. Because map is reused,
                // the last file's values remain in it after the loop.
                map.put("filenm1", paramFile.get("saveFileName").toString());
                map.put("filenm2", paramFile.get("sourceFileName").toString());
                map.put("filepath", paramFile.get("filePath").toString());
                map.put("filesize", paramFile.get("fileSize").toString());
                boardDao.setBoardFileInsert(map);
            }
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /***************************************************************************
     * @methodName    : delBoardFile
     * @param map     : tb_board     => 보드 테이블
     * 	                tb_boardfile => 첨부파일 테이블
     * 	                tb_boardtalk => 코멘트 테이블
     * 		            board_seq    => board_seq
     * 		            fseq		 => 첨부파일 일련번호
     *
     * @return boolean
     * @description   : 첨부파일 삭제 처리
     **************************************************************************/
    public boolean delBoardFile(HashMap map) throws BizException {
        // Removes only the attachment row; disk files are left to the callers, which delete them
        // through SGFileBean.
        boolean resultFlag = false;

        try {
            boardDao.setBoardDeleteFile(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName : insBoardTalk
     * @param map
     * @return boolean
     * @description : 코멘트 추가
     */
    public boolean insBoardTalk(HashMap map) throws BizException {
        // true once setBoardTalkInsert returns; the talk_add branch turns false into a boardError.
        boolean resultFlag = false;

        try {
            boardDao.setBoardTalkInsert(map);
            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /***************************************************************************
     * @methodName    : insBoardInsert
     * @param map
     * @return boolean
     * @description   : 글쓰기 처리
     **************************************************************************/
    public boolean insBoardInsert(Map map) throws BizException {
        // The order matters here. The sequence is fetched first so pos can default to it, and
        // getThread must run before thread is overwritten with its result.
        boolean resultFlag = false;

        try {
            int boardSeq = this.boardDao.getBoardSeq();
            // A request without pos gets the new post's own sequence as pos, making that post the
            // root of its group; a request that already carries pos keeps it.
            if(map.get("pos") == null || map.get("pos").toString().equals("")){
            	map.put("pos", Integer.toString(boardSeq));
            }
            map.put("board_seq", Integer.toString(boardSeq));
            String thread = this.getThread(map);
            String pad = "";
            // Builds an indent for replies: one "&nbsp;" per thread character, up to four, and
            // none for a one-character thread such as "A". Example: "AB" adds two, and "AABAC"
            // adds four.
            if(thread.length() > 1){
            	for(int i=0; i<thread.length(); i++){
            		if(i<4){
            			pad = pad + "&nbsp;";
            		}
            	}
            }

            // board_title must be present; if it is absent, the call throws and the insert returns
            // false.
            map.put("board_title", pad + map.get("board_title").toString());
            map.put("thread", thread);
            boardDao.setBoardInsert(map);
            resultFlag = true;

        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName : updBoardUpdate
     * @param map
     * @return boolean
     * @description : 글수정 처리
     */
    public boolean updBoardUpdate(Map map) throws BizException {
        boolean resultFlag = false;

        try {
            // Accepts any Map but casts it to HashMap for the DAO, so a different Map type makes
            // the method return false.
            boardDao.setBoardUpdate((HashMap) map);
            resultFlag = true;

        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName : selBoardView
     * @param map
     * @return Board
     * @description : 게시물 상세 보기
     */
    public Board selBoardView(HashMap map) throws BizException {
        // Null when the DAO throws; the view and replay branches store the result under boardView
        // as it is.
        Board board = null;

        try {
            board = boardDao.getBoardView(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return board;
    }

    /**
     * @methodName : selBoardFileList
     * @param map
     * @return List
     * @description : 게시물 첨부내용 리스트
     */
    public List selBoardFileList(HashMap map) throws BizException {
        // Null on DAO failure. The view branches store that null, but the delete loops call
        // iterator on it and throw.
        List board = null;

        try {
            board = boardDao.getBoardFileList(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return board;
    }

    /**
     * @methodName : selBoardTalkList
     * @param map
     * @return List
     * @description : 게시물 코멘트 리스트
     */
    public List selBoardTalkList(HashMap map) throws BizException {
        // Null when the DAO throws; the view branch stores the result under boardTalkList.
        List board = null;

        try {
            board = boardDao.getBoardTalkList(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return board;
    }

    /**
     * @methodName : delBoardTalkDelete
     * @param map
     * @return boolean
     * @description : 코멘트 삭제처리
     */
    public boolean delBoardTalkDelete(HashMap map) throws BizException {
        boolean resultFlag = false;

        try {

        	// talk_seq is a comma-separated list such as "7,9". Each non-empty entry is written
        	// back to talk_seq and deleted in turn, so after the loop map holds the last id. An
        	// error stops the loop, and comments deleted before it stay deleted.
        	String[] boardList = map.get("talk_seq").toString().split(",");
            if (boardList != null) {
                for (int i = 0; i < boardList.length; i++) {
                    if ((boardList[i] != null && !boardList[i].equals(""))) {
                        map.put("talk_seq", boardList[i]);
                        boardDao.setBoardTalkDelete(map);
                    }
                }
            }

            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName    : delBoardTalkDeletes
     * @param map
     * @return boolean
     * @description   : board_seq의 코멘트 전체 삭제
     **************************************************************************/
    public boolean delBoardTalkDeletes(HashMap map) throws BizException {
        // Removes every comment of the board_seq in map; the type 001 delete commands call it
        // before deleting the post itself.
        boolean resultFlag = false;

        try {
            boardDao.setBoardTalkDeletes(map);

            resultFlag = true;
        } catch (Exception e) {
            resultFlag = false;
            logger.error(e, e);
            throw new BizException("");
        } finally {
            // 예외가 발생해도 여기서 false 반환
            return resultFlag;
        }
    }

    /**
     * @methodName : getBoardPasswd01
     * @param map
     * @return HashMap
     * @description : 보드테이블에 비밀번호 값
     */
    public HashMap getBoardPasswd01(HashMap map) throws BizException {
        // Returns the DAO's row, or null when the DAO throws.
        HashMap infoMap = null;

        try {
            infoMap = boardDao.getBoardPasswd01(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoMap;
    }
    /**
     * @methodName : getBoardPasswd02
     * @param map
     * @return HashMap
     * @description : 보드테이블에 비밀번호 값(코멘트도 동일하기때문에 변경)
     */
    public HashMap getBoardPasswd02(HashMap map) throws BizException {
        // Returns the DAO's row, or null when the DAO throws; the result is not compared with
        // anything here.
        HashMap infoMap = null;

        try {
            infoMap = boardDao.getBoardPasswd02(map);
        } catch (Exception e) {
            logger.error(e, e);
        }

        return infoMap;
    }

}
