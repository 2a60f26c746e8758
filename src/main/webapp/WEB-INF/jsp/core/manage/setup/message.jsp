<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>SGWeb 설치 결과</title></head>
<body>
<h1>SGWeb 설치 결과</h1>
<c:choose>
    <c:when test="${setup == 'seccess'}">
        <p>설치가 끝났습니다.</p>
        <p><a href="/core/manage/suser/userLogin.sg">로그인</a></p>
    </c:when>
    <c:otherwise>
        <p>설치가 완료되지 않았습니다. 일부 테이블이 없습니다.</p>
        <form action="/core/manage/setup/message.sg" method="post"><input type="submit" value="다시 설치"/></form>
    </c:otherwise>
</c:choose>
</body>
</html>
