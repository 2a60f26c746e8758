<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>배치 작업</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>배치 작업</h1>
<table border="1">
    <tr><th>코드</th><th>이름</th><th>주기</th><th>구분</th><th>처음 실행</th><th>다음 실행</th><th>마지막 결과</th><th>사용</th><th></th></tr>
    <c:forEach var="w" items="${batWorkData.batWorkList}">
    <tr><td>${w.BATCH_CD}</td><td>${w.BATCH_NM}</td><td>${w.CYCLE_VALUE} ${w.BATCH_CYCLE_NM}</td><td>${w.BATCH_OPTION}</td>
        <td>${w.FIRST_EXE_TIME}</td><td>${w.EXECUTE_TIME}</td><td>${w.BATCH_RESULT}</td><td>${w.USE_DIV}</td>
        <td><a href="/core/manage/batch/batchHistoryList.sg?batch_cd=${w.BATCH_CD}">이력</a>
        <c:if test="${writeGrant == '1'}">
            <a href="/core/manage/batch/batchWriteForm.sg?batch_cd=${w.BATCH_CD}&amp;actionType=update">수정</a>
            <c:if test="${w.BATCH_RESULT == 'fail'}"><a href="/core/manage/batch/batchWriteForm.sg?batch_cd=${w.BATCH_CD}&amp;actionType=resubmit">재등록</a></c:if>
            <a href="/core/manage/batch/batchExecuteForm.sg?batch_cd=${w.BATCH_CD}" target="batchExecute" onclick="window.open(this.href, 'batchExecute', 'width=600,height=500'); return false;">지금 실행</a>
            <a href="/core/manage/batch/batchDelete.sg?batch_cd=${w.BATCH_CD}" onclick="return confirm('작업과 이력을 삭제할까요?');">삭제</a>
        </c:if></td></tr>
    </c:forEach>
</table>
${batWorkData.pageNavi.pageNavigator}
<c:if test="${writeGrant == '1'}"><p><a href="/core/manage/batch/batchWriteForm.sg">작업 등록</a></p></c:if>
</body>
</html>
