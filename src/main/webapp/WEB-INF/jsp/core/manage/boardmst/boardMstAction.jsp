<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>게시판 설정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<c:choose>
    <c:when test="${not empty error}"><p>처리하지 못했습니다: ${error}</p></c:when>
    <c:when test="${map.command == 'add'}"><p>게시판 ${map.board_nm} (ID ${map.board_id}, ${map.board_table}) 을 만들었습니다.</p></c:when>
    <c:when test="${map.command == 'mod'}"><p>게시판 ${map.board_id} 를 수정했습니다.</p></c:when>
    <c:when test="${map.command == 'del'}"><p>게시판 ${map.board_id} 를 삭제했습니다.</p></c:when>
    <c:when test="${map.command == 'faqAdd'}"><p>FAQ 분류 ${map.faq_nm} 를 추가했습니다.</p></c:when>
    <c:when test="${map.command == 'faqMod'}"><p>FAQ 분류 ${map.faq_cd} 를 수정했습니다.</p></c:when>
    <c:when test="${map.command == 'faqDel'}"><p>FAQ 분류 ${map.faq_cd} 를 삭제했습니다.</p></c:when>
</c:choose>
<c:choose>
    <c:when test="${fn:startsWith(map.command, 'faq')}"><p><a href="/core/manage/boardmst/boardMstMod.sg?board_id=${map.board_id}">게시판 수정으로</a></p></c:when>
    <c:otherwise><p><a href="/core/manage/boardmst/boardMstList.sg">게시판 목록으로</a></p></c:otherwise>
</c:choose>
</body>
</html>
