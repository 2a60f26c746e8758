/*
 * Gives each web test a freshly started application. startWebApp builds the root context from the
 * DAO and business files, then a DispatcherServlet from the service file; stopWebApp shuts the
 * database down before tearing both down. Requests go straight to the dispatcher through send and
 * share one session per test, while row, update and count read and change the database through the
 * same data source.
 */
package com.zenvetia.core.web;

import java.util.Map;

import javax.servlet.ServletContext;

import org.junit.After;
import org.junit.Before;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the web application's own configuration (the three Spring files under
 * src/main/webapp/WEB-INF) over a mock servlet context and a fresh H2 database in memory.
 */
public abstract class WebTestSupport {

    /**
     * Static, so each test in the JVM gets a new database name; DB_CLOSE_DELAY=-1 keeps that
     * in-memory database alive between connections until SHUTDOWN.
     */
    private static int dbCount = 0;

    protected XmlWebApplicationContext rootContext;
    protected DispatcherServlet dispatcher;
    protected JdbcTemplate jdbc;
    protected MockHttpSession session;
    protected MockHttpServletRequest request;
    private MockHttpServletResponse lastResponse;

    @Before
    public void startWebApp() throws Exception {
        System.setProperty("jdbc.url", "jdbc:h2:mem:test" + (++dbCount) + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
        // Resources resolve against src/main/webapp on disk, so the /WEB-INF paths name the real
        // project files.
        MockServletContext servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
        rootContext = new XmlWebApplicationContext();
        rootContext.setServletContext(servletContext);
        rootContext.setConfigLocations(new String[] {"/WEB-INF/SGWeb-core-dao.xml", "/WEB-INF/SGWeb-core-business.xml"});
        rootContext.refresh();
        // Published under the root attribute so the DispatcherServlet finds it and uses it as the
        // parent of its own context.
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, rootContext);

        MockServletConfig config = new MockServletConfig(servletContext, "SGWeb-core");
        config.addInitParameter("contextConfigLocation", "/WEB-INF/SGWeb-core-service.xml");
        dispatcher = new DispatcherServlet();
        dispatcher.init(config);
        session = new MockHttpSession(servletContext);
        jdbc = new JdbcTemplate((javax.sql.DataSource) rootContext.getBean("dataSource"));
    }

    @After
    public void stopWebApp() {
        // SHUTDOWN runs while the data source is still open, closing the in-memory database so
        // nothing carries over to the next test.
        jdbc.execute("SHUTDOWN");
        dispatcher.destroy();
        rootContext.close();
    }

    protected ServletContext servletContext() {
        return rootContext.getServletContext();
    }

    /** Sends a request as a browser would, in this test's session; params are name, value pairs. */
    protected MockHttpServletResponse send(String method, String uri, String... params) throws Exception {
        request = new MockHttpServletRequest(servletContext(), method, uri);
        // The whole URI is used as the servlet path, so the dispatcher maps on the full path.
        request.setServletPath(uri);
        request.setSession(session);
        // params are read in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        dispatcher.service(request, response);
        lastResponse = response;
        return response;
    }

    protected MockHttpServletResponse get(String uri, String... params) throws Exception {
        return send("GET", uri, params);
    }

    protected MockHttpServletResponse post(String uri, String... params) throws Exception {
        return send("POST", uri, params);
    }

    /** The view the request was forwarded to, as its name: /core/manage/setup/setup. */
    protected static String view(MockHttpServletResponse response) {
        String url = response.getForwardedUrl();
        // Strips the /WEB-INF/jsp prefix and the .jsp suffix without checking that they are there;
        // returns null when nothing was forwarded, as after a redirect.
        return url == null ? null : url.substring("/WEB-INF/jsp".length(), url.length() - ".jsp".length());
    }

    protected MockHttpServletResponse response() {
        return lastResponse;
    }

    /** A model object of the last request. */
    protected Object model(String name) {
        // Reads the attributes of the last request sent; before any request, request is null and
        // this throws.
        return request.getAttribute(name);
    }

    protected Map row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    protected int update(String sql, Object... args) {
        return jdbc.update(sql, args);
    }

    protected int count(String sql, Object... args) {
        // queryForInt expects exactly one row with one numeric column.
        return jdbc.queryForInt(sql, args);
    }

    /** A value longer than any name column holds. */
    protected static String tooLong() {
        StringBuilder value = new StringBuilder();
        // Builds 101 x characters, so the name columns are taken to hold at most 100.
        for (int i = 0; i < 101; i++) {
            value.append('x');
        }
        return value.toString();
    }

    /** Runs the first-run setup and logs the seeded admin in. */
    protected void installAndLogin() throws Exception {
        get("/core/manage/setup/message.sg");
        // Logs in with the admin credentials the setup seeds; the session shared by send carries
        // the login into later requests.
        post("/core/manage/suser/userLoginAction.sg", "admin_id", "admin", "admin_pw", "admin1234");
    }
}
