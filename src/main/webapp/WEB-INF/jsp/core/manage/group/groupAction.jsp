<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>그룹</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<p>그룹 ${command.group_id} 처리를 마쳤습니다.</p>
<p><a href="/core/manage/group/groupList.sg">그룹 목록</a>
    <a href="/core/manage/group/groupUsersList.sg?group_id=${command.group_id}">그룹 회원</a></p>
</body>
</html>
