<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 ${title}</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>${title}: ${fn:escapeXml(dto.institutionName)}</h1>
<h2>Status translations</h2>
<ul>
    <c:forEach items="${dto.statuses}" var="status"><li>${fn:escapeXml(status)}: ${fn:escapeXml(dto.statusTranslation[status])}</li></c:forEach>
</ul>
<h2>Default objective</h2>
<p>${dto.defaultTime} minutes, ${dto.defaultProblemsCompleted} problems, ${dto.defaultPropCorrect} correct,
    goal completion ${dto.defaultGoalCompletionDate}</p>
</body>
</html>
