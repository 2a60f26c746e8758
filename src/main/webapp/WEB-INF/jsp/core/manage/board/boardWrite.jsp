<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardInfo.BOARD_NM} - 글쓰기</h1>
<form action="/core/manage/board/boardIns.sg" method="post" enctype="multipart/form-data">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    <input type="hidden" name="write_id" value="${sessionMap.ADMIN_ID}"/>

    <p>제목 <input type="text" name="board_title" value="${boardView.board_title}" size="60"/></p>
    <p>글쓴이 <input type="text" name="board_write" value="${empty boardView ? sessionMap.ADMIN_NM : boardView.board_write}"/>
       메일 <input type="text" name="board_mail" value="${empty boardView ? sessionMap.ADMIN_EMAIL : boardView.board_mail}"/></p>
    <c:if test="${boardInfo.NOTICE_YN == 'Y'}"><p>공지 <input type="checkbox" name="notice_yn" value="Y" <c:if test="${boardView.notice_yn == 'Y'}">checked="checked"</c:if>/></p></c:if>
    <c:if test="${boardInfo.SECRET_YN == 'Y'}"><p>비밀글 <input type="checkbox" name="secret_yn" value="Y" <c:if test="${boardView.secret_yn == 'Y'}">checked="checked"</c:if>/></p></c:if>
    <p><textarea name="board_contents" rows="10" cols="80">${boardView.board_contents}</textarea></p>
    <c:if test="${boardInfo.FILE_YN == 'Y'}"><p>파일 <input type="file" name="upfile1"/> <input type="file" name="upfile2"/> <input type="file" name="upfile3"/></p></c:if>
    <p><input type="submit" value="저장"/> <a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a></p>
</form>

</body>
</html>
