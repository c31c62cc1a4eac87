/*
 * Finds a node in a tree by walking it depth-first against a FindParam path. Each node whose name
 * equals the current path segment, ignoring case, moves the path cursor forward. Once the cursor
 * reaches the end of the path, the node's attributes are checked. The first full match is stored
 * and read back through GetLastMatchNode.
 */
package com.ralsadex.saxparse.Impl;

import com.ralsadex.debug.MyLog;
import com.ralsadex.saxparse.Interface.INode;
import com.ralsadex.saxparse.Interface.IVisitor;
import com.ralsadex.saxparse.SAXAttribute;

public class DefaultVisitor implements IVisitor{

	public int Visitor(INode node, Object obj)
	{
		FindParam param = null;
		if( node == null )
		{
			return VISITOR_ERR_PARAM;
		}
		if( ! (obj instanceof FindParam) )
		{
			return VISITOR_ERR_PARAM;
		}
		param = (FindParam)obj;
		
		// A node whose name differs fails at once, so its children are never looked at.
		if( node.GetName().equalsIgnoreCase(param.GetCurrentPath()) )
		{
			param.IncCurrent();
			if( param.IsFinish() )
			{
				String szKey = param.GetAttrName();
				String szValue = param.GetAttrValue();
				SAXAttribute attrs = node.GetAttribute();
				// Counts failed attribute checks. When FindParam has no attribute name, the key
				// check is skipped.
				int nNotMatch = 0;
				if( szKey != null )
				{
					if( attrs == null || ! attrs.containsKey(szKey) )
					{
						nNotMatch ++;
					}
				}
				if( szValue != null )
				{
					if( attrs == null || ! szValue.equals(attrs.get(szKey)) )
					{
						nNotMatch ++;
					}
				}
				// Example: with path a/b@id:1 and tree <a><b id="1"/></a>, a moves the cursor to
				// 1, b moves it to 2, which is the path length, and id equals 1, so b matches.
				if( nNotMatch == 0 )
				{
					MyLog.d(TAG, "matched: " + node);
					SetLastMatchNode(node);
					return VISITOR_OK;
				}
			}
			
			// If the attributes fail, the children are still tried. Because the cursor is already
			// at the path end, GetCurrentPath then returns null, and every child fails.
			int nRet = VISITOR_OK;
			for( INode n : node.GetChild() )
			{
				nRet = Visitor(n, param);
				if( nRet == VISITOR_OK )
				{
					return VISITOR_OK;
				}
			}
			/* 子节点中未找到, 回退本节点的路径位置 */
			param.DecCurrent();
		}
		return VISITOR_FAILURE;
	}
	
	public int EndTag(INode node, Object obj){

		if(node != null){
			/*用于调试*/
			node.Debug();
		}
		
		return VISITOR_OK;
	}
	
	public void SetLastMatchNode(INode node)
	{
		m_node = node;
	}

	public INode GetLastMatchNode()
	{
		return m_node;
	}

	private INode m_node = null;
	private final static String TAG = "DefaultVisitor";
}
