<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${boardInfo.BOARD_NM}</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>${boardView.board_title}</h1>
<p>${boardView.board_write} ${boardView.board_mail} | ${boardView.reg_dt} | 조회 ${boardView.read_cnt}
   | 비밀글 <span id="secret">${boardView.secret_yn}</span>
   <c:if test="${writeGrant == '1'}"><a href="#" onclick="return secret();">바꾸기</a></c:if></p>
<div>${boardView.board_contents}</div>
<h2>첨부 파일</h2>
<ul><c:forEach var="f" items="${boardFileList}">
    <li><a href="/download?fid=board&amp;board_id=${boardInfo.BOARD_ID}&amp;fseq=${f.FILE_SEQ}">${f.FILENM2}</a> (${f.FILESIZE} bytes)
        <a href="/image?fid=board&amp;board_id=${boardInfo.BOARD_ID}&amp;fseq=${f.FILE_SEQ}">보기</a></li>
</c:forEach></ul>
<c:if test="${boardInfo.TALK_YN == 'Y'}">
<h2>댓글</h2>
<ul><c:forEach var="t" items="${boardTalkList}">
    <li>${t.TALK_WRITE}: ${t.TALK_CONTENTS} (${t.REG_DT})
        <c:if test="${writeGrant == '1'}"><a href="/core/manage/board/boardTalkDelete.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}&amp;talk_seq=${t.TALK_SEQ}">삭제</a></c:if></li>
</c:forEach></ul>
<form action="/core/manage/board/boardTalkIns.sg" method="post">
    <input type="hidden" name="board_id" value="${boardInfo.BOARD_ID}"/><input type="hidden" name="board_seq" value="${boardView.board_seq}"/>
    <input type="hidden" name="talk_writeid" value="${sessionMap.ADMIN_ID}"/><input type="hidden" name="talk_write" value="${sessionMap.ADMIN_NM}"/>
    <input type="text" name="talk_contents" size="60"/> <input type="submit" value="댓글"/>
</form>
</c:if>
<p><c:if test="${not empty boardAhead}">이전 글: <a href="/core/manage/board/boardView.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardAhead.BOARD_SEQ}">${boardAhead.BOARD_TITLE}</a></c:if>
   <c:if test="${not empty boardNext}">다음 글: <a href="/core/manage/board/boardView.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardNext.BOARD_SEQ}">${boardNext.BOARD_TITLE}</a></c:if></p>
<p><a href="/core/manage/board/boardList.sg?board_id=${boardInfo.BOARD_ID}">목록</a>
<c:if test="${writeGrant == '1'}">
    <c:if test="${boardInfo.REPLY_YN == 'Y'}"><a href="/core/manage/board/boardReplay.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}">답글</a></c:if>
    <a href="/core/manage/board/boardModify.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}">수정</a>
    <a href="/core/manage/board/boardDel.sg?board_id=${boardInfo.BOARD_ID}&amp;board_seq=${boardView.board_seq}" onclick="return confirm('삭제할까요?');">삭제</a>
</c:if></p>
<script type="text/javascript">
function secret() {
    var span = document.getElementById('secret'), value = span.innerHTML == 'Y' ? 'N' : 'Y', xhr = new XMLHttpRequest();
    xhr.open('GET', '/core/manage/board/boardSecret.sg?board_id=${boardInfo.BOARD_ID}&board_seq=${boardView.board_seq}&secret_yn=' + value);
    xhr.onload = function () { span.innerHTML = value; };
    xhr.send();
    return false;
}
</script>
</body>
</html>
