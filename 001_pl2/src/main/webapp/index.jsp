<%-- Sign-in page. It stands in for the Google sign-in the app used: a login id and the
     institution password, checked against the users whose login type is Google. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>PL2 sign in</title></head>
<body>
<h1>PL2 sign in</h1>
<p>${fn:escapeXml(message)}</p>
<form method="post" action="PL2">
    <input type="hidden" name="requestingMethod" value="PL2Servlet.login">
    <label>Login id <input type="text" name="loginId"></label>
    <label>Institution password <input type="password" name="institutionPassword"></label>
    <input type="submit" value="Sign in">
</form>
</body>
</html>
