<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>관리자 계정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>관리자 계정</h1>
<form action="/core/manage/suser/userList.sg" method="get">
    <input type="text" name="search_word" value="${pMap.search_word}"/> <input type="submit" value="검색"/>
</form>
<table border="1">
    <tr><th>아이디</th><th>이름</th><th>이메일</th><th>등록일</th><th></th></tr>
    <c:forEach var="u" items="${userList}">
    <tr>
        <td>${u.ADMIN_ID}</td><td>${u.ADMIN_NM}</td><td>${u.ADMIN_EMAIL}</td><td>${u.REG_DATE}</td>
        <td><c:if test="${writeGrant == '1'}">
            <a href="/core/manage/suser/userModForm.sg?admin_id=${u.ADMIN_ID}">수정</a>
            <a href="/core/manage/suser/pwChange.sg?admin_id=${u.ADMIN_ID}">비밀번호</a>
            <a href="/core/manage/suser/userDel.sg?admin_id=${u.ADMIN_ID}" onclick="return confirm('삭제할까요?');">삭제</a>
        </c:if></td>
    </tr>
    </c:forEach>
</table>
${pageNavi.pageNavigator}
<c:if test="${writeGrant == '1'}"><p><a href="/core/manage/suser/userAddForm.sg">계정 추가</a></p></c:if>
</body>
</html>
