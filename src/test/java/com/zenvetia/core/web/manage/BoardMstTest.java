/*
 * Exercises the board master pages. It creates boards of the three types and checks which tables
 * each type gets, then covers a failed create, changing and deleting a board, FAQ categories, and
 * post statistics by year, month, day and board. Boards are made through createBoard, which
 * returns the id the controller reports, so within a test the ids run 1, 2, 3 in creation order.
 * Table presence is read from INFORMATION_SCHEMA. Everything else comes from TB_BOARDMST,
 * TB_FAQCODE and the per-board tables.
 */
package com.zenvetia.core.web.manage;

import static org.junit.Assert.assertEquals;

import com.zenvetia.core.web.WebTestSupport;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class BoardMstTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    /**
     * True only when exactly one table carries this exact name, so callers pass names in upper
     * case.
     */
    private boolean tableExists(String name) {
        return count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?", name) == 1;
    }

    /**
     * Posts the create form with the notice, comment and file options on, and returns board_id
     * from the "map" model entry. Tests then use that id to address the new board.
     */
    private String createBoard(String name, String type) throws Exception {
        post("/core/manage/boardmst/boardMstIns.sg", "board_nm", name, "board_type", type, "notice_yn", "Y", "talk_yn", "Y", "file_yn", "Y");
        return (String) ((Map) model("map")).get("board_id");
    }

    @Test
    public void eachBoardTypeGetsItsTables() throws Exception {
        assertEquals("/core/manage/boardmst/boardMstCreate", view(get("/core/manage/boardmst/boardMstCreate.sg")));
        // Three board type codes are available on the create form.
        assertEquals(3, ((List) model("boardCodeList")).size());
        assertEquals("1", createBoard("자유", "001"));
        assertEquals("/core/manage/boardmst/boardMstAction", view(response()));
        assertEquals("add", ((Map) model("map")).get("command"));
        createBoard("질문", "002");
        createBoard("자주 묻는 질문", "003");
        // Each type gets tables suffixed with its board id. Type 001 gets a board, file and
        // comment table. Type 002 gets a question table and a file table. Type 003 gets an FAQ
        // table.
        for (String table : new String[] {"TB_BOARD1", "TB_BOARDFILE1", "TB_BOARTALK1", "TB_QBOARD2", "TB_BOARDFILE2", "TB_FBOARD3"}) {
            assertEquals(table, true, tableExists(table));
        }
        // The question board gets no comment table, even though talk_yn was Y.
        assertEquals(false, tableExists("TB_BOARTALK2"));
        Map qna = row("SELECT * FROM TB_BOARDMST WHERE BOARD_ID = 2");
        assertEquals("TB_QBOARD2", qna.get("BOARD_TABLE"));
        // The question board stores N for notice although Y was posted, while the free board keeps
        // Y.
        assertEquals("N", qna.get("NOTICE_YN"));
        assertEquals("Y", row("SELECT NOTICE_YN FROM TB_BOARDMST WHERE BOARD_ID = 1").get("NOTICE_YN"));

        assertEquals("/core/manage/boardmst/boardMstList", view(get("/core/manage/boardmst/boardMstList.sg")));
        assertEquals(3, ((List) model("boardMstList")).size());
    }

    @Test
    public void aBoardWhoseSettingsCannotBeSavedIsReportedAsFailed() throws Exception {
        // A name the store cannot hold makes the create fail. The action view then shows the error
        // text, and no master row is left behind.
        createBoard(tooLong(), "001");
        assertEquals("/core/manage/boardmst/boardMstAction", view(response()));
        assertEquals("게시판 생성 에러", model("error"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDMST"));
    }

    @Test
    public void boardsAreChangedAndDeleted() throws Exception {
        createBoard("자유", "001");
        assertEquals("/core/manage/boardmst/boardMstMod", view(get("/core/manage/boardmst/boardMstMod.sg", "board_id", "1")));
        assertEquals("자유", ((Map) model("boardInfo")).get("BOARD_NM"));
        // notice_yn is left out of this change, and the stored flag turns to N. A change must
        // therefore repost every flag meant to stay on.
        post("/core/manage/boardmst/boardMstUpd.sg", "board_id", "1", "board_type", "001", "board_nm", "자유 게시판", "secret_yn", "Y");
        assertEquals("mod", ((Map) model("map")).get("command"));
        Map board = row("SELECT * FROM TB_BOARDMST WHERE BOARD_ID = 1");
        assertEquals("자유 게시판", board.get("BOARD_NM"));
        assertEquals("Y", board.get("SECRET_YN"));
        assertEquals("N", board.get("NOTICE_YN"));
        get("/core/manage/boardmst/boardMstDel.sg", "board_id", "1");
        assertEquals("del", ((Map) model("map")).get("command"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDMST"));
    }

    @Test
    public void faqCategoriesAreManagedOnTheFaqChangeForm() throws Exception {
        String id = createBoard("FAQ", "003");
        // Each category add reports faqAdd, and the board's change form then lists both
        // categories.
        post("/core/manage/boardmst/faqCateAdd.sg", "board_id", id, "faq_nm", "회원");
        assertEquals("faqAdd", ((Map) model("map")).get("command"));
        post("/core/manage/boardmst/faqCateAdd.sg", "board_id", id, "faq_nm", "결제");
        get("/core/manage/boardmst/boardMstMod.sg", "board_id", id);
        List cates = (List) model("faqCateList");
        assertEquals(2, cates.size());
        // The first listed category is renamed and then deleted, leaving one of the two.
        String cd = ((Map) cates.get(0)).get("FAQ_CD").toString();
        post("/core/manage/boardmst/faqCateMod.sg", "board_id", id, "faq_cd", cd, "faq_nm", "회원 정보");
        assertEquals("회원 정보", row("SELECT FAQ_NM FROM TB_FAQCODE WHERE FAQ_CD = " + cd).get("FAQ_NM"));
        get("/core/manage/boardmst/faqCateDel.sg", "board_id", id, "faq_cd", cd);
        assertEquals("faqDel", ((Map) model("map")).get("command"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_FAQCODE"));
    }

    @Test
    public void statisticsOverTwoBoardsAddUp() throws Exception {
        createBoard("자유", "001");
        createBoard("질문", "002");
        // Four posts over two boards: one from 2025 and three from month 12 of 2026, two of them
        // on day 3 and one on day 5.
        jdbc.update("INSERT INTO TB_BOARD1 (BOARD_SEQ, BOARD_ID, REG_DT) VALUES (1, 1, TO_DATE('20251103', 'YYYYMMDD'))");
        jdbc.update("INSERT INTO TB_BOARD1 (BOARD_SEQ, BOARD_ID, REG_DT) VALUES (2, 1, TO_DATE('20261203', 'YYYYMMDD'))");
        jdbc.update("INSERT INTO TB_QBOARD2 (BOARD_SEQ, BOARD_ID, REG_DT) VALUES (3, 2, TO_DATE('20261203', 'YYYYMMDD'))");
        jdbc.update("INSERT INTO TB_QBOARD2 (BOARD_SEQ, BOARD_ID, REG_DT) VALUES (4, 2, TO_DATE('20261205', 'YYYYMMDD'))");

        assertEquals("/core/manage/boardmst/boardMstTotalYear", view(get("/core/manage/boardmst/boardMstTotal.sg", "command", "year")));
        List years = (List) model("totalList");
        // Years are listed in ascending order: 2025 first, then 2026 with a count of 3. The total
        // across all years is 4.
        assertEquals("2025", ((Map) years.get(0)).get("TDATE"));
        assertEquals("3", ((Map) years.get(1)).get("CNT"));
        assertEquals("4", ((Map) model("pMap")).get("TOTAL"));

        assertEquals("/core/manage/boardmst/boardMstTotalMonth", view(get("/core/manage/boardmst/boardMstTotal.sg", "command", "month", "yeardate", "2026")));
        // Limited to 2026, the monthly total is 3.
        assertEquals("3", ((Map) model("pMap")).get("TOTAL"));

        assertEquals("/core/manage/boardmst/boardMstTotalDay", view(get("/core/manage/boardmst/boardMstTotal.sg", "command", "day", "year", "2026", "month", "12")));
        List days = (List) model("totalList");
        // Month 12 of 2026 has posts on two days, and the first day listed holds 2.
        assertEquals(2, days.size());
        assertEquals("2", ((Map) days.get(0)).get("CNT"));

        assertEquals("/core/manage/boardmst/boardMstTotalName", view(get("/core/manage/boardmst/boardMstTotal.sg", "command", "name")));
        // By board name there is one row per board, and the total again covers all 4 posts.
        assertEquals(2, ((List) model("totalList")).size());
        assertEquals("4", ((Map) model("pMap")).get("TOTAL"));
    }
}
