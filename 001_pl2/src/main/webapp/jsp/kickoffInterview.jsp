<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 kickoff conversation</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>Kickoff conversation with ${fn:escapeXml(dto.studentFirstName)} ${fn:escapeXml(dto.studentLastName)}</h1>
<p>Grade ${dto.studentGrade}, ${fn:escapeXml(dto.institutionName)}</p>
<p>Advisor: ${fn:escapeXml(dto.advisorFirstName)}</p>
</body>
</html>
