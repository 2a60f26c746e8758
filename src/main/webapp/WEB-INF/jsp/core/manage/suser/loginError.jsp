<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>로그인 실패</title></head>
<body>
<p>아이디 또는 비밀번호가 맞지 않습니다.</p>
<p><a href="/core/manage/suser/userLogin.sg">다시 로그인</a></p>
</body>
</html>
