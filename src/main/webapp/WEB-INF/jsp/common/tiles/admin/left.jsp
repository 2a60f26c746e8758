<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<div id="left">
    <ul>
    <c:forEach var="m" items="${menuSecond}">
        <li><a href="${m.MENU_PATH}${fn:contains(m.MENU_PATH, '?') ? '&' : '?'}hmenu_id=${m.MENU_ID}">${m.MENU_NM}</a>
            <a href="#" onclick="return thirdMenu('${m.MENU_ID}', this);">+</a><ul></ul></li>
    </c:forEach>
    </ul>
    <script type="text/javascript">
    function thirdMenu(menuId, link) {
        var xhr = new XMLHttpRequest();
        xhr.open('GET', '/core/manage/menu/menuThirdView.sg?menu_id=' + menuId);
        xhr.onload = function () {
            var list = link.nextSibling, items = xhr.responseXML.getElementsByTagName('MENUINFO'), html = '';
            while (list.nodeName != 'UL') list = list.nextSibling;
            for (var i = 0; i < items.length; i++) {
                var path = items[i].getElementsByTagName('MENU_PATH')[0].textContent;
                var id = items[i].getElementsByTagName('MENU_ID')[0].textContent;
                html += '<li><a href="' + path + (path.indexOf('?') < 0 ? '?' : '&') + 'hmenu_id=' + id + '">'
                    + items[i].getElementsByTagName('MENU_NM')[0].textContent + '</a></li>';
            }
            list.innerHTML = html;
        };
        xhr.send();
        return false;
    }
    </script>
</div>
