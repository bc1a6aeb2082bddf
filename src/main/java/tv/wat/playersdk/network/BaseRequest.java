/*
 * Wraps one HTTP GET or POST made with Apache HttpClient. A constructor builds the request, with
 * parameters in the query string or as a form body, and the first read method to run executes it
 * and caches the response, so later reads reuse that response. Every client gets a user agent,
 * 30-second timeouts, per-host credentials from DOMAINS and an interceptor that sends Basic auth
 * before any challenge. A static context holding a cookie store is created on first use, so
 * cookies are shared by all instances and by getHead. Responses compressed with gzip are inflated
 * on read, and cleanup consumes the entity and drops the client, so it must be the last call.
 */
package tv.wat.playersdk.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import tv.wat.playersdk.constants.Constants;
import tv.wat.playersdk.utils.DeviceInformation;
import tv.wat.playersdk.utils.NullSafe;
import tv.wat.playersdk.utils.Utils;

/**
 * Implementing Constants brings DOMAINS into scope without qualification.
 */
public class BaseRequest implements Constants {

    /**  Tag for class (traces)  */
    private static final String LOG_TAG = BaseRequest.class.getSimpleName();

    private static final int LOG_LEVEL_LOCAL = 5;

    private static final int LOG_LEVEL = 5;

    /**
     * Built by createRequest; stays null only after the package-private no-arg constructor, which
     * addHeader and setPostData reject.
     */
    private HttpUriRequest request;
    /**
     * Initialized before any constructor body runs, so each instance owns its own client; cleanup
     * sets it to null.
     */
    private DefaultHttpClient httpclient = createClient();
    /**
     * Cached by execute, so the request runs at most once per instance and all read methods see
     * the same response.
     */
    private HttpResponse response;

    /**
     * Shared by all instances and by getHead; created lazily in getContext.
     */
    private static BasicHttpContext httpContext;

    /**
     * Registered in httpContext as the cookie store, so cookies set by any response are sent on
     * later requests from any instance.
     */
    private static BasicCookieStore cookieStore;

    /**
     * Holds a fixed url and a mutable parameter collection; add changes that collection and
     * returns the same object for chaining.
     */
    public static final class Parameters {

        public final String url;
        public final Collection<NameValuePair> postParameters;

        public Parameters(String url, Collection<NameValuePair> postParameters) {
            this.url = url;
            // A null collection becomes an empty ArrayList, so add always has a list to append to.
            if (postParameters == null) {
                this.postParameters = new ArrayList<NameValuePair>();
            } else {
                this.postParameters = postParameters;
            }
        }

        public Parameters(String url) {
            this(url, null);
        }

        public static Parameters withURL(String url) {
            return new Parameters(url, null);
        }

        public Parameters add(String name, String value) {
            postParameters.add(new BasicNameValuePair(name, value));
            return this;
        }

        @Override
        public String toString() {
            // Renders a GET-style URL, e.g. url "a" with (x,1) and (y,2) gives "a?x=1&y=2"; with
            // no parameters it is "a?".
            return url + "?" + URLEncodedUtils.format(new ArrayList<NameValuePair>(postParameters), "UTF-8");
        }
    }

    private final static String CONNECTION_TIMEOUT_PARAMETER = "http.connection.timeout";
    private final static String SOCKET_TIMEOUT_PARAMETER = "http.socket.timeout";

    /**
     * Values are milliseconds, so both timeouts are 30 seconds.
     */
    private final static Integer SOCKET_TIMEOUT = 30000;
    private final static Integer CONNECTION_TIMEOUT = 30000;

    /**
     * Builds a new configured client; every instance and getHead call this, so settings here apply
     * to all requests.
     */
    public static DefaultHttpClient createClient() {
        DefaultHttpClient httpclient = new DefaultHttpClient();

        httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, DeviceInformation.USER_AGENT_STRING);

        httpclient.getParams().setParameter(SOCKET_TIMEOUT_PARAMETER, SOCKET_TIMEOUT);
        httpclient.getParams().setParameter(CONNECTION_TIMEOUT_PARAMETER, CONNECTION_TIMEOUT);
        // Lets a redirect chain revisit a URL instead of failing.
        httpclient.getParams().setParameter("http.protocol.allow-circular-redirects", true);

        CredentialsProvider credProvider = httpclient.getCredentialsProvider();
        // Each DOMAINS row is read as host, user name and password; the credentials match that
        // host on any port.
        for (int i = 0; i < DOMAINS.length; i++) {
            String[] d = DOMAINS[i];
            AuthScope authScope = new AuthScope(d[0], AuthScope.ANY_PORT);
            UsernamePasswordCredentials auth = new UsernamePasswordCredentials(d[1], d[2]);
            credProvider.setCredentials(authScope, auth);
        }

