<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>계정 수정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>계정 수정</h1>
<form action="/core/manage/suser/userUps.sg" method="post">
    <input type="hidden" name="admin_id" value="${userInfo.ADMIN_ID}"/>
    <p>아이디 ${userInfo.ADMIN_ID} (등록일 ${userInfo.REG_DATE})</p>
    <p>이름 <input type="text" name="admin_nm" value="${userInfo.ADMIN_NM}"/></p>
    <p>이메일 <input type="text" name="admin_email" value="${userInfo.ADMIN_EMAIL}"/></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/suser/userList.sg">목록</a></p>
</form>
</body>
</html>
