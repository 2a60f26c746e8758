<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>코드 수정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>코드 수정</h1>
<form action="/core/manage/code/codeUpdate.sg" method="post">
    <input type="hidden" name="cd_gid" value="${codeInfo.CD_GID}"/><input type="hidden" name="cd_id" value="${codeInfo.CD_ID}"/>
    <p>그룹 ${codeInfo.CD_GID} / 코드 ${codeInfo.CD_ID}</p>
    <p>코드 이름 <input type="text" name="cd_nm" value="${codeInfo.CD_NM}"/></p>
    <p>순서 <input type="text" name="cd_order" value="${codeInfo.CD_ORDER}"/></p>
    <p>사용 <select name="use_yn"><option value="Y">Y</option><option value="N" <c:if test="${codeInfo.USE_YN == 'N'}">selected="selected"</c:if>>N</option></select></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/code/codeList.sg?cd_gid=${codeInfo.CD_GID}">목록</a></p>
</form>
</body>
</html>
