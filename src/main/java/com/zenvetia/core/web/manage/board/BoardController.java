/*
 * Admin controller for the board pages. Each handler builds a parameter HashMap from the request
 * and adds a "board_command" value that selects the operation. It passes the map and the request
 * to BoardBiz.boardChoiceMain and reads the entries it needs from the returned map. The display
 * handlers choose a JSP from the board's BOARD_TYPE code ("001", "002" or "003") and copy the
 * result entries into the model. The write handlers all render the shared boardAction view,
 * passing a "command" marker and any "boardError" inside "pMap". Each handler catches its
 * exceptions, logs them and returns the ModelAndView as built so far.
 */
package com.zenvetia.core.web.manage.board;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.SGFileUploadException;
import com.zenvetia.core.lang.object.BaseObject;
import com.zenvetia.core.web.controller.SGAdminController;
import com.zenvetia.core.web.manage.board.domain.Board;
import com.zenvetia.core.web.manage.board.domain.FaqBoard;
import com.zenvetia.core.web.manage.board.domain.QnaBoard;
import com.zenvetia.core.web.util.SGFileBean;
import com.zenvetia.core.web.util.WebUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * 게시판 관리 컨트롤러
 */
public class BoardController extends SGAdminController {
    /**
     *  게시판 처리 Biz
     */
    private BoardBiz boardBiz = null;

    /**
     * @return the boardBiz
     */
    public BoardBiz getBoardBiz() {
        return boardBiz;
    }

    /**
     * @param boardBiz the boardBiz to set
     */
    public void setBoardBiz(BoardBiz boardBiz) {
        // Every handler calls methods on boardBiz, so it must be injected through this setter
        // before any request is served.
        this.boardBiz = boardBiz;
    }

