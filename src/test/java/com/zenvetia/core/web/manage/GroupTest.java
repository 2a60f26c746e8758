/*
 * Drives the group management endpoints through the web test harness and checks both the view
 * names and the database rows each request leaves. Every test starts from the seeded state set up
 * in the @Before method, which the assertions show holds three groups, G001 to G003, and 18 menus
 * granted to G001. Each check reads the result of the request just before it: model entries come
 * from the latest response, and count and row query the tables directly.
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

public class GroupTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    @Test
    public void listShowsTheSeededGroups() throws Exception {
        assertEquals("/core/manage/group/groupList", view(get("/core/manage/group/groupList.sg")));
        // The seed holds exactly three groups, so this count and the G004 id expected below both
        // change if the seed changes.
        assertEquals(3, ((List) model("groupList")).size());
    }

    @Test
    public void addTakesTheNextIdAndRenameChangesTheName() throws Exception {
        assertEquals("/core/manage/group/groupAction", view(post("/core/manage/group/groupIns.sg", "group_nm", "편집자")));
        // With G001 to G003 seeded, the next id is G004, and the insert response exposes it in the
        // command model map.
        assertEquals("G004", ((Map) model("command")).get("group_id"));
        post("/core/manage/group/groupUpd.sg", "group_id", "G004", "group_nm", "편집 담당");
        assertEquals("편집 담당", row("SELECT GROUP_NM FROM TB_GROUP WHERE GROUP_ID = 'G004'").get("GROUP_NM"));
        // A name from tooLong is refused, and the update then leaves no command entry in the
        // model.
        post("/core/manage/group/groupUpd.sg", "group_id", "G004", "group_nm", tooLong());
        assertNull(model("command"));
        // The refused insert adds no row, so the table ends with the three seeded groups plus
        // G004.
        post("/core/manage/group/groupIns.sg", "group_nm", tooLong());
        assertNull(model("command"));
        assertEquals(4, count("SELECT COUNT(*) FROM TB_GROUP"));
    }

    @Test
    public void deleteLeavesNoMembersOrGrantsBehind() throws Exception {
        get("/core/manage/group/groupDel.sg", "group_id", "G002");
        // Deleting a group also clears its member links and its read grants, while G001's single
        // link shows that only G002 rows were touched.
        assertEquals(0, count("SELECT COUNT(*) FROM TB_GROUP WHERE GROUP_ID = 'G002'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_ADMINGROUP WHERE GROUP_ID = 'G002'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_READMENUGRANT WHERE GROUP_ID = 'G002'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_ADMINGROUP WHERE GROUP_ID = 'G001'"));
    }

    @Test
    public void membersAreAddedFromThePickerAndRemoved() throws Exception {
        // Three accounts are created first so the picker has users besides the seeded admin.
        for (String id : new String[] {"kim", "lee", "park"}) {
            post("/core/manage/suser/userIns.sg", "admin_id", id, "admin_pw", "pw", "admin_nm", id);
        }
        assertEquals("/core/manage/group/usersListT", view(get("/core/manage/group/userList.sg", "group_id", "G003")));
        // Four rows are the seeded admin plus the three accounts just added.
        assertEquals(4, ((PageNavigator) model("pageNavi")).getTotalRow());
        // The ids arrive comma separated with a trailing comma, and the empty piece after it must
        // not become a member, which the count of three below confirms.
        post("/core/manage/group/userGroupIns.sg", "group_id", "G003", "admin_id", "kim,lee,park,");
        assertEquals("/core/manage/group/groupUsersList", view(get("/core/manage/group/groupUsersList.sg", "group_id", "G003")));
        assertEquals(3, ((List) model("groupUsers")).size());
        // The member page also carries the full group list, still three groups.
        assertEquals(3, ((List) model("groupList")).size());
        // An over-long id string is refused without a command entry in the model.
        post("/core/manage/group/userGroupIns.sg", "group_id", "G003", "admin_id", tooLong());
        assertNull(model("command"));

        // Removal takes the same comma list, here without a trailing comma, and only lee is left
        // in G003.
        post("/core/manage/group/userGroupDel.sg", "group_id", "G003", "admin_id", "kim,park");
        assertEquals(1, count("SELECT COUNT(*) FROM TB_ADMINGROUP WHERE GROUP_ID = 'G003'"));
        assertEquals("lee", row("SELECT ADMIN_ID FROM TB_ADMINGROUP WHERE GROUP_ID = 'G003'").get("ADMIN_ID"));
    }

    @Test
    public void menusOfAGroupAreThoseItsGrantsName() throws Exception {
        // G002's grants name two menus, listed with 003 first, while G001's grants name all 18
        // seeded menus.
        assertEquals("/core/manage/group/menuGroups", view(get("/core/manage/group/menuGroups.sg", "group_id", "G002")));
        List menus = (List) model("menuList");
        assertEquals(2, menus.size());
        assertEquals("003", ((Map) menus.get(0)).get("MENU_ID"));
        get("/core/manage/group/menuGroups.sg", "group_id", "G001");
        assertEquals(18, ((List) model("menuList")).size());
    }
}
