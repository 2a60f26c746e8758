<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
<html>
<head><title>게시판 만들기</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>게시판 만들기</h1>
<form action="/core/manage/boardmst/boardMstIns.sg" method="post">
    <p>이름 <input type="text" name="board_nm"/></p>
    <p>종류 <select:selectBox name="board_type" optionList="${boardCodeList}" selectKey="001"><option value="">종류 선택</option></select:selectBox></p>
    <p>공지 <input type="checkbox" name="notice_yn" value="Y" <c:if test="${boardInfo.NOTICE_YN == 'Y'}">checked="checked"</c:if>/>
       비밀글 <input type="checkbox" name="secret_yn" value="Y" <c:if test="${boardInfo.SECRET_YN == 'Y'}">checked="checked"</c:if>/>
       답글 <input type="checkbox" name="reply_yn" value="Y" <c:if test="${boardInfo.REPLY_YN == 'Y'}">checked="checked"</c:if>/>
       댓글 <input type="checkbox" name="talk_yn" value="Y" <c:if test="${boardInfo.TALK_YN == 'Y'}">checked="checked"</c:if>/>
       파일 <input type="checkbox" name="file_yn" value="Y" <c:if test="${boardInfo.FILE_YN == 'Y'}">checked="checked"</c:if>/>
       (Q&amp;A, FAQ 게시판은 비밀글만 씁니다)</p>
    <p><input type="submit" value="만들기"/> <a href="/core/manage/boardmst/boardMstList.sg">목록</a></p>
</form>
</body>
</html>
