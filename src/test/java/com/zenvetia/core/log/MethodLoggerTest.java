/*
 * Captures what MethodLogger writes while a DAO from the root context is called. The appender is
 * added to MethodLogger's logger before each test and removed after it, so captured lines do not
 * leak between tests.
 */
package com.zenvetia.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.web.WebTestSupport;
import com.zenvetia.core.web.manage.code.ifac.ICodeDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MethodLoggerTest extends WebTestSupport {

    private final List lines = new ArrayList();

    /**
     * Records each event as its level followed by its rendered message, the form the assertions
     * compare against, so no layout is needed.
     */
    private final AppenderSkeleton appender = new AppenderSkeleton() {
        protected void append(LoggingEvent event) {
            lines.add(event.getLevel() + " " + event.getRenderedMessage());
        }

        public void close() {
        }

        public boolean requiresLayout() {
            return false;
        }
    };

    @Before
    public void listen() {
        Logger.getLogger(MethodLogger.class).addAppender(appender);
    }

    @After
    public void stopListening() {
        Logger.getLogger(MethodLogger.class).removeAppender(appender);
    }

    private ICodeDao codeDao() {
        return (ICodeDao) rootContext.getBean("codeDao");
    }

    @Test
    public void aDaoCallLogsItsStartReturnAndEnd() throws Exception {
        get("/core/manage/setup/message.sg");
        // Drops what the setup request logged, so only the DAO call below is counted.
        lines.clear();
        HashMap parameter = new HashMap();
        parameter.put("cd_gid", "BOARD_TYPE");
        codeDao().selCodeByGid(parameter);
        // One call gives exactly three lines: the start with its parameter map, the returned
        // value, and the end.
        assertEquals(3, lines.size());
        assertEquals("DEBUG [START] ICodeDao.selCodeByGid | parameter:( {cd_gid=BOARD_TYPE} )", lines.get(0));
        assertTrue((String) lines.get(1), ((String) lines.get(1)).startsWith("DEBUG ICodeDao.selCodeByGid | returning:( [{"));
        assertEquals("DEBUG [END] ICodeDao.selCodeByGid", lines.get(2));
    }

    @Test
    public void aFailingDaoCallLogsTheException() throws Exception {
        try {
            // With no cd_gid the DAO throws. The exception is swallowed because only the log lines
            // matter: the second must be an ERROR line naming DaoException, and the third must
            // still be the END line.
            codeDao().selCodeByGid(new HashMap());
        } catch (Exception expected) {
        }
        assertTrue(lines.toString(), ((String) lines.get(1)).startsWith("ERROR com.zenvetia.core.exception.DaoException"));
        assertTrue(((String) lines.get(2)).startsWith("DEBUG [END]"));
    }
}
