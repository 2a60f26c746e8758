<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>게시판 수정</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>게시판 수정</h1>
<form action="/core/manage/boardmst/boardMstUpd.sg" method="post">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    <input type="hidden" name="board_type" value="${boardInfo.BOARD_TYPE}"/>
    <p>ID ${boardInfo.BOARD_ID} / 종류 ${boardInfo.BOARD_TYPE} / 테이블 ${boardInfo.BOARD_TABLE}</p>
    <p>이름 <input type="text" name="board_nm" value="${boardInfo.BOARD_NM}"/></p>
    <p>공지 <input type="checkbox" name="notice_yn" value="Y" <c:if test="${boardInfo.NOTICE_YN == 'Y'}">checked="checked"</c:if>/>
       비밀글 <input type="checkbox" name="secret_yn" value="Y" <c:if test="${boardInfo.SECRET_YN == 'Y'}">checked="checked"</c:if>/>
       답글 <input type="checkbox" name="reply_yn" value="Y" <c:if test="${boardInfo.REPLY_YN == 'Y'}">checked="checked"</c:if>/>
       댓글 <input type="checkbox" name="talk_yn" value="Y" <c:if test="${boardInfo.TALK_YN == 'Y'}">checked="checked"</c:if>/>
       파일 <input type="checkbox" name="file_yn" value="Y" <c:if test="${boardInfo.FILE_YN == 'Y'}">checked="checked"</c:if>/>
       (Q&amp;A, FAQ 게시판은 비밀글만 씁니다)</p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/boardmst/boardMstList.sg">목록</a></p>
</form>
<c:if test="${boardInfo.BOARD_TYPE == '003'}">
<h2>FAQ 분류</h2>
<c:forEach var="f" items="${faqCateList}">
<form action="/core/manage/boardmst/faqCateMod.sg" method="post">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/><input type="hidden" name="faq_cd" value="${f.FAQ_CD}"/>
    ${f.FAQ_CD} <input type="text" name="faq_nm" value="${f.FAQ_NM}"/> <input type="submit" value="수정"/>
    <a href="/core/manage/boardmst/faqCateDel.sg?board_id=${boardInfo.BOARD_ID}&amp;faq_cd=${f.FAQ_CD}">삭제</a>
</form>
</c:forEach>
<form action="/core/manage/boardmst/faqCateAdd.sg" method="post">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/>
    새 분류 <input type="text" name="faq_nm"/> <input type="submit" value="추가"/>
</form>
</c:if>
</body>
</html>
