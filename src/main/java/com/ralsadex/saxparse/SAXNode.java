/*
 * Tree node built by SAXDefaultHandler. It holds a tag name, accumulated text, an optional
 * attribute map, a parent link and a child list created on first use. Path lookups go through a
 * replaceable IFindNode, FindNodeImpl by default. Visitor walks the subtree depth-first with any
 * IVisitor, calling EndTag after a node's children.
 */
package com.ralsadex.saxparse;

import android.util.Log;

import com.ralsadex.debug.MyLog;
import com.ralsadex.saxparse.Impl.FindNodeImpl;
import com.ralsadex.saxparse.Interface.IFindNode;
import com.ralsadex.saxparse.Interface.INode;
import com.ralsadex.saxparse.Interface.IVisitor;

import java.util.ArrayList;
import java.util.List;

public class SAXNode implements INode{

	public SAXNode(String szTag, String szValue, INode parent)
	{
		// Runs the no-argument constructor first, so the empty flag and the default finder are set
		// before the fields are filled.
		this();
		m_szName = szTag;
		m_szValue = szValue;
		m_parent = parent;
	}
	
	public SAXNode()
	{
		m_bIsEmpty = false;
		m_findImpl = new FindNodeImpl();
	}
	
	@Override
	public String GetName() {
		return m_szName;
	}

	@Override
	public void SetValue(String value) {
		m_szValue = value;
	}

	@Override
	public void AddValue(String value) {
		// The first chunk starts the value, and later chunks are appended. Every call logs the
		// whole text so far at error level under the tag name.
		if( m_szValue == null )
		{
			m_szValue = new String(value);
		}
		else
		{
			m_szValue = m_szValue + value;
		}
		Log.e(GetName(), m_szValue);
	}
	
	@Override
	public String GetValue() {
		return m_szValue;
	}

	@Override
	public void SetChild(List<INode> child) {
		m_listchild = child;
	}

	@Override
	public boolean getEmptyFlag() {
		return m_bIsEmpty;
	}
	
	@Override
	public void setEmptyFlag(boolean flag) {
		m_bIsEmpty = flag;
	}
	
	@Override
	public List<INode> GetChild() {
		
		// The list is created on first access, so callers may add children straight to the
		// returned list, as SAXDefaultHandler does.
		if( m_listchild == null )
		{
			m_listchild = new ArrayList<INode>();
		}
		return m_listchild;
	}

	@Override
	public void Debug() {
		MyLog.d(TAG, "[" + GetName() + "] = [" + GetValue() + "]");
		SAXAttribute attrs = GetAttribute();
		if( attrs != null )
		{
			attrs.Debug();
		}
		List<INode> list = GetChild();
		for(INode node : list )
		{
			node.Debug();
		}
	}

	public void CreateAttribute() {
		m_attr = new SAXAttribute();
	}

	@Override
	public void SetAttribute(SAXAttribute attr) {
		m_attr = attr;
	}

	@Override
	public SAXAttribute GetAttribute() {
		return m_attr;
	}

	@Override
	public void SetParent(INode parent) {
		m_parent = parent;
	}

	@Override
	public INode GetParent() {
		return m_parent;
	}

	@Override
	public INode GetNodeByPath(String szPath) throws Exception{
		// A path starting with a slash is searched from GetRoot with the slash removed; any other
		// path is searched from this node. In both cases the first segment must match the start
		// node's own name.
		if( szPath.startsWith("/") )
		{
			return GetNodeByPath(GetRoot(), szPath.substring(1));
		}
		else
		{
			return GetNodeByPath(this, szPath);
		}
	}
	
	@Override
	public INode GetRoot() {
		// Climbs to the topmost ancestor, the container, and returns its first child rather than
		// the container itself. It returns null when the container has no children.
		INode root = this;
		while( root.GetParent() != null )
		{
			root = root.GetParent();
		}
		if( root.GetChild().size() <= 0 )
		{
			return null;
		}
		else
		{
			return root.GetChild().get(0);
		}
	}

	/*
	 * 返回值: 0 / 1 继续遍历, 其他值终止遍历并返回
	 */
	@Override
	public int Visitor(INode node, Object param, IVisitor visitor) {
		
		if( visitor == null || node == null )
		{
			MyLog.e(TAG, "node=" + node);
			return IVisitor.VISITOR_ERR_PARAM;
		}
		int nRet = visitor.Visitor(node, param);
		// OK or CONTINUE descends into the children. Any other code is returned at once, and
		// EndTag is skipped for this node.
		if( nRet == IVisitor.VISITOR_OK || nRet == IVisitor.VISITOR_CONTINUE )
		{
			if(node.GetChild() == null){
				MyLog.e(TAG, "IVisitor.VISITOR_CONTINUE");
				return IVisitor.VISITOR_CONTINUE;
			}else{
				for( INode chnode : node.GetChild() )
				{
					nRet = Visitor(chnode, param, visitor);
					// A child's stopping code ends the whole walk and is passed up unchanged.
					if( nRet != IVisitor.VISITOR_OK && nRet != IVisitor.VISITOR_CONTINUE )
					{
						return nRet;
					}
				}
			}
		}
		else
		{
			MyLog.e(TAG, "nRet=" + nRet);
			return nRet;
		}
		// EndTag runs only after every child returned OK or CONTINUE, giving post-order.
		visitor.EndTag(node, param);
		System.out.println("====Complete=======");		
		return IVisitor.VISITOR_OK;
	}
	
	protected INode GetNodeByPath(INode node, String szPath) throws Exception{
		// The finder is null only after SetFindNodeImpl(null), and then the lookup throws.
		if( GetFindNodeImpl() != null )
		{
			return GetFindNodeImpl().GetNodeByPath(node, szPath, null);
		}
		else
		{
			throw new Exception("Find Interface Do not Implements");
		}
	}
	
	@Override
	public void SetFindNodeImpl(IFindNode impl) {
		m_findImpl = impl;
	}
	
	private IFindNode GetFindNodeImpl()
	{
		return m_findImpl;
	}
	
	/**
	 * Nodes made by the no-argument constructor, such as a handler's container root, keep this
	 * name.
	 */
	private String m_szName = "/";
	private String m_szValue = null;
	/**
	 * Set by SAXDefaultHandler when no text arrived between a start tag and its end tag.
	 */
	private boolean m_bIsEmpty;
	private SAXAttribute m_attr = null;
	private INode m_parent = null;
	private List<INode> m_listchild = null;
	/**
	 * Finder of this node, a FindNodeImpl until SetFindNodeImpl replaces it.
	 */
	private IFindNode m_findImpl = null;
	private final static String TAG = "SAXNode";
}
