<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>그룹 회원</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>그룹 회원</h1>
<ul>
<c:forEach var="g" items="${groupList}">
    <li><a href="/core/manage/group/groupUsersList.sg?group_id=${g.GROUP_ID}">${g.GROUP_NM} (${g.GROUP_ID})</a><c:if test="${g.GROUP_ID == pMap.group_id}"> ◀</c:if></li>
</c:forEach>
</ul>
<c:if test="${not empty pMap.group_id}">
<form action="/core/manage/group/userGroupDel.sg" method="post" onsubmit="return joinChecked(this);">
    <input type="hidden" name="group_id" value="${pMap.group_id}"/>
    <input type="hidden" name="admin_id"/>
    <table border="1">
        <tr><th></th><th>아이디</th><th>이름</th><th>이메일</th></tr>
        <c:forEach var="u" items="${groupUsers}">
        <tr><td><input type="checkbox" name="check_id" value="${u.ADMIN_ID}"/></td><td>${u.ADMIN_ID}</td><td>${u.ADMIN_NM}</td><td>${u.ADMIN_EMAIL}</td></tr>
        </c:forEach>
    </table>
    <c:if test="${writeGrant == '1'}">
        <input type="submit" value="선택 회원 빼기"/>
        <a href="/core/manage/group/userList.sg?group_id=${pMap.group_id}" target="_blank">회원 추가</a>
    </c:if>
</form>
<script type="text/javascript">
function joinChecked(form) {
    var ids = [], boxes = form.check_id;
    if (!boxes) return false;
    if (!boxes.length) boxes = [boxes];
    for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
    form.admin_id.value = ids.join(',');
    return ids.length > 0;
}
</script>
</c:if>
</body>
</html>
