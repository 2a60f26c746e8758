/*
 * Covers admin account management: paged listing with search, the id availability check, add,
 * edit, password change and removal. Accounts are added through the addUser helper with password
 * pw and a name and e-mail built from the id. Each test then checks views, model entries, and rows
 * in TB_ADMIN and TB_ADMINGROUP. The seed holds only the admin account, so totals below are one
 * higher than the number of users added.
 */
package com.zenvetia.core.web.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvetia.core.web.WebTestSupport;
import com.zenvetia.core.web.util.PageNavigator;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SUserTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    /**
     * Posts the form without checking the result, so callers read response() or the model
     * afterwards.
     */
    private void addUser(String id) throws Exception {
        post("/core/manage/suser/userIns.sg", "admin_id", id, "admin_pw", "pw", "admin_nm", "이름" + id, "admin_email", id + "@localhost");
    }

    @Test
    public void listPagesTenAtATimeAndHonoursTheSearch() throws Exception {
        // Eleven users, user10 to user20, join the seeded admin for 12 rows: page one shows 10 and
        // page two the remaining 2.
        for (int i = 10; i < 21; i++) {
            addUser("user" + i);
        }
        assertEquals("/core/manage/suser/userList", view(get("/core/manage/suser/userList.sg")));
        assertEquals(10, ((List) model("userList")).size());
        assertEquals(12, ((PageNavigator) model("pageNavi")).getTotalRow());
        get("/core/manage/suser/userList.sg", "page", "2");
        assertEquals(2, ((List) model("userList")).size());
        get("/core/manage/suser/userList.sg", "search_word", "user1");
        // The search word user1 matches user10 to user19, ten accounts, but not user20 or admin.
        assertEquals(10, ((PageNavigator) model("pageNavi")).getTotalRow());
    }

    @Test
    public void addChecksTheIdAndSaves() throws Exception {
        assertEquals("/core/manage/suser/userAddForm", view(get("/core/manage/suser/userAddForm.sg")));
        assertEquals("/core/manage/suser/userAjaxMsg", view(get("/core/manage/suser/userAjaxIdCheck.sg", "admin_id", "kim")));
        // The reply is the id, two bars, then how many accounts already have that id: 0 before the
        // add and 1 after.
        assertEquals("kim||0", model("ajaxText"));
        addUser("kim");
        assertEquals("/core/manage/suser/userAction", view(response()));
        assertEquals("kim", ((Map) model("command")).get("admin_id"));
        // The password column holds exactly the value sent, pw.
        assertEquals("pw", row("SELECT ADMIN_PW FROM TB_ADMIN WHERE ADMIN_ID = 'kim'").get("ADMIN_PW"));
        get("/core/manage/suser/userAjaxIdCheck.sg", "admin_id", "kim");
        assertEquals("kim||1", model("ajaxText"));
    }

    @Test
    public void emptyIdAddsNoAccount() throws Exception {
        // An empty id is refused: there is no command entry, and TB_ADMIN still holds only the
        // seeded admin.
        addUser("");
        assertNull(model("command"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_ADMIN"));
    }

    @Test
    public void changeShowsAndSavesTheAccount() throws Exception {
        addUser("lee");
        assertEquals("/core/manage/suser/userModForm", view(get("/core/manage/suser/userModForm.sg", "admin_id", "lee")));
        assertEquals("이름lee", ((Map) model("userInfo")).get("ADMIN_NM"));
        post("/core/manage/suser/userUps.sg", "admin_id", "lee", "admin_nm", "이순신", "admin_email", "lee@example.org");
        assertEquals("이순신", row("SELECT ADMIN_NM FROM TB_ADMIN WHERE ADMIN_ID = 'lee'").get("ADMIN_NM"));
        // An over-long name still renders userAction, but with no command entry, the failure
        // signal the other forms use too.
        post("/core/manage/suser/userUps.sg", "admin_id", "lee", "admin_nm", tooLong(), "admin_email", "lee@example.org");
        assertEquals("/core/manage/suser/userAction", view(response()));
        assertNull(model("command"));
    }

    @Test
    public void passwordChangeLetsTheNewPasswordLogIn() throws Exception {
        assertEquals("/core/manage/suser/pwChange", view(get("/core/manage/suser/pwChange.sg", "admin_id", "admin")));
        // An over-long password is refused first, and the login below then proves that newpass
        // took effect.
        post("/core/manage/suser/userPwUps.sg", "admin_id", "admin", "admin_pw", tooLong());
        assertNull(model("command"));
        post("/core/manage/suser/userPwUps.sg", "admin_id", "admin", "admin_pw", "newpass");
        get("/core/manage/suser/userLogOut.sg");
        assertEquals("/admin/main/main", view(post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "newpass")));
    }

    @Test
    public void removeTakesTheAccountAndItsGroupLinks() throws Exception {
        addUser("park");
        // The group link is inserted by SQL so the removal can be shown to delete the account's
        // links as well as the account.
        jdbc.update("INSERT INTO TB_ADMINGROUP (ADMIN_ID, GROUP_ID) VALUES ('park', 'G003')");
        get("/core/manage/suser/userDel.sg", "admin_id", "park");
        assertEquals(0, count("SELECT COUNT(*) FROM TB_ADMIN WHERE ADMIN_ID = 'park'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_ADMINGROUP WHERE ADMIN_ID = 'park'"));
    }
}
