/*
 * Splits a URL string into fourteen named parts with one regular expression and stores each part
 * in a public String field. The constructor, or parse, runs the match and then walks _parts,
 * writing capture group i into the field named _parts[i]. Each write goes through Reflect.setField
 * into the __hx_setField switch. The __hx_getField, __hx_setField, __hx_invokeField and
 * __hx_getFields overrides expose the same fields by name to the Haxe runtime's reflection, and
 * toString reads them back through that path. The order of _parts must match the order of the
 * groups in the pattern.
 */
package xplayer.util;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.EReg;
import haxe.root.Reflect;
import haxe.root.Std;

public class URLParser extends HxObject  {
    /**
     * Leaves every field null and parses nothing; __hx_createEmpty uses it to get a bare instance.
     */
    public URLParser(EmptyObject empty) {
    }

    /**
     * Parses url right away, so every part is filled before the constructor returns.
     */
    public URLParser(final String url) {
        URLParser.__hx_ctor_xplayer_util_URLParser(this, url);
    }

    public static void __hx_ctor_xplayer_util_URLParser(final URLParser parser, final String url) {
        // url keeps the raw input and is not in _parts, so the loop never overwrites it, while
        // source receives group 0, the matched text.
        parser.url = url;
        // Capture group i holds the part named by _parts[i]
        final EReg r = new EReg(Runtime.toString("^(?:(?![^:@]+:[^:@/]*@)([^:/?#.]+):)?(?://)?((?:(([^:@]*)(?::([^:@]*))?)?@)?([^:/?#]*)(?::(\\d*))?)(((/(?:[^?#](?![^?#/]*\\.[^?#/.]+(?:[?#]|$)))*/?)?([^?#/]*))(?:\\?([^#]*))?(?:#(.*))?)"), Runtime.toString(""));
        // The boolean result is ignored: every group in the pattern is optional, so it matches at
        // the start of any string, though some parts may be empty.
        r.match(url);
        {
            int index = 0;
            final int count = URLParser._parts.length;
            while (index < count) {
                final int i = index++;
                // Reflect.setField reaches __hx_setField below, which stores the text with
                // Runtime.toString; a name added to _parts without a case there would fall through
                // to HxObject.
                Reflect.setField(parser, URLParser._parts.__get(i), r.matched(i));
            }
        }
    }

    public static URLParser parse(final String url) {
        return new URLParser(Runtime.toString(url));
    }

    public static Object __hx_createEmpty() {
        return new URLParser(EmptyObject.EMPTY);
    }

    /**
     * Takes the first array element as the URL and ignores any others.
     */
    public static Object __hx_create(final Array arr) {
        return new URLParser(Runtime.toString(arr.__get(0)));
    }

    @Override
    public String toString() {
        String s = "For Url -> " + url + "\n";
        {
            int index = 0;
            final int count = URLParser._parts.length;
            while (index < count) {
                final int i = index++;
                // Prints each part as "name: value" in _parts order; the ternary leaves the last
                // line without a trailing newline.
                s += "" + URLParser._parts.__get(i) + ": " + Std.string(Reflect.field(this, URLParser._parts.__get(i))) + (i == URLParser._parts.length - 1 ? "" : "\n");
            }
        }
        return s;
    }

    /**
     * Order matters: index i names the field that receives capture group i, and index 0 (source)
     * gets the whole match.
     */
    public static Array<String> _parts = new Array<String>(new String[]{"source", "protocol", "authority", "userInfo", "user", "password", "host", "port", "relative", "path", "directory", "file", "query", "anchor"});
    public String anchor;
    public String authority;
    public String directory;
    public String file;
    public String host;
    public String password;
    public String path;
    public String port;
    public String protocol;
    public String query;
    public String relative;
    public String source;
    public String url;
    public String user;
    public String userInfo;

    @Override
    public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
        // Each known name stores the value as a String and returns the value unchanged; unknown
        // names are passed to HxObject.
        switch(field) {
            case "anchor":{
                this.anchor = Runtime.toString(value);
                return value;
            }
            case "authority":{
                this.authority = Runtime.toString(value);
                return value;
            }
            case "directory":{
                this.directory = Runtime.toString(value);
                return value;
            }
            case "file":{
                this.file = Runtime.toString(value);
                return value;
            }
            case "host":{
                this.host = Runtime.toString(value);
                return value;
            }
            case "password":{
                this.password = Runtime.toString(value);
                return value;
            }
            case "path":{
                this.path = Runtime.toString(value);
                return value;
            }
            case "port":{
                this.port = Runtime.toString(value);
                return value;
            }
            case "protocol":{
                this.protocol = Runtime.toString(value);
                return value;
            }
            case "query":{
                this.query = Runtime.toString(value);
                return value;
            }
            case "relative":{
                this.relative = Runtime.toString(value);
                return value;
            }
            case "source":{
                this.source = Runtime.toString(value);
                return value;
            }
            case "url":{
                this.url = Runtime.toString(value);
                return value;
            }
            case "user":{
                this.user = Runtime.toString(value);
                return value;
            }
            case "userInfo":{
                this.userInfo = Runtime.toString(value);
                return value;
            }
            default:{
                return super.__hx_setField(field, value, handleProperties);
            }
        }
    }

    @Override
    public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        switch(field) {
            case "anchor":{
                return this.anchor;
            }
            case "authority":{
                return this.authority;
            }
            case "directory":{
                return this.directory;
            }
            case "file":{
                return this.file;
            }
            case "host":{
                return this.host;
            }
            case "password":{
                return this.password;
            }
            case "path":{
                return this.path;
            }
            case "port":{
                return this.port;
            }
            case "protocol":{
                return this.protocol;
            }
            case "query":{
                return this.query;
            }
            case "relative":{
                return this.relative;
            }
            case "source":{
                return this.source;
            }
            case "url":{
                return this.url;
            }
            case "user":{
                return this.user;
            }
            case "userInfo":{
                return this.userInfo;
            }
            // Returns a Closure bound to this object, so a reflective caller can invoke toString
            // later; the call ends in __hx_invokeField.
            case "toString":{
                return new Closure(this, Runtime.toString("toString"));
            }
            default:{
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }
        }
    }

    @Override
    public Object __hx_invokeField(final String field, final Array dynargs) {
        switch(field) {
            case "toString":{
                return this.toString();
            }
            default:{
                return super.__hx_invokeField(field, dynargs);
            }
        }
    }

    @Override
    public void __hx_getFields(final Array<String> baseArr) {
        // Lists url as well as every entry of _parts, then lets the superclass append its own
        // fields.
        baseArr.push("anchor");
        baseArr.push("query");
        baseArr.push("file");
        baseArr.push("directory");
        baseArr.push("path");
        baseArr.push("relative");
        baseArr.push("port");
        baseArr.push("host");
        baseArr.push("password");
        baseArr.push("user");
        baseArr.push("userInfo");
        baseArr.push("authority");
        baseArr.push("protocol");
        baseArr.push("source");
        baseArr.push("url");
        super.__hx_getFields(baseArr);
    }
}
