/*
 * Checks edge cases of path lookup, per-node finders, null values and the visitor's parameter
 * checks, reusing JobsTest's parse helper and BOOKS fixture.
 */
package com.ralsadex.saxparse;

import static com.ralsadex.saxparse.JobsTest.BOOKS;
import static com.ralsadex.saxparse.JobsTest.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralsadex.saxparse.Impl.DefaultVisitor;
import com.ralsadex.saxparse.Interface.IFindNode;
import com.ralsadex.saxparse.Interface.INode;
import com.ralsadex.saxparse.Interface.IVisitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules and error paths the jobs rest on, and the faults once mended.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void attributePartNeedsExactlyOneColonAndPathOneAt() throws Exception
	{
		INode root = parse(BOOKS);
		// An attribute filter without a colon does not stop the first book from matching.
		assertEquals("A", root.GetNodeByPath("books/book@id").GetValue());
		// A second @ makes the path match nothing.
		assertNull(root.GetNodeByPath("books/book@id:1@x"));
	}

	@Test
	public void finderBelongsToItsNodeAndStays() throws Exception
	{
		INode root = parse(BOOKS);
		IFindNode finder = new IFindNode() {
			public INode GetNodeByPath(INode node, String path, Object param) {
				return null;
			}
		};
		root.SetFindNodeImpl(finder);
		// A finder set on one tree leaves a separately parsed tree on its default lookup, which
		// resolves books to the root.
		INode other = parse(BOOKS);
		assertNull(root.GetNodeByPath("books"));
		assertSame(other, other.GetNodeByPath("books"));
	}

	@Test
	public void setValueNullLeavesNoValue()
	{
		SAXNode node = new SAXNode("a", "x", null);
		node.SetValue(null);
		assertNull(node.GetValue());
	}

	@Test
	public void nullNodeOrVisitorGivesErrParam()
	{
		INode node = new SAXNode();
		// Either a null start node or a null visitor makes Visitor return VISITOR_ERR_PARAM.
		assertEquals(IVisitor.VISITOR_ERR_PARAM, node.Visitor(null, null, new DefaultVisitor()));
		assertEquals(IVisitor.VISITOR_ERR_PARAM, node.Visitor(node, null, null));
	}
}
