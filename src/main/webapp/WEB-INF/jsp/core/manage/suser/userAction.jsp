<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>관리자 계정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<p>계정 ${command.admin_id} 처리를 마쳤습니다.</p>
<p><a href="/core/manage/suser/userList.sg">목록으로</a></p>
</body>
</html>
