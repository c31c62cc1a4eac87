/*
 * Builds an INode tree from SAX callbacks. startElement hangs a new SAXNode under the current node
 * and moves into it, characters appends text to the current node, and endElement moves back to its
 * parent. The root passed in acts as a container. At endDocument, if it holds exactly one child,
 * that child becomes the root returned by GetRoot.
 */
package com.ralsadex.saxparse;

import com.ralsadex.debug.MyLog;
import com.ralsadex.saxparse.Interface.INode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @brief  SAX解析xml回调类
 *
 */
public class SAXDefaultHandler extends DefaultHandler
{
	public SAXDefaultHandler(INode root)
	{
		super();
		SetRoot(root);
		// Parsing starts with the container as current node, so top-level elements become its
		// children.
		SetCurrentNode(m_Root);
	}
	
	@Override
	public void startDocument() throws SAXException
	{
		MyLog.d(TAG, "<<<=== startDocument ===>>>");
	}
	
	@Override
	public void endDocument() throws SAXException
	{
		MyLog.d(TAG, "<<<=== endDocument ===>>>");
		/*
		 * 如果根节点只有一个孩子节点，把根节点转成孩子节点
		 */
		if( GetRoot().GetChild().size() == 1 )
		{
			// The new root keeps its parent link to the container, so SAXNode.GetRoot still climbs
			// past it.
			SetRoot(GetRoot().GetChild().get(0));
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attr) throws SAXException
	{
		// Standard SAX gives an empty localName when namespace processing is off, so node names
		// depend on the parser setup.
		INode obj = new SAXNode(localName, null, GetCurrentNode());
		GetCurrentNode().GetChild().add(obj);
		SetCurrentNode(obj);
		
		int nLength = attr.getLength();
		if( nLength > 0 )
		{
			// The map is only created when attributes exist. Elements without them keep a null
			// map, which fails any attribute condition in DefaultVisitor.
			GetCurrentNode().SetAttribute(new SAXAttribute());
			for( int nIndex = 0; nIndex < nLength; nIndex ++ )
			{
				GetCurrentNode().GetAttribute().put(attr.getLocalName(nIndex), attr.getValue(nIndex));
			}
		}
		
		// The count is reset only here, not at endElement. A parent therefore counts text seen
		// since the most recent start tag, including a child's: in <a><b>x</b></a>, a is not
		// marked empty.
		m_count = 0;
	}
	
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		/*标签内没有值*/
		if(m_count == 0){
			MyLog.e(TAG, "this is empty tag!");
			GetCurrentNode().setEmptyFlag(true);
		}
		SetCurrentNode(GetCurrentNode().GetParent());
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		m_count++;
		// SAX may split one text run over several calls, so the chunks are concatenated rather
		// than replaced.
		GetCurrentNode().AddValue(new String(ch, start, length));
	}
	
	public INode GetRoot()
	{
		return m_Root;
	}
	
	public void SetRoot(INode root)
	{
		m_Root = root;
	}
	
	private INode GetCurrentNode()
	{
		return m_curnode;
	}
	
	private void SetCurrentNode(INode node)
	{
		m_curnode = node;
	}

	private int m_count = 0;
	private INode m_curnode = null;
	private INode m_Root = null;
	private final static String TAG = "SAXDefaultHandler";
}
