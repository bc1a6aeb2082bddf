/*
 * Builds a Media model from the player's JSON description, and also parses standalone
 * recommendation lists. strToMedia parses the text once and reads flat fields from the media node.
 * It hands nested structures (chapters, files, ad data, legal rating, recommendations, geo list)
 * to node2* helpers, which receive either the media node or the whole document with a
 * media.-prefixed path. A v5 flag chooses between reading player settings from configplayer and
 * reading them from configv4 with fixed service URLs. The MEDIA_TYPE_* strings set in the static
 * block drive type matching, and every parse failure is rethrown as one wrapped HaxeException.
 */
package xplayer.parser.json;

import haxe.ds.StringMap;
import haxe.format.JsonParser;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Reflect;
import haxe.root.Std;

import xplayer.model.Media;
import xplayer.model.MediaType;

public class Json2Media extends HxObject {
    public Json2Media(EmptyObject empty) {
    }
    public Json2Media() {
        Json2Media.__hx_ctor_xplayer_parser_json_Json2Media(this);
    }

    public static void __hx_ctor_xplayer_parser_json_Json2Media(Json2Media __temp_me121) {
    }

    /**
     * These are the text values of media.type that node2MediaType maps to MediaType; they are
     * assigned in the static initializer when the class loads.
     */
    public static String MEDIA_TYPE_VIDEO;
    public static String MEDIA_TYPE_AUDIO;
    public static String MEDIA_TYPE_IMAGE;
    public static String MEDIA_TYPE_INFO;
    /**
     * useV5 is a nullable boolean, and null counts as false, which selects the configv4 branch.
     * Fields are filled in place on a fresh Media, so an exception part way through means no Media
     * is returned at all.
     */
    public static Media strToMedia(String dataStr, Object useV5) {
        boolean useV5Flag;
        if (useV5 == null) {
            useV5Flag = Runtime.toBool(false);
        }
        else {
            useV5Flag = Runtime.toBool(useV5);
        }
        Media m = new Media();
        try {
            Object dataObj = new JsonParser(Runtime.toString(dataStr)).parseRec();
            // Flat fields below are read from this media node directly. Helpers that are handed
            // dataObj instead are given paths starting with media.
            Object mediaObj = Runtime.getField(dataObj, "media", true);
            {
                m.id = Json2Primitive.node2String(mediaObj, "id", null);
                m.title = Json2Primitive.node2String(mediaObj, "title", null);
                m.partner = Json2Primitive.node2String(mediaObj, "partner", true);
                m.geolock = Json2Primitive.node2Bool(mediaObj, "geolock", true);
                m.geolockSyndicated = Json2Primitive.node2Bool(mediaObj, "geolockSyndicated", true);
                // The geo list is read only when either lock flag is set, so this must run after
                // geolock and geolockSyndicated are assigned; otherwise geoList stays null.
                m.geoList = Json2Media.node2GeoList(dataObj, m.geolock || m.geolockSyndicated);
                m.alerting = Json2Primitive.node2Bool(mediaObj, "alerting", true);
                m.errorDescription = Json2Primitive.node2String(mediaObj, "error_desc", true);
                m.errorCode = Json2Primitive.node2String(mediaObj, "error_code", true);
                m.type = Json2Media.node2MediaType(dataObj);
                m.width = Runtime.toInt(Json2Primitive.node2Int(mediaObj, "width", null));
                m.height = Runtime.toInt(Json2Primitive.node2Int(mediaObj, "height", null));
                m.owner = Json2Primitive.node2String(mediaObj, "owner", null);
                m.meta = Json2Primitive.node2String(mediaObj, "meta", null);
                m.visibleOnWAT = Json2Primitive.node2Bool(mediaObj, "visibleOnWAT", true);
                m.permanentLink = Json2Primitive.node2String(mediaObj, "url", null);
                m.preview = Json2Primitive.node2String(mediaObj, "preview", null);
                m.chapters = Json2Media.node2Chapters(mediaObj);
                m.files = Json2Media.node2Files(dataObj);
                // adData must exist before the v5 branch, which adds an adUrls field to this same
                // object.
                m.adData = Json2Media.node2AdData(dataObj);
                m.legal = Json2Media.node2Legal(dataObj);
                m.isNews = Json2Primitive.node2Bool(mediaObj, "news", true);
                m.reco = Json2Media.node2Reco(dataObj);
                {
                    if (useV5Flag) {
                        // the v5 format keeps player settings under "configplayer"
                        Object s = Json2Primitive.checkPath(dataObj, "configplayer", null);
                        {
                            double mediaTotalDuration = Runtime.toDouble(Json2Primitive.node2Float(s, "_mediaTotalDuration", null));
                            // Only a positive number is applied. A value of 0, a negative value or
                            // NaN means set_duration is never called, unlike the v4 path, which
                            // calls it unconditionally.
                            if (Double.isNaN(mediaTotalDuration) ? false : mediaTotalDuration > 0) {
                                m.set_duration(mediaTotalDuration);
                            }
                        }
                        m.rsyndFB = Json2Primitive.node2Bool(s, "rsyndFB", null);
                        // Ad URLs here come from the top-level urlspub and estat nodes through
                        // node2AdUrlData, not from configplayer.
                        Runtime.setField(m.adData, "adUrls", Json2Media.node2AdUrlData(dataObj));
                        {
                            Object o = Json2Primitive.checkPath(s, "servertimeurl", null);
                            // servertimeurl is read as a list and only its first entry is kept:
                            // ["u1","u2"] gives "u1". An empty or absent list leaves serverTimeURL
                            // unassigned.
                            if (Runtime.toBool(o != null) ? Runtime.toBool(Runtime.compare(Runtime.getField(o, "length", true), 0) > 0) : false) {
                                m.serverTimeURL = Runtime.toString(Runtime.callField(o, "__get", new Array(new Object[]{0})));
                            }
                        }
                        {
                            // geolockurl follows the same first-entry rule as servertimeurl.
                            Object o1 = Json2Primitive.checkPath(s, "geolockurl", null);
                            if (Runtime.toBool(o1 != null) ? Runtime.toBool(Runtime.compare(Runtime.getField(o1, "length", true), 0) > 0) : false) {
                                m.geoLockURL = Runtime.toString(Runtime.callField(o1, "__get", new Array(new Object[]{0})));
                            }
                        }
                        {
                            // Trackers are read from the document root rather than from
                            // configplayer, and stay unassigned when absent.
                            Object o2 = Json2Primitive.checkPath(dataObj, "trackers", null);
                            if (o2 != null) {
                                m.trackers = Json2Media.node2Trackers(o2);
                            }
                        }
                        {
                            Object multiCastUrl = Json2Primitive.checkPath(s, "multicastURL", null);
                            m.multicastURL = Runtime.toString(multiCastUrl);
                        }
                    }
                    else {
                        {
                            // This branch reads no service URLs from the document; the fixed URLs
                            // below are assigned instead.
                            m.set_duration(Json2Primitive.node2Float(dataObj, "configv4._mediaTotalDuration", null));
                            m.rsyndFB = Json2Primitive.node2Bool(dataObj, "configv4.rsyndFB", true);
                        }
                        m.serverTimeURL = "http://player.media.example/servertime?[RAND]";
                        m.geoLockURL = "http://s.media.example/restrictions.xml?[RAND]";
                    }
                }
            }
            return m;
        }
        catch (Throwable ex) {
            // A HaxeException is unwrapped to its payload, so the message shows the thrown value
            // rather than the wrapper; any other Throwable is stringified as is.
            Object error = ex instanceof HaxeException ? ((HaxeException)ex).obj : ex;
            throw HaxeException.wrap("ERROR while parsing JSON Media: " + Std.string(error));
        }
    }

