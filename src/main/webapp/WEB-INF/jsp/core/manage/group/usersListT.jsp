<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>그룹에 회원 추가</title></head>
<body>
<h1>그룹 ${pMap.group_id} 에 회원 추가</h1>
<form action="/core/manage/group/userGroupIns.sg" method="post" onsubmit="return joinChecked(this);">
    <input type="hidden" name="group_id" value="${pMap.group_id}"/>
    <input type="hidden" name="admin_id"/>
    <table border="1">
        <tr><th></th><th>아이디</th><th>이름</th><th>이메일</th></tr>
        <c:forEach var="u" items="${userList}">
        <tr><td><input type="checkbox" name="check_id" value="${u.ADMIN_ID}"/></td><td>${u.ADMIN_ID}</td><td>${u.ADMIN_NM}</td><td>${u.ADMIN_EMAIL}</td></tr>
        </c:forEach>
    </table>
    ${pageNavi.pageNavigator}
    <input type="submit" value="추가"/>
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
</body>
</html>
