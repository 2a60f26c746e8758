/*
 * Builds HTML paging links for a list page. setRequest or setParameterMap fills the base URI, the
 * current page and an encoded query string, and getSelfURL joins them so each link only needs
 * "pageString=N" appended. setTotalRow and setPageSize feed the page arithmetic shared by the
 * three renderers, which differ only in markup. Call setPageString before reading parameters,
 * because the page parameter is dropped from the query string only when its name matches during
 * that loop; queryString is only appended to, so reading parameters twice duplicates them.
 */
package com.zenvetia.core.web.util;

import com.zenvetia.core.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class PageNavigator {

	/**
	 * PAGE_SIZE is rows per page and NAVI_SIZE is page links per block; both default to 10.
	 */
	protected int PAGE_SIZE = 10;
	protected int NAVI_SIZE = 10;
	protected int currentPage = 1;
	protected int totalRow = 0;


	protected String pageString = "page";
	protected String queryString = "";
	protected String requestURI = "";


	protected String pageNavigator;
	protected String pageNavigatorService;
	protected String pageNavigatorIpin01;
	
	protected int startRowNo;
	
	protected int endRow;

	/**
	 * Each renderer sets idx to totalRow - PAGE_SIZE * (currentPage - 1), e.g. 95 rows, size 10,
	 * page 3 gives 75, the descending number of the page's first row.
	 */
	protected int idx = 0;
	

	/**
	 * The parameter named by pageString becomes currentPage, with blank or non-numeric text giving
	 * 1; "selectSelect" is skipped, and every other name is appended as "&name=value" using only
	 * its first value.
	 */
	public void setRequest(HttpServletRequest request) {
		requestURI = request.getRequestURI();
		Enumeration names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			if (name.equals(pageString)){	// 현재 페이지
				String s = request.getParameter(name);
				try { setCurrentPage((s!=null && !s.equals("")) ?  Integer.parseInt(s) : 1); } catch (NumberFormatException e) { setCurrentPage(1); }
				continue;
			}
			String value = request.getParameter(name);
			if (name.equals("selectSelect"))
				continue;
			queryString += "&" + encodeParam(name) + "=" + encodeParam(value);
		}
	}

	/**
	 * String.valueOf turns a null value into the text "null" before encoding, so a missing value
	 * still appears in the query string.
	 */
	private static String encodeParam(String s) {
		try {
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * The "requestURI" entry supplies the base path and is kept out of the query string; all
	 * values are cast to String, so any other value type throws ClassCastException.
	 */
	public void setParameterMap(Map paramMap) {
		requestURI = (String) paramMap.get("requestURI");

		Set ks = paramMap.keySet();
		Iterator it = ks.iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			if (name.equals(pageString)){
				String s  = (String)paramMap.get(name);
				try { setCurrentPage((s!=null && !s.equals("")) ?  Integer.parseInt(s) : 1); } catch (NumberFormatException e) { setCurrentPage(1); }
				continue;
			}
			String value = (String)paramMap.get(name);
			if (name.equals("requestURI"))
				continue;
			queryString += "&" + encodeParam(name) + "=" + encodeParam(value);
		}
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public void setPageSize(int pageSize) {
		PAGE_SIZE = pageSize;
	}
	public void setPageString(String ps){
		pageString = ps;
	}
	/**
	 * Zero and negative pages clamp to 1; there is no upper clamp, so a page past getTotalPage is
	 * kept as given.
	 */
	public void setCurrentPage(int cp) {
		currentPage = (cp > 1) ? cp : 1;
	}

	public void setTotalRow(int tr) {
		totalRow = tr;
	}

	/**
	 * Rounds up, e.g. 95 rows at size 10 gives 10 pages; 0 rows gives 0, which the renderers treat
	 * as the no-data case.
	 */
	public int getTotalPage() {
		return (int) Math.ceil((double) getTotalRow() / (double) PAGE_SIZE);
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * First page of the block holding the current page, e.g. page 13 with NAVI_SIZE 10: floor(12 /
	 * 10) * 10 + 1 = 11.
	 */
	public int getStartPage() {
		int startPage = ((int) Math.floor((double) (getCurrentPage() - 1) / (double) NAVI_SIZE) * NAVI_SIZE) + 1;
		return startPage;
	}

	public int getEndPage() {
		// Block end is capped at the last page, e.g. start 11 with 15 total pages gives 15, not
		// 20.
		int endPage = getStartPage() + NAVI_SIZE - 1;
		endPage = (endPage > getTotalPage()) ? getTotalPage() : endPage;
		return endPage;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public int getStartRow() {
		// Page 3 at size 10 starts at row 21; getEndRow caps start + size - 1 at totalRow.
		int startRow = ((getCurrentPage() - 1) * PAGE_SIZE) + 1;
		return startRow;
	}

	public int getEndRow() {
		int endRow = getStartRow() + PAGE_SIZE - 1;
		endRow = (endRow > getTotalRow()) ? getTotalRow() : endRow;
		return endRow;
	}

	public int getStartRowNo() {
		// Same value the renderers store in idx, e.g. 95 rows on page 3 gives 95 - 21 + 1 = 75.
		int startRowno = getTotalRow() - getStartRow() + 1;

		return startRowno;
	}

	public String getPageNavigator() {


		idx = getTotalRow() - (PAGE_SIZE * (getCurrentPage() - 1));

		StringBuilder sb = new StringBuilder();
		sb.append("<table border='0' cellspacing='0' cellpadding='0'><tr> \n");
		sb.append("<td width='55' align='center' class='page_txt'><a href='").append(getSelfURL()).append(pageString).append("=1'><img src='/resource/images/admin/img/page_arrow_ppre.gif' border='0' align='absmiddle' style='margin:3px;'><span style='color:#42b4b9; font-weight:100;'>맨처음</span></a></td> \n");
		if ((getStartPage() - 1) > 0)
			sb.append("<td width='45' align='center' class='page_txt border_st'><a href='").append(getSelfURL()).append(pageString).append("=").append(getStartPage() - 1).append("'><img src='/resource/images/admin/img/page_arrow_pre.gif' border='0' align='absmiddle' style='margin:3px;'><span style='color:#42b4b9; font-weight:100;'>이전</span></a></td> \n");
		for (int i = getStartPage(); i <= getEndPage(); i++)
			if (i == getCurrentPage())
				sb.append("<td width='30' align='center' class='page_txt border_st'>").append(i).append("</td> \n");
			else
				sb.append("<td width='30' align='center' class='page_txt border_st'><a href='").append(getSelfURL()).append(pageString).append("=").append( i ).append( "'>").append( i ).append( "</a></td> \n");

		String b = sb.toString();
		// Every appended piece ends in " \n", so cutting two characters joins the next cell
		// directly to the last page cell.
		b = b.substring(0, b.length() - 2);// 마지막 공백과 줄바꿈 제거
		
		// The next link jumps to the first page of the following block and shows only if that page
		// exists, e.g. start 11, total 25: 21 <= 25.
		if ((getStartPage() + NAVI_SIZE) <= getTotalPage()) {
			b += "<td width='45' align='center' class='page_txt'><a href='" + getSelfURL() + pageString + "=" + (getStartPage() + NAVI_SIZE) + "'><span style='color:#42b4b9; font-weight:100;'>다음</span> \n";
			b += "<img src='/resource/images/admin/img/page_arrow_next.gif'  border='0'  align='absmiddle' style='margin:3px;'></a></td>";
		}
		b += "<td width='55' align='center' class='page_txt'><a href='" + getSelfURL() + pageString + "=" + getTotalPage() + "'><span style='color:#42b4b9; font-weight:100;'>맨끝</span> <img src='/resource/images/admin/img/page_arrow_nnext.gif'  border='0' align='absmiddle' style='margin:3px;'></a></td> \n</tr></table>";
		
		// With zero pages the built markup is discarded for a no-data message; the one-page check
		// below likewise replaces it with an empty cell, so no links show.
		if(getTotalPage() == 0){
			b = "<table border='0' cellspacing='0' cellpadding='0'><tr><td>등록된 데이타가 없습니다.</td></tr></table>";
		}
		
		if(getTotalPage() == 1){
			b = "<table border='0' cellspacing='0' cellpadding='0'><tr><td>&nbsp;</td></tr></table>";
		}		

		return b;
	}

	/**
	 * Same arithmetic and replacement rules as getPageNavigator, but emits plain anchors in a div
	 * and marks the current page in bold.
	 */
	public String getPageNavigatorService() {


		idx = getTotalRow() - (PAGE_SIZE * (getCurrentPage() - 1));


		StringBuilder sb = new StringBuilder();
		sb.append("<div class='consumer_paging' style=''> \n");
		sb.append("<a href='").append(getSelfURL()).append(pageString).append("=1'>&nbsp;<img src='/resource/service/img/consumer/consumer_i_01.gif' alt='처음' /></a> \n");
		if ((getStartPage() - 1) > 0)
			sb.append("<a href='").append(getSelfURL()).append(pageString).append("=").append(getStartPage() - 1).append("'>&nbsp;<img src='/resource/service/img/consumer/consumer_i_02.gif' alt='이전' /></a> \n");
		for (int i = getStartPage(); i <= getEndPage(); i++)
			if (i == getCurrentPage())
				sb.append("<b>").append(i).append("</b> \n");
			else
				sb.append("<a href='").append(getSelfURL()).append(pageString).append("=").append( i ).append( "'>").append( i ).append( "</a> \n");

		String b = sb.toString();
		b = b.substring(0, b.length() - 2);// 마지막 공백과 줄바꿈 제거
		
		if ((getStartPage() + NAVI_SIZE) <= getTotalPage()) {
			b += "<a href='" + getSelfURL() + pageString + "=" + (getStartPage() + NAVI_SIZE) + "'>&nbsp;<img src='/resource/service/img/consumer/consumer_i_03.gif' alt='다음' /></a>";
		}
		b += "<a href='" + getSelfURL() + pageString + "=" + getTotalPage() + "'>&nbsp;<img src='/resource/service/img/consumer/consumer_i_04.gif' alt='마지막' /></a>";
		b += "</div> \n";
		
		if(getTotalPage() == 0){
			b = "<div class='consumer_paging' style=''>등록된 데이타가 없습니다.</div>";
		}
		
		if(getTotalPage() == 1){
			b = "<div class='consumer_paging' style=''>&nbsp;</div>";
		}		

		return b;
	}
	

	

	/**
	 * requestURI passes through WebUtil.htmlFilter; queryString already begins with "&", so the
	 * result looks like "/list.do?&a=1&", or "/list.do?" with no parameters.
	 */
	public String getSelfURL() {
		return WebUtil.htmlFilter(requestURI) + "?" + (StringUtil.isNullOrEmpty(queryString)?"":queryString + "&" );
	}

	
	
		/**
		 * Same logic as getPageNavigatorService with list_num markup and &nbsp; before the next
		 * and last links.
		 */
		public String getPageNavigatorIpin01() {


			idx = getTotalRow() - (PAGE_SIZE * (getCurrentPage() - 1));


			StringBuilder sb = new StringBuilder();
			sb.append("<div class='list_num' style=''> \n");
			sb.append("<a href='").append(getSelfURL()).append(pageString).append("=1'>&nbsp;<img src='/resource/service/img/btn_firstprev.gif' alt='처음' /></a> \n");
			if ((getStartPage() - 1) > 0)
				sb.append("<a href='").append(getSelfURL()).append(pageString).append("=").append(getStartPage() - 1).append("'>&nbsp;<img src='/resource/service/img/btn_prev.gif' alt='이전' /></a> \n");
			for (int i = getStartPage(); i <= getEndPage(); i++)
				if (i == getCurrentPage())
					sb.append("<b>").append(i).append("</b> \n");
				else
					sb.append("<a href='").append(getSelfURL()).append(pageString).append("=").append( i ).append( "'>").append( i ).append( "</a> \n");

			String b = sb.toString();
			b = b.substring(0, b.length() - 2);// 마지막 공백과 줄바꿈 제거
			
			if ((getStartPage() + NAVI_SIZE) <= getTotalPage()) {
				b += "&nbsp;<a href='" + getSelfURL() + pageString + "=" + (getStartPage() + NAVI_SIZE) + "'>&nbsp;<img src='/resource/service/img/btn_next.gif' alt='다음' /></a>";
			}
			b += "&nbsp;<a href='" + getSelfURL() + pageString + "=" + getTotalPage() + "'>&nbsp;<img src='/resource/service/img/btn_lastnext.gif' alt='마지막' /></a>";
			b += "</div> \n";
			
			if(getTotalPage() == 0){
				b = "<div class='list_num' style=''>등록된 데이타가 없습니다.</div>";
			}
			
			if(getTotalPage() == 1){
				b = "<div class='list_num' style=''>&nbsp;</div>";
			}		

			return b;
		}


}
