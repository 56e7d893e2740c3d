<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>PL2 error</title></head>
<body>
<h1>Error</h1>
<p>${fn:escapeXml(requestScope['javax.servlet.jsp.jspException'].message)}</p>
<p><a href="index.jsp">Sign in</a></p>
</body>
</html>
