<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>계정 추가</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>계정 추가</h1>
<form action="/core/manage/suser/userIns.sg" method="post" onsubmit="return idChecked;">
    <p>아이디 <input type="text" name="admin_id" id="admin_id" onchange="idChecked = false;"/>
        <input type="button" value="중복 확인" onclick="checkId();"/> <span id="idMsg"></span></p>
    <p>비밀번호 <input type="password" name="admin_pw"/></p>
    <p>이름 <input type="text" name="admin_nm"/></p>
    <p>이메일 <input type="text" name="admin_email"/></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/suser/userList.sg">목록</a></p>
</form>
<script type="text/javascript">
var idChecked = false;
function checkId() {
    var id = document.getElementById('admin_id').value, xhr = new XMLHttpRequest();
    if (id == '') { document.getElementById('idMsg').innerHTML = '아이디를 넣으세요.'; return; }
    xhr.open('GET', '/core/manage/suser/userAjaxIdCheck.sg?admin_id=' + encodeURIComponent(id));
    xhr.onload = function () {
        idChecked = xhr.responseText.split('||')[1].charAt(0) == '0';
        document.getElementById('idMsg').innerHTML = idChecked ? '쓸 수 있는 아이디입니다.' : '이미 있는 아이디입니다.';
    };
    xhr.send();
}
</script>
</body>
</html>
