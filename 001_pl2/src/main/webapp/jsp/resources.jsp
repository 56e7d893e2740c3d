<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 ${title}</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>${title}</h1>
<c:forEach items="${dto.strategyOptionToResourceMap}" var="entry">
<h2>${dto.strategyOptionNameMap[entry.key]}</h2>
<ul>
    <c:forEach items="${dto.resources}" var="res">
    <c:if test="${entry.value.contains(res.id)}"><li>${fn:escapeXml(res.name)} (${res.resourceTypePlainString})</li></c:if>
    </c:forEach>
</ul>
</c:forEach>
</body>
</html>