        // Index 0 places preemptive auth ahead of any other request interceptor.
        httpclient.addRequestInterceptor(preemptiveAuth, 0);
        return httpclient;
    }

    /**
     * Attaches Basic credentials on the first request to a configured host instead of waiting for
     * a 401 challenge, by looking up credentials for the target host and port in the context.
     */
    private static HttpRequestInterceptor preemptiveAuth = new HttpRequestInterceptor() {
        @Override
        public void process(final HttpRequest request, final HttpContext context) throws HttpException, IOException {
            AuthState authState = (AuthState) context.getAttribute(ClientContext.TARGET_AUTH_STATE);
            CredentialsProvider credsProvider = (CredentialsProvider) context.getAttribute(ClientContext.CREDS_PROVIDER);
            HttpHost targetHost = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);

            // Only acts when no scheme is set yet, so auth state already chosen for this request
            // is left as is.
            if (authState.getAuthScheme() == null) {
                AuthScope authScope = new AuthScope(targetHost.getHostName(), targetHost.getPort());
                Credentials creds = credsProvider.getCredentials(authScope);
                // Hosts without configured credentials are sent without an Authorization header.
                if (creds != null) {
                    authState.setAuthScheme(new BasicScheme());
                    authState.setCredentials(creds);
                }
            }
        }
    };

    /**
     * Double-checked lazy init: the outer test skips the lock once the context exists, and the
     * inner test keeps two threads from both creating one.
     */
    private static HttpContext getContext() {
        if (httpContext == null) {
            synchronized (BaseRequest.class) {
                if (httpContext == null) {
                    httpContext = new BasicHttpContext();
                    // The cookie store is created and attached in the same block, so the shared
                    // context is never published without it.
                    cookieStore = new BasicCookieStore();
                    httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
                }
            }
        }
        return httpContext;
    }

    protected static void initializeRequest(HttpUriRequest request) {
        // This line enables the server to gzip the response
        request.addHeader("Accept-Encoding", "gzip");
    }

    /**
     * Parameters go into the query string unless postData is true; postParams picks POST over GET,
     * and only with postData too are they sent as a UTF-8 form body. E.g. ("u", [(a,1)], true,
     * false) gives a POST to "u?a=1" with no body.
     */
    void createRequest(String feedUrl, Collection<NameValuePair> params, boolean postParams, boolean postData) {
        if (NullSafe.hasElements(params) && !postData) {
            if (!feedUrl.endsWith("?")) {
                feedUrl += "?";
            }
            feedUrl += URLEncodedUtils.format(new ArrayList<NameValuePair>(params), "UTF-8");
        }
        if (postParams) {
            request = new HttpPost(feedUrl);
            if (NullSafe.hasElements(params) && postData) {
                try {
                    ((HttpPost) request).setEntity(new UrlEncodedFormEntity(new ArrayList(params), HTTP.UTF_8));
                } catch (Exception e) {
                    // Encoding failures are rethrown unchecked, since the constructors declare no
                    // exceptions.
                    throw new IllegalStateException(e);
                }
            }
        }
        else {
            request = new HttpGet(feedUrl);
        }
        // Every request asks for gzip, which getInputStream and getContent later inflate.
        initializeRequest(request);
    }

    public BaseRequest(String feedUrl, Collection<NameValuePair> params, boolean postParams, boolean postData) {
        createRequest(feedUrl, params, postParams, postData);
    }

    /**
     * A non-empty params with forceGet false gives a POST with a form body; otherwise a GET
     * carrying params in the query string.
     */
    public BaseRequest(String feedUrl, Collection<NameValuePair> params, boolean forceGet) {
        this(feedUrl, params, NullSafe.hasElements(params) && !forceGet, NullSafe.hasElements(params) && !forceGet);
    }

    public BaseRequest(String feedUrl, Collection<NameValuePair> params) {
        this(feedUrl, params, false);
    }

    /**
     * Leaves request null; package code must call createRequest before adding headers, setting a
     * body or executing.
     */
    BaseRequest() {}

    public BaseRequest(String feedUrl) {
        this(feedUrl, null, false);
    }

    public BaseRequest(Parameters params) {
        this(params.url, params.postParameters, false);
    }

    /**
     * Only effective before the first read method runs, because execute sends the request once and
     * caches the response.
     */
    public void addHeader(String name, String value) {
        if (request == null) {
            throw new IllegalStateException("No request created");
        }
        request.addHeader(name, value);
    }

    /**
     * Replaces any body already set, including the form entity from createRequest; only POST
     * requests are accepted.
     */
    public void setPostData(HttpEntity data) {
        if (request == null || !(request instanceof HttpPost)) {
            throw new IllegalStateException("Bad request");
        }
        HttpPost p = (HttpPost)request;
        p.setEntity(data);
    }

    public void setPostData(byte[] data) {
        if (request == null || !(request instanceof HttpPost)) {
            throw new IllegalStateException("Bad request");
        }
        HttpPost p = (HttpPost)request;
        p.setEntity(new ByteArrayEntity(data));
    }

    public void setPostData(String data) {
        if (request == null || !(request instanceof HttpPost)) {
            throw new IllegalStateException("Bad request");
        }
        HttpPost p = (HttpPost)request;
        try {
            // StringEntity without a charset uses HttpClient's default, ISO-8859-1.
            p.setEntity(new StringEntity(data));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For responses obtained outside an instance, such as from getHead; consuming the entity
     * releases the connection, and failures are only logged.
     */
    public static void cleanup(HttpResponse rsp) {
        if (rsp != null && rsp.getEntity() != null) {
            try {
                rsp.getEntity().consumeContent();
            } catch (IOException ex) {
                Utils.w("Error while consuming content");
            }
        }
    }

    /**
     * Runs HEAD on a new client with the shared context, so it sends and stores cookies like
     * instance requests; the caller gets the response and must release it, e.g. with
     * cleanup(HttpResponse).
     */
    public static HttpResponse getHead(String url) throws ClientProtocolException, IOException {
        DefaultHttpClient httpclient = createClient();
        
        HttpHead httphead = new HttpHead(url);
        HttpResponse response = null;
        try {
            response = httpclient.execute(httphead, getContext());
        } catch (ClientProtocolException cpe) {
            throw cpe;
        } catch (IOException ioe) {
            throw ioe;
        } finally {
            // Runs on success and failure, removing the preemptive auth interceptor from this
            // client.
            httpclient.clearRequestInterceptors();
        }
        return response;
    }

    /**
     * Executes only on the first call; each run gets a child context whose parent is the shared
     * one, so per-request attributes stay local while the cookie store is shared.
     */
    private void execute() throws ClientProtocolException, IOException {
        if (response == null) {
            response = httpclient.execute(request, new BasicHttpContext(getContext()));
        }
    }

    /**
     * The caller owns the returned stream and must close it; gzip is detected from
     * Content-Encoding without regard to case, and IO failures are rethrown unchecked.
     */
    public InputStream getInputStream() {
        try {
            execute();
            InputStream instream = response.getEntity().getContent();
            Header contentEncoding = response.getFirstHeader("Content-Encoding");
            if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                instream = new GZIPInputStream(instream);
            }
            return instream;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the raw entity bytes, still compressed if the server used gzip.
     */
    public void writeTo(OutputStream out) {
        try {
            execute();
            HttpEntity he = response.getEntity();
            he.writeTo(out);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private void dumpCookies() {
    }

    public byte[] getContent() {
        ByteArrayOutputStream bos = null;
        GZIPInputStream inflatestream = null;
        // Stays null when the response has no entity.
        byte[] result = null;
        try {
            execute();
            HttpEntity he = response.getEntity();
            if (he != null) {
                // Content length is -1 when unknown, so it is clamped to 0; the value only sizes
                // the initial buffer.
                int size = (int) he.getContentLength();
                if (size < 0) {
                    size = 0;
                }
                bos = new ByteArrayOutputStream(size);
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    inflatestream = new GZIPInputStream(he.getContent());

                    byte[] buffer = new byte[1024];
                    int bufferSize = 0;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((bufferSize = inflatestream.read(buffer)) > 0) {
                        bos.write(buffer, 0, bufferSize);
                    }
                } else {
                    he.writeTo(bos);
                }
                bos.flush();
                result = bos.toByteArray();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Close failures are ignored so they cannot hide the result or an earlier exception.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            if (inflatestream != null) {
                try {
                    inflatestream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
    
    /**
     * Decodes with the charset from Content-Type when present, else the platform default; a
     * response without an entity gives an empty string.
     */
    public String getStringContent() {
        try {
            String content = "";
            byte[] bytes = getContent();
            if (bytes != null) {
                String enc = EntityUtils.getContentCharSet(response.getEntity());
                if (enc != null) {
                    Charset cs = Charset.forName(enc);
                    content = new String(bytes, cs);
                } else {
                    content = new String(bytes);
                }
            }
            return content;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns -1 when execution fails; the exception is swallowed.
     */
    public long getStatusCode() {
        long result = -1;
        try {
            execute();
            result = response.getStatusLine().getStatusCode();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns 0 when execution fails and -1 when the server sends no length.
     */
    public long getContentLength() {
        long result = 0;
        try {
            execute();
            result = response.getEntity().getContentLength();
        } catch (Exception e) {
            Utils.w("Error while getting content length", e);
        }
        return result;
    }

    /**
     * Consumes the entity to release the connection and always nulls the client in finally, even
     * when consuming fails, so no later call can execute a request not yet cached.
     */
    public Void cleanup() {
        try {
            if (response != null && response.getEntity() != null) {
                response.getEntity().consumeContent();
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } finally {
            httpclient.clearRequestInterceptors();
            httpclient = null;
        }
        return null;
    }
}
