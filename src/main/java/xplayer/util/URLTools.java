/*
 * Static string helpers for URLs: turning a query string into a name-to-value map, taking a file
 * extension, and cutting a URL down to its last two or three host labels. Each helper works by
 * plain index searching and splitting.
 */
package xplayer.util;

import haxe.ds.StringMap;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;

public class URLTools extends HxObject {

    public URLTools(final EmptyObject empty) {
    }

    public URLTools() {
        URLTools.__hx_ctor_xplayer_util_URLTools(this);
    }

    public static void __hx_ctor_xplayer_util_URLTools(final URLTools tools) {

    }

    /**
     * Leading '?' characters are stripped, then each '&' segment is split at its first '='. For
     * "?a=1&b=x=y&&c", a maps to 1, b to x=y and c to "". The empty segment is skipped because its
     * name is empty. A repeated name keeps its last value, and nothing is URL-decoded.
     */
    public static StringMap<String> parseQueryString(String query) {
        while (query.startsWith("?")) {
            query = StringExt.substring(query, 1, null);
        }
        final Array<String> params = StringExt.split(query, "&");
        final StringMap<String> outp = new StringMap<String>();
        {
            int _g = 0;
            while (_g < params.length) {
                final String p = params.__get(_g);
                ++_g;
                final Array<String> param = StringExt.split(p, "=");
                final String name = param.shift();
                final String value = param.join("=");
                if (!Runtime.valEq(name, "")) {
                    outp.set(name, value);
                }
            }
        }
        return outp;
    }

    public static String getExtension(String url) {
        final Array<String> splitted = StringExt.split(url, "?");
        final String ext = ((String) (StringExt.split(splitted.shift(), ".").pop()));
        return ext;
    }

    public static String domain(String url) {
        if (StringExt.indexOf(url, "?", null) != -1) {
            url = StringExt.substring(url, 0, StringExt.indexOf(url, "?", null));
        }
        if (StringExt.indexOf(url, ":", null) != -1) {
            url = StringExt.substring(url, StringExt.indexOf(url, ":", null) + 1, null);
            while (url.startsWith("/")) {
                url = StringExt.substring(url, 1, null);
            }
        }
        if (StringExt.indexOf(url, "/", null) != -1) {
            url = StringExt.substring(url, 0, StringExt.indexOf(url, "/", null));
        }
        if (StringExt.indexOf(url, "#", null) != -1) {
            url = StringExt.substring(url, 0, StringExt.indexOf(url, "#", null));
        }
        final Array<String> s = StringExt.split(url, ".");
        int d = 2;
        if (url.endsWith(".uk") || url.endsWith(".qq.com")) {
            d = 3;
        }
        while (s.length > d) {
            s.shift();
        }
        return s.join(".");
    }

    public static Object __hx_createEmpty() {
        return new URLTools(EmptyObject.EMPTY);
    }

    public static Object __hx_create(final Array arr) {
        return new URLTools();
    }


}
