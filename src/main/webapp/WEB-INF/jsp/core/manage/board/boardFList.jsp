<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardInfo.BOARD_NM}</h1>
<form action="/core/manage/board/boardList.sg" method="get">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    분류 <select:selectBox name="faq_cd" optionList="${faqcdList}" selectKey="${pMap.faq_cd}"><option value="">전체</option></select:selectBox>
    <input type="submit" value="보기"/>
</form>
<form action="/core/manage/board/boardAllDel.sg" method="post" onsubmit="return joinChecked(this);">
<input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/><input type="hidden" name="board_seq"/>
<table border="1">
    <tr><th></th><th>번호</th><th>분류</th><th>제목</th><th>날짜</th></tr>
    <c:forEach var="b" items="${boardList}">
    <tr><td><input type="checkbox" name="check_seq" value="${b.BOARD_SEQ}"/></td><td>${b.BOARD_SEQ}</td><td>${b.FAQ_NM}</td>
        <td><a href="/core/manage/board/boardView.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${b.BOARD_SEQ}">${b.FAQ_TITLE}</a></td><td>${b.REG_DT}</td></tr>
    </c:forEach>
</table>
${pageNavi.pageNavigator}
<c:if test="${writeGrant == '1'}"><input type="submit" value="선택 글 삭제"/> <a href="/core/manage/board/boardWrite.sg?board_id=${boardInfo.BOARD_ID}">FAQ 쓰기</a></c:if>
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
