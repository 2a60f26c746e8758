<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardView.qna_title}</h1>
<p>${boardView.qna_writenm} ${boardView.qna_mail} | ${boardView.reg_dt}<c:if test="${boardView.secret_yn == 'Y'}"> | 비밀글</c:if></p>
<div>${boardView.qna_contents}</div>
<h2>답변</h2>
<c:if test="${not empty boardView.answer_dt}"><p>${boardView.answer_writenm} | ${boardView.answer_dt}</p><div>${boardView.answer_replay}</div></c:if>
<c:if test="${writeGrant == '1'}">
<form action="/core/manage/board/boardAnsWerIns.sg" method="post">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/><input type="hidden" name="board_seq" value="${boardView.board_seq}"/>
    <input type="hidden" name="answer_writeid" value="${sessionMap.ADMIN_ID}"/><input type="hidden" name="answer_writenm" value="${sessionMap.ADMIN_NM}"/>
    <p><textarea name="answer_replay" rows="6" cols="80">${boardView.answer_replay}</textarea></p>
    <p><input type="submit" value="답변 저장"/></p>
</form>
</c:if>
<p><a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a>
<c:if test="${writeGrant == '1'}">
    <a href="/core/manage/board/boardModify.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}">수정</a>
    <a href="/core/manage/board/boardDel.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}" onclick="return confirm('삭제할까요?');">삭제</a>
</c:if></p>
</body>
</html>
