<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardInfo.BOARD_NM}</h1>
<form action="/core/manage/board/boardList.sg" method="get">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    제목 <input type="text" name="search_word" value="${pMap.search_word}"/> 쪽당 <input type="text" name="user_rows" value="${pMap.user_rows}" size="3"/>
    <input type="submit" value="보기"/>
</form>
<form action="/core/manage/board/boardAllDel.sg" method="post" onsubmit="return joinChecked(this);">
<input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/><input type="hidden" name="board_seq"/>
<table border="1">
    <tr><th></th><th>번호</th><th>제목</th><th>글쓴이</th><th>날짜</th><th>조회</th></tr>
    <c:forEach var="n" items="${boardNoticeList}">
    <tr><td></td><td>공지</td><td><a href="/core/manage/board/boardView.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${n.BOARD_SEQ}">${n.BOARD_TITLE}</a></td><td>${n.BOARD_WRITE}</td><td>${n.REG_DT}</td><td>${n.READ_CNT}</td></tr>
    </c:forEach>
    <c:forEach var="b" items="${boardList}">
    <tr><td><input type="checkbox" name="check_seq" value="${b.BOARD_SEQ}"/></td><td>${b.BOARD_SEQ}</td>
        <td><a href="/core/manage/board/boardView.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${b.BOARD_SEQ}">${b.BOARD_TITLE}</a>
            <c:if test="${b.CNT > 0}">[${b.CNT}]</c:if><c:if test="${b.FCNT > 0}"> (파일 ${b.FCNT})</c:if><c:if test="${b.SECRET_YN == 'Y'}"> (비밀)</c:if></td>
        <td>${b.BOARD_WRITE}</td><td>${b.REG_DT}</td><td>${b.READ_CNT}</td></tr>
    </c:forEach>
</table>
${pageNavi.pageNavigator}
<c:if test="${writeGrant == '1'}"><input type="submit" value="선택 글 삭제"/> <a href="/core/manage/board/boardWrite.sg?board_id=${boardInfo.BOARD_ID}">글쓰기</a></c:if>
</form>
<script type="text/javascript">
function joinChecked(form) {
    var ids = [], boxes = form.check_seq;
    if (!boxes) return false;
    if (!boxes.length) boxes = [boxes];
    for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
    form.board_seq.value = ids.join(",");
    return ids.length > 0 && confirm("삭제할까요?");
}
</script>
</body>
</html>
