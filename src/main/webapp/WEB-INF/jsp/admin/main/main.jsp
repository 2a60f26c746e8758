<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>SGWeb 관리자</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>관리자 메인</h1>
<p>메뉴를 고르세요.</p>
</body>
</html>
