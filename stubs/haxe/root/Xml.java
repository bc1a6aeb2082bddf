// Replacement for the Haxe 3 runtime: Haxe's Xml tree, parsed with the platform's DOM parser.
package haxe.root;

import haxe.lang.HaxeException;
import haxe.lang.IteratorObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Xml
{
	public static final int Element = 0;
	public static final int PCData = 1;
	public static final int CData = 2;
	public static final int Comment = 3;
	public static final int ProcessingInstruction = 5;
	public static final int Document = 6;

	public int nodeType;

	private String nodeName;

	private String nodeValue;

	private final LinkedHashMap<String, String> attributeMap = new LinkedHashMap<String, String>();

	private final ArrayList<Xml> children = new ArrayList<Xml>();

	private Xml(int nodeType)
	{
		this.nodeType = nodeType;
	}

	public static Xml parse(String str)
	{
		try
		{
			javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			f.setCoalescing(false);
			f.setExpandEntityReferences(true);
			try
			{
				f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			}
			catch (javax.xml.parsers.ParserConfigurationException e)
			{
			}
			// Haxe's own parser accepts text with several top-level nodes or with no element at
			// all. The DOM parser throws on such input, so it fails here.
			org.w3c.dom.Document d = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(str)));
			Xml doc = new Xml(Document);
			addChildren(doc, d);
			return doc;
		}
		catch (Exception e)
		{
			throw HaxeException.wrap("Xml parse error: " + e.getMessage());
		}
	}

	private static void addChildren(Xml parent, Node node)
	{
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
		{
			Node n = list.item(i);
			Xml x;
			switch (n.getNodeType())
			{
				case Node.ELEMENT_NODE:
					x = new Xml(Element);
					x.nodeName = n.getNodeName();
					NamedNodeMap atts = n.getAttributes();
					for (int j = 0; j < atts.getLength(); j++)
						x.attributeMap.put(atts.item(j).getNodeName(), atts.item(j).getNodeValue());
					addChildren(x, n);
					break;
				case Node.TEXT_NODE:
					x = new Xml(PCData);
					break;
				case Node.CDATA_SECTION_NODE:
					x = new Xml(CData);
					break;
				case Node.COMMENT_NODE:
					x = new Xml(Comment);
					break;
				case Node.PROCESSING_INSTRUCTION_NODE:
					x = new Xml(ProcessingInstruction);
					break;
				// Doctype nodes are dropped here. Haxe's Xml keeps them as DocType nodes (type 4,
				// which has no constant in this class).
				default:
					continue;
			}
			if (x.nodeType != Element)
				x.nodeValue = n.getNodeValue();
			parent.children.add(x);
		}
	}

	public String get_nodeName()
	{
		if (this.nodeType != Element)
			throw HaxeException.wrap("Bad node type, expected Element");
		return this.nodeName;
	}

	public String get_nodeValue()
	{
		if (this.nodeType == Element || this.nodeType == Document)
			throw HaxeException.wrap("Bad node type, unexpected " + this.nodeType);
		return this.nodeValue;
	}

	public String get(String att)
	{
		return this.attributeMap.get(att);
	}

	public Object attributes()
	{
		return new IteratorObject(new ArrayList<String>(this.attributeMap.keySet()).iterator());
	}

	public Object iterator()
	{
		return new IteratorObject(new ArrayList<Xml>(this.children).iterator());
	}

	public Object elements()
	{
		ArrayList<Xml> r = new ArrayList<Xml>();
		for (Xml c : this.children)
			if (c.nodeType == Element)
				r.add(c);
		return new IteratorObject(r.iterator());
	}

	public Xml firstElement()
	{
		for (Xml c : this.children)
			if (c.nodeType == Element)
				return c;
		return null;
	}
}
