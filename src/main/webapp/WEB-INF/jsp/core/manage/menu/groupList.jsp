<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>메뉴 권한</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<h1>메뉴 ${param.menu_id} ${param.command == 'r' ? '읽기' : '쓰기'} 그룹</h1>
<form action="/core/manage/menu/menuGroupAction.sg" method="post" onsubmit="return joinChecked(this);">
    <input type="hidden" name="menu_id" value="${param.menu_id}"/>
    <input type="hidden" name="command" value="${param.command}"/>
    <input type="hidden" name="group_id"/>
    <c:forEach var="g" items="${groupList}">
        <p><input type="checkbox" name="check_id" value="${g.GROUP_ID}" <c:if test="${g.CHECK_YN == 'Y'}">checked="checked"</c:if>/> ${g.GROUP_NM} (${g.GROUP_ID})</p>
    </c:forEach>
    <input type="submit" value="저장"/> <a href="/core/manage/menu/menuManage.sg">메뉴 관리</a>
</form>
<script type="text/javascript">
function joinChecked(form) {
    var ids = [], boxes = form.check_id;
    if (boxes && !boxes.length) boxes = [boxes];
    for (var i = 0; boxes && i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
    form.group_id.value = ids.join(',');
    return true;
}
</script>
</body>
</html>
