<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>코드 그룹</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>코드 그룹</h1>
<form action="/core/manage/code/codeGroupDelete.sg" method="post" onsubmit="return joinChecked(this);">
    <input type="hidden" name="cd_gid"/>
    <table border="1">
        <tr><th></th><th>그룹 ID</th><th>그룹 이름</th><th>사용</th><th>코드 수</th><th>등록일</th><th></th></tr>
        <c:forEach var="g" items="${groupList}">
        <tr><td><input type="checkbox" name="check_id" value="${g.CD_GID}"/></td>
            <td>${g.CD_GID}</td><td>${g.CD_GNM}</td><td>${g.USE_YN}</td><td>${g.CODE_CNT}</td><td>${g.REG_DATE}</td>
            <td><a href="/core/manage/code/codeList.sg?cd_gid=${g.CD_GID}">코드</a>
                <c:if test="${writeGrant == '1'}"><a href="/core/manage/code/codeGroupMod.sg?cd_gid=${g.CD_GID}">수정</a></c:if></td></tr>
        </c:forEach>
    </table>
    <c:if test="${writeGrant == '1'}"><input type="submit" value="선택 그룹 삭제"/> <a href="/core/manage/code/codeGroupCreate.sg">그룹 추가</a></c:if>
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
