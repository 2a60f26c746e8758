/*
 * With an empty database, the login page must hand over to the setup view before anything else
 * works.
 */
package com.zenvetia.core.web.setup;

import static org.junit.Assert.assertEquals;

import com.zenvetia.core.web.WebTestSupport;

import org.junit.Test;

public class StartTest extends WebTestSupport {

    @Test
    public void emptyDatabaseLeadsTheLoginPageToSetup() throws Exception {
        assertEquals("/core/manage/setup/setup", view(get("/core/manage/suser/userLogin.sg")));
    }
}
