<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>메뉴 추가</title></head>
<body>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/header.jsp"/>
<jsp:include page="/WEB-INF/jsp/common/tiles/admin/left.jsp"/>
<h1>메뉴 추가</h1>
<form action="/core/manage/menu/menuNameAddAction.sg" method="post">
    <input type="hidden" name="menu_id" value="${param.menu_id}"/>
    <input type="hidden" name="menu_thread" value="${empty param.menu_thread ? 1 : param.menu_thread}"/>
    <p>상위 메뉴 ${empty param.menu_id ? '없음' : param.menu_id}</p>
    <p>이름 <input type="text" name="menu_nm"/></p>
    <p>경로 <input type="text" name="menu_path" size="50"/></p>
    <p><input type="submit" value="저장"/> <a href="/core/manage/menu/menuManage.sg">목록</a></p>
</form>
</body>
</html>
