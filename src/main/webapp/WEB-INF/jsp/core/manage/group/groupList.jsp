<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>그룹</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>그룹</h1>
<table border="1">
    <tr><th>그룹 ID</th><th>그룹 이름</th><th>회원 수</th><th></th></tr>
    <c:forEach var="g" items="${groupList}">
    <tr>
        <td>${g.GROUP_ID}</td>
        <td><c:choose><c:when test="${writeGrant == '1'}">
            <form action="/core/manage/group/groupUpd.sg" method="post">
                <input type="hidden" name="group_id" value="${g.GROUP_ID}"/>
                <input type="text" name="group_nm" value="${g.GROUP_NM}"/> <input type="submit" value="이름 변경"/>
            </form></c:when><c:otherwise>${g.GROUP_NM}</c:otherwise></c:choose></td>
        <td>${g.USER_CNT}</td>
        <td><a href="/core/manage/group/groupUsersList.sg?group_id=${g.GROUP_ID}">회원</a>
            <a href="/core/manage/group/menuGroups.sg?group_id=${g.GROUP_ID}">메뉴</a>
            <c:if test="${writeGrant == '1'}"><a href="/core/manage/group/groupDel.sg?group_id=${g.GROUP_ID}" onclick="return confirm('삭제할까요?');">삭제</a></c:if></td>
    </tr>
    </c:forEach>
</table>
<c:if test="${writeGrant == '1'}">
<form action="/core/manage/group/groupIns.sg" method="post">
    새 그룹 <input type="text" name="group_nm"/> <input type="submit" value="추가"/>
</form>
</c:if>
</body>
</html>
