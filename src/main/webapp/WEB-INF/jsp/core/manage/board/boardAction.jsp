<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>게시판</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<c:choose>
    <c:when test="${pMap.command == 'uploadFaild'}"><p>파일을 올리지 못했습니다: ${pMap.msg}</p></c:when>
    <c:when test="${not empty pMap.boardError}"><p>처리하지 못했습니다: ${pMap.boardError}</p></c:when>
    <c:when test="${pMap.command == 'add'}"><p>글을 저장했습니다.</p></c:when>
    <c:when test="${pMap.command == 'mod'}"><p>글을 수정했습니다.</p></c:when>
    <c:when test="${pMap.command == 'del'}"><p>글을 삭제했습니다.</p></c:when>
    <c:when test="${pMap.command == 'fileDel'}"><p>파일을 삭제했습니다.</p></c:when>
    <c:when test="${pMap.command == 'talk_add'}"><p>댓글을 저장했습니다.</p></c:when>
    <c:when test="${pMap.command == 'talkDelete'}"><p>댓글을 삭제했습니다.</p></c:when>
</c:choose>
<p><a href="/core/manage/board/boardList.sg?board_id=${pMap.board_id}">글 목록으로</a>
<c:if test="${(pMap.command == 'talk_add' || pMap.command == 'talkDelete' || pMap.command == 'fileDel') and not empty pMap.board_seq}">
    <a href="/core/manage/board/boardView.sg?board_id=${pMap.board_id}&amp;board_seq=${pMap.board_seq}">글로</a></c:if></p>
</body>
</html>
