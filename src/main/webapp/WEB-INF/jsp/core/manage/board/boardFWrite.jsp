<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardInfo.BOARD_NM} - FAQ 쓰기</h1>
<form action="/core/manage/board/boardIns.sg" method="post" enctype="multipart/form-data">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    <input type="hidden" name="faq_wirteid" value="${sessionMap.ADMIN_ID}"/>

    <p>분류 <select:selectBox name="faq_cd" optionList="${faqcdList}" selectKey="${boardView.faq_cd}"><option value="">없음</option></select:selectBox></p>
    <p>제목 <input type="text" name="faq_title" value="${boardView.faq_title}" size="60"/></p>
    <p>글쓴이 <input type="text" name="faq_writenm" value="${empty boardView ? sessionMap.ADMIN_NM : boardView.faq_writenm}"/>
       메일 <input type="text" name="faq_mail" value="${empty boardView ? sessionMap.ADMIN_EMAIL : boardView.faq_mail}"/></p>
    <p><textarea name="faq_contents" rows="10" cols="80">${boardView.faq_contents}</textarea></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a></p>
</form>
</body>
</html>
