/*
 * Drives the board pages for the free, question and FAQ types: writing, listing, replying,
 * searching, uploads and downloads, comments, changes and deletes. Each test checks views, model
 * entries, table rows and files under the upload directory. Before each test the admin logs in and
 * boards 1, 2 and 3 are created with types 001, 002 and 003. Board 1 therefore uses TB_BOARD1,
 * TB_BOARDFILE1 and TB_BOARTALK1, board 2 uses TB_QBOARD2 and TB_BOARDFILE2, and board 3 uses
 * TB_FBOARD3. Writes go through multipart, which builds the form body by hand and hands it to the
 * dispatcher. Downloads go through serve, which calls a servlet directly.
 */
package com.zenvetia.core.web.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.web.WebTestSupport;
import com.zenvetia.core.web.manage.board.domain.Board;
import com.zenvetia.core.web.manage.board.domain.FaqBoard;
import com.zenvetia.core.web.manage.board.domain.QnaBoard;
import com.zenvetia.core.web.servlet.DownloadServlet;
import com.zenvetia.core.web.servlet.ImageServlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

public class BoardTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
        // Every flag is posted as Y for each board. Which flags a type actually keeps is left to
        // the controller.
        for (String type : new String[] {"001", "002", "003"}) {
            post("/core/manage/boardmst/boardMstIns.sg", "board_nm", "게시판" + type, "board_type", type,
                "notice_yn", "Y", "secret_yn", "Y", "reply_yn", "Y", "talk_yn", "Y", "file_yn", "Y");
        }
    }

    /** Posts a multipart form as a browser does; a file is given as "name", "file:original name", content. */
    private MockHttpServletResponse multipart(String uri, String... fields) throws Exception {
        // Each part opens with "--" plus this boundary, and the body closes with the boundary
        // followed by "--".
        String boundary = "----sgboundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"").getBytes("UTF-8"));
            // For a file part, i is advanced once more so that the loop's step of two lands past
            // the content argument. Other arguments must come in pairs, or fields[i + 1] runs off
            // the array. For "upfile1", "file:a.txt", "a" the part carries filename a.txt and the
            // body a.
            if (fields[i + 1].startsWith("file:")) {
                body.write(("; filename=\"" + fields[i + 1].substring(5) + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + fields[i + 2]).getBytes("UTF-8"));
                i++;
            } else {
                body.write(("\r\n\r\n" + fields[i + 1]).getBytes("UTF-8"));
            }
            // Every part, file or not, ends with CRLF before the next boundary starts.
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        // The new request shares the test session, so the logged-in admin still applies to the
        // upload.
        request = new MockHttpServletRequest(servletContext(), "POST", uri);
        request.setServletPath(uri);
        request.setSession(session);
        // The boundary in the header must match the one written into the body, or the parts cannot
        // be split apart.
        request.setContentType("multipart/form-data; boundary=" + boundary);
        request.setContent(body.toByteArray());
        MockHttpServletResponse response = new MockHttpServletResponse();
        dispatcher.service(request, response);
        return response;
    }

    private Map pMap() {
        return (Map) model("pMap");
    }

    /**
     * Puts board_id and board_title ahead of the extra fields and sends them as a multipart write.
     * It fails the test if the model reports boardError. It returns the highest BOARD_SEQ in
     * TB_BOARD1 as the new post's number; that table is read whatever boardId is, so the number
     * only fits board 1.
     */
    private int write(String boardId, String title, String... more) throws Exception {
        String[] fields = new String[4 + more.length];
        fields[0] = "board_id";
        fields[1] = boardId;
        fields[2] = "board_title";
        fields[3] = title;
        System.arraycopy(more, 0, fields, 4, more.length);
        multipart("/core/manage/board/boardIns.sg", fields);
        assertNull(pMap().get("boardError"));
        return count("SELECT MAX(BOARD_SEQ) FROM TB_BOARD1");
    }

    @Test
    public void freeBoardListShowsNoticesFirstAndRepliesUnderTheirPost() throws Exception {
        assertEquals("/core/manage/board/boardWrite", view(get("/core/manage/board/boardWrite.sg", "board_id", "1")));
        write("1", "공지", "notice_yn", "Y");
        int first = write("1", "첫 글", "board_contents", "내용");
        write("1", "둘째 글");
        // The reply form loads the parent post, and its pos and thread are then posted with the
        // reply.
        assertEquals("/core/manage/board/boardReplay", view(get("/core/manage/board/boardReplay.sg", "board_id", "1", "board_seq", "" + first)));
        Board parent = (Board) model("boardView");
        write("1", "답글", "pos", parent.getPos(), "thread", parent.getThread());

        assertEquals("/core/manage/board/boardList", view(get("/core/manage/board/boardList.sg", "board_id", "1")));
        // The notice appears in its own list, apart from the three ordinary posts.
        assertEquals(1, ((List) model("boardNoticeList")).size());
        List list = (List) model("boardList");
        assertEquals(3, list.size());
        // Newer posts come first, and the reply sits directly under its parent with thread AA.
        assertEquals("둘째 글", ((Map) list.get(0)).get("BOARD_TITLE"));
        assertEquals("첫 글", ((Map) list.get(1)).get("BOARD_TITLE"));
        assertEquals("AA", ((Map) list.get(2)).get("THREAD"));
        get("/core/manage/board/boardList.sg", "board_id", "1", "user_rows", "2", "page", "2");
        // With two rows per page, page 2 holds the one post left over from three.
        assertEquals(1, ((List) model("boardList")).size());
        get("/core/manage/board/boardList.sg", "board_id", "1", "search_word", "둘째");
        list = (List) model("boardList");
        // The title search leaves only the post whose title matches.
        assertEquals(1, list.size());
        assertEquals("둘째 글", ((Map) list.get(0)).get("BOARD_TITLE"));
    }

    @Test
    public void aReplyAfterAnEarlierReplyTakesTheNextThread() throws Exception {
        int first = write("1", "글");
        // Traced from the assertions: the first reply under thread A becomes AA, the second
        // becomes AB, and a reply under AA becomes AAA. A reply therefore takes its parent's
        // thread plus the next free letter.
        write("1", "답1", "pos", "" + first, "thread", "A");
        write("1", "답2", "pos", "" + first, "thread", "A");
        write("1", "답1의 답", "pos", "" + first, "thread", "AA");
        assertEquals("AB", row("SELECT THREAD FROM TB_BOARD1 WHERE BOARD_TITLE LIKE '%답2'").get("THREAD"));
        assertEquals("AAA", row("SELECT THREAD FROM TB_BOARD1 WHERE BOARD_TITLE LIKE '%답1의 답'").get("THREAD"));
    }

    @Test
    public void uploadedFileIsReadBackByteForByteAndShownInTheView() throws Exception {
        // The content mixes letter cases in a script tag to test escaping. The file has a Korean
        // name and a line break in its content, so both the name and the exact bytes can be
        // checked later.
        int seq = write("1", "파일 글", "board_contents", "<Script>x</SCRIPT>", "upfile1", "file:보고서.txt", "첫 줄\n둘째 줄");
        Map file = row("SELECT * FROM TB_BOARDFILE1 WHERE BOARD_SEQ = ?", seq);
        // FILENM2 holds the file name as uploaded.
        assertEquals("보고서.txt", file.get("FILENM2"));

        assertEquals("/core/manage/board/boardView", view(get("/core/manage/board/boardView.sg", "board_id", "1", "board_seq", "" + seq)));
        assertEquals("파일 글", ((Board) model("boardView")).getBoard_title());
        // The tag comes back lower-cased, with its angle brackets escaped.
        assertEquals("&lt;script&gt;x&lt;/script&gt;", ((Board) model("boardView")).getBoard_contents());
        assertEquals(1, ((List) model("boardFileList")).size());
        // Viewing the post once raises READ_CNT to 1.
        assertEquals(1, count("SELECT READ_CNT FROM TB_BOARD1 WHERE BOARD_SEQ = ?", seq));

        // Both servlets return the stored bytes unchanged. The download servlet also marks the
        // response as an attachment, and an unknown sequence gets a script alert instead of
        // content.
        MockHttpServletResponse response = serve(new DownloadServlet(), file.get("FILE_SEQ").toString());
        assertArrayEquals("첫 줄\n둘째 줄".getBytes("UTF-8"), response.getContentAsByteArray());
        assertTrue(response.getHeader("Content-Disposition").toString().contains("attachment"));
        assertArrayEquals("첫 줄\n둘째 줄".getBytes("UTF-8"), serve(new ImageServlet(), file.get("FILE_SEQ").toString()).getContentAsByteArray());
        assertTrue(serve(new DownloadServlet(), "999").getContentAsString().contains("alert("));
    }

    /**
     * Initialises the given servlet against the shared servlet context. It then sends a GET in the
     * test session carrying fid board, board_id 1 and the file sequence.
     */
    private MockHttpServletResponse serve(HttpServlet servlet, String fseq) throws Exception {
        servlet.init(new MockServletConfig(servletContext()));
        MockHttpServletRequest download = new MockHttpServletRequest(servletContext(), "GET", "/download");
        download.setSession(session);
        download.addParameter("fid", "board");
        download.addParameter("board_id", "1");
        download.addParameter("fseq", fseq);
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(download, response);
        return response;
    }

    @Test
    public void rejectedFileTypeShowsTheUploadMessage() throws Exception {
        // An exe upload ends on the action view with the uploadFaild command and message, and no
        // file row is stored. The upper-case name is refused the same way.
        assertEquals("/core/manage/board/boardAction", view(multipart("/core/manage/board/boardIns.sg",
            "board_id", "1", "board_title", "나쁜 파일", "upfile1", "file:run.exe", "MZ")));
        assertEquals("uploadFaild", pMap().get("command"));
        assertEquals("업로드할 수 없는 파일 형식입니다.", pMap().get("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDFILE1"));
        multipart("/core/manage/board/boardIns.sg", "board_id", "1", "board_title", "나쁜 파일", "upfile1", "file:RUN.EXE", "MZ");
        assertEquals("uploadFaild", pMap().get("command"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDFILE1"));
    }

    @Test
    public void changeAddsFilesAndOneFileIsRemoved() throws Exception {
        int seq = write("1", "원래 제목", "upfile1", "file:a.txt", "a");
        assertEquals("/core/manage/board/boardModify", view(get("/core/manage/board/boardModify.sg", "board_id", "1", "board_seq", "" + seq)));
        multipart("/core/manage/board/boardUpd.sg", "board_id", "1", "board_seq", "" + seq, "board_title", "새 제목", "upfile1", "file:b.txt", "b");
        assertEquals("mod", pMap().get("command"));
        assertEquals("새 제목", row("SELECT BOARD_TITLE FROM TB_BOARD1 WHERE BOARD_SEQ = ?", seq).get("BOARD_TITLE"));
        // The change adds a second file and keeps the first one.
        assertEquals(2, count("SELECT COUNT(*) FROM TB_BOARDFILE1 WHERE BOARD_SEQ = ?", seq));
        // The lowest FILE_SEQ is the file from the original write. Its disk path is FILEPATH plus
        // FILENM1 under the upload directory, relative to the working directory.
        Object fseq = row("SELECT MIN(FILE_SEQ) F FROM TB_BOARDFILE1").get("F");
        File saved = new File("upload" + row("SELECT FILEPATH || FILENM1 P FROM TB_BOARDFILE1 WHERE FILE_SEQ = ?", fseq).get("P"));
        assertTrue(saved.exists());
        get("/core/manage/board/boardFileDel.sg", "board_id", "1", "board_seq", "" + seq, "fseq", fseq.toString());
        assertEquals("fileDel", pMap().get("command"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_BOARDFILE1 WHERE BOARD_SEQ = ?", seq));
        // Deleting one file removes both its row and its file on disk.
        assertTrue(!saved.exists());
    }

    @Test
    public void deleteRemovesThePostsFilesAndComments() throws Exception {
        int seq = write("1", "지울 글", "upfile1", "file:c.txt", "c");
        String saved = "/manage/board/20200101/" + row("SELECT FILENM1 FROM TB_BOARDFILE1").get("FILENM1");
        // The saved file is moved into another directory under upload, and FILEPATH is rewritten
        // to match. The final check therefore looks for removal at the path recorded in the row.
        new File("upload/manage/board/20200101").mkdirs();
        assertTrue(new File("upload" + row("SELECT FILEPATH || FILENM1 P FROM TB_BOARDFILE1").get("P")).renameTo(new File("upload" + saved)));
        update("UPDATE TB_BOARDFILE1 SET FILEPATH = '/manage/board/20200101/'");
        // Adding a comment reports talk_add and creates the one comment row that the post delete
        // must clear.
        post("/core/manage/board/boardTalkIns.sg", "board_id", "1", "board_seq", "" + seq, "talk_write", "관리자", "talk_contents", "댓글");
        assertEquals("talk_add", pMap().get("command"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_BOARTALK1"));
        get("/core/manage/board/boardDel.sg", "board_id", "1", "board_seq", "" + seq);
        // Deleting the post clears its row, its file rows, its comments and the stored file.
        assertEquals("del", pMap().get("command"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARD1"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDFILE1"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARTALK1"));
        assertTrue(!new File("upload" + saved).exists());
    }

    @Test
    public void commentsAreDeletedAndPostsDeletedSeveralAtOnce() throws Exception {
        int a = write("1", "가");
        int b = write("1", "나");
        write("1", "다");
        post("/core/manage/board/boardTalkIns.sg", "board_id", "1", "board_seq", "" + a, "talk_contents", "하나");
        Object talk = row("SELECT TALK_SEQ FROM TB_BOARTALK1").get("TALK_SEQ");
        get("/core/manage/board/boardTalkDelete.sg", "board_id", "1", "board_seq", "" + a, "talk_seq", talk.toString());
        assertEquals("talkDelete", pMap().get("command"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARTALK1"));
        // board_seq carries a comma-separated list. Posts a and b are removed, and the third post
        // stays.
        post("/core/manage/board/boardAllDel.sg", "board_id", "1", "board_seq", a + "," + b);
        assertEquals(1, count("SELECT COUNT(*) FROM TB_BOARD1"));
    }

    @Test
    public void secretFlagIsSetThroughXml() throws Exception {
        int seq = write("1", "비밀");
        // The secret change answers on the ajax view with XML text holding true, and the row's
        // SECRET_YN becomes Y.
        assertEquals("/core/manage/board/boardAjaxMsg", view(get("/core/manage/board/boardSecret.sg", "board_id", "1", "board_seq", "" + seq, "secret_yn", "Y")));
        assertEquals("<BOARDINFO><DATA>true</DATA></BOARDINFO>", pMap().get("ajaxText"));
        assertEquals("Y", row("SELECT SECRET_YN FROM TB_BOARD1").get("SECRET_YN"));
    }

    @Test
    public void qnaQuestionsAreWrittenAnsweredChangedAndDeleted() throws Exception {
        // Board 2 is a question board, so the same URIs answer with the Q views and take qna_
        // fields.
        assertEquals("/core/manage/board/boardQWrite", view(get("/core/manage/board/boardWrite.sg", "board_id", "2")));
        multipart("/core/manage/board/boardIns.sg", "board_id", "2", "qna_title", "질문", "qna_contents", "어떻게?", "secret_yn", "Y",
            "upfile1", "file:q.txt", "q");
        multipart("/core/manage/board/boardIns.sg", "board_id", "2", "qna_title", "질문2");
        assertEquals("/core/manage/board/boardQList", view(get("/core/manage/board/boardList.sg", "board_id", "2")));
        List list = (List) model("boardList");
        assertEquals(2, list.size());
        // Index 1 is the question posted first, the one with the file, as the file count further
        // down confirms.
        String seq = ((Map) list.get(1)).get("BOARD_SEQ").toString();

        post("/core/manage/board/boardAnsWerIns.sg", "board_id", "2", "board_seq", seq, "answer_replay", "이렇게", "answer_writenm", "관리자");
        assertEquals("/core/manage/board/boardQView", view(get("/core/manage/board/boardView.sg", "board_id", "2", "board_seq", seq)));
        QnaBoard qna = (QnaBoard) model("boardView");
        assertEquals("이렇게", qna.getAnswer_replay());
        assertEquals("Y", qna.getSecret_yn());

        assertEquals("/core/manage/board/boardQModify", view(get("/core/manage/board/boardModify.sg", "board_id", "2", "board_seq", seq)));
        // The change stores both the new title and the new password.
        multipart("/core/manage/board/boardUpd.sg", "board_id", "2", "board_seq", seq, "qna_title", "고친 질문", "qna_password", "새암호");
        Map changed = row("SELECT QNA_TITLE, QNA_PASSWORD FROM TB_QBOARD2 WHERE BOARD_SEQ = " + seq);
        assertEquals("고친 질문", changed.get("QNA_TITLE"));
        assertEquals("새암호", changed.get("QNA_PASSWORD"));

        assertEquals(1, count("SELECT COUNT(*) FROM TB_BOARDFILE2 WHERE BOARD_SEQ = " + seq));
        // The file's path is read before the delete so its removal from disk can be checked
        // afterwards.
        Map file = row("SELECT FILE_SEQ, FILEPATH || FILENM1 P FROM TB_BOARDFILE2");
        get("/core/manage/board/boardFileDel.sg", "board_id", "2", "board_seq", seq, "fseq", file.get("FILE_SEQ").toString());
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDFILE2"));
        assertTrue(!new File("upload" + file.get("P")).exists());
        get("/core/manage/board/boardDel.sg", "board_id", "2", "board_seq", seq);
        // Deleting by sequence removes this question and leaves the other one.
        assertEquals(1, count("SELECT COUNT(*) FROM TB_QBOARD2"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BOARDFILE2"));
        // The bulk delete also accepts a single sequence followed by a trailing comma.
        post("/core/manage/board/boardAllDel.sg", "board_id", "2", "board_seq", ((Map) list.get(0)).get("BOARD_SEQ") + ",");
        assertEquals(0, count("SELECT COUNT(*) FROM TB_QBOARD2"));
    }

    @Test
    public void faqEntriesAreListedWithTheirCategories() throws Exception {
        post("/core/manage/boardmst/faqCateAdd.sg", "board_id", "3", "faq_nm", "회원");
        // The new category's code is used both to file an entry and to filter the list.
        String cd = row("SELECT FAQ_CD FROM TB_FAQCODE").get("FAQ_CD").toString();
        assertEquals("/core/manage/board/boardFWrite", view(get("/core/manage/board/boardWrite.sg", "board_id", "3")));
        assertEquals(1, ((List) model("faqcdList")).size());
        multipart("/core/manage/board/boardIns.sg", "board_id", "3", "faq_cd", cd, "faq_title", "가입은?", "faq_contents", "이렇게");
        // An entry posted with an empty faq_cd has no category, so the filtered list leaves it
        // out.
        multipart("/core/manage/board/boardIns.sg", "board_id", "3", "faq_cd", "", "faq_title", "기타");
        assertEquals("/core/manage/board/boardFList", view(get("/core/manage/board/boardList.sg", "board_id", "3", "faq_cd", cd)));
        List list = (List) model("boardList");
        assertEquals(1, list.size());
        // Rows in the FAQ list carry the category name.
        assertEquals("회원", ((Map) list.get(0)).get("FAQ_NM"));
        String seq = ((Map) list.get(0)).get("BOARD_SEQ").toString();

        assertEquals("/core/manage/board/boardFView", view(get("/core/manage/board/boardView.sg", "board_id", "3", "board_seq", seq)));
        assertEquals("가입은?", ((FaqBoard) model("boardView")).getFaq_title());
        assertEquals("/core/manage/board/boardFModify", view(get("/core/manage/board/boardModify.sg", "board_id", "3", "board_seq", seq)));
        // faq_mail is checked by reopening the change form and reading it from the FaqBoard model.
        multipart("/core/manage/board/boardUpd.sg", "board_id", "3", "board_seq", seq, "faq_cd", cd, "faq_title", "회원 가입은?", "faq_mail", "new@sg.kr");
        assertEquals("회원 가입은?", row("SELECT FAQ_TITLE FROM TB_FBOARD3 WHERE BOARD_SEQ = " + seq).get("FAQ_TITLE"));
        get("/core/manage/board/boardModify.sg", "board_id", "3", "board_seq", seq);
        assertEquals("new@sg.kr", ((FaqBoard) model("boardView")).getFaq_mail());
        get("/core/manage/board/boardDel.sg", "board_id", "3", "board_seq", seq);
        assertEquals(1, count("SELECT COUNT(*) FROM TB_FBOARD3"));
        post("/core/manage/board/boardAllDel.sg", "board_id", "3", "board_seq", row("SELECT BOARD_SEQ FROM TB_FBOARD3").get("BOARD_SEQ") + ",");
        assertEquals(0, count("SELECT COUNT(*) FROM TB_FBOARD3"));
    }

    @Test
    public void unknownBoardShowsNotFound() throws Exception {
        // A board id with no master row shows the notfound view.
        assertEquals("/core/manage/board/notfound", view(get("/core/manage/board/boardList.sg", "board_id", "99")));
    }
}
