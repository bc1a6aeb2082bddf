/*
 * Collects the text of an XML node's children into one string, with an option to descend into
 * child elements. Comments are skipped, and text and CDATA children are appended. Child elements
 * are accepted only when recursing; any other child throws.
 */
package xplayer.util;

import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Xml;

public class XmlTools extends HxObject  {
    public XmlTools(EmptyObject empty) {
    }

    public XmlTools() {
        XmlTools.__hx_ctor_xplayer_util_XmlTools(this);
    }

    public static void __hx_ctor_xplayer_util_XmlTools(final XmlTools tools) {
    }

    /**
     * A null recurse counts as false. Whitespace-only text nodes are skipped and other text is
     * appended untrimmed, so <a> hi <!--c--><![CDATA[x]]></a> gives " hi x".
     */
    public static String getSingleTextContent(final Xml x, Object recurse) {
        if (recurse == null) {
            recurse = false;
        }
        final Object recurseOrFalse = recurse;
        final Object childs = x.iterator();
        String tc = "";
        while (Runtime.toBool(Runtime.callField(childs, "hasNext", null))) {
            final Xml c = (Xml)(Xml)Runtime.callField(childs, "next", null);
            if (c.nodeType != Xml.Comment) {
                if (Runtime.toBool(recurseOrFalse) && Runtime.toBool(c.nodeType == Xml.Element)) {
                    tc += XmlTools.getSingleTextContent(c, recurseOrFalse);
                } else if (c.nodeType == Xml.CData || c.nodeType == Xml.PCData) {
                    boolean hasValue;
                    if (c.get_nodeValue() != null) {
                        hasValue = true;
                    } else {
                        hasValue = false;
                    }
                    boolean nonBlank = false;
                    if (hasValue) {
                        final String s = c.get_nodeValue();
                        if (!Runtime.valEq(s.trim(), "")) {
                            nonBlank = true;
                        } else {
                            nonBlank = false;
                        }
                    }
                    final boolean goodText = hasValue && nonBlank;
                    if (goodText) {
                        tc += c.get_nodeValue();
                    }
                } else {
                    // Reached for any other child type, including a child element when recurse is
                    // false.
                    throw HaxeException.wrap("expecting CData in " + x.get_nodeName() + ", found " + Std.string(c.nodeType));
                }
            }
        }
        return tc;
    }

    public static Object __hx_createEmpty() {
        return new XmlTools(EmptyObject.EMPTY);
    }

    public static Object __hx_create(final Array arr) {
        return new XmlTools();
    }
}
