/*
 * Contract for a tree node built from SAX parsing: a name, a text value, attributes, a parent link
 * and a child list. It also offers path lookup, a setter for a pluggable IFindNode, and traversal
 * through an IVisitor.
 */
package com.ralsadex.saxparse.Interface;

import com.ralsadex.saxparse.SAXAttribute;

import java.util.List;

public interface INode {

	/**
	 * 获取name
	 */
	public String GetName();
	
	public void AddValue(String aValue);
	
	public void SetValue(String aValue);
	
	public String GetValue();
	
	public void SetChild(List<INode> aNodeList);
	
	public List<INode> GetChild();
	
	public void Debug();
	
	public void SetAttribute(SAXAttribute aAttribute);

	public SAXAttribute GetAttribute();
	
	public void SetParent(INode aParent);
	
	public INode GetParent();
	
	/**
	 * 根据aPath方式，获取相应路径下的子节点
	 */
	public INode GetNodeByPath(String aPath) throws Exception;
	
	public INode GetRoot();
	
	/**
	 * The int result is a status code; IVisitor declares the named codes.
	 */
	public int Visitor(INode aNode, Object aParam, IVisitor aVisitor);
	
	/**
	 * 为节点寻值实现注册实例
	 */
	public void SetFindNodeImpl(IFindNode aIFindNode);
	
	public boolean getEmptyFlag();
	
	public void setEmptyFlag(boolean aFlag);
}
