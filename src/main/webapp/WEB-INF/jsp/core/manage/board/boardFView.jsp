<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>[${boardView.faq_nm}] ${boardView.faq_title}</h1>
<p>${boardView.faq_writenm} | ${boardView.reg_dt}</p>
<div>${boardView.faq_contents}</div>
<p><a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a>
<c:if test="${writeGrant == '1'}">
    <a href="/core/manage/board/boardModify.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}">수정</a>
    <a href="/core/manage/board/boardDel.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}" onclick="return confirm('삭제할까요?');">삭제</a>
</c:if></p>
</body>
</html>
