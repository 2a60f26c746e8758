/*
 * Checks BatchUtil.getNextExecutionTime only through its output: each test builds a BatWork,
 * parses the returned yyyyMMddHHmmss text and compares it with the clock, so the bounds are
 * relative to now rather than fixed times.
 */
package com.zenvetia.core.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.batch.helper.BatchUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class BatchUtilTest {

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Every work starts from the same first execution time, so the daily and monthly results can
     * be checked for keeping its time of day.
     */
    private Date next(String cycle, String month, String day, String hour, String minute, String result) throws Exception {
        BatWork work = new BatWork();
        work.setBatch_cycle(cycle);
        work.setMonth(month);
        work.setDay(day);
        work.setHour(hour);
        work.setMinute(minute);
        work.setBatch_result(result);
        work.setFirst_exe_time("20250101003000");
        return FORMAT.parse(BatchUtil.getNextExecutionTime(work));
    }

    /** The next time lies ahead of now by at most one interval and the retry minutes (5). */
    private void assertWithin(Date next, int field, int amount) {
        Calendar latest = Calendar.getInstance();
        latest.add(field, amount);
        latest.add(Calendar.MINUTE, 5);
        assertTrue(next.toString(), next.getTime() > System.currentTimeMillis());
        assertTrue(next.toString(), !next.after(latest.getTime()));
    }

    @Test
    public void eachCycleMovesAPastFirstTimeToItsNextSlot() throws Exception {
        assertWithin(next("minute", "0", "0", "0", "15", null), Calendar.MINUTE, 15);
        assertWithin(next("hour", "0", "0", "2", "0", "success"), Calendar.HOUR_OF_DAY, 2);
        Date daily = next("day", "0", "1", "0", "0", null);
        assertWithin(daily, Calendar.DATE, 1);
        // The characters from index 8 on are HHmmss, so a daily run keeps the first time's time of
        // day.
        assertEquals("003000", FORMAT.format(daily).substring(8));
        Date monthly = next("month", "1", "0", "0", "0", null);
        assertWithin(monthly, Calendar.MONTH, 1);
        // From index 6 on the text is ddHHmmss, so a monthly run also keeps the day.
        assertEquals("01003000", FORMAT.format(monthly).substring(6));
    }

    @Test
    public void failedWorkRetriesAfterTheRetryMinutes() throws Exception {
        Date retry = next("day", "0", "1", "0", "0", "fail");
        // A failed daily work comes back within the five retry minutes instead of a day later.
        assertWithin(retry, Calendar.MINUTE, 0);
    }

    @Test
    public void unknownCycleGivesNoTime() throws Exception {
        BatWork work = new BatWork();
        work.setBatch_cycle("week");
        // An unknown cycle yields an empty string rather than an exception.
        assertEquals("", BatchUtil.getNextExecutionTime(work));
    }
}
