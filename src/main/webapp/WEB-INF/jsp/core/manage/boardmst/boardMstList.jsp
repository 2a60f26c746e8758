<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>게시판 설정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>게시판 설정</h1>
<table border="1">
    <tr><th>ID</th><th>이름</th><th>종류</th><th>테이블</th><th>공지</th><th>비밀글</th><th>답글</th><th>댓글</th><th>파일</th><th>등록일</th><th></th></tr>
    <c:forEach var="b" items="${boardMstList}">
    <tr><td>${b.BOARD_ID}</td><td><a href="/core/manage/board/boardList.sg?board_id=${b.BOARD_ID}">${b.BOARD_NM}</a></td><td>${b.BOARD_TYPE_NM}</td>
        <td>${b.BOARD_TABLE}</td><td>${b.NOTICE_YN}</td><td>${b.SECRET_YN}</td><td>${b.REPLY_YN}</td><td>${b.TALK_YN}</td><td>${b.FILE_YN}</td><td>${b.REG_DATE}</td>
        <td><a href="/core/manage/board/boardList.sg?board_id=${b.BOARD_ID}">글 목록</a>
            <c:if test="${writeGrant == '1'}"><a href="/core/manage/boardmst/boardMstMod.sg?board_id=${b.BOARD_ID}">수정</a>
            <a href="/core/manage/boardmst/boardMstDel.sg?board_id=${b.BOARD_ID}" onclick="return confirm('삭제할까요?');">삭제</a></c:if></td></tr>
    </c:forEach>
</table>
<c:if test="${writeGrant == '1'}"><p><a href="/core/manage/boardmst/boardMstCreate.sg">게시판 만들기</a></p></c:if>
<p>통계: <a href="/core/manage/boardmst/boardMstTotal.sg?command=year">년별</a> <a href="/core/manage/boardmst/boardMstTotal.sg?command=month">월별</a>
    <a href="/core/manage/boardmst/boardMstTotal.sg?command=day">일별</a> <a href="/core/manage/boardmst/boardMstTotal.sg?command=name">게시판별</a></p>
</body>
</html>
