/*
 * Asks a discovery web service over HTTPS for the XMPP connection details of a device and wraps
 * the outcome in h.a. The request always carries the device id, then the app id if one is given,
 * otherwise the package name and the signature passed through bt.e as hashedSignature when
 * present. A successful JSON reply must contain domain, hostname, port and serviceDomain. Every
 * failure comes back as an h.a holding the exception instead of being thrown.
 */
package com.evriza.capptain.android.service;

import com.evriza.capptain.bt;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class h {

    /**
     * Holds either the five connection fields or, from the second constructor, only the exception
     * in h.
     */
    public static final class a {

        public Exception h;
        /**
         * g is set on an HTTP 410 reply and f on 403; both stay false for any other failure and on
         * success.
         */
        public boolean g;
        public boolean f;
        public String a;
        public String b;
        public int c;
        public String d;
        public String e;

        a(String domain, String hostname, int port, String serviceDomain, String appId) {
            this.a = domain;
            this.b = hostname;
            this.c = port;
            this.d = serviceDomain;
            this.e = appId;
        }

        a(Exception error) {
            this.h = error;
        }
    }

    public static a a(String deviceId, String appId, String packageName, String signature) {
        HttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());

        // Values are appended without URL encoding, so they go out exactly as passed.
        String url = "https://api.prod.capptain.com/xmpp-disco?deviceid=" + deviceId;
        if (appId != null) {
            url += "&appid=" + appId;
        } else {
            if (packageName != null) {
                url += "&packageName=" + packageName;
            }
            if (signature != null) {
                url += "&hashedSignature=" + bt.e(signature);
            }
        }
        HttpGet get = new HttpGet(url);

        String resolvingMessage = "Resolving XMPP info: " + get.getURI();
        BasicResponseHandler handler = new BasicResponseHandler();
        String xmppDiscoApiResponse = null;
        a result;
        try {
            // BasicResponseHandler throws HttpResponseException for status 300 and above, and
            // otherwise returns the body as a string.
            xmppDiscoApiResponse = httpClient.execute(get, handler);
        } catch (HttpResponseException e) {
            result = new a(e);
            switch (e.getStatusCode()) {
                case 403:
                    result.f = true;
                    break;
                case 410:
                    result.g = true;
                    break;
            }
            return result;
        } catch (IOException e) {
            return new a(e);
        } finally {
            // Runs on every path, including the early returns, so the connection is released
            // before the body is parsed.
            httpClient.getConnectionManager().shutdown();
        }

        // The handler yields null when the response has no body.
        if (xmppDiscoApiResponse == null) {
            return new a(new Exception("null returned"));
        }
        String responseMessage = "Disco XMPP API response: " + xmppDiscoApiResponse;

        try {
            JSONObject json = new JSONObject(xmppDiscoApiResponse);
            String domain = json.getString("domain");
            String hostname = json.getString("hostname");
            int port = json.getInt("port");
            String serviceDomain = json.getString("serviceDomain");
            // A caller-supplied app id is passed back unchanged; with only a package name, the
            // reply must hold appid or JSONException is returned as the error.
            if (appId == null && packageName != null) {
                appId = json.getString("appid");
            }
            return new a(domain, hostname, port, serviceDomain, appId);
        } catch (JSONException e) {
            return new a(e);
        }
    }

}
