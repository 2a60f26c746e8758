<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>게시판 통계</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>일별 글 수</h1>
<p><a href="/core/manage/boardmst/boardMstTotal.sg?command=year">년별</a> <a href="/core/manage/boardmst/boardMstTotal.sg?command=month">월별</a>
    <a href="/core/manage/boardmst/boardMstTotal.sg?command=day">일별</a> <a href="/core/manage/boardmst/boardMstTotal.sg?command=name">게시판별</a></p>
<form action="/core/manage/boardmst/boardMstTotal.sg" method="get"><input type="hidden" name="command" value="day"/>
    년 <input type="text" name="year" value="${pMap.year}" size="4"/> 월 <input type="text" name="month" value="${pMap.month}" size="2"/> <input type="submit" value="보기"/></form>
<table border="1">
    <tr><th>일</th><th>글 수</th></tr>
    <c:forEach var="t" items="${totalList}"><tr><td>${t.TDATE}</td><td>${t.CNT}</td></tr></c:forEach>
    <tr><th>합계</th><th>${pMap.TOTAL}</th></tr>
</table>
</body>
</html>
