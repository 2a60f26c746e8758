<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
<html>
<head><title>코드 추가</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>코드 추가</h1>
<form action="/core/manage/code/codeInsert.sg" method="post">
    <p>그룹 <select:selectBox name="cd_gid" optionList="${groupList}" selectKey="${pMap.cd_gid}"><option value="">그룹 선택</option></select:selectBox></p>
    <p>코드 <input type="text" name="cd_id"/></p>
    <p>코드 이름 <input type="text" name="cd_nm"/></p>
    <p>순서 <input type="text" name="cd_order" value="1"/></p>
    <p>사용 <select name="use_yn"><option value="Y">Y</option><option value="N">N</option></select></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/code/codeList.sg">목록</a></p>
</form>
</body>
</html>
