<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>메뉴 관리</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<c:choose>
    <c:when test="${map.command == 'add'}"><p>메뉴 ${map.menu_id} 를 추가했습니다.</p></c:when>
    <c:when test="${map.command == 'pos'}"><p>메뉴 순서를 바꿨습니다.</p></c:when>
    <c:when test="${map.command == 'group'}"><p>메뉴 ${map.menu_id} 의 그룹 권한을 바꿨습니다.</p></c:when>
    <c:when test="${map.command == 'update'}"><p>메뉴 ${map.menu_id} 를 바꿨습니다.</p></c:when>
    <c:when test="${map.command == 'del'}"><p>메뉴 ${map.menu_id} 와 하위 메뉴를 삭제했습니다.</p></c:when>
    <c:otherwise><p>처리하지 못했습니다.</p></c:otherwise>
</c:choose>
<p><a href="/core/manage/menu/menuManage.sg">메뉴 관리로</a></p>
</body>
</html>
