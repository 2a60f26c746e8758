<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="w" value="${batWorkData.batWork}"/>
<html>
<head><title>배치 작업 실행</title></head>
<body>
<h1>${w.batch_nm} 지금 실행</h1>
<form action="/core/manage/batch/batchExecute.sg" method="post">
    <input type="hidden" name="batch_cd" value="${w.batch_cd}"/>
    <p><textarea name="source" rows="5" cols="60">${w.source}</textarea></p>
    <p>PARAM1 <input type="text" name="param1" value="${w.param1}"/> PARAM2 <input type="text" name="param2" value="${w.param2}"/>
       PARAM3 <input type="text" name="param3" value="${w.param3}"/> PARAM4 <input type="text" name="param4" value="${w.param4}"/>
       PARAM5 <input type="text" name="param5" value="${w.param5}"/></p>
    <p><input type="submit" value="실행"/> <input type="button" value="닫기" onclick="window.close();"/></p>
</form>
</body>
</html>
