/*
 * Exercises the library end to end. parse feeds an XML string through a namespace-aware SAX parser
 * into a SAXDefaultHandler built on a fresh SAXNode, and returns the document element. Each test
 * then works on that tree through INode: names, values and attributes, path lookup, the pluggable
 * finder, the visitor walk and the log dump. Robolectric's runner lets the log lines be read back
 * through ShadowLog.
 */
package com.ralsadex.saxparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralsadex.saxparse.Impl.FindParam;
import com.ralsadex.saxparse.Interface.IFindNode;
import com.ralsadex.saxparse.Interface.INode;
import com.ralsadex.saxparse.Interface.IVisitor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.InputSource;

/**
 * One test for each job of the library, through a namespace-aware SAX parser as an app uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Shared with RulesTest: the first book has two attributes, the second has text split by an
	 * entity, and empty is self-closing.
	 */
	static final String BOOKS = "<books><book id=\"1\" rank=\"2\">A</book><book id=\"2\">B&amp;C</book><empty/></books>";

	static INode parse(String xml) throws Exception
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// The handler builds the tree under this node. GetRoot gives the document element, whose
		// parent is this top node, named "/".
		SAXDefaultHandler handler = new SAXDefaultHandler(new SAXNode());
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler.GetRoot();
	}

	@Test
	public void parseGivesTreeOfNamesValuesAttributesAndLinks() throws Exception
	{
		// The prefixed element and attribute come back under their local names, books and id.
		INode root = parse("<x:books xmlns:x=\"urn:b\"><book id=\"1\">A</book><book x:id=\"2\">B&amp;C</book><empty/></x:books>");
		assertEquals("books", root.GetName());
		assertEquals("/", root.GetParent().GetName());
		assertSame(root, root.GetRoot());
		List<INode> books = root.GetChild();
		assertEquals(3, books.size());
		assertSame(root, books.get(0).GetParent());
		assertEquals("A", books.get(0).GetValue());
		// the entity splits the text into chunks, which are joined
		assertEquals("B&C", books.get(1).GetValue());
		assertEquals("2", books.get(1).GetAttribute().get("id"));
		assertFalse(books.get(0).getEmptyFlag());
		assertTrue(books.get(2).getEmptyFlag());
	}

	/** Also the fault where the value of the filter could belong to any attribute. */
	@Test
	public void findByPathGivesFirstMatchOrNull() throws Exception
	{
		INode root = parse(BOOKS);
		// A path with a leading slash resolves from the root even when called on the second book.
		// Names match regardless of case, and the first book wins.
		assertEquals("A", root.GetChild().get(1).GetNodeByPath("/BOOKS/Book").GetValue());
		assertEquals("empty", root.GetNodeByPath("books/empty").GetName());
		assertEquals("B&C", root.GetNodeByPath("/books/book@id:2").GetValue());
		// No book has id 3, so null comes back rather than an unfiltered book.
		assertNull(root.GetNodeByPath("books/book@id:3"));
		// A path must begin with the root's own name, so book alone matches nothing.
		assertNull(root.GetNodeByPath("book"));
	}

	@Test
	public void lookupGoesThroughRegisteredFinder() throws Exception
	{
		INode root = parse(BOOKS);
		final List<String> asked = new ArrayList<String>();
		root.SetFindNodeImpl(new IFindNode() {
			public INode GetNodeByPath(INode node, String path, Object param) {
				asked.add(node.GetName() + " " + path);
				return node;
			}
		});
		assertSame(root, root.GetNodeByPath("/x/y"));
		// The finder gets the node asked and the path without its leading slash.
		assertEquals("[books x/y]", asked.toString());
		// With no finder, the lookup throws instead of returning null.
		root.SetFindNodeImpl(null);
		try
		{
			root.GetNodeByPath("books");
			fail();
		}
		catch( Exception e )
		{
			assertEquals("Find Interface Do not Implements", e.getMessage());
		}
	}

	@Test
	public void visitorSeesNodeBeforeChildrenAndStopsOnOtherCodes() throws Exception
	{
		INode root = parse("<a><b/><c/></a>");
		final StringBuilder seen = new StringBuilder();
		IVisitor visitor = new IVisitor() {
			public int Visitor(INode node, Object obj) {
				seen.append("<" + node.GetName());
				return node.GetName().equals(obj) ? IVisitor.VISITOR_BROTHER : IVisitor.VISITOR_CONTINUE;
			}
			public int EndTag(INode node, Object obj) {
				seen.append(node.GetName() + ">");
				return IVisitor.VISITOR_OK;
			}
		};
		assertEquals(IVisitor.VISITOR_OK, root.Visitor(root, null, visitor));
		// Visitor runs before a node's children and EndTag after them.
		assertEquals("<a<bb><cc>a>", seen.toString());
		seen.setLength(0);
		// VISITOR_BROTHER at b ends the whole walk with that code, so neither b's EndTag nor c is
		// reached.
		assertEquals(IVisitor.VISITOR_BROTHER, root.Visitor(root, "b", visitor));
		assertEquals("<a<b", seen.toString());
	}

	@Test
	public void debugDumpsNodesAndAttributesToLog() throws Exception
	{
		// The root's text lives only in its children, so its value logs as null.
		parse(BOOKS).Debug();
		// FindParam splits a/b@id:7 into the parts a and b, then the attribute name and value.
		new FindParam("a/b@id:7").Debug();
		String log = "";
		for( ShadowLog.LogItem item : ShadowLog.getLogs() )
		{
			log += item.tag + " " + item.msg + "\n";
		}
		assertTrue(log, log.contains("SAXNode [books] = [null]\nSAXNode [book] = [A]\n"));
		assertTrue(log, log.contains("SAXAttribute [id] = [1]"));
		assertTrue(log, log.contains("FindParam str=a\nFindParam str=b\nFindParam m_szAttrName=id\nFindParam m_szAttrValue=7"));
	}

	@Test
	public void treeBuiltByHandWorksLikeParsedOne() throws Exception
	{
		SAXNode top = new SAXNode();
		SAXNode books = new SAXNode("books", null, top);
		// Links are made by hand in both directions: the child goes into its parent's list, and
		// the parent is set on the child.
		top.GetChild().add(books);
		SAXNode book = new SAXNode("book", "A", null);
		book.SetParent(books);
		// AddValue appends, so A then B gives AB.
		book.AddValue("B");
		book.CreateAttribute();
		book.GetAttribute().put("id", "1");
		List<INode> list = new ArrayList<INode>();
		list.add(book);
		books.SetChild(list);
		// GetRoot stops at books, the node under the top node, not at the top itself.
		assertSame(books, book.GetRoot());
		assertSame(book, book.GetNodeByPath("/books/book@id:1"));
		assertEquals("AB", book.GetValue());
	}
}
