/*
 * Turns a JSON string of ad settings into a dynamic object. Empty string values are first
 * rewritten to null, then the text is parsed, and four URL lists plus nine text fields are read
 * from under the urlspub node. nodeToUrlArray backs the list reads, so each list field holds an
 * array even when it is absent from the input.
 */
package xplayer.parser.json;

import haxe.format.JsonParser;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.StringTools;

public class Json2AdUrlData extends HxObject {
    public Json2AdUrlData(EmptyObject empty) {
    }
    public Json2AdUrlData() {
        Json2AdUrlData.__hx_ctor_xplayer_parser_json_Json2AdUrlData(this);
    }

    public static void __hx_ctor_xplayer_parser_json_Json2AdUrlData(Json2AdUrlData __temp_me119) {
    }

    public static Object strToAdUrlData(String dataStr) {
        // empty strings are treated as missing values
        String s = StringTools.replace(dataStr, "\"\"", "null");
        Object dataObj = new JsonParser(Runtime.toString(s)).parseRec();
        Array<String> prerollUrl = Json2AdUrlData.nodeToUrlArray(dataObj, "urlspub.preroll");
        Array<String> midrollUrl = Json2AdUrlData.nodeToUrlArray(dataObj, "urlspub.midroll");
        Array<String> postrollUrl = Json2AdUrlData.nodeToUrlArray(dataObj, "urlspub.postroll");
        Array<String> overlayUrl = Json2AdUrlData.nodeToUrlArray(dataObj, "urlspub.overlay");
        String estatS1 = Json2Primitive.node2String(dataObj, "urlspub.estatS1", null);
        String estatS2 = Json2Primitive.node2String(dataObj, "urlspub.estatS2", null);
        String estatS3 = Json2Primitive.node2String(dataObj, "urlspub.estatS3", null);
        String estatS4 = Json2Primitive.node2String(dataObj, "urlspub.estatS4", null);
        String estatS5 = Json2Primitive.node2String(dataObj, "urlspub.estatS5", null);
        String estatDomain = Json2Primitive.node2String(dataObj, "urlspub.estatDomain", null);
        String estatTitle = Json2Primitive.node2String(dataObj, "urlspub.estatTitle", null);
        String estatGenre = Json2Primitive.node2String(dataObj, "urlspub.estatGenre", null);
        String oasTag = Json2Primitive.node2String(dataObj, "urlspub.oasTag", null);
        // The names are listed alphabetically and each value sits at the same index as its name,
        // so a new field must go into the matching position in both arrays. The two trailing empty
        // arrays mean the object has no numeric fields.
        Object adUrl = new DynamicObject(new Array<String>(new String[]{"estatDomain", "estatGenre", "estatS1", "estatS2", "estatS3", "estatS4", "estatS5", "estatTitle", "midrollUrl", "oasTag", "overlayUrl", "postrollUrl", "prerollUrl"}), new Array<Object>(new Object[]{estatDomain, estatGenre, estatS1, estatS2, estatS3, estatS4, estatS5, estatTitle, midrollUrl, oasTag, overlayUrl, postrollUrl, prerollUrl}), new Array<String>(new String[0]), new Array<Object>(new Object[0]));
        return adUrl;
    }

    /**
     * Returns the array found at path, or a new empty array when the lookup yields null, so
     * callers can iterate without a null check. A value that is not an Array makes the cast throw.
     */
    public static Array<String> nodeToUrlArray(Object node, String path) {
        Object o = Json2Primitive.checkPath(node, path, true);
        Array array = (Array)((Array)o);
        return array == null ? new Array() : array;
    }

    public static Object __hx_createEmpty() {
        return new Json2AdUrlData(EmptyObject.EMPTY);
    }

    /**
     * The arr argument is ignored, and the object is built through the no-argument constructor.
     */
    public static Object __hx_create(Array arr) {
        return new Json2AdUrlData();
    }

}
