<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>메뉴 관리</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>메뉴 관리</h1>
<c:if test="${writeGrant == '1'}">
<p><a href="/core/manage/menu/menuAdd.sg?menu_thread=1">대메뉴 추가</a></p>
<c:set var="topOrder" value=""/>
<c:forEach var="t" items="${menuAllList}"><c:if test="${t.MENU_THREAD == 1}"><c:set var="topOrder" value="${topOrder}${empty topOrder ? '' : '/'}${t.MENU_ID}"/></c:if></c:forEach>
<form action="/core/manage/menu/menuPositionAction.sg" method="post">
    대메뉴 순서 <input type="text" name="menu_str" value="${topOrder}" size="60"/>
    <input type="hidden" name="menu_thread" value="1"/><input type="hidden" name="menu_id" value=""/>
    <input type="submit" value="순서 저장"/>
</form>
</c:if>
<table border="1">
    <tr><th>ID</th><th>단계</th><th>순서</th><th>이름 / 경로</th><th></th></tr>
    <c:forEach var="m" items="${menuAllList}">
    <tr>
        <td>${m.MENU_ID}</td><td>${m.MENU_THREAD}</td><td>${m.MENU_POS}</td>
        <td><c:choose><c:when test="${writeGrant == '1'}">
            <form action="/core/manage/menu/menuUpdateAction.sg" method="post">
                <input type="hidden" name="menu_id" value="${m.MENU_ID}"/><input type="hidden" name="menu_thread" value="${m.MENU_THREAD}"/>
                <input type="text" name="menu_nm" value="${m.MENU_NM}"/> <input type="text" name="menu_path" value="${m.MENU_PATH}" size="50"/>
                <input type="submit" value="변경"/>
            </form></c:when><c:otherwise>${m.MENU_NM} ${m.MENU_PATH}</c:otherwise></c:choose>
            <c:if test="${writeGrant == '1' && m.MENU_THREAD < 3}">
                <c:set var="order" value=""/>
                <c:forEach var="s" items="${menuAllList}"><c:if test="${s.MENU_THREAD == m.MENU_THREAD + 1 && fn:startsWith(s.MENU_ID, m.MENU_ID)}"><c:set var="order" value="${order}${empty order ? '' : '/'}${s.MENU_ID}"/></c:if></c:forEach>
                <c:if test="${not empty order}">
                <form action="/core/manage/menu/menuPositionAction.sg" method="post">
                    하위 메뉴 순서 <input type="text" name="menu_str" value="${order}" size="40"/>
                    <input type="hidden" name="menu_thread" value="${m.MENU_THREAD + 1}"/><input type="hidden" name="menu_id" value="${m.MENU_ID}"/>
                    <input type="submit" value="순서 저장"/>
                </form>
                </c:if>
            </c:if></td>
        <td><a href="#" onclick="return menuInfo('${m.MENU_ID}');">정보</a>
            <c:if test="${writeGrant == '1'}">
                <c:if test="${m.MENU_THREAD < 3}"><a href="/core/manage/menu/menuAdd.sg?menu_id=${m.MENU_ID}&amp;menu_thread=${m.MENU_THREAD + 1}">하위 추가</a></c:if>
                <a href="/core/manage/menu/groupList.sg?command=r&amp;menu_id=${m.MENU_ID}">읽기 그룹</a>
                <a href="/core/manage/menu/groupList.sg?command=w&amp;menu_id=${m.MENU_ID}">쓰기 그룹</a>
                <a href="/core/manage/menu/menuDeleteAction.sg?menu_id=${m.MENU_ID}&amp;menu_thread=${m.MENU_THREAD}" onclick="return confirm('하위 메뉴까지 삭제할까요?');">삭제</a>
            </c:if></td>
    </tr>
    </c:forEach>
</table>
<pre id="menuInfo"></pre>
<script type="text/javascript">
function menuInfo(menuId) {
    var xhr = new XMLHttpRequest();
    xhr.open('GET', '/core/manage/menu/menuInfoAction.sg?menu_id=' + menuId);
    xhr.onload = function () {
        var info = xhr.responseXML.getElementsByTagName('MENUINFO')[0], text = '';
        for (var n = info.firstChild; n; n = n.nextSibling) if (n.nodeType == 1) text += n.nodeName + ': ' + n.textContent + '\n';
        document.getElementById('menuInfo').textContent = text;
    };
    xhr.send();
    return false;
}
</script>
</body>
</html>
