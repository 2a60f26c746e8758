<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>배치 작업</title></head>
<body>
<p>${result == 'true' ? '처리했습니다.' : '처리하지 못했습니다.'}</p>
<c:choose>
    <c:when test="${not empty returnUrl}"><p><a href="${returnUrl}">작업 목록으로</a></p>
        <script type="text/javascript">alert("${result == 'true' ? '처리했습니다.' : '처리하지 못했습니다.'}"); location.href = '${returnUrl}';</script></c:when>
    <c:otherwise><p><a href="#" onclick="window.close(); return false;">닫기</a></p>
        <script type="text/javascript">if (opener) { ${executeScript} }</script></c:otherwise>
</c:choose>
</body>
</html>
