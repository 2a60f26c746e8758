<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>배치 이력</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>배치 이력</h1>
<table border="1">
    <tr><th>번호</th><th>작업</th><th>시작</th><th>끝</th><th>결과</th><th>메모</th></tr>
    <c:forEach var="h" items="${batHistoryData.batHistoryList}">
    <tr><td>${h.BATCH_NUM}</td><td>${h.BATCH_CD} ${h.BATCH_NM}</td><td>${h.BATCH_S_TIME}</td><td>${h.BATCH_E_TIME}</td>
        <td>${h.BATCH_RESULT}</td><td><c:out value="${h.BATCH_MEMO}"/></td></tr>
    </c:forEach>
</table>
${batHistoryData.pageNavi.pageNavigator}
<p><a href="/core/manage/batch/batchList.sg">작업 목록</a></p>
</body>
</html>
