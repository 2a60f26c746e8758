<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>그룹의 메뉴</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>그룹 ${command.group_id} 의 메뉴 권한</h1>
<table border="1">
    <tr><th>메뉴 ID</th><th>메뉴</th><th>경로</th><th>읽기</th><th>쓰기</th></tr>
    <c:forEach var="m" items="${menuList}">
    <tr><td>${m.MENU_ID}</td><td>${m.MENU_NM}</td><td>${m.MENU_PATH}</td><td>${m.READ_YN}</td><td>${m.WRITE_YN}</td></tr>
    </c:forEach>
</table>
<p><a href="/core/manage/group/groupList.sg">그룹 목록</a></p>
</body>
</html>
