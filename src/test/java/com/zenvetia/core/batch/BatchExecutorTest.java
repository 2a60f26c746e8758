/*
 * Drives a real BatchExecutor on a background thread against the in-memory database, polling the
 * history table until each run finishes before checking work and history rows. It then calls
 * startBatchJob directly to show that a failed work is not picked again until it is saved through
 * the manage screen, and that a failure writing one work's history does not stop the other works.
 */
package com.zenvetia.core.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.batch.domain.BatHistory;
import com.zenvetia.core.batch.ifac.IBatHistoryDao;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.web.WebTestSupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import org.junit.Test;

public class BatchExecutorTest extends WebTestSupport {

    /** The procedure that a procedure work calls (H2 hands in the connection). */
    public static void renameGroup(Connection conn, String name) throws SQLException {
        // Renames G002 to the given name; work 6 passes no PARAM1, and the test expects that run
        // to fail.
        PreparedStatement ps = conn.prepareStatement("UPDATE TB_GROUP SET GROUP_NM = ? WHERE GROUP_ID = 'G002'");
        ps.setString(1, name);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Inserts a due work on a ten-minute cycle with execute_div and use_div set to Y, so the
     * executor picks it on its first pass.
     */
    private void addWork(int cd, String option, String source, String param1) {
        update("INSERT INTO TB_BATWORK (BATCH_CD, BATCH_NM, BATCH_CYCLE, CYCLE_MONTH, CYCLE_DAY, CYCLE_HOUR, CYCLE_MINUTE, BATCH_OPTION,"
            + " SOURCE, PARAM1, FIRST_EXE_TIME, EXECUTE_TIME, EXECUTE_DIV, USE_DIV) VALUES (?, ?, 'minute', '0', '0', '0', '10', ?, ?, ?,"
            + " '20260101000000', '20260101000000', 'Y', 'Y')", cd, "work" + cd, option, source, param1);
    }

    private int finished(int cd) {
        // A history row gets its end time once a run has finished, so this counts completed runs.
        return count("SELECT COUNT(*) FROM TB_BATHISTORY WHERE BATCH_CD = ? AND BATCH_E_TIME IS NOT NULL", cd);
    }

    private void waitFor(int cd, int runs) throws InterruptedException {
        // Polls up to 200 times at 100 ms, about 20 seconds, then asserts the exact count, so one
        // run too many fails just as one too few does.
        for (int i = 0; i < 200 && finished(cd) < runs; i++) {
            Thread.sleep(100);
        }
        assertEquals(runs, finished(cd));
    }

    private Map work(int cd) {
        return row("SELECT * FROM TB_BATWORK WHERE BATCH_CD = ?", cd);
    }

    @Test
    public void executorRunsDueWorksAndLeavesFailedOnesForResubmission() throws Exception {
        installAndLogin();
        // Registers renameGroup as the procedure RENAME_GROUP that works 5 and 6 call.
        jdbc.execute("CREATE ALIAS RENAME_GROUP FOR \"com.zenvetia.core.batch.BatchExecutorTest.renameGroup\"");
        addWork(3, "sql", "UPDATE TB_GROUP SET GROUP_NM = 'PARAM1' WHERE GROUP_ID = 'G003'", "배치가 바꾼 이름");
        addWork(4, "sql", "UPDATE NO_SUCH_TABLE SET X = 1", null);
        addWork(5, "procedure", "RENAME_GROUP", "프로시저");
        addWork(6, "procedure", "RENAME_GROUP", null);
        // Work 1, seeded by setup, is made to look like a run left unfinished; the executor is
        // expected to mark it fail when it starts.
        jdbc.update("UPDATE TB_BATWORK SET BATCH_RESULT = 'doing', EXECUTE_DIV = 'N' WHERE BATCH_CD = 1");

        // main runs on its own daemon thread, so the test can poll meanwhile and the thread cannot
        // keep the JVM alive.
        Thread executor = new Thread() {
            public void run() {
                BatchExecutor.main(new String[0]);
            }
        };
        executor.setDaemon(true);
        executor.start();

        waitFor(3, 1);
        waitFor(4, 1);
        waitFor(5, 1);
        assertEquals("fail", work(1).get("BATCH_RESULT"));

        assertEquals("배치가 바꾼 이름", row("SELECT GROUP_NM FROM TB_GROUP WHERE GROUP_ID = 'G003'").get("GROUP_NM"));
        Map done = work(3);
        assertEquals("success", done.get("BATCH_RESULT"));
        assertEquals("Y", done.get("EXECUTE_DIV"));
        // Now, cut to the minute with seconds 00; the new execute time must lie beyond it, so the
        // run moved the work to a later slot.
        long now = Long.parseLong(DateUtil.getCurrentDate("yyyyMMddHHmm") + "00");
        assertTrue(Long.parseLong((String) done.get("EXECUTE_TIME")) > now);
        Map history = row("SELECT * FROM TB_BATHISTORY WHERE BATCH_CD = 3");
        assertEquals("success", history.get("BATCH_RESULT"));
        // The history start time is the scheduled execute time the work was picked at, not the
        // clock time of the run.
        assertEquals("20260101000000", history.get("BATCH_S_TIME"));

        assertEquals("프로시저", row("SELECT GROUP_NM FROM TB_GROUP WHERE GROUP_ID = 'G002'").get("GROUP_NM"));
        assertEquals("success", work(5).get("BATCH_RESULT"));
        waitFor(6, 1);
        assertEquals("fail", work(6).get("BATCH_RESULT"));
        assertEquals("fail", row("SELECT BATCH_RESULT FROM TB_BATHISTORY WHERE BATCH_CD = 6").get("BATCH_RESULT"));

        assertEquals("fail", work(4).get("BATCH_RESULT"));
        Map failed = row("SELECT * FROM TB_BATHISTORY WHERE BATCH_CD = 4");
        assertEquals("fail", failed.get("BATCH_RESULT"));
        assertTrue((String) failed.get("BATCH_MEMO"), ((String) failed.get("BATCH_MEMO")).contains("NO_SUCH_TABLE"));

        BatchJobManager manager = (BatchJobManager) BatchExecutor.getContext().getBean("batchJobManager");
        // Makes every work due again; only work 3 is waited on, and work 4, which failed, keeps
        // its single history row.
        jdbc.update("UPDATE TB_BATWORK SET EXECUTE_TIME = '20260101000000'");
        manager.startBatchJob();
        waitFor(3, 2);
        assertEquals(1, count("SELECT COUNT(*) FROM TB_BATHISTORY WHERE BATCH_CD = 4"));

        // Saving work 4 through the manage screen, with a statement that matches no rows, is what
        // lets it run again and succeed.
        post("/core/manage/batch/batchResultUpdate.sg", "batch_cd", "4", "batch_nm", "work4", "batch_cycle", "minute", "minute", "10",
            "batch_option", "sql", "source", "UPDATE TB_GROUP SET GROUP_NM = 'G' WHERE 1 = 0", "first_exe_time", "20260101000000", "use_div", "Y");
        jdbc.update("UPDATE TB_BATWORK SET EXECUTE_TIME = '20260101000000' WHERE BATCH_CD = 4");
        manager.startBatchJob();
        waitFor(4, 2);
        assertEquals("success", work(4).get("BATCH_RESULT"));

        final IBatHistoryDao historyDao = (IBatHistoryDao) BatchExecutor.getContext().getBean("batHistoryDao");
        // Wraps the history DAO so that writing work 3's history row throws; every other call goes
        // to the real DAO.
        manager.setBatHistoryDao((IBatHistoryDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IBatHistoryDao.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getName().equals("insBatHistory") && ((BatHistory) args[0]).getBatch_cd() == 3) {
                        throw new IllegalStateException("history of work 3 not written");
                    }
                    return method.invoke(historyDao, args);
                }
            }));
        jdbc.update("UPDATE TB_BATWORK SET EXECUTE_TIME = '20260101000000' WHERE BATCH_CD IN (3, 5)");
        manager.startBatchJob();
        // Work 5 reaching its third finished run shows that work 3's failure did not stop the
        // pass.
        waitFor(5, 3);
    }
}
