<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardInfo.BOARD_NM} - 수정</h1>
<form action="/core/manage/board/boardUpd.sg" method="post" enctype="multipart/form-data">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    <input type="hidden" name="qna_writeid" value="${sessionMap.ADMIN_ID}"/>
    <input type="hidden" name="board_seq" value="${boardView.board_seq}"/>
    <p>제목 <input type="text" name="qna_title" value="${boardView.qna_title}" size="60"/></p>
    <p>글쓴이 <input type="text" name="qna_writenm" value="${empty boardView ? sessionMap.ADMIN_NM : boardView.qna_writenm}"/>
       메일 <input type="text" name="qna_mail" value="${empty boardView ? sessionMap.ADMIN_EMAIL : boardView.qna_mail}"/></p>
    <c:if test="${boardInfo.SECRET_YN == 'Y'}"><p>비밀글 <input type="checkbox" name="secret_yn" value="Y" <c:if test="${boardView.secret_yn == 'Y'}">checked="checked"</c:if>/>
       비밀번호 <input type="password" name="qna_password"/></p></c:if>
    <p><textarea name="qna_contents" rows="10" cols="80">${boardView.qna_contents}</textarea></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a></p>
</form>
</body>
</html>
