<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<div id="header">
    <a href="/core/manage/suser/userLogin.sg">SGWeb 관리자</a>
    <c:if test="${not empty sessionMap}">| ${sessionMap.ADMIN_NM} (${sessionMap.ADMIN_ID}) <a href="/core/manage/suser/userLogOut.sg">로그아웃</a></c:if>
    <ul>
    <c:forEach var="m" items="${menuFirst}">
        <li><a href="${m.MENU_PATH}${fn:contains(m.MENU_PATH, '?') ? '&' : '?'}hmenu_id=${m.MENU_ID}">${m.MENU_NM}</a></li>
    </c:forEach>
    </ul>
    <c:if test="${not empty menuNavi}"><p>위치: ${menuNavi}</p></c:if>
</div>
