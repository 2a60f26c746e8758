<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>코드</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<c:choose>
    <c:when test="${not empty error}"><p>처리하지 못했습니다: ${error}</p></c:when>
    <c:when test="${pMap.command == 'codeAdd'}"><p>코드 ${pMap.cd_id} 를 추가했습니다.</p></c:when>
    <c:when test="${pMap.command == 'codeMod'}"><p>코드 ${pMap.cd_id} 를 수정했습니다.</p></c:when>
    <c:when test="${pMap.command == 'codeDel'}"><p>선택한 코드를 삭제했습니다.</p></c:when>
    <c:when test="${pMap.command == 'mod'}"><p>코드 그룹 ${pMap.cd_gid} 를 수정했습니다.</p></c:when>
    <c:when test="${pMap.command == 'del'}"><p>선택한 코드 그룹과 그 코드를 삭제했습니다.</p></c:when>
    <c:otherwise><p>코드 그룹 ${pMap.cd_gid} 를 추가했습니다.</p></c:otherwise>
</c:choose>
<c:choose>
    <c:when test="${pMap.command == 'codeAdd' || pMap.command == 'codeMod' || pMap.command == 'codeDel'}"><p><a href="/core/manage/code/codeList.sg">코드 목록으로</a></p></c:when>
    <c:otherwise><p><a href="/core/manage/code/codeGroupList.sg">코드 그룹 목록으로</a></p></c:otherwise>
</c:choose>
</body>
</html>
