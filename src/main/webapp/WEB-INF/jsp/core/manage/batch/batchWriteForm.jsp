<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
<c:set var="w" value="${batWorkData.batWork}"/>
<html>
<head><title>배치 작업</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>배치 작업 ${empty w ? '등록' : (actionType == 'resubmit' ? '재등록' : '수정')}</h1>
<form action="/core/manage/batch/${empty w ? 'batchWrite' : (actionType == 'resubmit' ? 'batchResultUpdate' : 'batchUpdate')}.sg" method="post">
    <c:if test="${not empty w}"><input type="hidden" name="batch_cd" value="${w.batch_cd}"/></c:if>
    <input type="hidden" name="execute_div" value="${empty w ? 'Y' : w.execute_div}"/>
    <p>이름 <input type="text" name="batch_nm" value="${w.batch_nm}"/></p>
    <p>주기 <select:selectBox name="batch_cycle" optionList="${batWorkData.batchOptionList}" selectKey="${w.batch_cycle}"><option value="">주기 선택</option></select:selectBox>
       개월 <input type="text" name="month" value="${w.month}" size="2"/> 일 <input type="text" name="day" value="${w.day}" size="2"/>
       시간 <input type="text" name="hour" value="${w.hour}" size="2"/> 분 <input type="text" name="minute" value="${w.minute}" size="2"/>
       (고른 주기의 칸만 씁니다)</p>
    <p>구분 <select name="batch_option"><option value="sql">SQL</option><option value="procedure" <c:if test="${w.batch_option == 'procedure'}">selected="selected"</c:if>>프로시저</option></select></p>
    <p>SQL 또는 프로시저 이름 (PARAM1~PARAM5 는 아래 값으로 바뀝니다)<br/><textarea name="source" rows="5" cols="80">${w.source}</textarea></p>
    <p>PARAM1 <input type="text" name="param1" value="${w.param1}"/> PARAM2 <input type="text" name="param2" value="${w.param2}"/>
       PARAM3 <input type="text" name="param3" value="${w.param3}"/> PARAM4 <input type="text" name="param4" value="${w.param4}"/>
       PARAM5 <input type="text" name="param5" value="${w.param5}"/></p>
    <p>처음 실행 (yyyyMMddHHmmss) <input type="text" name="first_exe_time" value="${w.first_exe_time}"/></p>
    <p>사용 <select name="use_div"><option value="Y">Y</option><option value="N" <c:if test="${w.use_div == 'N'}">selected="selected"</c:if>>N</option></select></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/batch/batchList.sg">목록</a></p>
</form>
</body>
</html>
