<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 resource library</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>${fn:escapeXml(dto.strategyOption)} for ${fn:escapeXml(dto.studentFirstName)} ${fn:escapeXml(dto.studentLastName)}</h1>
<p>Advisor: ${fn:escapeXml(dto.advisorFirstName)}, plan ${dto.planId}</p>
<h2>Resources</h2>
<ul>
    <c:forEach items="${dto.resources}" var="res"><li>${fn:escapeXml(res.name)}: ${fn:escapeXml(res.description)}</li></c:forEach>
</ul>
<h2>Selected for the plan</h2>
<ul>
    <c:forEach items="${dto.selectedResources}" var="res"><li>${fn:escapeXml(res.name)}</li></c:forEach>
</ul>
</body>
</html>
