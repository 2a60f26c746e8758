/*
 * Drives the batch management pages end to end. Each test logs in, posts to or gets the batch
 * URIs, and then checks the view name, the model entries, and the rows left in TB_BATWORK and
 * TB_BATHISTORY. Works are created through register. The assertions treat the first work
 * registered in a test as BATCH_CD 3, and the remove test deletes BATCH_CD 2, so codes 1 and 2
 * already exist after login. Execute times are stored as yyyyMMddHHmmss strings. They are compared
 * with the clock either numerically through now or as milliseconds through SimpleDateFormat.
 */
package com.zenvetia.core.web.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.web.WebTestSupport;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class BatchTest extends WebTestSupport {

    /**
     * Runs before each test so every request carries the logged-in admin session, which the REG_ID
     * assertion depends on.
     */
    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    /**
     * Returns the current minute as a yyyyMMddHHmmss number with the seconds forced to zero, so a
     * stored execute time can be compared as a long. For a minute string ending 1405, the result
     * ends 140500.
     */
    private long now() {
        return Long.parseLong(DateUtil.getCurrentDate("yyyyMMddHHmm") + "00");
    }

    /**
     * Posts a new work with the given cycle and sends the cycle value under a parameter named by
     * field, so callers pass the cycle word twice, as in "hour", "hour", "3". The SQL source,
     * params, first execute time and both flags are fixed.
     */
    private void register(String name, String cycle, String field, String value) throws Exception {
        post("/core/manage/batch/batchWrite.sg", "batch_nm", name, "batch_cycle", cycle, field, value, "batch_option", "sql",
            "source", "UPDATE TB_GROUP SET GROUP_NM = 'PARAM1' WHERE GROUP_ID = 'G003'", "param1", "배치", "param2", "",
            "first_exe_time", "20260101093000", "use_div", "Y", "execute_div", "Y");
    }

    @Test
    public void listShowsTenWorksAPage() throws Exception {
        // Ten new works exactly fill the first page, which pushes the works already present onto
        // page 2.
        for (int i = 0; i < 10; i++) {
            register("작업" + i, "day", "day", "1");
        }
        assertEquals("/core/manage/batch/batchList", view(get("/core/manage/batch/batchList.sg")));
        Map data = (Map) model("batWorkData");
        assertEquals(10, ((List) data.get("batWorkList")).size());
        get("/core/manage/batch/batchList.sg", "page", "2");
        // Page 2 holds whatever follows the ten new works. The test expects an earlier work at its
        // second row, with a cycle value of 1.
        Map row = (Map) ((List) ((Map) model("batWorkData")).get("batWorkList")).get(1);
        assertEquals("예제: 오래된 배치 이력 삭제", row.get("BATCH_NM"));
        assertEquals("1", row.get("CYCLE_VALUE"));
    }

    @Test
    public void historyIsListedPaged() throws Exception {
        // Twelve history rows with ids 1 to 12 give a full first page of ten and leave two rows
        // for page 2.
        for (int i = 1; i <= 12; i++) {
            update("INSERT INTO TB_BATHISTORY VALUES (?, 1, '20261201000000', '20261201000001', 'fail', 'ORA-00942')", i);
        }
        assertEquals("/core/manage/batch/batchHistoryList", view(get("/core/manage/batch/batchHistoryList.sg", "page", "2")));
        Map data = (Map) model("batHistoryData");
        assertEquals(2, ((List) data.get("batHistoryList")).size());
        assertEquals("ORA-00942", ((Map) ((List) data.get("batHistoryList")).get(0)).get("BATCH_MEMO"));
    }

    @Test
    public void registerKeepsOnlyTheChosenCycleAndTheSessionAdmin() throws Exception {
        assertEquals("/core/manage/batch/batchWriteForm", view(get("/core/manage/batch/batchWriteForm.sg")));
        // The write form offers four batch options.
        assertEquals(4, ((List) ((Map) model("batWorkData")).get("batchOptionList")).size());
        register("시간마다", "hour", "hour", "3");
        assertEquals("/core/manage/batch/batchResult", view(response()));
        assertEquals("true", model("result"));
        // Only the hour field was posted. The stored day cycle therefore reads 0, REG_ID comes
        // from the session user rather than the form, and the first execute time is kept exactly
        // as given.
        Map work = row("SELECT * FROM TB_BATWORK WHERE BATCH_CD = 3");
        assertEquals("3", work.get("CYCLE_HOUR"));
        assertEquals("0", work.get("CYCLE_DAY"));
        assertEquals("admin", work.get("REG_ID"));
        assertEquals("20260101093000", work.get("EXECUTE_TIME"));
    }

    @Test
    public void changeRecomputesTheExecuteTimeIntoTheFuture() throws Exception {
        register("분마다", "day", "day", "1");
        // Opening the write form with actionType update loads the stored work into the model for
        // editing.
        assertEquals("/core/manage/batch/batchWriteForm", view(get("/core/manage/batch/batchWriteForm.sg", "batch_cd", "3", "actionType", "update")));
        BatWork work = (BatWork) ((Map) model("batWorkData")).get("batWork");
        assertEquals("분마다", work.getBatch_nm());
        post("/core/manage/batch/batchUpdate.sg", "batch_cd", "3", "batch_nm", "분마다", "batch_cycle", "minute", "minute", "10",
            "batch_option", "sql", "source", "SELECT 1 FROM DUAL", "first_exe_time", "20260101093000", "use_div", "Y", "execute_div", "Y");
        assertEquals("true", model("result"));
        Map row = row("SELECT * FROM TB_BATWORK WHERE BATCH_CD = 3");
        // After switching to a ten-minute cycle, EXECUTE_TIME must be strictly later than the
        // start of the current minute, whatever first_exe_time was posted.
        assertTrue(Long.parseLong((String) row.get("EXECUTE_TIME")) > now());
        assertEquals("10", row.get("CYCLE_MINUTE"));
        assertEquals("0", row.get("CYCLE_DAY"));
    }

    @Test
    public void failedWorkIsResubmittedAndRunNow() throws Exception {
        register("실패", "day", "day", "1");
        // Puts the work into a failed, non-executing state directly in the table, so the result
        // update has something to reset.
        jdbc.update("UPDATE TB_BATWORK SET BATCH_RESULT = 'fail', EXECUTE_DIV = 'N' WHERE BATCH_CD = 3");
        // execute_div is not posted here, yet the row afterwards holds BATCH_RESULT success and
        // EXECUTE_DIV Y.
        post("/core/manage/batch/batchResultUpdate.sg", "batch_cd", "3", "batch_nm", "실패", "batch_cycle", "day", "day", "1",
            "batch_option", "sql", "source", "SELECT 1 FROM DUAL", "first_exe_time", "20260101093000", "use_div", "Y");
        Map row = row("SELECT * FROM TB_BATWORK WHERE BATCH_CD = 3");
        assertEquals("success", row.get("BATCH_RESULT"));
        assertEquals("Y", row.get("EXECUTE_DIV"));

        assertEquals("/core/manage/batch/batchExecuteForm", view(get("/core/manage/batch/batchExecuteForm.sg", "batch_cd", "3")));
        assertNotNull(((Map) model("batWorkData")).get("batWork"));
        // Running the work now answers with a script that leads back to the list page.
        post("/core/manage/batch/batchExecute.sg", "batch_cd", "3", "source", "SELECT 2 FROM DUAL", "param1", "x");
        assertEquals("true", model("result"));
        assertTrue(((String) model("executeScript")).contains("batchList.sg"));
        // The stored execute time is parsed into milliseconds. It must fall after this moment and
        // no more than 5 × 60 × 1000 = 300000 ms ahead.
        long at = new SimpleDateFormat("yyyyMMddHHmmss").parse((String) row("SELECT EXECUTE_TIME FROM TB_BATWORK WHERE BATCH_CD = 3")
            .get("EXECUTE_TIME")).getTime();
        assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + 5 * 60 * 1000L);
    }

    @Test
    public void removeTakesTheWorkAndItsHistory() throws Exception {
        // Adds a history row for work 2 so the delete can be seen to clear history too. The later
        // count over the whole table assumes this is the only history row.
        jdbc.update("INSERT INTO TB_BATHISTORY VALUES (1, 2, '20261201000000', NULL, 'doing', NULL)");
        get("/core/manage/batch/batchDelete.sg", "batch_cd", "2");
        assertEquals("true", model("result"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BATWORK WHERE BATCH_CD = 2"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_BATHISTORY"));
    }
}