    /**
     * 게시물 목록
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardList(HttpServletRequest request, HttpServletResponse response) {

        // The ModelAndView is assigned inside the try block, so the catch block returns whatever
        // was built before the failure.
        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            // This map is the argument to the business call and is also exposed as "pMap" at the
            // end, so any key added to it here reaches the view too.
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // Setting "list" after parsing replaces any board_command value that came in as a
            // request parameter.
            parmMap.put("board_command", "list");

            logger.debug("==================Controller Statr===================");
            logger.debug(parmMap);
            logger.debug("==================Controller end===================");
            // The result map is read for "notfound", "boardInfo", "boardNoticeList", "boardList"
            // and "pageNavi".
            HashMap reMap = boardBiz.boardChoiceMain(parmMap, request);
            // Any non-null "notfound" entry, whatever its value, selects the notfound view, and no
            // board data is added to the model.
            if (reMap.get("notfound") != null) {
                modelAndView.setViewName("/core/manage/board/notfound");
            } else {
                // boardInfo is the board master entry, and its BOARD_TYPE decides the page. It is
                // compared as text after toString(), so a value must be exactly "001", "002" or
                // "003" to select a view. A code outside these three leaves the view name unset.
                HashMap boardInfo = (HashMap)reMap.get("boardInfo");

                if (boardInfo.get("BOARD_TYPE").toString().equals("001")) {
                    modelAndView.setViewName("/core/manage/board/boardList");
                }
                else if (boardInfo.get("BOARD_TYPE").toString().equals("002")) {
                    modelAndView.setViewName("/core/manage/board/boardQList");
                }
                else if (boardInfo.get("BOARD_TYPE").toString().equals("003")) {
                    modelAndView.setViewName("/core/manage/board/boardFList");
                    // Only the "003" type also gets "faqcdList", which comes from getFaqCode using
                    // the same parameter map.
                    modelAndView.addObject("faqcdList", boardBiz.getFaqCode(parmMap));
                }

                // equals is called on the NOTICE_YN value itself, so the notice list is added only
                // for an exact "Y". If the entry is missing, a NullPointerException is thrown,
                // which the catch below logs.
                if (boardInfo.get("NOTICE_YN").equals("Y")) {
                    modelAndView.addObject("boardNoticeList", reMap.get("boardNoticeList"));
                }
                modelAndView.addObject("boardInfo", reMap.get("boardInfo"));
                modelAndView.addObject("boardList", reMap.get("boardList"));
                modelAndView.addObject("pageNavi", reMap.get("pageNavi"));
                // "pMap" carries the request parameters plus board_command="list", so the list
                // page can keep its paging and search state.
                modelAndView.addObject("pMap", parmMap);
            }
        }
        catch (Exception e) {
            // The exception is only logged. The caller still gets a ModelAndView, which may have
            // no view name or only part of the model.
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 글쓰기
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardWrite(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // The write form needs only the board master row, so getBoardMst is called directly
            // instead of boardChoiceMain, and no board_command is set.
            HashMap boardInfo = boardBiz.getBoardMst(parmMap);
            if (boardInfo.get("BOARD_TYPE").toString().equals("001")) {
                modelAndView.setViewName("/core/manage/board/boardWrite");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("002")) {
                modelAndView.setViewName("/core/manage/board/boardQWrite");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("003")) {
                modelAndView.setViewName("/core/manage/board/boardFWrite");
                // As in boardList, the FAQ code list is loaded only for board type "003".
                modelAndView.addObject("faqcdList", boardBiz.getFaqCode(parmMap));
            }
            modelAndView.addObject("boardInfo", boardInfo);
            // This page receives the parameters under "parmMap", while the other handlers use
            // "pMap".
            modelAndView.addObject("parmMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 글등록
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardIns(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        // parmMap is declared outside the try block so that both catch blocks can record the
        // outcome in it for the action view.
        HashMap parmMap = null;

        try {
            modelAndView = new ModelAndView();
            // Every write operation renders boardAction, which reads "command" and "boardError"
            // from "pMap".
            modelAndView.setViewName("/core/manage/board/boardAction");
            // The form arrives as multipart, so WebUtil.processMultipart fills parmMap instead of
            // parseRequestMap. It is given an SGFileBean built from the configured
            // "manage.upload-info.middlePath" upload path.
            SGFileBean sgFileBean = new SGFileBean(SGConfigManager.getString("manage.upload-info.middlePath"));
            parmMap = new HashMap();
            WebUtil.processMultipart(request, sgFileBean, parmMap);
            // board_command is set after processMultipart, so a form field of the same name cannot
            // change the operation.
            parmMap.put("board_command", "insert");
            // Only "boardError" is taken from the result map. The action view gets it inside pMap,
            // and a null means no error was reported.
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            // "command" is set to "add" only after boardChoiceMain returns, so a failure in the
            // business call leaves it unset.
            parmMap.put("command", "add");
            modelAndView.addObject("pMap", parmMap);
        }
        catch (SGFileUploadException e) {
            // An upload failure is reported as command "uploadFaild" with the exception's message
            // in "msg". boardError is not set in this case.
            parmMap.put("command", "uploadFaild");
            parmMap.put("msg", e.getMsg());
            modelAndView.addObject("pMap", parmMap);
            logger.error(e, e);
        }
        catch (Exception e) {
            logger.error(e, e);
            // The action view reports the failure.
            parmMap.put("boardError", "글 저장 실패");
            modelAndView.addObject("pMap", parmMap);
        }
        return modelAndView;
    }

    /**
     * 답변등록
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardAnsWerIns(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // Unlike boardIns, the answer is parsed with parseRequestMap, so no multipart upload
            // is processed here.
            parmMap.put("board_command", "answer");
            // The answer operation reports back in the same way as an insert: boardError from the
            // result map and command "add".
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            parmMap.put("command", "add");
            modelAndView.addObject("pMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 글상세보기
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardView(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            HashMap parmMap = WebUtil.parseRequestMap(request);
            parmMap.put("board_command", "view");
            // The result map supplies "boardInfo" and "boardView", plus the file list, the talk
            // list and the "boardAhead"/"boardNext" entries that are copied into the model below.
            HashMap reMap = boardBiz.boardChoiceMain(parmMap, request);
            BaseObject boardObj = null;
            HashMap boardInfo = (HashMap)reMap.get("boardInfo");

            //상세보기 시 Type별로
            if (boardInfo.get("BOARD_TYPE").toString().equals("001")) {
                boardObj = (Board)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardView");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("002")) {
                boardObj = (QnaBoard)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardQView");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("003")) {
                boardObj = (FaqBoard)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardFView");
            }

            modelAndView.addObject("boardView", boardObj);
            modelAndView.addObject("boardInfo", boardInfo);

            // These entries are copied whether or not boardChoiceMain filled them, so the view can
            // receive nulls.
            modelAndView.addObject("boardFileList", reMap.get("boardFileList"));
            modelAndView.addObject("boardTalkList", reMap.get("boardTalkList"));
            modelAndView.addObject("boardAhead", reMap.get("boardAhead"));
            modelAndView.addObject("boardNext", reMap.get("boardNext"));
            modelAndView.addObject("pMap", parmMap);

        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * Qna 비밀번호 확인
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardSecret(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            // The answer goes out through the boardAjaxMsg view as an XML fragment stored in
            // pMap's "ajaxText".
            modelAndView.setViewName("/core/manage/board/boardAjaxMsg");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            parmMap.put("board_command", "secret");
            // ajaxText is preset to the true response before the call. The value returned by
            // boardChoiceMain is ignored, so this entry in parmMap is what the view receives.
            parmMap.put("ajaxText", "<BOARDINFO><DATA>true</DATA></BOARDINFO>");
            boardBiz.boardChoiceMain(parmMap, request);
            modelAndView.addObject("pMap", parmMap);

        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 답변 등록하기
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardReplay(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            // Unlike the other handlers, no view name is set here. The returned ModelAndView holds
            // only the model.
            modelAndView = new ModelAndView();
            HashMap parmMap = WebUtil.parseRequestMap(request);
            parmMap.put("board_command", "replay");
            HashMap reMap = boardBiz.boardChoiceMain(parmMap, request);

            // boardError from the "replay" operation goes back inside pMap, next to the
            // "boardView" and "boardInfo" results.
            parmMap.put("boardError", reMap.get("boardError"));
            modelAndView.addObject("boardView", reMap.get("boardView"));
            modelAndView.addObject("boardInfo", reMap.get("boardInfo"));
            modelAndView.addObject("pMap", parmMap);

        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 한줄게시판 등록
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardTalkIns(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // Both markers are "talk_add". Because command is set before the business call, it is
            // already in parmMap when boardChoiceMain runs.
            parmMap.put("board_command", "talk_add");
            parmMap.put("command", "talk_add");
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            modelAndView.addObject("pMap", parmMap);

        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 수정페이지 이동
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardModify(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // The edit page reuses the "view" operation, so it loads the same data as the detail
            // page. Only the post, the board info and the file list are put in the model.
            parmMap.put("board_command", "view");
            HashMap reMap = boardBiz.boardChoiceMain(parmMap, request);
            BaseObject boardObj = null;
            HashMap boardInfo = (HashMap)reMap.get("boardInfo");

            if (boardInfo.get("BOARD_TYPE").toString().equals("001")) {
                boardObj = (Board)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardModify");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("002")) {
                boardObj = (QnaBoard)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardQModify");
            }
            else if (boardInfo.get("BOARD_TYPE").toString().equals("003")) {
                boardObj = (FaqBoard)reMap.get("boardView");
                modelAndView.setViewName("/core/manage/board/boardFModify");
                // Only the "003" type gets "faqcdList" on the edit page, matching boardWrite.
                modelAndView.addObject("faqcdList", boardBiz.getFaqCode(parmMap));
            }

            modelAndView.addObject("boardView", boardObj);
            modelAndView.addObject("boardInfo", boardInfo);
            modelAndView.addObject("boardFileList", reMap.get("boardFileList"));
            modelAndView.addObject("pMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 첨부파일 삭제
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardFileDel(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // The attachment delete reports through boardAction with command "fileDel". boardInfo
            // is also added below for that view.
            parmMap.put("board_command", "fileDel");
            parmMap.put("command", "fileDel");
            HashMap reMap = boardBiz.boardChoiceMain(parmMap, request);
            parmMap.put("boardError", reMap.get("boardError"));
            modelAndView.addObject("pMap", parmMap);
            modelAndView.addObject("boardInfo", reMap.get("boardInfo"));

        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 글수정
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardUpd(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        HashMap parmMap = null;

        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            // The update uses the same multipart path as boardIns, so its upload failures are
            // reported in the same way. Only the operation name and the "mod" command differ.
            SGFileBean sgFileBean = new SGFileBean(SGConfigManager.getString("manage.upload-info.middlePath"));
            parmMap = new HashMap();
            WebUtil.processMultipart(request, sgFileBean, parmMap);
            parmMap.put("board_command", "update");
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            parmMap.put("command", "mod");
            modelAndView.addObject("pMap", parmMap);
        }
        catch (SGFileUploadException e) {
            parmMap.put("command", "uploadFaild");
            parmMap.put("msg", e.getMsg());
            modelAndView.addObject("pMap", parmMap);
            logger.error(e, e);
        }
        catch (Exception e) {
            logger.error(e, e);
            // The action view reports the failure.
            parmMap.put("boardError", "글수정 실패");
            modelAndView.addObject("pMap", parmMap);
        }
        return modelAndView;
    }

    /**
     * 글삭제
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardDel(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // A single delete and the "deleteArray" operation in boardAllDel both send command
            // "del", so the action view handles them the same way.
            parmMap.put("board_command", "delete");
            parmMap.put("command", "del");
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            modelAndView.addObject("pMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 글 전체삭제
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardAllDel(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // The items to remove are whatever request parameters deleteArray reads. Apart from
            // the operation name, this handler matches boardDel.
            parmMap.put("board_command", "deleteArray");
            parmMap.put("command", "del");
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            modelAndView.addObject("pMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }

    /**
     * 한줄게시판 삭제
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView
     */
    public ModelAndView boardTalkDelete(HttpServletRequest request, HttpServletResponse response) {

        ModelAndView modelAndView = null;
        try {
            modelAndView = new ModelAndView();
            modelAndView.setViewName("/core/manage/board/boardAction");
            HashMap parmMap = WebUtil.parseRequestMap(request);
            // The talk entry is removed by the "talkDelete" operation, and the action view
            // receives the same value as its command.
            parmMap.put("board_command", "talkDelete");
            parmMap.put("command", "talkDelete");
            parmMap.put("boardError", boardBiz.boardChoiceMain(parmMap, request).get("boardError"));
            modelAndView.addObject("pMap", parmMap);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return modelAndView;
    }
}
