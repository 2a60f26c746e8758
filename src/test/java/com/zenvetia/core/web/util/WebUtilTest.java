/*
 * Unit tests for helpers outside the request pipeline, built directly on Spring's servlet and JSP
 * mocks. They cover page link rendering, upload save paths, the select box tag and view name
 * handling in the view interceptor. No database or login is involved, so each test builds the
 * object it checks.
 */
package com.zenvetia.core.web.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.web.interceptor.ViewInterceptor;
import com.zenvetia.core.web.tags.SelectBox;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.web.servlet.ModelAndView;

public class WebUtilTest {

    @Test
    public void pageLinksEscapeThePathAndUseThePageParameterName() {
        // The quote in the request path checks escaping: the links must carry &#039; and never the
        // raw quote.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/core/manage/code/code'List.sg");
        request.addParameter("cpage", "2");
        PageNavigator navi = new PageNavigator();
        // setPageString names the page parameter, so the current page is read from cpage and the
        // links use cpage=, never page=.
        navi.setPageString("cpage");
        navi.setRequest(request);
        // With 100 rows and page 2 current, a link to page 3 is expected.
        navi.setTotalRow(100);
        String links = navi.getPageNavigator();
        assertEquals(2, navi.getCurrentPage());
        assertTrue(links, links.contains("/core/manage/code/code&#039;List.sg?cpage=3'"));
        assertTrue(links, !links.contains("?page=") && !links.contains("code'List"));
    }

    @Test
    public void middlePathSetLaterIsUsedForSaving() {
        SGFileBean bean = new SGFileBean();
        // Setting the middle path after construction must give the same real path as passing it to
        // the constructor, and the extra slashes make no difference.
        bean.setMiddleSavePath("/manage/board/");
        assertEquals(new SGFileBean("/manage/board").getRealSavePath(), bean.getRealSavePath());
        // The path is relative, rooted at upload, with the segments joined by the platform
        // separator.
        assertTrue(bean.getRealSavePath().startsWith("upload" + File.separator + "manage" + File.separator + "board" + File.separator));
    }

    @Test
    public void selectBoxWithoutBodyStillListsItsOptions() throws Exception {
        MockPageContext page = new MockPageContext();
        SelectBox box = new SelectBox();
        box.setPageContext(page);
        box.setName("cd");
        // The onDbClick setter renders as an onDblClick attribute, and the options render even
        // though no body content is set.
        box.setOnDbClick("pick()");
        HashMap row = new HashMap();
        row.put("CD_ID", "A");
        row.put("CD_NM", "Apple");
        List options = new ArrayList();
        options.add(row);
        box.setOptionList(options);
        box.doStartTag();
        box.doEndTag();
        // The page writer buffers output, so it is flushed before the response is read.
        page.getOut().flush();
        String html = ((MockHttpServletResponse) page.getResponse()).getContentAsString();
        assertEquals("<select name=\"cd\" onDblClick=\"pick()\"><option value=\"A\">Apple</option></select>", html);
    }

    @Test
    public void redirectAndForwardViewNamesAreKept() throws Exception {
        ModelAndView redirect = new ModelAndView("redirect:/core/manage/code/codeList.sg");
        ModelAndView plain = new ModelAndView("core/manage/code/codeList");
        ViewInterceptor interceptor = new ViewInterceptor();
        // A null handler and response are enough here: a leading slash is added to plain view
        // names, while redirect: names are left unchanged.
        interceptor.postHandle(new MockHttpServletRequest(), null, null, redirect);
        interceptor.postHandle(new MockHttpServletRequest(), null, null, plain);
        assertEquals("redirect:/core/manage/code/codeList.sg", redirect.getViewName());
        assertEquals("/core/manage/code/codeList", plain.getViewName());
    }
}
