<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 session resources</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>Session of ${dto.date}</h1>
<p>Plan ${dto.planId}</p>
<h2>Selected resources</h2>
<ul>
    <c:forEach items="${dto.selectedResources}" var="res"><li>${fn:escapeXml(res.name)}</li></c:forEach>
</ul>
<h2>Strategy options</h2>
<ul>
    <c:forEach items="${dto.strategyOptions}" var="option">
    <li><a href="PL2?requestingMethod=PL2Servlet.resourceLibrary&amp;studentId=${studentId}&amp;strategyOptionId=${option.key}&amp;planId=${dto.planId}">${fn:escapeXml(option.value)}</a></li>
    </c:forEach>
</ul>
</body>
</html>
