<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>SGWeb 관리자 로그인</title></head>
<body>
<h1>관리자 로그인</h1>
<form action="/core/manage/suser/userLoginAction.sg" method="post">
    <p>아이디 <input type="text" name="admin_id"/></p>
    <p>비밀번호 <input type="password" name="admin_pw"/></p>
    <p><input type="submit" value="로그인"/></p>
</form>
</body>
</html>
