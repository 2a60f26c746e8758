<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>비밀번호 변경</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>비밀번호 변경</h1>
<form action="/core/manage/suser/userPwUps.sg" method="post">
    <p>아이디 <input type="text" name="admin_id" value="${empty map.admin_id ? sessionMap.ADMIN_ID : map.admin_id}" readonly="readonly"/></p>
    <p>새 비밀번호 <input type="password" name="admin_pw"/></p>
    <p><input type="submit" value="변경"/></p>
</form>
</body>
</html>
