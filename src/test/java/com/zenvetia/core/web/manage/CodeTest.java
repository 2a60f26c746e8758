/*
 * Exercises the code group and code management pages. It lists, adds, changes and deletes groups
 * in TB_CDMST and their codes in TB_CDDETAIL, including the error views for duplicate keys,
 * rejected values and bad delete input. The starting data holds four groups and twelve codes, and
 * every count after a delete follows from those numbers. Results are read either through command
 * or through the error model entry.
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

public class CodeTest extends WebTestSupport {

    @Before
    public void login() throws Exception {
        installAndLogin();
    }

    /**
     * Returns the command entry of the pMap model. It is null after a plain group insert.
     */
    private String command() {
        return (String) ((Map) model("pMap")).get("command");
    }

    @Test
    public void groupsAreListedAddedAndChanged() throws Exception {
        assertEquals("/core/manage/code/codeGroupList", view(get("/core/manage/code/codeGroupList.sg")));
        // Four groups exist before any change.
        assertEquals(4, ((List) model("groupList")).size());
        assertEquals("/core/manage/code/codeGroupCreate", view(get("/core/manage/code/codeGroupCreate.sg")));
        // Inserting a group returns the action view without setting a command.
        assertEquals("/core/manage/code/codeAction", view(post("/core/manage/code/codeGroupInsert.sg", "cd_gid", "COLOR", "cd_gnm", "색", "use_yn", "Y")));
        assertNull(command());
        assertEquals("/core/manage/code/codeGroupMod", view(get("/core/manage/code/codeGroupMod.sg", "cd_gid", "COLOR")));
        assertEquals("색", ((Map) model("groupInfo")).get("CD_GNM"));
        post("/core/manage/code/codeGroupModify.sg", "cd_gid", "COLOR", "cd_gnm", "색상", "use_yn", "N");
        assertEquals("mod", command());
        assertEquals("색상", row("SELECT CD_GNM FROM TB_CDMST WHERE CD_GID = 'COLOR'").get("CD_GNM"));
        // Reusing the group id fails with the group insert error, and a use_yn of NO fails the
        // change.
        post("/core/manage/code/codeGroupInsert.sg", "cd_gid", "COLOR", "cd_gnm", "또 색", "use_yn", "Y");
        assertEquals("/core/manage/code/codeAction", view(response()));
        assertEquals("코드 그룹 등록 에러", model("error"));
        post("/core/manage/code/codeGroupModify.sg", "cd_gid", "COLOR", "cd_gnm", "색상", "use_yn", "NO");
        assertEquals("코드 그룹 수정 에러", model("error"));
    }

    @Test
    public void deletingGroupsRemovesTheirCodes() throws Exception {
        // A comma-separated list with a trailing comma deletes both groups, so four groups become
        // two. Their codes go with them, and 7 of the 12 codes remain, meaning the two groups held
        // 5.
        post("/core/manage/code/codeGroupDelete.sg", "cd_gid", "BATCH_RESULT,BATCH_OPTION,");
        assertEquals("del", command());
        assertEquals(2, count("SELECT COUNT(*) FROM TB_CDMST"));
        assertEquals(0, count("SELECT COUNT(*) FROM TB_CDDETAIL WHERE CD_GID IN ('BATCH_RESULT', 'BATCH_OPTION')"));
        assertEquals(7, count("SELECT COUNT(*) FROM TB_CDDETAIL"));
        // With no group ids posted, the delete reports an error.
        post("/core/manage/code/codeGroupDelete.sg");
        assertEquals("코드 그룹 삭제 에러", model("error"));
    }

    @Test
    public void codesArePagedByUserRowsAndFilteredByGroup() throws Exception {
        // Twelve codes at five per page leave 2 on page 3, which are rows 11 and 12.
        assertEquals("/core/manage/code/codeList", view(get("/core/manage/code/codeList.sg", "user_rows", "5", "page", "3")));
        assertEquals(2, ((List) model("codeList")).size());
        assertEquals(12, ((PageNavigator) model("pageNavi")).getTotalRow());
        get("/core/manage/code/codeList.sg", "cd_gid", "BOARD_TYPE");
        assertEquals(3, ((List) model("codeList")).size());
    }

    @Test
    public void nonNumericUserRowsShowsAnEmptyList() throws Exception {
        // A non-numeric page size still renders the list view but sets no codeList.
        assertEquals("/core/manage/code/codeList", view(get("/core/manage/code/codeList.sg", "user_rows", "ten")));
        assertNull(model("codeList"));
    }

    @Test
    public void codesAreAddedChangedAndDeleted() throws Exception {
        assertEquals("/core/manage/code/codeCreate", view(get("/core/manage/code/codeCreate.sg", "cd_gid", "BOARD_TYPE")));
        // The create form lists all four groups.
        assertEquals(4, ((List) model("groupList")).size());
        post("/core/manage/code/codeInsert.sg", "cd_gid", "BOARD_TYPE", "cd_id", "004", "cd_nm", "갤러리", "cd_order", "4", "use_yn", "Y");
        assertEquals("codeAdd", command());
        // Posting the same group and code id a second time fails.
        post("/core/manage/code/codeInsert.sg", "cd_gid", "BOARD_TYPE", "cd_id", "004", "cd_nm", "갤러리", "cd_order", "4", "use_yn", "Y");
        assertEquals("코드 등록 에러", model("error"));
        assertEquals("/core/manage/code/codeModify", view(get("/core/manage/code/codeModify.sg", "cd_gid", "BOARD_TYPE", "cd_id", "004")));
        assertEquals("갤러리", ((Map) model("codeInfo")).get("CD_NM"));
        post("/core/manage/code/codeUpdate.sg", "cd_gid", "BOARD_TYPE", "cd_id", "004", "cd_nm", "사진", "cd_order", "5", "use_yn", "Y");
        assertEquals("codeMod", command());
        assertEquals("사진", row("SELECT CD_NM FROM TB_CDDETAIL WHERE CD_ID = '004'").get("CD_NM"));
        post("/core/manage/code/codeUpdate.sg", "cd_gid", "BOARD_TYPE", "cd_id", "004", "cd_nm", "사진", "cd_order", "5", "use_yn", "NO");
        assertEquals("코드 수정 에러", model("error"));
        // Two group ids with only one code id is reported as an error. With two of each,
        // BOARD_TYPE/004 and BATCH_CYCLE/minute are both deleted. That takes the 13 codes (twelve
        // plus 004) down to 11.
        post("/core/manage/code/codeDelete.sg", "cd_gid", "BOARD_TYPE,BATCH_CYCLE", "cd_id", "004");
        assertEquals("코드 삭제 에러", model("error"));
        post("/core/manage/code/codeDelete.sg", "cd_gid", "BOARD_TYPE,BATCH_CYCLE", "cd_id", "004,minute");
        assertEquals("codeDel", command());
        assertEquals(11, count("SELECT COUNT(*) FROM TB_CDDETAIL"));
    }
}
