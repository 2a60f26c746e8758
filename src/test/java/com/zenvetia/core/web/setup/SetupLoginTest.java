/*
 * Checks the setup step and the login flow against a fresh database. Requesting message.sg builds
 * the schema and seed data. The test then reads INFORMATION_SCHEMA and sums the rows of the TABLES
 * list to show a second call changes nothing. Later tests log in, log out and try bad passwords,
 * then check the SG_ADMIN_SESSION session entry and the menu model entries that depend on the
 * admin's groups.
 */
package com.zenvetia.core.web.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.web.WebTestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class SetupLoginTest extends WebTestSupport {

    /**
     * Every table setup creates, and seedRows sums their row counts so a repeated setup can be
     * shown to add nothing.
     */
    private static final String[] TABLES = {"TB_ADMIN", "TB_ADMINGROUP", "TB_BATHISTORY", "TB_BATWORK", "TB_BOARDMST",
        "TB_CDDETAIL", "TB_CDMST", "TB_FAQCODE", "TB_GROUP", "TB_MENU", "TB_READMENUGRANT", "TB_ST_BOARD", "TB_WRITEMENUGRANT"};

    private int seedRows() {
        int rows = 0;
        for (String table : TABLES) {
            rows += count("SELECT COUNT(*) FROM " + table);
        }
        return rows;
    }

    @Test
    public void setupCreatesTheSchemaOnceAndTheLoginPageFollows() throws Exception {
        assertEquals("/core/manage/setup/message", view(get("/core/manage/setup/message.sg")));
        assertEquals("seccess", model("setup"));
        for (String table : TABLES) {
            assertEquals(table, 1, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?", table));
        }
        // Five PUBLIC sequences, 18 menus, four BATCH_CYCLE codes and 66 seed rows in total pin
        // the seed content, so changing the seed means changing these numbers.
        assertEquals(5, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_SCHEMA = 'PUBLIC'"));
        assertEquals(18, count("SELECT COUNT(*) FROM TB_MENU"));
        assertEquals(4, count("SELECT COUNT(*) FROM TB_CDDETAIL WHERE CD_GID = 'BATCH_CYCLE'"));
        assertEquals(66, seedRows());

        get("/core/manage/setup/message.sg");
        // A second setup call still reports the same result and the total stays 66, so setup must
        // not seed again once the schema exists.
        assertEquals("seccess", model("setup"));
        assertEquals(66, seedRows());

        // Once the schema exists, the login page renders, and setup.sg goes to the index view
        // instead of the setup form.
        assertEquals("/core/manage/suser/userLogin", view(get("/core/manage/suser/userLogin.sg")));
        assertEquals("/core/manage/suser/index", view(get("/core/manage/setup/setup.sg")));
    }

    @Test
    public void partialSchemaShowsTheMessagePage() throws Exception {
        // Only two of the thirteen tables exist here, so the login page routes to the setup
        // message view rather than the setup form an empty database gets.
        jdbc.execute("CREATE TABLE TB_ADMIN (ADMIN_ID VARCHAR2(20))");
        jdbc.execute("CREATE TABLE TB_GROUP (GROUP_ID VARCHAR2(10))");
        assertEquals("/core/manage/setup/message", view(get("/core/manage/suser/userLogin.sg")));
    }

    @Test
    public void loginPutsTheAdminAndGroupsIntoTheSession() throws Exception {
        get("/core/manage/setup/message.sg");
        MockHttpServletResponse response = post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "admin1234");
        assertEquals("/admin/main/main", view(response));
        // The session map carries the admin row plus GROUPS, the admin's group ids joined by
        // commas with no trailing comma.
        Map admin = (Map) session.getAttribute("SG_ADMIN_SESSION");
        assertEquals("admin", admin.get("ADMIN_ID"));
        assertEquals("G001,G002", admin.get("GROUPS"));
        // The admin sees four top menus, and once logged in, the login page goes straight to the
        // main view.
        assertEquals(4, ((List) model("menuFirst")).size());
        assertEquals("/admin/main/main", view(get("/core/manage/suser/userLogin.sg")));
    }

    @Test
    public void wrongOrEmptyPasswordShowsTheLoginError() throws Exception {
        get("/core/manage/setup/message.sg");
        // An empty password fails like a wrong one, and neither leaves a session entry.
        assertEquals("/core/manage/suser/loginError", view(post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "wrong")));
        assertEquals("/core/manage/suser/loginError", view(post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "")));
        assertNull(session.getAttribute("SG_ADMIN_SESSION"));
    }

    @Test
    public void logoutRemovesTheSession() throws Exception {
        installAndLogin();
        assertEquals("/core/manage/suser/userLogin", view(get("/core/manage/suser/userLogOut.sg")));
        assertNull(session.getAttribute("SG_ADMIN_SESSION"));
    }

    @Test
    public void menuModelFollowsTheChosenMenu() throws Exception {
        installAndLogin();
        get("/core/manage/menu/menuManage.sg", "hmenu_id", "001001");
        // menuSecond holds the menus under 001 with 001001 first, and menuNavi joins the parent
        // and current menu names with ' > '.
        List second = (List) model("menuSecond");
        assertEquals(4, second.size());
        assertEquals("001001", ((Map) second.get(0)).get("MENU_ID"));
        assertEquals("관리자 > 관리자 계정", model("menuNavi"));
        // The grants come back as strings, and "1" for both means the chosen menu is readable and
        // writable.
        assertEquals("1", model("readGrant"));
        assertEquals("1", model("writeGrant"));
        assertEquals("/common/tiles/admin/left", view(get("/core/manage/menu/left.sg")));
        assertNotNull(model("menuSecond"));

        get("/core/manage/menu/menuThirdView.sg", "menu_id", "003002");
        // The third-level menus under 003002 come back as XML with one MENUINFO element each, and
        // splitting on the tag yields one more piece than there are elements, hence the minus one.
        String xml = (String) model("ajaxText");
        assertEquals(4, xml.split("<MENUINFO>").length - 1);
        assertTrue(xml.contains("command=month"));
    }

    @Test
    public void groupWithoutWriteGrantGetsWriteGrantZero() throws Exception {
        installAndLogin();
        // With the G001 link gone, the admin keeps only G002: the batch menu stays readable but
        // not writable, and only two top menus remain.
        jdbc.update("DELETE FROM TB_ADMINGROUP WHERE GROUP_ID = 'G001'");
        // Logging out and in again rebuilds the session, whose group list is set at login.
        post("/core/manage/suser/userLogOut.sg");
        post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "admin1234");
        get("/core/manage/batch/batchList.sg", "hmenu_id", "004001");
        assertEquals("1", model("readGrant"));
        assertEquals("0", model("writeGrant"));
        assertEquals(2, ((List) model("menuFirst")).size());
    }
}
