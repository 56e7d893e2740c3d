<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>PL2 home</title></head>
<body>
<%@ include file="nav.jspf" %>
<h1>Welcome, ${fn:escapeXml(dto.advisorFirstName)}</h1>
<table border="1">
    <tr><th>Student</th><th>Status</th><th>Plan</th><th>Goal</th></tr>
    <c:forEach items="${dto.studentsSorted}" var="student">
    <tr>
        <td><a href="PL2?requestingMethod=PL2Servlet.studentDashboard&amp;studentId=${student.id}">${fn:escapeXml(student.firstName)} ${fn:escapeXml(student.lastName)}</a></td>
        <td>${student.translatedStatus}</td>
        <td>${student.hasPlan}</td>
        <td>${student.completedFoundation}</td>
    </tr>
    </c:forEach>
</table>
<h2>Usage of my students</h2>
<pre>${fn:escapeXml(lines)}</pre>
</body>
</html>