    /**
     * The input text is a bare recommendation array. Wrapping it in an object under recov4 lets
     * node2Reco be reused unchanged: [{"name":"a","media":[]}] yields one group named a with an
     * empty medias array.
     */
    public static Array<Object> strToRecos(String dataStr) {
        try {
            Object dataObj = new JsonParser(Runtime.toString(dataStr)).parseRec();
            Object dynObj = new DynamicObject(new Array<String>(new String[]{"recov4"}), new Array<Object>(new Object[]{dataObj}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
            return Json2Media.node2Reco(dynObj);
        }
        catch (Throwable ex) {
            Object error = ex instanceof HaxeException ? ((HaxeException)ex).obj : ex;
            throw HaxeException.wrap("ERROR while parsing JSON Recos: " + Std.string(error));
        }
    }

    /**
     * Returns null for a missing type or for any value other than the four MEDIA_TYPE_* strings.
     * The comparison is exact, so "Video" does not match "video".
     */
    public static MediaType node2MediaType(Object node) {
        MediaType type = null;
        String typeStr = Json2Primitive.node2String(node, "media.type", null);
        String switch1 = Runtime.toString(typeStr);
        if (Runtime.valEq(switch1, MEDIA_TYPE_VIDEO)) {
            type = MediaType.Video;
        }
        else if (Runtime.valEq(switch1, MEDIA_TYPE_AUDIO)) {
            type = MediaType.Audio;
        }
        else if (Runtime.valEq(switch1, MEDIA_TYPE_IMAGE)) {
            type = MediaType.Image;
        }
        else if (Runtime.valEq(switch1, MEDIA_TYPE_INFO)) {
            type = MediaType.Info;
        }
        return type;
    }

    /**
     * Returns null when the node has no dynapreview child. Otherwise it maps pW/pH to width/height
     * and nbrX/nbrY to countX/countY, keeping each value exactly as node2Int returns it.
     */
    public static Object node2DynamicPreview(Object node) {
        DynamicObject object = null;
        Object n = Json2Primitive.checkPath(node, "dynapreview", true);
        if (n != null) {
            String url = Json2Primitive.node2String(n, "url", null);
            Object width = Json2Primitive.node2Int(n, "pW", null);
            Object height = Json2Primitive.node2Int(n, "pH", null);
            Object countX = Json2Primitive.node2Int(n, "nbrX", null);
            Object countY = Json2Primitive.node2Int(n, "nbrY", null);
            object = new DynamicObject(new Array<String>(new String[]{"countX", "countY", "height", "url", "width"}), new Array<Object>(new Object[]{countX, countY, height, url, width}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
        }
        return object;
    }

    /**
     * Expects the trackers node itself. qosUrl and qosContext become url and context, and events
     * is passed through without conversion; a null node gives null.
     */
    public static Object node2Trackers(Object n) {
        DynamicObject object = null;
        if (n != null) {
            String url = Json2Primitive.node2String(n, "qosUrl", null);
            String context = Json2Primitive.node2String(n, "qosContext", null);
            Object events = Json2Primitive.checkPath(n, "events", null);
            object = new DynamicObject(new Array<String>(new String[]{"context", "events", "url"}), new Array<Object>(new Object[]{context, events, url}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
        }
        return object;
    }

    /**
     * Returns null, not an empty array, when chapters is absent, so callers must check before use.
     * Each entry is converted in input order by node2Chapter.
     */
    public static Array<Object> node2Chapters(Object node) {
        Array<Object> chapters = null;
        Array n = (Array)((Array)Json2Primitive.checkPath(node, "chapters", null));
        if (n != null) {
            chapters = new Array<Object>();
            {
                {
                    int _g = 0;
                    while (_g < n.length) {
                        Object c = n.__get(_g);
                        ++_g;
                        Object t = Json2Media.node2Chapter(c);
                        ((Array<Object>)chapters).push(t);
                    }
                }
            }
        }
        return chapters;
    }

    public static Object node2Chapter(Object node) {
        // time codes are "<fileId>-<time>"
        String ss = Json2Primitive.node2String(node, "tc_start", null);
        String es = Json2Primitive.node2String(node, "tc_end", null);
        // For example, tc_start "12345-30.5" gives fileId "12345" and start 30.5. From tc_end only
        // the part after the first dash is used. start and end go into the numeric field arrays of
        // the resulting object.
        String f = StringExt.substr(ss, 0, StringExt.indexOf(ss, "-", null));
        double s = Std.parseFloat(StringExt.substr(ss, StringExt.indexOf(ss, "-", null) + 1, null));
        double e = Std.parseFloat(StringExt.substr(es, StringExt.indexOf(es, "-", null) + 1, null));
        String title = Json2Primitive.node2String(node, "title", null);
        String description = Json2Primitive.node2String(node, "description", null);
        boolean f4m = Json2Primitive.node2Bool(node, "f4m", null);
        String preview = Json2Primitive.node2String(node, "preview", null);
        Object dynPreview = Json2Media.node2DynamicPreview(node);
        Object dynObj = new DynamicObject(new Array<String>(new String[]{"description", "dynapreview", "f4m", "fileId", "preview", "title"}), new Array<Object>(new Object[]{description, dynPreview, f4m, f, preview, title}), new Array<String>(new String[]{"end", "start"}), new Array<Object>(new Object[]{e, s}));
        return dynObj;
    }

    /**
     * Builds a map from file id to {duration, hasHD}. A repeated id overwrites the earlier entry,
     * and null is returned when media.files is absent.
     */
    public static StringMap<Object> node2Files(Object node) {
        StringMap<Object> files = null;
        Object o = Json2Primitive.checkPath(node, "media.files", true);
        Array n = (Array)((Array)o);
        if (n != null) {
            files = new StringMap<Object>();
            {
                {
                    int _g = 0;
                    while (_g < n.length) {
                        Object f = n.__get(_g);
                        ++_g;
                        String fid = Json2Primitive.node2String(f, "id", null);
                        Object duration = Json2Primitive.node2Float(f, "duration", null);
                        boolean hasHD = Json2Primitive.node2Bool(f, "hasHD", null);
                        DynamicObject value = new DynamicObject(new Array<String>(new String[]{"duration", "hasHD"}), new Array<Object>(new Object[]{duration, hasHD}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
                        files.set(fid, value);
                    }
                }
            }
        }
        return files;
    }

    public static Object node2AdData(Object node) {
        Object midrollMaxCount = Json2Primitive.node2Int(node, "media.midroll.max", true);
        Object midrollStart = Json2Primitive.node2Int(node, "media.midroll.first", true);
        Object midrollFrequency = Json2Primitive.node2Float(node, "media.midroll.frequency", true);
        String midrollJinglePath = Json2Primitive.node2String(node, "media.midroll.url_jingle", true);
        // midrollCount, postrollCount and prerollCount start at 0.0 as numeric fields; in v5 mode
        // strToMedia later adds adUrls to this object.
        DynamicObject adData = new DynamicObject(new Array<String>(new String[]{"midrollFrequency", "midrollJinglePath", "midrollMaxCount", "midrollStart"}), new Array<Object>(new Object[]{midrollFrequency, midrollJinglePath, midrollMaxCount, midrollStart}), new Array<String>(new String[]{"midrollCount", "postrollCount", "prerollCount"}), new Array<Object>(new Object[]{0.0, 0.0, 0.0}));
        return adData;
    }

    /**
     * Renames desc to description and permalink to permanentLink for one recommended item.
     */
    public static Object node2RecoMedia(Object node) {
        String id = Json2Primitive.node2String(node, "id", null);
        String title = Json2Primitive.node2String(node, "title", null);
        String description = Json2Primitive.node2String(node, "desc", null);
        String permanentLink = Json2Primitive.node2String(node, "permalink", null);
        String preview = Json2Primitive.node2String(node, "preview", null);
        DynamicObject object = new DynamicObject(new Array<String>(new String[]{"description", "id", "permanentLink", "preview", "title"}), new Array<Object>(new Object[]{description, id, permanentLink, preview, title}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
        return object;
    }

    /**
     * Each recov4 entry is a group with a name and a media array, and groups keep their input
     * order. Every group must carry a media array, because its length is read without a null
     * check. Returns null when recov4 is absent.
     */
    public static Array<Object> node2Reco(Object node) {
        Array<Object> reco = null;
        Array n = (Array)((Array)Json2Primitive.checkPath(node, "recov4", null));
        if (n != null) {
            reco = new Array<Object>();
            {
                {
                    int _g = 0;
                    while (_g < n.length) {
                        Object r = n.__get(_g);
                        ++_g;
                        Array mNodes = (Array)((Array)Json2Primitive.checkPath(r, "media", null));
                        Array<Object> medias = new Array<Object>();
                        {
                            {
                                int _g1 = 0;
                                while (_g1 < mNodes.length) {
                                    Object m = mNodes.__get(_g1);
                                    ++_g1;
                                    Object t = Json2Media.node2RecoMedia(m);
                                    medias.push(t);
                                }
                            }
                        }
                        String name = Runtime.toString(Runtime.getField(r, "name", true));
                        Object recoItem = new DynamicObject(new Array<String>(new String[]{"medias", "name"}), new Array<Object>(new Object[]{medias, name}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
                        reco.push(recoItem);
                    }
                }
            }
        }
        return reco;
    }

    /**
     * Rating precedence runs as follows. Any non-null media.sexy gives "sexy". Otherwise a
     * thematic entry whose name is exactly Jeunesse returns "jeunesse" at once. Otherwise meta
     * equal to tfou gives "jeunesse", and anything else gives an empty string.
     */
    public static String node2Legal(Object node) {
        String legal = "";
        String s = Json2Primitive.node2String(node, "media.sexy", true);
        if (s != null) {
            legal = "sexy";
        }
        else {
            Object thematic = Json2Primitive.checkPath(node, "media.thematic", null);
            if (thematic != null) {
                {
                    {
                        int _g = 0;
                        // Walks the thematic object's field names, so the keys themselves do not
                        // matter; only each child's name value is compared.
                        Array<String> _g1 = Reflect.fields(thematic);
                        while (_g < _g1.length) {
                            String fieldName = _g1.__get(_g);
                            ++_g;
                            Object tNode = Reflect.field(thematic, fieldName);
                            if (Runtime.valEq(Json2Primitive.node2String(tNode, "name", true), "Jeunesse")) {
                                return "jeunesse";
                            }
                        }
                    }
                }
            }
            if (Runtime.valEq(Json2Primitive.node2String(node, "media.meta", Boolean.valueOf(true)), "tfou")) {
                legal = "jeunesse";
            }
            else {
                legal = "";
            }
        }
        return legal;
    }

    /**
     * Returns null when the media is not geo-locked. When it is locked, an absent list becomes an
     * empty array, so a locked media never carries a null list.
     */
    public static Array<String> node2GeoList(Object node, boolean geoLocked) {
        Array<String> l = null;
        if (geoLocked) {
            l = (Array<String>)Json2Primitive.checkPath(node, "media.geoList", true);
            l = (Array<String>)(l == null ? new Array<String>() : l);
        }
        return l;
    }

    /**
     * Unlike Json2AdUrlData.strToAdUrlData, the estat and oasTag values come from a separate
     * top-level estat node, while the four URL lists come from urlspub. Empty strings are not
     * rewritten to null on this path.
     */
    public static Object node2AdUrlData(Object dataObj) {
        Object urlspub = Json2Primitive.checkPath(dataObj, "urlspub", null);
        Object estat = Json2Primitive.checkPath(dataObj, "estat", null);
        Array<String> prerollUrl = Json2Media.nodeToUrlArray(urlspub, "preroll");
        Array<String> midrollUrl = Json2Media.nodeToUrlArray(urlspub, "midroll");
        Array<String> postrollUrl = Json2Media.nodeToUrlArray(urlspub, "postroll");
        Array<String> overlayUrl = Json2Media.nodeToUrlArray(urlspub, "overlay");
        String estatS1 = Json2Primitive.node2String(estat, "estatS1", null);
        String estatS2 = Json2Primitive.node2String(estat, "estatS2", null);
        String estatS3 = Json2Primitive.node2String(estat, "estatS3", null);
        String estatS4 = Json2Primitive.node2String(estat, "estatS4", null);
        String estatS5 = Json2Primitive.node2String(estat, "estatS5", null);
        String estatDomain = Json2Primitive.node2String(estat, "estatDomain", null);
        String estatTitle = Json2Primitive.node2String(estat, "estatTitle", null);
        String estatGenre = Json2Primitive.node2String(estat, "estatGenre", null);
        String oasTag = Json2Primitive.node2String(estat, "oasTag", null);
        Object adUrl = new DynamicObject(new Array<String>(new String[]{"estatDomain", "estatGenre", "estatS1", "estatS2", "estatS3", "estatS4", "estatS5", "estatTitle", "midrollUrl", "oasTag", "overlayUrl", "postrollUrl", "prerollUrl"}), new Array<Object>(new Object[]{estatDomain, estatGenre, estatS1, estatS2, estatS3, estatS4, estatS5, estatTitle, midrollUrl, oasTag, overlayUrl, postrollUrl, prerollUrl}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
        return adUrl;
    }

    /**
     * Behaves like Json2AdUrlData.nodeToUrlArray: an absent list becomes a new empty array.
     */
    public static Array<String> nodeToUrlArray(Object node, String path) {
        Object o = Json2Primitive.checkPath(node, path, true);
        Array array = (Array)((Array)o);
        return array == null ? new Array() : array;
    }

    public static Object __hx_createEmpty() {
        return new Json2Media(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        return new Json2Media();
    }

    static {
        // These are the exact lowercase strings compared against media.type.
        Json2Media.MEDIA_TYPE_VIDEO = "video";
        Json2Media.MEDIA_TYPE_AUDIO = "audio";
        Json2Media.MEDIA_TYPE_IMAGE = "image";
        Json2Media.MEDIA_TYPE_INFO = "info";
    }

}
