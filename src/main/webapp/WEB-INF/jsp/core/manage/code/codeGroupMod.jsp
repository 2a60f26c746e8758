<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>코드 그룹 수정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>코드 그룹 수정</h1>
<form action="/core/manage/code/codeGroupModify.sg" method="post">
    <input type="hidden" name="cd_gid" value="${groupInfo.CD_GID}"/>
    <p>그룹 ID ${groupInfo.CD_GID}</p>
    <p>그룹 이름 <input type="text" name="cd_gnm" value="${groupInfo.CD_GNM}"/></p>
    <p>사용 <select name="use_yn"><option value="Y">Y</option><option value="N" <c:if test="${groupInfo.USE_YN == 'N'}">selected="selected"</c:if>>N</option></select></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/code/codeGroupList.sg">목록</a></p>
</form>
</body>
</html>
