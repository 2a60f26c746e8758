<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>게시판 없음</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<p>게시판 ${param.board_id} 가 없습니다.</p>
<p><a href="/core/manage/boardmst/boardMstList.sg">게시판 목록</a></p>
</body>
</html>
