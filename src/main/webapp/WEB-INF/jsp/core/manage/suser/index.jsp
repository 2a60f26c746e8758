<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>SGWeb</title></head>
<body>
<p>이미 설치되어 있습니다.</p>
<p><a href="/core/manage/suser/userLogin.sg">로그인</a></p>
</body>
</html>
