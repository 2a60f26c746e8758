/*
 * Exercises the menu management endpoints: tree listing, adding, ordering, renaming, deleting,
 * group grants, and how a newly granted menu shows in the admin menu model. Menu ids are built
 * from three-digit segments, one per level, so 003 is a top menu, 003002 its child and 003002001 a
 * grandchild. A new id takes the next segment under its parent. Each test starts from the seeded
 * install of 18 menus and checks results through the model of the last response and by querying
 * TB_MENU and the grant tables directly.
 */
package com.zenvetia.core.web.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.web.WebTestSupport;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    /**
     * Reads the stored name of one menu straight from TB_MENU, bypassing the web layer, so the
     * checks see what was actually saved.
     */
    private String menuName(String id) {
        return (String) row("SELECT MENU_NM FROM TB_MENU WHERE MENU_ID = ?", id).get("MENU_NM");
    }

    @Test
    public void treeListsEveryMenuParentsFirst() throws Exception {
        assertEquals("/core/manage/menu/menuManage", view(get("/core/manage/menu/menuManage.sg")));
        List menus = (List) model("menuAllList");
        // Parents precede their children: 001 comes at index 0 followed by its child 001001, index
        // 11 is a grandchild under 003002, and top menu 004 appears only at 15, after every menu
        // under 001 to 003.
        assertEquals(18, menus.size());
        assertEquals("001", ((Map) menus.get(0)).get("MENU_ID"));
        assertEquals("001001", ((Map) menus.get(1)).get("MENU_ID"));
        assertEquals("003002001", ((Map) menus.get(11)).get("MENU_ID"));
        assertEquals("004", ((Map) menus.get(15)).get("MENU_ID"));
    }

    @Test
    public void addedMenusTakeTheNextIdUnderTheirParent() throws Exception {
        assertEquals("/core/manage/menu/menuAdd", view(get("/core/manage/menu/menuAdd.sg", "menu_thread", "1")));
        // An empty menu_id with menu_thread 1 adds a top-level menu, and with 001 to 004 seeded it
        // takes 005.
        post("/core/manage/menu/menuNameAddAction.sg", "menu_id", "", "menu_thread", "1", "menu_nm", "통계", "menu_path", "/core/manage/menu/blank.sg");
        assertEquals("/core/manage/menu/menuAction", view(response()));
        assertEquals("005", ((Map) model("map")).get("menu_id"));
        // Under parent 003 the new level-two menu becomes 003003, and count returns the selected
        // MENU_POS value, here 2, because positions start at 0 as the ordering test shows.
        post("/core/manage/menu/menuNameAddAction.sg", "menu_id", "003", "menu_thread", "2", "menu_nm", "공지", "menu_path", "/x.sg");
        assertEquals("공지", menuName("003003"));
        assertEquals(2, count("SELECT MENU_POS FROM TB_MENU WHERE MENU_ID = '003003'"));
        // Under 003002 the next level-three id is 003002005.
        post("/core/manage/menu/menuNameAddAction.sg", "menu_id", "003002", "menu_thread", "3", "menu_nm", "주별", "menu_path", "/y.sg");
        assertEquals("주별", menuName("003002005"));
    }

    @Test
    public void infoGivesTheMenuWithItsGroups() throws Exception {
        assertEquals("/core/manage/menu/menuAjaxMsg", view(get("/core/manage/menu/menuInfoAction.sg", "menu_id", "003")));
        String xml = (String) model("ajaxText");
        // Group ids in the info XML are comma joined with a trailing comma: G002 and G001 may read
        // menu 003, and only G001 may write it.
        assertTrue(xml, xml.contains("<MENU_READID><![CDATA[G002,G001,]]></MENU_READID>"));
        assertTrue(xml, xml.contains("<MENU_WRITEID><![CDATA[G001,]]></MENU_WRITEID>"));
    }

    @Test
    public void orderSetsPositionsFromTheList() throws Exception {
        // menu_str lists sibling ids in their new order separated by slashes, and each id's index
        // becomes its MENU_POS, so 004 gets 0 and 001 gets 3.
        post("/core/manage/menu/menuPositionAction.sg", "menu_thread", "1", "menu_id", "", "menu_str", "004/003/002/001");
        assertEquals("pos", ((Map) model("map")).get("command"));
        assertEquals(0, count("SELECT MENU_POS FROM TB_MENU WHERE MENU_ID = '004'"));
        assertEquals(3, count("SELECT MENU_POS FROM TB_MENU WHERE MENU_ID = '001'"));
    }

    @Test
    public void changeSavesNameAndPath() throws Exception {
        post("/core/manage/menu/menuUpdateAction.sg", "menu_id", "002002", "menu_thread", "2", "menu_nm", "상세 코드", "menu_path", "/core/manage/code/codeList.sg?user_rows=20");
        // The reply map's command entry names the action that ran, here update.
        assertEquals("update", ((Map) model("map")).get("command"));
        assertEquals("상세 코드", menuName("002002"));
    }

    @Test
    public void removingALevelOneMenuTakesItsChildrenAndGrants() throws Exception {
        get("/core/manage/menu/menuDeleteAction.sg", "menu_id", "003", "menu_thread", "1");
        assertEquals("del", ((Map) model("map")).get("command"));
        // LIKE '003%' covers the menu and every descendant, since child ids begin with their
        // parent's id: 18 seeded menus minus the 7 under 003 leaves 11.
        assertEquals(0, count("SELECT COUNT(*) FROM TB_MENU WHERE MENU_ID LIKE '003%'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_READMENUGRANT WHERE MENU_ID LIKE '003%'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_WRITEMENUGRANT WHERE MENU_ID LIKE '003%'"));
        assertEquals(11, count("SELECT COUNT(*) FROM TB_MENU"));
    }

    @Test
    public void grantsReplaceOnlyTheMenusOwnGroups() throws Exception {
        // Command r lists every group with CHECK_YN marking those granted on menu 003, and the
        // group at index 1 is one of them.
        assertEquals("/core/manage/menu/groupList", view(get("/core/manage/menu/groupList.sg", "command", "r", "menu_id", "003")));
        List groups = (List) model("groupList");
        assertEquals(3, groups.size());
        assertEquals("Y", ((Map) groups.get(1)).get("CHECK_YN"));
        // Posting write grants replaces only 003's own rows: G002 and G003 give two rows, and
        // child 003001 keeps its single seeded row.
        post("/core/manage/menu/menuGroupAction.sg", "command", "w", "menu_id", "003", "group_id", "G002,G003,");
        assertEquals("group", ((Map) model("map")).get("command"));
        assertEquals(2, count("SELECT COUNT(*) FROM TB_WRITEMENUGRANT WHERE MENU_ID = '003'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TB_WRITEMENUGRANT WHERE MENU_ID = '003001'"));
    }

    @Test
    public void aNewMenuWithAReadGrantShowsInTheAdminMenu() throws Exception {
        // G001's seeded read grants are removed first, so the grant posted below is the only read
        // grant G001 holds.
        jdbc.update("DELETE FROM TB_READMENUGRANT WHERE GROUP_ID = 'G001'");
        post("/core/manage/menu/menuNameAddAction.sg", "menu_id", "", "menu_thread", "1", "menu_nm", "새 메뉴", "menu_path", "/core/manage/menu/blank.sg");
        // 005 is the id the top-level add above is expected to take.
        post("/core/manage/menu/menuGroupAction.sg", "command", "r", "menu_id", "005", "group_id", "G001");
        get("/core/manage/menu/blank.sg", "hmenu_id", "005");
        assertEquals("/core/manage/menu/blank", view(response()));
        // hmenu_id selects the current menu, exposed as menuInfo, and the new top menu sorts last
        // in menuFirst.
        assertEquals("새 메뉴", ((Map) model("menuInfo")).get("MENU_NM"));
        List first = (List) model("menuFirst");
        assertEquals("005", ((Map) first.get(first.size() - 1)).get("MENU_ID"));
    }
}
