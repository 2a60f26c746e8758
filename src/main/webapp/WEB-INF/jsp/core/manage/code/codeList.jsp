<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>코드</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>코드</h1>
<form action="/core/manage/code/codeList.sg" method="get">
    그룹 ID <input type="text" name="cd_gid" value="${pMap.cd_gid}"/>
    쪽당 <input type="text" name="user_rows" value="${pMap.user_rows}" size="3"/>
    <input type="submit" value="보기"/>
</form>
<form action="/core/manage/code/codeDelete.sg" method="post" onsubmit="return joinChecked(this);">
    <input type="hidden" name="cd_gid"/><input type="hidden" name="cd_id"/>
    <table border="1">
        <tr><th></th><th>그룹 ID</th><th>코드</th><th>코드 이름</th><th>순서</th><th>사용</th><th></th></tr>
        <c:forEach var="d" items="${codeList}">
        <tr><td><input type="checkbox" name="check_id" value="${d.CD_GID}|${d.CD_ID}"/></td>
            <td>${d.CD_GID}</td><td>${d.CD_ID}</td><td>${d.CD_NM}</td><td>${d.CD_ORDER}</td><td>${d.USE_YN}</td>
            <td><c:if test="${writeGrant == '1'}"><a href="/core/manage/code/codeModify.sg?cd_gid=${d.CD_GID}&amp;cd_id=${d.CD_ID}">수정</a></c:if></td></tr>
        </c:forEach>
    </table>
    ${pageNavi.pageNavigator}
    <c:if test="${writeGrant == '1'}"><input type="submit" value="선택 코드 삭제"/> <a href="/core/manage/code/codeCreate.sg?cd_gid=${pMap.cd_gid}">코드 추가</a></c:if>
</form>
<script type="text/javascript">
function joinChecked(form) {
    var gids = [], ids = [], boxes = form.check_id;
    if (!boxes) return false;
    if (!boxes.length) boxes = [boxes];
    for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) {
        var v = boxes[i].value.split("|");
        gids.push(v[0]);
        if (v.length > 1) ids.push(v[1]);
    }
    form.cd_gid.value = gids.join(",");
    if (form.cd_id) form.cd_id.value = ids.join(",");
    return gids.length > 0 && confirm("삭제할까요?");
}
</script>
</body>
</html>
