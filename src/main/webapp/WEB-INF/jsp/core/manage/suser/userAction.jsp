<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>관리자 계정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<c:choose>
    <c:when test="${empty command}"><p>처리하지 못했습니다.</p></c:when>
    <c:otherwise><p>계정 ${command.admin_id} 처리를 마쳤습니다.</p></c:otherwise>
</c:choose>
<p><a href="/core/manage/suser/userList.sg">목록으로</a></p>
</body>
</html>
