<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>SGWeb 설치</title></head>
<body>
<h1>SGWeb 설치</h1>
<p>데이터베이스에 관리자 테이블이 없습니다. 설치하면 테이블과 기본 데이터를 만듭니다.</p>
<form action="/core/manage/setup/message.sg" method="post">
    <input type="submit" value="설치"/>
</form>
</body>
</html>
