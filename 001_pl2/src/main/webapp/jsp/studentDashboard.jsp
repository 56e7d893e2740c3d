<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 student dashboard</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>${fn:escapeXml(dto.studentFirstName)} ${fn:escapeXml(dto.studentLastName)}</h1>
<p>Advisor: ${fn:escapeXml(dto.advisorFirstName)}, ${fn:escapeXml(dto.institutionName)}</p>
<p>Status: ${dto.studentStatus}</p>
<p>Weekly objective: ${dto.weeklyObjective}</p>
<p>Latest usage: ${dto.edTechUpdate}</p>
<div>${achievementBars}</div>
<p><a href="PL2?requestingMethod=PL2Servlet.kickoffInterview&amp;studentId=${studentId}">Kickoff conversation</a></p>
<h2>Sessions</h2>
<ul>
    <c:forEach items="${dto.sessionResourceDtos}" var="sess">
    <li><a href="PL2?requestingMethod=PL2Servlet.sessionResources&amp;studentId=${studentId}&amp;sessionId=${sess.sessionId}">${sess.date}</a>:
        <c:forEach items="${sess.selectedResources}" var="res">${fn:escapeXml(res.name)}; </c:forEach></li>
    </c:forEach>
</ul>
<h2>Progress</h2>
<pre>${fn:escapeXml(progress)}</pre>
<h2>Weekly reflections</h2>
<pre>${fn:escapeXml(reflections)}</pre>
<h2>Usage</h2>
<pre>${fn:escapeXml(graph)}</pre>
</body>
</html>
