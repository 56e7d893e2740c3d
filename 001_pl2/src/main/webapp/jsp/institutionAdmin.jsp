<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 institution admin</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>${fn:escapeXml(dto.institutionName)}</h1>
<h2>Advisors and their students</h2>
<ul>
    <c:forEach items="${dto.advisorStudentsMap}" var="entry">
    <li>${fn:escapeXml(dto.advisorFirstNameMap[entry.key])} ${fn:escapeXml(dto.advisorLastNameMap[entry.key])}:
        <c:forEach items="${entry.value}" var="id">${fn:escapeXml(dto.studentFirstNameMap[id])} ${fn:escapeXml(dto.studentLastNameMap[id])}; </c:forEach></li>
    </c:forEach>
</ul>
<h2>Students without an advisor</h2>
<ul>
    <c:forEach items="${dto.studentsWithoutAdvisors}" var="id"><li>${fn:escapeXml(dto.studentFirstNameMap[id])} ${fn:escapeXml(dto.studentLastNameMap[id])}</li></c:forEach>
</ul>
<h2>Resources</h2>
<ul>
    <c:forEach items="${dto.resources}" var="res"><li>${fn:escapeXml(res.name)} (${res.resourceTypePlainString})</li></c:forEach>
</ul>
<h2>Students</h2>
<p><a href="PL2?requestingMethod=PL2Servlet.institutionAdmin&amp;download=students">Download</a></p>
<pre>${fn:escapeXml(studentData)}</pre>
<h2>Mentors</h2>
<p><a href="PL2?requestingMethod=PL2Servlet.institutionAdmin&amp;download=mentors">Download</a></p>
<pre>${fn:escapeXml(mentorData)}</pre>
<h2>Usage of all students</h2>
<pre>${fn:escapeXml(lines)}</pre>
<h2>Advisors</h2>
<pre>${fn:escapeXml(advisorNames)}</pre>
</body>
</html>
